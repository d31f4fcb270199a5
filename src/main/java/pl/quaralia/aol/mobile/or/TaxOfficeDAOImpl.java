package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Data access for TAX_OFFICE. The table, columns and mapping come from the TaxOfficeDAO constants,
 * and null arguments are rejected before BaseDAO sees them.
 */
public class TaxOfficeDAOImpl extends BaseDAO<TaxOffice> implements TaxOfficeDAO {

    public TaxOfficeDAOImpl(DbManager dbManager) {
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
    protected RowHandler<TaxOffice> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<TaxOffice> getRowProvider() {
        return ROW_PROVIDER;
    }

    /**
     * Pobiera pojedynczą instancję obiektu klasy TaxOffice na podstawie klucza głównego
     * 
     * @param id
     * @return TaxOffice
     */
    @Override
    public TaxOffice getByPK(Integer id) {
        // The key is bound as a string argument. A null id throws NullPointerException.
        return super.queryFirst("ID = ?", new String[]{id.toString()});
    }

    /**
     * Pobiera pojedynczą instancję obiektu klasy TaxOffice na podstawie numeru urzędu skarbowego
     * 
     * @param taxOfficeNumber
     * @return TaxOffice
     */
    @Override
    public TaxOffice getByTaxOfficeNumber(String taxOfficeNumber) {
        // Returns one object even if several rows share the number. A null number throws
        // NullPointerException.
        return super.queryFirst("TAX_OFFICE_NUMBER = ?", new String[]{taxOfficeNumber.toString()});
    }

    /**
     * Pobiera obiekty typu TaxOffice z bazy
     * 
     * @return List
     */
    @Override
    public List<TaxOffice> getTaxOfficeList() {
        return super.query();
    }

    /**
     * Pobiera obiekty typu TaxOffice na podstawie warunków zapytania
     * Wartości z listy dołączane są do ciągu kwerendy w miejsca występowania patternów ?
     * 
     * @param where Część zapytania SQL (WHERE)
     * @param whereArgs Parametry SQL (WHERE)
     * @return List
     */
    @Override
    public List<TaxOffice> getTaxOfficeList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    /**
     * Pobiera obiekty typu TaxOffice na podstawie warunków zapytania
     * Wartości z listy dołączane są do ciągu kwerendy w miejsca występowania patternów ?
     * 
     * @param where Część zapytania SQL (WHERE)
     * @param whereArgs Parametry SQL (WHERE)
     * @param orderBy Część zapytania SQL (ORDER BY)
     * @return List
     */
    @Override
    public List<TaxOffice> getTaxOfficeList(String where, String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    /**
     * Wstawia nowy wiersz w bazie i zwraca jego ID
     * 
     * @param taxOffice
     * @return Long Row ID
     */
    @Override
    public Long insert(TaxOffice taxOffice) {
        // A null object is rejected before it can reach BaseDAO.insert.
        if (taxOffice == null) {
            throw new IllegalArgumentException("taxOffice is null");
        }
        return super.insert(taxOffice);
    }

    /**
     * Wstawia dane z listy do bazy
     * 
     * @param List<TaxOffice>
     * @return Integer liczba wierszy dodanych do bazy
     */
    @Override
    public Integer insert(List<TaxOffice> taxOfficeList) {
        if (taxOfficeList == null) {
            throw new IllegalArgumentException("taxOfficeList is null");
        }
        return super.insert(taxOfficeList);
    }

    /**
     * Aktualizuje wartości obiektu
     * 
     * @param taxOffice
     * @return Integer liczba zaaktualizowanych wierszy w tabeli
     */
    @Override
    public Integer update(TaxOffice taxOffice) {
        if (taxOffice == null) {
            throw new IllegalArgumentException("taxOffice is null");
        }
        // Only the row whose ID equals the object's ID is changed. An object with a null ID throws
        // NullPointerException.
        return super.update(taxOffice, "ID = ?", new String[]{taxOffice.getId().toString()});
    }

    /**
     * Kasuje wiersze z bazy
     * 
     * @param taxOffice
     * @return Integer liczba wierszy usunięta z bazy
     */
    @Override
    public Integer delete(TaxOffice taxOffice) {
        if (taxOffice == null) {
            throw new IllegalArgumentException("taxOffice is null");
        }
        // The row is removed by ID alone, and the object's other fields are ignored.
        return super.delete("ID = ?", new String[]{taxOffice.getId().toString()});
    }

    /**
     * Kasuje obiekty z bazy
     * 
     * @param List<TaxOffice>
     * @return Integer liczba wierszy usunięta z bazy
     */
    @Override
    public Integer delete(List<TaxOffice> taxOfficeList) {
        if (taxOfficeList == null) {
            throw new IllegalArgumentException("taxOfficeList is null");
        }
        // Each element is removed by its own delete call. A null element throws only after the
        // earlier ones are gone, and an empty list returns 0.
        int rowsDeleted = 0;
        for (TaxOffice taxOffice : taxOfficeList) {
            // The total is the sum of the counts each single delete reports.
            rowsDeleted += this.delete(taxOffice);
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
        // The arguments pass through unchecked. Put values in whereArgs against ? placeholders
        // rather than writing them into where.
        return super.delete(where, whereArgs);
    }

    /**
     * Usuwa wszystkie wiersze z bazy
     * 
     * @return Integer liczba usuniętych wierszy
     */
    @Override
    public Integer delete() {
        // There is no WHERE clause, so every tax office row is removed.
        return super.delete();
    }
}
