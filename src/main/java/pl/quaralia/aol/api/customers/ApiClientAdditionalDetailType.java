/*
 * Serializable bean for a customer additional detail type, with an Integer id and three strings,
 * code, as400Code and name, each assigned through a plain setter.
 */
package pl.quaralia.aol.api.customers;

import java.io.Serializable;

/**
 * Type of a customer additional detail.
 */
public class ApiClientAdditionalDetailType implements Serializable {

    protected Integer id;
    protected String code;
    protected String as400Code;
    protected String name;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAs400Code(String as400Code) {
        this.as400Code = as400Code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
