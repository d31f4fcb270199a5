/*
 * Declares the data-access contract for product variations. It also holds the table and column
 * names and the converters BaseDAO uses to map rows. Cursor positions follow COLUMNS: 0 variation
 * id, 1 group product id, 2 seq, 3 default flag. The default flag is the one boolean: it is read
 * as 0 meaning false and anything else meaning true, and it is written as a Boolean value, not a
 * string. Two lookup families find rows by product, one through the group column and one through
 * the variation column.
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
 * <p>Defines standard query methods to operate on database regarding {@link pl.quaralia.aol.mobile.or.ProductVariation} entity.</p>
 *
 */
public interface ProductVariationDAO {

    /**
     * The quotes are part of the name and go into every query built from TABLE.
     */
    public static final String TABLE = "'PRODUCT_VARIATION'";

    public static final Class<ProductVariation> POJO_CLASS = ProductVariation.class;

    public static final String VARIATION_ID = "VARIATION_ID";

    public static final String GROUP_PRODUCT_ID = "GROUP_PRODUCT_ID";

    public static final String SEQ = "SEQ";

    public static final String IS_DEFAULT_VARIATION = "IS_DEFAULT_VARIATION";

    /**
     * Changing this order would shift the positions the row handler reads and give each field the
     * wrong value.
     */
    public static final String[] COLUMNS = new String[] {VARIATION_ID, GROUP_PRODUCT_ID, SEQ, IS_DEFAULT_VARIATION};


    public static final ProductVariationRowHandler ROW_HANDLER = new ProductVariationRowHandler();


    public static final ProductVariationRowProvider ROW_PROVIDER = new ProductVariationRowProvider();

    ProductVariation getByPK(Integer variationId);

    /**
     * Finds rows whose GROUP_PRODUCT_ID equals the product's id.
     */
    List<ProductVariation> getProductGroupProductList(Product product);

    List<ProductVariation> getProductGroupProductList(Product product, String orderBy);

    /**
     * Finds rows whose VARIATION_ID equals the product's id.
     */
    List<ProductVariation> getProductVariationsList(Product product);

    List<ProductVariation> getProductVariationsList(Product product, String orderBy);

    List<ProductVariation> getProductVariationList();

    List<ProductVariation> getProductVariationList(String where, String[] whereArgs);

    List<ProductVariation> getProductVariationList(String where, String[] whereArgs, String orderBy);

    Long insert(ProductVariation productVariation);

    Integer insert(List<ProductVariation> productVariationList);

    Integer update(ProductVariation productVariation);

    Integer delete(ProductVariation productVariation);

    Integer delete(List<ProductVariation> productVariationList);

    Integer delete(String where, String[] whereArgs);

    Integer delete();

    <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);


    /**
     * Builds a ProductVariation from a cursor row in COLUMNS order, testing each column for NULL
     * first because getInt has no null result.
     */
    public static class ProductVariationRowHandler implements RowHandler<ProductVariation> {
        @Override
        public ProductVariation getObject(Cursor cursor) {
            ProductVariation obj = new ProductVariation();
            if (cursor.isNull(0)) {
                obj.setVariationId(null);
            } else {
                obj.setVariationId(cursor.getInt(0));
            }
            if (cursor.isNull(1)) {
                obj.setGroupProductId(null);
            } else {
                obj.setGroupProductId(cursor.getInt(1));
            }
            if (cursor.isNull(2)) {
                obj.setSeq(null);
            } else {
                obj.setSeq(cursor.getInt(2));
            }
            if (cursor.isNull(3)) {
                obj.setIsDefaultVariation(null);
            } else {
                // Integer 0 becomes FALSE and any other value becomes TRUE, so 1 and 2 both read
                // as TRUE.
                obj.setIsDefaultVariation(cursor.getInt(3) == 0 ? Boolean.FALSE : Boolean.TRUE);
            }
            return obj;
        }
    }

    /**
     * Turns a ProductVariation into ContentValues keyed by column name; the three integers are
     * written as decimal strings.
     */
    public static class ProductVariationRowProvider implements RowProvider<ProductVariation> {
        @Override
        public ContentValues getRow(ProductVariation productVariation) {
            ContentValues values = new ContentValues();
            Integer variationId = productVariation.getVariationId();
            values.put(VARIATION_ID, (variationId == null ? null : variationId.toString()));
            Integer groupProductId = productVariation.getGroupProductId();
            values.put(GROUP_PRODUCT_ID, (groupProductId == null ? null : groupProductId.toString()));
            Integer seq = productVariation.getSeq();
            values.put(SEQ, (seq == null ? null : seq.toString()));
            Boolean isDefaultVariation = productVariation.getIsDefaultVariation();
            // Unlike the other columns, the flag is put as a Boolean through ContentValues'
            // Boolean overload, and null writes NULL.
            values.put(IS_DEFAULT_VARIATION,
                    (isDefaultVariation != null ? isDefaultVariation : null));
            return values;
        }
    }
}
