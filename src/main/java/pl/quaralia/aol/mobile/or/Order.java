/*
 * Holds one order record as a mutable, serializable bean of thirty-five nullable fields. Each
 * field has a plain getter and setter pair, and a string constant that spells its name. An
 * instance is filled either by the no-argument constructor and then the setters, or by the
 * all-fields constructor, which passes every argument to the setters in declaration order.
 * toString, hashCode and equals each walk the same thirty-five fields in that order, so two orders
 * are equal only when every field matches, and the hash agrees with that equality. No field is
 * validated or defaulted, and every field starts as null.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java object serialization. Every field type
 * used here (Integer, Long, String, Boolean, BigDecimal, Timestamp) is itself serializable, and
 * the static constants are not part of the serialized state.
 */
public class Order implements Serializable {

	/**
	 * Holds the Class object for OrderDAO as a static constant, so code that has only the entity
	 * type can get the matching data-access interface type. As a static field it takes no part in
	 * serialization, equality or hashing.
	 */
	public final static Class<OrderDAO> DAO_INTERFACE_CLASS = OrderDAO.class;

	/**
	 * Each constant below spells exactly the name of one field and of the bean property formed by
	 * its getter and setter, so a property can be named as a string without a typo. Renaming a
	 * field or an accessor without updating its constant puts the two out of step, and the
	 * compiler will not notice.
	 */
	public final static String ID = "id";
	public final static String ORDER_STATUS_ID = "orderStatusId";
	public final static String ADDRESS_LAND_ID = "addressLandId";
	public final static String ORDER_TYPE_ID = "orderTypeId";
	public final static String ORDER_DATE = "orderDate";
	public final static String FRONTEND_NUMBER = "frontendNumber";
	public final static String AS400_NUMBER = "as400Number";
	public final static String AS400_CONSOLIDATED_NUMBER = "as400ConsolidatedNumber";
	public final static String ADDRESS_CARE_OF = "addressCareOf";
	public final static String ADDRESS_ADDRESS_LINE_1 = "addressAddressLine1";
	public final static String ADDRESS_ADDRESS_LINE_2 = "addressAddressLine2";
	public final static String ADDRESS_POSTAL_CODE = "addressPostalCode";
	public final static String ADDRESS_CITY = "addressCity";
	public final static String ADDRESS_STATE_CODE = "addressStateCode";
	public final static String ADDRESS_STATE = "addressState";
	public final static String ADDRESS_REGION = "addressRegion";
	public final static String SHIP_TO_DISTRIBUTOR_NUMBER = "shipToDistributorNumber";
	public final static String UPDATE_TIMESTAMP = "updateTimestamp";
	public final static String STATUS_UPDATE_TIMESTAMP = "statusUpdateTimestamp";
	public final static String SUM_PRICE_DISTRIB_EXCL_VAT = "sumPriceDistribExclVat";
	public final static String SUM_PRICE_DISTRIB_INCL_VAT = "sumPriceDistribInclVat";
	public final static String SUM_PV = "sumPv";
	public final static String SUM_BV = "sumBv";
	public final static String SHIP_TO_ADDRESS_SEQ_NO = "shipToAddressSeqNo";
	public final static String PACKAGE_NUMBER = "packageNumber";
	public final static String DELIVERY_TRACKING_LINK = "deliveryTrackingLink";
	public final static String SHIP_TO_CUSTOMER = "shipToCustomer";
	public final static String ORDER_ACCEPTANCE_TIMESTAMP = "orderAcceptanceTimestamp";
	public final static String ONLINE_PAYMENT_AUTH_CODE = "onlinePaymentAuthCode";
	public final static String BANK_TRANSACTION_IDENTIFIER = "bankTransactionIdentifier";
	public final static String CONTACT_PHONE_NUMBER = "contactPhoneNumber";
	public final static String USER_IP_ADDRESS = "userIpAddress";
	/**
	 * This matches the field and accessor spelling exactly, including the is prefix. The accessors
	 * are getIsPaymentSuccessfull and setIsPaymentSuccessfull, so a bean-style lookup by this name
	 * resolves to that pair.
	 */
	public final static String IS_PAYMENT_SUCCESSFULL = "isPaymentSuccessfull";
	public final static String ORDER_DELIVERY_INSTRUCTIONS = "orderDeliveryInstructions";
	public final static String DELIVERY_METHOD_TEXT = "deliveryMethodText";
	/**
	 * All fields use wrapper types rather than primitives, so null can stand for a value that was
	 * never set. They are protected, so subclasses can read and write them directly without going
	 * through the setters.
	 */
	protected Integer id;
	protected Integer orderStatusId;
	protected Integer addressLandId;
	protected Integer orderTypeId;
	/**
	 * java.sql.Timestamp is mutable, and the getters return the stored object itself. Changing a
	 * returned timestamp in place therefore changes this order, including its equality and hash.
	 */
	protected java.sql.Timestamp orderDate;
	protected Integer frontendNumber;
	protected Integer as400Number;
	protected String as400ConsolidatedNumber;
	protected String addressCareOf;
	protected String addressAddressLine1;
	protected String addressAddressLine2;
	protected String addressPostalCode;
	protected String addressCity;
	protected String addressStateCode;
	protected String addressState;
	protected String addressRegion;
	/**
	 * The distributor number and the address sequence number are Long, while the other identifiers
	 * are Integer. An int argument does not autobox to Long, so a call such as
	 * setShipToDistributorNumber(5) does not compile and needs 5L.
	 */
	protected Long shipToDistributorNumber;
	protected java.sql.Timestamp updateTimestamp;
	protected java.sql.Timestamp statusUpdateTimestamp;
	/**
	 * BigDecimal amounts keep their scale, and BigDecimal equality depends on scale. Two orders
	 * whose totals are 10.0 and 10.00 are therefore not equal here.
	 */
	protected java.math.BigDecimal sumPriceDistribExclVat;
	protected java.math.BigDecimal sumPriceDistribInclVat;
	protected java.math.BigDecimal sumPv;
	protected java.math.BigDecimal sumBv;
	protected Long shipToAddressSeqNo;
	protected String packageNumber;
	protected String deliveryTrackingLink;
	/**
	 * Boolean fields have three states: null, TRUE and FALSE. A caller that unboxes one into a
	 * boolean gets a NullPointerException when the value is null.
	 */
	protected Boolean shipToCustomer;
	protected java.sql.Timestamp orderAcceptanceTimestamp;
	protected String onlinePaymentAuthCode;
	protected String bankTransactionIdentifier;
	protected String contactPhoneNumber;
	protected String userIpAddress;
	protected Boolean isPaymentSuccessfull;
	protected String orderDeliveryInstructions;
	protected String deliveryMethodText;

