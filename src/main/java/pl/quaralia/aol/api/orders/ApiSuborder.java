package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Data holder for one suborder. Each String constant holds the exact name of the field below it,
 * so renaming a field without its constant breaks that match. All fields are wrapper or reference
 * types and start as null. Nothing here fills defaults or checks values.
 */
public class ApiSuborder implements Serializable {

    /** id Suboderu */
    public static final String ID = "id";
    /** id Ordera */
    public static final String ORDER_ID = "orderId";
    /** Kolejny numer suboderu */
    public static final String SEQ = "seq";
    /** numer własny */
    public static final String BRAVIMEX_AGREEMENT_NUMBER = "bravimexAgreementNumber";
    /** numer AS400 */
    public static final String AS400_NUMBER = "as400Number";
    /** numer ap */
    public static final String BE_CUSTOMER_NUMBER = "beCustomerNumber";
    /** Imię i nazwisko recipienta */
    public static final String DISPLAY_NAME = "displayName";
    /** % promocji */
    public static final String ORDER_MARGIN = "orderMargin";
    /** czy faktura dla recipienta? */
    public static final String INVOICE_FOR_CUSTOMER = "invoiceForCustomer";
    /** czy paragon retailowy? */
    public static final String RETAIL_SLIP = "retailSlip";
    /** numer zamówienia wygenerowany w shopcart */
    public static final String FE_ORDER_NUMBER = "feOrderNumber";
    /** suma BV zamówienia */
    public static final String SUM_BV = "sumBv";
    /** suma PV zamówienia */
    public static final String SUM_PV = "sumPv";
    /** suma cen detalicznych produktów z VAT */
    public static final String SUM_PRICE_DISTRIB_INCL_VAT = "sumPriceDistribInclVat";
    /** suma cen detalicznych produktów bez VAT */
    public static final String SUM_PRICE_DISTRIB_EXCL_VAT = "sumPriceDistribExclVat";

    /**
     * id Suboderu | O
     */
    protected Integer id;
    /**
     * id Ordera | O
     */
    protected Integer orderId;
    /**
     * Kolejny numer suboderu | O
     */
    protected Integer seq;
    /**
     * numer &#039;My Bravimex&#039; | O
     */
    protected Long bravimexAgreementNumber;
    /**
     * Numer AS400 | O
     */
    protected Integer as400Number;
    /**
     * Numer APEE | O
     */
    protected Integer beCustomerNumber;
    /**
     * Nazwa | O
     */
    protected String displayName;
    /**
     * Rabat promocyjny | O
     */
    protected Integer orderMargin;
    /**
     * czy faktura dla recipienta? | O
     */
    protected Boolean invoiceForCustomer;
    /**
     * czy paragon retailowy? | O
     */
    protected Boolean retailSlip;
    /**
     * Numer zamówienia elektronicznego (shopCart) | O
     */
    protected Integer feOrderNumber;
    /**
     * Suma BV | O
     */
    protected BigDecimal sumBv;
    /**
     * Suma PV | O
     */
    protected BigDecimal sumPv;
    /**
     * Suma cen detalicznych z VAT | O
     */
    protected BigDecimal sumPriceDistribInclVat;
    /**
     * Suma cen detalicznych bez VAT | O
     */
    protected BigDecimal sumPriceDistribExclVat;

    /**
     * id Suboderu
     */
    public Integer getId() {
        // Null until set, so callers reading an unset suborder get null, not 0.
        return id;
    }

    /**
     * id Suboderu
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * id Ordera
     */
    public Integer getOrderId() {
        return orderId;
    }

    /**
     * id Ordera
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * Kolejny numer suboderu
     */
    public Integer getSeq() {
        return seq;
    }

    /**
     * Kolejny numer suboderu
     */
    public void setSeq(Integer seq) {
        // Stored as given; nothing here checks that seq is unique or in sequence within its order.
        this.seq = seq;
    }

    /**
     * numer &#039;My Bravimex&#039;
     */
    public Long getBravimexAgreementNumber() {
        // This is a Long, unlike the other numbers here, so narrowing it to int can lose digits
        // above 2147483647.
        return bravimexAgreementNumber;
    }

