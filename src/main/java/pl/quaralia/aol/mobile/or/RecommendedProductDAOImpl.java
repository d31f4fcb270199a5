package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Data access object implementation which operates on
 * <code>RecommendedProduct</code> and interacts with connection source that is
 * provided in its constructor.
 * 
 * @see RecommendedProductDAO
 */
public class RecommendedProductDAOImpl extends BaseDAO<RecommendedProduct> implements RecommendedProductDAO {

	public RecommendedProductDAOImpl(DbManager _dbManager) {
		super(_dbManager);
	}
	
	/**
	 * The single quotes are part of the returned string and go into SQL along with the name.
	 */
	protected String getTable() {
		return "'RECOMMENDED_PRODUCT'";
	}
	
	protected String[] getColumns() {
		return COLUMNS;
	}
	
	protected RowHandler<RecommendedProduct> getRowHandler() {
		return ROW_HANDLER;
	}
	
	protected RowProvider<RecommendedProduct> getRowProvider() {
		return ROW_PROVIDER;
	}
		
	/**
	* Get <code>RecommendedProduct</code> by composite primary key 
	*/ 
	public RecommendedProduct getByPK(Integer productId, Integer recommendedProductSetId) {
		// Both key parts must be non-null, because toString() on a null Integer throws
		// NullPointerException before any query runs. The values are bound as strings in
		// placeholder order.
		return queryFirst ("PRODUCT_ID = ? and RECOMMENDED_PRODUCT_SET_ID = ?", new String[]{productId.toString(), recommendedProductSetId.toString() });
	}
	
	/**
	* Get <code>RecommendedProduct</code>s by recommended product set
	*/
	public List<RecommendedProduct> getRecommendedProductList (RecommendedProductSet recommendedProductSet) {
		// The set must have a non-null id, otherwise this throws NullPointerException.
		return query ("RECOMMENDED_PRODUCT_SET_ID = ?", new String[] { recommendedProductSet.getId().toString() });
	}
	
	/**
	* Get <code>RecommendedProduct</code>s by recommended product set, sorted by orderBy
	*/
	public List<RecommendedProduct> getRecommendedProductList(RecommendedProductSet recommendedProductSet, String orderBy) {
		// orderBy is handed on exactly as given; it is not a bound argument like the id.
		return query ("RECOMMENDED_PRODUCT_SET_ID = ?", new String[] { recommendedProductSet.getId().toString() }, orderBy);
	}
	
	/**
	* Get <code>RecommendedProduct</code>s by product
	*/
	public List<RecommendedProduct> getRecommendedProductList (Product product) {
		return query ("PRODUCT_ID = ?", new String[] { product.getId().toString() });
	}
	
	/**
	* Get <code>RecommendedProduct</code>s by product, sorted by orderBy
	*/
	public List<RecommendedProduct> getRecommendedProductList(Product product, String orderBy) {
		return query ("PRODUCT_ID = ?", new String[] { product.getId().toString() }, orderBy);
	}
	
	/**
	* Get all <code>RecommendedProduct</code>s
	*/
	public List<RecommendedProduct> getRecommendedProductList () {
		return query ();
	}
	
	/**
	* Get all <code>RecommendedProduct</code>s that match a where clause
	*/
	public List<RecommendedProduct> getRecommendedProductList (String where, String[] whereArgs) {
		return query (where, whereArgs);
	}
	
	/**
	* Get all <code>RecommendedProduct</code>s that match a where clause and sorted by orderBy
	*/
	public List<RecommendedProduct> getRecommendedProductList (String where, String[] whereArgs, String orderBy) {
		return query (where, whereArgs, orderBy);
	}
	
	/**
	* Insert a single <code>RecommendedProduct</code>
	* 
	* @return RowId
	*/
	public Long insert (RecommendedProduct recommendedProduct) {
		// A null object is rejected here, before it reaches the base insert.
		if (recommendedProduct == null) {
			throw new IllegalArgumentException("recommendedProduct is null");
		}
		
		return super.insert(recommendedProduct);
	}
	
	/**
	* Insert multiple <code>RecommendedProduct</code>s
	* 
	* @return rows affected
	*/
	public Integer insert(List<RecommendedProduct> recommendedProductList) {
		if (recommendedProductList == null) {
			throw new IllegalArgumentException("recommendedProductList is null");
		}
		
		return super.insert(recommendedProductList);
	}

	/**
	* Update a <code>RecommendedProduct</code>
	* 
	* @return rows affected
	*/
	public Integer update(RecommendedProduct recommendedProduct) {
		if (recommendedProduct == null) {
			throw new IllegalArgumentException("recommendedProduct is null");
		}
	
		// The row is found by its composite key, so productId and recommendedProductSetId must
		// both be set. If either is null, this throws NullPointerException.
		return super.update(
			recommendedProduct, 
			"PRODUCT_ID = ? and RECOMMENDED_PRODUCT_SET_ID = ?", 
			new String[] {
				recommendedProduct.getProductId().toString(), recommendedProduct.getRecommendedProductSetId().toString()});
	}
	
	/**
	* Delete a single <code>RecommendedProduct</code>
	* 
	* @return rows affected
	*/
	public Integer delete(RecommendedProduct recommendedProduct) {
		if (recommendedProduct == null) {
			throw new IllegalArgumentException("recommendedProduct is null");
		}
		
		// Only the key fields of the object are used. Both must be non-null for the same reason as
		// in update.
		return super.delete(
			"PRODUCT_ID = ? and RECOMMENDED_PRODUCT_SET_ID = ?", 
			new String[] {
				recommendedProduct.getProductId().toString(), recommendedProduct.getRecommendedProductSetId().toString()});
	}
	
	/**
	* Delete multiple <code>RecommendedProduct</code>s one by one
	* 
	* @return rows affected
	*/
	public Integer delete(List<RecommendedProduct> recommendedProductList) {
		if (recommendedProductList == null) {
			throw new IllegalArgumentException("recommendedProductList is null");
		}
	
		int rowsDeleted = 0;
		// Each element is deleted in a separate call and the counts are added up, so an empty list
		// returns 0. A null element makes delete throw IllegalArgumentException, and rows for
		// earlier elements stay deleted.
		for (RecommendedProduct recommendedProduct : recommendedProductList) {
			rowsDeleted += delete(recommendedProduct).intValue();
		}
		
		return rowsDeleted;
	}
	
	/**
	* Delete <code>RecommendedProduct</code>s using a WHERE clause
	* 
	* @return rows affected
	*/
	public Integer delete(String whereClause, String[] whereArgs) {
		return super.delete(whereClause, whereArgs);
	}
	
	/**
	* Delete all <code>RecommendedProduct</code>s
	* 
	* @return rows affected
	*/
	public Integer delete() {
		return super.delete();
	}
}
