/*
 * Gives BaseDAO what it needs to work on the gift coupon type table: the table name, the columns
 * and the shared row converters. It also implements the typed lookups and changes by building
 * one-parameter "column = ?" conditions. Inserts, updates and deletes of single objects or lists
 * reject a null argument with IllegalArgumentException before delegating. Update and single-object
 * delete find the target row by the object's ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Implementation of {@link GiftCouponTypeDAO} interface.
 */
public class GiftCouponTypeDAOImpl extends BaseDAO<GiftCouponType> implements GiftCouponTypeDAO {

    public GiftCouponTypeDAOImpl(DbManager dbManager) {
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
    protected RowHandler<GiftCouponType> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<GiftCouponType> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public GiftCouponType getByPK(Integer id) {
        // The id is passed as a string bind argument, so 8 becomes "8". A null id fails with
        // NullPointerException before the query is built.
        return queryFirst(ID + " = ?", new String[]{id.toString()});
    }

    @Override
    public GiftCouponType getBySku(String sku) {
        // Matches SKU exactly through a bound argument. A null sku throws NullPointerException at
        // toString, and getByInternalName behaves the same way.
        return queryFirst(SKU + " = ?", new String[]{sku.toString()});
    }

    @Override
    public GiftCouponType getByInternalName(String internalName) {
        return queryFirst(INTERNAL_NAME + " = ?", new String[]{internalName.toString()});
    }

    @Override
    public List<GiftCouponType> getGiftCouponTypeList() {
        return query();
    }

    @Override
    public List<GiftCouponType> getGiftCouponTypeList(String where, String[] whereArgs) {
        return query(where, whereArgs);
    }

    @Override
    public List<GiftCouponType> getGiftCouponTypeList(String where, String[] whereArgs, String orderBy) {
        return query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(GiftCouponType giftCouponType) {
        if(giftCouponType == null) {
            throw new IllegalArgumentException("giftCouponType is null");
        }
        return super.insert(giftCouponType);
    }

    @Override
    public Integer insert(List<GiftCouponType> giftCouponTypeList) {
        if(giftCouponTypeList == null) {
            throw new IllegalArgumentException("giftCouponTypeList is null");
        }
        return super.insert(giftCouponTypeList);
    }

    @Override
    public Integer update(GiftCouponType giftCouponType) {
        if(giftCouponType == null) {
            throw new IllegalArgumentException("giftCouponType is null");
        }
        // Only the row whose ID equals the object's ID is updated. All four columns are rewritten
        // from the row provider, so null fields become NULL in the table. getId() must be non-null
        // or toString throws.
        return super.update(giftCouponType, ID + " = ?", new String[]{giftCouponType.getId().toString()});
    }

    @Override
    public Integer delete(GiftCouponType giftCouponType) {
        if(giftCouponType == null) {
            throw new IllegalArgumentException("giftCouponType is null");
        }
        return super.delete(ID + " = ?", new String[]{giftCouponType.getId().toString()});
    }

    @Override
    public Integer delete(List<GiftCouponType> giftCouponTypeList) {
        if(giftCouponTypeList == null) {
            throw new IllegalArgumentException("giftCouponTypeList is null");
        }
        int rowsDeleted = 0;
        for(GiftCouponType giftCouponType : giftCouponTypeList) {
            // Runs one single-object delete per element and sums the results, so two matched items
            // give 2. A null element makes delete(GiftCouponType) throw partway through, after the
            // earlier elements' deletes were already issued. An empty list returns 0.
            rowsDeleted += delete(giftCouponType);
        }
        return rowsDeleted;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        // Delegates to the base class's no-argument delete without adding a condition of its own.
        return super.delete();
    }
}
