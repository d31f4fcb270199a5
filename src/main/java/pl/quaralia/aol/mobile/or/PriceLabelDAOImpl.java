/*
 * Implements PriceLabelDAO on BaseDAO by supplying the table name, column list, row handler and
 * row provider, which BaseDAO uses to build queries and map rows. Primary-key operations become an
 * "ID = ?" where clause with the id bound as a string. List and where-clause methods pass straight
 * through to BaseDAO. The insert, update and delete overloads taking a PriceLabel or a list reject
 * a null argument first.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class PriceLabelDAOImpl
		extends
			BaseDAO<PriceLabel> implements PriceLabelDAO {

	public PriceLabelDAOImpl(DbManager dbManager) {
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
	protected RowHandler<PriceLabel> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<PriceLabel> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public PriceLabel getByPK(final Integer id) {
		// For id 7 this queries with where "ID = ?" and args {"7"}. A null id fails on toString
		// before any query runs.
		return super.queryFirst(
				ID + " = ?",
				new String[] {
						id.toString()
				});
	}

	@Override
	public List<PriceLabel> getPriceLabelList() {

		return super.query();
	}

	@Override
	public List<PriceLabel> getPriceLabelList(String where, String[] whereArgs) {

		return super.query(where, whereArgs);
	}

	@Override
	public List<PriceLabel> getPriceLabelList(String where, String[] whereArgs,
			String orderBy) {

		return super.query(where, whereArgs, orderBy);
	}

	@Override
	public Long insert(PriceLabel priceLabel) {

		if (priceLabel == null) {
			throw new IllegalArgumentException("priceLabel is null");
		}

		return super.insert(priceLabel);
	}

	@Override
	public Integer insert(List<PriceLabel> priceLabelList) {

		if (priceLabelList == null) {
			throw new IllegalArgumentException("priceLabelList is null");
		}

		return super.insert(priceLabelList);
	}

	@Override
	public Integer update(PriceLabel priceLabel) {

		if (priceLabel == null) {
			throw new IllegalArgumentException("priceLabel is null");
		}

		// The row is matched by its current id, so getId must be non-null. Because getRow also
		// writes ID, the id itself cannot be changed through this call.
		return super.update(
				priceLabel,
				ID + " = ?",
				new String[] {
					priceLabel.getId ().toString ()
				});
	}

	@Override
	public Integer delete(PriceLabel priceLabel) {

		if (priceLabel == null) {
			throw new IllegalArgumentException("priceLabel is null");
		}

		// Matches only on ID, so the other field values of priceLabel play no part in which row is
		// deleted.
		return super.delete(
				ID + " = ?",
				new String[] {
					priceLabel.getId ().toString ()
				});
	}

	@Override
	public Integer delete(List<PriceLabel> priceLabelList) {

		if (priceLabelList == null) {
			throw new IllegalArgumentException("priceLabelList is null");
		}

		// Adds up the Integer each per-item delete returns, so per-item results of 1, 0 and 1 give
		// 2. A null element throws IllegalArgumentException after the earlier items have already
		// been deleted.
		int result = 0;
		for (PriceLabel priceLabel : priceLabelList) {
			result += delete(priceLabel);
		}
		return result;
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
