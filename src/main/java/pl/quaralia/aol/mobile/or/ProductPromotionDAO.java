/*
 * Declares the data access contract for product promotions, rows with an integer ID and a text
 * LABEL, along with the table name, the column names and the shared converters between cursor rows
 * and ProductPromotion objects. The row handler reads ID at position 0 and LABEL at position 1,
 * the order COLUMNS lists them in, and the row provider turns an object back into ContentValues
 * for writing.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ProductPromotionDAO {

    public abstract ProductPromotion getByPK(Integer id);
    
    public abstract List<ProductPromotion> getProductPromotionList();
    
    public abstract List<ProductPromotion> getProductPromotionList(String where, String[] whereArgs);
    
    public abstract List<ProductPromotion> getProductPromotionList(String where, String[] whereArgs, String orderBy);
    
    public abstract ProductPromotion getProductPromotion(ProductProductPromotion productProductPromotion);
    
    public abstract Long insert(ProductPromotion productPromotion);
    
    public abstract Integer insert(List<ProductPromotion> productPromotionList);
    
    public abstract Integer update(ProductPromotion productPromotion);
    
    public abstract Integer delete(ProductPromotion productPromotion);
    
    public abstract Integer delete(List<ProductPromotion> productPromotionList);
    
    public abstract Integer delete(String where, String[] whereArgs);
    
    public abstract Integer delete();
    
    public abstract <V> V selectObject(String where, String[] whereArgs, final RowHandler<V> rowHandler);
    
    /**
     * As with the other tables, the single quotes are part of the name string.
     */
    static final String TABLE = "'PRODUCT_PROMOTION'";
    
    static final Class<ProductPromotion> POJO_CLASS = ProductPromotion.class;
    
    static final String ID = "ID";
    static final String LABEL = "LABEL";
    
    static final String[] COLUMNS = new String[] {
        ID, LABEL };
    
    static final class ProductPromotionRowHandler implements RowHandler<ProductPromotion> {
        @Override
        public ProductPromotion getObject(Cursor cursor) {
            ProductPromotion productPromotion = new ProductPromotion();
            
            // Both columns are checked with isNull before they are read, so database nulls come
            // back as nulls on the object.
            if (cursor.isNull(0)) {
                productPromotion.setId(null);
            } else {
                productPromotion.setId(cursor.getInt(0));
            }
            if (cursor.isNull(1)) {
                productPromotion.setLabel(null);
            } else {
                productPromotion.setLabel(cursor.getString(1));
            }
            return productPromotion;
        }
    }
    
    static final ProductPromotionRowHandler ROW_HANDLER = new ProductPromotionRowHandler();
    
    static final class ProductPromotionRowProvider implements RowProvider<ProductPromotion> {
        @Override
        public ContentValues getRow(ProductPromotion productPromotion) {
            ContentValues contentValues = new ContentValues();
            
            Integer id = productPromotion.getId();
            // The id is written as decimal text, for example 15 as "15"; toString on the label
            // gives the same string back, and null values are put as null.
            contentValues.put("ID", id == null ? null : id.toString());
            String label = productPromotion.getLabel();
            contentValues.put("LABEL", label == null ? null : label.toString());
            return contentValues;
        }
    }
    
    static final ProductPromotionRowProvider ROW_PROVIDER = new ProductPromotionRowProvider();
    
}
