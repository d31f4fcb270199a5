/*
 * Declares the storage contract for gift coupons tied to a suborder, together with the stateless
 * mappers between database rows and OrderGiftCoupon objects. OrderGiftCouponRowHandler reads a
 * Cursor by position in the order of COLUMNS, and OrderGiftCouponRowProvider writes the same
 * columns by name into ContentValues. The monetary VALUE column travels as text in both
 * directions, and a BigDecimal is rebuilt from the stored string on read. Both mappers sit in
 * shared constants that implementations return to the base data-access code.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OrderGiftCouponDAO {

	public static final String TABLE = "'ORDER_GIFT_COUPON'";

	public static final Class<OrderGiftCoupon> POJO_CLASS = OrderGiftCoupon.class;

	public static final String ID = "ID";
	public static final String SUBORDER_ID = "SUBORDER_ID";
	public static final String COUPON_IDENTIFIER = "COUPON_IDENTIFIER";
	public static final String SKU = "SKU";
	public static final String VALUE = "VALUE";

	/**
	 * Column order is the contract with the row handler. SUBORDER_ID must stay at position 1 and
	 * VALUE at position 4, or getObject reads the wrong column.
	 */
	public static final String[] COLUMNS =
	{
		ID, SUBORDER_ID, COUPON_IDENTIFIER, SKU, VALUE,
	};

	static final OrderGiftCouponRowHandler ROW_HANDLER = new OrderGiftCouponRowHandler();

	static final OrderGiftCouponRowProvider ROW_PROVIDER = new OrderGiftCouponRowProvider();

	<V> V selectObject(String sql, String[] args, RowHandler<V> rowHandler);

	public OrderGiftCoupon getByPK(Integer id);

	public List<OrderGiftCoupon> getOrderGiftCouponList();

	public List<OrderGiftCoupon> getOrderGiftCouponList(String selection, String[] selectionArgs);

	public List<OrderGiftCoupon> getOrderGiftCouponList(String selection, String[] selectionArgs, String orderBy);

	public List<OrderGiftCoupon> getOrderGiftCouponList(Suborder suborder);

	public List<OrderGiftCoupon> getOrderGiftCouponList(Suborder suborder, String orderBy);

	public Long insert(OrderGiftCoupon orderGiftCoupon);

	public Integer insert(List<OrderGiftCoupon> orderGiftCoupon);

	public Integer update(OrderGiftCoupon orderGiftCoupon);

	public Integer delete(OrderGiftCoupon orderGiftCoupon);

	public Integer delete(List<OrderGiftCoupon> orderGiftCoupon);

	public Integer delete(String selection, String[] selectionArgs);

	public Integer delete();

	static class OrderGiftCouponRowHandler implements RowHandler<OrderGiftCoupon>
	{
		@Override
		public OrderGiftCoupon getObject(Cursor cursor)
		{
			OrderGiftCoupon obj = new OrderGiftCoupon();

			// Each isNull(idx++) advances idx, so idx - 1 inside the else branch reads the same
			// column that was just tested.
			int idx = 0;

			if (cursor.isNull(idx++))
			{
				obj.setId(null);
			}
			else
			{
				obj.setId(cursor.getInt(idx - 1));
			}

			if (cursor.isNull(idx++))
			{
				obj.setSuborderId(null);
			}
			else
			{
				obj.setSuborderId(cursor.getInt(idx - 1));
			}

			if (cursor.isNull(idx++))
			{
				obj.setCouponIdentifier(null);
			}
			else
			{
				obj.setCouponIdentifier(cursor.getString(idx - 1));
			}

			if (cursor.isNull(idx++))
			{
				obj.setSku(null);
			}
			else
			{
				obj.setSku(cursor.getString(idx - 1));
			}

			if (cursor.isNull(idx++))
			{
				obj.setValue(null);
			}
			else
			{
				// The value is parsed from the column's text rather than read as a double, so the
				// digits and scale written by the provider come back as written. For example,
				// "12.50" yields a BigDecimal with scale 2. A non-numeric string here throws
				// NumberFormatException.
				obj.setValue(new java.math.BigDecimal(cursor.getString(idx - 1)));
			}

			return obj;
		}
	}

	static class OrderGiftCouponRowProvider implements RowProvider<OrderGiftCoupon>
	{
		@Override
		public ContentValues getRow(OrderGiftCoupon orderGiftCoupon)
		{
			ContentValues values = new ContentValues();

			Integer id = orderGiftCoupon.getId();
			values.put(ID, id == null ? null : id.toString());

			Integer suborderId = orderGiftCoupon.getSuborderId();
			values.put(SUBORDER_ID, suborderId == null ? null : suborderId.toString());

			String couponIdentifier = orderGiftCoupon.getCouponIdentifier();
			values.put(COUPON_IDENTIFIER, couponIdentifier == null ? null : couponIdentifier.toString());

			String sku = orderGiftCoupon.getSku();
			values.put(SKU, sku == null ? null : sku.toString());

			// BigDecimal.toString can produce exponent notation such as 1E+3. The
			// BigDecimal(String) constructor in getObject parses that back to the same value and
			// scale.
			java.math.BigDecimal value = (java.math.BigDecimal) orderGiftCoupon.getValue();
			values.put(VALUE, value == null ? null : value.toString());

			return values;
		}
	}
}
