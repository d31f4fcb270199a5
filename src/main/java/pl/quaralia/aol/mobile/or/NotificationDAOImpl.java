/*
 * Implements NotificationDAO over BaseDAO by handing it the table, columns and shared converters,
 * then translating each method into a BaseDAO query, insert, update or delete. Lookups by type
 * filter on NOTIFICATION_TYPE_ID, with the type's id bound as a string parameter. Update and
 * single delete target the row by ID, so the Notification needs a non-null id. Null arguments to
 * insert, update and delete are refused with IllegalArgumentException.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class NotificationDAOImpl extends BaseDAO<Notification> implements NotificationDAO {
	public NotificationDAOImpl(DbManager dbManager) {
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
	protected RowHandler<Notification> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<Notification> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	@Override
	public Notification getByPK(Integer ID) {
		return super.queryFirst("ID = ?", new String[] {ID.toString()});
	}

	@Override
	public List<Notification> getNotificationList(NotificationType notificationType) {
		// For NotificationTypeDICT.NEW_GIFT_COUPON this runs with the where clause
		// "NOTIFICATION_TYPE_ID = ?" and argument {"5"}; the type and its id must be non-null, or
		// toString throws NullPointerException.
		return super.query(NOTIFICATION_TYPE_ID + " = ?", new String[] {notificationType.getId().toString()});
	}
	
	@Override
	public List<Notification> getNotificationList(NotificationType notificationType, String orderBy) {
		return super.query(NOTIFICATION_TYPE_ID + " = ?", new String[] {notificationType.getId().toString()}, orderBy);
	}
	
	@Override
	public List<Notification> getNotificationList() {
		return super.query();
	}

	@Override
	public List<Notification> getNotificationList(String whereClause, String[] whereClauseVariables) {
		return super.query(whereClause, whereClauseVariables);
	}
	
	@Override
	public List<Notification> getNotificationList(String whereClause, String[] whereClauseVariables, String orderBy) {
		return super.query(whereClause, whereClauseVariables, orderBy);
	}

	@Override
	public Long insert(Notification pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("notification is null");
		}
		return super.insert(pojo);
	}

	@Override
	public Integer insert(List<Notification> pojoList) {
		if (pojoList == null) {
			throw new IllegalArgumentException("notificationList is null");
		}
		return super.insert(pojoList);
	}
	
	@Override
	public Integer update(Notification pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("notification is null");
		}
		return super.update(pojo, "ID = ?", new String[] {pojo.getId().toString()});
	}

	@Override
	public Integer delete(Notification pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("notification is null");
		}
		return super.delete("ID = ?", new String[] {pojo.getId().toString()});
	}

	@Override
	public Integer delete(List<Notification> pojoList) {
		if (pojoList == null) {
			throw new IllegalArgumentException("notificationList is null");
		}
		int rowsDeleted = 0;
		for (Notification Notification : pojoList) {
			// One delete runs per element and the counts are summed: an empty list returns 0, and
			// a null element throws IllegalArgumentException after earlier deletes have already
			// run.
			rowsDeleted += delete(Notification).intValue();
		}
		return rowsDeleted;
	}
	
	@Override
	public Integer delete(String whereClause, String[] whereClauseVariables) {
		return super.delete(whereClause, whereClauseVariables);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}
}
