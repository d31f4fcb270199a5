/*
 * Implements the AssignedUserPermission DAO on top of BaseDAO, which does the querying, inserting,
 * updating and deleting once the four protected getters hand it the table name, column list, row
 * handler and row provider. Every key-based method binds the id as a string argument to a
 * "USER_PERMISSION_ID = ?" clause rather than splicing it into SQL. Single-object and list writes
 * reject a null argument with IllegalArgumentException before reaching BaseDAO. The where-clause
 * and no-argument variants pass straight through.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class AssignedUserPermissionDAOImpl extends BaseDAO<AssignedUserPermission> implements AssignedUserPermissionDAO {

	/**
	 * The DbManager is handed to BaseDAO, through which all database access in this class goes.
	 */
	public AssignedUserPermissionDAOImpl(DbManager dbManager) {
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
	protected RowHandler<AssignedUserPermission> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<AssignedUserPermission> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public AssignedUserPermission getByPK(Integer userPermissionId) {
		// A null id throws NullPointerException from toString before any query runs.
		return super.queryFirst(USER_PERMISSION_ID + " = ?", new String[] { userPermissionId.toString() });
	}

	@Override
	public List<AssignedUserPermission> getAssignedUserPermissionList(UserPermission userPermission) {
		// Matches this table's USER_PERMISSION_ID column against the id of the given
		// UserPermission; a null userPermission or a null id throws before querying.
		return super.query(USER_PERMISSION_ID + " = ?", new String[] { userPermission.getId().toString() });
	}

	@Override
	public List<AssignedUserPermission> getAssignedUserPermissionList(UserPermission userPermission, String orderBy) {
		return super.query(USER_PERMISSION_ID + " = ?", new String[] { userPermission.getId().toString() }, orderBy);
	}

	@Override
	public List<AssignedUserPermission> getAssignedUserPermissionList() {
		return super.query();
	}

	@Override
	public List<AssignedUserPermission> getAssignedUserPermissionList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	@Override
	public List<AssignedUserPermission> getAssignedUserPermissionList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	@Override
	public Long insert(AssignedUserPermission assignedUserPermission) {
		if (assignedUserPermission == null) {
			throw new IllegalArgumentException("assignedUserPermission is null");
		}
		return super.insert(assignedUserPermission);
	}

	@Override
	public Integer insert(List<AssignedUserPermission> assignedUserPermissionList) {
		if (assignedUserPermissionList == null) {
			throw new IllegalArgumentException("assignedUserPermissionList is null");
		}
		return super.insert(assignedUserPermissionList);
	}

	@Override
	public Integer update(AssignedUserPermission assignedUserPermission) {
		if (assignedUserPermission == null) {
			throw new IllegalArgumentException("assignedUserPermission is null");
		}
		// The row is located by the object's own id, so the id must be set; a null id throws
		// NullPointerException here.
		return super.update(assignedUserPermission, USER_PERMISSION_ID + " = ?", new String[] { assignedUserPermission.getUserPermissionId().toString() });
	}

	@Override
	public Integer delete(AssignedUserPermission assignedUserPermission) {
		if (assignedUserPermission == null) {
			throw new IllegalArgumentException("assignedUserPermission is null");
		}
		return super.delete(USER_PERMISSION_ID + " = ?", new String[] { assignedUserPermission.getUserPermissionId().toString() });
	}

	@Override
	public Integer delete(List<AssignedUserPermission> assignedUserPermissionList) {
		if (assignedUserPermissionList == null) {
			throw new IllegalArgumentException("assignedUserPermissionList is null");
		}
		// Deletes one object at a time and sums the counts, e.g. three objects each matching one
		// row give 3. A null element makes the single-object delete throw, and this method does
		// not restore rows already removed for earlier elements.
		int rowsDeleted = 0;
		for (AssignedUserPermission assignedUserPermission : assignedUserPermissionList) {
			rowsDeleted += delete(assignedUserPermission);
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
