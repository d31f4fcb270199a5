/*
 * Declares the data access contract for the link rows that tie a product to a product category,
 * together with the table name, the column names and the shared converters between database rows
 * and ProductProductCategory objects. The row handler turns one cursor row into a new object and
 * the row provider turns an object into ContentValues for writing; both are stateless and held as
 * single shared instances. A row is identified by the pair of product id and category id, which is
 * why getByPK takes two arguments.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ProductProductCategoryDAO {

    public abstract ProductProductCategory getByPK(Integer productId, Integer productCategoryId);
    
    public abstract List<ProductProductCategory> getProductProductCategoryList(Product product);
    public abstract List<ProductProductCategory> getProductProductCategoryList(Product product, String orderBy);
    
    public abstract List<ProductProductCategory> getProductProductCategoryList(ProductCategory productCategory);
    public abstract List<ProductProductCategory> getProductProductCategoryList(ProductCategory productCategory, String orderBy);
    
    public abstract List<ProductProductCategory> getProductProductCategoryList();
    
    public abstract List<ProductProductCategory> getProductProductCategoryList(String where, String[] whereArgs);
    
    public abstract List<ProductProductCategory> getProductProductCategoryList(String where, String[] whereArgs, String orderBy);
    
    public abstract Long insert(ProductProductCategory productProductCategory);
    
    public abstract Integer insert(List<ProductProductCategory> productProductCategoryList);
    
    public abstract Integer update(ProductProductCategory productProductCategory);
    
    public abstract Integer delete(ProductProductCategory productProductCategory);
    
    public abstract Integer delete(List<ProductProductCategory> productProductCategoryList);
    
    public abstract Integer delete(String where, String[] whereArgs);
    
    public abstract Integer delete();
    
    public abstract <V> V selectObject(String where, String[] whereArgs, final RowHandler<V> rowHandler);
    
    /**
     * The single quotes are part of the name string handed to whatever uses TABLE.
     */
    static final String TABLE = "'PRODUCT_PRODUCT_CATEGORY'";
    
    static final Class<ProductProductCategory> POJO_CLASS = ProductProductCategory.class;
    
    static final String PRODUCT_ID = "PRODUCT_ID";
    static final String PRODUCT_CATEGORY_ID = "PRODUCT_CATEGORY_ID";
    static final String IS_DEFAULT = "IS_DEFAULT";
    
    /**
     * The row handler reads positions 0, 1 and 2 in this same order, so it assumes the cursor
     * lists the columns as given here; reordering or adding a column needs a matching change in
     * getObject.
     */
    static final String[] COLUMNS = new String[] {
        PRODUCT_ID, PRODUCT_CATEGORY_ID, IS_DEFAULT };
    
    static final class ProductProductCategoryRowHandler implements RowHandler<ProductProductCategory> {
        @Override
        public ProductProductCategory getObject(Cursor cursor) {
            ProductProductCategory productProductCategory = new ProductProductCategory();
            
            // isNull is checked before getInt so that a database null stays a null Integer instead
            // of whatever getInt yields for it.
            if (cursor.isNull(0)) {
                productProductCategory.setProductId(null);
            } else {
                productProductCategory.setProductId(cursor.getInt(0));
            }
            if (cursor.isNull(1)) {
                productProductCategory.setProductCategoryId(null);
            } else {
                productProductCategory.setProductCategoryId(cursor.getInt(1));
            }
            if (cursor.isNull(2)) {
                productProductCategory.setIsDefault(null);
            } else {
                // Any non-zero stored value counts as true: 0 gives FALSE, while 1 or 2 both give
                // TRUE.
                productProductCategory.setIsDefault(cursor.getInt(2) == 0 ? Boolean.FALSE : Boolean.TRUE);
            }
            return productProductCategory;
        }
    }
    
    static final ProductProductCategoryRowHandler ROW_HANDLER = new ProductProductCategoryRowHandler();
    
    static final class ProductProductCategoryRowProvider implements RowProvider<ProductProductCategory> {
        @Override
        public ContentValues getRow(ProductProductCategory productProductCategory) {
            ContentValues contentValues = new ContentValues();
            
            Integer productId = productProductCategory.getProductId();
            // Ids are written as decimal text, for example 42 becomes "42", and a null id is put
            // as a null value.
            contentValues.put("PRODUCT_ID", productId == null ? null : productId.toString());
            Integer productCategoryId = productProductCategory.getProductCategoryId();
            contentValues.put("PRODUCT_CATEGORY_ID", productCategoryId == null ? null : productCategoryId.toString());
            Boolean isDefault = productProductCategory.getIsDefault();
            // Unlike the ids, the flag is put as a Boolean, so ContentValues holds it as a Boolean
            // rather than as text.
            contentValues.put("IS_DEFAULT", isDefault == null ? null : isDefault);
            return contentValues;
        }
    }
    
    static final ProductProductCategoryRowProvider ROW_PROVIDER = new ProductProductCategoryRowProvider();
    
}
