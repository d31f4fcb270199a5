/*
 * Plugs the per-country incoming order counts table into BaseDAO. The four protected getters
 * supply the table name, the three columns and the shared row converters. The public methods
 * either pass query and delete conditions straight through or build an "ID = ?" condition from an
 * object's ID. Inserts, updates and deletes that take an object or a list throw
 * IllegalArgumentException on null before reaching the base class. This matches the other DAO
 * implementations in this package.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Implementation of {@link IncomingOrdersInOtherCountriesDAO} interface.
 */
public class IncomingOrdersInOtherCountriesDAOImpl extends BaseDAO<IncomingOrdersInOtherCountries> implements IncomingOrdersInOtherCountriesDAO {

    public IncomingOrdersInOtherCountriesDAOImpl(DbManager dbManager) {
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
    protected RowHandler<IncomingOrdersInOtherCountries> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<IncomingOrdersInOtherCountries> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public IncomingOrdersInOtherCountries getByPK(Integer id) {
        // The id becomes a single string bind argument, so 4 is passed as "4". A null id throws
        // NullPointerException before any query runs.
        return queryFirst(ID + " = ?", new String[]{id.toString()});
    }

    @Override
    public List<IncomingOrdersInOtherCountries> getIncomingOrdersInOtherCountriesList() {
        return query();
    }

    @Override
    public List<IncomingOrdersInOtherCountries> getIncomingOrdersInOtherCountriesList(String where, String[] whereArgs) {
        // The where string and its arguments go to the base query unchanged. Placeholders in where
        // must line up one-to-one with whereArgs.
        return query(where, whereArgs);
    }

    @Override
    public List<IncomingOrdersInOtherCountries> getIncomingOrdersInOtherCountriesList(String where, String[] whereArgs, String orderBy) {
        return query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(IncomingOrdersInOtherCountries incomingOrdersInOtherCountries) {
        if(incomingOrdersInOtherCountries == null) {
            throw new IllegalArgumentException("incomingOrdersInOtherCountries is null");
        }
        return super.insert(incomingOrdersInOtherCountries);
    }

    @Override
    public Integer insert(List<IncomingOrdersInOtherCountries> incomingOrdersInOtherCountriesList) {
        if(incomingOrdersInOtherCountriesList == null) {
            throw new IllegalArgumentException("incomingOrdersInOtherCountriesList is null");
        }
        return super.insert(incomingOrdersInOtherCountriesList);
    }

    @Override
    public Integer update(IncomingOrdersInOtherCountries incomingOrdersInOtherCountries) {
        if(incomingOrdersInOtherCountries == null) {
            throw new IllegalArgumentException("incomingOrdersInOtherCountries is null");
        }
        // The update is limited to the row whose ID equals the object's ID. Because the row
        // provider writes every column, COUNTRY and COUNT are both overwritten, and null fields
        // become NULL. getId() must be non-null.
        return super.update(incomingOrdersInOtherCountries, ID + " = ?", new String[]{incomingOrdersInOtherCountries.getId().toString()});
    }

    @Override
    public Integer delete(IncomingOrdersInOtherCountries incomingOrdersInOtherCountries) {
        if(incomingOrdersInOtherCountries == null) {
            throw new IllegalArgumentException("incomingOrdersInOtherCountries is null");
        }
        // Deletes by ID alone, so other fields of the passed object play no part in choosing the
        // row.
        return super.delete(ID + " = ?", new String[]{incomingOrdersInOtherCountries.getId().toString()});
    }

    @Override
    public Integer delete(List<IncomingOrdersInOtherCountries> incomingOrdersInOtherCountriesList) {
        if(incomingOrdersInOtherCountriesList == null) {
            throw new IllegalArgumentException("incomingOrdersInOtherCountriesList is null");
        }
        int rowsDeleted = 0;
        for(IncomingOrdersInOtherCountries incomingOrdersInOtherCountries : incomingOrdersInOtherCountriesList) {
            // Each element is removed with its own single-object delete, and the returned counts
            // are summed; two matched items give 2. A null element throws after the earlier
            // elements' deletes were already issued, and an empty list returns 0.
            rowsDeleted += delete(incomingOrdersInOtherCountries);
        }
        return rowsDeleted;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        // Passes straight to the base class's no-argument delete, adding no condition of its own.
        return super.delete();
    }
}
