package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
* The interface UserPermissionDAO.
* <br>This is a Data Access Object interface for {@link UserPermission}<br>entities.
*/
public interface UserPermissionDAO {

	/**
	 * These names serve both as the COLUMNS entries and as the ContentValues keys in the row
	 * provider, so both change together.
	 */
	public static final String ID = "ID";
	public static final String CODE = "CODE";
	public static final String INTERNAL_NAME = "INTERNAL_NAME";

	/**
	 * The quotes are part of the constant; the implementation passes it unchanged as the table
	 * name.
	 */
	public static final String TABLE = "'USER_PERMISSION'";

	public static final Class<UserPermission> POJO_CLASS = UserPermission.class;

	/**
	 * This order fixes the cursor indexes the row handler reads: ID is 0, CODE is 1 and
	 * INTERNAL_NAME is 2. Reordering the entries without changing the handler puts values into the
	 * wrong fields.
	 */
	public static final String[] COLUMNS = {
		ID,
		CODE,
		INTERNAL_NAME,
	};

	/**
	 * One shared handler and one shared provider serve every query; they keep no state, so sharing
	 * them is sound.
	 */
	public static final UserPermissionRowHandler ROW_HANDLER = new UserPermissionRowHandler();

	public static final UserPermissionRowProvider ROW_PROVIDER = new UserPermissionRowProvider();

	/**
	 * Reads the columns by position, not by name, so it depends on the order in COLUMNS.
	 */
	public static class UserPermissionRowHandler implements RowHandler<UserPermission> {

		/**
		 * Process a cursor row converting it into a {@link UserPermission} instance.
		 *
		 * @param cursor the cursor with row to get
		 * @return {@link UserPermission} instance
		 */
		@Override
		public UserPermission getObject(Cursor cursor) {
			final UserPermission obj = new UserPermission();
			// getInt cannot express SQL NULL, so the isNull check keeps a missing ID as null
			// rather than a number.
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				obj.setCode(null);
			} else {
				obj.setCode(cursor.getString(1));
			}
			if (cursor.isNull(2)) {
				obj.setInternalName(null);
			} else {
				obj.setInternalName(cursor.getString(2));
			}

			return obj;
		}

	}

	/**
	 * Writes every column, including ID, on each insert or update.
	 */
	public static class UserPermissionRowProvider implements RowProvider<UserPermission> {

		/**
		 * Converts a {@link UserPermission} instance into ContentValues.
		 *
		 * @param obj {@link UserPermission} instance
		 * @return ContentValues representing the row
		 */
		@Override
		public ContentValues getRow(UserPermission obj) {
			ContentValues values = new ContentValues();

			final Integer id = obj.getId();
			// The ID is stored as its decimal text, for example 42 becomes "42". A null ID is put
			// as null, so the column is written as NULL.
			values.put(ID, id == null ? null: id.toString());
			final String code = obj.getCode();
			// toString on a String returns the same value, so CODE is stored unchanged.
			values.put(CODE, code == null ? null: code.toString());
			final String internalName = obj.getInternalName();
			values.put(INTERNAL_NAME, internalName == null ? null: internalName.toString());
			return values;
		}

	}

    /**
     * Gets a list of all {@link UserPermission} instances.
	*
	 * @return a list of {@link UserPermission} objects
	 */
	public List<UserPermission> getUserPermissionList();

	/**
	 * Gets a list of {@link UserPermission} instances.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @return a list of {@link UserPermission} objects
	 */
	public List<UserPermission> getUserPermissionList(String where, String[] params);

	/**
	 * Gets a list of {@link UserPermission} instances.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @param orderBy how to order the rows, formatted as an "ORDER BY a DESC, b ASC", may be null to specify no ordering
	 * @return a list of {@link UserPermission} objects
	 */
	public List<UserPermission> getUserPermissionList(String where, String[] params, String orderBy);

	/**
	 * Insert a {@link UserPermission} instance into DB.
	 *
	 * @param obj {@link UserPermission} object
	 * @return the row ID of the newly inserted row
	 */
	public Long insert(UserPermission obj);

	/**
	 * Insert a collection of {@link UserPermission} into DB.
	 *
	 * @param objList a list of {@link UserPermission} object
	 * @return the number of values inserted into DB
	 */
	public Integer insert(List<UserPermission> objList);

	/**
	 * Updates a {@link UserPermission} in the database using {@code obj} primary key.
		 *
	 * @param obj {@link UserPermission} object to be updated
	 * @return the number of rows affected
	 */
	public Integer update(UserPermission obj);

	/**
	 * Deletes a {@link UserPermission} from the database using {@code obj} primary key.
	 *
	 * @param obj {@link UserPermission} object to be deleted
	 * @return the number of rows affected
	 */
	public Integer delete(UserPermission obj);

	/**
	 * Deletes a collection of {@link UserPermission}s from the database.
	 *
	 * @param objList list of {@link UserPermission} objects to be deleted
	 * @return the number of rows affected
	 */
	public Integer delete(List<UserPermission> objList);

	/**
	 * Deletes {@link UserPermission}(s) from the database.
	 *
	 	* @param where the WHERE clause, formatted as an SQL "WHERE a = ? AND b = ?", may be null to select all rows
	 * @param params list of values to replace '?' in the WHERE clause, in the order in which they appear
	 * @return the number of rows affected
	 */
	public Integer delete(String where, String[] params);

	/**
	 * Deletes all {@link UserPermission}(s) from the database.
	 *
	 * @return the number of rows affected
	 */
	public Integer delete();

    /**
     * Gets one {@link UserPermission} instances by PK.
	*
	 * @param id Integer
     * @return {@link UserPermission} instance or null
     */
	public UserPermission getByPK(Integer id);

    /**
     * Gets one {@link UserPermission} instances by Alternative Key (CODE).
	*
	 * @param code String value of CODE
     * @return {@link UserPermission} instance or null
     */
	public UserPermission getByCode(String code);

    /**
     * Gets one {@link UserPermission} instances by Alternative Key (INTERNAL_NAME).
	*
	 * @param internalName String value of INTERNAL_NAME
     * @return {@link UserPermission} instance or null
     */
	public UserPermission getByInternalName(String internalName);

    /**
     * Gets one {@link UserPermission} instances using the user permission id of {@code obj}.
	*
	 * @param obj {@link AssignedUserPermission} object
     * @return {@link UserPermission} instance or null
     */
    public UserPermission getUserPermission(AssignedUserPermission obj);
	
	/**
	 * Gets first object from query result.
	 *
	 * @param where String value of WHERE clause
	 * @param params String[] values of params
	 * @param handler RowHandler to be used to hydrate objects
	 * @param <V> type of the returned object
	 * @return the first object in query result
	 */
	public <V> V selectObject(String where, String[] params, RowHandler<V> handler);
}
