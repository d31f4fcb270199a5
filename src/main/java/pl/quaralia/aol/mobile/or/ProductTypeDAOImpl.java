/*
 * Reads and writes PRODUCT_TYPE rows by passing each call to BaseDAO. The table, columns and
 * converters come from ProductTypeDAO's constants through the protected getters. Rows can be found
 * by ID, CODE or INTERNAL_NAME, each with one bound "= ?" argument, and update and delete match on
 * ID. Write methods throw IllegalArgumentException on a null argument, and deleting a list issues
 * one keyed delete per element.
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
 * <p>Provides standard query methods to operate on database regarding {@link pl.quaralia.aol.mobile.or.ProductType} entity.</p>
 *
 */
public class ProductTypeDAOImpl extends BaseDAO<ProductType> implements ProductTypeDAO {

    /**
     * Every query this class makes goes through this DbManager.
     */
    public ProductTypeDAOImpl(DbManager dbManager) {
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
    protected RowHandler<ProductType> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ProductType> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ProductType getByPK(Integer id) {
        // The column name is joined to "= ?" and the value is bound as a string, so the id never
        // becomes part of the SQL text. A null id throws NullPointerException.
        return super.queryFirst(ID + " = ?", new String[] {id.toString()});
    }

    @Override
    public ProductType getByCode(String code) {
        // Returns the first row whose CODE equals the argument; a null code throws
        // NullPointerException before the query.
        return super.queryFirst(CODE + " = ?", new String[] {code.toString()});
    }

    @Override
    public ProductType getByInternalName(String internalName) {
        // Same form as getByCode, but on INTERNAL_NAME; a null name throws NullPointerException.
        return super.queryFirst(INTERNAL_NAME + " = ?", new String[] {internalName.toString()});
    }

    @Override
    public ProductType getProductType(Product product) {
        // Follows a product to its type by using the product's type id as the ID value. A null
        // product or type id throws NullPointerException.
        return super.queryFirst(ID + " = ?", new String[] {product.getProductTypeId().toString()});
    }

    @Override
    public List<ProductType> getProductTypeList() {
        return super.query();
    }

    @Override
    public List<ProductType> getProductTypeList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<ProductType> getProductTypeList(String where, String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(ProductType productType) {
        if (productType == null) {
            throw new IllegalArgumentException("productType is null");
        }
        return super.insert(productType);
    }

    @Override
    public Integer insert(List<ProductType> productTypeList) {
        if (productTypeList == null) {
            throw new IllegalArgumentException("productTypeList is null");
        }
        return super.insert(productTypeList);
    }

    @Override
    public Integer update(ProductType productType) {
        if (productType == null) {
            throw new IllegalArgumentException("productType is null");
        }
        // Only the row whose ID equals the entity's id is changed, and the new values come from
        // ROW_PROVIDER. A null id fails after the null check.
        return super.update(productType, ID + " = ?", new String[] {productType.getId().toString()});
    }

    @Override
    public Integer delete(ProductType productType) {
        if (productType == null) {
            throw new IllegalArgumentException("productType is null");
        }
        // Deletes by ID alone; code and name play no part in the match.
        return super.delete(ID + " = ?", new String[] {productType.getId().toString()});
    }

    @Override
    public Integer delete(List<ProductType> productTypeList) {
        if (productTypeList == null) {
            throw new IllegalArgumentException("productTypeList is null");
        }
        // Sums the count of each single delete, so an empty list gives 0. For example, two
        // existing types and one missing one give 2. A null element throws after the earlier
        // deletes have run.
        int rowsDeleted = 0;
        for (ProductType productType : productTypeList) {
            rowsDeleted = rowsDeleted + delete(productType);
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
