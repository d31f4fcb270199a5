/*
 * Declares the data access contract for the rows that link a product to a product promotion, with
 * the table name, the two key column names and the shared converters between cursor rows and
 * ProductProductPromotion objects. The row handler reads one cursor row into a new object, and the
 * row provider builds the ContentValues used for writing; both are stateless single instances kept
 * as interface constants. A row is identified only by its product id and promotion id together, so
 * getByPK takes both.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ProductProductPromotionDAO {

    public abstract ProductProductPromotion getByPK(Integer productId, Integer productPromotionId);
    
    public abstract List<ProductProductPromotion> getProductProductPromotionList(Product product);
    public abstract List<ProductProductPromotion> getProductProductPromotionList(Product product, String orderBy);
    
    /**
     * Looks the links up from the promotion side, one row for each product in that promotion.
     */
    public abstract List<ProductProductPromotion> getProductProductPromotionList(ProductPromotion productPromotion);
    public abstract List<ProductProductPromotion> getProductProductPromotionList(ProductPromotion productPromotion, String orderBy);
    
    public abstract List<ProductProductPromotion> getProductProductPromotionList();
    
    public abstract List<ProductProductPromotion> getProductProductPromotionList(String where, String[] whereArgs);
    
    public abstract List<ProductProductPromotion> getProductProductPromotionList(String where, String[] whereArgs, String orderBy);
    
    public abstract Long insert(ProductProductPromotion productProductPromotion);
    
    public abstract Integer insert(List<ProductProductPromotion> productProductPromotionList);
    
    public abstract Integer update(ProductProductPromotion productProductPromotion);
    
    public abstract Integer delete(ProductProductPromotion productProductPromotion);
    
    public abstract Integer delete(List<ProductProductPromotion> productProductPromotionList);
    
    public abstract Integer delete(String where, String[] whereArgs);
    
    public abstract Integer delete();
    
    public abstract <V> V selectObject(String where, String[] whereArgs, final RowHandler<V> rowHandler);
    
    /**
     * The single quotes are part of the string itself.
     */
    static final String TABLE = "'PRODUCT_PRODUCT_PROMOTION'";
    
    static final Class<ProductProductPromotion> POJO_CLASS = ProductProductPromotion.class;
    
    static final String PRODUCT_ID = "PRODUCT_ID";
    static final String PRODUCT_PROMOTION_ID = "PRODUCT_PROMOTION_ID";
    
    /**
     * The row handler reads index 0 as the product id and index 1 as the promotion id, matching
     * this order, so the two must change together.
     */
    static final String[] COLUMNS = new String[] {
        PRODUCT_ID, PRODUCT_PROMOTION_ID };
    
    static final class ProductProductPromotionRowHandler implements RowHandler<ProductProductPromotion> {
        @Override
        public ProductProductPromotion getObject(Cursor cursor) {
            ProductProductPromotion productProductPromotion = new ProductProductPromotion();
            
            // isNull is checked before getInt so that a database null becomes a null Integer
            // rather than whatever getInt returns for it.
            if (cursor.isNull(0)) {
                productProductPromotion.setProductId(null);
            } else {
                productProductPromotion.setProductId(cursor.getInt(0));
            }
            if (cursor.isNull(1)) {
                productProductPromotion.setProductPromotionId(null);
            } else {
                productProductPromotion.setProductPromotionId(cursor.getInt(1));
            }
            return productProductPromotion;
        }
    }
    
    static final ProductProductPromotionRowHandler ROW_HANDLER = new ProductProductPromotionRowHandler();
    
    static final class ProductProductPromotionRowProvider implements RowProvider<ProductProductPromotion> {
        @Override
        public ContentValues getRow(ProductProductPromotion productProductPromotion) {
            ContentValues contentValues = new ContentValues();
            
            Integer productId = productProductPromotion.getProductId();
            // Both ids are stored as decimal text, for example 3 as "3", and a null id is put as a
            // null value so the column is written as NULL.
            contentValues.put("PRODUCT_ID", productId == null ? null : productId.toString());
            Integer productPromotionId = productProductPromotion.getProductPromotionId();
            contentValues.put("PRODUCT_PROMOTION_ID", productPromotionId == null ? null : productPromotionId.toString());
            return contentValues;
        }
    }
    
    static final ProductProductPromotionRowProvider ROW_PROVIDER = new ProductProductPromotionRowProvider();
    
}
