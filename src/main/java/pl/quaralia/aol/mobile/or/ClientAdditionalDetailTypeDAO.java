/*
 * Describes the CLIENT_ADDITIONAL_DETAIL_TYPE table for a DAO. It gives the table name, the four
 * column names and the queries and writes an implementation must offer. It also holds two
 * converters between table rows and ClientAdditionalDetailType objects. A RowHandler turns the
 * current cursor row into an object, and a RowProvider turns an object into ContentValues for
 * writing; each has one shared instance held in a constant. The implementation hands these
 * constants to its base class, so the order in COLUMNS and the positions the handler reads must
 * stay in step.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ClientAdditionalDetailTypeDAO {

	public static final String TABLE = "'CLIENT_ADDITIONAL_DETAIL_TYPE'";
	public static final String ID = "ID";
	public static final String NAME = "NAME";
	public static final String CODE = "CODE";
	public static final String AS400_CODE = "AS400_CODE";
	public static final Class<ClientAdditionalDetailType> POJO_CLASS = ClientAdditionalDetailType.class;
	/**
	 * Order matters: the row handler reads positions 0 to 3 as ID, NAME, CODE and AS400_CODE, so a
	 * reordered or extended array must be matched there.
	 */
	public static final String[] COLUMNS = { ID, NAME, CODE, AS400_CODE };

	ClientAdditionalDetailType getByPK(Integer id);

	ClientAdditionalDetailType getByName(String name);

	ClientAdditionalDetailType getByCode(String code);

	ClientAdditionalDetailType getClientAdditionalDetailType(ClientAdditionalDetailValue clientAdditionalDetailValue);

	ClientAdditionalDetailType getClientAdditionalDetailType(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue);

	List<ClientAdditionalDetailType> getClientAdditionalDetailTypeList();

	List<ClientAdditionalDetailType> getClientAdditionalDetailTypeList(String selection, String[] selectionArgs);

	List<ClientAdditionalDetailType> getClientAdditionalDetailTypeList(String selection, String[] selectionArgs,
			String orderBy);

	Long insert(ClientAdditionalDetailType clientAdditionalDetailType);

	Integer insert(List<ClientAdditionalDetailType> clientAdditionalDetailTypeList);

	Integer update(ClientAdditionalDetailType clientAdditionalDetailType);

	Integer delete(ClientAdditionalDetailType clientAdditionalDetailType);

	Integer delete(List<ClientAdditionalDetailType> clientAdditionalDetailTypeList);

	Integer delete(String selection, String[] selectionArgs);

	Integer delete();

	/**
	 * <p>
	 * Wykonuje zapytanie w bazie danych i wypelnia obiekt z wyniku zapytania
	 * wywolujac w pierwszym wierszu powrotu {@link RowHandler#getObject(Cursor)}
	 * danej implementacji rowHandlera.
	 * 
	 * @param selection
	 *          selekcja
	 * @param selectionArgs
	 *          argumenty selekcji
	 * @param rowHandler
	 *          klasa obslugi wywolania dla wiersza
	 * @return obiekt, lub null gdy brak wierszy
	 */
	public <V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> rowHandler);

	/**
	 * Builds one object per cursor row by column position, not by name. Each column is tested with
	 * isNull first, so a NULL ID stays null instead of being read through getInt as a number.
	 */
	static class ClientAdditionalDetailTypeRowHandler implements RowHandler<ClientAdditionalDetailType> {

		@Override
		public ClientAdditionalDetailType getObject(Cursor cursor) {
			ClientAdditionalDetailType retVal = new ClientAdditionalDetailType();
			if (cursor.isNull(0)) {
				retVal.setId(null);
			} else {
				retVal.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				retVal.setName(null);
			} else {
				retVal.setName(cursor.getString(1));
			}
			if (cursor.isNull(2)) {
				retVal.setCode(null);
			} else {
				retVal.setCode(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				retVal.setAs400Code(null);
			} else {
				retVal.setAs400Code(cursor.getString(3));
			}
			return retVal;
		}

	}

	/**
	 * The handler keeps no state, so this one instance can serve every query.
	 */
	static final ClientAdditionalDetailTypeRowHandler ROW_HANDLER = new ClientAdditionalDetailTypeRowHandler();

	static class ClientAdditionalDetailTypeRowProvider implements RowProvider<ClientAdditionalDetailType> {

		@Override
		public ContentValues getRow(ClientAdditionalDetailType obj) {
			ContentValues values = new ContentValues();
			Integer id = obj.getId();
			// A null field is put as null, which gives the column SQL NULL. Other values, the
			// integer ID included, go in as their string form, so for id 3 the map holds "3".
			values.put(ID, id == null ? null : id.toString());
			String name = obj.getName();
			values.put(NAME, name == null ? null : name.toString());
			String code = obj.getCode();
			values.put(CODE, code == null ? null : code.toString());
			String as400Code = obj.getAs400Code();
			values.put(AS400_CODE, as400Code == null ? null : as400Code.toString());
			return values;
		}

	}

	/**
	 * Like the handler, it keeps no state and is shared by all writes.
	 */
	static final ClientAdditionalDetailTypeRowProvider ROW_PROVIDER = new ClientAdditionalDetailTypeRowProvider();

}
