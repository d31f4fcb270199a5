/*
 * Defines the table name, column order and the two row converters for online registrations, plus
 * the query and write operations that OnlineRegistrationDAOImpl carries out through BaseDAO.
 * Reading goes from a Cursor through ROW_HANDLER, which fills an OnlineRegistration column by
 * column by position. Writing goes from an OnlineRegistration through ROW_PROVIDER into
 * ContentValues keyed by the column-name constants. Both converters store timestamps as epoch
 * milliseconds and read flags back from integers with 0 as false, so a row written by one reads
 * back through the other. Cursor positions 0 to 18 must follow the order of COLUMNS.
 */
package pl.quaralia.aol.mobile.or;

import android.database.Cursor;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/*
 * ************************************************************
 * DAO Interface for ONLINE_REGISTRATION entity and OnlineRegistration POJO.
 * ************************************************************
 */

public interface OnlineRegistrationDAO {
	/* TABLE NAME */
	public static final java.lang.String TABLE = "'ONLINE_REGISTRATION'";
	/* POJO CLASS */
	public static final Class<OnlineRegistration> POJO_CLASS = OnlineRegistration.class;
	/* COLUMN NAMES */
	public static final java.lang.String ID = "ID";
	public static final java.lang.String ONLINE_REGISTRATION_STATUS_ID = "ONLINE_REGISTRATION_STATUS_ID";
	public static final java.lang.String REGISTRATION_DATE = "REGISTRATION_DATE";
	public static final java.lang.String REQUEST_NUMBER = "REQUEST_NUMBER";
	public static final java.lang.String SPONSOR_NUMBER = "SPONSOR_NUMBER";
	public static final java.lang.String SPONSOR_COUNTRY_OF_ORIGIN_CODE = "SPONSOR_COUNTRY_OF_ORIGIN_CODE";
	public static final java.lang.String SPONSOR_FIRST_NAME = "SPONSOR_FIRST_NAME";
	public static final java.lang.String SPONSOR_MIDDLE_NAME = "SPONSOR_MIDDLE_NAME";
	public static final java.lang.String SPONSOR_LAST_NAME = "SPONSOR_LAST_NAME";
	public static final java.lang.String SPONSOR_DISPLAY_NAME = "SPONSOR_DISPLAY_NAME";
	public static final java.lang.String MAIN_APPLICANT_EMAIL_ADDRESS = "MAIN_APPLICANT_EMAIL_ADDRESS";
	public static final java.lang.String MAIN_APPLICANT_FIRST_NAME = "MAIN_APPLICANT_FIRST_NAME";
	public static final java.lang.String MAIN_APPLICANT_MIDDLE_NAME = "MAIN_APPLICANT_MIDDLE_NAME";
	public static final java.lang.String MAIN_APPLICANT_LAST_NAME = "MAIN_APPLICANT_LAST_NAME";
	public static final java.lang.String MAIN_APPLICANT_DISPLAY_NAME = "MAIN_APPLICANT_DISPLAY_NAME";
	public static final java.lang.String REGISTERED_IBO_NUMBER = "REGISTERED_IBO_NUMBER";
	public static final java.lang.String STATUS_UPDATE_TIMESTAMP = "STATUS_UPDATE_TIMESTAMP";
	public static final java.lang.String IS_ARCHIVED = "IS_ARCHIVED";
	public static final java.lang.String IS_SELF_REGISTRATION = "IS_SELF_REGISTRATION";
	/* COLUMNS */
	public static final java.lang.String[] COLUMNS = new java.lang.String[] {"ID", "ONLINE_REGISTRATION_STATUS_ID", "REGISTRATION_DATE", "REQUEST_NUMBER", "SPONSOR_NUMBER", "SPONSOR_COUNTRY_OF_ORIGIN_CODE", "SPONSOR_FIRST_NAME", "SPONSOR_MIDDLE_NAME", "SPONSOR_LAST_NAME", "SPONSOR_DISPLAY_NAME", "MAIN_APPLICANT_EMAIL_ADDRESS", "MAIN_APPLICANT_FIRST_NAME", "MAIN_APPLICANT_MIDDLE_NAME", "MAIN_APPLICANT_LAST_NAME", "MAIN_APPLICANT_DISPLAY_NAME", "REGISTERED_IBO_NUMBER", "STATUS_UPDATE_TIMESTAMP", "IS_ARCHIVED", "IS_SELF_REGISTRATION"};
	
