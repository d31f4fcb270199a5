/*
 * Implements OrderItemDispositionDAO over BaseDAO by handing it the interface's table, columns,
 * row handler and row provider, and turns each lookup into a one-parameter "COLUMN = ?" selection.
 * getByAs400Code, getByCode and getOrderItemDisposition go through queryFirst rather than
 * returning a list. Writes reject a null object before delegating.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OrderItemDispositionDAOImpl extends BaseDAO<OrderItemDisposition> implements OrderItemDispositionDAO {

	public OrderItemDispositionDAOImpl(DbManager manager) {
		super(manager);
	}

	protected String getTable() {
		return TABLE;
	}

	protected String[] getColumns() {
		return COLUMNS;
	}

	protected RowHandler<OrderItemDisposition> getRowHandler() {
		return ROW_HANDLER;
	}

	protected RowProvider<OrderItemDisposition> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public OrderItemDisposition getByPK(Integer id) {
		return queryFirst("ID = ?", new String[]{id.toString()});
	}

	@Override
	public OrderItemDisposition getByAs400Code(String as400Code) {
		// toString on a String returns the string itself, so the call adds nothing except a
		// NullPointerException for a null code.
		return queryFirst("AS400_CODE = ?", new String[]{as400Code.toString()});
	}
	@Override
	public OrderItemDisposition getByCode(String code) {
		// The selection may match several rows; only one comes back through queryFirst, and no
		// ORDER BY is given.
		return queryFirst("CODE = ?", new String[]{code.toString()});
	}
	@Override
	public OrderItemDisposition getOrderItemDisposition(OrderItem orderItem) {
		// An item whose ORDER_ITEM_DISPOSITION_ID is null throws NullPointerException here instead
		// of yielding no disposition.
		return queryFirst("ID = ?", new String[]{orderItem.getOrderItemDispositionId().toString()});
	}
	@Override
	public List<OrderItemDisposition> getOrderItemDispositionList() {
		return query();
	}

	@Override
	public List<OrderItemDisposition> getOrderItemDispositionList(String selection, String[] selectionArgs) {
		return query(selection, selectionArgs);
	}

	@Override
	public List<OrderItemDisposition> getOrderItemDispositionList(String selection, String[] selectionArgs, String orderBy) {
		return query(selection, selectionArgs, orderBy);
	}

	@Override
	public Long insert(OrderItemDisposition object) {
		if (object==null) {
			throw new IllegalArgumentException("orderItemDisposition is null");
		}
		return super.insert(object);
	}

	@Override
	public Integer insert(List<OrderItemDisposition> recordList) {
		if (recordList==null) {
			throw new IllegalArgumentException("orderItemDispositionList is null");
		}
		return super.insert(recordList);
	}

	@Override
	public Integer update(OrderItemDisposition object) {
		if (object==null) {
			throw new IllegalArgumentException("orderItemDisposition is null");
		}
		// The id must be set even though only the object is null-checked; ID is among the
		// provider's values, so it is rewritten with its current value.
		return super.update(object, "ID = ?", new String[]{object.getId().toString()});
	}

	@Override
	public Integer delete(OrderItemDisposition object) {
		if (object==null) {
			throw new IllegalArgumentException("orderItemDisposition is null");
		}
		return super.delete("ID = ?", new String[]{object.getId().toString()});
	}

	@Override
	public Integer delete(List<OrderItemDisposition> objectList) {
		if (objectList==null) {
			throw new IllegalArgumentException("orderItemDispositionList is null");
		}
		// Sums the values returned by delete(OrderItemDisposition) per element, e.g. 1 and 0 give
		// 1; a null element throws partway after earlier deletions have run.
		int ret=0;
		for (OrderItemDisposition object:objectList) {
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
