package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
* The class UserPermissionDAOImpl.<br>
* This is the Data Access Object implementation for {@link UserPermission} objects.
*/
public class UserPermissionDAOImpl extends BaseDAO<UserPermission> implements UserPermissionDAO {

	
	public UserPermissionDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	/**
	 * Gets the table.
	 *
	 * @return the table
	 */
	@Override
	protected String getTable() {
		// TABLE, COLUMNS, ROW_HANDLER and ROW_PROVIDER come from the UserPermissionDAO interface,
		// which keeps the column order and the handler's indexes together.
		return TABLE;
	}

	/**
	 * Gets the columns.
	 *
	 * @return the columns
	 */
	@Override
	protected String[] getColumns() {
		// Returned without a copy; callers must not modify the array.
		return COLUMNS;
	}

	/**
	 * Gets the row handler.
	 *
	 * @return the row handler
	 */
	@Override
	protected RowHandler<UserPermission> getRowHandler() {
		return ROW_HANDLER;
	}

	/**
	 * Gets the row provider.
	 *
	 * @return the row provider
	 */
	@Override
	protected RowProvider<UserPermission> getRowProvider() {
		return ROW_PROVIDER;
	}

	/**
	* Gets one {@link UserPermission} instance by PK.<br>
	* Wrapper for {@link pl.quaralia.or.BaseDAO#queryFirst(String, String[])}.
		*
	* @param id Integer
		* @return {@link UserPermission} instance or null
	*/
	public UserPermission getByPK(Integer id) {
		// A null id throws NullPointerException before any query runs. Only the first matching row
		// is returned.
		return super.queryFirst("ID = ?", new String[]{id.toString()});
	}

	/**
	* Gets one {@link UserPermission} instance by CODE.<br>
	* Wrapper for {@link pl.quaralia.or.BaseDAO#queryFirst(String, String[])}.
		*
	* @param code String
		* @return {@link UserPermission} instance or null
	*/
	public UserPermission getByCode(String code) {
		// A null code throws NullPointerException. If several rows share a code, only the first is
		// returned.
		return super.queryFirst("CODE = ?", new String[]{code.toString()});
	}

	/**
	* Gets one {@link UserPermission} instance by INTERNAL_NAME.<br>
	* Wrapper for {@link pl.quaralia.or.BaseDAO#queryFirst(String, String[])}.
		*
	* @param internalName String
		* @return {@link UserPermission} instance or null
	*/
	public UserPermission getByInternalName(String internalName) {
		// INTERNAL_NAME is treated as an alternative key. A null argument throws
		// NullPointerException.
		return super.queryFirst("INTERNAL_NAME = ?", new String[]{internalName.toString()});
	}
	
	/**
	 * Gets one {@link UserPermission} instance.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#queryFirst(String, String[])} using the user permission id of {@code obj}.
	 *
	 * @param obj {@link AssignedUserPermission} instance
	 * @return {@link UserPermission} instance or null
	 */
    public UserPermission getUserPermission(AssignedUserPermission obj) {
        // Looks up by ID. Throws NullPointerException if obj or its user permission id is null.
        return super.queryFirst("ID = ?", new String[]{obj.getUserPermissionId().toString()});
    }

    /**
     * Gets a list of all {@link UserPermission} instances.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#query()}.
	*
	 * @return a list of {@link UserPermission} instances
	 */
	public List<UserPermission> getUserPermissionList() {
		return super.query();
	}

	/**
	 * Gets a list of {@link UserPermission} instances.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#query(String, String[])}.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @return a list of {@link UserPermission} instances
	 */
	public List<UserPermission> getUserPermissionList(String where, String[] params) {
		return super.query(where, params);
	}

	/**
	 * Gets a list of {@link UserPermission} instances.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#query(String, String[], String)}.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @param orderBy how to order the rows, formatted as an "ORDER BY a DESC, b ASC", may be null to specify no ordering
	 * @return a list of {@link UserPermission} instances
	 */
	public List<UserPermission> getUserPermissionList(String where, String[] params, String orderBy) {
		return super.query(where, params, orderBy);
	}

	/**
	 * Insert a {@link UserPermission} instance into DB.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#insert(Object)}.
	 *
	 * @param obj {@link UserPermission} instance
	 * @return the row ID of the newly inserted row
	 */
	public Long insert(UserPermission obj) {
		// Rejects null with IllegalArgumentException before anything reaches BaseDAO.
		if (obj == null) {
			throw new IllegalArgumentException("userPermission is null");
		}
		return super.insert(obj);
	}

	/**
	 * Insert a collection of {@link UserPermission} instances into DB.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#insert(List)}.
	 *
	 * @param objList a list of {@link UserPermission} instance
	 * @return the number of values inserted into DB
	 */
	public Integer insert(List<UserPermission> objList) {
		// Only the list reference is checked; null elements are not caught here.
		if (objList == null) {
			throw new IllegalArgumentException("userPermissionList is null");
		}
		return super.insert(objList);
	}

	/**
	 * Updates a {@link UserPermission} in the database.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#update(Object, String, String[])} using {@code obj} primary key.
		 *
	 * @param obj {@link UserPermission} instance to be updated
	 * @return the number of rows affected
	 */
	public Integer update(UserPermission obj) {
		if (obj == null) {
			throw new IllegalArgumentException("userPermission is null");
		}
		// The row is matched only by ID, so a null ID throws NullPointerException even after obj
		// passed the null check.
		return super.update(obj, "ID = ?", new String[]{obj.getId().toString()});
	}

	/**
	 * Deletes a {@link UserPermission} from the database.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#delete(String, String[])} using {@code obj} primary key.
	 *
	 * @param obj {@link UserPermission} instance to be deleted
	 * @return the number of rows affected
	 */
	public Integer delete(UserPermission obj) {
		if (obj == null) {
			throw new IllegalArgumentException("userPermission is null");
		}
		// Deletes by ID alone; the other fields of obj do not affect which row is removed.
		return super.delete("ID = ?", new String[]{obj.getId().toString()});
	}

	/**
	 * Deletes a collection of {@link UserPermission}s from the database.<br>
	 * Calls {@link #delete(UserPermission)} for each element.
	 *
	 * @param objList list of {@link UserPermission} instances to be deleted
	 * @return the number of rows affected
	 */
	public Integer delete(List<UserPermission> objList) {
		if (objList == null) {
			throw new IllegalArgumentException("userPermissionList is null");
		}

		// Each element is deleted with its own statement, and an empty list returns 0. A null
		// element throws IllegalArgumentException midway, and earlier deletions are not undone
		// here.
		int affectedRows = 0;
		for (UserPermission obj : objList) {
			// Each Integer result is unboxed and added; for example, results of 1, 1 and 0 give a
			// total of 2.
			affectedRows += delete(obj);
		}
		return affectedRows;
	}

	/**
	 * Deletes {@link UserPermission}(s) from the database.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#delete(String, String[])}.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @return the number of rows affected
	 */
	public Integer delete(String where, String[] params) {
		// A null where clause deletes every row, not none.
		return super.delete(where, params);
	}

	/**
	 * Deletes all {@link UserPermission}(s) from the database.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#delete()}.
	 *
	 * @return the number of rows affected
	 */
	public Integer delete() {
		// Removes every row in the table.
		return super.delete();
	}
}
