/*
 * Implements SpecialItemDAO on top of BaseDAO by returning the interface's table name, columns and
 * converters from the four hooks BaseDAO calls. The public methods build a where clause with
 * string arguments and pass them to BaseDAO's query, insert, update, delete and blob helpers.
 * selectObject is declared by the interface but not here, so BaseDAO supplies it. Single-row
 * operations key on ID, and the lists by type key on SPECIAL_ITEM_TYPE_ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class SpecialItemDAOImpl extends BaseDAO<SpecialItem> implements SpecialItemDAO {
	public SpecialItemDAOImpl(DbManager dbManager) {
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
	protected RowHandler<SpecialItem> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<SpecialItem> getRowProvider() {
		return ROW_PROVIDER;
	}

	public SpecialItem getByPK(Integer id) {
		return super.queryFirst(ID+" = ?", new String[] {id.toString()});
	}

	/**
	 * Finds every item whose SPECIAL_ITEM_TYPE_ID equals the type's id. The type must have a
	 * non-null id, or toString throws.
	 */
	public List<SpecialItem> getSpecialItemList(SpecialItemType specialItemType) {
		return super.query(SPECIAL_ITEM_TYPE_ID+" = ?", new String[] {specialItemType.getId().toString()});
	}

	public List<SpecialItem> getSpecialItemList(SpecialItemType specialItemType, String orderBy) {
		return super.query(SPECIAL_ITEM_TYPE_ID+" = ?", new String[] {specialItemType.getId().toString()}, orderBy);
	}

	public List<SpecialItem> getSpecialItemList() {
		return super.query();
	}

	public List<SpecialItem> getSpecialItemList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<SpecialItem> getSpecialItemList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(SpecialItem specialItem) {
		if (specialItem == null) {
			throw new IllegalArgumentException("specialItem is null");
		}
		return super.insert(specialItem);
	}

	public Integer insert(List<SpecialItem> specialItemList) {
		if (specialItemList == null) {
			throw new IllegalArgumentException("specialItemList is null");
		}
		return super.insert(specialItemList);
	}

	public Integer update(SpecialItem specialItem) { 
		if (specialItem == null) {
			throw new IllegalArgumentException("specialItem is null");
		}
		// The row is matched by the item's ID, so an item without an id throws
		// NullPointerException here.
		return super.update(specialItem, ID+" = ?", new String[] {specialItem.getId().toString()});
	}

	public Integer delete(SpecialItem specialItem) {
		if (specialItem == null) {
			throw new IllegalArgumentException("specialItem is null");
		}
		return super.delete(ID+" = ?", new String[] {specialItem.getId().toString()});
	}

	public Integer delete(List<SpecialItem> specialItemList) {
		if (specialItemList == null) {
			throw new IllegalArgumentException("specialItemList is null");
		}
		// Adds up the per-item delete counts. An empty list returns 0, and a null element ends the
		// loop with IllegalArgumentException once the earlier deletes have run.
		int rowsDeleted = 0;
		for (SpecialItem specialItem : specialItemList) {
			rowsDeleted += this.delete(specialItem);
		}
		return rowsDeleted;
	}

	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	public Integer delete() {
		return super.delete();
	}

	public byte[] getPicture(Integer id) {
		// PICTURE is not in COLUMNS, so the blob is fetched by column name for one id rather than
		// through the row handler.
		return super.getBlob("PICTURE", ID+" = ?", new String[] {id.toString()});
	}

	public void setPicture(Integer id, byte[] pictureBlob) {
		super.setBlob("PICTURE", pictureBlob, ID+" = ?", new String[] {id.toString()});
	}

}
