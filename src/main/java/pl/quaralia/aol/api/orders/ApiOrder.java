package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * A plain holder of order data. Every field is a wrapper type or a String, so any of them may be
 * null, and nothing here checks values or how they relate to each other. All field types are
 * serializable, which default Java serialization needs; adding a field of a non-serializable type
 * would make serializing an order fail. The fields are protected, so subclasses in this package
 * can change them without going through the setters.
 */
public class ApiOrder implements Serializable {

    /**
     * Each constant holds the exact name of one property of this class, in the same spelling and
     * case as the field and its accessors. If a field or accessor is renamed without its constant,
     * the constant names a property that no longer exists.
     */
    public final static String ADDRESS_ADDRESS_LINE_1 = "addressAddressLine1";
    public final static String ADDRESS_ADDRESS_LINE_2 = "addressAddressLine2";
    public final static String ADDRESS_CARE_OF = "addressCareOf";
    public final static String ADDRESS_CITY = "addressCity";
    public final static String ADDRESS_LAND_ID = "addressLandId";
    public final static String ADDRESS_POSTAL_CODE = "addressPostalCode";
    public final static String ADDRESS_REGION = "addressRegion";
    public final static String ADDRESS_STATE = "addressState";
    public final static String ADDRESS_STATE_CODE = "addressStateCode";
    public final static String AS400_CONSOLIDATED_NUMBER = "as400ConsolidatedNumber";
    public final static String AS400_NUMBER = "as400Number";
    public static final String BANK_TRANSACTION_IDENTIFIER = "bankTransactionIdentifier";
    public final static String CONTACT_PHONE_NUMBER = "contactPhoneNumber";
    public static final String DELIVERY_METHOD_TEXT = "deliveryMethodText";
    public static final String DELIVERY_TRACKING_LINK = "deliveryTrackingLink";
    public final static String FRONTEND_NUMBER = "frontendNumber";
    public final static String ID = "id";
    /**
     * This value matches the bean property name taken from getIsPaymentSuccessfull and
     * setIsPaymentSuccessfull, spelling included. Keep the constant, the field and both accessors
     * in step.
     */
    public final static String IS_PAYMENT_SUCCESSFULL = "isPaymentSuccessfull";
    public final static String ONLINE_PAYMENT_AUTH_CODE = "onlinePaymentAuthCode";
    public final static String ORDER_ACCEPTANCE_TIMESTAMP = "orderAcceptanceTimestamp";
    public final static String ORDER_DATE = "orderDate";
    public final static String ORDER_DELIVERY_INSTRUCTIONS = "orderDeliveryInstructions";
    public final static String ORDER_STATUS_ID = "orderStatusId";
    public final static String ORDER_TYPE_ID = "orderTypeId";
    public static final String PACKAGE_NUMBER = "packageNumber";
    public final static String SHIP_TO_ADDRESS_SEQ_NO = "shipToAddressSeqNo";
    public final static String SHIP_TO_CUSTOMER = "shipToCustomer";
    public final static String SHIP_TO_DISTRIBUTOR_NUMBER = "shipToDistributorNumber";
    public final static String STATUS_UPDATE_TIMESTAMP = "statusUpdateTimestamp";
    public final static String SUM_BV = "sumBv";
    public final static String SUM_PRICE_DISTRIB_EXCL_VAT = "sumPriceDistribExclVat";
    public final static String SUM_PRICE_DISTRIB_INCL_VAT = "sumPriceDistribInclVat";
    public final static String SUM_PV = "sumPv";
    public final static String UPDATE_TIMESTAMP = "updateTimestamp";
    public final static String USER_IP_ADDRESS = "userIpAddress";

