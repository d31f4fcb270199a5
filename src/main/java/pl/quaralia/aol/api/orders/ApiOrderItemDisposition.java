package pl.quaralia.aol.api.orders;

import java.io.Serializable;

/**
 * The id, code and as400Code are separate fields set independently; none of them is derived from
 * another here.
 */
public class ApiOrderItemDisposition implements Serializable {

    public final static String AS400_CODE = "as400Code";
    public final static String CODE = "code";
    public final static String ID = "id";
    public final static String IS_SHIPPED = "isShipped";
    public final static String NAME = "name";

    /**
     * ID of an order item disposition in the application database
     */
    protected Integer id;
    /**
     * Helper name of the disposition
     */
    protected String name;
    /**
     * AS400 code of an disposition
     */
    protected String as400Code;
    /**
     * Indicates if an order item can be shipped physically to a customer
     */
    protected Boolean isShipped;
    /**
     * Disposition code
     */
    protected String code;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    /**
     * isShipped may be null as well as true or false, and unboxing it in a condition throws when
     * it is unset. Its bean property name is isShipped, matching IS_SHIPPED.
     */
    public Boolean getIsShipped() {
        return isShipped;
    }

    public void setIsShipped(Boolean isShipped) {
        this.isShipped = isShipped;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
