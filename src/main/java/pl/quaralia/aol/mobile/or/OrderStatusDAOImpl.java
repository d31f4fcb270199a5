/*
 * Implements order-status data access by giving BaseDAO the table, columns and shared mappers from
 * OrderStatusDAO. Each call is forwarded with an "ID = ?" filter built from the ID constant.
 * Writes reject a null argument with IllegalArgumentException before delegating. Update and single
 * delete locate the row by the object's own id.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OrderStatusDAOImpl extends BaseDAO<OrderStatus> implements OrderStatusDAO {

	public OrderStatusDAOImpl(final DbManager dbManager) {
		super(dbManager);
	}

	protected String getTable() {
		return TABLE;
	}

	protected String[] getColumns() {
		return COLUMNS;
	}

	protected RowHandler<OrderStatus> getRowHandler() {
		return ROW_HANDLER;
	}

	protected RowProvider<OrderStatus> getRowProvider() {
		return ROW_PROVIDER;
	}

	public OrderStatus getByPK(final java.lang.Integer id) {
		return super.queryFirst(ID + " = ?", new String[] { id.toString() });
	}

	/**
	 * Resolves an order's status through the order's orderStatusId; a null status id throws
	 * NullPointerException from toString.
	 */
	public OrderStatus getOrderStatus(Order order) {
		return super.queryFirst(ID + " = ?", new String[] { order.getOrderStatusId().toString() });
	}

	public List<OrderStatus> getOrderStatusList() {
		return super.query();
	}

	public List<OrderStatus> getOrderStatusList(final String where, final String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<OrderStatus> getOrderStatusList(final String where, final String[] whereArgs, final String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(final OrderStatus orderStatus) {
		if (orderStatus == null)
			throw new IllegalArgumentException("orderStatus is null");

		return super.insert(orderStatus);
	}

	public Integer insert(final List<OrderStatus> orderStatusList) {
		if (orderStatusList == null)
			throw new IllegalArgumentException("orderStatusList is null");

		return super.insert(orderStatusList);
	}

	public Integer update(final OrderStatus orderStatus) {
		if (orderStatus == null)
			throw new IllegalArgumentException("orderStatus is null");

		// The id already held in the object selects the row, so it must be non-null; toString on a
		// null id throws NullPointerException.
		return super.update(orderStatus, ID + " = ?", new String[] { orderStatus.getId().toString() });
	}

	public Integer delete(final OrderStatus orderStatus) {
		if (orderStatus == null)
			throw new IllegalArgumentException("orderStatus is null");

		return super.delete(ID + " = ?", new String[] { orderStatus.getId().toString() });
	}

	public Integer delete(final List<OrderStatus> orderStatusList) {
		if (orderStatusList == null)
			throw new IllegalArgumentException("orderStatusList is null");

		// Sums the counts of one-by-one deletes by id. An empty list gives 0, two statuses that
		// each match one row give 2, and a null element throws IllegalArgumentException.
		int rowsDeleted = 0;
		for (OrderStatus orderStatus : orderStatusList) {
			rowsDeleted += delete(orderStatus).intValue();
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
