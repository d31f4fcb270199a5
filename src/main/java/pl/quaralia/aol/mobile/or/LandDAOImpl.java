/*
 * Implements LandDAO on top of BaseDAO by supplying the table name, COLUMNS and the shared row
 * converters, then turning each lookup into an ID or AS400_CODE condition with one bound argument.
 * Write methods reject a null object or list with IllegalArgumentException before delegating, and
 * update or delete by object find the row by its id.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Implementacja obiektu manipulującego rekordami w tabeli 'LAND'
 * */
public class LandDAOImpl extends BaseDAO<Land> implements LandDAO {

    public LandDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    /**
     * These four overrides hand BaseDAO the table, columns and converters, all taken from
     * LandDAO's constants.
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
    protected RowHandler<Land> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<Land> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public Land getByPK(Integer id) {
        // The value is bound as text through the ? placeholder; id must not be null, since
        // id.toString() would throw NullPointerException before any query.
        return super.queryFirst(ID + " = ?", new String[] { id.toString() });
    }

    @Override
    public Land getByAs400Code(String as400Code) {
        return super.queryFirst(AS400_CODE + " = ?",
                new String[] { as400Code.toString() });
    }

    @Override
    public Land getLand(ClientRegistration clientRegistration) {
        // The three getLand overloads differ only in where the land id comes from: the
        // registration's or order's address land id, or the client's land id; that id must be
        // non-null.
        return super.queryFirst(ID + " = ?",
                new String[] { clientRegistration.getAddressLandId()
                        .toString() });
    }

    @Override
    public Land getLand(Client client) {
        return super.queryFirst(ID + " = ?",
                new String[] { client.getLandId().toString() });
    }

    @Override
    public Land getLand(Order order) {
        return super.queryFirst(ID + " = ?",
                new String[] { order.getAddressLandId().toString() });
    }

    @Override
    public List<Land> getLandList() {
        return super.query();
    }

    @Override
    public List<Land> getLandList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<Land> getLandList(String where, String[] whereArgs,
            String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(Land land) {
        if (land == null) {
            throw new IllegalArgumentException("land is null");
        }
        return super.insert(land);
    }

    @Override
    public Integer insert(List<Land> landList) {
        if (landList == null) {
            throw new IllegalArgumentException("landList is null");
        }
        return super.insert(landList);
    }

    @Override
    public Integer update(Land land) {
        if (land == null) {
            throw new IllegalArgumentException("land is null");
        }
        // Matches the row by the object's current id, so the id must be set and non-null.
        return super.update(land, ID + " = ?",
                new String[] { land.getId().toString() });
    }

    @Override
    public Integer delete(Land land) {
        if (land == null) {
            throw new IllegalArgumentException("land is null");
        }
        return super.delete(ID + " = ?",
                new String[] { land.getId().toString() });
    }

    @Override
    public Integer delete(List<Land> landList) {
        if (landList == null) {
            throw new IllegalArgumentException("landList is null");
        }
        // Deletes element by element, one call each, and sums the counts; for example, three lands
        // removing 1, 1 and 0 rows give 2. A null element throws IllegalArgumentException at that
        // point, and the loop does not undo rows already removed for earlier elements.
        int rowsDeleted = 0;
        for (Land land : landList) {
            rowsDeleted += this.delete(land);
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
