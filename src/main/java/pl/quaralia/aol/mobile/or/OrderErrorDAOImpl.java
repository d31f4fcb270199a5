/*
 * Binds OrderErrorDAO to the generic BaseDAO. The four protected getters hand over the table name,
 * the column list and the shared mappers. Each public method either forwards to the matching
 * inherited query, insert, update or delete, or first builds an ID or ORDER_ID equality filter
 * with one bound argument. Primary-key lookups, order lookups, updates and single deletes all key
 * on those id values, so they need a non-null id.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OrderErrorDAOImpl extends BaseDAO<OrderError> implements
		OrderErrorDAO {

	public OrderErrorDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	@Override
	protected String getTable() {
		return OrderErrorDAO.TABLE;
	}

	@Override
	protected String[] getColumns() {
		return OrderErrorDAO.COLUMNS;
	}

	@Override
	protected RowHandler<OrderError> getRowHandler() {
		return OrderErrorDAO.ROW_HANDLER;
	}

	@Override
	protected RowProvider<OrderError> getRowProvider() {
		return OrderErrorDAO.ROW_PROVIDER;
	}

	@Override
	public OrderError getByPK(Integer id) {
		// id.toString() runs before any query, so a null id ends in NullPointerException.
		// queryFirst receives the filter "ID = ?" with the id as its only argument.
		return super.queryFirst(OrderErrorDAO.ID + " = ?",
				new String[] { id.toString() });
	}

	@Override
	public List<OrderError> getOrderErrorList(Order order) {
		// Filters on the owning order's id, so both order and order.getId() must be non-null.
		return super.query(OrderErrorDAO.ORDER_ID + " = ?",
				new String[] { order.getId().toString() });
	}

	@Override
	public List<OrderError> getOrderErrorList(Order order, String orderBy) {
		return super.query(OrderErrorDAO.ORDER_ID + " = ?",
				new String[] { order.getId().toString() }, orderBy);
	}

	@Override
	public List<OrderError> getOrderErrorList() {
		return super.query();
	}

	@Override
	public List<OrderError> getOrderErrorList(String selection,
			String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<OrderError> getOrderErrorList(String selection,
			String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}

	@Override
	public Long insert(OrderError orderError) {
		if (orderError == null) {
			throw new IllegalArgumentException("orderError is null");
		}

		return super.insert(orderError);
	}

	@Override
	public Integer insert(List<OrderError> orderError) {
		if (orderError == null) {
			throw new IllegalArgumentException("orderErrorList is null");
		}

		return super.insert(orderError);
	}

	@Override
	public Integer update(OrderError orderError) {
		if (orderError == null) {
			throw new IllegalArgumentException("orderError is null");
		}

		// The row is matched by its ID alone. An object whose getId() is null passes the null
		// check above but then fails with NullPointerException here.
		return super.update(orderError, OrderErrorDAO.ID + " = ?",
				new String[] { orderError.getId().toString() });
	}

	@Override
	public Integer delete(OrderError orderError) {
		if (orderError == null) {
			throw new IllegalArgumentException("orderError is null");
		}

		return super.delete(OrderErrorDAO.ID + " = ?",
				new String[] { orderError.getId().toString() });
	}

	/**
	 * Deletes one element at a time through delete(OrderError) and sums the counts, e.g. three
	 * elements that each match one row give 3. An empty list gives 0, and a null element throws
	 * IllegalArgumentException.
	 */
	@Override
	public Integer delete(List<OrderError> orderErrorList) {
		if (orderErrorList == null) {
			throw new IllegalArgumentException("orderErrorList is null");
		}

		int rowsDeleted = 0;

		for (OrderError e : orderErrorList) {
			rowsDeleted += this.delete(e).intValue();
		}

		return rowsDeleted;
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
