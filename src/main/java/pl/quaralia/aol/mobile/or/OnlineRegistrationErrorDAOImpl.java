/*
 * Gives the ONLINE_REGISTRATION_ERROR table its data-access methods. It supplies BaseDAO with the
 * table name, column list, row handler and row provider, then forwards every query, insert, update
 * and delete to BaseDAO. Lookups by key or by owning registration build a one-placeholder WHERE
 * clause and pass the id's text as its only argument. Single-row update and delete match on the ID
 * column, and the list delete repeats the single delete for each element and adds up the counts.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OnlineRegistrationErrorDAOImpl extends BaseDAO<OnlineRegistrationError> implements OnlineRegistrationErrorDAO {

    public OnlineRegistrationErrorDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    @Override
    protected String getTable() {
        // The single quotes are part of the returned name, the same quoted form the history DAO
        // uses for its table.
        return "'ONLINE_REGISTRATION_ERROR'";
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<OnlineRegistrationError> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<OnlineRegistrationError> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public OnlineRegistrationError getByPK(Integer id) {
        // id must be non-null, since toString on null throws NullPointerException before any query
        // runs; queryFirst gets the clause "ID = ?" with the id's decimal text, e.g. 42 becomes
        // {"42"}.
        return super.queryFirst("ID = ?", new String[] {id.toString()});
    }

    @Override
    public List<OnlineRegistrationError> getOnlineRegistrationErrorList(OnlineRegistration onlineRegistration) {
        // Filters by the registration's own id, so both the registration and its getId() must be
        // non-null.
        return super.query("ONLINE_REGISTRATION_ID = ?", new String[] {onlineRegistration.getId().toString()});
    }

    @Override
    public List<OnlineRegistrationError> getOnlineRegistrationErrorList(OnlineRegistration onlineRegistration,
            String orderBy) {
        return super.query("ONLINE_REGISTRATION_ID = ?", new String[] {onlineRegistration.getId().toString()},
                orderBy);
    }

    @Override
    public List<OnlineRegistrationError> getOnlineRegistrationErrorList() {
        return super.query();
    }

    @Override
    public List<OnlineRegistrationError> getOnlineRegistrationErrorList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<OnlineRegistrationError> getOnlineRegistrationErrorList(String where, String[] whereArgs,
            String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(OnlineRegistrationError onlineRegistrationError) {
        // Null is rejected up front, so the caller gets a named IllegalArgumentException instead
        // of a failure inside BaseDAO.
        if (onlineRegistrationError == null) {
            throw new IllegalArgumentException("onlineRegistrationError is null"); //$NON-NLS-1$
        }
        return super.insert(onlineRegistrationError);
    }

    @Override
    public Integer insert(List<OnlineRegistrationError> onlineRegistrationErrorList) {
        if (onlineRegistrationErrorList == null) {
            throw new IllegalArgumentException("onlineRegistrationErrorList is null"); //$NON-NLS-1$
        }
        return super.insert(onlineRegistrationErrorList);
    }

    @Override
    public Integer update(OnlineRegistrationError onlineRegistrationError) {
        if (onlineRegistrationError == null) {
            throw new IllegalArgumentException("onlineRegistrationError is null"); //$NON-NLS-1$
        }
        // The row is matched by ID, so the object's id must be set; a null id throws
        // NullPointerException here.
        return super.update(onlineRegistrationError, "ID = ?", new String[] {onlineRegistrationError.getId()
                .toString()});
    }

    @Override
    public Integer delete(OnlineRegistrationError onlineRegistrationError) {
        if (onlineRegistrationError == null) {
            throw new IllegalArgumentException("onlineRegistrationError is null"); //$NON-NLS-1$
        }
        return super.delete("ID = ?", new String[] {onlineRegistrationError.getId().toString()});
    }

    @Override
    public Integer delete(List<OnlineRegistrationError> onlineRegistrationErrorList) {
        if (onlineRegistrationErrorList == null) {
            throw new IllegalArgumentException("onlineRegistrationErrorList is null"); //$NON-NLS-1$
        }

        // Example: a list of three errors whose ids each match one row gives 1+1+1 = 3; an empty
        // list skips the loop and returns 0.
        int rowsDeleted = 0;

        for (OnlineRegistrationError onlineRegistrationError : onlineRegistrationErrorList) {
            // Each element goes through the single-object delete, so a null element throws
            // IllegalArgumentException partway, after the earlier elements have already been
            // passed to delete.
            rowsDeleted += delete(onlineRegistrationError);
        }

        return rowsDeleted;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        return super.delete();
    }

}