	/**
	 * Leaves every field null; callers fill the order through the setters afterwards.
	 */
	public Order() {
	}

	/**
	 * Arguments are positional and follow the field declaration order. Many neighbouring
	 * parameters share a type, with long runs of String and two BigDecimal pairs, so swapping two
	 * of them still compiles and stores values in the wrong fields.
	 */
	public Order(Integer id, Integer orderStatusId, Integer addressLandId,
			Integer orderTypeId,
			java.sql.Timestamp orderDate,
			Integer frontendNumber, Integer as400Number,
			String as400ConsolidatedNumber, String addressCareOf,
			String addressAddressLine1, String addressAddressLine2,
			String addressPostalCode,
			String addressCity, String addressStateCode,
			String addressState,
			String addressRegion, Long shipToDistributorNumber,
			java.sql.Timestamp updateTimestamp,
			java.sql.Timestamp statusUpdateTimestamp,
			java.math.BigDecimal sumPriceDistribExclVat,
			java.math.BigDecimal sumPriceDistribInclVat,
			java.math.BigDecimal sumPv, java.math.BigDecimal sumBv,
			Long shipToAddressSeqNo,
			String packageNumber, String deliveryTrackingLink, Boolean shipToCustomer,
			java.sql.Timestamp orderAcceptanceTimestamp, String onlinePaymentAuthCode,
			String bankTransactionIdentifier, String contactPhoneNumber, 
			String userIpAddress, Boolean isPaymentSuccessfull, String orderDeliveryInstructions,
			String deliveryMethodText) {
		// Goes through the setters rather than assigning fields directly. The setters are public
		// and overridable, so a subclass override runs here, before that subclass's own field
		// initializers have executed.
		setId(id);
		setOrderStatusId(orderStatusId);
		setAddressLandId(addressLandId);
		setOrderTypeId(orderTypeId);
		setOrderDate(orderDate);
		setFrontendNumber(frontendNumber);
		setAs400Number(as400Number);
		setAs400ConsolidatedNumber(as400ConsolidatedNumber);
		setAddressCareOf(addressCareOf);
		setAddressAddressLine1(addressAddressLine1);
		setAddressAddressLine2(addressAddressLine2);
		setAddressPostalCode(addressPostalCode);
		setAddressCity(addressCity);
		setAddressStateCode(addressStateCode);
		setAddressState(addressState);
		setAddressRegion(addressRegion);
		setShipToDistributorNumber(shipToDistributorNumber);
		setUpdateTimestamp(updateTimestamp);
		setStatusUpdateTimestamp(statusUpdateTimestamp);
		setSumPriceDistribExclVat(sumPriceDistribExclVat);
		setSumPriceDistribInclVat(sumPriceDistribInclVat);
		setSumPv(sumPv);
		setSumBv(sumBv);
		setShipToAddressSeqNo(shipToAddressSeqNo);
		setPackageNumber(packageNumber);
		setDeliveryTrackingLink(deliveryTrackingLink);
		setShipToCustomer(shipToCustomer);
		setOrderAcceptanceTimestamp(orderAcceptanceTimestamp);
		setOnlinePaymentAuthCode(onlinePaymentAuthCode);
		setBankTransactionIdentifier(bankTransactionIdentifier);
		setContactPhoneNumber(contactPhoneNumber);
		setUserIpAddress(userIpAddress);
		setIsPaymentSuccessfull(isPaymentSuccessfull);
		setOrderDeliveryInstructions(orderDeliveryInstructions);
		setDeliveryMethodText(deliveryMethodText);
	}

