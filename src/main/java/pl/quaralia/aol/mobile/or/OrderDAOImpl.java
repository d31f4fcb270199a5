/*
 * Implements the order DAO on top of BaseDAO by supplying the table, the column list and the two
 * row converters from OrderDAO, then expressing each lookup as a ? selection on one column.
 * Single-row lookups go through queryFirst, lists through query, and writes through the inherited
 * insert, update and delete, with null arguments rejected before the call.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OrderDAOImpl extends BaseDAO<Order> implements OrderDAO {

	public OrderDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	@Override
	protected String getTable() {
		return TABLE;
	}

	@Override
	protected String[] getColumns() {
		return COLUMNS;
	}

	@Override
	protected RowHandler<Order> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<Order> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public Order getByPK(Integer id) {
		// id must not be null, because its text form is built with toString to become the only
		// bound argument.
		return queryFirst(ID + " = ?", new String[] { id.toString() });
	}

	@Override
	public List<Order> getOrderList(OrderStatus orderStatus) {
		return query(ORDER_STATUS_ID + " = ?", new String[] { orderStatus.getId().toString() });
	}
	@Override
	public List<Order> getOrderList(OrderStatus orderStatus, String orderBy) {
		return query(ORDER_STATUS_ID + " = ?", new String[] { orderStatus.getId().toString() }, orderBy);
	}
	@Override
	public List<Order> getOrderList(OrderType orderType) {
		return query(ORDER_TYPE_ID + " = ?", new String[] { orderType.getId().toString() });
	}
	@Override
	public List<Order> getOrderList(OrderType orderType, String orderBy) {
		return query(ORDER_TYPE_ID + " = ?", new String[] { orderType.getId().toString() }, orderBy);
	}
	@Override
	public List<Order> getOrderList(Land land) {
		return query(ADDRESS_LAND_ID + " = ?", new String[] { land.getId().toString() });
	}
	@Override
	public List<Order> getOrderList(Land land, String orderBy) {
		return query(ADDRESS_LAND_ID + " = ?", new String[] { land.getId().toString() }, orderBy);
	}
	@Override
	public Order getOrder(OrderError orderError) {
		// The related object's order id is used as the primary key, so an error, payment or
		// suborder whose order id is null fails on toString.
		return queryFirst(ID + " = ?", new String[] { orderError.getOrderId().toString() });
	}
	@Override
	public Order getOrder(OrderPayment orderPayment) {
		return queryFirst(ID + " = ?", new String[] { orderPayment.getOrderId().toString() });
	}
	@Override
	public Order getOrder(Suborder suborder) {
		return queryFirst(ID + " = ?", new String[] { suborder.getOrderId().toString() });
	}

	@Override
	public List<Order> getOrderList() {
		return query();
	}
	@Override
	public List<Order> getOrderList(String where, String[] whereArgs) {
		return query(where, whereArgs);
	}
	@Override
	public List<Order> getOrderList(String where, String[] whereArgs, String orderBy) {
		return query(where, whereArgs, orderBy);
	}
	@Override
	public Long insert(Order order) {
		if (order == null) {
			throw new IllegalArgumentException("order is null");
		}
		return super.insert(order);
	}
	@Override
	public Integer insert(List<Order> orderList) {
		if (orderList == null) {
			throw new IllegalArgumentException("orderList is null");
		}
		return super.insert(orderList);
	}
	@Override
	public Integer update(Order order) {
		if (order == null) {
			throw new IllegalArgumentException("order is null");
		}
		// Rows are matched by ID alone, so the order must carry a non-null id.
		return super.update(order, ID + " = ?", new String[] { order.getId().toString() });
	}
	@Override
	public Integer delete(Order order) {
		if (order == null) {
			throw new IllegalArgumentException("order is null");
		}
		return super.delete(ID + " = ?", new String[] { order.getId().toString() });
	}
	@Override
	public Integer delete(List<Order> orderList) {
		if (orderList == null) {
			throw new IllegalArgumentException("orderList is null");
		}
		// Each order is deleted by its own statement and the counts are summed: if three deletes
		// report 1, 1 and 0, the result is 2. The loop opens no transaction, so a null element
		// throws only after the earlier rows have already been deleted.
		int rowsDeleted = 0;
		for (Order order : orderList) {
			rowsDeleted += delete(order).intValue();
		}
		return rowsDeleted;
	}
	@Override
	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}
	@Override
	public Integer delete() {
		return super.delete();
	}

}
