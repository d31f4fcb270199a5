/*
 * Serializable holder for one client upline order status entry. Each setter stores its argument
 * unchanged, and fields start as null.
 */
package pl.quaralia.aol.api.orders;

import java.io.Serializable;

/**
 * Client upline order status dictionary entry.
 */
public class ApiClientUplineOrderStatus implements Serializable {

    /**
     * Integer rather than int, so an absent id is null instead of 0.
     */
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
