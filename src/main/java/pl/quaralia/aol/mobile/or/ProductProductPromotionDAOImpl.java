/*
 * Implements product-to-promotion link access by extending BaseDAO and returning the interface's
 * table, columns, row handler and row provider from the protected getters, which the superclass
 * uses to build its SQL. Each single-row operation matches on "PRODUCT_ID = ? and
 * PRODUCT_PROMOTION_ID = ?" with both ids turned into strings in that order. Lists can be taken
 * from the product side, from the promotion side, or through a caller-supplied where clause and
 * optional ordering. Null objects and lists are rejected with IllegalArgumentException before the
 * superclass is reached.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ProductProductPromotionDAOImpl extends BaseDAO<ProductProductPromotion> implements
        ProductProductPromotionDAO {

    public ProductProductPromotionDAOImpl(DbManager dbManager) {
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
    protected RowHandler<ProductProductPromotion> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ProductProductPromotion> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ProductProductPromotion getByPK(Integer productId, Integer productPromotionId) {
        // The array must list the product id first and the promotion id second to line up with the
        // placeholders; for 4 and 9 it is {"4", "9"}.
        return super.queryFirst("PRODUCT_ID = ? and PRODUCT_PROMOTION_ID = ?", new String[]{productId.toString(), productPromotionId.toString()});
    }

    @Override
    public List<ProductProductPromotion> getProductProductPromotionList(Product product) {
        return super.query("PRODUCT_ID = ?", new String[]{product.getId().toString()});
    }

    @Override
    public List<ProductProductPromotion> getProductProductPromotionList(Product product,
            String orderBy) {
        return super.query("PRODUCT_ID = ?", new String[]{product.getId().toString()}, orderBy);
    }

    @Override
    public List<ProductProductPromotion> getProductProductPromotionList(ProductPromotion productPromotion) {
        // Filters on the promotion side of the link; the promotion must already have an id, or
        // toString throws.
        return super.query("PRODUCT_PROMOTION_ID = ?", new String[]{productPromotion.getId().toString()});
    }

    @Override
    public List<ProductProductPromotion> getProductProductPromotionList(ProductPromotion productPromotion,
            String orderBy) {
        return super.query("PRODUCT_PROMOTION_ID = ?", new String[]{productPromotion.getId().toString()}, orderBy);
    }
    
    @Override
    public List<ProductProductPromotion> getProductProductPromotionList() {
        return super.query();
    }

    @Override
    public List<ProductProductPromotion> getProductProductPromotionList(String where,
            String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<ProductProductPromotion> getProductProductPromotionList(String where,
            String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(ProductProductPromotion productProductPromotion) {
        if (productProductPromotion == null) {
            throw new IllegalArgumentException("productProductPromotion is null");
        }
        return super.insert(productProductPromotion);
    }

    @Override
    public Integer insert(List<ProductProductPromotion> productProductPromotionList) {
        if (productProductPromotionList == null) {
            throw new IllegalArgumentException("productProductPromotionList is null");
        }
        return super.insert(productProductPromotionList);
    }

    @Override
    public Integer update(ProductProductPromotion productProductPromotion) {
        if (productProductPromotion == null) {
            throw new IllegalArgumentException("productProductPromotion is null");
        }
        // The where values come from the object being written, and the row provider writes those
        // same two ids back, so the match and the written key are identical and a successful
        // update rewrites the row with the values it already holds.
        return super.update(productProductPromotion, "PRODUCT_ID = ? and PRODUCT_PROMOTION_ID = ?", new String[]{productProductPromotion.getProductId().toString(), productProductPromotion.getProductPromotionId().toString()});
    }

    @Override
    public Integer delete(ProductProductPromotion productProductPromotion) {
        if (productProductPromotion == null) {
            throw new IllegalArgumentException("productProductPromotion is null");
        }
        // Null ids on a non-null object throw a NullPointerException here, not the
        // IllegalArgumentException above.
        return super.delete("PRODUCT_ID = ? and PRODUCT_PROMOTION_ID = ?", new String[]{productProductPromotion.getProductId().toString(), productProductPromotion.getProductPromotionId().toString()});
    }

    @Override
    public Integer delete(List<ProductProductPromotion> productProductPromotionList) {
        if (productProductPromotionList == null) {
            throw new IllegalArgumentException("productProductPromotionList is null");
        }
        int rowsDeleted = 0;
        // Each element is deleted by its own call and the counts are summed, so two matching links
        // return 2, an empty list returns 0, and a null element throws after earlier deletes have
        // run.
        for (ProductProductPromotion productProductPromotion : productProductPromotionList) {
            rowsDeleted += delete(productProductPromotion);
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
