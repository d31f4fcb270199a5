/*
 * Defines the BusinessCalendar table mapping and the DAO contract for it. The row handler reads
 * the six columns by position into a BusinessCalendar, turning the stored integer flag into a
 * Boolean and the stored long into a Timestamp. The row provider does the reverse mapping into
 * ContentValues for inserts and updates. The two must stay in step with COLUMNS and with each
 * other: a value written by the provider is read back by the handler at the index its column has
 * in that array. Both are stateless shared instances.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface BusinessCalendarDAO {

	public static final String TABLE = "'BUSINESS_CALENDAR'";
	public static final String ID = "ID";
	public static final String GOOGLE_CALENDAR_UID = "GOOGLE_CALENDAR_UID";
	public static final String GOOGLE_CALENDAR_PUBLIC_URL = "GOOGLE_CALENDAR_PUBLIC_URL";
	public static final String NAME = "NAME";
	public static final String IS_SUBSCRIBED = "IS_SUBSCRIBED";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
	public static final Class<BusinessCalendar> POJO_CLASS = BusinessCalendar.class;

	/**
	 * Index order used by the row handler: ID 0, GOOGLE_CALENDAR_UID 1, GOOGLE_CALENDAR_PUBLIC_URL
	 * 2, NAME 3, IS_SUBSCRIBED 4, UPDATE_TIMESTAMP 5.
	 */
	public static final String[] COLUMNS = new String[] { ID, GOOGLE_CALENDAR_UID, GOOGLE_CALENDAR_PUBLIC_URL, NAME, IS_SUBSCRIBED, UPDATE_TIMESTAMP };

	public static final BusinessCalendarRowHandler ROW_HANDLER = new BusinessCalendarRowHandler();

	public static class BusinessCalendarRowHandler implements RowHandler<BusinessCalendar> {

		@Override
		public BusinessCalendar getObject(Cursor cursor) {
			BusinessCalendar obj = new BusinessCalendar();
			// Each column is null-checked first so SQL NULL maps to a null field rather than 0 or
			// false.
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				obj.setGoogleCalendarUid(null);
			} else {
				obj.setGoogleCalendarUid(cursor.getString(1));
			}
			if (cursor.isNull(2)) {
				obj.setGoogleCalendarPublicUrl(null);
			} else {
				obj.setGoogleCalendarPublicUrl(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				obj.setName(null);
			} else {
				obj.setName(cursor.getString(3));
			}
			if (cursor.isNull(4)) {
				obj.setIsSubscribed(null);
			} else {
				// Any non-zero value counts as true, e.g. 1 or 2 both give TRUE; only 0 gives
				// FALSE.
				obj.setIsSubscribed(cursor.getInt(4) == 0 ? Boolean.FALSE : Boolean.TRUE);
			}
			if (cursor.isNull(5)) {
				obj.setUpdateTimestamp(null);
			} else {
				// The column holds milliseconds since the epoch, as written by the row provider,
				// e.g. 1500 becomes a Timestamp 1.5 seconds after the epoch.
				obj.setUpdateTimestamp(new Timestamp(cursor.getLong(5)));
			}
			return obj;
		}

	}

	public static final BusinessCalendarRowProvider ROW_PROVIDER = new BusinessCalendarRowProvider();

	public static class BusinessCalendarRowProvider implements RowProvider<BusinessCalendar> {

		@Override
		public ContentValues getRow(BusinessCalendar businessCalendar) {
			ContentValues row = new ContentValues();
			Integer id = businessCalendar.getId();
			row.put(ID, id == null ? null : id.toString());
			String googleCalendarUid = businessCalendar.getGoogleCalendarUid();
			row.put(GOOGLE_CALENDAR_UID, googleCalendarUid == null ? null : googleCalendarUid.toString());
			String googleCalendarPublicUrl = businessCalendar.getGoogleCalendarPublicUrl();
			row.put(GOOGLE_CALENDAR_PUBLIC_URL, googleCalendarPublicUrl == null ? null : googleCalendarPublicUrl.toString());
			String name = businessCalendar.getName();
			row.put(NAME, name == null ? null : name.toString());
			Boolean isSubscribed = businessCalendar.getIsSubscribed();
			row.put(IS_SUBSCRIBED, isSubscribed == null ? null : isSubscribed);
			Timestamp updateTimestamp = businessCalendar.getUpdateTimestamp();
			// Stored as getTime() milliseconds, so any sub-millisecond nanoseconds of the
			// Timestamp are not kept in the row.
			row.put(UPDATE_TIMESTAMP, updateTimestamp == null ? null : updateTimestamp.getTime());
			return row;
		}

	}

	public BusinessCalendar getByPK(Integer id);

	public BusinessCalendar getByGoogleCalendarUid(String googleCalendarUid);

	public List<BusinessCalendar> getBusinessCalendarList();

	public List<BusinessCalendar> getBusinessCalendarList(String where, String[] whereArgs);

	public List<BusinessCalendar> getBusinessCalendarList(String where, String[] whereArgs, String orderBy);

	public <V> V selectObject(String sql, String[] sqlArgs, RowHandler<V> rowHandler);

	public Long insert(BusinessCalendar businessCalendar);

	public Integer insert(List<BusinessCalendar> businessCalendar);

	public Integer update(BusinessCalendar businessCalendar);

	public Integer delete(BusinessCalendar businessCalendar);

	public Integer delete(List<BusinessCalendar> businessCalendar);

	public Integer delete(String where, String[] whereArgs);

	public Integer delete();

}
