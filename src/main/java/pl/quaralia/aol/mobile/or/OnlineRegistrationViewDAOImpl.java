/*
 * Binds the generic BaseDAO to the online registration view table by returning the interface's
 * table name, column list and two row converters from its four hooks. It then implements each
 * interface operation as a single call into BaseDAO. Lookups, updates and deletes for a single
 * record select with "ID = ?" and the record's id as the only argument. Null records and null
 * lists are rejected with IllegalArgumentException before any base call.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OnlineRegistrationViewDAOImpl extends BaseDAO<OnlineRegistrationView> implements OnlineRegistrationViewDAO {

    public OnlineRegistrationViewDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    /**
     * These four overrides return the interface's shared constants, so every instance uses the
     * same table name, columns and converters.
     */
    @Override
    protected String getTable() {
        return TABLE;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<OnlineRegistrationView> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<OnlineRegistrationView> getRowProvider() {
        return ROW_PROVIDER;
    }

    /**
     * Returns the first row whose ID matches. A null id throws NullPointerException from toString
     * before the query runs.
     */
    @Override
    public OnlineRegistrationView getByPK(Integer id) {
        return super.queryFirst("ID = ?",
                new String[]{
                    id.toString()
                });
    }

    @Override
    public List<OnlineRegistrationView> getOnlineRegistrationViewList() {
        return super.query();
    }

    @Override
    public List<OnlineRegistrationView> getOnlineRegistrationViewList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<OnlineRegistrationView> getOnlineRegistrationViewList(String where, String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(OnlineRegistrationView onlineRegistrationView) {
        if (onlineRegistrationView == null){
            throw new IllegalArgumentException("onlineRegistrationView is null");
        }
        return super.insert(onlineRegistrationView);
    }

    @Override
    public Integer insert(List<OnlineRegistrationView> onlineRegistrationViewList) {
        if (onlineRegistrationViewList == null){
            throw new IllegalArgumentException("onlineRegistrationViewList is null");
        }
        return super.insert(onlineRegistrationViewList);
    }

    /**
     * Updates the row whose ID equals the object's id, which must be non-null. The values written
     * come from the row provider and include ID itself.
     */
    @Override
    public Integer update(OnlineRegistrationView onlineRegistrationView) {
        if (onlineRegistrationView == null){
            throw new IllegalArgumentException("onlineRegistrationView is null");
        }
        return super.update(onlineRegistrationView, "ID = ?", new String[] {
                        onlineRegistrationView.getId().toString()
                });
    }

    /**
     * Deletes by the object's id alone, ignoring its other fields.
     */
    @Override
    public Integer delete(OnlineRegistrationView onlineRegistrationView) {
        if (onlineRegistrationView == null){
            throw new IllegalArgumentException("onlineRegistrationView is null");
        }
        return super.delete("ID = ?",
                new String[] {
                    onlineRegistrationView.getId().toString()
                });
    }

    /**
     * Deletes the records one at a time through delete(OnlineRegistrationView) and adds up the
     * counts, so results of 1, 0 and 1 give 2. An empty list gives 0. A null element raises
     * IllegalArgumentException after the earlier elements have already been deleted.
     */
    @Override
    public Integer delete(List<OnlineRegistrationView> onlineRegistrationViewList) {
        if (onlineRegistrationViewList == null){
            throw new IllegalArgumentException("onlineRegistrationViewList is null");
        }
        int rowsDeleted = 0;
        for(OnlineRegistrationView onlineRegistrationView:onlineRegistrationViewList) {
            rowsDeleted += delete(onlineRegistrationView);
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
