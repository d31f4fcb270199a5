package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Struktura danych zamówienia upline
 *
 */
public class ApiUplineOrder implements Serializable {

	/**
	 * id Zamówienia, PK|File:uplineOrders
	 */
    public static final String ID = "id";
    /**
     * typ Zamówienia, File:uplineOrderTypes
     */
    public static final String UPLINE_ORDER_TYPE_ID = "uplineOrderTypeId";
    /**
     * id Statusu,File:clientUplineOrderStatuses
     */
    public static final String CLIENT_UPLINE_ORDER_STATUS_ID = "clientUplineOrderStatusId";
    /**
     * Data złożenia zamówienia
     */
    public static final String ORDER_DATE = "orderDate";
    /**
     * Phone kontaktowy recipienta
     */
    public static final String PHONE = "phone";
    /**
     * Adnotacja
     */
    public static final String NOTES = "notes";
    /**
     * Czas aktualizacji rekordu w bazie
     */
    public static final String UPDATE_TIMESTAMP = "updateTimestamp";
    /**
     * numer własny sendera
     */
    public static final String ORDER_SENDER_NUMBER = "orderSenderNumber";
    /**
     * Imię i nazwisko sendera
     */
    public static final String ORDER_SENDER_DISPLAY_NAME = "orderSenderDisplayName";
    /**
     * numer własny recipienta
     */
    public static final String ORDER_RECIPIENT_NUMBER = "orderRecipientNumber";
    /**
     * Imię i nazwisko recipienta
     */
    public static final String ORDER_RECIPIENT_DISPLAY_NAME = "orderRecipientDisplayName";
    /**
     * Wartość wysyłki w ujęciu sena (cena detaliczna, netto)
     */
    public static final String SUM_SEN_PRICE_DISTRIB_EXCL_VAT = "sumSenPriceDistribExclVat";
    /**
     * Wartość wysyłki, w ujęciu sena (cena detaliczna, brutto)
     */
    public static final String SUM_SEN_PRICE_DISTRIB_INCL_VAT = "sumSenPriceDistribInclVat";
    /**
     * Wartość pv wysyłki
     */
    public static final String SUM_SEN_PV = "sumSenPv";
    /**
     * Wartość bv wysyłki
     */
    public static final String SUM_SEN_BV = "sumSenBv";
    /**
     * Wartość wysyłki, w ujęciu recipienta (cena detaliczna, netto)
     */
    public static final String SUM_REC_PRICE_DISTRIB_EXCL_VAT = "sumRecPriceDistribExclVat";
    /**
     * Wartość wysyłki,w ujęciu recipienta (cena detaliczna, brutto)
     */
    public static final String SUM_REC_PRICE_DISTRIB_INCL_VAT = "sumRecPriceDistribInclVat";
    /**
     * Wartość pv wysyłki, w ujęciu recipienta
     */
    public static final String SUM_REC_PV = "sumRecPv";
    /**
     * Wartość bv wysyłki, w ujęciu recipienta
     */
    public static final String SUM_REC_BV = "sumRecBv";
    /**
     * Zamówienie do zarchiwizowania
     */
    public static final String TO_ARCHIVE = "toArchive";

    /**
     *  id Zamówienia, PK|File:uplineOrders
     */
    protected Integer id;
    /**
     *  typ Zamówienia, File:uplineOrderTypes
     */
    protected Integer uplineOrderTypeId;
    /**
     *  id Statusu,File:clientUplineOrderStatuses
     */
    protected Integer clientUplineOrderStatusId;
    /**
     *  Data złożenia zamówienia
     */
    protected Timestamp orderDate;
    /**
     *  Phone kontaktowy recipienta
     */
    protected String phone;
    /**
     *  Adnotacja
     */
    protected String notes;
    /**
     *  Czas aktualizacji rekordu w bazie
     */
    protected Timestamp updateTimestamp;
    /**
     *  numer własny sendera
     */
    protected Long orderSenderNumber;
    /**
     *  Imię i nazwisko sendera
     */
    protected String orderSenderDisplayName;
    /**
     *  numer własny recipienta
     */
    protected Long orderRecipientNumber;
    /**
     *  Imię i nazwisko recipienta
     */
    protected String orderRecipientDisplayName;
    /**
     *  Wartość wysyłki w ujęciu sena (cena detaliczna, netto)
     */
    protected BigDecimal sumSenPriceDistribExclVat;
    /**
     *  Wartość wysyłki, w ujęciu sena (cena detaliczna, brutto)
     */
    protected BigDecimal sumSenPriceDistribInclVat;
    /**
     *  Wartość pv wysyłki
     */
    protected BigDecimal sumSenPv;
    /**
     *  Wartość bv wysyłki
     */
    protected BigDecimal sumSenBv;
    /**
     *  Wartość wysyłki, w ujęciu recipienta (cena detaliczna, netto)
     */
    protected BigDecimal sumRecPriceDistribExclVat;
    /**
     *  Wartość wysyłki,w ujęciu recipienta (cena detaliczna, brutto)
     */
    protected BigDecimal sumRecPriceDistribInclVat;
    /**
     *  Wartość pv wysyłki, w ujęciu recipienta
     */
    protected BigDecimal sumRecPv;
    /**
     *  Wartość bv wysyłki, w ujęciu recipienta
     */
    protected BigDecimal sumRecBv;
    /**
     *  Zamówienie do zarchiwizowania
     */
    protected Boolean toArchive;

