/*
 * Implements product-to-category link access on top of BaseDAO, supplying the interface's table,
 * columns and converters through the protected getters so that the superclass can build and run
 * the SQL. Each single-row operation matches on both key columns with "PRODUCT_ID = ? and
 * PRODUCT_CATEGORY_ID = ?", filling the two placeholders in that order with the ids as strings.
 * List lookups filter on one side of the link, by a product or by a category, or accept a caller's
 * own where and order clauses.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ProductProductCategoryDAOImpl extends BaseDAO<ProductProductCategory> implements
        ProductProductCategoryDAO {

    public ProductProductCategoryDAOImpl(DbManager dbManager) {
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
    protected RowHandler<ProductProductCategory> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ProductProductCategory> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ProductProductCategory getByPK(Integer productId, Integer productCategoryId) {
        // The argument order must follow the placeholders: for product 5 and category 12 the array
        // is {"5", "12"}, and a null for either id throws a NullPointerException before any query
        // runs.
        return super.queryFirst("PRODUCT_ID = ? and PRODUCT_CATEGORY_ID = ?", new String[]{productId.toString(), productCategoryId.toString()});
    }

    @Override
    public List<ProductProductCategory> getProductProductCategoryList(Product product) {
        return super.query("PRODUCT_ID = ?", new String[]{product.getId().toString()});
    }

    @Override
    public List<ProductProductCategory> getProductProductCategoryList(Product product,
            String orderBy) {
        return super.query("PRODUCT_ID = ?", new String[]{product.getId().toString()}, orderBy);
    }

    @Override
    public List<ProductProductCategory> getProductProductCategoryList(ProductCategory productCategory) {
        // Lists the links from the category side, giving one row for each product attached to that
        // category; the category must already have an id.
        return super.query("PRODUCT_CATEGORY_ID = ?", new String[]{productCategory.getId().toString()});
    }

    @Override
    public List<ProductProductCategory> getProductProductCategoryList(ProductCategory productCategory,
            String orderBy) {
        return super.query("PRODUCT_CATEGORY_ID = ?", new String[]{productCategory.getId().toString()}, orderBy);
    }
    
    @Override
    public List<ProductProductCategory> getProductProductCategoryList() {
        return super.query();
    }

    @Override
    public List<ProductProductCategory> getProductProductCategoryList(String where,
            String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<ProductProductCategory> getProductProductCategoryList(String where,
            String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(ProductProductCategory productProductCategory) {
        if (productProductCategory == null) {
            throw new IllegalArgumentException("productProductCategory is null");
        }
        return super.insert(productProductCategory);
    }

    @Override
    public Integer insert(List<ProductProductCategory> productProductCategoryList) {
        if (productProductCategoryList == null) {
            throw new IllegalArgumentException("productProductCategoryList is null");
        }
        return super.insert(productProductCategoryList);
    }

    @Override
    public Integer update(ProductProductCategory productProductCategory) {
        if (productProductCategory == null) {
            throw new IllegalArgumentException("productProductCategory is null");
        }
        // Both where values come from the object itself, and the row provider writes those same
        // ids back, so the update targets the row already holding them and cannot move a link to
        // another product or category; only IS_DEFAULT can change this way.
        return super.update(productProductCategory, "PRODUCT_ID = ? and PRODUCT_CATEGORY_ID = ?", new String[]{productProductCategory.getProductId().toString(), productProductCategory.getProductCategoryId().toString()});
    }

    @Override
    public Integer delete(ProductProductCategory productProductCategory) {
        if (productProductCategory == null) {
            throw new IllegalArgumentException("productProductCategory is null");
        }
        // A link whose product id or category id is null throws a NullPointerException here, after
        // the null-object check has already passed.
        return super.delete("PRODUCT_ID = ? and PRODUCT_CATEGORY_ID = ?", new String[]{productProductCategory.getProductId().toString(), productProductCategory.getProductCategoryId().toString()});
    }

    @Override
    public Integer delete(List<ProductProductCategory> productProductCategoryList) {
        if (productProductCategoryList == null) {
            throw new IllegalArgumentException("productProductCategoryList is null");
        }
        int rowsDeleted = 0;
        // Deletes one link at a time and sums the counts, so a null element stops the loop with
        // earlier links already removed; an empty list returns 0.
        for (ProductProductCategory productProductCategory : productProductCategoryList) {
            rowsDeleted += delete(productProductCategory);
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
