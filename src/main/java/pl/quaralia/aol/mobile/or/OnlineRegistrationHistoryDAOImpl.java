/*
 * Implements OnlineRegistrationHistoryDAO on top of BaseDAO, supplying the table, column order and
 * both row mappers from the interface's constants so BaseDAO can build SQL and convert rows. Each
 * finder builds a clause of the form column + " = ?" and passes the related record's id as the
 * single argument; an optional orderBy is handed straight through. Writes check for a null
 * argument first; update and delete then match the row by ID, and the list delete sums single
 * deletes. selectObject is not declared here and comes from BaseDAO.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OnlineRegistrationHistoryDAOImpl extends BaseDAO<OnlineRegistrationHistory> implements OnlineRegistrationHistoryDAO {

    public OnlineRegistrationHistoryDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    @Override
    protected String getTable() {
        // Returns the quoted name from the interface, "'ONLINE_REGISTRATION_HISTORY'".
        return TABLE;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<OnlineRegistrationHistory> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<OnlineRegistrationHistory> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public OnlineRegistrationHistory getByPK(Integer id) {
        // Builds "ID = ?" from the constant; a null id throws NullPointerException at toString
        // before any query runs.
        return super.queryFirst(ID + " = ?", new String[] { id.toString() });
    }

    /**
     * Get list of onlineRegistrationHistoryList (from table ONLINE_REGISTRATION_HISTORY) by column ONLINE_REGISTRATION_ID.
     */
    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(OnlineRegistration onlineRegistration) {
        // Needs a registration whose getId() is non-null; e.g. a registration with id 5 gives the
        // clause "ONLINE_REGISTRATION_ID = ?" with args {"5"}.
        return super.query(ONLINE_REGISTRATION_ID + " = ?", new String[] { onlineRegistration.getId().toString() });
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(OnlineRegistration onlineRegistration,
            String orderBy) {
        return super.query(ONLINE_REGISTRATION_ID + " = ?", new String[] { onlineRegistration.getId().toString() },
                orderBy);
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(
            OnlineRegistrationStatus onlineRegistrationStatus) {
        // Same pattern on the status foreign key, selecting history rows recorded with that
        // status.
        return super.query(ONLINE_REGISTRATION_STATUS_ID + " = ?",
                new String[] { onlineRegistrationStatus.getId().toString() });
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(
            OnlineRegistrationStatus onlineRegistrationStatus, String orderBy) {
        return super.query(ONLINE_REGISTRATION_STATUS_ID + " = ?",
                new String[] { onlineRegistrationStatus.getId().toString() }, orderBy);
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(
            OnlineRegHistoryActionType onlineRegHistoryActionType) {
        // Filters on the action-type foreign key; the action type and its id must both be
        // non-null.
        return super.query(ONLINE_REG_HISTORY_ACTION_TYPE_ID + " = ?", new String[] { onlineRegHistoryActionType
                .getId().toString() });
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(
            OnlineRegHistoryActionType onlineRegHistoryActionType, String orderBy) {
        return super.query(ONLINE_REG_HISTORY_ACTION_TYPE_ID + " = ?", new String[] { onlineRegHistoryActionType
                .getId().toString() }, orderBy);
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList() {
        // No clause is built, unlike the finders above.
        return super.query();
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(String where, String[] whereArgs,
            String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(OnlineRegistrationHistory onlineRegistrationHistory) {
        // Null is refused here with a named message before BaseDAO sees it.
        if (onlineRegistrationHistory == null) {
            throw new IllegalArgumentException("onlineRegistrationHistory is null"); //$NON-NLS-1$
        }
        return super.insert(onlineRegistrationHistory);
    }

    @Override
    public Integer insert(List<OnlineRegistrationHistory> onlineRegistrationHistoryList) {
        if (onlineRegistrationHistoryList == null) {
            throw new IllegalArgumentException("onlineRegistrationHistoryList is null"); //$NON-NLS-1$
        }
        return super.insert(onlineRegistrationHistoryList);
    }

    @Override
    public Integer update(OnlineRegistrationHistory onlineRegistrationHistory) {
        if (onlineRegistrationHistory == null) {
            throw new IllegalArgumentException("onlineRegistrationHistory is null"); //$NON-NLS-1$
        }
        // Matching by ID means the bean's id must already be set, for example from getByPK or a
        // finder; a bean with a null id throws NullPointerException.
        return super.update(onlineRegistrationHistory, ID + " = ?", new String[] { onlineRegistrationHistory.getId()
                .toString() });
    }

    @Override
    public Integer delete(OnlineRegistrationHistory onlineRegistrationHistory) {
        if (onlineRegistrationHistory == null) {
            throw new IllegalArgumentException("onlineRegistrationHistory is null"); //$NON-NLS-1$
        }
        return super.delete(ID + " = ?", new String[] { onlineRegistrationHistory.getId().toString() });
    }

    @Override
    public Integer delete(List<OnlineRegistrationHistory> onlineRegistrationHistoryList) {
        if (onlineRegistrationHistoryList == null) {
            throw new IllegalArgumentException("onlineRegistrationHistoryList is null"); //$NON-NLS-1$
        }

        // Counts rows across elements; an empty list returns 0, and a null element throws
        // IllegalArgumentException from the single delete after the earlier elements were already
        // handled.
        int rowsDeleted = 0;

        for (OnlineRegistrationHistory onlineRegistrationHistory : onlineRegistrationHistoryList) {
            rowsDeleted += delete(onlineRegistrationHistory);
        }

        return rowsDeleted;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        // No where clause or arguments are passed, unlike the keyed deletes above.
        return super.delete();
    }
}
