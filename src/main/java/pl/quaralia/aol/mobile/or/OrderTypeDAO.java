/*
 * Declares the data-access contract for order types, along with the table name, column names and
 * two stateless shared mappers. The row handler builds an OrderType from a Cursor by column
 * position. The row provider converts an OrderType into ContentValues keyed by the same column
 * constants, so both must agree with COLUMNS.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OrderTypeDAO {

	public String TABLE = "'ORDER_TYPE'";
	public Class<OrderType> POJO_CLASS = pl.quaralia.aol.mobile.or.OrderType.class;
	public String ID = "ID";
	public String CODE = "CODE";
	public String NAME = "NAME";
	public String AS400_CODE = "AS400_CODE";
	/**
	 * Unlike the order-status columns, NAME comes before AS400_CODE here. The row handler reads
	 * index 2 as name and 3 as as400Code, so this order and those indices must change together.
	 */
	public String[] COLUMNS = { ID, CODE, NAME, AS400_CODE };
	public OrderTypeRowHandler ROW_HANDLER = new OrderTypeRowHandler();
	public OrderTypeRowProvider ROW_PROVIDER = new OrderTypeRowProvider();

	public static class OrderTypeRowHandler implements RowHandler<OrderType> {

		public OrderType getObject(final Cursor cursor) {
			final OrderType obj = new OrderType();

			// Testing isNull first leaves a NULL ID as null, since getInt returns a primitive int.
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
				obj.setName(null);
			} else {
				obj.setName(cursor.getString(2));
			}

			if (cursor.isNull(3)) {
				obj.setAs400Code(null);
			} else {
				obj.setAs400Code(cursor.getString(3));
			}
			return obj;
		}
	}

	public static class OrderTypeRowProvider implements RowProvider<OrderType> {

		public ContentValues getRow(final OrderType obj) {
			final ContentValues contentValues = new ContentValues();

			final Integer id = obj.getId();
			// Each value is put as a String or null; a null field still adds its key with a null
			// value.
			contentValues.put(ID, id == null ? null : id.toString());

			final String code = obj.getCode();
			contentValues.put(CODE, code == null ? null : code.toString());

			final String name = obj.getName();
			contentValues.put(NAME, name == null ? null : name.toString());

			final String as400Code = obj.getAs400Code();
			contentValues.put(AS400_CODE, as400Code == null ? null : as400Code.toString());
			return contentValues;
		}
	}

	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

	public OrderType getByPK(final java.lang.Integer id);
	
	/**
	 * Looks up the type referenced by the order's orderTypeId.
	 */
	public OrderType getOrderType(Order order);

	public List<OrderType> getOrderTypeList();

	public List<OrderType> getOrderTypeList(final String where, final String[] whereArgs);

	public List<OrderType> getOrderTypeList(final String where, final String[] whereArgs, final String orderBy);

	public Long insert(final OrderType orderType);

	public Integer insert(final List<OrderType> orderTypeList);

	public Integer update(final OrderType orderType);

	public Integer delete(final OrderType orderType);

	public Integer delete(final List<OrderType> orderTypeList);

	public Integer delete(final String where, final String[] whereArgs);

	public Integer delete();
}
