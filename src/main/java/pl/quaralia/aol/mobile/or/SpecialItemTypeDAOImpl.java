/*
 * Implements SpecialItemTypeDAO over BaseDAO: the four hooks hand BaseDAO the interface's table,
 * columns and converters. Each public method either builds an "ID = ?" clause or passes the
 * caller's clause straight through. Writes reject a null argument with IllegalArgumentException,
 * while a lookup with a null key fails with NullPointerException from toString. selectObject comes
 * from BaseDAO, since this class declares none.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class SpecialItemTypeDAOImpl extends BaseDAO<SpecialItemType> implements SpecialItemTypeDAO {
	public SpecialItemTypeDAOImpl(DbManager dbManager) {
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
	protected RowHandler<SpecialItemType> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<SpecialItemType> getRowProvider() {
		return ROW_PROVIDER;
	}

	public SpecialItemType getByPK(Integer id) {
		return super.queryFirst(ID+" = ?", new String[] {id.toString()});
	}

	/**
	 * Follows the item's SPECIAL_ITEM_TYPE_ID to the type with that ID, the reverse of
	 * SpecialItemDAO's list-by-type lookup. An item with no type id throws NullPointerException.
	 */
	public SpecialItemType getSpecialItemType(SpecialItem specialItem) {
		return super.queryFirst(ID+" = ?", new String[] {specialItem.getSpecialItemTypeId().toString()});
	}

	public List<SpecialItemType> getSpecialItemTypeList() {
		return super.query();
	}

	public List<SpecialItemType> getSpecialItemTypeList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<SpecialItemType> getSpecialItemTypeList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(SpecialItemType specialItemType) {
		if (specialItemType == null) {
			throw new IllegalArgumentException("specialItemType is null");
		}
		return super.insert(specialItemType);
	}

	public Integer insert(List<SpecialItemType> specialItemTypeList) {
		if (specialItemTypeList == null) {
			throw new IllegalArgumentException("specialItemTypeList is null");
		}
		return super.insert(specialItemTypeList);
	}

	public Integer update(SpecialItemType specialItemType) { 
		if (specialItemType == null) {
			throw new IllegalArgumentException("specialItemType is null");
		}
		// Matches on the object's ID, so the id must be set before updating.
		return super.update(specialItemType, ID+" = ?", new String[] {specialItemType.getId().toString()});
	}

	public Integer delete(SpecialItemType specialItemType) {
		if (specialItemType == null) {
			throw new IllegalArgumentException("specialItemType is null");
		}
		return super.delete(ID+" = ?", new String[] {specialItemType.getId().toString()});
	}

	public Integer delete(List<SpecialItemType> specialItemTypeList) {
		if (specialItemTypeList == null) {
			throw new IllegalArgumentException("specialItemTypeList is null");
		}
		// Totals the per-item delete counts. An empty list gives 0, and a null element stops the
		// loop with IllegalArgumentException after the earlier deletes have run.
		int rowsDeleted = 0;
		for (SpecialItemType specialItemType : specialItemTypeList) {
			rowsDeleted += this.delete(specialItemType);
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
