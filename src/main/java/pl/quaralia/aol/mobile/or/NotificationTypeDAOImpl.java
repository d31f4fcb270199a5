/*
 * Implements NotificationTypeDAO on BaseDAO by supplying the table, columns and shared converters,
 * then routing each method to a BaseDAO query, insert, update or delete call. Row-specific update
 * and delete match on ID, so the object needs a non-null id. Null arguments to insert, update and
 * delete are refused with IllegalArgumentException. The link from a Notification to its type goes
 * through the notification's type id, which is looked up against this table's ID column.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class NotificationTypeDAOImpl extends BaseDAO<NotificationType> implements NotificationTypeDAO {
	public NotificationTypeDAOImpl(DbManager dbManager) {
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
	protected RowHandler<NotificationType> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<NotificationType> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	@Override
	public NotificationType getByPK(Integer ID) {
		return super.queryFirst("ID = ?", new String[] {ID.toString()});
	}

	@Override
	public NotificationType getNotificationType(Notification notification) {
		// A notification with type id 2 yields the where clause "ID = ?" with argument {"2"}; here
		// ID is the column constant, since no parameter shares that name. A notification without a
		// type id throws NullPointerException.
		return super.queryFirst(ID + " = ?", new String[] {notification.getNotificationTypeId().toString()});
	}
	
	@Override
	public List<NotificationType> getNotificationTypeList() {
		return super.query();
	}

	@Override
	public List<NotificationType> getNotificationTypeList(String whereClause, String[] whereClauseVariables) {
		return super.query(whereClause, whereClauseVariables);
	}
	
	@Override
	public List<NotificationType> getNotificationTypeList(String whereClause, String[] whereClauseVariables, String orderBy) {
		return super.query(whereClause, whereClauseVariables, orderBy);
	}

	@Override
	public Long insert(NotificationType pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("notificationType is null");
		}
		return super.insert(pojo);
	}

	@Override
	public Integer insert(List<NotificationType> pojoList) {
		if (pojoList == null) {
			throw new IllegalArgumentException("notificationTypeList is null");
		}
		return super.insert(pojoList);
	}
	
	@Override
	public Integer update(NotificationType pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("notificationType is null");
		}
		return super.update(pojo, "ID = ?", new String[] {pojo.getId().toString()});
	}

	@Override
	public Integer delete(NotificationType pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("notificationType is null");
		}
		return super.delete("ID = ?", new String[] {pojo.getId().toString()});
	}

	@Override
	public Integer delete(List<NotificationType> pojoList) {
		if (pojoList == null) {
			throw new IllegalArgumentException("notificationTypeList is null");
		}
		int rowsDeleted = 0;
		for (NotificationType NotificationType : pojoList) {
			// Each element gets its own delete and the counts are added; an empty list gives 0,
			// and a null element throws IllegalArgumentException once earlier deletes have run.
			rowsDeleted += delete(NotificationType).intValue();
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
