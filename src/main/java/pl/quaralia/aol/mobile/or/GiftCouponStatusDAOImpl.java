/*
 * Connects the gift coupon status table to the inherited BaseDAO. The four protected getters
 * supply the table name, the column list and the shared row converters. Each public lookup or
 * change becomes a "column = ?" condition with one string argument, which is then passed to the
 * base class. Write methods reject a null object with IllegalArgumentException before any database
 * call. Single-row update and delete find the row by its ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Implementation of {@link GiftCouponStatusDAO} interface.
 */
public class GiftCouponStatusDAOImpl extends BaseDAO<GiftCouponStatus> implements GiftCouponStatusDAO {

    public GiftCouponStatusDAOImpl(DbManager dbManager) {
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
    protected RowHandler<GiftCouponStatus> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<GiftCouponStatus> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public GiftCouponStatus getByPK(Integer id) {
        // The id is bound as its string form, so 5 becomes "5". A null id throws
        // NullPointerException at toString before any query runs; getByCode and getByAs400Code
        // have the same precondition.
        return queryFirst(ID + " = ?", new String[]{id.toString()});
    }

    @Override
    public GiftCouponStatus getByCode(String code) {
        return queryFirst(CODE + " = ?", new String[]{code.toString()});
    }

    @Override
    public GiftCouponStatus getByAs400Code(String as400Code) {
        return queryFirst(AS400_CODE + " = ?", new String[]{as400Code.toString()});
    }

    @Override
    public GiftCouponStatus getGiftCouponStatus(GiftCoupon giftCoupon) {
        // Follows the coupon's status reference: the coupon's status ID is matched against this
        // table's ID column. Both the coupon and that ID must be non-null.
        return queryFirst(ID + " = ?", new String[]{giftCoupon.getGiftCouponStatusId().toString()});
    }

    @Override
    public List<GiftCouponStatus> getGiftCouponStatusList() {
        return query();
    }

    @Override
    public List<GiftCouponStatus> getGiftCouponStatusList(String where, String[] whereArgs) {
        return query(where, whereArgs);
    }

    @Override
    public List<GiftCouponStatus> getGiftCouponStatusList(String where, String[] whereArgs, String orderBy) {
        return query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(GiftCouponStatus giftCouponStatus) {
        if(giftCouponStatus == null) {
            throw new IllegalArgumentException("giftCouponStatus is null");
        }
        return super.insert(giftCouponStatus);
    }

    @Override
    public Integer insert(List<GiftCouponStatus> giftCouponStatusList) {
        if(giftCouponStatusList == null) {
            throw new IllegalArgumentException("giftCouponStatusList is null");
        }
        return super.insert(giftCouponStatusList);
    }

    @Override
    public Integer update(GiftCouponStatus giftCouponStatus) {
        if(giftCouponStatus == null) {
            throw new IllegalArgumentException("giftCouponStatus is null");
        }
        // The where clause limits the update to the row whose ID equals the object's own. Because
        // the row provider also writes ID, that column is rewritten with the same value. getId()
        // must not be null.
        return super.update(giftCouponStatus, ID + " = ?", new String[]{giftCouponStatus.getId().toString()});
    }

    @Override
    public Integer delete(GiftCouponStatus giftCouponStatus) {
        if(giftCouponStatus == null) {
            throw new IllegalArgumentException("giftCouponStatus is null");
        }
        return super.delete(ID + " = ?", new String[]{giftCouponStatus.getId().toString()});
    }

    @Override
    public Integer delete(List<GiftCouponStatus> giftCouponStatusList) {
        if(giftCouponStatusList == null) {
            throw new IllegalArgumentException("giftCouponStatusList is null");
        }
        int rowsDeleted = 0;
        for(GiftCouponStatus giftCouponStatus : giftCouponStatusList) {
            // Each element goes through the single-object delete, so one delete call runs per
            // element and the results add up; three matched items give 3. A null element throws
            // partway through, after the earlier deletes have already been issued. An empty list
            // returns 0.
            rowsDeleted += delete(giftCouponStatus);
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
