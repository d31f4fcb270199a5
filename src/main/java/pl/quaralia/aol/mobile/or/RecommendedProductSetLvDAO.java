/*
 * Declares the data-access contract for per-language descriptions of recommended product sets. It
 * also defines the table name, the column list and the two converters that the implementation
 * hands to its base class. Rows are keyed by the pair of set id and language. The handler turns a
 * cursor row into a RecommendedProductSetLv, and the provider turns one back into ContentValues
 * for writes.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface RecommendedProductSetLvDAO {

    String TABLE = "'RECOMMENDED_PRODUCT_SET_LV'";

    Class<RecommendedProductSetLv> POJO_CLASS = RecommendedProductSetLv.class;

    String RECOMMENDED_PRODUCT_SET_ID = "RECOMMENDED_PRODUCT_SET_ID";

    String LANGUAGE = "LANGUAGE";

    String DESCRIPTION = "DESCRIPTION";

    /**
     * The row handler reads positions 0, 1 and 2 as set id, language and description, so this
     * order and those indices have to change together.
     */
    String[] COLUMNS = new String[]{
            RECOMMENDED_PRODUCT_SET_ID, LANGUAGE, DESCRIPTION};

    /**
     * Interface fields are static and final, so one handler and one provider are shared by every
     * user. Neither keeps any state between calls.
     */
    RecommendedProductSetLvDAO.RecommendedProductSetLvRowHandler ROW_HANDLER = new RecommendedProductSetLvDAO.RecommendedProductSetLvRowHandler();

    RecommendedProductSetLvDAO.RecommendedProductSetLvRowProvider ROW_PROVIDER = new RecommendedProductSetLvDAO.RecommendedProductSetLvRowProvider();

    /**
     * Looks up one row by its composite key of set id plus language.
     */
    RecommendedProductSetLv getByPK(Integer recommendedProductSetId, String language);

    List<RecommendedProductSetLv> getRecommendedProductSetLvList(RecommendedProductSet recommendedProductSet);

    List<RecommendedProductSetLv> getRecommendedProductSetLvList(RecommendedProductSet recommendedProductSet, String orderBy);

    List<RecommendedProductSetLv> getRecommendedProductSetLvList();

    List<RecommendedProductSetLv> getRecommendedProductSetLvList(String where, String[] selectionArgs);

    List<RecommendedProductSetLv> getRecommendedProductSetLvList(String where, String[] selectionArgs, String orderBy);

    Long insert(RecommendedProductSetLv recommendedProductSetLv);

    Integer insert(List<RecommendedProductSetLv> recommendedProductSetLvList);

    Integer update(RecommendedProductSetLv recommendedProductSetLv);

    Integer delete(RecommendedProductSetLv recommendedProductSetLv);

    Integer delete(List<RecommendedProductSetLv> recommendedProductSetLvList);

    Integer delete(String where, String[] selectionArgs);

    Integer delete();

    <V>V selectObject(String query, String[] selectionArgs, RowHandler<V> handler);

    class RecommendedProductSetLvRowHandler implements RowHandler<RecommendedProductSetLv> {
        public RecommendedProductSetLv getObject(Cursor cursor) {
            RecommendedProductSetLv object = new RecommendedProductSetLv();

            // Testing isNull first keeps a SQL NULL as a Java null, rather than leaving the value
            // to whatever getInt or getString returns for a null column.
            if (cursor.isNull(0)) {
                object.setRecommendedProductSetId(null);
            } else {
                object.setRecommendedProductSetId(cursor.getInt(0));
            }

            if (cursor.isNull(1)) {
                object.setLanguage(null);
            } else {
                object.setLanguage(cursor.getString(1));
            }

            if (cursor.isNull(2)) {
                object.setDescription(null);
            } else {
                object.setDescription(cursor.getString(2));
            }

            return object;
        }
    }

    class RecommendedProductSetLvRowProvider implements RowProvider<RecommendedProductSetLv> {
        public ContentValues getRow(RecommendedProductSetLv recommendedProductSetLv) {
            // Every column, the integer set id included, is stored as a string. A null field is
            // put as an explicit null entry rather than being left out of the values.
            ContentValues values = new ContentValues();

            {
                Integer value = recommendedProductSetLv.getRecommendedProductSetId();
                values.put(RecommendedProductSetLvDAO.RECOMMENDED_PRODUCT_SET_ID, value == null ? null : value.toString());
            }

            {
                String value = recommendedProductSetLv.getLanguage();
                values.put(RecommendedProductSetLvDAO.LANGUAGE, value == null ? null : value.toString());
            }

            {
                String value = recommendedProductSetLv.getDescription();
                values.put(RecommendedProductSetLvDAO.DESCRIPTION, value == null ? null : value.toString());
            }

            return values;
        }
    }
}
