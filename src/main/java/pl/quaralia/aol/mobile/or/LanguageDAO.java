/*
 * Declares the data-access contract for the LANGUAGE table and the mapping between its rows and
 * Language objects. LanguageRowHandler reads the six columns by position in COLUMNS order, and
 * LanguageRowProvider writes them back as ContentValues keyed by column name; both have no state
 * and are shared through ROW_HANDLER and ROW_PROVIDER. Besides lookups by key and by where clause,
 * languages can be listed for one Country, optionally with an ORDER BY string.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Interfejs obiektu manipulującego rekordami w tabeli 'LANGUAGE'
 * */
public interface LanguageDAO {
    public static final String TABLE = "'LANGUAGE'";
    public static final Class<Language> POJO_CLASS = Language.class;

    public static final String ID = "ID";
    public static final String COUNTRY_ID = "COUNTRY_ID";
    public static final String CODE = "CODE";
    public static final String NAME = "NAME";
    public static final String SEQ = "SEQ";
    public static final String IS_DEFAULT = "IS_DEFAULT";

    /**
     * LanguageRowHandler reads index 0 as ID through index 5 as IS_DEFAULT, so this order and the
     * handler must change together.
     */
    public static final String[] COLUMNS = { ID, COUNTRY_ID, CODE, NAME, SEQ,
            IS_DEFAULT };

    public static final LanguageRowHandler ROW_HANDLER = new LanguageRowHandler();
    public static final LanguageRowProvider ROW_PROVIDER = new LanguageRowProvider();

    public abstract Language getByPK(Integer id);

    public abstract List<Language> getLanguageList(Country country);

    /**
     * orderBy is applied on top of the country filter and is passed on as given.
     */
    public abstract List<Language> getLanguageList(Country country,
            String orderBy);

    public abstract List<Language> getLanguageList();

    public abstract List<Language> getLanguageList(String where,
            String[] whereArgs);

    public abstract List<Language> getLanguageList(String where,
            String[] whereArgs, String orderBy);

    public abstract Long insert(Language language);

    public abstract Integer insert(List<Language> languageList);

    public abstract Integer update(Language language);

    public abstract Integer delete(Language language);

    public abstract Integer delete(List<Language> languageList);

    public abstract Integer delete(String where, String[] whereArgs);

    public abstract Integer delete();

    public <V> V selectObject(String where, String[] whereArgs,
            RowHandler<V> handler);

    public static class LanguageRowHandler implements RowHandler<Language> {

        public LanguageRowHandler() {
        }

        @Override
        public Language getObject(Cursor cursor) {
            Language obj = new Language();
            if (cursor.isNull(0)) {
                obj.setId(null);
            } else {
                obj.setId(cursor.getInt(0));
            }

            if (cursor.isNull(1)) {
                obj.setCountryId(null);
            } else {
                obj.setCountryId(cursor.getInt(1));
            }

            if (cursor.isNull(2)) {
                obj.setCode(null);
            } else {
                obj.setCode(cursor.getString(2));
            }

            if (cursor.isNull(3)) {
                obj.setName(null);
            } else {
                obj.setName(cursor.getString(3));
            }

            if (cursor.isNull(4)) {
                obj.setSeq(null);
            } else {
                obj.setSeq(cursor.getInt(4));
            }

            if (cursor.isNull(5)) {
                obj.setIsDefault(null);
            } else {
                // Only 0 reads as FALSE; any other integer, such as 1 or -1, reads as TRUE.
                obj.setIsDefault(cursor.getInt(5) == 0 ? Boolean.FALSE
                        : Boolean.TRUE);
            }

            return obj;
        }
    }

    public static class LanguageRowProvider implements RowProvider<Language> {

        public LanguageRowProvider() {
        }

        @Override
        public ContentValues getRow(Language pojo) {
            ContentValues values = new ContentValues();
            values.put(ID, (pojo.getId() == null) ? null : pojo.getId()
                    .toString());
            values.put(
                    COUNTRY_ID,
                    (pojo.getCountryId() == null) ? null : pojo.getCountryId()
                            .toString());
            values.put(CODE, (pojo.getCode() == null) ? null : pojo.getCode()
                    .toString());
            values.put(NAME, (pojo.getName() == null) ? null : pojo.getName()
                    .toString());
            values.put(SEQ, (pojo.getSeq() == null) ? null : pojo.getSeq()
                    .toString());
            values.put(IS_DEFAULT,
                    (pojo.getIsDefault() == null) ? null : pojo.getIsDefault());
            return values;
        }
    }
}