	/* ROW PROVIDER AND HANDLER */
	public static final class OnlineRegistrationRowHandler implements RowHandler<OnlineRegistration>{
		/**
		 * Each of the 19 columns is checked with isNull before it is read, so a NULL column
		 * becomes a null field rather than a primitive default such as 0.
		 */
		public OnlineRegistration getObject(Cursor cursor) {
			OnlineRegistration object = new OnlineRegistration();
			if (cursor.isNull(0)) {
				object.setId(null);
			} else {
				object.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				object.setOnlineRegistrationStatusId(null);
			} else {
				object.setOnlineRegistrationStatusId(cursor.getInt(1));
			}
			if (cursor.isNull(2)) {
				object.setRegistrationDate(null);
			} else {
				// REGISTRATION_DATE holds epoch milliseconds, the same long that ROW_PROVIDER
				// writes with getTime(). For example, a stored 1500 becomes a Timestamp 1.5
				// seconds after the epoch.
				object.setRegistrationDate(new java.sql.Timestamp(cursor.getLong(2)));
			}
			if (cursor.isNull(3)) {
				object.setRequestNumber(null);
			} else {
				// REQUEST_NUMBER is read with getInt, while SPONSOR_NUMBER below uses getLong, to
				// match the Integer and Long setter types. A stored value beyond the int range
				// does not fit this field.
				object.setRequestNumber(cursor.getInt(3));
			}
			if (cursor.isNull(4)) {
				object.setSponsorNumber(null);
			} else {
				object.setSponsorNumber(cursor.getLong(4));
			}
			if (cursor.isNull(5)) {
				object.setSponsorCountryOfOriginCode(null);
			} else {
				object.setSponsorCountryOfOriginCode(cursor.getString(5));
			}
			if (cursor.isNull(6)) {
				object.setSponsorFirstName(null);
			} else {
				object.setSponsorFirstName(cursor.getString(6));
			}
			if (cursor.isNull(7)) {
				object.setSponsorMiddleName(null);
			} else {
				object.setSponsorMiddleName(cursor.getString(7));
			}
			if (cursor.isNull(8)) {
				object.setSponsorLastName(null);
			} else {
				object.setSponsorLastName(cursor.getString(8));
			}
			if (cursor.isNull(9)) {
				object.setSponsorDisplayName(null);
			} else {
				object.setSponsorDisplayName(cursor.getString(9));
			}
			if (cursor.isNull(10)) {
				object.setMainApplicantEmailAddress(null);
			} else {
				object.setMainApplicantEmailAddress(cursor.getString(10));
			}
			if (cursor.isNull(11)) {
				object.setMainApplicantFirstName(null);
			} else {
				object.setMainApplicantFirstName(cursor.getString(11));
			}
			if (cursor.isNull(12)) {
				object.setMainApplicantMiddleName(null);
			} else {
				object.setMainApplicantMiddleName(cursor.getString(12));
			}
			if (cursor.isNull(13)) {
				object.setMainApplicantLastName(null);
			} else {
				object.setMainApplicantLastName(cursor.getString(13));
			}
			if (cursor.isNull(14)) {
				object.setMainApplicantDisplayName(null);
			} else {
				object.setMainApplicantDisplayName(cursor.getString(14));
			}
			if (cursor.isNull(15)) {
				object.setRegisteredIboNumber(null);
			} else {
				// Read as long, like SPONSOR_NUMBER, to match the Long setter.
				object.setRegisteredIboNumber(cursor.getLong(15));
			}
			if (cursor.isNull(16)) {
				object.setStatusUpdateTimestamp(null);
			} else {
				object.setStatusUpdateTimestamp(new java.sql.Timestamp(cursor.getLong(16)));
			}
			if (cursor.isNull(17)) {
				object.setIsArchived(null);
			} else {
				// Any nonzero integer counts as true, so 1 and 2 both give TRUE and only 0 gives
				// FALSE.
				object.setIsArchived(cursor.getInt(17) == 0 ? java.lang.Boolean.FALSE : java.lang.Boolean.TRUE);
			}
			if (cursor.isNull(18)) {
				object.setIsSelfRegistration(null);
			} else {
				// Uses the same zero-is-false rule as IS_ARCHIVED.
				object.setIsSelfRegistration(cursor.getInt(18) == 0 ? java.lang.Boolean.FALSE : java.lang.Boolean.TRUE);
			}
			return object;
		}
	}
	
