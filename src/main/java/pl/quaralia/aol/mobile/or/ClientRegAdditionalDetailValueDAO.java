/*
 * Declares the table name, column names and data operations for client registration
 * additional-detail values, and supplies the two converters between database rows and value
 * objects. The row handler turns a cursor row into an object by reading fixed positions, and the
 * row provider turns an object into column-to-value pairs for writing. The implementation hands
 * both, together with TABLE and COLUMNS, to its base class, and it keys rows by the pair of type
 * id and registration id.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

@SuppressWarnings("unused")
public interface ClientRegAdditionalDetailValueDAO {

  /**
   * The single quotes are part of the string and are passed on unchanged by the implementation's
   * getTable.
   */
  public static final String TABLE = "'CLIENT_REG_ADDITIONAL_DETAIL_VALUE'";

  public static final String CLIENT_ADDITIONAL_DETAIL_TYPE_ID = "CLIENT_ADDITIONAL_DETAIL_TYPE_ID";

  public static final String CLIENT_REGISTRATION_ID = "CLIENT_REGISTRATION_ID";

  public static final String VALUE_1 = "VALUE_1";

  public static final String VALUE_2 = "VALUE_2";

  public static final Class<ClientRegAdditionalDetailValue> POJO_CLASS = ClientRegAdditionalDetailValue.class;

  /**
   * The row handler reads cursor positions 0 to 3 in this exact order, so adding or reordering
   * columns here means changing its indexes too.
   */
  public static final String[] COLUMNS = { CLIENT_ADDITIONAL_DETAIL_TYPE_ID, CLIENT_REGISTRATION_ID, VALUE_1, VALUE_2 };

  /**
   * Both converters keep no state, so one shared instance of each serves every DAO.
   */
  public static final ClientRegAdditionalDetailValueRowHandler ROW_HANDLER = new ClientRegAdditionalDetailValueRowHandler();

  public static final ClientRegAdditionalDetailValueRowProvider ROW_PROVIDER = new ClientRegAdditionalDetailValueRowProvider();

  /**
   * Both parts of the composite key are required; the implementation calls toString on each, so a
   * null argument throws.
   */
  public ClientRegAdditionalDetailValue getByPK(Integer clientAdditionalDetailTypeId, Integer clientRegistrationId);

  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(ClientAdditionalDetailType clientAdditionalDetailType);

  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(ClientAdditionalDetailType clientAdditionalDetailType, String orderBy);

  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(ClientRegistration clientRegistration);

  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(ClientRegistration clientRegistration, String orderBy);

  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList();

  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(String where, String[] whereArgs);

  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(String where, String[] whereArgs, String orderBy);

  public Long insert(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue);

  public Integer insert(List<ClientRegAdditionalDetailValue> clientRegAdditionalDetailValueList);

  public Integer update(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue);

  public Integer delete(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue);

  public Integer delete(List<ClientRegAdditionalDetailValue> clientRegAdditionalDetailValueList);

  public Integer delete(String where, String[] whereArgs);

  public Integer delete();

  /**
   * Lets callers map a matching row with their own RowHandler into any result type instead of this
   * value class.
   */
  public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

  static class ClientRegAdditionalDetailValueRowHandler implements RowHandler<ClientRegAdditionalDetailValue> {

    @Override
    public ClientRegAdditionalDetailValue getObject(Cursor cursor) {
      ClientRegAdditionalDetailValue obj = new ClientRegAdditionalDetailValue();
      // Each column is tested for NULL before it is read, so a SQL NULL stays null in the object
      // instead of being turned into a number by getInt.
      if (cursor.isNull(0)) obj.setClientAdditionalDetailTypeId(null); else obj.setClientAdditionalDetailTypeId(cursor.getInt(0));
      if (cursor.isNull(1)) obj.setClientRegistrationId(null); else obj.setClientRegistrationId(cursor.getInt(1));
      if (cursor.isNull(2)) obj.setValue1(null); else obj.setValue1(cursor.getString(2));
      if (cursor.isNull(3)) obj.setValue2(null); else obj.setValue2(cursor.getString(3));
      return obj;
    }
  }

  static class ClientRegAdditionalDetailValueRowProvider implements RowProvider<ClientRegAdditionalDetailValue> {

    @Override
    public ContentValues getRow(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue) {
      // Integer ids are stored as decimal strings, for example 7 becomes "7". Null fields are put
      // explicitly as null, so the column is written as NULL rather than left out.
      ContentValues values = new ContentValues();
      { Integer clientAdditionalDetailTypeId = clientRegAdditionalDetailValue.getClientAdditionalDetailTypeId();	 values.put(CLIENT_ADDITIONAL_DETAIL_TYPE_ID, (clientAdditionalDetailTypeId == null) ? null : clientAdditionalDetailTypeId.toString()); }

      { Integer clientRegistrationId = clientRegAdditionalDetailValue.getClientRegistrationId();	 values.put(CLIENT_REGISTRATION_ID, (clientRegistrationId == null) ? null : clientRegistrationId.toString()); }

      { String value1 = clientRegAdditionalDetailValue.getValue1();	 values.put(VALUE_1, (value1 == null) ? null : value1.toString()); }

      { String value2 = clientRegAdditionalDetailValue.getValue2();	 values.put(VALUE_2, (value2 == null) ? null : value2.toString()); }

      return values;
    }
  }
}