    /**
     *  id Zamówienia, PK|File:uplineOrders
     */
    public Integer getId() {
        // Null until set; every field in this class is a wrapper or reference type with no default
        // value.
        return id;
    }

    /**
     *  id Zamówienia, PK|File:uplineOrders
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *  typ Zamówienia, File:uplineOrderTypes
     */
    public Integer getUplineOrderTypeId() {
        return uplineOrderTypeId;
    }

    /**
     *  typ Zamówienia, File:uplineOrderTypes
     */
    public void setUplineOrderTypeId(Integer uplineOrderTypeId) {
        this.uplineOrderTypeId = uplineOrderTypeId;
    }

    /**
     *  id Statusu,File:clientUplineOrderStatuses
     */
    public Integer getClientUplineOrderStatusId() {
        // The status id and type id are plain Integers; nothing here checks them against any list
        // of known values.
        return clientUplineOrderStatusId;
    }

    /**
     *  id Statusu,File:clientUplineOrderStatuses
     */
    public void setClientUplineOrderStatusId(Integer clientUplineOrderStatusId) {
        this.clientUplineOrderStatusId = clientUplineOrderStatusId;
    }

    /**
     *  Data złożenia zamówienia
     */
    public Timestamp getOrderDate() {
        // Returns the stored Timestamp itself. Timestamp is mutable, so changing the returned
        // object changes this order's date too.
        return orderDate;
    }

    /**
     *  Data złożenia zamówienia
     */
    public void setOrderDate(Timestamp orderDate) {
        // Keeps the caller's Timestamp instance, so later changes to that object show up here.
        this.orderDate = orderDate;
    }

    /**
     *  Phone kontaktowy recipienta
     */
    public String getPhone() {
        return phone;
    }

    /**
     *  Phone kontaktowy recipienta
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     *  Adnotacja
     */
    public String getNotes() {
        return notes;
    }

    /**
     *  Adnotacja
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     *  Czas aktualizacji rekordu w bazie
     */
    public Timestamp getUpdateTimestamp() {
        // The same sharing as orderDate applies to this Timestamp.
        return updateTimestamp;
    }

    /**
     *  Czas aktualizacji rekordu w bazie
     */
    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     *  numer własny sendera
     */
    public Long getOrderSenderNumber() {
        // The sender and recipient numbers are Long; narrowing them to int can lose digits above
        // 2147483647.
        return orderSenderNumber;
    }

    /**
     *  numer własny sendera
     */
    public void setOrderSenderNumber(Long orderSenderNumber) {
        this.orderSenderNumber = orderSenderNumber;
    }

    /**
     *  Imię i nazwisko sendera
     */
    public String getOrderSenderDisplayName() {
        return orderSenderDisplayName;
    }

    /**
     *  Imię i nazwisko sendera
     */
    public void setOrderSenderDisplayName(String orderSenderDisplayName) {
        this.orderSenderDisplayName = orderSenderDisplayName;
    }

    /**
     *  numer własny recipienta
     */
    public Long getOrderRecipientNumber() {
        return orderRecipientNumber;
    }

    /**
     *  numer własny recipienta
     */
    public void setOrderRecipientNumber(Long orderRecipientNumber) {
        this.orderRecipientNumber = orderRecipientNumber;
    }

    /**
     *  Imię i nazwisko recipienta
     */
    public String getOrderRecipientDisplayName() {
        return orderRecipientDisplayName;
    }

