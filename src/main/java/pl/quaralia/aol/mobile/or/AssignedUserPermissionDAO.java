/*
 * Describes how AssignedUserPermission values are stored in a one-column table and what operations
 * a DAO for them offers. The row handler turns a cursor row into a value by reading column 0, and
 * the row provider turns a value back into ContentValues for writing. Both are shared static
 * instances without state, so one of each serves every caller. Lookups come in overloads by key,
 * by UserPermission, or by a raw where clause with bound arguments, each with or without an
 * ordering.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface AssignedUserPermissionDAO {

	/**
	 * The single quotes are part of the string, so the name reaches SQL already quoted.
	 */
	public static final String TABLE = "'ASSIGNED_USER_PERMISSION'";
	public static final String USER_PERMISSION_ID = "USER_PERMISSION_ID";
	public static final Class<AssignedUserPermission> POJO_CLASS = AssignedUserPermission.class;

	/**
	 * Order here fixes cursor indexes: the row handler reads USER_PERMISSION_ID at index 0.
	 */
	public static final String[] COLUMNS = new String[] { USER_PERMISSION_ID };

	public static final AssignedUserPermissionRowHandler ROW_HANDLER = new AssignedUserPermissionRowHandler();

	public static class AssignedUserPermissionRowHandler implements RowHandler<AssignedUserPermission> {

		@Override
		public AssignedUserPermission getObject(Cursor cursor) {
			AssignedUserPermission obj = new AssignedUserPermission();
			// Checked first so a NULL column becomes a null id instead of a number.
			if (cursor.isNull(0)) {
				obj.setUserPermissionId(null);
			} else {
				obj.setUserPermissionId(cursor.getInt(0));
			}
			return obj;
		}

	}

	public static final AssignedUserPermissionRowProvider ROW_PROVIDER = new AssignedUserPermissionRowProvider();

	public static class AssignedUserPermissionRowProvider implements RowProvider<AssignedUserPermission> {

		@Override
		public ContentValues getRow(AssignedUserPermission assignedUserPermission) {
			ContentValues row = new ContentValues();
			Integer userPermissionId = assignedUserPermission.getUserPermissionId();
			// The id is written as its decimal text, e.g. 12 becomes "12"; a null id stays null.
			row.put(USER_PERMISSION_ID, userPermissionId == null ? null : userPermissionId.toString());
			return row;
		}

	}

	public AssignedUserPermission getByPK(Integer userPermissionId);

	public List<AssignedUserPermission> getAssignedUserPermissionList(UserPermission userPermission);

	public List<AssignedUserPermission> getAssignedUserPermissionList(UserPermission userPermission, String orderBy);

	public List<AssignedUserPermission> getAssignedUserPermissionList();

	public List<AssignedUserPermission> getAssignedUserPermissionList(String where, String[] whereArgs);

	public List<AssignedUserPermission> getAssignedUserPermissionList(String where, String[] whereArgs, String orderBy);

	public <V> V selectObject(String sql, String[] sqlArgs, RowHandler<V> rowHandler);

	public Long insert(AssignedUserPermission assignedUserPermission);

	public Integer insert(List<AssignedUserPermission> assignedUserPermission);

	public Integer update(AssignedUserPermission assignedUserPermission);

	public Integer delete(AssignedUserPermission assignedUserPermission);

	public Integer delete(List<AssignedUserPermission> assignedUserPermission);

	public Integer delete(String where, String[] whereArgs);

	public Integer delete();

}
