/*
 * Implements OrderGiftCouponDAO on top of BaseDAO. The protected getters supply the table, the
 * columns and the shared mappers, and each public call is forwarded to the inherited query,
 * insert, update or delete. Key lookups, suborder lookups, updates and single deletes build an
 * equality filter on ID or SUBORDER_ID, with one bound string argument taken from the relevant id.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OrderGiftCouponDAOImpl extends BaseDAO<OrderGiftCoupon> implements
		OrderGiftCouponDAO {

	public OrderGiftCouponDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	@Override
	protected String getTable() {
		return OrderGiftCouponDAO.TABLE;
	}

	@Override
	protected String[] getColumns() {
		return OrderGiftCouponDAO.COLUMNS;
	}

	@Override
	protected RowHandler<OrderGiftCoupon> getRowHandler() {
		return OrderGiftCouponDAO.ROW_HANDLER;
	}

	@Override
	protected RowProvider<OrderGiftCoupon> getRowProvider() {
		return OrderGiftCouponDAO.ROW_PROVIDER;
	}

	@Override
	public OrderGiftCoupon getByPK(Integer id) {
		// The id is converted with toString before the query, so a null id throws
		// NullPointerException. queryFirst is passed "ID = ?" with that one argument.
		return super.queryFirst(OrderGiftCouponDAO.ID + " = ?",
				new String[] { id.toString() });
	}

	@Override
	public List<OrderGiftCoupon> getOrderGiftCouponList(Suborder suborder) {
		// Selects coupons whose SUBORDER_ID equals suborder.getId(). A null suborder or a null
		// suborder id throws NullPointerException before any query runs.
		return super.query(OrderGiftCouponDAO.SUBORDER_ID + " = ?",
				new String[] { suborder.getId().toString() });
	}

	@Override
	public List<OrderGiftCoupon> getOrderGiftCouponList(Suborder suborder,
			String orderBy) {
		return super.query(OrderGiftCouponDAO.SUBORDER_ID + " = ?",
				new String[] { suborder.getId().toString() }, orderBy);
	}

	@Override
	public List<OrderGiftCoupon> getOrderGiftCouponList() {
		return super.query();
	}

	@Override
	public List<OrderGiftCoupon> getOrderGiftCouponList(String selection,
			String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<OrderGiftCoupon> getOrderGiftCouponList(String selection,
			String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}

	@Override
	public Long insert(OrderGiftCoupon orderGiftCoupon) {
		// Rejects null with IllegalArgumentException before handing the object to the inherited
		// insert.
		if (orderGiftCoupon == null) {
			throw new IllegalArgumentException("orderGiftCoupon is null");
		}

		return super.insert(orderGiftCoupon);
	}

	@Override
	public Integer insert(List<OrderGiftCoupon> orderGiftCoupon) {
		if (orderGiftCoupon == null) {
			throw new IllegalArgumentException("orderGiftCouponList is null");
		}

		return super.insert(orderGiftCoupon);
	}

	@Override
	public Integer update(OrderGiftCoupon orderGiftCoupon) {
		if (orderGiftCoupon == null) {
			throw new IllegalArgumentException("orderGiftCoupon is null");
		}

		// The WHERE clause matches only the row's ID, so the object must carry the key of the row
		// to change. A null id throws NullPointerException.
		return super.update(orderGiftCoupon, OrderGiftCouponDAO.ID + " = ?",
				new String[] { orderGiftCoupon.getId().toString() });
	}

	@Override
	public Integer delete(OrderGiftCoupon orderGiftCoupon) {
		if (orderGiftCoupon == null) {
			throw new IllegalArgumentException("orderGiftCoupon is null");
		}

		return super.delete(OrderGiftCouponDAO.ID + " = ?",
				new String[] { orderGiftCoupon.getId().toString() });
	}

	/**
	 * Issues one delete per element through delete(OrderGiftCoupon) and adds up the counts: two
	 * coupons that each match one row return 2. An empty list returns 0, and a null element throws
	 * IllegalArgumentException.
	 */
	@Override
	public Integer delete(List<OrderGiftCoupon> orderGiftCouponList) {
		if (orderGiftCouponList == null) {
			throw new IllegalArgumentException("orderGiftCouponList is null");
		}

		int rowsDeleted = 0;

		for (OrderGiftCoupon e : orderGiftCouponList) {
			rowsDeleted += this.delete(e).intValue();
		}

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
