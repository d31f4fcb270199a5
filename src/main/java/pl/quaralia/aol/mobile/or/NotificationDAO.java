/*
 * Declares the data-access contract for notification rows together with the converters between a
 * SQLite cursor row and ContentValues. COLUMNS fixes the order of the seven columns, and
 * NotificationRowHandler reads cursor positions 0 to 6 in that order, so the list and the index
 * reads must be edited together. Nullable columns stay null on the object, and timestamps travel
 * as epoch milliseconds. IS_SEEN travels as a Boolean. Besides the generic where-clause methods,
 * the contract offers lookups filtered by a NotificationType.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface NotificationDAO {
	String TABLE = "'NOTIFICATION'";
	
	Class<Notification> POJO_CLASS = Notification.class;
	
	static final String ID = "ID";
	static final String NOTIFICATION_TYPE_ID = "NOTIFICATION_TYPE_ID";
	static final String MESSAGE = "MESSAGE";
	static final String EVENT_COUNT = "EVENT_COUNT";
	static final String EVENT_TIMESTAMP = "EVENT_TIMESTAMP";
	static final String TARGET_IDENTIFIER = "TARGET_IDENTIFIER";
	static final String IS_SEEN = "IS_SEEN";
	
	/**
	 * Position here is the cursor index getObject uses, so IS_SEEN, being last, is read at index
	 * 6.
	 */
	String[] COLUMNS = new String[] {
		ID,
		NOTIFICATION_TYPE_ID,
		MESSAGE,
		EVENT_COUNT,
		EVENT_TIMESTAMP,
		TARGET_IDENTIFIER,
		IS_SEEN
	};
	
	static final NotificationRowHandler ROW_HANDLER = new NotificationRowHandler();
	static final NotificationRowProvider ROW_PROVIDER = new NotificationRowProvider();

	public static class NotificationRowHandler implements RowHandler<Notification> {
		@Override
		public Notification getObject(Cursor cursor) {
			Notification obj = new Notification();
			
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}
			
			if (cursor.isNull(1)) {
				obj.setNotificationTypeId(null);
			} else {
				obj.setNotificationTypeId(cursor.getInt(1));
			}
			
			if (cursor.isNull(2)) {
				obj.setMessage(null);
			} else {
				obj.setMessage(cursor.getString(2));
			}
			
			if (cursor.isNull(3)) {
				obj.setEventCount(null);
			} else {
				obj.setEventCount(cursor.getInt(3));
			}
			
			if (cursor.isNull(4)) {
				obj.setEventTimestamp(null);
			} else {
				// The long is epoch milliseconds, matching getTime() in getRow; for example 1000
				// yields a Timestamp one second after the epoch.
				obj.setEventTimestamp(new java.sql.Timestamp(cursor.getLong(4)));
			}
			
			if (cursor.isNull(5)) {
				obj.setTargetIdentifier(null);
			} else {
				obj.setTargetIdentifier(cursor.getString(5));
			}
			
			// Any nonzero value reads as TRUE, so 0 gives FALSE while 1, or a stray 2, gives TRUE;
			// NULL stays null rather than defaulting to FALSE.
			if (cursor.isNull(6)) {
				obj.setIsSeen(null);
			} else {
				// stored as 0/1
				obj.setIsSeen(cursor.getInt(6) == 0 ? Boolean.FALSE : Boolean.TRUE);
			}
			
			return obj;
		}
	}
	
	public static class NotificationRowProvider implements RowProvider<Notification> {		
		@Override
		public ContentValues getRow(Notification pojo) {
			ContentValues values = new ContentValues();
			
			values.put(ID, pojo.getId() == null ? null : pojo.getId().toString());
			values.put(NOTIFICATION_TYPE_ID, pojo.getNotificationTypeId() == null ? null : pojo.getNotificationTypeId().toString());
			values.put(MESSAGE, pojo.getMessage() == null ? null : pojo.getMessage().toString());
			values.put(EVENT_COUNT, pojo.getEventCount() == null ? null : pojo.getEventCount().toString());
			values.put(EVENT_TIMESTAMP, pojo.getEventTimestamp() == null ? null : pojo.getEventTimestamp().getTime());
			values.put(TARGET_IDENTIFIER, pojo.getTargetIdentifier() == null ? null : pojo.getTargetIdentifier().toString());
			// Unlike the other fields, the Boolean is put directly with no null check, since
			// ContentValues takes a null Boolean as it is.
			values.put(IS_SEEN, pojo.getIsSeen());
			
			return values;
		}
	}
	
	<V> V selectObject(String whereClause, String[] whereClauseVariables, RowHandler<V> rowHandler);
	
	
	Notification getByPK(Integer ID);
	
	List<Notification> getNotificationList(NotificationType notificationType);
	List<Notification> getNotificationList(NotificationType notificationType, String orderBy);

	List<Notification> getNotificationList();
	List<Notification> getNotificationList(String whereClause, String[] whereClauseVariables);
	List<Notification> getNotificationList(String whereClause, String[] whereClauseVariables, String orderBy);
	
    Long insert(Notification pojo);
	Integer insert(List<Notification> pojoList);
	
	Integer update(Notification pojo);
	
	Integer delete(Notification pojo);
	Integer delete(List<Notification> pojoList);
	Integer delete(String whereClause, String[] whereClauseVariables);
	Integer delete();
}
