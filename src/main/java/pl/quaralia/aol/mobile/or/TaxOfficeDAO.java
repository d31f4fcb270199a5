package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Holds the table name, column names and row mapping for TAX_OFFICE, shared with TaxOfficeDAOImpl.
 */
public interface TaxOfficeDAO {

    /**
     * Reads columns by position, so the cursor must list them in COLUMNS order: 0 = ID, 1 =
     * TAX_OFFICE_NUMBER, 2 = NAME.
     */
    public static class TaxOfficeRowHandler implements RowHandler<TaxOffice> {

        @Override
        public TaxOffice getObject(Cursor c) {
            TaxOffice obj = new TaxOffice();
            // A SQL NULL is kept as null here instead of being left to getInt, which has no null
            // to return.
            if (c.isNull(0))
                obj.setId(null);
            else
                obj.setId(c.getInt(0));
            if (c.isNull(1))
                obj.setTaxOfficeNumber(null);
            else
                obj.setTaxOfficeNumber(c.getString(1));
            if (c.isNull(2))
                obj.setName(null);
            else
                obj.setName(c.getString(2));
            return obj;
        }
    }

    /**
     * Builds the values written to the table. Every column is always put, so an object field left
     * null sets that column to NULL.
     */
    public static class TaxOfficeRowProvider implements RowProvider<TaxOffice> {

        @Override
        public ContentValues getRow(TaxOffice obj) {
            ContentValues values = new ContentValues();
            Integer id = obj.getId();
            // ID is stored as its decimal string, so 42 becomes "42".
            values.put(ID, id == null ? null : id.toString());
            String taxOfficeNumber = obj.getTaxOfficeNumber();
            values.put(TAX_OFFICE_NUMBER, taxOfficeNumber == null ? null : taxOfficeNumber.toString());
            String name = obj.getName();
            values.put(NAME, name == null ? null : name.toString());
            return values;
        }
    }

    public static final String ID = "ID";
    public static final String TAX_OFFICE_NUMBER = "TAX_OFFICE_NUMBER";
    public static final String NAME = "NAME";
    /**
     * The single quotes are part of the name BaseDAO receives.
     */
    public static final String TABLE = "'TAX_OFFICE'";
    public static final Class<TaxOffice> POJO_CLASS = TaxOffice.class;
    /**
     * This order must match the positions TaxOfficeRowHandler reads.
     */
    public static final String[] COLUMNS = new String[]{ID, TAX_OFFICE_NUMBER, NAME};
    /**
     * The handler and provider hold no state, so one shared instance serves every DAO call.
     */
    public static final TaxOfficeRowHandler ROW_HANDLER = new TaxOfficeRowHandler();
    public static final TaxOfficeRowProvider ROW_PROVIDER = new TaxOfficeRowProvider();

    /**
     * Pobiera pojedynczą instancję obiektu klasy TaxOffice na podstawie klucza głównego
     * 
     * @param id
     * @return TaxOffice
     */
    public TaxOffice getByPK(Integer id);

    /**
     * Pobiera pojedynczą instancję obiektu klasy TaxOffice na podstawie numeru urzędu skarbowego
     * 
     * @param taxOfficeNumber
     * @return TaxOffice
     */
    public TaxOffice getByTaxOfficeNumber(String taxOfficeNumber);

    /**
     * Pobiera obiekty typu TaxOffice z bazy
     * 
     * @return List
     */
    public List<TaxOffice> getTaxOfficeList();

    /**
     * Pobiera obiekty typu TaxOffice na podstawie warunków zapytania Wartości z listy dołączane są do ciągu kwerendy w miejsca
     * występowania patternów ?
     * 
     * @param where Część zapytania SQL (WHERE)
     * @param whereArgs Parametry SQL (WHERE)
     * @return List
     */
    public List<TaxOffice> getTaxOfficeList(String where, String[] whereArgs);

    /**
     * Pobiera obiekty typu TaxOffice na podstawie warunków zapytania Wartości z listy dołączane są do ciągu kwerendy w miejsca
     * występowania patternów ?
     * 
     * @param where Część zapytania SQL (WHERE)
     * @param whereArgs Parametry SQL (WHERE)
     * @param orderBy Część zapytania SQL (ORDER BY)
     * @return List
     */
    public List<TaxOffice> getTaxOfficeList(String where, String[] whereArgs, String orderBy);

    <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

    /**
     * Wstawia nowy wiersz w bazie i zwraca jego ID
     * 
     * @param taxOffice
     * @return Long Row ID
     */
    public Long insert(TaxOffice taxOffice);

    /**
     * Wstawia dane z listy do bazy
     * 
     * @param List<TaxOffice>
     * @return Integer liczba wierszy dodanych do bazy
     */
    public Integer insert(List<TaxOffice> taxOfficeList);

    /**
     * Aktualizuje wartości obiektu
     * 
     * @param taxOffice
     * @return Integer liczba zaaktualizowanych wierszy w tabeli
     */
    public Integer update(TaxOffice taxOffice);

    /**
     * Kasuje wiersze z bazy
     * 
     * @param taxOffice
     * @return Integer liczba wierszy usunięta z bazy
     */
    public Integer delete(TaxOffice taxOffice);

    /**
     * Kasuje obiekty z bazy
     * 
     * @param List<TaxOffice>
     * @return Integer liczba wierszy usunięta z bazy
     */
    public Integer delete(List<TaxOffice> taxOfficeList);

    /**
     * Usuwa wiersze z bazy
     * 
     * @param where Część zapytania SQL (WHERE)
     * @param whereArgs Parametry SQL (WHERE)
     * @return Integer liczba usuniętych wierszy
     */
    public Integer delete(String where, String[] whereArgs);

    /**
     * Usuwa wszystkie wiersze z bazy
     * 
     * @return Integer liczba usuniętych wierszy
     */
    public Integer delete();
}
