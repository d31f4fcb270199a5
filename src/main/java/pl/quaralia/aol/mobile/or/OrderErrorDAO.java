/*
 * Defines the storage contract for order error records, plus the two stateless mappers that
 * convert between a database row and an OrderError. Reads go from a Cursor through
 * OrderErrorRowHandler, which fills the object by the fixed positions of COLUMNS. Writes go the
 * other way through OrderErrorRowProvider, which builds ContentValues keyed by the same column
 * names. Both mappers are held in shared constants, so implementations can pass the same instances
 * to every query and write.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OrderErrorDAO {

	/**
	 * The single quotes are part of the constant, so any SQL built from TABLE receives the name
	 * already quoted.
	 */
	public static final String TABLE = "'ORDER_ERROR'";

	public static final Class<OrderError> POJO_CLASS = OrderError.class;

	public static final String ID = "ID";
	public static final String ORDER_ID = "ORDER_ID";
	public static final String AS400_CODE = "AS400_CODE";
	public static final String INFO = "INFO";
	public static final String DESCRIPTION = "DESCRIPTION";

	/**
	 * This order fixes the cursor positions the row handler reads: ID is position 0 and
	 * DESCRIPTION is position 4. Adding or reordering a column needs the same change in getObject.
	 */
	public static final String[] COLUMNS =
	{
		ID, ORDER_ID, AS400_CODE, INFO, DESCRIPTION,
	};

	static final OrderErrorRowHandler ROW_HANDLER = new OrderErrorRowHandler();

	static final OrderErrorRowProvider ROW_PROVIDER = new OrderErrorRowProvider();

	<V> V selectObject(String sql, String[] args, RowHandler<V> rowHandler);

	public OrderError getByPK(Integer id);

	public List<OrderError> getOrderErrorList();

	public List<OrderError> getOrderErrorList(String selection, String[] selectionArgs);

	public List<OrderError> getOrderErrorList(String selection, String[] selectionArgs, String orderBy);

	public List<OrderError> getOrderErrorList(Order order);

	public List<OrderError> getOrderErrorList(Order order, String orderBy);

	public Long insert(OrderError orderError);

	public Integer insert(List<OrderError> orderError);

	public Integer update(OrderError orderError);

	public Integer delete(OrderError orderError);

	public Integer delete(List<OrderError> orderError);

	public Integer delete(String selection, String[] selectionArgs);

	public Integer delete();

	static class OrderErrorRowHandler implements RowHandler<OrderError>
	{
		@Override
		public OrderError getObject(Cursor cursor)
		{
			OrderError obj = new OrderError();

			// idx is bumped inside each isNull test, so idx - 1 in the else branch reads the
			// column just tested. For the first field, isNull checks position 0 and getInt then
			// reads position 0.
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
				obj.setOrderId(null);
			}
			else
			{
				obj.setOrderId(cursor.getInt(idx - 1));
			}

			if (cursor.isNull(idx++))
			{
				obj.setAs400Code(null);
			}
			else
			{
				obj.setAs400Code(cursor.getString(idx - 1));
			}

			if (cursor.isNull(idx++))
			{
				obj.setInfo(null);
			}
			else
			{
				obj.setInfo(cursor.getString(idx - 1));
			}

			if (cursor.isNull(idx++))
			{
				obj.setDescription(null);
			}
			else
			{
				obj.setDescription(cursor.getString(idx - 1));
			}

			return obj;
		}
	}

	static class OrderErrorRowProvider implements RowProvider<OrderError>
	{
		@Override
		public ContentValues getRow(OrderError orderError)
		{
			ContentValues values = new ContentValues();

			Integer id = orderError.getId();
			// Every value, numbers included, is stored as its toString text. A null field is put
			// as an explicit null rather than left out, so that column is written as NULL.
			values.put(ID, id == null ? null : id.toString());

			Integer orderId = orderError.getOrderId();
			values.put(ORDER_ID, orderId == null ? null : orderId.toString());

			String as400Code = orderError.getAs400Code();
			values.put(AS400_CODE, as400Code == null ? null : as400Code.toString());

			String info = orderError.getInfo();
			values.put(INFO, info == null ? null : info.toString());

			String description = orderError.getDescription();
			values.put(DESCRIPTION, description == null ? null : description.toString());

			return values;
		}
	}
}
