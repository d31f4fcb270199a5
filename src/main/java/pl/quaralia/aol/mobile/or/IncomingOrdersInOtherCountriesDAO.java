/*
 * Describes the table of incoming order counts per country, with an ID, a country string and an
 * integer count, and the DAO operations over it. Unlike the gift coupon DAOs, it offers only the
 * primary-key lookup and condition-based queries. The nested row provider writes an object's three
 * fields as ContentValues. The row handler reads a cursor row into a new object by column
 * position. Shared instances of both are exposed as constants for the implementation.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Interface for querying and manipulating 'INCOMING_ORDERS_IN_OTHER_COUNTRIES' table.
 */
public interface IncomingOrdersInOtherCountriesDAO {

    String TABLE = "'INCOMING_ORDERS_IN_OTHER_COUNTRIES'";

    String ID = "ID";

    String COUNTRY = "COUNTRY";

    String COUNT = "COUNT";

    Class<IncomingOrdersInOtherCountries> POJO_CLASS = IncomingOrdersInOtherCountries.class;

    /**
     * The row handler reads index 0 as ID, 1 as COUNTRY and 2 as COUNT. This array must keep that
     * order, and any added column must also be added to the handler at its new index.
     */
    String[] COLUMNS = new String[]{
		ID,
    	COUNTRY,
    	COUNT
	};

    public IncomingOrdersInOtherCountries getByPK(Integer id);

    public List<IncomingOrdersInOtherCountries> getIncomingOrdersInOtherCountriesList();

    public List<IncomingOrdersInOtherCountries> getIncomingOrdersInOtherCountriesList(String where, String[] whereArgs);

    public List<IncomingOrdersInOtherCountries> getIncomingOrdersInOtherCountriesList(String where, String[] whereArgs, String orderBy);

    public Long insert(IncomingOrdersInOtherCountries incomingOrdersInOtherCountries);

    public Integer insert(List<IncomingOrdersInOtherCountries> incomingOrdersInOtherCountriesList);

    public Integer update(IncomingOrdersInOtherCountries incomingOrdersInOtherCountries);

    public Integer delete(IncomingOrdersInOtherCountries incomingOrdersInOtherCountries);

    public Integer delete(List<IncomingOrdersInOtherCountries> incomingOrdersInOtherCountriesList);

    public Integer delete(String where, String[] whereArgs);

    public Integer delete();

    /**
     * The caller's handler fixes the result type V, so results need not be
     * IncomingOrdersInOtherCountries rows; a single aggregate value, for example, would also fit.
     */
    public <V> V selectObject(String sql, String[] selectionArgs, RowHandler<V> rowHandler);

    class IncomingOrdersInOtherCountriesRowProvider implements RowProvider<IncomingOrdersInOtherCountries> {
        @Override
        public ContentValues getRow(IncomingOrdersInOtherCountries baseObject) {
            // All three values are put as strings, the integer COUNT included, so a count of 42 is
            // written as "42". Null fields are stored as explicit nulls.
            ContentValues result = new ContentValues();
            Integer id = baseObject.getId();
            result.put(ID, (id == null) ? null : id.toString());
            String country = baseObject.getCountry();
            result.put(COUNTRY, (country == null) ? null : country.toString());
            Integer count = baseObject.getCount();
            result.put(COUNT, (count == null) ? null : count.toString());
            return result;
        }
    }

    IncomingOrdersInOtherCountriesRowProvider ROW_PROVIDER = new IncomingOrdersInOtherCountriesRowProvider();

    class IncomingOrdersInOtherCountriesRowHandler implements RowHandler<IncomingOrdersInOtherCountries> {
        @Override
        public IncomingOrdersInOtherCountries getObject(Cursor cursor) {
            IncomingOrdersInOtherCountries result = new IncomingOrdersInOtherCountries();
			if (cursor.isNull(0)) {
				result.setId(null);
			} else {
				result.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				result.setCountry(null);
			} else {
				result.setCountry(cursor.getString(1));
			}
			// COUNT is read with getInt only after the null test, because getInt on SQL NULL is
			// implementation-defined. Without the test, a missing count could come back as a
			// number rather than null.
			if (cursor.isNull(2)) {
				result.setCount(null);
			} else {
				result.setCount(cursor.getInt(2));
			}
            return result;
        }
    }

    /**
     * Interface fields are implicitly static and final, so this one handler serves every query; it
     * can be shared because it keeps no per-row state.
     */
    IncomingOrdersInOtherCountriesRowHandler ROW_HANDLER = new IncomingOrdersInOtherCountriesRowHandler();
}
