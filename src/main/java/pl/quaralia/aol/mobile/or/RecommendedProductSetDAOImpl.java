/*
 * Persists recommended-product-set records through the shared BaseDAO machinery. The four
 * protected getters give the base class a table name, a column list, a cursor-to-object handler
 * and an object-to-row provider. Every public method below then reduces to a base-class query,
 * insert, update or delete, filtered either on "ID = ?" or by a condition the caller supplies.
 * Single-object writes reject a null argument before reaching the base class, and list deletes fan
 * out to the single-row delete.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class RecommendedProductSetDAOImpl extends BaseDAO<RecommendedProductSet> implements RecommendedProductSetDAO {
	
	public RecommendedProductSetDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	
	protected String getTable() {
		return "'RECOMMENDED_PRODUCT_SET'";
	}

	
	protected String[] getColumns() {
		return COLUMNS;
	}

	
	protected RowHandler<RecommendedProductSet> getRowHandler() {
		return ROW_HANDLER;
	}

	
	protected RowProvider<RecommendedProductSet> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	/**
	 * The key is passed as its decimal string in the bound-argument array, so id 42 becomes
	 * {"42"}. A null id throws NullPointerException from toString before any query runs.
	 */
	public RecommendedProductSet getByPK(Integer id) {
		return super.queryFirst("ID = ?", new String[] { id.toString() });
	}
	
	/**
	 * Follows the child's set-id reference to its parent row. The same null rule applies to the
	 * referenced id.
	 */
	public RecommendedProductSet getRecommendedProductSet(RecommendedProduct recommendedProduct) {
		return super.queryFirst("ID = ?", new String[] { recommendedProduct.getRecommendedProductSetId().toString() });
	}
	
	public RecommendedProductSet getRecommendedProductSet(RecommendedProductSetLv recommendedProductSetLv) {
		return super.queryFirst("ID = ?", new String[] { recommendedProductSetLv.getRecommendedProductSetId().toString() });
	}
	
	public List<RecommendedProductSet> getRecommendedProductSetList() {
		return super.query();
	}
	
	public List<RecommendedProductSet> getRecommendedProductSetList(String where, String[] selectionArgs) {
		return super.query(where, selectionArgs);
	}
	
	public List<RecommendedProductSet> getRecommendedProductSetList(String where, String[] selectionArgs, String orderBy) {
		return super.query(where, selectionArgs, orderBy);
	}
	
	public Long insert(RecommendedProductSet recommendedProductSet) {
		if (recommendedProductSet == null) throw new IllegalArgumentException("recommendedProductSet is null");
		return super.insert(recommendedProductSet);
	}
	
	public Integer insert(List<RecommendedProductSet> recommendedProductSetList) {
		if (recommendedProductSetList == null) throw new IllegalArgumentException("recommendedProductSetList is null");
		return super.insert(recommendedProductSetList);
	}
	
	public Integer update(RecommendedProductSet recommendedProductSet) {
		if (recommendedProductSet == null) throw new IllegalArgumentException("recommendedProductSet is null");
		// Row identity comes from the object's own id, so the object must already carry the id of
		// an existing row. A null id fails in toString.
		return super.update(recommendedProductSet, "ID = ?", new String[] { recommendedProductSet.getId().toString() });
	}
	
	public Integer delete(RecommendedProductSet recommendedProductSet) {
		if (recommendedProductSet == null) throw new IllegalArgumentException("recommendedProductSet is null");
		return super.delete("ID = ?", new String[] { recommendedProductSet.getId().toString() });
	}
	
	public Integer delete(List<RecommendedProductSet> recommendedProductSetList) {
		if (recommendedProductSetList == null) throw new IllegalArgumentException("recommendedProductSetList is null");
		int rowsDeleted = 0;
		// Each element goes through the single-row delete, so a null element raises
		// IllegalArgumentException partway through the loop. An empty list returns 0, and per-row
		// results of 1, 0 and 1 sum to 2.
		for (RecommendedProductSet recommendedProductSet : recommendedProductSetList) rowsDeleted += delete(recommendedProductSet);
		return rowsDeleted;
	}
	
	public Integer delete(String where, String[] selectionArgs) {
		return super.delete(where, selectionArgs);
	}
	
	public Integer delete() {
		return super.delete();
	}
}
