/*
 * Implements the product-link DAO over BaseDAO, turning each public method into a filtered
 * base-class call. Single-row operations match on PRODUCT_ID and RELATED_PRODUCT_ID together. The
 * two list families differ only in which of those columns is compared with the given product's id.
 * Each family has an overload that forwards an ORDER BY string unchanged.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class RelatedProductDAOImpl extends BaseDAO<RelatedProduct> implements RelatedProductDAO {

	public RelatedProductDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	
	protected String getTable() {
		return TABLE;
	}

	
	protected String[] getColumns() {
		return COLUMNS;
	}

	
	protected RowHandler<RelatedProduct> getRowHandler() {
		return ROW_HANDLER;
	}

	
	protected RowProvider<RelatedProduct> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	public RelatedProduct getByPK(Integer productId, Integer relatedProductId) {
		// Arguments are bound in placeholder order, so swapping productId and relatedProductId
		// would fetch the reverse link.
		return super.queryFirst(PRODUCT_ID + " = ? and " + RELATED_PRODUCT_ID + " = ?", new String[] { productId.toString(), relatedProductId.toString() });
	}
	
	/**
	 * For a stored row (3, 8, 1), calling this with product 3 returns that row, while
	 * getSuggestedByList with product 8 returns the same row.
	 */
	public List<RelatedProduct> getSuggestionList(Product product) {
		return super.query(PRODUCT_ID + " = ?", new String[] { product.getId().toString() });
	}
	
	public List<RelatedProduct> getSuggestionList(Product product, String orderBy) {
		// orderBy goes to the base class as given, for example SEQ to list the suggestions by that
		// column.
		return super.query(PRODUCT_ID + " = ?", new String[] { product.getId().toString() }, orderBy);
	}
	
	public List<RelatedProduct> getSuggestedByList(Product relatedProduct) {
		return super.query(RELATED_PRODUCT_ID + " = ?", new String[] { relatedProduct.getId().toString() });
	}
	
	public List<RelatedProduct> getSuggestedByList(Product relatedProduct, String orderBy) {
		return super.query(RELATED_PRODUCT_ID + " = ?", new String[] { relatedProduct.getId().toString() }, orderBy);
	}
	
	public List<RelatedProduct> getRelatedProductList() {
		return super.query();
	}
	
	public List<RelatedProduct> getRelatedProductList(String where, String[] selectionArgs) {
		return super.query(where, selectionArgs);
	}
	
	public List<RelatedProduct> getRelatedProductList(String where, String[] selectionArgs, String orderBy) {
		return super.query(where, selectionArgs, orderBy);
	}
	
	public Long insert(RelatedProduct relatedProduct) {
		if (relatedProduct == null) throw new IllegalArgumentException("relatedProduct is null");
		return super.insert(relatedProduct);
	}
	
	public Integer insert(List<RelatedProduct> relatedProductList) {
		if (relatedProductList == null) throw new IllegalArgumentException("relatedProductList is null");
		return super.insert(relatedProductList);
	}
	
	public Integer update(RelatedProduct relatedProduct) {
		if (relatedProduct == null) throw new IllegalArgumentException("relatedProduct is null");
		// The WHERE keys are read from the object, and the provider rewrites the key columns with
		// those same values. In effect only SEQ changes here.
		return super.update(relatedProduct, PRODUCT_ID + " = ? and " + RELATED_PRODUCT_ID + " = ?", new String[] { relatedProduct.getProductId().toString(), relatedProduct.getRelatedProductId().toString() });
	}
	
	public Integer delete(RelatedProduct relatedProduct) {
		if (relatedProduct == null) throw new IllegalArgumentException("relatedProduct is null");
		// A null product id or related product id throws NullPointerException before the delete is
		// issued.
		return super.delete(PRODUCT_ID + " = ? and " + RELATED_PRODUCT_ID + " = ?", new String[] { relatedProduct.getProductId().toString(), relatedProduct.getRelatedProductId().toString() });
	}
	
	public Integer delete(List<RelatedProduct> relatedProductList) {
		if (relatedProductList == null) throw new IllegalArgumentException("relatedProductList is null");
		int rowsDeleted = 0;
		// Sums one keyed delete per element. An empty list yields 0, and a null element raises
		// IllegalArgumentException.
		for (RelatedProduct relatedProduct : relatedProductList) rowsDeleted += delete(relatedProduct);
		return rowsDeleted;
	}
	
	public Integer delete(String where, String[] selectionArgs) {
		return super.delete(where, selectionArgs);
	}
	
	public Integer delete() {
		return super.delete();
	}
}