	/**
	 * The handler holds no fields, so this single shared instance serves every query;
	 * OnlineRegistrationDAOImpl.getRowHandler returns it.
	 */
	public static final OnlineRegistrationRowHandler ROW_HANDLER = new OnlineRegistrationRowHandler();
	public static final class OnlineRegistrationRowProvider implements RowProvider<OnlineRegistration>{
		/**
		 * Builds the values for both insert and update. Every column is put, including ID and any
		 * null fields, so an update through OnlineRegistrationDAOImpl writes all 19 columns, and a
		 * null field clears its column instead of leaving it unchanged.
		 */
		public android.content.ContentValues getRow(OnlineRegistration object){
			android.content.ContentValues values = new android.content.ContentValues();
			java.lang.Integer id = object.getId();
			// Numeric fields are put as their decimal text, so an id of 42 becomes "42". A null
			// field is put as an explicit null, so the key is still present.
			values.put(ID, id == null ? null : id.toString());
			java.lang.Integer onlineRegistrationStatusId = object.getOnlineRegistrationStatusId();
			values.put(ONLINE_REGISTRATION_STATUS_ID, onlineRegistrationStatusId == null ? null : onlineRegistrationStatusId.toString());
			java.sql.Timestamp registrationDate = object.getRegistrationDate();
			// Timestamps are put as the long from getTime(), the millisecond count that
			// ROW_HANDLER turns back into a Timestamp. Any nanoseconds below a millisecond are
			// lost on the way.
			values.put(REGISTRATION_DATE, registrationDate == null ? null : registrationDate.getTime());
			java.lang.Integer requestNumber = object.getRequestNumber();
			values.put(REQUEST_NUMBER, requestNumber == null ? null : requestNumber.toString());
			java.lang.Long sponsorNumber = object.getSponsorNumber();
			values.put(SPONSOR_NUMBER, sponsorNumber == null ? null : sponsorNumber.toString());
			java.lang.String sponsorCountryOfOriginCode = object.getSponsorCountryOfOriginCode();
			values.put(SPONSOR_COUNTRY_OF_ORIGIN_CODE, sponsorCountryOfOriginCode == null ? null : sponsorCountryOfOriginCode.toString());
			java.lang.String sponsorFirstName = object.getSponsorFirstName();
			values.put(SPONSOR_FIRST_NAME, sponsorFirstName == null ? null : sponsorFirstName.toString());
			java.lang.String sponsorMiddleName = object.getSponsorMiddleName();
			values.put(SPONSOR_MIDDLE_NAME, sponsorMiddleName == null ? null : sponsorMiddleName.toString());
			java.lang.String sponsorLastName = object.getSponsorLastName();
			values.put(SPONSOR_LAST_NAME, sponsorLastName == null ? null : sponsorLastName.toString());
			java.lang.String sponsorDisplayName = object.getSponsorDisplayName();
			values.put(SPONSOR_DISPLAY_NAME, sponsorDisplayName == null ? null : sponsorDisplayName.toString());
			java.lang.String mainApplicantEmailAddress = object.getMainApplicantEmailAddress();
			values.put(MAIN_APPLICANT_EMAIL_ADDRESS, mainApplicantEmailAddress == null ? null : mainApplicantEmailAddress.toString());
			java.lang.String mainApplicantFirstName = object.getMainApplicantFirstName();
			values.put(MAIN_APPLICANT_FIRST_NAME, mainApplicantFirstName == null ? null : mainApplicantFirstName.toString());
			java.lang.String mainApplicantMiddleName = object.getMainApplicantMiddleName();
			values.put(MAIN_APPLICANT_MIDDLE_NAME, mainApplicantMiddleName == null ? null : mainApplicantMiddleName.toString());
			java.lang.String mainApplicantLastName = object.getMainApplicantLastName();
			values.put(MAIN_APPLICANT_LAST_NAME, mainApplicantLastName == null ? null : mainApplicantLastName.toString());
			java.lang.String mainApplicantDisplayName = object.getMainApplicantDisplayName();
			values.put(MAIN_APPLICANT_DISPLAY_NAME, mainApplicantDisplayName == null ? null : mainApplicantDisplayName.toString());
			java.lang.Long registeredIboNumber = object.getRegisteredIboNumber();
			values.put(REGISTERED_IBO_NUMBER, registeredIboNumber == null ? null : registeredIboNumber.toString());
			java.sql.Timestamp statusUpdateTimestamp = object.getStatusUpdateTimestamp();
			values.put(STATUS_UPDATE_TIMESTAMP, statusUpdateTimestamp == null ? null : statusUpdateTimestamp.getTime());
			java.lang.Boolean isArchived = object.getIsArchived();
			// Booleans are put as Boolean objects, unlike the text used for numbers. A null flag
			// stays null and reads back as null through ROW_HANDLER.
			values.put(IS_ARCHIVED, isArchived);
			java.lang.Boolean isSelfRegistration = object.getIsSelfRegistration();
			values.put(IS_SELF_REGISTRATION, isSelfRegistration);
			return values;
		}
	}
	
