/*
 * Implements SuborderDAO on top of the generic BaseDAO by supplying the table, the column list and
 * the two shared converters from the interface. Each finder and write method is turned into a
 * where clause with one bound argument. Lookups by object take an id from the given object and
 * convert it to text, so that id must not be null or toString throws NullPointerException.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class SuborderDAOImpl extends BaseDAO<Suborder> implements SuborderDAO {

	public SuborderDAOImpl(DbManager dbManager) {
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
	protected RowHandler<Suborder> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<Suborder> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public Suborder getByPK(Integer id) {
		return super.queryFirst(ID + " = ?", new String [] {id.toString()});		
	}

	@Override
	public List<Suborder> getSuborderList(Order order) {
		return super.query(ORDER_ID + " = ?", new String [] {order.getId().toString()});
	}
	
	@Override
	public List<Suborder> getSuborderList(Order order, String orderBy) {
		return super.query(ORDER_ID + " = ?", new String [] {order.getId().toString()}, orderBy);
	}

	@Override
	public Suborder getSuborder(OrderItem orderItem) {
		// Matches ID, this table's own key, against the suborder id the item carries rather than
		// against ORDER_ID.
		return super.queryFirst(ID + " = ?", new String [] {orderItem.getSuborderId().toString()});
	}
	
	@Override
	public Suborder getSuborder(OrderGiftCoupon orderGiftCoupon) {
		return super.queryFirst(ID + " = ?", new String [] {orderGiftCoupon.getSuborderId().toString()});
	}

	@Override
	public List<Suborder> getSuborderList() {
		return super.query();
	}

	@Override
	public List<Suborder> getSuborderList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	@Override
	public List<Suborder> getSuborderList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}
	
	/**
	 * A null suborder is rejected here with IllegalArgumentException before BaseDAO sees it; a
	 * null id inside the bean is not checked.
	 */
	@Override
	public Long insert(Suborder suborder) {		
		if(suborder == null) {
			throw new IllegalArgumentException("suborder is null");
		}
		return super.insert(suborder);
	}

	@Override
	public Integer insert(List<Suborder> suborderList) {
		if(suborderList == null) {
			throw new IllegalArgumentException("suborderList is null");
		}
		return super.insert(suborderList);
	}

	@Override
	public Integer update(Suborder suborder) {
		if(suborder == null) {
			throw new IllegalArgumentException("suborder is null");
		}
		// Updates the row whose ID equals the bean's id, and a null id throws NullPointerException
		// before any update runs.
		return super.update(suborder, ID + " = ?", new String [] {suborder.getId().toString()});
	}

	@Override
	public Integer delete(Suborder suborder) {
		if(suborder == null) {
			throw new IllegalArgumentException("suborder is null");
		}
		return super.delete(ID + " = ?", new String [] {suborder.getId().toString()});
	}

	/**
	 * Deletes one row set per element through delete(Suborder) and adds up the counts; for
	 * example, three suborders that each match one row give 3. Each element is a separate call, so
	 * a null element throws IllegalArgumentException after the earlier deletes have already run.
	 */
	@Override
	public Integer delete(List<Suborder> suborderList) {
		if(suborderList == null) {
			throw new IllegalArgumentException("suborderList is null");
		}
		int rowsDeleted = 0;
		for(Suborder suborder : suborderList) {
			rowsDeleted += delete(suborder);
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
