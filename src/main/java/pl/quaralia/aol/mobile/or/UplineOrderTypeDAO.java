/*
 * Declares the persistence contract for UplineOrderType rows in the UPLINE_ORDER_TYPE table, which
 * has three columns: ID, CODE and NAME. The row provider writes each property as a string or null.
 * The row handler reads cursor positions 0 to 2, which follow the order of COLUMNS, so queries
 * must select those columns in that order. Besides the usual primary-key and list lookups, a type
 * can be fetched by its code or from an upline order.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface UplineOrderTypeDAO {

public static final String TABLE = "'UPLINE_ORDER_TYPE'";

public static final String ID = "ID";
public static final String CODE = "CODE";
public static final String NAME = "NAME";

public static final Class<UplineOrderType> POJO_CLASS = UplineOrderType.class;
@SuppressWarnings("hiding")
public static final String[] COLUMNS = { ID, CODE, NAME };
public static final UplineOrderTypeRowHandler ROW_HANDLER = new UplineOrderTypeRowHandler();
public static final UplineOrderTypeRowProvider ROW_PROVIDER = new UplineOrderTypeRowProvider();

public UplineOrderType getByPK(Integer id);
<V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);
public UplineOrderType getUplineOrderType(UplineOrder uplineOrder);
public UplineOrderType getByCode(String code);
public List<UplineOrderType> getUplineOrderTypeList();
public List<UplineOrderType> getUplineOrderTypeList(String where, String[] whereArgs);
public List<UplineOrderType> getUplineOrderTypeList(String where, String[] whereArgs, String orderBy);
public Long insert(UplineOrderType uplineOrderType);
public Integer insert(List<UplineOrderType> uplineOrderTypeList);
public Integer update(UplineOrderType uplineOrderType);
public Integer delete(UplineOrderType uplineOrderType);
public Integer delete(List<UplineOrderType> uplineOrderTypeList);
public Integer delete(String where, String[] whereArgs);
public Integer delete();

public static class UplineOrderTypeRowProvider implements RowProvider<UplineOrderType> {
	/**
	 * The id is written as its decimal string and code and name as they are. A null property is
	 * put as null, so its column receives SQL NULL.
	 */
	@Override
	public ContentValues getRow(UplineOrderType uplineOrderType) {
		ContentValues result = new ContentValues();
		java.lang.Integer id = uplineOrderType.getId();
		result.put(ID, (id == null ? null : id.toString()));
		java.lang.String code = uplineOrderType.getCode();
		result.put(CODE, (code == null ? null : code.toString()));
		java.lang.String name = uplineOrderType.getName();
		result.put(NAME, (name == null ? null : name.toString()));
		return result;
	}
}
public static class UplineOrderTypeRowHandler implements RowHandler<UplineOrderType> {
	/**
	 * Checks isNull before reading each column, so a NULL id stays null instead of being read as a
	 * primitive int.
	 */
	@Override
	public UplineOrderType getObject(Cursor cursor) {
		UplineOrderType result = new UplineOrderType(); 
		if (cursor.isNull(0)) {
			result.setId(null);
		} else {
			result.setId(cursor.getInt(0));
		}
		if (cursor.isNull(1)) {
			result.setCode(null);
		} else {
			result.setCode(cursor.getString(1));
		}
		if (cursor.isNull(2)) {
			result.setName(null);
		} else {
			result.setName(cursor.getString(2));
		}
		return result;
	}
}
}
