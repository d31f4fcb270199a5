/*
 * Reads and writes PRODUCT_PROMOTION rows by handing every operation to BaseDAO. BaseDAO gets the
 * table name, column list and row converters from the four protected getters. Single-row lookups
 * and per-entity writes match on the ID column with one bound string argument. Each write method
 * rejects a null argument with IllegalArgumentException before it reaches the base class. Deleting
 * a list runs one keyed delete per element and adds up the counts.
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
 * <p>Provides standard query methods to operate on database regarding {@link pl.quaralia.aol.mobile.or.ProductPromotion} entity.</p>
 *
 */
public class ProductPromotionDAOImpl extends BaseDAO<ProductPromotion> implements ProductPromotionDAO {

    /**
     * The DbManager goes to BaseDAO, which runs every query this class issues.
     */
    public ProductPromotionDAOImpl(DbManager dbManager) {
        super(dbManager);
    }


    @Override
    protected String getTable() {
        // The name is a literal wrapped in single quotes, the same form as the TABLE constants in
        // the other DAO interfaces, so any change must keep the quotes.
        return "'PRODUCT_PROMOTION'";
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<ProductPromotion> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ProductPromotion> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ProductPromotion getByPK(Integer id) {
        // The id becomes the bound argument for "ID = ?", and queryFirst returns a single match. A
        // null id throws NullPointerException from toString before any query runs.
        return super.queryFirst("ID = ?", new String[] {id.toString()});
    }

    @Override
    public ProductPromotion getProductPromotion(ProductProductPromotion productProductPromotion) {
        // Follows the link row to its promotion by using the link's promotion id as the ID value.
        // A null link or a null promotion id throws NullPointerException.
        return super.queryFirst("ID = ?", new String[] {productProductPromotion.getProductPromotionId().toString()});
    }

    @Override
    public List<ProductPromotion> getProductPromotionList() {
        return super.query();
    }

    @Override
    public List<ProductPromotion> getProductPromotionList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<ProductPromotion> getProductPromotionList(String where, String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(ProductPromotion productPromotion) {
        if (productPromotion == null) {
            throw new IllegalArgumentException("productPromotion is null");
        }
        return super.insert(productPromotion);
    }

    @Override
    public Integer insert(List<ProductPromotion> productPromotionList) {
        if (productPromotionList == null) {
            throw new IllegalArgumentException("productPromotionList is null");
        }
        return super.insert(productPromotionList);
    }

    @Override
    public Integer update(ProductPromotion productPromotion) {
        if (productPromotion == null) {
            throw new IllegalArgumentException("productPromotion is null");
        }
        // The row values come from ROW_PROVIDER, and "ID = ?" limits the update to this entity's
        // row. A null id passes the null check and then fails in toString.
        return super.update(productPromotion, "ID = ?", new String[] {productPromotion.getId().toString()});
    }

    @Override
    public Integer delete(ProductPromotion productPromotion) {
        if (productPromotion == null) {
            throw new IllegalArgumentException("productPromotion is null");
        }
        // Deletes by primary key only; no other field of the object is compared.
        return super.delete("ID = ?", new String[] {productPromotion.getId().toString()});
    }

    @Override
    public Integer delete(List<ProductPromotion> productPromotionList) {
        if (productPromotionList == null) {
            throw new IllegalArgumentException("productPromotionList is null");
        }
        // Each element gets its own delete call and the counts are summed. For example, three
        // promotions of which one is already gone return 2, and an empty list returns 0. A null
        // element throws only after the earlier elements' deletes have run.
        int rowsDeleted = 0;
        for (ProductPromotion productPromotion : productPromotionList) {
            rowsDeleted = rowsDeleted + delete(productPromotion);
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
