/*
 * Supplies BaseDAO with the order-type table, columns and mappers from OrderTypeDAO, and forwards
 * each query, insert, update and delete to it. Key-based calls build an "ID = ?" filter with the
 * id as its only argument. Writes throw IllegalArgumentException on a null argument before
 * delegating, and list deletes run the single-row delete for each element.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OrderTypeDAOImpl extends BaseDAO<OrderType> implements OrderTypeDAO {

	public OrderTypeDAOImpl(final DbManager dbManager) {
		super(dbManager);
	}

	protected String getTable() {
		return TABLE;
	}

	protected String[] getColumns() {
		return COLUMNS;
	}

	protected RowHandler<OrderType> getRowHandler() {
		return ROW_HANDLER;
	}

	protected RowProvider<OrderType> getRowProvider() {
		return ROW_PROVIDER;
	}

	public OrderType getByPK(final java.lang.Integer id) {
		return super.queryFirst(ID + " = ?", new String[] { id.toString() });
	}

	/**
	 * A null orderTypeId on the order throws NullPointerException from toString before any query.
	 */
	public OrderType getOrderType(Order order) {
		return super.queryFirst(ID + " = ?", new String[] { order.getOrderTypeId().toString() });
	}

	public List<OrderType> getOrderTypeList() {
		return super.query();
	}

	/**
	 * Each "?" in where is bound to the whereArgs entry at the same position; both pass through
	 * unchanged.
	 */
	public List<OrderType> getOrderTypeList(final String where, final String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<OrderType> getOrderTypeList(final String where, final String[] whereArgs, final String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(final OrderType orderType) {
		if (orderType == null)
			throw new IllegalArgumentException("orderType is null");

		return super.insert(orderType);
	}

	public Integer insert(final List<OrderType> orderTypeList) {
		if (orderTypeList == null)
			throw new IllegalArgumentException("orderTypeList is null");

		return super.insert(orderTypeList);
	}

	public Integer update(final OrderType orderType) {
		if (orderType == null)
			throw new IllegalArgumentException("orderType is null");

		// The row to change is chosen by the id already held in the object, which must be
		// non-null.
		return super.update(orderType, ID + " = ?", new String[] { orderType.getId().toString() });
	}

	public Integer delete(final OrderType orderType) {
		if (orderType == null)
			throw new IllegalArgumentException("orderType is null");

		return super.delete(ID + " = ?", new String[] { orderType.getId().toString() });
	}

	public Integer delete(final List<OrderType> orderTypeList) {
		if (orderTypeList == null)
			throw new IllegalArgumentException("orderTypeList is null");

		// Adds up the count from each single delete. An empty list returns 0, three types that
		// each match one row return 3, and a null element throws IllegalArgumentException.
		int rowsDeleted = 0;
		for (OrderType orderType : orderTypeList) {
			rowsDeleted += delete(orderType).intValue();
		}
		return rowsDeleted;
	}

	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	public Integer delete() {
		return super.delete();
	}
}
