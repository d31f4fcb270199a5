/*
 * Binds GiftCouponDAO to BaseDAO. The four protected hooks return the table, columns, handler and
 * provider declared on the interface. The public methods either turn ids, identifiers and statuses
 * into single-column ? conditions or pass raw selections straight through, and single-coupon
 * updates and deletes are keyed on ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

@SuppressWarnings("unused")
public class GiftCouponDAOImpl extends BaseDAO<GiftCoupon> implements GiftCouponDAO {

	public GiftCouponDAOImpl(DbManager dbManager) {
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
	protected RowHandler<GiftCoupon> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<GiftCoupon> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public GiftCoupon getByPK(Integer id) {
		return super.queryFirst(ID + " = ?", new String[]{id.toString()});
	}

	@Override
	public GiftCoupon getByIdentifier(String identifier) {
		// A null identifier throws NullPointerException at toString before the query runs.
		return super.queryFirst(IDENTIFIER + " = ?", new String[]{identifier.toString()});
	}

	@Override
	public List<GiftCoupon> getGiftCouponList(GiftCouponStatus giftCouponStatus) {
		// Binds the status's id, so a null status, or a status whose id is null, throws
		// NullPointerException.
		return super.query(GIFT_COUPON_STATUS_ID + " = ?", new String[]{giftCouponStatus.getId().toString()});
	}

	@Override
	public List<GiftCoupon> getGiftCouponList(GiftCouponStatus giftCouponStatus, String orderBy) {
		// orderBy is passed on as given, together with the same status filter.
		return super.query(GIFT_COUPON_STATUS_ID + " = ?", new String[]{giftCouponStatus.getId().toString()}, orderBy);
	}

	@Override
	public List<GiftCoupon> getGiftCouponList() {
		return super.query();
	}

	@Override
	public List<GiftCoupon> getGiftCouponList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<GiftCoupon> getGiftCouponList(String selection, String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}

	@Override
	public Long insert(GiftCoupon object) {
		if (object == null) throw new IllegalArgumentException("giftCoupon is null");

		return super.insert(object);
	}

	@Override
	public Integer insert(List<GiftCoupon> objects) {
		if (objects == null) throw new IllegalArgumentException("giftCouponList is null");

		return super.insert(objects);
	}

	@Override
	public Integer update(GiftCoupon object) {
		if (object == null) throw new IllegalArgumentException("giftCoupon is null");

		// Keyed on ID alone; a coupon with a null id throws NullPointerException.
		return super.update(object, ID + " = ?", new String[]{object.getId().toString()});
	}

	@Override
	public Integer delete(GiftCoupon object) {
		if (object == null) throw new IllegalArgumentException("giftCoupon is null");

		// Removes by ID only; the coupon's other fields play no part in choosing which row is
		// deleted.
		return super.delete(ID + " = ?", new String[]{object.getId().toString()});
	}

	@Override
	public Integer delete(List<GiftCoupon> objects) {
		if (objects == null) throw new IllegalArgumentException("giftCouponList is null");

		// Deletes element by element and sums the counts. An empty list gives 0. A null element
		// throws IllegalArgumentException after the earlier elements have already been deleted.
		int rowsDeleted = 0;

		for (GiftCoupon object : objects)
			rowsDeleted += delete(object);

		return rowsDeleted;
	}

	@Override
	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}

}
