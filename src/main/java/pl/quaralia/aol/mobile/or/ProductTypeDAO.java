/*
 * Declares the data-access contract for product types. It also holds the table name, the column
 * names and two converters between cursor rows and ProductType objects, which implementations hand
 * to BaseDAO. The order of COLUMNS fixes the cursor positions the row handler reads: 0 is ID, 1 is
 * CODE, 2 is INTERNAL_NAME. The row provider writes each field under its column name as a string,
 * or as null.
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
 * <p>Defines standard query methods to operate on database regarding {@link pl.quaralia.aol.mobile.or.ProductType} entity.</p>
 *
 */
public interface ProductTypeDAO {

    /**
     * The single quotes are part of the constant, so the quoted form reaches every query built
     * from it.
     */
    public static final String TABLE = "'PRODUCT_TYPE'";

    public static final Class<ProductType> POJO_CLASS = ProductType.class;

    public static final String ID = "ID";

    public static final String CODE = "CODE";

    public static final String INTERNAL_NAME = "INTERNAL_NAME";

    /**
     * The row handler reads by position, not by name, so reordering this array needs the same
     * change to the cursor indices below.
     */
    public static final String[] COLUMNS = new String[] {ID, CODE, INTERNAL_NAME};


    /**
     * One shared instance serves all callers; it holds no state between rows.
     */
    public static final ProductTypeRowHandler ROW_HANDLER = new ProductTypeRowHandler();


    public static final ProductTypeRowProvider ROW_PROVIDER = new ProductTypeRowProvider();

    ProductType getByPK(Integer id);

    ProductType getByCode(String code);

    ProductType getByInternalName(String internalName);

    /**
     * Looks up a product's type through the type id the product carries.
     */
    ProductType getProductType(Product product);

    List<ProductType> getProductTypeList();

    List<ProductType> getProductTypeList(String where, String[] whereArgs);

    List<ProductType> getProductTypeList(String where, String[] whereArgs, String orderBy);

    Long insert(ProductType productType);

    Integer insert(List<ProductType> productTypeList);

    Integer update(ProductType productType);

    Integer delete(ProductType productType);

    Integer delete(List<ProductType> productTypeList);

    Integer delete(String where, String[] whereArgs);

    Integer delete();

    <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);


    /**
     * Builds a ProductType from the current cursor row, where the columns arrive in COLUMNS order.
     */
    public static class ProductTypeRowHandler implements RowHandler<ProductType> {
        @Override
        public ProductType getObject(Cursor cursor) {
            ProductType obj = new ProductType();
            // The null test runs before getInt because Cursor.getInt cannot return null; without
            // it a NULL ID would come back as a number, 0 on SQLite cursors.
            if (cursor.isNull(0)) {
                obj.setId(null);
            } else {
                obj.setId(cursor.getInt(0));
            }
            if (cursor.isNull(1)) {
                obj.setCode(null);
            } else {
                obj.setCode(cursor.getString(1));
            }
            if (cursor.isNull(2)) {
                obj.setInternalName(null);
            } else {
                obj.setInternalName(cursor.getString(2));
            }
            return obj;
        }
    }

    /**
     * Turns a ProductType into ContentValues keyed by column name, for inserts and updates.
     */
    public static class ProductTypeRowProvider implements RowProvider<ProductType> {
        @Override
        public ContentValues getRow(ProductType productType) {
            ContentValues values = new ContentValues();
            Integer id = productType.getId();
            // Stored as a decimal string, so 5 becomes "5". A null id is put as null and writes
            // NULL to the column.
            values.put(ID, (id == null ? null : id.toString()));
            String code = productType.getCode();
            values.put(CODE, (code == null ? null : code.toString()));
            String internalName = productType.getInternalName();
            values.put(INTERNAL_NAME, (internalName != null ? internalName.toString() : null));
            return values;
        }
    }
}
