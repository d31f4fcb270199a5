/*
 * Maps orders between Java objects and rows of the ORDER table through Android's SQLite API. The
 * interface fixes the table name, the column names and their order in COLUMNS, and declares the
 * lookup, insert, update and delete operations an implementation must offer. OrderRowHandler turns
 * a Cursor row into an Order by reading columns by position, and OrderRowProvider turns an Order
 * into ContentValues keyed by column name. The two are inverse conversions, so they must agree on
 * how each type is stored. Timestamps travel as epoch milliseconds, decimals as their string form,
 * and booleans as integers with zero meaning false.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OrderDAO {
	/**
	 * The name is wrapped in single quotes because ORDER is an SQL keyword; SQLite then takes the
	 * quoted text as the table name instead of failing to parse the statement.
	 */
	public static final String TABLE = "'ORDER'";
	public static final String ID = "ID";
	public static final String ORDER_STATUS_ID = "ORDER_STATUS_ID";
	public static final String ADDRESS_LAND_ID = "ADDRESS_LAND_ID";
	public static final String ORDER_TYPE_ID = "ORDER_TYPE_ID";
	public static final String ORDER_DATE = "ORDER_DATE";
	public static final String FRONTEND_NUMBER = "FRONTEND_NUMBER";
	public static final String AS400_NUMBER = "AS400_NUMBER";
	public static final String AS400_CONSOLIDATED_NUMBER = "AS400_CONSOLIDATED_NUMBER";
	public static final String ADDRESS_CARE_OF = "ADDRESS_CARE_OF";
	public static final String ADDRESS_ADDRESS_LINE_1 = "ADDRESS_ADDRESS_LINE_1";
	public static final String ADDRESS_ADDRESS_LINE_2 = "ADDRESS_ADDRESS_LINE_2";
	public static final String ADDRESS_POSTAL_CODE = "ADDRESS_POSTAL_CODE";
	public static final String ADDRESS_CITY = "ADDRESS_CITY";
	public static final String ADDRESS_STATE_CODE = "ADDRESS_STATE_CODE";
	public static final String ADDRESS_STATE = "ADDRESS_STATE";
	public static final String ADDRESS_REGION = "ADDRESS_REGION";
	public static final String SHIP_TO_DISTRIBUTOR_NUMBER = "SHIP_TO_DISTRIBUTOR_NUMBER";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
	public static final String STATUS_UPDATE_TIMESTAMP = "STATUS_UPDATE_TIMESTAMP";
	public static final String SUM_PRICE_DISTRIB_EXCL_VAT = "SUM_PRICE_DISTRIB_EXCL_VAT";
	public static final String SUM_PRICE_DISTRIB_INCL_VAT = "SUM_PRICE_DISTRIB_INCL_VAT";
	public static final String SUM_PV = "SUM_PV";
	public static final String SUM_BV = "SUM_BV";
	public static final String SHIP_TO_ADDRESS_SEQ_NO = "SHIP_TO_ADDRESS_SEQ_NO";
	public static final String PACKAGE_NUMBER = "PACKAGE_NUMBER";
	public static final String DELIVERY_TRACKING_LINK = "DELIVERY_TRACKING_LINK";
	public static final String SHIP_TO_CUSTOMER = "SHIP_TO_CUSTOMER";
	public static final String ORDER_ACCEPTANCE_TIMESTAMP = "ORDER_ACCEPTANCE_TIMESTAMP";
	public static final String ONLINE_PAYMENT_AUTH_CODE = "ONLINE_PAYMENT_AUTH_CODE";
	public static final String BANK_TRANSACTION_IDENTIFIER = "BANK_TRANSACTION_IDENTIFIER";
	public static final String CONTACT_PHONE_NUMBER = "CONTACT_PHONE_NUMBER";
	public static final String USER_IP_ADDRESS = "USER_IP_ADDRESS";
	public static final String IS_PAYMENT_SUCCESSFULL = "IS_PAYMENT_SUCCESSFULL";
	public static final String ORDER_DELIVERY_INSTRUCTIONS = "ORDER_DELIVERY_INSTRUCTIONS";
	public static final String DELIVERY_METHOD_TEXT = "DELIVERY_METHOD_TEXT";
	
	public static final Class<Order> POJO_CLASS = Order.class;
	/**
	 * Column order here carries meaning: OrderRowHandler reads by index, so position 0 must be ID,
	 * 4 ORDER_DATE, 19 SUM_PRICE_DISTRIB_EXCL_VAT and so on up to 34 DELIVERY_METHOD_TEXT. A new
	 * column has to be appended here and read at the matching index in getObject, or every later
	 * field shifts by one.
	 */
	public static final String[] COLUMNS = new String[]{ID, ORDER_STATUS_ID, ADDRESS_LAND_ID, ORDER_TYPE_ID, ORDER_DATE, FRONTEND_NUMBER, AS400_NUMBER, AS400_CONSOLIDATED_NUMBER, ADDRESS_CARE_OF, ADDRESS_ADDRESS_LINE_1, ADDRESS_ADDRESS_LINE_2, ADDRESS_POSTAL_CODE, ADDRESS_CITY, ADDRESS_STATE_CODE, ADDRESS_STATE, ADDRESS_REGION, SHIP_TO_DISTRIBUTOR_NUMBER, UPDATE_TIMESTAMP, STATUS_UPDATE_TIMESTAMP, SUM_PRICE_DISTRIB_EXCL_VAT, SUM_PRICE_DISTRIB_INCL_VAT, SUM_PV, SUM_BV, SHIP_TO_ADDRESS_SEQ_NO, PACKAGE_NUMBER, DELIVERY_TRACKING_LINK, SHIP_TO_CUSTOMER, ORDER_ACCEPTANCE_TIMESTAMP, ONLINE_PAYMENT_AUTH_CODE, BANK_TRANSACTION_IDENTIFIER, CONTACT_PHONE_NUMBER, USER_IP_ADDRESS, IS_PAYMENT_SUCCESSFULL, ORDER_DELIVERY_INSTRUCTIONS, DELIVERY_METHOD_TEXT};

	/**
	 * Neither converter class holds any field, so these single shared instances can serve every
	 * read and write without creating a new converter per call.
	 */
	public static final OrderRowHandler ROW_HANDLER = new OrderRowHandler();
	public static final OrderRowProvider ROW_PROVIDER = new OrderRowProvider();

	public Order getByPK(Integer id);
	/**
	 * Each filter overload has a twin taking orderBy, an ORDER BY clause that the implementation
	 * hands to query unchanged.
	 */
	public List<Order> getOrderList(OrderStatus orderStatus);
	public List<Order> getOrderList(OrderStatus orderStatus, String orderBy);
	public List<Order> getOrderList(OrderType orderType);
	public List<Order> getOrderList(OrderType orderType, String orderBy);
	public List<Order> getOrderList(Land land);
	public List<Order> getOrderList(Land land, String orderBy);
	/**
	 * These resolve the order that a related error, payment or suborder points to, by looking up
	 * that object's order id as the primary key.
	 */
	public Order getOrder(OrderError orderError);
	public Order getOrder(OrderPayment orderPayment);
	public Order getOrder(Suborder suborder);
	public List<Order> getOrderList();
	/**
	 * where holds ? placeholders that are filled from whereArgs in order, the same form the
	 * implementation uses for its single-column filters.
	 */
	public List<Order> getOrderList(String where, String[] whereArgs);
	public List<Order> getOrderList(String where, String[] whereArgs, String orderBy);
	public Long insert(Order order);
	public Integer insert(List<Order> list);
	public Integer update(Order order);
	public Integer delete(Order obj);
	public Integer delete(List<Order> list);
	public Integer delete(String where, String[] whereArgs);
	public Integer delete();
	/**
	 * The caller supplies its own RowHandler, so a result of any type V can be built from the rows
	 * this table returns.
	 */
	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> handler);

	/**
	 * Rebuilds an Order from the current cursor row, one column at a time by index; the cursor
	 * must already sit on a row and expose its columns in COLUMNS order. Nested classes of an
	 * interface are implicitly static, so these can be created without any DAO instance.
	 */
	public class OrderRowHandler implements RowHandler<Order>{
		@Override
		public Order getObject(Cursor c) {
			Order order = new Order();
			// Every column is tested with isNull first because getInt and getLong cannot report
			// NULL; without the test a NULL id would come back as a number instead of null.
			if(c.isNull(0)) {
				order.setId(null);
			} else {
				order.setId(c.getInt(0));
			}
			if(c.isNull(1)) {
				order.setOrderStatusId(null);
			} else {
				order.setOrderStatusId(c.getInt(1));
			}
			if(c.isNull(2)) {
				order.setAddressLandId(null);
			} else {
				order.setAddressLandId(c.getInt(2));
			}
			if(c.isNull(3)) {
				order.setOrderTypeId(null);
			} else {
				order.setOrderTypeId(c.getInt(3));
			}
			if(c.isNull(4)) {
				order.setOrderDate(null);
			} else {
				// Dates are stored as epoch milliseconds, so a stored 1500 becomes a Timestamp 1.5
				// seconds past the epoch.
				order.setOrderDate(new Timestamp(c.getLong(4)));
			}
			if(c.isNull(5)) {
				order.setFrontendNumber(null);
			} else {
				order.setFrontendNumber(c.getInt(5));
			}
			if(c.isNull(6)) {
				order.setAs400Number(null);
			} else {
				order.setAs400Number(c.getInt(6));
			}
			if(c.isNull(7)) {
				order.setAs400ConsolidatedNumber(null);
			} else {
				// AS400_CONSOLIDATED_NUMBER is read as text, unlike AS400_NUMBER just above, which
				// is read as an int.
				order.setAs400ConsolidatedNumber(c.getString(7));
			}
			if(c.isNull(8)) {
				order.setAddressCareOf(null);
			} else {
				order.setAddressCareOf(c.getString(8));
			}
			if(c.isNull(9)) {
				order.setAddressAddressLine1(null);
			} else {
				order.setAddressAddressLine1(c.getString(9));
			}
			if(c.isNull(10)) {
				order.setAddressAddressLine2(null);
			} else {
				order.setAddressAddressLine2(c.getString(10));
			}
			if(c.isNull(11)) {
				order.setAddressPostalCode(null);
			} else {
				order.setAddressPostalCode(c.getString(11));
			}
			if(c.isNull(12)) {
				order.setAddressCity(null);
			} else {
				order.setAddressCity(c.getString(12));
			}
			if(c.isNull(13)) {
				order.setAddressStateCode(null);
			} else {
				order.setAddressStateCode(c.getString(13));
			}
			if(c.isNull(14)) {
				order.setAddressState(null);
			} else {
				order.setAddressState(c.getString(14));
			}
			if(c.isNull(15)) {
				order.setAddressRegion(null);
			} else {
				order.setAddressRegion(c.getString(15));
			}
			if(c.isNull(16)) {
				order.setShipToDistributorNumber(null);
			} else {
				// Read as a long to match the Long that getRow writes for this column;
				// SHIP_TO_ADDRESS_SEQ_NO below is handled the same way.
				order.setShipToDistributorNumber(c.getLong(16));
			}
			if(c.isNull(17)) {
				order.setUpdateTimestamp(null);
			} else {
				order.setUpdateTimestamp(new Timestamp(c.getLong(17)));
			}
			if(c.isNull(18)) {
				order.setStatusUpdateTimestamp(null);
			} else {
				order.setStatusUpdateTimestamp(new Timestamp(c.getLong(18)));
			}
			if(c.isNull(19)) {
				order.setSumPriceDistribExclVat(null);
			} else {
				// Money and volume sums are kept as text and parsed back, so the exact digits and
				// scale survive: a stored "12.50" gives a BigDecimal of scale 2, not a binary
				// floating-point value.
				order.setSumPriceDistribExclVat(new BigDecimal(c.getString(19)));
			}
			if(c.isNull(20)) {
				order.setSumPriceDistribInclVat(null);
			} else {
				order.setSumPriceDistribInclVat(new BigDecimal(c.getString(20)));
			}
			if(c.isNull(21)) {
				order.setSumPv(null);
			} else {
				order.setSumPv(new BigDecimal(c.getString(21)));
			}
			if(c.isNull(22)) {
				order.setSumBv(null);
			} else {
				order.setSumBv(new BigDecimal(c.getString(22)));
			}
			if(c.isNull(23)) {
				order.setShipToAddressSeqNo(null);
			} else {
				order.setShipToAddressSeqNo(c.getLong(23));
			}
			if(c.isNull(24)) {
				order.setPackageNumber(null);
			} else {
				order.setPackageNumber(c.getString(24));
			}
			if(c.isNull(25)) {
				order.setDeliveryTrackingLink(null);
			} else {
				order.setDeliveryTrackingLink(c.getString(25));
			}
			if(c.isNull(26)) {
				order.setShipToCustomer(null);
			} else {
				// Only zero maps to false; any other stored integer, such as 1 or 7, gives TRUE,
				// which matches the 1 or 0 stored for the Boolean that getRow writes.
				order.setShipToCustomer(c.getInt(26) == 0 ? Boolean.FALSE : Boolean.TRUE);
			}
			if(c.isNull(27)) {
				order.setOrderAcceptanceTimestamp(null);
			} else {
				order.setOrderAcceptanceTimestamp(new Timestamp(c.getLong(27)));
			}
			if(c.isNull(28)) {
				order.setOnlinePaymentAuthCode(null);
			} else {
				order.setOnlinePaymentAuthCode(c.getString(28));
			}
			if(c.isNull(29)) {
				order.setBankTransactionIdentifier(null);
			} else {
				order.setBankTransactionIdentifier(c.getString(29));
			}
			if(c.isNull(30)) {
				order.setContactPhoneNumber(null);
			} else {
				order.setContactPhoneNumber(c.getString(30));
			}
			if(c.isNull(31)) {
				order.setUserIpAddress(null);
			} else {
				order.setUserIpAddress(c.getString(31));
			}
			if(c.isNull(32)) {
				order.setIsPaymentSuccessfull(null);
			} else {
				// Same zero-is-false reading as SHIP_TO_CUSTOMER above.
				order.setIsPaymentSuccessfull(c.getInt(32) == 0 ? Boolean.FALSE : Boolean.TRUE);
			}
			if(c.isNull(33)) {
				order.setOrderDeliveryInstructions(null);
			} else {
				order.setOrderDeliveryInstructions(c.getString(33));
			}
			if(c.isNull(34)) {
				order.setDeliveryMethodText(null);
			} else {
				order.setDeliveryMethodText(c.getString(34));
			}
			return order;
		}
	}

	/**
	 * Builds the ContentValues for a write from an Order, one entry per column in COLUMNS. A null
	 * field still gets an entry with a null value, so the column is written as NULL rather than
	 * left out.
	 */
	public class OrderRowProvider implements RowProvider<Order> {
		@Override
		public ContentValues getRow(Order order) {
			ContentValues cv = new ContentValues();
			Integer id = order.getId();
			// ID is included, so a write carries whatever id the Order holds, or NULL when it is
			// unset.
			cv.put(ID, id == null ? null : id.toString());
			Integer orderStatusId = order.getOrderStatusId();
			// Integer and Long fields go in as decimal text, so 42 is put as "42"; getObject reads
			// them back with getInt or getLong.
			cv.put(ORDER_STATUS_ID, orderStatusId == null ? null : orderStatusId.toString());
			Integer addressLandId = order.getAddressLandId();
			cv.put(ADDRESS_LAND_ID, addressLandId == null ? null : addressLandId.toString());
			Integer orderTypeId = order.getOrderTypeId();
			cv.put(ORDER_TYPE_ID, orderTypeId == null ? null : orderTypeId.toString());
			Timestamp orderDate = order.getOrderDate();
			// Timestamps go in as their getTime milliseconds, the value getObject wraps back in a
			// Timestamp; any precision finer than a millisecond is dropped.
			cv.put(ORDER_DATE, orderDate == null ? null : orderDate.getTime());
			Integer frontendNumber = order.getFrontendNumber();
			cv.put(FRONTEND_NUMBER, frontendNumber == null ? null : frontendNumber.toString());
			Integer as400Number = order.getAs400Number();
			cv.put(AS400_NUMBER, as400Number == null ? null : as400Number.toString());
			String as400ConsolidatedNumber = order.getAs400ConsolidatedNumber();
			cv.put(AS400_CONSOLIDATED_NUMBER, as400ConsolidatedNumber == null ? null : as400ConsolidatedNumber.toString());
			String addressCareOf = order.getAddressCareOf();
			cv.put(ADDRESS_CARE_OF, addressCareOf == null ? null : addressCareOf.toString());
			String addressAddressLine1 = order.getAddressAddressLine1();
			cv.put(ADDRESS_ADDRESS_LINE_1, addressAddressLine1 == null ? null : addressAddressLine1.toString());
			String addressAddressLine2 = order.getAddressAddressLine2();
			cv.put(ADDRESS_ADDRESS_LINE_2, addressAddressLine2 == null ? null : addressAddressLine2.toString());
			String addressPostalCode = order.getAddressPostalCode();
			cv.put(ADDRESS_POSTAL_CODE, addressPostalCode == null ? null : addressPostalCode.toString());
			String addressCity = order.getAddressCity();
			cv.put(ADDRESS_CITY, addressCity == null ? null : addressCity.toString());
			String addressStateCode = order.getAddressStateCode();
			cv.put(ADDRESS_STATE_CODE, addressStateCode == null ? null : addressStateCode.toString());
			String addressState = order.getAddressState();
			cv.put(ADDRESS_STATE, addressState == null ? null : addressState.toString());
			String addressRegion = order.getAddressRegion();
			cv.put(ADDRESS_REGION, addressRegion == null ? null : addressRegion.toString());
			Long shipToDistributorNumber = order.getShipToDistributorNumber();
			cv.put(SHIP_TO_DISTRIBUTOR_NUMBER, shipToDistributorNumber == null ? null : shipToDistributorNumber.toString());
			Timestamp updateTimestamp = order.getUpdateTimestamp();
			cv.put(UPDATE_TIMESTAMP, updateTimestamp == null ? null : updateTimestamp.getTime());
			Timestamp statusUpdateTimestamp = order.getStatusUpdateTimestamp();
			cv.put(STATUS_UPDATE_TIMESTAMP, statusUpdateTimestamp == null ? null : statusUpdateTimestamp.getTime());
			BigDecimal sumPriceDistribExclVat = order.getSumPriceDistribExclVat();
			// BigDecimal.toString may use exponent notation, such as 1E+3, which new BigDecimal in
			// getObject parses back to the same value and scale.
			cv.put(SUM_PRICE_DISTRIB_EXCL_VAT, sumPriceDistribExclVat == null ? null : sumPriceDistribExclVat.toString());
			BigDecimal sumPriceDistribInclVat = order.getSumPriceDistribInclVat();
			cv.put(SUM_PRICE_DISTRIB_INCL_VAT, sumPriceDistribInclVat == null ? null : sumPriceDistribInclVat.toString());
			BigDecimal sumPv = order.getSumPv();
			cv.put(SUM_PV, sumPv == null ? null : sumPv.toString());
			BigDecimal sumBv = order.getSumBv();
			cv.put(SUM_BV, sumBv == null ? null : sumBv.toString());
			Long shipToAddressSeqNo = order.getShipToAddressSeqNo();
			cv.put(SHIP_TO_ADDRESS_SEQ_NO, shipToAddressSeqNo == null ? null : shipToAddressSeqNo.toString());
			String packageNumber = order.getPackageNumber();
			cv.put(PACKAGE_NUMBER, packageNumber == null ? null : packageNumber.toString());
			String deliveryTrackingLink = order.getDeliveryTrackingLink();
			cv.put(DELIVERY_TRACKING_LINK, deliveryTrackingLink == null ? null : deliveryTrackingLink.toString());
			Boolean shipToCustomer = order.getShipToCustomer();
			// Booleans are put as they are, null included, and the database stores them as 1, 0 or
			// NULL.
			cv.put(SHIP_TO_CUSTOMER, shipToCustomer);
			Timestamp orderAcceptanceTimestamp = order.getOrderAcceptanceTimestamp();
			cv.put(ORDER_ACCEPTANCE_TIMESTAMP, orderAcceptanceTimestamp == null ? null : orderAcceptanceTimestamp.getTime());
			String onlinePaymentAuthCode = order.getOnlinePaymentAuthCode();
			cv.put(ONLINE_PAYMENT_AUTH_CODE, onlinePaymentAuthCode == null ? null : onlinePaymentAuthCode.toString());
			String bankTransactionIdentifier = order.getBankTransactionIdentifier();
			cv.put(BANK_TRANSACTION_IDENTIFIER, bankTransactionIdentifier == null ? null : bankTransactionIdentifier.toString());
			String contactPhoneNumber = order.getContactPhoneNumber();
			cv.put(CONTACT_PHONE_NUMBER, contactPhoneNumber == null ? null : contactPhoneNumber.toString());
			String userIpAddress = order.getUserIpAddress();
			cv.put(USER_IP_ADDRESS, userIpAddress == null ? null : userIpAddress.toString());
			Boolean isPaymentSuccessfull = order.getIsPaymentSuccessfull();
			cv.put(IS_PAYMENT_SUCCESSFULL, isPaymentSuccessfull);
			String orderDeliveryInstructions = order.getOrderDeliveryInstructions();
			cv.put(ORDER_DELIVERY_INSTRUCTIONS, orderDeliveryInstructions == null ? null : orderDeliveryInstructions.toString());
			String deliveryMethodText = order.getDeliveryMethodText();
			cv.put(DELIVERY_METHOD_TEXT, deliveryMethodText == null ? null : deliveryMethodText.toString());
			return cv;
		}
	}

}
