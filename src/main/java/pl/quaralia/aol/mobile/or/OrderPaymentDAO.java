/*
 * Declares the data-access contract for ORDER_PAYMENT rows, each pairing a payment method with an
 * order and an amount, plus the cursor and ContentValues mapping for OrderPayment. The table has
 * no single ID column: getByPK takes both paymentMethodId and orderId, and lists can be fetched
 * per PaymentMethod or per Order. COLUMNS fixes the order in which the row handler reads the three
 * columns by position.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OrderPaymentDAO {

	String TABLE="'ORDER_PAYMENT'";
	Class<OrderPayment> POJO_CLASS=OrderPayment.class;

	String PAYMENT_METHOD_ID="PAYMENT_METHOD_ID";
	String ORDER_ID="ORDER_ID";
	String AMOUNT="AMOUNT";

	String[] COLUMNS=new String[]{PAYMENT_METHOD_ID, ORDER_ID, AMOUNT};

	OrderPaymentRowHandler ROW_HANDLER=new OrderPaymentRowHandler();

	OrderPaymentRowProvider ROW_PROVIDER=new OrderPaymentRowProvider();

	/**
	 * A row is identified by the pair, so both values are needed; one of them alone selects a list
	 * through the getOrderPaymentList overloads.
	 */
	OrderPayment getByPK(Integer paymentMethodId, Integer orderId);

	<V>V selectObject(String selection, String[] selectionArgs, RowHandler<V> handler);

	List<OrderPayment> getOrderPaymentList(PaymentMethod paymentMethod);

	List<OrderPayment> getOrderPaymentList(PaymentMethod paymentMethod, String orderBy);

	List<OrderPayment> getOrderPaymentList(Order order);

	List<OrderPayment> getOrderPaymentList(Order order, String orderBy);

	List<OrderPayment> getOrderPaymentList();

	List<OrderPayment> getOrderPaymentList(String selection, String[] selectionArgs);

	List<OrderPayment> getOrderPaymentList(String selection, String[] selectionArgs, String orderBy);

	Long insert(OrderPayment object);

	Integer insert(List<OrderPayment> objectList);

	Integer update(OrderPayment object);

	Integer delete(OrderPayment object);

	Integer delete(List<OrderPayment> objectList);

	Integer delete(String selection, String[] selectionArgs);

	Integer delete();

	/**
	 * Reads index 0 as PAYMENT_METHOD_ID, 1 as ORDER_ID and 2 as AMOUNT, so the cursor must follow
	 * COLUMNS order.
	 */
	class OrderPaymentRowHandler implements RowHandler<OrderPayment> {

		@Override
		public OrderPayment getObject(Cursor cursor) {
			OrderPayment object=new OrderPayment();
			if (cursor.isNull(0)) {object.setPaymentMethodId(null);} else {object.setPaymentMethodId(Integer.valueOf(cursor.getInt(0)));}
			if (cursor.isNull(1)) {object.setOrderId(null);} else {object.setOrderId(Integer.valueOf(cursor.getInt(1)));}
			// AMOUNT is parsed from text into BigDecimal so "19.90" keeps two decimals; NULL stays
			// null rather than becoming zero.
			if (cursor.isNull(2)) {object.setAmount(null);} else {object.setAmount(new BigDecimal(cursor.getString(2)));}
			return object;
		}

	}

	/**
	 * Writes all three columns as text or null; the key columns are included, so an update through
	 * these values also sets the pair that identifies the row.
	 */
	class OrderPaymentRowProvider implements RowProvider<OrderPayment> {

		@Override
		public ContentValues getRow(OrderPayment object) {
			ContentValues values=new ContentValues();
			Integer tmpPAYMENT_METHOD_ID=object.getPaymentMethodId();
			values.put(PAYMENT_METHOD_ID, tmpPAYMENT_METHOD_ID==null?null:tmpPAYMENT_METHOD_ID.toString());
			Integer tmpORDER_ID=object.getOrderId();
			values.put(ORDER_ID, tmpORDER_ID==null?null:tmpORDER_ID.toString());
			BigDecimal tmpAMOUNT=object.getAmount();
			values.put(AMOUNT, tmpAMOUNT==null?null:tmpAMOUNT.toString());
			return values;
		}

	}

}
