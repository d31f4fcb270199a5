package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One line of an order, linked to its suborder through suborderId. Every field may be null, and
 * all field types are serializable.
 */
public class ApiOrderItem implements Serializable {

    /**
     * Each constant holds the exact name of one property of this class. Update it together with
     * the field or accessor when renaming.
     */
    public final static String BV_VALUE = "bvValue";
    public final static String ID = "id";
    public final static String ORDER_ITEM_DISPOSITION_ID = "orderItemDispositionId";
    public final static String PRODUCT_ID = "productId";
    public final static String PV_VALUE = "pvValue";
    public final static String QUANTITY = "quantity";
    public final static String SKU = "sku";
    public final static String SPECIAL_ITEM_ID = "specialItemId";
    public final static String SUBORDER_ID = "suborderId";
    public final static String SUM_PRICE_DISTRIB_EXCL_VAT = "sumPriceDistribExclVat";
    public final static String SUM_PRICE_DISTRIB_INCL_VAT = "sumPriceDistribInclVat";

    /**
     * ID of an order item in the application database
     */
    protected Integer id;
    /**
     * ID of an order item disposition of the item
     */
    protected Integer orderItemDispositionId;
    /**
     * ID of a suborder in which the order item is included
     */
    protected Integer suborderId;
    /**
     * An SKU of the order item
     */
    protected String sku;
    /**
     * A sum of prices of all sub-items in the order item based on the distributor's price list without VAT
     */
    protected BigDecimal sumPriceDistribExclVat;
    /**
     * A sum of prices of all sub-items in the order item based on the distributor's price list with VAT
     */
    protected BigDecimal sumPriceDistribInclVat;
    /**
     * ID of a product in the application database (if the item is a regular product)
     */
    protected Integer productId;
    /**
     * ID of a special item in the application database (if the item is a special items - voucher, prepaid, etc.)
     */
    protected Integer specialItemId;
    /**
     * Quantity of products in the order item
     */
    protected Integer quantity;
    /**
     * Total PV value of an order item
     */
    protected BigDecimal pvValue;
    /**
     * Total BV value of an order item
     */
    protected BigDecimal bvValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderItemDispositionId() {
        return orderItemDispositionId;
    }

    public void setOrderItemDispositionId(Integer orderItemDispositionId) {
        this.orderItemDispositionId = orderItemDispositionId;
    }

    public Integer getSuborderId() {
        return suborderId;
    }

    public void setSuborderId(Integer suborderId) {
        this.suborderId = suborderId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public BigDecimal getSumPriceDistribExclVat() {
        return sumPriceDistribExclVat;
    }

    public void setSumPriceDistribExclVat(BigDecimal sumPriceDistribExclVat) {
        this.sumPriceDistribExclVat = sumPriceDistribExclVat;
    }

    public BigDecimal getSumPriceDistribInclVat() {
        return sumPriceDistribInclVat;
    }

    public void setSumPriceDistribInclVat(BigDecimal sumPriceDistribInclVat) {
        this.sumPriceDistribInclVat = sumPriceDistribInclVat;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Quantity is an Integer that may be null. Nothing here checks that it is positive or relates
     * it to the price sums or the PV and BV totals.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getPvValue() {
        return pvValue;
    }

    public void setPvValue(BigDecimal pvValue) {
        this.pvValue = pvValue;
    }

    public BigDecimal getBvValue() {
        return bvValue;
    }

    public void setBvValue(BigDecimal bvValue) {
        this.bvValue = bvValue;
    }

    /**
     * The class does not check that only one of productId and specialItemId is set. Both may be
     * null or both filled, so code that decides the item kind must handle each case.
     */
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getSpecialItemId() {
        return specialItemId;
    }

    public void setSpecialItemId(Integer specialItemId) {
        this.specialItemId = specialItemId;
    }
}
