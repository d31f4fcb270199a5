/*
 * Reads and writes PRODUCT_VARIATION rows through BaseDAO, using the converters and column
 * constants from ProductVariationDAO. VARIATION_ID is the single key for getByPK, update and
 * delete. GROUP_PRODUCT_ID and VARIATION_ID both serve to list rows for a given product. Write
 * methods reject a null argument with IllegalArgumentException. Deleting a list runs one keyed
 * delete per element and sums the counts.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * ORM class definition.
 *
 * <p>Provides standard query methods to operate on database regarding {@link pl.quaralia.aol.mobile.or.ProductVariation} entity.</p>
 *
 */
public class ProductVariationDAOImpl extends BaseDAO<ProductVariation> implements ProductVariationDAO {

    /**
     * Passes the DbManager to BaseDAO, which runs every query made here.
     */
    public ProductVariationDAOImpl(DbManager dbManager) {
        super(dbManager);
    }


    @Override
    protected String getTable() {
        return TABLE;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<ProductVariation> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ProductVariation> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ProductVariation getByPK(Integer variationId) {
        // Treats VARIATION_ID alone as the key, so the row for one variation is found whatever
        // group it belongs to. A null id throws NullPointerException.
        return super.queryFirst(VARIATION_ID + " = ?", new String[] {variationId.toString()});
    }

    @Override
    public List<ProductVariation> getProductGroupProductList(Product product) {
        // Lists the variation rows that belong to the product as a group: product id 7 returns
        // every row with GROUP_PRODUCT_ID 7. A null product or id throws NullPointerException.
        return super.query(GROUP_PRODUCT_ID + " = ?", new String[] {product.getId().toString()});
    }

    @Override
    public List<ProductVariation> getProductGroupProductList(Product product, String orderBy) {
        // Same filter as the one-argument version, with orderBy passed unchanged to BaseDAO.
        return super.query(GROUP_PRODUCT_ID + " = ?", new String[] {product.getId().toString()}, orderBy);
    }

    @Override
    public List<ProductVariation> getProductVariationsList(Product product) {
        // Matches the product's id against VARIATION_ID, which finds the rows where this product
        // is itself the variation. For product id 7 that is the rows with VARIATION_ID 7.
        return super.query(VARIATION_ID + " = ?", new String[] {product.getId().toString()});
    }

    @Override
    public List<ProductVariation> getProductVariationsList(Product product, String orderBy) {
        // Same filter as the one-argument version, with orderBy passed unchanged to BaseDAO.
        return super.query(VARIATION_ID + " = ?", new String[] {product.getId().toString()}, orderBy);
    }

    @Override
    public List<ProductVariation> getProductVariationList() {
        return super.query();
    }

    @Override
    public List<ProductVariation> getProductVariationList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<ProductVariation> getProductVariationList(String where, String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(ProductVariation productVariation) {
        if (productVariation == null) {
            throw new IllegalArgumentException("productVariation is null");
        }
        return super.insert(productVariation);
    }

    @Override
    public Integer insert(List<ProductVariation> productVariationList) {
        if (productVariationList == null) {
            throw new IllegalArgumentException("productVariationList is null");
        }
        return super.insert(productVariationList);
    }

    @Override
    public Integer update(ProductVariation productVariation) {
        if (productVariation == null) {
            throw new IllegalArgumentException("productVariation is null");
        }
        // The match uses only VARIATION_ID, so new values for group, seq and flag are written to
        // that row. A null variation id fails after the null check.
        return super.update(productVariation, VARIATION_ID + " = ?",
                new String[] {productVariation.getVariationId().toString()});
    }

    @Override
    public Integer delete(ProductVariation productVariation) {
        if (productVariation == null) {
            throw new IllegalArgumentException("productVariation is null");
        }
        // Deletes every row with this VARIATION_ID, whatever its group or seq, and returns how
        // many rows went.
        return super.delete(VARIATION_ID + " = ?", new String[] {productVariation.getVariationId().toString()});
    }

    @Override
    public Integer delete(List<ProductVariation> productVariationList) {
        if (productVariationList == null) {
            throw new IllegalArgumentException("productVariationList is null");
        }
        // Each element is deleted by its own keyed call and the counts are summed, so an empty
        // list returns 0. A null element throws after the earlier deletes have run.
        int rowsDeleted = 0;
        for (ProductVariation productVariation : productVariationList) {
            rowsDeleted = rowsDeleted + delete(productVariation);
        }
        return rowsDeleted;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        return super.delete();
    }
}
