/*
 * Serializable dictionary bean with an Integer id and three strings, code, name and as400Code,
 * each with a plain getter and setter. equals is not overridden, so two entries with the same id
 * are still unequal unless they are the same object.
 */
package pl.quaralia.aol.api.customers;

import java.io.Serializable;

/**
 * Customer registration status dictionary entry.
 */
public class ApiClientRegistrationStatus implements Serializable {

    protected Integer id;
    protected String code;
    protected String name;
    protected String as400Code;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAs400Code() {
        return as400Code;
    }

    public void setAs400Code(String as400Code) {
        this.as400Code = as400Code;
    }
}