    /**
     *  Imię i nazwisko recipienta
     */
    public void setOrderRecipientDisplayName(String orderRecipientDisplayName) {
        this.orderRecipientDisplayName = orderRecipientDisplayName;
    }

    /**
     *  Wartość wysyłki w ujęciu sena (cena detaliczna, netto)
     */
    public BigDecimal getSumSenPriceDistribExclVat() {
        // The Sen and Rec sums are separate fields and none is derived from another here, so
        // updating one side leaves the other unchanged.
        return sumSenPriceDistribExclVat;
    }

    /**
     *  Wartość wysyłki w ujęciu sena (cena detaliczna, netto)
     */
    public void setSumSenPriceDistribExclVat(BigDecimal sumSenPriceDistribExclVat) {
        this.sumSenPriceDistribExclVat = sumSenPriceDistribExclVat;
    }

    /**
     *  Wartość wysyłki, w ujęciu sena (cena detaliczna, brutto)
     */
    public BigDecimal getSumSenPriceDistribInclVat() {
        // Incl and excl VAT values are stored independently; nothing checks that incl is at least
        // excl.
        return sumSenPriceDistribInclVat;
    }

    /**
     *  Wartość wysyłki, w ujęciu sena (cena detaliczna, brutto)
     */
    public void setSumSenPriceDistribInclVat(BigDecimal sumSenPriceDistribInclVat) {
        this.sumSenPriceDistribInclVat = sumSenPriceDistribInclVat;
    }

    /**
     *  Wartość pv wysyłki
     */
    public BigDecimal getSumSenPv() {
        // For BigDecimal, compare with compareTo, since equals treats 5.0 and 5.00 as different.
        return sumSenPv;
    }

    /**
     *  Wartość pv wysyłki
     */
    public void setSumSenPv(BigDecimal sumSenPv) {
        this.sumSenPv = sumSenPv;
    }

    /**
     *  Wartość bv wysyłki
     */
    public BigDecimal getSumSenBv() {
        return sumSenBv;
    }

    /**
     *  Wartość bv wysyłki
     */
    public void setSumSenBv(BigDecimal sumSenBv) {
        this.sumSenBv = sumSenBv;
    }

    /**
     *  Wartość wysyłki, w ujęciu recipienta (cena detaliczna, netto)
     */
    public BigDecimal getSumRecPriceDistribExclVat() {
        // The same independence of incl and excl VAT applies to the Rec sums.
        return sumRecPriceDistribExclVat;
    }

    /**
     *  Wartość wysyłki, w ujęciu recipienta (cena detaliczna, netto)
     */
    public void setSumRecPriceDistribExclVat(BigDecimal sumRecPriceDistribExclVat) {
        this.sumRecPriceDistribExclVat = sumRecPriceDistribExclVat;
    }

    /**
     *  Wartość wysyłki,w ujęciu recipienta (cena detaliczna, brutto)
     */
    public BigDecimal getSumRecPriceDistribInclVat() {
        return sumRecPriceDistribInclVat;
    }

    /**
     *  Wartość wysyłki,w ujęciu recipienta (cena detaliczna, brutto)
     */
    public void setSumRecPriceDistribInclVat(BigDecimal sumRecPriceDistribInclVat) {
        this.sumRecPriceDistribInclVat = sumRecPriceDistribInclVat;
    }

    /**
     *  Wartość pv wysyłki, w ujęciu recipienta
     */
    public BigDecimal getSumRecPv() {
        return sumRecPv;
    }

    /**
     *  Wartość pv wysyłki, w ujęciu recipienta
     */
    public void setSumRecPv(BigDecimal sumRecPv) {
        this.sumRecPv = sumRecPv;
    }

    /**
     *  Wartość bv wysyłki, w ujęciu recipienta
     */
    public BigDecimal getSumRecBv() {
        return sumRecBv;
    }

    /**
     *  Wartość bv wysyłki, w ujęciu recipienta
     */
    public void setSumRecBv(BigDecimal sumRecBv) {
        this.sumRecBv = sumRecBv;
    }

    /**
     *  Zamówienie do zarchiwizowania
     */
    public Boolean getToArchive() {
        // May be true, false or null; unboxing it in a condition throws NullPointerException when
        // unset.
        return toArchive;
    }

    /**
     *  Zamówienie do zarchiwizowania
     */
    public void setToArchive(Boolean toArchive) {
        // Only stores the flag; nothing here acts on it.
        this.toArchive = toArchive;
    }
}
