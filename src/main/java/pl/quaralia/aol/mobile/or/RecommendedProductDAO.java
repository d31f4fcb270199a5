/*
 * Declares the data-access contract for the rows that tie a product to a recommended-product set.
 * It also holds the table and column names and the two converters BaseDAO uses. The key is the
 * pair of product id and set id, and rows can be listed from either side of that pair. Cursor
 * positions follow COLUMNS: 0 product id, 1 set id. Both values are written as decimal strings, or
 * as null.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * ORM interface definition.
 *
 * <p>Defines standard query methods to operate on database regarding {@link pl.quaralia.aol.mobile.or.RecommendedProduct} entity.</p>
 *
 */
public interface RecommendedProductDAO {

    /**
     * The quotes are part of the name, as with the other TABLE constants.
     */
    public static final String TABLE = "'RECOMMENDED_PRODUCT'";

    public static final Class<RecommendedProduct> POJO_CLASS = RecommendedProduct.class;

    public static final String PRODUCT_ID = "PRODUCT_ID";

    public static final String RECOMMENDED_PRODUCT_SET_ID = "RECOMMENDED_PRODUCT_SET_ID";

    /**
     * The row handler depends on this order: PRODUCT_ID at position 0 and
     * RECOMMENDED_PRODUCT_SET_ID at position 1.
     */
    public static final String[] COLUMNS = new String[] {PRODUCT_ID, RECOMMENDED_PRODUCT_SET_ID};


    public static final RecommendedProductRowHandler ROW_HANDLER = new RecommendedProductRowHandler();


    public static final RecommendedProductRowProvider ROW_PROVIDER = new RecommendedProductRowProvider();

    /**
     * Both ids are needed to pick one row, since a product can sit in several sets and a set can
     * hold several products.
     */
    RecommendedProduct getByPK(Integer productId, Integer recommendedProductSetId);

    /**
     * Lists the rows linked to the given set.
     */
    List<RecommendedProduct> getRecommendedProductList(RecommendedProductSet recommendedProductSet);

    List<RecommendedProduct> getRecommendedProductList(RecommendedProductSet recommendedProductSet, String orderBy);

    /**
     * Lists the rows linked to the given product.
     */
    List<RecommendedProduct> getRecommendedProductList(Product product);

    List<RecommendedProduct> getRecommendedProductList(Product product, String orderBy);

    List<RecommendedProduct> getRecommendedProductList();

    List<RecommendedProduct> getRecommendedProductList(String where, String[] whereArgs);

    List<RecommendedProduct> getRecommendedProductList(String where, String[] whereArgs, String orderBy);

    Long insert(RecommendedProduct recommendedProduct);

    Integer insert(List<RecommendedProduct> recommendedProductList);

    Integer update(RecommendedProduct recommendedProduct);

    Integer delete(RecommendedProduct recommendedProduct);

    Integer delete(List<RecommendedProduct> recommendedProductList);

    Integer delete(String where, String[] whereArgs);

    Integer delete();

    <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);


    /**
     * Reads both ids by position, testing for NULL first because getInt cannot return null.
     */
    public static class RecommendedProductRowHandler implements RowHandler<RecommendedProduct> {
        @Override
        public RecommendedProduct getObject(Cursor cursor) {
            RecommendedProduct obj = new RecommendedProduct();
            if (cursor.isNull(0)) {
                obj.setProductId(null);
            } else {
                obj.setProductId(cursor.getInt(0));
            }
            if (cursor.isNull(1)) {
                obj.setRecommendedProductSetId(null);
            } else {
                obj.setRecommendedProductSetId(cursor.getInt(1));
            }
            return obj;
        }
    }

    /**
     * Turns a RecommendedProduct into ContentValues with each id as a string, so 12 becomes "12".
     * A null id is put as null and writes NULL.
     */
    public static class RecommendedProductRowProvider implements RowProvider<RecommendedProduct> {
        @Override
        public ContentValues getRow(RecommendedProduct recommendedProduct) {
            ContentValues values = new ContentValues();
            Integer productId = recommendedProduct.getProductId();
            values.put(PRODUCT_ID, (productId == null ? null : productId.toString()));
            Integer recommendedProductSetId = recommendedProduct.getRecommendedProductSetId();
            values.put(RECOMMENDED_PRODUCT_SET_ID,
                    (recommendedProductSetId != null ? recommendedProductSetId.toString() : null));
            return values;
        }
    }
}
