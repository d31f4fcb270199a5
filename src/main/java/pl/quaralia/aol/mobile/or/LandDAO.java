/*
 * Declares the data-access contract for the LAND table together with the pieces that map between
 * its rows and Land objects: the table and column names, the COLUMNS order, and two stateless
 * converters shared through ROW_HANDLER and ROW_PROVIDER. LandRowHandler reads a cursor row into a
 * Land by column position, and LandRowProvider turns a Land into ContentValues keyed by column
 * name. Lookups take a primary key, an AS400 code or a related record, and the list and delete
 * methods also accept a where clause with ? arguments.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Interfejs obiektu manipulującego rekordami w tabeli 'LAND'
 * */
public interface LandDAO {
    /**
     * The single quotes are part of the string itself, and LandDAOImpl returns this exact value as
     * its table name.
     */
    public static final String TABLE = "'LAND'";
    public static final Class<Land> POJO_CLASS = Land.class;

    public static final String ID = "ID";
    public static final String AS400_CODE = "AS400_CODE";
    public static final String NAME = "NAME";
    public static final String AVAILABLE_FOR_IBO_ADDRESS = "AVAILABLE_FOR_IBO_ADDRESS";
    public static final String AVAILABLE_FOR_CLIENT_ADDRESS = "AVAILABLE_FOR_CLIENT_ADDRESS";
    public static final String POSTAL_CODES_ENABLED = "POSTAL_CODES_ENABLED";
    public static final String POSTAL_CODE_VALIDATION_PATTERN = "POSTAL_CODE_VALIDATION_PATTERN";
    public static final String POSTAL_CODE_MAX_LENGTH = "POSTAL_CODE_MAX_LENGTH";
    public static final String POSTAL_CODE_TO_SEND = "POSTAL_CODE_TO_SEND";

    /**
     * Order matters: LandRowHandler reads index 0 as ID through index 8 as POSTAL_CODE_TO_SEND, so
     * adding or moving a column here needs the same change in the handler.
     */
    public static final String[] COLUMNS = { ID, AS400_CODE, NAME,
        AVAILABLE_FOR_IBO_ADDRESS, AVAILABLE_FOR_CLIENT_ADDRESS,
        POSTAL_CODES_ENABLED, POSTAL_CODE_VALIDATION_PATTERN,
        POSTAL_CODE_MAX_LENGTH, POSTAL_CODE_TO_SEND};

    /**
     * Neither converter has fields, so one shared instance of each serves every caller.
     */
    public static final LandRowHandler ROW_HANDLER = new LandRowHandler();
    public static final LandRowProvider ROW_PROVIDER = new LandRowProvider();

    public Land getByPK(Integer id);

    /**
     * Zwraca kraj dla danego kodu AS400
     * */
    public Land getByAs400Code(String as400Code);

    public Land getLand(ClientRegistration clientRegistration);

    public Land getLand(Client client);

    public Land getLand(Order order);

    public List<Land> getLandList();

    /**
     * where is a SQL condition whose ? placeholders are filled in order from whereArgs, as the
     * implementation does with its own ID = ? lookups.
     */
    public List<Land> getLandList(String where, String[] whereArgs);

    public List<Land> getLandList(String where, String[] whereArgs,
            String orderBy);

    public Long insert(Land land);

    public Integer insert(List<Land> landList);

    public Integer update(Land land);

    public Integer delete(Land land);

    public Integer delete(List<Land> landList);

    public Integer delete(String where, String[] whereArgs);

    public Integer delete();

    /**
     * Takes a caller-supplied RowHandler, so the result type V is chosen by the caller rather than
     * fixed to Land.
     */
    public <V> V selectObject(String where, String[] whereArgs,
            RowHandler<V> handler);

    public static class LandRowHandler implements RowHandler<Land> {

        public LandRowHandler() {
        }

        @Override
        public Land getObject(Cursor cursor) {
            Land obj = new Land();
            if (cursor.isNull(0)) {
                obj.setId(null);
            } else {
                obj.setId(cursor.getInt(0));
            }

            if (cursor.isNull(1)) {
                obj.setAs400Code(null);
            } else {
                obj.setAs400Code(cursor.getString(1));
            }

            if (cursor.isNull(2)) {
                obj.setName(null);
            } else {
                obj.setName(cursor.getString(2));
            }

            if (cursor.isNull(3)) {
                obj.setAvailableForIboAddress(null);
            } else {
                // Only 0 maps to FALSE; any other integer, such as 1 or 2, maps to TRUE.
                obj.setAvailableForIboAddress(cursor.getInt(3) == 0 ? Boolean.FALSE
                        : Boolean.TRUE);
            }

            if (cursor.isNull(4)) {
                obj.setAvailableForClientAddress(null);
            } else {
                obj.setAvailableForClientAddress(cursor.getInt(4) == 0 ? Boolean.FALSE
                        : Boolean.TRUE);
            }

            if (cursor.isNull(5)) {
                obj.setPostalCodesEnabled(null);
            } else {
                obj.setPostalCodesEnabled(cursor.getInt(5) == 0 ? Boolean.FALSE
                        : Boolean.TRUE);
            }

            if (cursor.isNull(6)) {
                obj.setPostalCodeValidationPattern(null);
            } else {
                obj.setPostalCodeValidationPattern(cursor.getString(6));
            }

            if (cursor.isNull(7)) {
                obj.setPostalCodeMaxLength(null);
            } else {
                obj.setPostalCodeMaxLength(cursor.getInt(7));
            }

            if (cursor.isNull(8)) {
                obj.setPostalCodeToSend(null);
            } else {
                obj.setPostalCodeToSend(cursor.getString(8));
            }

            return obj;
        }
    }

    public static class LandRowProvider implements RowProvider<Land> {

        public LandRowProvider() {
        }

        @Override
        public ContentValues getRow(Land pojo) {
            ContentValues values = new ContentValues();
            // Numbers go in as decimal text, so id 42 becomes "42".
            values.put(ID, (pojo.getId() == null) ? null : pojo.getId()
                    .toString());
            values.put(
                    AS400_CODE,
                    (pojo.getAs400Code() == null) ? null : pojo.getAs400Code()
                            .toString());
            values.put(NAME, (pojo.getName() == null) ? null : pojo.getName()
                    .toString());
            // The flags go in as Boolean objects, not text, so ContentValues keeps their Boolean
            // type.
            values.put(
                    AVAILABLE_FOR_IBO_ADDRESS,
                    (pojo.getAvailableForIboAddress() == null) ? null : pojo
                            .getAvailableForIboAddress());
            values.put(
                    AVAILABLE_FOR_CLIENT_ADDRESS,
                    (pojo.getAvailableForClientAddress() == null) ? null : pojo
                            .getAvailableForClientAddress());
            values.put(
                    POSTAL_CODES_ENABLED,
                    (pojo.getPostalCodesEnabled() == null) ? null : pojo
                            .getPostalCodesEnabled());
            values.put(
                    POSTAL_CODE_VALIDATION_PATTERN,
                    (pojo.getPostalCodeValidationPattern() == null) ? null
                            : pojo.getPostalCodeValidationPattern().toString());
            values.put(
                    POSTAL_CODE_MAX_LENGTH,
                    (pojo.getPostalCodeMaxLength() == null) ? null : pojo
                            .getPostalCodeMaxLength().toString());
            values.put(
                    POSTAL_CODE_TO_SEND,
                    (pojo.getPostalCodeToSend() == null) ? null : pojo
                            .getPostalCodeToSend().toString());
            return values;
        }
    }
}
