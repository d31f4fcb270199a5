package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
* The class UplineOrderTypeDAOImpl.
* <br>This is the Data Access Object implementation for {@link UplineOrderType}<br>entities.
*/
public class UplineOrderTypeDAOImpl extends BaseDAO<UplineOrderType> implements UplineOrderTypeDAO {

	
	public UplineOrderTypeDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	/**
	 * Gets the table.
	 *
	 * @return the table
	 */
	@Override
	protected String getTable() {
		// The single quotes belong to the returned name string, in the same quoted form
		// UserPermissionDAO uses for its TABLE constant.
		return "'UPLINE_ORDER_TYPE'";
	}

	/**
	 * Gets the columns.
	 *
	 * @return the columns
	 */
	@Override
	protected String[] getColumns() {
		// The shared array is returned without a copy, so a change made by a caller would affect
		// every later query through this DAO.
		return COLUMNS;
	}

	/**
	 * Gets the row handler.
	 *
	 * @return the row handler
	 */
	@Override
	protected RowHandler<UplineOrderType> getRowHandler() {
		return ROW_HANDLER;
	}

	/**
	 * Gets the row provider.
	 *
	 * @return the row provider
	 */
	@Override
	protected RowProvider<UplineOrderType> getRowProvider() {
		return ROW_PROVIDER;
	}

	/**
	* Gets one {@link UplineOrderType} instance by PK.<br>
	* Wrapper for {@link pl.quaralia.or.BaseDAO#queryFirst(String, String[])}.
		*
	* @param id Integer
		* @return {@link UplineOrderType} instance or null
	*/
	public UplineOrderType getByPK(Integer id) {
		// A null id throws NullPointerException here, before any query runs, because every
		// parameter is passed as a string.
		return super.queryFirst("ID = ?", new String[]{id.toString()});
	}

	/**
	* Gets one {@link UplineOrderType} instance by CODE.<br>
	* Wrapper for {@link pl.quaralia.or.BaseDAO#queryFirst(String, String[])}.
		*
	* @param code String
		* @return {@link UplineOrderType} instance or null
	*/
	public UplineOrderType getByCode(String code) {
		// A null code throws NullPointerException; calling toString on a String gives back the
		// same value.
		return super.queryFirst("CODE = ?", new String[]{code.toString()});
	}
	
	/**
	 * Gets one {@link UplineOrderType} instance.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#queryFirst(String, String[])} using the upline order type id of {@code obj}.
	 *
	 * @param obj {@link UplineOrder} instance
	 * @return {@link UplineOrderType} instance or null
	 */
    public UplineOrderType getUplineOrderType(UplineOrder obj) {
        // Looks up by ID, like getByPK. Throws NullPointerException if obj or its upline order
        // type id is null.
        return super.queryFirst("ID = ?", new String[]{obj.getUplineOrderTypeId().toString()});
    }

    /**
     * Gets a list of all {@link UplineOrderType} instances.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#query()}.
	*
	 * @return a list of {@link UplineOrderType} instances
	 */
	public List<UplineOrderType> getUplineOrderTypeList() {
		return super.query();
	}

	/**
	 * Gets a list of {@link UplineOrderType} instances.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#query(String, String[])}.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @return a list of {@link UplineOrderType} instances
	 */
	public List<UplineOrderType> getUplineOrderTypeList(String where, String[] params) {
		return super.query(where, params);
	}

	/**
	 * Gets a list of {@link UplineOrderType} instances.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#query(String, String[], String)}.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @param orderBy how to order the rows, formatted as an "ORDER BY a DESC, b ASC", may be null to specify no ordering
	 * @return a list of {@link UplineOrderType} instances
	 */
	public List<UplineOrderType> getUplineOrderTypeList(String where, String[] params, String orderBy) {
		return super.query(where, params, orderBy);
	}

	/**
	 * Insert a {@link UplineOrderType} instance into DB.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#insert(Object)}.
	 *
	 * @param obj {@link UplineOrderType} instance
	 * @return the row ID of the newly inserted row
	 */
	public Long insert(UplineOrderType obj) {
		// Rejects null with IllegalArgumentException before anything reaches BaseDAO.
		if (obj == null) {
			throw new IllegalArgumentException("uplineOrderType is null");
		}
		return super.insert(obj);
	}

	/**
	 * Insert a collection of {@link UplineOrderType} instances into DB.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#insert(List)}.
	 *
	 * @param objList a list of {@link UplineOrderType} instance
	 * @return the number of values inserted into DB
	 */
	public Integer insert(List<UplineOrderType> objList) {
		// Only the list itself is checked here; its elements go to BaseDAO unchecked.
		if (objList == null) {
			throw new IllegalArgumentException("uplineOrderTypeList is null");
		}
		return super.insert(objList);
	}

	/**
	 * Updates a {@link UplineOrderType} in the database.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#update(Object, String, String[])} using {@code obj} primary key.
		 *
	 * @param obj {@link UplineOrderType} instance to be updated
	 * @return the number of rows affected
	 */
	public Integer update(UplineOrderType obj) {
		if (obj == null) {
			throw new IllegalArgumentException("uplineOrderType is null");
		}
		// The row is matched only by ID, so a null ID throws NullPointerException even after obj
		// passed the null check.
		return super.update(obj, "ID = ?", new String[]{obj.getId().toString()});
	}

	/**
	 * Deletes a {@link UplineOrderType} from the database.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#delete(String, String[])} using {@code obj} primary key.
	 *
	 * @param obj {@link UplineOrderType} instance to be deleted
	 * @return the number of rows affected
	 */
	public Integer delete(UplineOrderType obj) {
		if (obj == null) {
			throw new IllegalArgumentException("uplineOrderType is null");
		}
		// Deletes by ID alone; every other field of obj is ignored.
		return super.delete("ID = ?", new String[]{obj.getId().toString()});
	}

	/**
	 * Deletes a collection of {@link UplineOrderType}s from the database.<br>
	 * Calls {@link #delete(UplineOrderType)} for each element.
	 *
	 * @param objList list of {@link UplineOrderType} instances to be deleted
	 * @return the number of rows affected
	 */
	public Integer delete(List<UplineOrderType> objList) {
		if (objList == null) {
			throw new IllegalArgumentException("uplineOrderTypeList is null");
		}

		// Each element is deleted with its own statement, and an empty list returns 0. If a null
		// element throws midway, rows deleted before it are not restored here.
		int affectedRows = 0;
		for (UplineOrderType obj : objList) {
			// The counts are added up; for example, per-element results of 1, 0 and 1 give a total
			// of 2.
			affectedRows += delete(obj);
		}
		return affectedRows;
	}

	/**
	 * Deletes {@link UplineOrderType}(s) from the database.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#delete(String, String[])}.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @return the number of rows affected
	 */
	public Integer delete(String where, String[] params) {
		// A null where clause deletes every row.
		return super.delete(where, params);
	}

	/**
	 * Deletes all {@link UplineOrderType}(s) from the database.<br>
	 * Wrapper for {@link pl.quaralia.or.BaseDAO#delete()}.
	 *
	 * @return the number of rows affected
	 */
	public Integer delete() {
		// Removes every row in the table.
		return super.delete();
	}
}
