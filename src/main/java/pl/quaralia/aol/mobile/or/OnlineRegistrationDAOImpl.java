/*
 * Implements OnlineRegistrationDAO by supplying BaseDAO with the table, columns and shared row
 * converters defined on the interface. Each typed lookup becomes a where clause with one ? bound
 * to the decimal text of a value. BaseDAO runs the actual queries and writes. This class builds
 * the clauses, rejects null arguments and, for list deletes, loops over single deletes.
 */
package pl.quaralia.aol.mobile.or;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OnlineRegistrationDAOImpl extends BaseDAO<OnlineRegistration>
													implements OnlineRegistrationDAO {

	/**
	 * The DbManager is handed to BaseDAO, which uses it for every operation below.
	 */
	public OnlineRegistrationDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	/**
	 * BaseDAO learns the table, the projection and the converters through these four hooks.
	 * getColumns must keep the order that ROW_HANDLER reads by position.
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
	protected RowHandler<OnlineRegistration> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<OnlineRegistration> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public OnlineRegistration getByPK(java.lang.Integer id){
		// id.toString() throws NullPointerException for a null id before any query runs. For
		// example, an id of 7 binds "7" to ID = ?.
		return super.queryFirst(ID + " = ?", new String[] {id.toString()});
	}

	@Override
	public OnlineRegistration getByRequestNumber(Integer requestNumber) {
		return super.queryFirst(REQUEST_NUMBER + " = ?", new String[] {requestNumber.toString()});
	}
	
	@Override
	public java.util.List<OnlineRegistration> getOnlineRegistrationList(
			OnlineRegistrationStatus onlineRegistrationStatus) {
		// The call chains through getId(), so a null status or a null status id throws
		// NullPointerException.
		return super.query(ONLINE_REGISTRATION_STATUS_ID + " = ?", new String[]{onlineRegistrationStatus.getId().toString()});
	}
	
	@Override
	public java.util.List<OnlineRegistration> getOnlineRegistrationList(
			OnlineRegistrationStatus onlineRegistrationStatus, String orderBy) {
		return super.query(ONLINE_REGISTRATION_STATUS_ID + " = ?", new String[]{onlineRegistrationStatus.getId().toString()}, orderBy);
	}
	
	@Override
	public OnlineRegistration getOnlineRegistration(
			pl.quaralia.aol.mobile.or.OnlineRegistrationHistory onlineRegistrationHistory) {
		// Reads the history entry's getOnlineRegistrationId(); if that value is null, a
		// NullPointerException is thrown.
		return super.queryFirst(ID + " = ?", new String[] {onlineRegistrationHistory.getOnlineRegistrationId().toString()});
	}

	@Override
	public OnlineRegistration getOnlineRegistration(
			pl.quaralia.aol.mobile.or.OnlineRegistrationError onlineRegistrationError) {
		return super.queryFirst(ID + " = ?", new String[] {onlineRegistrationError.getOnlineRegistrationId().toString()});
	}
	
	
	@Override
	public java.util.List<OnlineRegistration> getOnlineRegistrationList() {
		return super.query();
	}

	@Override
	public java.util.List<OnlineRegistration> getOnlineRegistrationList(String where,
			String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	@Override
	public java.util.List<OnlineRegistration> getOnlineRegistrationList(String where,
			String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}
	
	@Override
	public java.lang.Long insert(OnlineRegistration onlineRegistration) {
		// Null is rejected here with an IllegalArgumentException that names the argument, before
		// BaseDAO sees it.
		if(onlineRegistration == null) throw new IllegalArgumentException("onlineRegistration is null");
		return super.insert(onlineRegistration);
	}

	@Override
	public java.lang.Integer insert(java.util.List<OnlineRegistration> onlineRegistrationList) {
		if(onlineRegistrationList == null) throw new IllegalArgumentException("onlineRegistrationList is null");
		return super.insert(onlineRegistrationList);
	}

	@Override
	public java.lang.Integer update(OnlineRegistration onlineRegistration) {
		if(onlineRegistration == null) throw new IllegalArgumentException("onlineRegistration is null");
		// The whole row from ROW_PROVIDER is written where ID matches the object's own id. A null
		// id passes the null check above and then throws NullPointerException.
		return super.update(onlineRegistration, ID + " = ?", new String[] {onlineRegistration.getId().toString()});
	}

	@Override
	public java.lang.Integer delete(OnlineRegistration onlineRegistration) {
		if(onlineRegistration == null) throw new IllegalArgumentException("onlineRegistration is null");
		return super.delete(ID + " = ?",
			new String[] {onlineRegistration.getId().toString()}
		);
	}

	@Override
	public java.lang.Integer delete(java.util.List<OnlineRegistration> onlineRegistrationList) {
		if(onlineRegistrationList == null) throw new IllegalArgumentException("onlineRegistrationList is null");
		// Each element goes through delete(OnlineRegistration), one call per element. A null
		// element throws IllegalArgumentException and one with a null id throws
		// NullPointerException, after the earlier elements have already been deleted. Two elements
		// that each match one row give 2, and an empty list gives 0.
		int rowsDeleted = 0;
		for(OnlineRegistration onlineRegistration : onlineRegistrationList)
			rowsDeleted += this.delete(onlineRegistration);
		return rowsDeleted;
	}

	@Override
	public java.lang.Integer delete(java.lang.String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	@Override
	public java.lang.Integer delete() {
		return super.delete();
	}

}