    /**
     * numer &#039;My Bravimex&#039;
     */
    public void setBravimexAgreementNumber(Long bravimexAgreementNumber) {
        this.bravimexAgreementNumber = bravimexAgreementNumber;
    }

    /**
     * Numer AS400
     */
    public Integer getAs400Number() {
        return as400Number;
    }

    /**
     * Numer AS400
     */
    public void setAs400Number(Integer as400Number) {
        this.as400Number = as400Number;
    }

    /**
     * Numer APEE
     */
    public Integer getBeCustomerNumber() {
        return beCustomerNumber;
    }

    /**
     * Numer APEE
     */
    public void setBeCustomerNumber(Integer beCustomerNumber) {
        this.beCustomerNumber = beCustomerNumber;
    }

    /**
     * Nazwa
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Nazwa
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Rabat promocyjny
     */
    public Integer getOrderMargin() {
        // This Integer may be null; unboxing it into an int throws NullPointerException when no
        // margin was set.
        return orderMargin;
    }

    /**
     * Rabat promocyjny
     */
    public void setOrderMargin(Integer orderMargin) {
        this.orderMargin = orderMargin;
    }

    /**
     * czy faktura dla recipienta?
     */
    public Boolean getInvoiceForCustomer() {
        // May be true, false or null, so a bare if (getInvoiceForCustomer()) throws
        // NullPointerException when unset. Boolean.TRUE.equals(...) treats null as false.
        return invoiceForCustomer;
    }

    /**
     * czy faktura dla recipienta?
     */
    public void setInvoiceForCustomer(Boolean invoiceForCustomer) {
        this.invoiceForCustomer = invoiceForCustomer;
    }

    /**
     * czy paragon retailowy?
     */
    public Boolean getRetailSlip() {
        // Has the same three states as invoiceForCustomer: true, false or null.
        return retailSlip;
    }

    /**
     * czy paragon retailowy?
     */
    public void setRetailSlip(Boolean retailSlip) {
        this.retailSlip = retailSlip;
    }

    /**
     * Numer zamówienia elektronicznego (shopCart)
     */
    public Integer getFeOrderNumber() {
        return feOrderNumber;
    }

    /**
     * Numer zamówienia elektronicznego (shopCart)
     */
    public void setFeOrderNumber(Integer feOrderNumber) {
        this.feOrderNumber = feOrderNumber;
    }

    /**
     * Suma BV
     */
    public BigDecimal getSumBv() {
        // BigDecimal keeps sums exact. Compare with compareTo, because equals also compares scale,
        // so 2.0 and 2.00 are not equal.
        return sumBv;
    }

    /**
     * Suma BV
     */
    public void setSumBv(BigDecimal sumBv) {
        this.sumBv = sumBv;
    }

    /**
     * Suma PV
     */
    public BigDecimal getSumPv() {
        return sumPv;
    }

    /**
     * Suma PV
     */
    public void setSumPv(BigDecimal sumPv) {
        this.sumPv = sumPv;
    }

    /**
     * Suma cen detalicznych z VAT
     */
    public BigDecimal getSumPriceDistribInclVat() {
        // The incl and excl VAT sums are independent fields. Setting one never updates the other,
        // so keeping them consistent is up to the caller.
        return sumPriceDistribInclVat;
    }

    /**
     * Suma cen detalicznych z VAT
     */
    public void setSumPriceDistribInclVat(BigDecimal sumPriceDistribInclVat) {
        this.sumPriceDistribInclVat = sumPriceDistribInclVat;
    }

    /**
     * Suma cen detalicznych bez VAT
     */
    public BigDecimal getSumPriceDistribExclVat() {
        return sumPriceDistribExclVat;
    }

    /**
     * Suma cen detalicznych bez VAT
     */
    public void setSumPriceDistribExclVat(BigDecimal sumPriceDistribExclVat) {
        this.sumPriceDistribExclVat = sumPriceDistribExclVat;
    }
}
