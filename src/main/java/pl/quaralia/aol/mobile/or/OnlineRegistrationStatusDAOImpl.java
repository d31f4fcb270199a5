/*
 * Implements the status DAO on top of BaseDAO, which gets the table name, column list and both
 * shared converters through the four protected getters. Each lookup builds a "column = ?" clause
 * with one bound argument taken from the key's string form; the two relation lookups use the
 * status ID stored on the linked record. Object inserts, updates and deletes reject a null
 * argument with IllegalArgumentException before delegating. Update and delete find the row by the
 * object's ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OnlineRegistrationStatusDAOImpl extends BaseDAO<OnlineRegistrationStatus> implements
        OnlineRegistrationStatusDAO {

    public OnlineRegistrationStatusDAOImpl(DbManager dbManager) {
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
    protected RowHandler<OnlineRegistrationStatus> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<OnlineRegistrationStatus> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public OnlineRegistrationStatus getByPK(Integer iD) {
        // Keys are bound as arguments, not spliced into the SQL text; a null key throws
        // NullPointerException from toString before any query runs.
        return super.queryFirst(ID + " = ?", new String[] { iD.toString() });
    }

    @Override
    public OnlineRegistrationStatus getByName(String nAME) {
        return super.queryFirst(NAME + " = ?", new String[] { nAME.toString() });
    }

    @Override
    public OnlineRegistrationStatus getByCode(String cODE) {
        return super.queryFirst(CODE + " = ?", new String[] { cODE.toString() });
    }

    @Override
    public OnlineRegistrationStatus getByAs400Code(String aS400_CODE) {
        return super.queryFirst(AS400_CODE + " = ?", new String[] { aS400_CODE.toString() });
    }

    @Override
    public OnlineRegistrationStatus getOnlineRegistrationStatus(OnlineRegistrationHistory onlineRegistrationHistory) {
        // A record whose status ID is null fails here with NullPointerException rather than
        // matching nothing.
        return super.queryFirst(ID + " = ?", new String[] { onlineRegistrationHistory
                .getOnlineRegistrationStatusId().toString() });
    }

    @Override
    public OnlineRegistrationStatus getOnlineRegistrationStatus(OnlineRegistration onlineRegistration) {
        return super.queryFirst(ID + " = ?",
                new String[] { onlineRegistration.getOnlineRegistrationStatusId().toString() });
    }

    @Override
    public List<OnlineRegistrationStatus> getOnlineRegistrationStatusList() {
        return super.query();
    }

    @Override
    public List<OnlineRegistrationStatus> getOnlineRegistrationStatusList(String where, String[] whereArgs) {
        // The clause and its arguments go to BaseDAO unchanged, so the number of ? placeholders in
        // where must match whereArgs.
        return super.query(where, whereArgs);
    }

    @Override
    public List<OnlineRegistrationStatus> getOnlineRegistrationStatusList(String where, String[] whereArgs,
            String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(OnlineRegistrationStatus onlineRegistrationStatus) {
        // Only the object itself is checked; its fields, including a null ID, reach BaseDAO as
        // given.
        if (onlineRegistrationStatus == null) {
            throw new IllegalArgumentException("onlineRegistrationStatus is null");
        }
        return super.insert(onlineRegistrationStatus);
    }

    @Override
    public Integer insert(List<OnlineRegistrationStatus> onlineRegistrationStatusList) {
        if (onlineRegistrationStatusList == null) {
            throw new IllegalArgumentException("onlineRegistrationStatusList is null");
        }
        return super.insert(onlineRegistrationStatusList);
    }

    @Override
    public Integer update(OnlineRegistrationStatus onlineRegistrationStatus) {
        if (onlineRegistrationStatus == null) {
            throw new IllegalArgumentException("onlineRegistrationStatus is null");
        }
        // The WHERE clause uses the object's current ID, so changing the ID on the object makes
        // the update target a different row; a null ID throws NullPointerException.
        return super.update(onlineRegistrationStatus, ID + " = ?", new String[] { onlineRegistrationStatus.getId()
                .toString() });
    }

    @Override
    public Integer delete(OnlineRegistrationStatus onlineRegistrationStatus) {
        if (onlineRegistrationStatus == null) {
            throw new IllegalArgumentException("onlineRegistrationStatus is null");
        }
        return super
                .delete(ID + " = ?", new String[] { onlineRegistrationStatus.getId().toString() });
    }

    @Override
    public Integer delete(List<OnlineRegistrationStatus> onlineRegistrationStatusList) {
        if (onlineRegistrationStatusList == null) {
            throw new IllegalArgumentException("onlineRegistrationStatusList is null");
        }
        // Each element goes through the single-object delete, so a null element throws
        // IllegalArgumentException partway through, after earlier deletes have already been
        // issued. Example: three statuses where one ID matches no row give 1 + 0 + 1 = 2.
        int rowsDeleted = 0;
        for (OnlineRegistrationStatus onlineRegistrationStatus : onlineRegistrationStatusList) {
            rowsDeleted += this.delete(onlineRegistrationStatus);
        }
        return rowsDeleted;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        // Unlike the object overloads, this one does no argument check before delegating.
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        return super.delete();
    }
}
