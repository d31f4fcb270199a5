/*
 * Serializable holder for one error entry of an order. All five fields are null until set, and the
 * class checks none of them.
 */
package pl.quaralia.aol.api.orders;

import java.io.Serializable;

/**
 * Error reported for an order.
 */
public class ApiOrderError implements Serializable {

    /**
     * Refers to the order only by a plain Integer id. The class keeps no order object, so several
     * errors can carry the same orderId.
     */
    protected Integer orderId;
    /**
     * Id of this error entry, separate from orderId.
     */
    protected Integer id;
    protected String as400Code;
    protected String info;
    protected String description;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAs400Code() {
        return as400Code;
    }

    public void setAs400Code(String as400Code) {
        this.as400Code = as400Code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