    /**
     * An ID of an order in application database
     */
    protected Integer id;
    /**
     * ID of an order status in the application database
     */
    protected Integer orderStatusId;
    /**
     * ID of a destination LAND of the order
     */
    protected Integer addressLandId;
    /**
     * ID of an order type in the application database
     */
    protected Integer orderTypeId;
    /**
     * Date of the order placement
     */
    protected Timestamp orderDate;
    /**
     * Frontend-specific number of an order
     */
    protected Integer frontendNumber;
    /**
     * An internal AS400 number of the order
     */
    protected Integer as400Number;
    /**
     * An AS400 number consolidating all orders of one unit placed in given day
     */
    protected String as400ConsolidatedNumber;
    /**
     * Shipping address Care Of line
     */
    protected String addressCareOf;
    /**
     * Shipping address address (first) line
     */
    protected String addressAddressLine1;
    /**
     * Shipping address address (second) line
     */
    protected String addressAddressLine2;
    /**
     * Shipping address postal code
     */
    protected String addressPostalCode;
    /**
     * Shipping address city
     */
    protected String addressCity;
    /**
     * Shipping address state code
     */
    protected String addressStateCode;
    /**
     * Shipping address state name
     */
    protected String addressState;
    /**
     * Shipping address region
     */
    protected String addressRegion;
    /**
     * Distributor number to which the order is shipped
     */
    protected Long shipToDistributorNumber;
    /**
     * A timestamp of the last update of the order in the application database
     */
    protected Timestamp updateTimestamp;
    /**
     * A timestamp of the last update of the status of the order in the application database
     */
    protected Timestamp statusUpdateTimestamp;
    /**
     * A total sum of all products in the order of the distributor's price excluding VAT
     */
    protected BigDecimal sumPriceDistribExclVat;
    /**
     * A total sum of the order's products prices according to the distributor's price including VAT
     */
    protected BigDecimal sumPriceDistribInclVat;
    /**
     * A total PV value of the order
     */
    protected BigDecimal sumPv;
    /**
     * A total BV value of the order
     */
    protected BigDecimal sumBv;
    /**
     * If the ship-to address belongs to given customer, it stores it's sequence number, else it's null
     */
    protected Long shipToAddressSeqNo;
    /**
     * Package number (e.g. provided by transporter)
     */
    protected String packageNumber;
    /**
     * A link to shipment tracking system
     */
    protected String deliveryTrackingLink;
    /**
     * Indicates if the value in {@link #shipToDistributorNumber} is a distributor number or customer number
     */
    protected Boolean shipToCustomer;
    /**
     * Date of the acceptance of the order for processing in the ERP system
     */
    protected Timestamp orderAcceptanceTimestamp;
    /**
     * Authorization code of an online payment
     */
    protected String onlinePaymentAuthCode;
    /**
     * Transaction identifier of a bank transfer e.g. transaction ID of TPay transaction
     */
    protected String bankTransactionIdentifier;
    /**
     * A phone number given by a client to facilitate contact with the client by the delivery company
     */
    protected String contactPhoneNumber;
    /**
     * Address IP of the the order Client
     */
    protected String userIpAddress;
    /**
     * States if the user has made the payment successfully
     */
    protected Boolean isPaymentSuccessfull;
    /**
     * An information from an ordering person for the delivery company
     */
    protected String orderDeliveryInstructions;
    /**
     * This field contains information such as, for instance "Prepaid by VSA", which can be used by the ERP system to
     * account the appropriate costs to the prepaid card; this field is only filed when prepaid card order has been placed
     */
    protected String deliveryMethodText;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(Integer orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public Integer getAddressLandId() {
        return addressLandId;
    }

    public void setAddressLandId(Integer addressLandId) {
        this.addressLandId = addressLandId;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public Timestamp getOrderDate() {
        return orderDate;
    }

    /**
     * The setter keeps the Timestamp object it is given, not a copy. Timestamp is mutable, so
     * later changes through the caller's reference also change this order. The same holds for the
     * other Timestamp setters.
     */
    public void setOrderDate(Timestamp orderDate) {
        this.orderDate = orderDate;
    }

    public Integer getFrontendNumber() {
        return frontendNumber;
    }

    public void setFrontendNumber(Integer frontendNumber) {
        this.frontendNumber = frontendNumber;
    }

    public Integer getAs400Number() {
        return as400Number;
    }

    public void setAs400Number(Integer as400Number) {
        this.as400Number = as400Number;
    }

    public String getAs400ConsolidatedNumber() {
        return as400ConsolidatedNumber;
    }

    public void setAs400ConsolidatedNumber(String as400ConsolidatedNumber) {
        this.as400ConsolidatedNumber = as400ConsolidatedNumber;
    }

    public String getAddressCareOf() {
        return addressCareOf;
    }

    public void setAddressCareOf(String addressCareOf) {
        this.addressCareOf = addressCareOf;
    }

    public String getAddressAddressLine1() {
        return addressAddressLine1;
    }

    public void setAddressAddressLine1(String addressAddressLine1) {
        this.addressAddressLine1 = addressAddressLine1;
    }

    public String getAddressAddressLine2() {
        return addressAddressLine2;
    }

    public void setAddressAddressLine2(String addressAddressLine2) {
        this.addressAddressLine2 = addressAddressLine2;
    }

    public String getAddressPostalCode() {
        return addressPostalCode;
    }

    public void setAddressPostalCode(String addressPostalCode) {
        this.addressPostalCode = addressPostalCode;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressStateCode() {
        return addressStateCode;
    }

    public void setAddressStateCode(String addressStateCode) {
        this.addressStateCode = addressStateCode;
    }

    public String getAddressState() {
        return addressState;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    public String getAddressRegion() {
        return addressRegion;
    }

    public void setAddressRegion(String addressRegion) {
        this.addressRegion = addressRegion;
    }

    /**
     * When shipToCustomer is null, nothing here says whether this number is a distributor or a
     * customer number.
     */
    public Long getShipToDistributorNumber() {
        return shipToDistributorNumber;
    }

    /**
     * This is set independently of shipToCustomer; changing one setter does not touch the other.
     */
    public void setShipToDistributorNumber(Long shipToDistributorNumber) {
        this.shipToDistributorNumber = shipToDistributorNumber;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * This is set separately from updateTimestamp; neither setter updates the other timestamp.
     */
    public Timestamp getStatusUpdateTimestamp() {
        return statusUpdateTimestamp;
    }

    public void setStatusUpdateTimestamp(Timestamp statusUpdateTimestamp) {
        this.statusUpdateTimestamp = statusUpdateTimestamp;
    }

    /**
     * Sums are stored as given, with no rounding or scale applied here. BigDecimal.equals treats
     * 10.0 and 10.00 as different, so compare amounts with compareTo.
     */
    public BigDecimal getSumPriceDistribExclVat() {
        return sumPriceDistribExclVat;
    }

    public void setSumPriceDistribExclVat(BigDecimal sumPriceDistribExclVat) {
        this.sumPriceDistribExclVat = sumPriceDistribExclVat;
    }

    public BigDecimal getSumPriceDistribInclVat() {
        return sumPriceDistribInclVat;
    }

    /**
     * The VAT-inclusive and VAT-exclusive sums are set independently and are not checked against
     * each other.
     */
    public void setSumPriceDistribInclVat(BigDecimal sumPriceDistribInclVat) {
        this.sumPriceDistribInclVat = sumPriceDistribInclVat;
    }

    public BigDecimal getSumPv() {
        return sumPv;
    }

    public void setSumPv(BigDecimal sumPv) {
        this.sumPv = sumPv;
    }

    public BigDecimal getSumBv() {
        return sumBv;
    }

    public void setSumBv(BigDecimal sumBv) {
        this.sumBv = sumBv;
    }

    /**
     * A null here must be checked before unboxing to long, or it throws NullPointerException.
     */
    public Long getShipToAddressSeqNo() {
        return shipToAddressSeqNo;
    }

    public void setShipToAddressSeqNo(Long shipToAddressSeqNo) {
        this.shipToAddressSeqNo = shipToAddressSeqNo;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber;
    }

    public String getDeliveryTrackingLink() {
        return deliveryTrackingLink;
    }

    public void setDeliveryTrackingLink(String deliveryTrackingLink) {
        this.deliveryTrackingLink = deliveryTrackingLink;
    }

    /**
     * This returns a Boolean that may be null. Using it directly in a condition unboxes it and
     * throws NullPointerException when unset, so compare it with Boolean.TRUE instead.
     */
    public Boolean getShipToCustomer() {
        return shipToCustomer;
    }

    public void setShipToCustomer(Boolean shipToCustomer) {
        this.shipToCustomer = shipToCustomer;
    }

    public Timestamp getOrderAcceptanceTimestamp() {
        return orderAcceptanceTimestamp;
    }

    public void setOrderAcceptanceTimestamp(Timestamp orderAcceptanceTimestamp) {
        this.orderAcceptanceTimestamp = orderAcceptanceTimestamp;
    }

    public String getOnlinePaymentAuthCode() {
        return onlinePaymentAuthCode;
    }

    public void setOnlinePaymentAuthCode(String onlinePaymentAuthCode) {
        this.onlinePaymentAuthCode = onlinePaymentAuthCode;
    }

    public String getBankTransactionIdentifier() {
        return bankTransactionIdentifier;
    }

    public void setBankTransactionIdentifier(String bankTransactionIdentifier) {
        this.bankTransactionIdentifier = bankTransactionIdentifier;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public void setUserIpAddress(String userIpAddress) {
        this.userIpAddress = userIpAddress;
    }

    /**
     * As with shipToCustomer, null is distinct from false here, and unboxing an unset value
     * throws.
     */
    public Boolean getIsPaymentSuccessfull() {
        return isPaymentSuccessfull;
    }

    public void setIsPaymentSuccessfull(Boolean isPaymentSuccessfull) {
        this.isPaymentSuccessfull = isPaymentSuccessfull;
    }

    public String getOrderDeliveryInstructions() {
        return orderDeliveryInstructions;
    }

    public void setOrderDeliveryInstructions(String orderDeliveryInstructions) {
        this.orderDeliveryInstructions = orderDeliveryInstructions;
    }

    public String getDeliveryMethodText() {
        return deliveryMethodText;
    }

    public void setDeliveryMethodText(String deliveryMethodText) {
        this.deliveryMethodText = deliveryMethodText;
    }

}
