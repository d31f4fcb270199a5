/*
 * Implements the item DAO by handing BaseDAO the table, the column list and the two mappers from
 * the interface, then turning each lookup into a where clause bound on ID or UPLINE_ORDER_ID.
 * Queries, inserts, updates and deletes are all carried out by BaseDAO methods using the clauses
 * built here. Single-item update and delete find their row only by id, and list delete repeats the
 * single-item delete for each element.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class UplineOrderItemDAOImpl extends BaseDAO<UplineOrderItem> implements UplineOrderItemDAO {

public UplineOrderItemDAOImpl(DbManager dbManager) {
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
protected RowHandler<UplineOrderItem> getRowHandler() {
	return ROW_HANDLER;
}
@Override
protected RowProvider<UplineOrderItem> getRowProvider() {
	return ROW_PROVIDER;
}
@Override
public UplineOrderItem getByPK(Integer id) {
	// The id is bound as a string argument. A null id throws NullPointerException before any query
	// runs.
	return queryFirst(ID + " = ?", new String[] { id.toString() });
}
@Override
public List<UplineOrderItem> getUplineOrderItemList(UplineOrder uplineOrder) {
	// The parent order and its id must be non-null, because the id is turned into the bound
	// argument.
	return query(UPLINE_ORDER_ID + " = ?", new String[] { uplineOrder.getId().toString() });
}
@Override
public List<UplineOrderItem> getUplineOrderItemList(UplineOrder uplineOrder, String orderBy) {
	return query(UPLINE_ORDER_ID + " = ?", new String[] { uplineOrder.getId().toString() }, orderBy);
}
@Override
public List<UplineOrderItem> getUplineOrderItemList() {
	return query();
}
@Override
public List<UplineOrderItem> getUplineOrderItemList(String where, String[] whereArgs) {
	return query(where, whereArgs);
}
@Override
public List<UplineOrderItem> getUplineOrderItemList(String where, String[] whereArgs, String orderBy) {
	return query(where, whereArgs, orderBy);
}
@Override
public Long insert(UplineOrderItem uplineOrderItem) {
	// A null item is rejected here with IllegalArgumentException before BaseDAO is reached.
	if (uplineOrderItem == null) {
		throw new IllegalArgumentException("uplineOrderItem is null");
	}
	return super.insert(uplineOrderItem);
}
@Override
public Integer insert(List<UplineOrderItem> uplineOrderItemList) {
	if (uplineOrderItemList == null) {
		throw new IllegalArgumentException("uplineOrderItemList is null");
	}
	return super.insert(uplineOrderItemList);
}
@Override
public Integer update(UplineOrderItem uplineOrderItem) {
	if (uplineOrderItem == null) {
		throw new IllegalArgumentException("uplineOrderItem is null");
	}
	// The row is matched on the item's id. The written values also contain ID, so the matched row
	// keeps the same id unless the object's id was changed.
	return super.update(uplineOrderItem, ID + " = ?", new String[] { uplineOrderItem.getId().toString() });
}
@Override
public Integer delete(UplineOrderItem uplineOrderItem) {
	if (uplineOrderItem == null) {
		throw new IllegalArgumentException("uplineOrderItem is null");
	}
	return super.delete(ID + " = ?", new String[] { uplineOrderItem.getId().toString() });
}

@Override
public Integer delete(List<UplineOrderItem> uplineOrderItemList) {
	if (uplineOrderItemList == null) {
		throw new IllegalArgumentException("uplineOrderItemList is null");
	}
	// Deletes one item at a time and adds up the row counts, so an empty list returns 0. A null
	// element throws IllegalArgumentException partway through, after the deletes for the earlier
	// elements have already been issued.
	Integer result = 0;
	for (UplineOrderItem uplineOrderItem : uplineOrderItemList) {
		result += delete(uplineOrderItem);
	}
	return result;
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
