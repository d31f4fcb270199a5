/*
 * Declares the data-access contract for client registration statuses, using the same pattern as
 * the registration DAO. It supplies a table name, a column list, and two shared, stateless
 * converters between a cursor row and a ClientRegistrationStatus. The row handler reads the four
 * columns by index, in COLUMNS order. The row provider writes them into ContentValues by name.
 * Beyond the usual list, key, insert, update and delete methods, the interface declares lookups by
 * each of the two code columns and from a registration.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ClientRegistrationStatusDAO {

     ClientRegistrationStatusRowHandler ROW_HANDLER = new ClientRegistrationStatusRowHandler();

     ClientRegistrationStatusRowProvider ROW_PROVIDER = new ClientRegistrationStatusRowProvider();

     /**
      * The single quotes are part of the string, so statements built from this constant name the
      * table in quoted form.
      */
     String TABLE = "'CLIENT_REGISTRATION_STATUS'";

     Class<ClientRegistrationStatus> POJO_CLASS = ClientRegistrationStatus.class;

     String ID = "ID";
     String NAME = "NAME";
     String CODE = "CODE";
     String AS400_CODE = "AS400_CODE";

     /**
      * getObject reads index 0 as ID through index 3 as AS400_CODE, so this order must stay in
      * step with those indices.
      */
     String[] COLUMNS = new String[]{ID, NAME, CODE, AS400_CODE};

    class ClientRegistrationStatusRowHandler implements RowHandler<ClientRegistrationStatus> {

        /**
         * The cursor must be positioned on a row whose columns are in COLUMNS order. Each NULL
         * column becomes a null field.
         */
        @Override
        public ClientRegistrationStatus getObject(Cursor cursor) {
            ClientRegistrationStatus obj = new ClientRegistrationStatus();
            if (cursor.isNull(0)) {
                obj.setId(null);
            } else {
                // The ID is read with getInt, so it must fit in 32 bits.
                obj.setId(cursor.getInt(0));
            }
            if (cursor.isNull(1)) {
                obj.setName(null);
            } else {
                obj.setName(cursor.getString(1));
            }
            if (cursor.isNull(2)) {
                obj.setCode(null);
            } else {
                obj.setCode(cursor.getString(2));
            }
            if (cursor.isNull(3)) {
                obj.setAs400Code(null);
            } else {
                obj.setAs400Code(cursor.getString(3));
            }

            return obj;
        }
    }

    class ClientRegistrationStatusRowProvider implements RowProvider<ClientRegistrationStatus> {

        /**
         * Every column gets an entry, and a null field is put as an explicit null, so an update
         * written from these values clears that column.
         */
        @Override
        public ContentValues getRow(ClientRegistrationStatus obj) {
            ContentValues values = new ContentValues();
            Integer id = obj.getId();
            // The id is put as its decimal string; for example, 5 becomes "5".
            values.put(ID, id == null ? null : id.toString());
            String name = obj.getName();
            values.put(NAME, name == null ? null : name);
            String code = obj.getCode();
            values.put(CODE, code == null ? null : code);
            String as400Code = obj.getAs400Code();
            values.put(AS400_CODE, as400Code == null ? null : as400Code);

            return values;
        }
    }

    /**
     * Returns every status row, with each row mapped by the row handler.
     */
    List<ClientRegistrationStatus> getClientRegistrationStatusList();

    /**
     * Each ? in the selection is filled in order from selectionArgs.
     */
    List<ClientRegistrationStatus> getClientRegistrationStatusList(String selection, String[] selectionArgs);

    List<ClientRegistrationStatus> getClientRegistrationStatusList(String selection, String[] selectionArgs, String sortOrder);

    /**
     * Looks up one status by the ID column.
     */
    ClientRegistrationStatus getByPK(Integer id);

    <V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> rowHandler);

    Integer delete();

    Integer delete(String selection, String[] selectionArgs);

    Long insert(ClientRegistrationStatus clientRegistrationStatus);

    Integer insert(List<ClientRegistrationStatus> clientRegistrationStatusList);

    Integer update(ClientRegistrationStatus clientRegistrationStatus);

    Integer delete(ClientRegistrationStatus clientRegistrationStatus);

    Integer delete(List<ClientRegistrationStatus> clientRegistrationStatusList);

    /**
     * Looks up one status by the CODE column.
     */
    ClientRegistrationStatus getByCode(String code);

    ClientRegistrationStatus getByAs400Code(String as400Code);

    /**
     * Returns the status that the given registration refers to through its status id.
     */
    ClientRegistrationStatus getClientRegistrationStatus(ClientRegistration clientRegistration);
}
