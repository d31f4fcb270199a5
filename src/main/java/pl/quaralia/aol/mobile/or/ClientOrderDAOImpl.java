/*
 * Implements ClientOrderDAO on top of BaseDAO by supplying the table, the column list and the two
 * converters, then expressing each lookup as a one-parameter selection on ID or on a key column.
 * Ids are bound as string arguments rather than joined into the SQL text. The write methods reject
 * a null bean or list with IllegalArgumentException before handing the work to BaseDAO.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ClientOrderDAOImpl extends BaseDAO<ClientOrder> implements ClientOrderDAO {

	public ClientOrderDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	/**
	 * These four hooks give BaseDAO the table, the column order and the converters declared in
	 * ClientOrderDAO.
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
	protected RowHandler<ClientOrder> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<ClientOrder> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	@Override
	public ClientOrder getByPK(Integer id) {
		// id must not be null, because it is converted with toString to bind the placeholder.
		return super.queryFirst(ID + " = ?", new String[] { id.toString() });
	}

	@Override
	public List<ClientOrder> getClientOrderList(Client client) {
		// Filters on CLIENT_ID using the client's id, which must be set.
		return query(CLIENT_ID + " = ?", new String[] { client.getId().toString() });
	}
	
	@Override
	public List<ClientOrder> getClientOrderList(Client client, String orderBy) {
		return query(CLIENT_ID + " = ?", new String[] { client.getId().toString() }, orderBy);
	}
	
	@Override
	public List<ClientOrder> getClientOrderList(ClientUplineOrderStatus clientUplineOrderStatus) {
		// Filters on CLIENT_UPLINE_ORDER_STATUS_ID; the status object's id must be set.
		return query(CLIENT_UPLINE_ORDER_STATUS_ID + " = ?", new String[] { clientUplineOrderStatus.getId().toString() });
	}

	@Override
	public List<ClientOrder> getClientOrderList(ClientUplineOrderStatus clientUplineOrderStatus,
			String orderBy) {
		return query(CLIENT_UPLINE_ORDER_STATUS_ID + " = ?", new String[] { clientUplineOrderStatus.getId().toString() }, orderBy);
	}

	@Override
	public List<ClientOrder> getClientOrderList(ClientOrderType clientOrderType) {
		return query(CLIENT_ORDER_TYPE_ID + " = ?", new String[] { clientOrderType.getId().toString() });
	}
	
	@Override
	public List<ClientOrder> getClientOrderList(ClientOrderType clientOrderType, String orderBy) {
		return query(CLIENT_ORDER_TYPE_ID + " = ?", new String[] { clientOrderType.getId().toString() }, orderBy);
	}
	
	@Override
	public ClientOrder getClientOrder(ClientOrderItem clientOrderItem) {
		// Finds the order that an item points to by matching ID against the item's clientOrderId,
		// not against the item's own id.
		return super.queryFirst(ID + " = ?", new String[] { clientOrderItem.getClientOrderId().toString() });
	}

	@Override
	public List<ClientOrder> getClientOrderList() {
		return query();
	}

	@Override
	public List<ClientOrder> getClientOrderList(String selection, String[] selectionArgs) {
		// The raw selection and its arguments go straight to BaseDAO, so callers write the WHERE
		// text using the column names from ClientOrderDAO.
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<ClientOrder> getClientOrderList(String selection, String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}
	
	@Override
	public Long insert(ClientOrder clientOrder) {
		if (clientOrder == null) {
			throw new IllegalArgumentException("clientOrder is null");
		}
		return super.insert(clientOrder);
	}
	
	@Override
	public Integer insert(List<ClientOrder> clientOrderList) {
		if (clientOrderList == null) {
			throw new IllegalArgumentException("clientOrderList is null");
		}
		return super.insert(clientOrderList);
	}
	
	@Override
	public Integer update(ClientOrder clientOrder) {
		if (clientOrder == null) {
			throw new IllegalArgumentException("clientOrder is null");
		}
		// Matches the row by ID alone, so the bean's id must be non-null.
		return super.update(clientOrder, ID + " = ?", new String[] { clientOrder.getId().toString() });
	}
	
	@Override
	public Integer delete(ClientOrder clientOrder) {
		if (clientOrder == null) {
			throw new IllegalArgumentException("clientOrder is null");
		}
		// Deletes by ID alone, so the bean's other fields play no part in which row is removed.
		return super.delete(ID + " = ?", new String[] { clientOrder.getId().toString() });
	}
	
	@Override
	public Integer delete(List<ClientOrder> clientOrderList) {
		if (clientOrderList == null) {
			throw new IllegalArgumentException("clientOrderList is null");
		}
		// Deletes one element at a time through delete(ClientOrder) and adds up the counts; an
		// empty list returns 0, and a null element makes that call throw IllegalArgumentException.
		int rowsDeleted = 0;
		for (ClientOrder clientOrder : clientOrderList) {
			rowsDeleted += delete(clientOrder);
		}
		return rowsDeleted;
	}
	
	@Override
	public Integer delete(String where, String[] whereArgs) {
		// Passes where and whereArgs to BaseDAO unchanged.
		return super.delete(where, whereArgs);
	}
	
	@Override
	public Integer delete() {
		return super.delete();
	}

}
