/*
 * Declares the data-access contract for product-to-product suggestion links, where each row pairs
 * a product with a related product and an integer SEQ. Lookups run in both directions: from a
 * product to the products it points at, and from a product to those that point at it. The nested
 * handler and provider convert between cursor rows and ContentValues, following the column order
 * fixed by COLUMNS.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface RelatedProductDAO {

    String TABLE = "'RELATED_PRODUCT'";

    Class<RelatedProduct> POJO_CLASS = RelatedProduct.class;

    String PRODUCT_ID = "PRODUCT_ID";

    String RELATED_PRODUCT_ID = "RELATED_PRODUCT_ID";

    String SEQ = "SEQ";

    /**
     * The handler reads index 0 as PRODUCT_ID, 1 as RELATED_PRODUCT_ID and 2 as SEQ, so this array
     * and those indices must stay in step.
     */
    String[] COLUMNS = new String[]{
            PRODUCT_ID, RELATED_PRODUCT_ID, SEQ};

    RelatedProductDAO.RelatedProductRowHandler ROW_HANDLER = new RelatedProductDAO.RelatedProductRowHandler();

    RelatedProductDAO.RelatedProductRowProvider ROW_PROVIDER = new RelatedProductDAO.RelatedProductRowProvider();

    /**
     * The key is the pair of both product ids, so one product can have many link rows.
     */
    RelatedProduct getByPK(Integer productId, Integer relatedProductId);

    /**
     * Links whose PRODUCT_ID is the given product, that is, the products it points to.
     */
    List<RelatedProduct> getSuggestionList(Product product);

    List<RelatedProduct> getSuggestionList(Product product, String orderBy);

    /**
     * Links whose RELATED_PRODUCT_ID is the given product, the reverse direction.
     */
    List<RelatedProduct> getSuggestedByList(Product relatedProduct);

    List<RelatedProduct> getSuggestedByList(Product relatedProduct, String orderBy);

    List<RelatedProduct> getRelatedProductList();

    List<RelatedProduct> getRelatedProductList(String where, String[] selectionArgs);

    List<RelatedProduct> getRelatedProductList(String where, String[] selectionArgs, String orderBy);

    Long insert(RelatedProduct relatedProduct);

    Integer insert(List<RelatedProduct> relatedProductList);

    Integer update(RelatedProduct relatedProduct);

    Integer delete(RelatedProduct relatedProduct);

    Integer delete(List<RelatedProduct> relatedProductList);

    Integer delete(String where, String[] selectionArgs);

    Integer delete();

    <V>V selectObject(String query, String[] selectionArgs, RowHandler<V> handler);

    class RelatedProductRowHandler implements RowHandler<RelatedProduct> {
        public RelatedProduct getObject(Cursor cursor) {
            RelatedProduct object = new RelatedProduct();

            // Each column is checked with isNull first, so a missing id or SEQ becomes a Java null
            // instead of a number chosen by the cursor.
            if (cursor.isNull(0)) {
                object.setProductId(null);
            } else {
                object.setProductId(cursor.getInt(0));
            }

            if (cursor.isNull(1)) {
                object.setRelatedProductId(null);
            } else {
                object.setRelatedProductId(cursor.getInt(1));
            }

            if (cursor.isNull(2)) {
                object.setSeq(null);
            } else {
                object.setSeq(cursor.getInt(2));
            }

            return object;
        }
    }

    class RelatedProductRowProvider implements RowProvider<RelatedProduct> {
        public ContentValues getRow(RelatedProduct relatedProduct) {
            // All three integers are written as decimal strings, and a null field becomes an
            // explicit null entry.
            ContentValues values = new ContentValues();

            {
                Integer value = relatedProduct.getProductId();
                values.put(RelatedProductDAO.PRODUCT_ID, value == null ? null : value.toString());
            }

            {
                Integer value = relatedProduct.getRelatedProductId();
                values.put(RelatedProductDAO.RELATED_PRODUCT_ID, value == null ? null : value.toString());
            }

            {
                Integer value = relatedProduct.getSeq();
                values.put(RelatedProductDAO.SEQ, value == null ? null : value.toString());
            }

            return values;
        }
    }
}
