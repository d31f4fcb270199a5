package pl.quaralia.aol.api.orders;

import java.io.Serializable;

/**
 * The four availability flags are independent Booleans. The class does not require any of them to
 * be set, and null is distinct from false.
 */
public class ApiPaymentMethod implements Serializable{

    /**
     * Each constant holds the exact property name of a field below, in the same spelling and case.
     */
    public final static String AS400_CODE = "as400Code";
    public final static String AVAILABLE_FOR_FIRST_ORDER = "availableForFirstOrder";
    public final static String AVAILABLE_FOR_GROUP_ORDER = "availableForGroupOrder";
    public final static String AVAILABLE_FOR_SINGLE_ORDER = "availableForSingleOrder";
    public final static String CALCULATION_STEP_ENABLED = "calculationStepEnabled";
    public final static String ID = "id";
    public final static String NAME = "name";
    public final static String PAYMENT_METHOD_TYPE_ID = "paymentMethodTypeId";
    public final static String SEQ = "seq";

    /**
     * ID of a payment method in the application database
     */
    protected Integer id;
    /**
     * ID of a payment method type
     */
    protected Integer paymentMethodTypeId;
    /**
     * Name of the payment method
     */
    protected String name;
    /**
     * Payment method code in AS400
     */
    protected String as400Code;
    /**
     * Sequence number - position on the list in the selector
     */
    protected Integer seq;
    /**
     * Indicates if the payment can be selected for orders for users
     */
    protected Boolean availableForSingleOrder;
    /**
     * Indicates if the payment can be selected during contribution payments
     */
    protected Boolean availableForGroupOrder;
    /**
     * Indicates if the payment method can be selected in first order gift payment
     */
    protected Boolean availableForFirstOrder;
    /**
     * Indicates if the payment method can be selected for orders being in calculation step
     */
    protected Boolean calculationStepEnabled;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPaymentMethodTypeId() {
        return paymentMethodTypeId;
    }

    public void setPaymentMethodTypeId(Integer paymentMethodTypeId) {
        this.paymentMethodTypeId = paymentMethodTypeId;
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
     * seq gives the position in the selector. It may be null and is not checked for uniqueness, so
     * sorting by it needs a rule for nulls and a tie-breaker.
     */
    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Boolean getAvailableForSingleOrder() {
        return availableForSingleOrder;
    }

    public void setAvailableForSingleOrder(Boolean availableForSingleOrder) {
        this.availableForSingleOrder = availableForSingleOrder;
    }

    public Boolean getAvailableForGroupOrder() {
        return availableForGroupOrder;
    }

    public void setAvailableForGroupOrder(Boolean availableForGroupOrder) {
        this.availableForGroupOrder = availableForGroupOrder;
    }

    public Boolean getAvailableForFirstOrder() {
        return availableForFirstOrder;
    }

    public void setAvailableForFirstOrder(Boolean availableForFirstOrder) {
        this.availableForFirstOrder = availableForFirstOrder;
    }

    /**
     * Using any of these Boolean getters directly in a condition throws NullPointerException when
     * the value is unset.
     */
    public Boolean getCalculationStepEnabled() {
        return calculationStepEnabled;
    }

    public void setCalculationStepEnabled(Boolean calculationStepEnabled) {
        this.calculationStepEnabled = calculationStepEnabled;
    }
}
