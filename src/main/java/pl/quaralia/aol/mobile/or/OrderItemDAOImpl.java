/*
 * Implements OrderItemDAO on top of BaseDAO by handing it the table name, column list, row handler
 * and row provider from the interface. Each lookup becomes a one-parameter "COLUMN = ?" selection
 * with the key turned to text. Writes reject a null argument before delegating, and update and
 * single delete both target a row by its ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OrderItemDAOImpl extends BaseDAO<OrderItem> implements OrderItemDAO {

	public OrderItemDAOImpl(DbManager manager) {
		super(manager);
	}

	protected String getTable() {
		return TABLE;
	}

	protected String[] getColumns() {
		return COLUMNS;
	}

	protected RowHandler<OrderItem> getRowHandler() {
		return ROW_HANDLER;
	}

	protected RowProvider<OrderItem> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public OrderItem getByPK(Integer id) {
		// id.toString() means a null id throws NullPointerException before any query runs.
		return queryFirst("ID = ?", new String[]{id.toString()});
	}

	@Override
	public List<OrderItem> getOrderItemList(OrderItemDisposition orderItemDisposition) {
		// The argument is the disposition's own id, so a disposition whose id is null throws
		// NullPointerException here; the suborder overloads below behave the same way.
		return query("ORDER_ITEM_DISPOSITION_ID = ?", new String[]{orderItemDisposition.getId().toString()});
	}
	@Override
	public List<OrderItem> getOrderItemList(OrderItemDisposition orderItemDisposition, String orderBy) {
		return query("ORDER_ITEM_DISPOSITION_ID = ?", new String[]{orderItemDisposition.getId().toString()}, orderBy);
	}
	@Override
	public List<OrderItem> getOrderItemList(Suborder suborder) {
		return query("SUBORDER_ID = ?", new String[]{suborder.getId().toString()});
	}
	@Override
	public List<OrderItem> getOrderItemList(Suborder suborder, String orderBy) {
		return query("SUBORDER_ID = ?", new String[]{suborder.getId().toString()}, orderBy);
	}
	@Override
	public List<OrderItem> getOrderItemList() {
		return query();
	}

	@Override
	public List<OrderItem> getOrderItemList(String selection, String[] selectionArgs) {
		return query(selection, selectionArgs);
	}

	@Override
	public List<OrderItem> getOrderItemList(String selection, String[] selectionArgs, String orderBy) {
		return query(selection, selectionArgs, orderBy);
	}

	@Override
	public Long insert(OrderItem object) {
		if (object==null) {
			throw new IllegalArgumentException("orderItem is null");
		}
		return super.insert(object);
	}

	@Override
	public Integer insert(List<OrderItem> recordList) {
		if (recordList==null) {
			throw new IllegalArgumentException("orderItemList is null");
		}
		return super.insert(recordList);
	}

	@Override
	public Integer update(OrderItem object) {
		if (object==null) {
			throw new IllegalArgumentException("orderItem is null");
		}
		// Only the object is null-checked: an item with a null id throws NullPointerException on
		// getId().toString(). ID is also among the provider's values, so it is rewritten with the
		// same value.
		return super.update(object, "ID = ?", new String[]{object.getId().toString()});
	}

	@Override
	public Integer delete(OrderItem object) {
		if (object==null) {
			throw new IllegalArgumentException("orderItem is null");
		}
		return super.delete("ID = ?", new String[]{object.getId().toString()});
	}

	@Override
	public Integer delete(List<OrderItem> objectList) {
		if (objectList==null) {
			throw new IllegalArgumentException("orderItemList is null");
		}
		// Deletes through delete(OrderItem) one element at a time and sums the returned counts,
		// e.g. counts 1, 1 and 0 give 2. A null element throws IllegalArgumentException partway,
		// after earlier elements have already been deleted.
		int ret=0;
		for (OrderItem object:objectList) {
			ret+=delete(object).intValue();
		}
		return Integer.valueOf(ret);
	}

	@Override
	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}

}
