/*
 * Implements ClientOrderItemDAO on top of BaseDAO, supplying the table, column list, row handler
 * and row provider from the interface constants. Each lookup becomes a where clause with a bound ?
 * parameter. Methods that take one item or a list reject a null argument with
 * IllegalArgumentException before delegating.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ClientOrderItemDAOImpl extends BaseDAO<ClientOrderItem> implements ClientOrderItemDAO {

	public ClientOrderItemDAOImpl(DbManager dbManager) {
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
	protected RowHandler<ClientOrderItem> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<ClientOrderItem> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public ClientOrderItem getByPK(Integer id) {
		// The id is bound as text, so a null id throws NullPointerException at id.toString().
		return super.queryFirst(ID + " = ?", new String[]{id.toString()});
	}

	@Override
	public List<ClientOrderItem> getClientOrderItemList(ClientOrder associationObject) {
		// Throws NullPointerException if the order or its id is null.
		return super.query(CLIENT_ORDER_ID + " = ?", new String[]{associationObject.getId().toString()});
	}

	@Override
	public List<ClientOrderItem> getClientOrderItemList(ClientOrder associationObject, String orderBy) {
		return super.query(CLIENT_ORDER_ID + " = ?", new String[]{associationObject.getId().toString()}, orderBy);
	}

	@Override
	public List<ClientOrderItem> getClientOrderItemList() {
		return super.query();
	}

	@Override
	public List<ClientOrderItem> getClientOrderItemList(String where, String[] values) {
		return super.query(where, values);
	}

	@Override
	public List<ClientOrderItem> getClientOrderItemList(String where, String[] values, String orderBy) {
		return super.query(where, values, orderBy);
	}

	@Override
	public Long insert(ClientOrderItem pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("clientOrderItem is null");
		}
		return super.insert(pojo);
	}

	@Override
	public Integer insert(List<ClientOrderItem> pojoList) {
		if (pojoList == null) {
			throw new IllegalArgumentException("clientOrderItemList is null");
		}
		return super.insert(pojoList);
	}

	@Override
	public Integer update(ClientOrderItem pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("clientOrderItem is null");
		}
		// Matches the row by id, so the item must already carry its id; a null id throws
		// NullPointerException here.
		return super.update(pojo, ID + " = ?", new String[]{pojo.getId().toString()});
	}

	@Override
	public Integer delete(ClientOrderItem pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("clientOrderItem is null");
		}
		return super.delete(ID + " = ?", new String[]{pojo.getId().toString()});
	}

	@Override
	public Integer delete(List<ClientOrderItem> pojoList) {
		if (pojoList == null) {
			throw new IllegalArgumentException("clientOrderItemList is null");
		}
		// Deletes the items one by one through delete(pojo) and sums the counts. For three items
		// of which two exist, 1 + 1 + 0 gives 2, and an empty list gives 0. A null element throws
		// IllegalArgumentException after the earlier deletes have already run, and this loop does
		// not roll them back.
		int rowsDeleted = 0;
		for (ClientOrderItem pojo : pojoList) {
			rowsDeleted += delete(pojo);
		}
		return rowsDeleted;
	}

	@Override
	public Integer delete(String where, String[] values) {
		return super.delete(where, values);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}
}
