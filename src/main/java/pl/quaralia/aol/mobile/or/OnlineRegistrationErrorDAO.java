/*
 * Defines the table, column order and row converters for registration error rows, plus the
 * operations that a DAO implementation provides over them. ROW_HANDLER reads a Cursor by position
 * into an OnlineRegistrationError. ROW_PROVIDER writes one into ContentValues keyed by the column
 * constants, so cursor positions 0 to 3 must follow COLUMNS. The ONLINE_REGISTRATION_ID column
 * carries the link that OnlineRegistrationDAOImpl.getOnlineRegistration follows back to the parent
 * row.
 */
package pl.quaralia.aol.mobile.or;

import android.database.Cursor;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/*
 * ************************************************************
 * DAO Interface for ONLINE_REGISTRATION_ERROR entity and OnlineRegistrationError POJO.
 * ************************************************************
 */

public interface OnlineRegistrationErrorDAO {
	/* TABLE NAME */
	public static final java.lang.String TABLE = "'ONLINE_REGISTRATION_ERROR'";
	/* POJO CLASS */
	public static final Class<OnlineRegistrationError> POJO_CLASS = OnlineRegistrationError.class;
	/* COLUMN NAMES */
	public static final java.lang.String ID = "ID";
	public static final java.lang.String ONLINE_REGISTRATION_ID = "ONLINE_REGISTRATION_ID";
	public static final java.lang.String AS400_CODE = "AS400_CODE";
	public static final java.lang.String INFO = "INFO";
	/* COLUMNS */
	public static final java.lang.String[] COLUMNS = new java.lang.String[] {"ID", "ONLINE_REGISTRATION_ID", "AS400_CODE", "INFO"};
	
	/* ROW PROVIDER AND HANDLER */
	public static final class OnlineRegistrationErrorRowHandler implements RowHandler<OnlineRegistrationError>{
		/**
		 * Checks isNull for each column, so a NULL becomes a null field instead of a primitive
		 * default. Index 1 is ONLINE_REGISTRATION_ID, which holds the parent registration's ID.
		 */
		public OnlineRegistrationError getObject(Cursor cursor) {
			OnlineRegistrationError object = new OnlineRegistrationError();
			if (cursor.isNull(0)) {
				object.setId(null);
			} else {
				object.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				object.setOnlineRegistrationId(null);
			} else {
				object.setOnlineRegistrationId(cursor.getInt(1));
			}
			if (cursor.isNull(2)) {
				object.setAs400Code(null);
			} else {
				object.setAs400Code(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				object.setInfo(null);
			} else {
				object.setInfo(cursor.getString(3));
			}
			return object;
		}
	}
	
	/**
	 * The handler holds no fields, so one shared instance serves every query.
	 */
	public static final OnlineRegistrationErrorRowHandler ROW_HANDLER = new OnlineRegistrationErrorRowHandler();
	public static final class OnlineRegistrationErrorRowProvider implements RowProvider<OnlineRegistrationError>{
		/**
		 * Every column is put, including null ones as explicit nulls, so an update clears any
		 * field that is set to null. Integers are put as decimal text, so 12 becomes "12".
		 */
		public android.content.ContentValues getRow(OnlineRegistrationError object){
			android.content.ContentValues values = new android.content.ContentValues();
			java.lang.Integer id = object.getId();
			values.put(ID, id == null ? null : id.toString());
			java.lang.Integer onlineRegistrationId = object.getOnlineRegistrationId();
			values.put(ONLINE_REGISTRATION_ID, onlineRegistrationId == null ? null : onlineRegistrationId.toString());
			java.lang.String as400Code = object.getAs400Code();
			values.put(AS400_CODE, as400Code == null ? null : as400Code.toString());
			java.lang.String info = object.getInfo();
			values.put(INFO, info == null ? null : info.toString());
			return values;
		}
	}
	
	public static final OnlineRegistrationErrorRowProvider ROW_PROVIDER = new OnlineRegistrationErrorRowProvider();

	/**
	 * Keyed on the ID column, like OnlineRegistrationDAO.getByPK.
	 */
	public OnlineRegistrationError getByPK(java.lang.Integer id);

	/**
	 * Takes the parent OnlineRegistration. This is the counterpart of
	 * OnlineRegistrationDAO.getOnlineRegistration(OnlineRegistrationError), which goes from an
	 * error back to its registration by ID. The overload below adds an orderBy string.
	 */
	public java.util.List<OnlineRegistrationError> getOnlineRegistrationErrorList(
			pl.quaralia.aol.mobile.or.OnlineRegistration onlineRegistration);

	public java.util.List<OnlineRegistrationError> getOnlineRegistrationErrorList(
			pl.quaralia.aol.mobile.or.OnlineRegistration onlineRegistration, String orderBy);

	/**
	 * Generic over the caller's RowHandler, so a query here can map rows to a type other than
	 * OnlineRegistrationError.
	 */
	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

	public java.util.List<OnlineRegistrationError> getOnlineRegistrationErrorList();
	public java.util.List<OnlineRegistrationError> getOnlineRegistrationErrorList(String where,
			String[] whereArgs);
	public java.util.List<OnlineRegistrationError> getOnlineRegistrationErrorList(String where,
			String[] whereArgs, String orderBy);
	
	/**
	 * The single insert returns Long and the list insert returns Integer, the same split as in
	 * OnlineRegistrationDAO.
	 */
	public java.lang.Long insert(OnlineRegistrationError onlineRegistrationError);

	public java.lang.Integer insert(
			java.util.List<OnlineRegistrationError> onlineRegistrationErrorList);

	public java.lang.Integer update(OnlineRegistrationError onlineRegistrationError);

	public java.lang.Integer delete(OnlineRegistrationError onlineRegistrationError);
	public java.lang.Integer delete(
			java.util.List<OnlineRegistrationError> onlineRegistrationErrorList);

	/**
	 * where uses ? placeholders that are filled in order from whereArgs; delete() below has no
	 * filter at all.
	 */
	public java.lang.Integer delete(java.lang.String where, String[] whereArgs);
	
	public java.lang.Integer delete();
	
}
