/*
 * Describes the SPECIAL_ITEM_TYPE table and the contract its DAO implements: three column names,
 * their order, and a shared handler and provider. The handler turns Cursor rows into
 * SpecialItemType objects, and the provider turns them back into ContentValues. The handler reads
 * by position, so it and COLUMNS must change together.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface SpecialItemTypeDAO {
	static final Class<SpecialItemType> POJO_CLASS = SpecialItemType.class;
	 
	static final String TABLE = "'SPECIAL_ITEM_TYPE'";
	static final String ID = "ID";
	static final String CODE = "CODE";
	static final String NAME = "NAME";

	/**
	 * Positions 0, 1 and 2 here are the indices the row handler reads for id, code and name.
	 */
	static final String[] COLUMNS = {
		ID,
		CODE,
		NAME
	};

	SpecialItemTypeRowHandler ROW_HANDLER = new SpecialItemTypeRowHandler(); 
	SpecialItemTypeRowProvider ROW_PROVIDER = new SpecialItemTypeRowProvider(); 

	static class SpecialItemTypeRowHandler implements RowHandler<SpecialItemType> {
		public SpecialItemType getObject(Cursor cursor) {
			SpecialItemType specialItemType = new SpecialItemType();
			// isNull is checked first because getInt returns a primitive and cannot carry NULL, so
			// a NULL id stays null rather than becoming 0.
			if (cursor.isNull(0)) {
				specialItemType.setId(null);
			} else {
				specialItemType.setId(cursor.getInt(0));
			}
		    if (cursor.isNull(1)) {
				specialItemType.setCode(null);
			} else {
				specialItemType.setCode(cursor.getString(1));
			}
		    if (cursor.isNull(2)) {
				specialItemType.setName(null);
			} else {
				specialItemType.setName(cursor.getString(2));
			}
			return specialItemType; 
		}
	}

	static class SpecialItemTypeRowProvider implements RowProvider<SpecialItemType> {
		public ContentValues getRow(SpecialItemType specialItemType) {
			final ContentValues cv = new ContentValues();
			Integer id = specialItemType.getId();
			// The id is stored as its decimal string, and null fields are put as explicit nulls,
			// so all three keys are always present in the values.
			cv.put(ID, (id==null)?null:id.toString());
			String code = specialItemType.getCode();
			cv.put(CODE, (code==null)?null:code.toString());
			String name = specialItemType.getName();
			cv.put(NAME, (name==null)?null:name.toString());
			return cv;
		}
	}

	 public SpecialItemType getByPK(Integer id);

	 /**
	  * Finds the type an item points to through the item's SPECIAL_ITEM_TYPE_ID.
	  */
	 public SpecialItemType getSpecialItemType(SpecialItem specialItem);

	 public List<SpecialItemType> getSpecialItemTypeList();

	 public List<SpecialItemType> getSpecialItemTypeList(String where, String[] whereArgs);

	 public List<SpecialItemType> getSpecialItemTypeList(String where, String[] whereArgs, String orderBy);

	 public Long insert(SpecialItemType specialItemType);

	 public Integer insert(List<SpecialItemType> specialItemTypeList);

	 public Integer update(SpecialItemType specialItemType);

	 public Integer delete(SpecialItemType specialItemType);

	 public Integer delete(List<SpecialItemType> specialItemTypeList);

	 public Integer delete(String where, String[] whereArgs);

	 public Integer delete(); 

	 public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);
}
