/*
 * Maps OnlineRegHistoryActionType objects to rows of one table by giving the inherited BaseDAO its
 * table name, column list, row handler and row provider. BaseDAO's query, insert, update and
 * delete methods then do the database work. Lookups build a where clause with one placeholder and
 * pass the value as its string argument. Single-object update and delete match the row on the
 * object's ID. The list delete calls the single-object delete for each element and adds up the
 * counts.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * DAO (Data Access Object) implementation for the OnlineRegHistoryActionType object.
 */
public class OnlineRegHistoryActionTypeDAOImpl extends BaseDAO<OnlineRegHistoryActionType> implements OnlineRegHistoryActionTypeDAO {
	/**
	 * Requires reference to an object that inherits from the DbManager class,
	 * which performs the database operations.
	 */
	public OnlineRegHistoryActionTypeDAOImpl(DbManager dbManager) {
		// The manager is passed straight to BaseDAO, which this class relies on for every database
		// call.
		super(dbManager);
	}
	
	@Override
	protected String getTable() {
		// The single quotes are part of the returned string, so BaseDAO receives the table name
		// with the quotes included.
		return "'ONLINE_REG_HISTORY_ACTION_TYPE'";
	}
	
	@Override
	protected String[] getColumns() {
		// COLUMNS, ROW_HANDLER and ROW_PROVIDER are inherited constants. These three getters hand
		// them to BaseDAO, which uses them to read and write rows.
		return COLUMNS;
	}
	
	@Override
	protected RowHandler<OnlineRegHistoryActionType> getRowHandler() {
		return ROW_HANDLER;
	}
	
	@Override
	protected RowProvider<OnlineRegHistoryActionType> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	@Override
	public OnlineRegHistoryActionType getByPK(Integer id) {
		// id.toString() throws NullPointerException for a null id before any query runs. The same
		// holds for the name and code lookups below.
		return super.queryFirst("ID = ?", new String[] {id.toString()});
	}
	@Override
	public OnlineRegHistoryActionType getByName(String name) {
		return super.queryFirst("NAME = ?", new String[] {name.toString()});
	}
	@Override
	public OnlineRegHistoryActionType getByCode(String code) {
		return super.queryFirst("CODE = ?", new String[] {code.toString()});
	}
	@Override
	public OnlineRegHistoryActionType getOnlineRegHistoryActionType(OnlineRegistrationHistory onlineRegistrationHistory) {
		// Looks the type up by the action type ID stored on the history record. A null record or a
		// null stored ID throws NullPointerException before querying.
		return super.queryFirst("ID = ?", new String[] {onlineRegistrationHistory.getOnlineRegHistoryActionTypeId().toString()});
	}
	
	@Override
	public List<OnlineRegHistoryActionType> getOnlineRegHistoryActionTypeList() {
		return super.query();
	}
	@Override
	public List<OnlineRegHistoryActionType> getOnlineRegHistoryActionTypeList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}
	@Override
	public List<OnlineRegHistoryActionType> getOnlineRegHistoryActionTypeList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}
	
	@Override
	public Long insert(OnlineRegHistoryActionType onlineRegHistoryActionType) {
		if (onlineRegHistoryActionType == null) {
			throw new IllegalArgumentException("onlineRegHistoryActionType is null");
		}
		
		return super.insert(onlineRegHistoryActionType);
	}
	
	@Override
	public Integer insert(List<OnlineRegHistoryActionType> onlineRegHistoryActionTypeList) {
		if (onlineRegHistoryActionTypeList == null) {
			throw new IllegalArgumentException("onlineRegHistoryActionTypeList is null");
		}
		
		return super.insert(onlineRegHistoryActionTypeList);
	}
	
	@Override
	public Integer update(OnlineRegHistoryActionType onlineRegHistoryActionType) {
		if (onlineRegHistoryActionType == null) {
			throw new IllegalArgumentException("onlineRegHistoryActionType is null");
		}
		
		// The row is matched by the object's own ID, so an object whose ID is null throws
		// NullPointerException here. The same holds for the single delete.
		return super.update(onlineRegHistoryActionType, "ID = ?", new String[] {onlineRegHistoryActionType.getId().toString()});
	}
	
	@Override
	public Integer delete(OnlineRegHistoryActionType onlineRegHistoryActionType) {
		if (onlineRegHistoryActionType == null) {
			throw new IllegalArgumentException("onlineRegHistoryActionType is null");
		}
		
		return super.delete("ID = ?", new String[] {onlineRegHistoryActionType.getId().toString()});
	}

	@Override
	public Integer delete(List<OnlineRegHistoryActionType> onlineRegHistoryActionTypeList) {
		if (onlineRegHistoryActionTypeList == null) {
			throw new IllegalArgumentException("onlineRegHistoryActionTypeList is null");
		}
		
		// An empty list returns 0. A null element makes the single delete throw
		// IllegalArgumentException, which ends the loop after the deletes for earlier elements
		// were already issued. Example: three objects that each match one row give 1 + 1 + 1 = 3.
		int rowsDeleted = 0;
		for (OnlineRegHistoryActionType onlineRegHistoryActionType : onlineRegHistoryActionTypeList) {
			rowsDeleted += delete(onlineRegHistoryActionType);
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
