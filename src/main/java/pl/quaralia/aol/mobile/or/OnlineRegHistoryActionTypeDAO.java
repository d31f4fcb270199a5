/*
 * Declares the data-access contract for online registration history action types, a table of id,
 * name and code, with converters between a cursor row and ContentValues. The handler reads
 * positions 0 to 2 in COLUMNS order, and the provider puts each column by name, so COLUMNS and the
 * index reads must change together. Besides the generic where-clause methods, the contract adds
 * lookups by name, by code, and by the action type that an OnlineRegistrationHistory refers to.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OnlineRegHistoryActionTypeDAO {
	String TABLE = "'ONLINE_REG_HISTORY_ACTION_TYPE'";
	
	Class<OnlineRegHistoryActionType> POJO_CLASS = OnlineRegHistoryActionType.class;
	
	static final String ID = "ID";
	static final String NAME = "NAME";
	static final String CODE = "CODE";
	
	/**
	 * Unlike NotificationTypeDAO, NAME comes before CODE here, so getObject reads the name at
	 * index 1 and the code at index 2.
	 */
	String[] COLUMNS = new String[] {
		ID,
		NAME,
		CODE
	};
	
	static final OnlineRegHistoryActionTypeRowHandler ROW_HANDLER = new OnlineRegHistoryActionTypeRowHandler();
	static final OnlineRegHistoryActionTypeRowProvider ROW_PROVIDER = new OnlineRegHistoryActionTypeRowProvider();

	public static class OnlineRegHistoryActionTypeRowHandler implements RowHandler<OnlineRegHistoryActionType> {
		@Override
		public OnlineRegHistoryActionType getObject(Cursor cursor) {
			OnlineRegHistoryActionType obj = new OnlineRegHistoryActionType();
			
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}
			
			if (cursor.isNull(1)) {
				obj.setName(null);
			} else {
				obj.setName(cursor.getString(1));
			}
			
			if (cursor.isNull(2)) {
				obj.setCode(null);
			} else {
				obj.setCode(cursor.getString(2));
			}
			
			return obj;
		}
	}
	
	public static class OnlineRegHistoryActionTypeRowProvider implements RowProvider<OnlineRegHistoryActionType> {		
		@Override
		public ContentValues getRow(OnlineRegHistoryActionType pojo) {
			ContentValues values = new ContentValues();
			
			// Null fields are put as null, so a write stores NULL rather than leaving the column
			// out; the id is put as its decimal string.
			values.put(ID, pojo.getId() == null ? null : pojo.getId().toString());
			values.put(NAME, pojo.getName() == null ? null : pojo.getName().toString());
			values.put(CODE, pojo.getCode() == null ? null : pojo.getCode().toString());
			
			return values;
		}
	}
	
	<V> V selectObject(String whereClause, String[] whereClauseVariables, RowHandler<V> rowHandler);
	
	
	OnlineRegHistoryActionType getByPK(Integer ID);
	
	/**
	 * The parameters NAME and CODE share their names with the column constants, so in an
	 * implementation they would hide those constants inside the method body.
	 */
	OnlineRegHistoryActionType getByName(String NAME);
	
	OnlineRegHistoryActionType getByCode(String CODE);
	
	
	
	OnlineRegHistoryActionType getOnlineRegHistoryActionType(OnlineRegistrationHistory onlineRegistrationHistory);
	
	List<OnlineRegHistoryActionType> getOnlineRegHistoryActionTypeList();
	List<OnlineRegHistoryActionType> getOnlineRegHistoryActionTypeList(String whereClause, String[] whereClauseVariables);
	List<OnlineRegHistoryActionType> getOnlineRegHistoryActionTypeList(String whereClause, String[] whereClauseVariables, String orderBy);
	
    Long insert(OnlineRegHistoryActionType pojo);
	Integer insert(List<OnlineRegHistoryActionType> pojoList);
	
	Integer update(OnlineRegHistoryActionType pojo);
	
	Integer delete(OnlineRegHistoryActionType pojo);
	Integer delete(List<OnlineRegHistoryActionType> pojoList);
	Integer delete(String whereClause, String[] whereClauseVariables);
	Integer delete();
}