	/**
	 * Shared instance with no fields, returned by OnlineRegistrationDAOImpl.getRowProvider.
	 */
	public static final OnlineRegistrationRowProvider ROW_PROVIDER = new OnlineRegistrationRowProvider();
	
	/**
	 * Implemented as a lookup on ID = ?. A null id fails with NullPointerException when it is
	 * turned into the bind argument.
	 */
	public OnlineRegistration getByPK(java.lang.Integer id);
	/**
	 * Matches on REQUEST_NUMBER instead of ID, and the implementation hands that clause to
	 * BaseDAO.queryFirst.
	 */
	public OnlineRegistration getByRequestNumber(java.lang.Integer requestNumber);

	/**
	 * Filters on ONLINE_REGISTRATION_STATUS_ID equal to the status object's getId(), so both the
	 * status and its id must be non-null.
	 */
	public java.util.List<OnlineRegistration> getOnlineRegistrationList(
			pl.quaralia.aol.mobile.or.OnlineRegistrationStatus onlineRegistrationStatus);

	/**
	 * Uses the same status filter, with orderBy passed through unchanged to BaseDAO.query.
	 */
	public java.util.List<OnlineRegistration> getOnlineRegistrationList(
			pl.quaralia.aol.mobile.or.OnlineRegistrationStatus onlineRegistrationStatus, String orderBy);

	/**
	 * Resolves the registration that a history entry points at by matching ID to the entry's
	 * getOnlineRegistrationId().
	 */
	public OnlineRegistration getOnlineRegistration(
			pl.quaralia.aol.mobile.or.OnlineRegistrationHistory onlineRegistrationHistory);

	/**
	 * Links back from an OnlineRegistrationError to its parent row through the error's
	 * onlineRegistrationId.
	 */
	public OnlineRegistration getOnlineRegistration(
			pl.quaralia.aol.mobile.or.OnlineRegistrationError onlineRegistrationError);

	/**
	 * Takes a RowHandler from the caller, so the result type V can differ from OnlineRegistration.
	 * OnlineRegistrationDAOImpl does not declare it, so it is inherited from BaseDAO.
	 */
	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

	public java.util.List<OnlineRegistration> getOnlineRegistrationList();
	/**
	 * where and whereArgs go straight to BaseDAO.query, and each ? in where takes the next entry
	 * of whereArgs.
	 */
	public java.util.List<OnlineRegistration> getOnlineRegistrationList(String where,
			String[] whereArgs);
	public java.util.List<OnlineRegistration> getOnlineRegistrationList(String where,
			String[] whereArgs, String orderBy);
	
	/**
	 * Returns Long, while the list insert and every update or delete return Integer. A null
	 * argument is rejected with IllegalArgumentException before BaseDAO is reached.
	 */
	public java.lang.Long insert(OnlineRegistration onlineRegistration);

	public java.lang.Integer insert(
			java.util.List<OnlineRegistration> onlineRegistrationList);

	/**
	 * Matches on the object's own ID, so getId() must be non-null.
	 */
	public java.lang.Integer update(OnlineRegistration onlineRegistration);

	public java.lang.Integer delete(OnlineRegistration onlineRegistration);
	/**
	 * Deletes one element at a time through the single-object delete and returns the sum of the
	 * counts.
	 */
	public java.lang.Integer delete(
			java.util.List<OnlineRegistration> onlineRegistrationList);

	public java.lang.Integer delete(java.lang.String where, String[] whereArgs);
	
	/**
	 * Passes straight to BaseDAO.delete() with no filter.
	 */
	public java.lang.Integer delete();
	
}
