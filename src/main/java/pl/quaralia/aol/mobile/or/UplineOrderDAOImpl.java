/*
 * Ties the generic BaseDAO to the UPLINE_ORDER table by returning its table name, column
 * projection, row handler and row provider from UplineOrderDAO. Each lookup builds a WHERE clause
 * with one ? placeholder and a single string argument, then hands it to BaseDAO's query,
 * queryFirst, update or delete. Write methods reject a null object or list with
 * IllegalArgumentException before any call to the base class.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class UplineOrderDAOImpl extends BaseDAO<UplineOrder> implements UplineOrderDAO {
	public UplineOrderDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	/**
	 * The four hooks return the shared interface constants, so every instance uses the same
	 * projection and converters.
	 */
	@Override
	protected String getTable() {
		return TABLE;
	}

	@Override
	protected String[] getColumns() {
		return COLUMNS;
	}

	@Override
	protected RowHandler<UplineOrder> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<UplineOrder> getRowProvider() {
		return ROW_PROVIDER;
	}	
	
	@Override
	public UplineOrder getByPK(Integer id) {
		String selection = ID + " = ?";
		// A null id fails here with NullPointerException from toString, before any query runs.
		String[] selectionArgs = new String[] { id.toString() };
		return super.queryFirst(selection, selectionArgs);
	}

	@Override
	public List<UplineOrder> getUplineOrderList(UplineOrderType uplineOrderType) {
		String selection = UPLINE_ORDER_TYPE_ID + " = ?";
		// Both uplineOrderType and its id must be non-null. The id is sent as text, so type 3
		// becomes the argument "3".
		String[] selectionArgs = new String[] { uplineOrderType.getId().toString() };
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<UplineOrder> getUplineOrderList(UplineOrderType uplineOrderType, String order) {
		String selection = UPLINE_ORDER_TYPE_ID + " = ?";
		String[] selectionArgs = new String[] { uplineOrderType.getId().toString() };
		return super.query(selection, selectionArgs, order);
	}

	@Override
	public List<UplineOrder> getUplineOrderList(ClientUplineOrderStatus clientUplineOrderStatus) {
		String selection = CLIENT_UPLINE_ORDER_STATUS_ID + " = ?";
		String[] selectionArgs = new String[] { clientUplineOrderStatus.getId().toString() };
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<UplineOrder> getUplineOrderList(ClientUplineOrderStatus clientUplineOrderStatus, String order) {
		String selection = CLIENT_UPLINE_ORDER_STATUS_ID + " = ?";
		String[] selectionArgs = new String[] { clientUplineOrderStatus.getId().toString() };
		return super.query(selection, selectionArgs, order);
	}

	@Override
	public UplineOrder getUplineOrder(UplineOrderItem uplineOrderItem) {
		// Matches the item's upline order id against this table's ID, not the item's own id, so it
		// returns the parent order.
		String selection = ID + " = ?";
		String[] selectionArgs = new String[] { uplineOrderItem.getUplineOrderId().toString() };
		return super.queryFirst(selection, selectionArgs);
	}

	@Override
	public List<UplineOrder> getUplineOrderList() {
		return super.query();
	}
	
	@Override
	public List<UplineOrder> getUplineOrderList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}
	
	@Override
	public List<UplineOrder> getUplineOrderList(String selection, String[] selectionArgs, String order) {
		return super.query(selection, selectionArgs, order);
	}
	
	@Override
	public Long insert(UplineOrder uplineOrder) {
		if (uplineOrder == null) {
			throw new IllegalArgumentException("uplineOrder is null");
		}
		return super.insert(uplineOrder);
	}

	@Override
	public Integer insert(List<UplineOrder> uplineOrderList) {
		if (uplineOrderList == null) {
			throw new IllegalArgumentException("uplineOrderList is null");
		}
		return super.insert(uplineOrderList);
	}

	@Override
	public Integer update(UplineOrder uplineOrder) {
		if (uplineOrder == null) {
			throw new IllegalArgumentException("uplineOrder is null");
		}
		// Each update is keyed on the order's own id, so an order whose id is null throws
		// NullPointerException here. The values written are the full ROW_PROVIDER output, nulls
		// included.
		String selection = ID + " = ?";
		String[] selectionArgs = new String[] { uplineOrder.getId().toString() };
		return super.update(uplineOrder, selection, selectionArgs);
	}

	@Override
	public Integer delete(UplineOrder uplineOrder) {
		if (uplineOrder == null) {
			throw new IllegalArgumentException("uplineOrder is null");
		}
		String selection = ID + " = ?";
		String[] selectionArgs = new String[] { uplineOrder.getId().toString() };
		return super.delete(selection, selectionArgs);
	}

	@Override
	public Integer delete(List<UplineOrder> uplineOrderList) {
		if (uplineOrderList == null) {
			throw new IllegalArgumentException("uplineOrderList is null");
		}
		// Deletes one order at a time through delete(UplineOrder) and adds up the counts. An empty
		// list returns 0, and a null element raises IllegalArgumentException from that call.
		int rowsDeleted = 0;
		for (UplineOrder uplineOrder : uplineOrderList) {
			rowsDeleted += this.delete(uplineOrder);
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
