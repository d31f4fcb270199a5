package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Data access for the SYNCHRONIZATION table. Each method either forwards to BaseDAO or first
 * rejects a null argument, so the error names the parameter.
 */
public class SynchronizationDAOImpl extends BaseDAO<Synchronization> implements SynchronizationDAO {

    public SynchronizationDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    @Override
    protected String getTable() {
        // The single quotes are part of the table name handed to BaseDAO, as in
        // TaxOfficeDAO.TABLE, so keep them if the name changes.
        return "'SYNCHRONIZATION'";
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<Synchronization> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<Synchronization> getRowProvider() {
        return ROW_PROVIDER;
    }

    /**
     * Pobiera pojedynczą instancję obiektu klasy Synchronization na podstawie klucza głównego
     * 
     * @param id
     * @return Synchronization
     */
    @Override
    public Synchronization getByPK(Integer id) {
        // The key is bound as a string argument, not spliced into the SQL. A null id throws
        // NullPointerException here.
        return super.queryFirst("ID = ?", new String[]{id.toString()});
    }

    /**
     * Pobiera obiekty typu Synchronization z bazy
     * 
     * @return List
     */
    @Override
    public List<Synchronization> getSynchronizationList() {
        return super.query();
    }

    /**
     * Pobiera obiekty typu Synchronization na podstawie warunków zapytania
     * Wartości z listy dołączane są do ciągu kwerendy w miejsca występowania patternów ?
     * 
     * @param where Część zapytania SQL (WHERE)
     * @param whereArgs Parametry SQL (WHERE)
     * @return List
     */
    @Override
    public List<Synchronization> getSynchronizationList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    /**
     * Pobiera obiekty typu Synchronization na podstawie warunków zapytania
     * Wartości z listy dołączane są do ciągu kwerendy w miejsca występowania patternów ?
     * 
     * @param where Część zapytania SQL (WHERE)
     * @param whereArgs Parametry SQL (WHERE)
     * @param orderBy Część zapytania SQL (ORDER BY)
     * @return List
     */
    @Override
    public List<Synchronization> getSynchronizationList(String where, String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    /**
     * Wstawia nowy wiersz w bazie i zwraca jego ID
     * 
     * @param synchronization
     * @return Long Row ID
     */
    @Override
    public Long insert(Synchronization synchronization) {
        // A null object is rejected before it can reach BaseDAO.insert.
        if (synchronization == null) {
            throw new IllegalArgumentException("synchronization is null");
        }
        return super.insert(synchronization);
    }

    /**
     * Wstawia dane z listy do bazy
     * 
     * @param List<Synchronization>
     * @return Integer liczba wierszy dodanych do bazy
     */
    @Override
    public Integer insert(List<Synchronization> synchronizationList) {
        if (synchronizationList == null) {
            throw new IllegalArgumentException("synchronizationList is null");
        }
        return super.insert(synchronizationList);
    }

    /**
     * Aktualizuje wartości obiektu
     * 
     * @param synchronization
     * @return Integer liczba zaaktualizowanych wierszy w tabeli
     */
    @Override
    public Integer update(Synchronization synchronization) {
        if (synchronization == null) {
            throw new IllegalArgumentException("synchronization is null");
        }
        // Only the row whose ID equals the object's ID is changed. An object with a null ID throws
        // NullPointerException.
        return super.update(synchronization, "ID = ?", new String[]{synchronization.getId().toString()});
    }

    /**
     * Kasuje wiersze z bazy
     * 
     * @param synchronization
     * @return Integer liczba wierszy usunięta z bazy
     */
    @Override
    public Integer delete(Synchronization synchronization) {
        if (synchronization == null) {
            throw new IllegalArgumentException("synchronization is null");
        }
        // The row is removed by ID alone, and the object's other fields are ignored.
        return super.delete("ID = ?", new String[]{synchronization.getId().toString()});
    }

    /**
     * Kasuje obiekty z bazy
     * 
     * @param List<Synchronization>
     * @return Integer liczba wierszy usunięta z bazy
     */
    @Override
    public Integer delete(List<Synchronization> synchronizationList) {
        if (synchronizationList == null) {
            throw new IllegalArgumentException("synchronizationList is null");
        }
        // Each element goes through delete(Synchronization) one at a time. A null element throws
        // only after the earlier ones are already removed, and an empty list returns 0.
        int rowsDeleted = 0;
        for (Synchronization synchronization : synchronizationList) {
            // The total is the sum of the counts each single delete reports.
            rowsDeleted += this.delete(synchronization);
        }
        return rowsDeleted;
    }

    /**
     * Usuwa wiersze z bazy
     * 
     * @param where Część zapytania SQL (WHERE)
     * @param whereArgs Parametry SQL (WHERE)
     * @return Integer liczba usuniętych wierszy
     */
    @Override
    public Integer delete(String where, String[] whereArgs) {
        // where and whereArgs pass through unchecked. Put values in whereArgs against ?
        // placeholders rather than writing them into where.
        return super.delete(where, whereArgs);
    }

    /**
     * Usuwa wszystkie wiersze z bazy
     * 
     * @return Integer liczba usuniętych wierszy
     */
    @Override
    public Integer delete() {
        // There is no WHERE clause, so the whole table is cleared.
        return super.delete();
    }
}
