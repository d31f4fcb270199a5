/*
 * Declares the data-access contract for notification type rows, a three-column table of id, code
 * and name, along with the converters between a cursor row and ContentValues.
 * NotificationTypeRowHandler reads positions 0 to 2 in COLUMNS order, and
 * NotificationTypeRowProvider puts every column by name. Besides the generic where-clause methods,
 * the contract resolves the type that a given Notification refers to.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface NotificationTypeDAO {
	String TABLE = "'NOTIFICATION_TYPE'";
	
	Class<NotificationType> POJO_CLASS = NotificationType.class;
	
	static final String ID = "ID";
	static final String CODE = "CODE";
	static final String NAME = "NAME";
	
	/**
	 * Order here is the index order read by getObject: CODE at index 1, NAME at index 2.
	 */
	String[] COLUMNS = new String[] {
		ID,
		CODE,
		NAME
	};
	
	static final NotificationTypeRowHandler ROW_HANDLER = new NotificationTypeRowHandler();
	static final NotificationTypeRowProvider ROW_PROVIDER = new NotificationTypeRowProvider();

	public static class NotificationTypeRowHandler implements RowHandler<NotificationType> {
		@Override
		public NotificationType getObject(Cursor cursor) {
			NotificationType obj = new NotificationType();
			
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
				obj.setName(null);
			} else {
				obj.setName(cursor.getString(2));
			}
			
			return obj;
		}
	}
	
	public static class NotificationTypeRowProvider implements RowProvider<NotificationType> {		
		@Override
		public ContentValues getRow(NotificationType pojo) {
			ContentValues values = new ContentValues();
			
			// Null fields are still put, so writing a type with no name stores NULL in NAME; the
			// id is put as its decimal string, for example 3 becomes "3".
			values.put(ID, pojo.getId() == null ? null : pojo.getId().toString());
			values.put(CODE, pojo.getCode() == null ? null : pojo.getCode().toString());
			values.put(NAME, pojo.getName() == null ? null : pojo.getName().toString());
			
			return values;
		}
	}
	
	<V> V selectObject(String whereClause, String[] whereClauseVariables, RowHandler<V> rowHandler);
	
	
	NotificationType getByPK(Integer ID);
	
	/**
	 * Resolves the type whose ID equals the notification's notification type id.
	 */
	NotificationType getNotificationType(Notification notification);
	
	List<NotificationType> getNotificationTypeList();
	List<NotificationType> getNotificationTypeList(String whereClause, String[] whereClauseVariables);
	List<NotificationType> getNotificationTypeList(String whereClause, String[] whereClauseVariables, String orderBy);
	
    Long insert(NotificationType pojo);
	Integer insert(List<NotificationType> pojoList);
	
	Integer update(NotificationType pojo);
	
	Integer delete(NotificationType pojo);
	Integer delete(List<NotificationType> pojoList);
	Integer delete(String whereClause, String[] whereClauseVariables);
	Integer delete();
}
