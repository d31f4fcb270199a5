/*
 * Describes the CLIENT_ADDITIONAL_DETAIL_VALUE table, which links a client to a detail type and
 * holds two text values for that pair. Rows are keyed by the pair of type id and client id, and
 * the implementation uses that pair to find a single row for lookup, update and delete. The
 * interface lists the queries an implementation must provide (by key, by type, by client or by
 * free selection) and the writes. It also holds a shared RowHandler that builds a
 * ClientAdditionalDetailValue from a cursor row and a shared RowProvider that turns one into
 * ContentValues.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ClientAdditionalDetailValueDAO {

	public static final String TABLE = "'CLIENT_ADDITIONAL_DETAIL_VALUE'";
	public static final String CLIENT_ADDITIONAL_DETAIL_TYPE_ID = "CLIENT_ADDITIONAL_DETAIL_TYPE_ID";
	public static final String CLIENT_ID = "CLIENT_ID";
	public static final String VALUE_1 = "VALUE_1";
	public static final String VALUE_2 = "VALUE_2";
	public static final Class<ClientAdditionalDetailValue> POJO_CLASS = ClientAdditionalDetailValue.class;
	/**
	 * The handler reads positions 0 to 3 in this order. Reordering the array without changing the
	 * handler would swap type id and client id in every loaded object.
	 */
	public static final String[] COLUMNS = { CLIENT_ADDITIONAL_DETAIL_TYPE_ID, CLIENT_ID, VALUE_1, VALUE_2 };

	/**
	 * The type id comes first, then the client id, matching the order of the two placeholders in
	 * the implementation's selection.
	 */
	ClientAdditionalDetailValue getByPK(Integer clientAdditionalDetailTypeId, Integer clientId);

	List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(ClientAdditionalDetailType clientAdditionalDetailType);

	List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(ClientAdditionalDetailType clientAdditionalDetailType, String orderBy);

	List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(Client client);

	List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(Client client, String orderBy);

	List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList();

	List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(String selection, String[] selectionArgs);

	List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(String selection, String[] selectionArgs,
			String orderBy);

	Long insert(ClientAdditionalDetailValue clientAdditionalDetailValue);

	Integer insert(List<ClientAdditionalDetailValue> clientAdditionalDetailValueList);

	Integer update(ClientAdditionalDetailValue clientAdditionalDetailValue);

	Integer delete(ClientAdditionalDetailValue clientAdditionalDetailValue);

	Integer delete(List<ClientAdditionalDetailValue> clientAdditionalDetailValueList);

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
	 * Reads the row by position, checking each column with isNull first. A missing type id or
	 * client id stays null rather than being read through getInt as a number, and missing values
	 * stay null.
	 */
	static class ClientAdditionalDetailValueRowHandler implements RowHandler<ClientAdditionalDetailValue> {

		@Override
		public ClientAdditionalDetailValue getObject(Cursor cursor) {
			ClientAdditionalDetailValue retVal = new ClientAdditionalDetailValue();
			if (cursor.isNull(0)) {
				retVal.setClientAdditionalDetailTypeId(null);
			} else {
				retVal.setClientAdditionalDetailTypeId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				retVal.setClientId(null);
			} else {
				retVal.setClientId(cursor.getInt(1));
			}
			if (cursor.isNull(2)) {
				retVal.setValue1(null);
			} else {
				retVal.setValue1(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				retVal.setValue2(null);
			} else {
				retVal.setValue2(cursor.getString(3));
			}
			return retVal;
		}

	}

	/**
	 * It keeps no state, so one instance serves every query.
	 */
	static final ClientAdditionalDetailValueRowHandler ROW_HANDLER = new ClientAdditionalDetailValueRowHandler();

	static class ClientAdditionalDetailValueRowProvider implements RowProvider<ClientAdditionalDetailValue> {

		@Override
		public ContentValues getRow(ClientAdditionalDetailValue obj) {
			ContentValues values = new ContentValues();
			Integer clientAdditionalDetailTypeId = obj.getClientAdditionalDetailTypeId();
			// Both key parts are written as text, so type id 2 becomes "2". Null keys and null
			// values are put as null, which gives SQL NULL.
			values.put(CLIENT_ADDITIONAL_DETAIL_TYPE_ID, clientAdditionalDetailTypeId == null ? null
					: clientAdditionalDetailTypeId.toString());
			Integer clientId = obj.getClientId();
			values.put(CLIENT_ID, clientId == null ? null : clientId.toString());
			String value1 = obj.getValue1();
			values.put(VALUE_1, value1 == null ? null : value1.toString());
			String value2 = obj.getValue2();
			values.put(VALUE_2, value2 == null ? null : value2.toString());
			return values;
		}

	}

	/**
	 * It keeps no state and is shared by all writes, like the handler.
	 */
	static final ClientAdditionalDetailValueRowProvider ROW_PROVIDER = new ClientAdditionalDetailValueRowProvider();

}