	public Integer getId() {
		return this.id;
	}

	/**
	 * Replaces the id with no check, so null is accepted and returns the field to its unset state.
	 * Changing the id of an order already held in a hash-based collection changes its hash, and
	 * lookups there stop finding it.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrderStatusId() {
		return this.orderStatusId;
	}

	public void setOrderStatusId(Integer orderStatusId) {
		this.orderStatusId = orderStatusId;
	}

	public Integer getAddressLandId() {
		return this.addressLandId;
	}

	public void setAddressLandId(Integer addressLandId) {
		this.addressLandId = addressLandId;
	}

	public Integer getOrderTypeId() {
		return this.orderTypeId;
	}

	public void setOrderTypeId(Integer orderTypeId) {
		this.orderTypeId = orderTypeId;
	}

	public java.sql.Timestamp getOrderDate() {
		return this.orderDate;
	}

	/**
	 * Stores the caller's Timestamp object itself, not a copy. Later changes the caller makes to
	 * that object show through this order.
	 */
	public void setOrderDate(java.sql.Timestamp orderDate) {
		this.orderDate = orderDate;
	}

	public Integer getFrontendNumber() {
		return this.frontendNumber;
	}

	public void setFrontendNumber(Integer frontendNumber) {
		this.frontendNumber = frontendNumber;
	}

	public Integer getAs400Number() {
		return this.as400Number;
	}

	public void setAs400Number(Integer as400Number) {
		this.as400Number = as400Number;
	}

	public String getAs400ConsolidatedNumber() {
		return this.as400ConsolidatedNumber;
	}

	public void setAs400ConsolidatedNumber(String as400ConsolidatedNumber) {
		this.as400ConsolidatedNumber = as400ConsolidatedNumber;
	}

	public String getAddressCareOf() {
		return this.addressCareOf;
	}

	public void setAddressCareOf(String addressCareOf) {
		this.addressCareOf = addressCareOf;
	}

	public String getAddressAddressLine1() {
		return this.addressAddressLine1;
	}

	public void setAddressAddressLine1(String addressAddressLine1) {
		this.addressAddressLine1 = addressAddressLine1;
	}

	public String getAddressAddressLine2() {
		return this.addressAddressLine2;
	}

	public void setAddressAddressLine2(String addressAddressLine2) {
		this.addressAddressLine2 = addressAddressLine2;
	}

	public String getAddressPostalCode() {
		return this.addressPostalCode;
	}

	public void setAddressPostalCode(String addressPostalCode) {
		this.addressPostalCode = addressPostalCode;
	}

	public String getAddressCity() {
		return this.addressCity;
	}

	public void setAddressCity(String addressCity) {
		this.addressCity = addressCity;
	}

