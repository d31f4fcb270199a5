/*
 * Serializable bean for one state entry with an Integer id and code and name strings, each with a
 * plain getter and setter and no validation.
 */
package pl.quaralia.aol.api.common;

import java.io.Serializable;

/**
 * State bean filled by AddressStatesHandler.
 */
public class ApiState implements Serializable {

    protected Integer id;
    protected String code;
    protected String name;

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
}
