/*
 * Declares the data-access contract for order statuses, together with the table name, column names
 * and two mappers between a database row and an OrderStatus. The row handler reads a Cursor into a
 * new OrderStatus. The row provider turns an OrderStatus into ContentValues keyed by the same
 * column constants. Both mappers are created once as shared constants and keep no state.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OrderStatusDAO {

	public String TABLE = "'ORDER_STATUS'";
	public Class<OrderStatus> POJO_CLASS = pl.quaralia.aol.mobile.or.OrderStatus.class;
	public String ID = "ID";
	public String CODE = "CODE";
	public String AS400_CODE = "AS400_CODE";
	public String NAME = "NAME";
	/**
	 * Order matters: the row handler reads positions 0 to 3 as ID, CODE, AS400_CODE and NAME,
	 * assuming the cursor columns follow this array. Reordering it means changing those indices.
	 */
	public String[] COLUMNS = { ID, CODE, AS400_CODE, NAME };
	public OrderStatusRowHandler ROW_HANDLER = new OrderStatusRowHandler();
	public OrderStatusRowProvider ROW_PROVIDER = new OrderStatusRowProvider();

	public static class OrderStatusRowHandler implements RowHandler<OrderStatus> {

		public OrderStatus getObject(final Cursor cursor) {
			final OrderStatus obj = new OrderStatus();

			// Testing for SQL NULL first keeps a missing ID as null, since getInt returns a
			// primitive int that cannot hold null.
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}

			if (cursor.isNull(1)) {
				obj.setCode(null);
			} else {
				obj.setCode(cursor.getString(1));
			}

			if (cursor.isNull(2)) {
				obj.setAs400Code(null);
			} else {
				obj.setAs400Code(cursor.getString(2));
			}

			if (cursor.isNull(3)) {
				obj.setName(null);
			} else {
				obj.setName(cursor.getString(3));
			}

			return obj;
		}
	}

	public static class OrderStatusRowProvider implements RowProvider<OrderStatus> {

		public ContentValues getRow(final OrderStatus obj) {
			final ContentValues contentValues = new ContentValues();

			final Integer id = obj.getId();
			// Every field is stored as a String or null, so a null id still puts the ID key with a
			// null value rather than leaving it out.
			contentValues.put(ID, id == null ? null : id.toString());

			final String code = obj.getCode();
			contentValues.put(CODE, code == null ? null : code.toString());

			final String as400Code = obj.getAs400Code();
			contentValues.put(AS400_CODE, as400Code == null ? null : as400Code.toString());

			final String name = obj.getName();
			contentValues.put(NAME, name == null ? null : name.toString());
			return contentValues;
		}
	}

	/**
	 * Maps the filtered result with a caller-supplied RowHandler, so the result can be of any type
	 * V, not only OrderStatus.
	 */
	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

	public OrderStatus getByPK(final java.lang.Integer id);

	public OrderStatus getOrderStatus(Order order);

	public List<OrderStatus> getOrderStatusList();

	public List<OrderStatus> getOrderStatusList(final String where, final String[] whereArgs);

	public List<OrderStatus> getOrderStatusList(final String where, final String[] whereArgs, final String orderBy);

	public Long insert(final OrderStatus orderStatus);

	public Integer insert(final List<OrderStatus> orderStatusList);

	public Integer update(final OrderStatus orderStatus);

	public Integer delete(final OrderStatus orderStatus);

	public Integer delete(final List<OrderStatus> orderStatusList);

	public Integer delete(final String where, final String[] whereArgs);

	public Integer delete();
}