	public String getAddressStateCode() {
		return this.addressStateCode;
	}

	public void setAddressStateCode(String addressStateCode) {
		this.addressStateCode = addressStateCode;
	}

	public String getAddressState() {
		return this.addressState;
	}

	public void setAddressState(String addressState) {
		this.addressState = addressState;
	}

	public String getAddressRegion() {
		return this.addressRegion;
	}

	public void setAddressRegion(String addressRegion) {
		this.addressRegion = addressRegion;
	}

	public Long getShipToDistributorNumber() {
		return this.shipToDistributorNumber;
	}

	public void setShipToDistributorNumber(Long shipToDistributorNumber) {
		this.shipToDistributorNumber = shipToDistributorNumber;
	}

	public java.sql.Timestamp getUpdateTimestamp() {
		return this.updateTimestamp;
	}

	/**
	 * Nothing here sets updateTimestamp or statusUpdateTimestamp automatically. Each changes only
	 * when a caller passes a value, and setting one leaves the other untouched.
	 */
	public void setUpdateTimestamp(java.sql.Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public java.sql.Timestamp getStatusUpdateTimestamp() {
		return this.statusUpdateTimestamp;
	}

	public void setStatusUpdateTimestamp(java.sql.Timestamp statusUpdateTimestamp) {
		this.statusUpdateTimestamp = statusUpdateTimestamp;
	}

	/**
	 * Reads the field without the this prefix, which is the same field. The two VAT totals are
	 * independent fields, and nothing here keeps the inclusive amount in line with the exclusive
	 * one.
	 */
	public java.math.BigDecimal getSumPriceDistribExclVat() {
		return sumPriceDistribExclVat;
	}

	public void setSumPriceDistribExclVat(java.math.BigDecimal sumPriceDistribExclVat) {
		this.sumPriceDistribExclVat = sumPriceDistribExclVat;
	}

	public java.math.BigDecimal getSumPriceDistribInclVat() {
		return sumPriceDistribInclVat;
	}

	public void setSumPriceDistribInclVat(java.math.BigDecimal sumPriceDistribInclVat) {
		this.sumPriceDistribInclVat = sumPriceDistribInclVat;
	}

	public java.math.BigDecimal getSumPv() {
		return this.sumPv;
	}

	public void setSumPv(java.math.BigDecimal sumPv) {
		this.sumPv = sumPv;
	}

	public java.math.BigDecimal getSumBv() {
		return this.sumBv;
	}

	public void setSumBv(java.math.BigDecimal sumBv) {
		this.sumBv = sumBv;
	}

	public Long getShipToAddressSeqNo() {
		return this.shipToAddressSeqNo;
	}

	public void setShipToAddressSeqNo(Long shipToAddressSeqNo) {
		this.shipToAddressSeqNo = shipToAddressSeqNo;
	}

	public String getPackageNumber() {
		return this.packageNumber;
	}

	public void setPackageNumber(String packageNumber) {
		this.packageNumber = packageNumber;
	}
	
	public String getDeliveryTrackingLink() {
		return this.deliveryTrackingLink;
	}

	public void setDeliveryTrackingLink(String deliveryTrackingLink) {
		this.deliveryTrackingLink = deliveryTrackingLink;
	}
	
	/**
	 * Returns the Boolean object itself, so a caller testing it in a condition must handle null
	 * first.
	 */
	public Boolean getShipToCustomer() {
		return shipToCustomer;
	}

	public void setShipToCustomer(Boolean shipToCustomer) {
		this.shipToCustomer = shipToCustomer;
	}
	
	public java.sql.Timestamp getOrderAcceptanceTimestamp() {
		return this.orderAcceptanceTimestamp;
	}

	public void setOrderAcceptanceTimestamp(java.sql.Timestamp orderAcceptanceTimestamp) {
		this.orderAcceptanceTimestamp = orderAcceptanceTimestamp;
	}
	
	public String getOnlinePaymentAuthCode() {
		return this.onlinePaymentAuthCode;
	}

	public void setOnlinePaymentAuthCode(String onlinePaymentAuthCode) {
		this.onlinePaymentAuthCode = onlinePaymentAuthCode;
	}
	
	public String getBankTransactionIdentifier() {
		return this.bankTransactionIdentifier;
	}

	public void setBankTransactionIdentifier(String bankTransactionIdentifier) {
		this.bankTransactionIdentifier = bankTransactionIdentifier;
	}
	
	public String getContactPhoneNumber() {
		return this.contactPhoneNumber;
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
	 * Returns the tri-state payment flag. Its bean property name is isPaymentSuccessfull, the same
	 * text as IS_PAYMENT_SUCCESSFULL.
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

	/**
	 * Like every setter here it assigns without trimming or checking. An empty string therefore
	 * stays distinct from null in equals, hashCode and toString.
	 */
	public void setDeliveryMethodText(String deliveryMethodText) {
		this.deliveryMethodText = deliveryMethodText;
	}

	/**
	 * Builds one line listing all thirty-five fields in declaration order as name=value pairs
	 * separated by a comma and a space, with no separator before the closing bracket. %s renders a
	 * null field as the text null, so a fresh new Order() prints as Order [id=null,
	 * orderStatusId=null, ... deliveryMethodText=null].
	 */
	@Override
	public String toString() {
		// Each value is rendered through its own toString. A BigDecimal with a negative scale can
		// therefore appear in exponent form, and a Timestamp appears with its fractional seconds.
		return "Order ["
				+ String.format("id=%s, ", this.id)
				+ String.format("orderStatusId=%s, ", this.orderStatusId)
				+ String.format("addressLandId=%s, ", this.addressLandId)
				+ String.format("orderTypeId=%s, ", this.orderTypeId)
				+ String.format("orderDate=%s, ", this.orderDate)
				+ String.format("frontendNumber=%s, ", this.frontendNumber)
				+ String.format("as400Number=%s, ", this.as400Number)
				+ String.format("as400ConsolidatedNumber=%s, ",
						this.as400ConsolidatedNumber)
				+ String.format("addressCareOf=%s, ", this.addressCareOf)
				+ String.format("addressAddressLine1=%s, ",
						this.addressAddressLine1)
				+ String.format("addressAddressLine2=%s, ",
						this.addressAddressLine2)
				+ String.format("addressPostalCode=%s, ", this.addressPostalCode)
				+ String.format("addressCity=%s, ", this.addressCity)
				+ String.format("addressStateCode=%s, ", this.addressStateCode)
				+ String.format("addressState=%s, ", this.addressState)
				+ String.format("addressRegion=%s, ", this.addressRegion)
				+ String.format("shipToDistributorNumber=%s, ",
						this.shipToDistributorNumber)
				+ String.format("updateTimestamp=%s, ", this.updateTimestamp)
				+ String.format("statusUpdateTimestamp=%s, ", this.statusUpdateTimestamp)
				+ String.format("sumPriceDistribExclVat=%s, ", this.sumPriceDistribExclVat)
				+ String.format("sumPriceDistribInclVat=%s, ", this.sumPriceDistribInclVat)
				+ String.format("sumPv=%s, ", this.sumPv)
				+ String.format("sumBv=%s, ", this.sumBv)
				+ String.format("shipToAddressSeqNo=%s, ", this.shipToAddressSeqNo)
				+ String.format("packageNumber=%s, ", this.packageNumber)
				+ String.format("deliveryTrackingLink=%s, ", this.deliveryTrackingLink)
				+ String.format("shipToCustomer=%s, ", this.shipToCustomer)
				+ String.format("orderAcceptanceTimestamp=%s, ", this.orderAcceptanceTimestamp)
				+ String.format("onlinePaymentAuthCode=%s, ", this.onlinePaymentAuthCode)
				+ String.format("bankTransactionIdentifier=%s, ", this.bankTransactionIdentifier)
				+ String.format("contactPhoneNumber=%s, ", this.contactPhoneNumber)
				+ String.format("userIpAddress=%s, ", this.userIpAddress)
				+ String.format("isPaymentSuccessfull=%s, ", this.isPaymentSuccessfull)
				+ String.format("orderDeliveryInstructions=%s, ", this.orderDeliveryInstructions)
				+ String.format("deliveryMethodText=%s", this.deliveryMethodText) + "]";
	}

	/**
	 * Folds each field's hash into an int accumulator in declaration order: start at 1, multiply
	 * by 31, then add the field's hash, or 0 for null. With id = 5 and orderStatusId = 2, the
	 * first step gives 31 * 1 + 5 = 36 and the second gives 31 * 36 + 2 = 1118. Later steps wrap
	 * around on int overflow, which does no harm because only consistency between calls matters.
	 */
	@Override
	public int hashCode() {
		// Because each step multiplies the running total before adding, the position of a field
		// changes its effect. Two orders with the same values placed in different fields usually
		// hash differently.
		final int prime = 31;
		int result = 1;
		// A null field contributes 0, the same as a field whose own hash is 0, so null fields
		// never throw here.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((orderStatusId == null) ? 0 : orderStatusId.hashCode());
		result = prime * result
				+ ((addressLandId == null) ? 0 : addressLandId.hashCode());
		result = prime * result
				+ ((orderTypeId == null) ? 0 : orderTypeId.hashCode());
		result = prime * result
				+ ((orderDate == null) ? 0 : orderDate.hashCode());
		result = prime * result
				+ ((frontendNumber == null) ? 0 : frontendNumber.hashCode());
		result = prime * result
				+ ((as400Number == null) ? 0 : as400Number.hashCode());
		// Strings hash by content, so equal text held in different String objects contributes the
		// same value.
		result = prime
				* result
				+ ((as400ConsolidatedNumber == null) ? 0
						: as400ConsolidatedNumber.hashCode());
		result = prime * result
				+ ((addressCareOf == null) ? 0 : addressCareOf.hashCode());
		result = prime
				* result
				+ ((addressAddressLine1 == null) ? 0 : addressAddressLine1
						.hashCode());
		result = prime
				* result
				+ ((addressAddressLine2 == null) ? 0 : addressAddressLine2
						.hashCode());
		result = prime
				* result
				+ ((addressPostalCode == null) ? 0 : addressPostalCode
						.hashCode());
		result = prime * result
				+ ((addressCity == null) ? 0 : addressCity.hashCode());
		result = prime
				* result
				+ ((addressStateCode == null) ? 0 : addressStateCode.hashCode());
		result = prime * result
				+ ((addressState == null) ? 0 : addressState.hashCode());
		result = prime * result
				+ ((addressRegion == null) ? 0 : addressRegion.hashCode());
		result = prime
				* result
				+ ((shipToDistributorNumber == null) ? 0
						: shipToDistributorNumber.hashCode());
		result = prime
				* result
				+ ((updateTimestamp == null) ? 0 : updateTimestamp.hashCode());
		result = prime
				* result
				+ ((statusUpdateTimestamp == null) ? 0 : statusUpdateTimestamp.hashCode());
		// BigDecimal.hashCode depends on scale, just as its equals does. 10.0 and 10.00 give
		// different hashes, which keeps this hash consistent with equals below.
		result = prime
				* result
				+ ((sumPriceDistribExclVat == null) ? 0 : sumPriceDistribExclVat.hashCode());
		result = prime
				* result
				+ ((sumPriceDistribInclVat == null) ? 0 : sumPriceDistribInclVat.hashCode());
		result = prime * result
				+ ((sumPv == null) ? 0 : sumPv.hashCode());
		result = prime * result
				+ ((sumBv == null) ? 0 : sumBv.hashCode());
		result = prime 
				* result
				+ ((shipToAddressSeqNo == null) ? 0 : shipToAddressSeqNo.hashCode());
		result = prime * result
				+ ((packageNumber == null) ? 0 : packageNumber.hashCode());
		result = prime * result
				+ ((deliveryTrackingLink == null) ? 0 : deliveryTrackingLink.hashCode());
		result = prime * result
				+ ((shipToCustomer == null) ? 0 : shipToCustomer.hashCode());
		result = prime 
				* result
				+ ((orderAcceptanceTimestamp == null) ? 0 : orderAcceptanceTimestamp.hashCode());
		result = prime * result
				+ ((onlinePaymentAuthCode == null) ? 0 : onlinePaymentAuthCode.hashCode());
		result = prime * result
				+ ((bankTransactionIdentifier == null) ? 0 : bankTransactionIdentifier.hashCode());
		result = prime * result
				+ ((contactPhoneNumber == null) ? 0 : contactPhoneNumber.hashCode());
		result = prime * result
				+ ((userIpAddress == null) ? 0 : userIpAddress.hashCode());
		result = prime * result
				+ ((isPaymentSuccessfull == null) ? 0 : isPaymentSuccessfull.hashCode());
		result = prime * result
				+ ((orderDeliveryInstructions == null) ? 0 : orderDeliveryInstructions.hashCode());
		// This last step writes the condition the other way round but follows the same rule: 0 for
		// null, otherwise the field's hash.
		result = prime * result
				+ ((deliveryMethodText != null) ? deliveryMethodText.hashCode() : 0);
		// The hash covers the same fields that equals compares, so equal orders always share a
		// hash. The hash of a mutated order changes with it.
		return result;
	}

	/**
	 * Compares all thirty-five fields in declaration order and returns false at the first
	 * mismatch. Two nulls count as equal, while a null on only one side counts as different.
	 */
	@Override
	public boolean equals(Object obj) {
		// The same instance is equal without checking any field.
		if (this == obj) {
			return true;
		}
		// A null argument is never equal, as the Object.equals contract requires.
		if (obj == null) {
			return false;
		}
		// Requires the exact same runtime class, so an instance of a subclass of Order never
		// equals a plain Order, even with identical fields. This keeps equals symmetric when
		// subclasses exist.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Order other = (Order) obj;
		// Each block follows the same pattern. If this side is null the other side must be null
		// too; otherwise this side's equals decides, and it also returns false when the other side
		// is null.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (orderStatusId == null) {
			if (other.orderStatusId != null) {
				return false;
			}
		} else if (!orderStatusId.equals(other.orderStatusId)) {
			return false;
		}
		if (addressLandId == null) {
			if (other.addressLandId != null) {
				return false;
			}
		} else if (!addressLandId.equals(other.addressLandId)) {
			return false;
		}
		if (orderTypeId == null) {
			if (other.orderTypeId != null) {
				return false;
			}
		} else if (!orderTypeId.equals(other.orderTypeId)) {
			return false;
		}
		// Timestamp.equals also compares the nanosecond part, so two timestamps that differ only
		// below a millisecond make the orders unequal.
		if (orderDate == null) {
			if (other.orderDate != null) {
				return false;
			}
		} else if (!orderDate.equals(other.orderDate)) {
			return false;
		}
		if (frontendNumber == null) {
			if (other.frontendNumber != null) {
				return false;
			}
		} else if (!frontendNumber.equals(other.frontendNumber)) {
			return false;
		}
		if (as400Number == null) {
			if (other.as400Number != null) {
				return false;
			}
		} else if (!as400Number.equals(other.as400Number)) {
			return false;
		}
		if (as400ConsolidatedNumber == null) {
			if (other.as400ConsolidatedNumber != null) {
				return false;
			}
		} else if (!as400ConsolidatedNumber
				.equals(other.as400ConsolidatedNumber)) {
			return false;
		}
		if (addressCareOf == null) {
			if (other.addressCareOf != null) {
				return false;
			}
		} else if (!addressCareOf.equals(other.addressCareOf)) {
			return false;
		}
		if (addressAddressLine1 == null) {
			if (other.addressAddressLine1 != null) {
				return false;
			}
		} else if (!addressAddressLine1.equals(other.addressAddressLine1)) {
			return false;
		}
		if (addressAddressLine2 == null) {
			if (other.addressAddressLine2 != null) {
				return false;
			}
		} else if (!addressAddressLine2.equals(other.addressAddressLine2)) {
			return false;
		}
		if (addressPostalCode == null) {
			if (other.addressPostalCode != null) {
				return false;
			}
		} else if (!addressPostalCode.equals(other.addressPostalCode)) {
			return false;
		}
		if (addressCity == null) {
			if (other.addressCity != null) {
				return false;
			}
		} else if (!addressCity.equals(other.addressCity)) {
			return false;
		}
		if (addressStateCode == null) {
			if (other.addressStateCode != null) {
				return false;
			}
		} else if (!addressStateCode.equals(other.addressStateCode)) {
			return false;
		}
		if (addressState == null) {
			if (other.addressState != null) {
				return false;
			}
		} else if (!addressState.equals(other.addressState)) {
			return false;
		}
		if (addressRegion == null) {
			if (other.addressRegion != null) {
				return false;
			}
		} else if (!addressRegion.equals(other.addressRegion)) {
			return false;
		}
		if (shipToDistributorNumber == null) {
			if (other.shipToDistributorNumber != null) {
				return false;
			}
		} else if (!shipToDistributorNumber.equals(other.shipToDistributorNumber)) {
			return false;
		}
		if (updateTimestamp == null) {
			if (other.updateTimestamp != null) {
				return false;
			}
		} else if (!updateTimestamp.equals(other.updateTimestamp)) {
			return false;
		}
		if (statusUpdateTimestamp == null) {
			if (other.statusUpdateTimestamp != null) {
				return false;
			}
		} else if (!statusUpdateTimestamp.equals(other.statusUpdateTimestamp)) {
			return false;
		}
		// BigDecimal.equals compares scale as well as value, so amounts of 10.0 and 10.00 make two
		// otherwise identical orders unequal. compareTo, which this method does not use, treats
		// those two amounts as the same.
		if (sumPriceDistribExclVat == null) {
			if (other.sumPriceDistribExclVat != null) {
				return false;
			}
		} else if (!sumPriceDistribExclVat.equals(other.sumPriceDistribExclVat)) {
			return false;
		}
		if (sumPriceDistribInclVat == null) {
			if (other.sumPriceDistribInclVat != null) {
				return false;
			}
		} else if (!sumPriceDistribInclVat.equals(other.sumPriceDistribInclVat)) {
			return false;
		}
		if (sumPv == null) {
			if (other.sumPv != null) {
				return false;
			}
		} else if (!sumPv.equals(other.sumPv)) {
			return false;
		}
		if (sumBv == null) {
			if (other.sumBv != null) {
				return false;
			}
		} else if (!sumBv.equals(other.sumBv)) {
			return false;
		}
		if (shipToAddressSeqNo == null) {
			if (other.shipToAddressSeqNo != null) {
				return false;
			}
		} else if (!shipToAddressSeqNo.equals(other.shipToAddressSeqNo)) {
			return false;
		}
		if (packageNumber == null) {
			if (other.packageNumber != null) {
				return false;
			}
		} else if (!packageNumber.equals(other.packageNumber)) {
			return false;
		}
		if (deliveryTrackingLink == null) {
			if (other.deliveryTrackingLink != null) {
				return false;
			}
		} else if (!deliveryTrackingLink.equals(other.deliveryTrackingLink)) {
			return false;
		}
		// Boolean.equals matches TRUE only with TRUE and FALSE only with FALSE. A null flag
		// matches only another null, through the branch above.
		if (shipToCustomer == null) {
			if (other.shipToCustomer != null) {
				return false;
			}
		} else if (!shipToCustomer.equals(other.shipToCustomer)) {
			return false;
		}
		if (orderAcceptanceTimestamp == null) {
			if (other.orderAcceptanceTimestamp != null) {
				return false;
			}
		} else if (!orderAcceptanceTimestamp.equals(other.orderAcceptanceTimestamp)) {
			return false;
		}
		if (onlinePaymentAuthCode == null) {
			if (other.onlinePaymentAuthCode != null) {
				return false;
			}
		} else if (!onlinePaymentAuthCode.equals(other.onlinePaymentAuthCode)) {
			return false;
		}
		if (bankTransactionIdentifier == null) {
			if (other.bankTransactionIdentifier != null) {
				return false;
			}
		} else if (!bankTransactionIdentifier.equals(other.bankTransactionIdentifier)) {
			return false;
		}
		if (contactPhoneNumber == null) {
			if (other.contactPhoneNumber != null) {
				return false;
			}
		} else if (!contactPhoneNumber.equals(other.contactPhoneNumber)) {
			return false;
		}
		if (userIpAddress == null) {
			if (other.userIpAddress != null) {
				return false;
			}
		} else if (!userIpAddress.equals(other.userIpAddress)) {
			return false;
		}
		if (isPaymentSuccessfull == null) {
			if (other.isPaymentSuccessfull != null) {
				return false;
			}
		} else if (!isPaymentSuccessfull.equals(other.isPaymentSuccessfull)) {
			return false;
		}
		if (orderDeliveryInstructions == null) {
			if (other.orderDeliveryInstructions != null) {
				return false;
			}
		} else if (!orderDeliveryInstructions.equals(other.orderDeliveryInstructions)) {
			return false;
		}
		if (deliveryMethodText == null) {
			if (other.deliveryMethodText != null) {
				return false;
			}
		} else if (!deliveryMethodText.equals(other.deliveryMethodText)) {
			return false;
		}
		// Reached only when every field pair matched, including pairs where both sides were null.
		return true;
	}



}
