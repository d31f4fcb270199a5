/*
 * Implements ProductIconProductDAO on top of BaseDAO for a link table keyed by the pair
 * PRODUCT_ICON_ID and PRODUCT_ID. The four protected getters give the base class the interface's
 * table, columns and mappers. Every other method builds a where clause with a matching array of
 * string arguments and delegates to the base query, insert, update or delete. Lookups, updates and
 * deletes of one link filter on both key columns, while the list lookups by ProductIcon or Product
 * filter on one side of the link only.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ProductIconProductDAOImpl extends BaseDAO<ProductIconProduct> implements ProductIconProductDAO {

	public ProductIconProductDAOImpl(DbManager dbManager) {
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
	protected RowHandler<ProductIconProduct> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<ProductIconProduct> getRowProvider() {
		return ROW_PROVIDER;
	}

	public ProductIconProduct getByPK(Integer productIconId, Integer productId) {
		// The arguments follow the placeholder order, so icon 3 and product 7 give {"3", "7"}; a
		// null for either id throws NullPointerException before any query.
		return super.queryFirst(PRODUCT_ICON_ID + " = ? and " +
								PRODUCT_ID + " = ?", 
								new String[] { productIconId.toString(), productId.toString() });
	}

	public List<ProductIconProduct> getProductIconProductList(ProductIcon productIcon) {
		// Lists the links of one icon by its id; a null icon or icon id throws
		// NullPointerException.
		return super.query(PRODUCT_ICON_ID + " = ?", new String[] { productIcon.getId().toString() });
	}

	public List<ProductIconProduct> getProductIconProductList(ProductIcon productIcon, String orderBy) {
		return super.query(PRODUCT_ICON_ID + " = ?", new String[] { productIcon.getId().toString() }, orderBy);
	}

	public List<ProductIconProduct> getProductIconProductList(Product product) {
		// The product-side counterpart, filtering on PRODUCT_ID with the product's id.
		return super.query(PRODUCT_ID + " = ?", new String[] { product.getId().toString() });
	}

	public List<ProductIconProduct> getProductIconProductList(Product product, String orderBy) {
		return super.query(PRODUCT_ID + " = ?", new String[] { product.getId().toString() }, orderBy);
	}

	public List<ProductIconProduct> getProductIconProductList() {
		return super.query();
	}

	public List<ProductIconProduct> getProductIconProductList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<ProductIconProduct> getProductIconProductList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(ProductIconProduct productIconProduct) {
		if (productIconProduct == null) {
			throw new IllegalArgumentException("productIconProduct is null");
		}
		return super.insert(productIconProduct);
	}

	public Integer insert(List<ProductIconProduct> productIconProductList) {
		if (productIconProductList == null) {
			throw new IllegalArgumentException("productIconProductList is null");
		}
		return super.insert(productIconProductList);
	}

	public Integer update(ProductIconProduct productIconProduct) {
		if (productIconProduct == null) {
			throw new IllegalArgumentException("productIconProduct is null");
		}
		// The where clause takes its key pair from the object, so changing either id on the object
		// makes update target a different link rather than re-key the existing one.
		return super.update(productIconProduct, PRODUCT_ICON_ID + " = ? and " +
								PRODUCT_ID + " = ?", 
								new String[] { productIconProduct.getProductIconId().toString(), productIconProduct.getProductId().toString() });
	}

	public Integer delete(ProductIconProduct productIconProduct) {
		if (productIconProduct == null) {
			throw new IllegalArgumentException("productIconProduct is null");
		}
		// Both ids must be non-null, or toString throws NullPointerException before the delete.
		return super.delete(PRODUCT_ICON_ID + " = ? and " +
								PRODUCT_ID + " = ?", 
								new String[] { productIconProduct.getProductIconId().toString(), productIconProduct.getProductId().toString() });
	}

	public Integer delete(List<ProductIconProduct> productIconProductList) {
		if (productIconProductList == null) {
			throw new IllegalArgumentException("productIconProductList is null");
		}
		// Deletes one link at a time and adds up the counts, so an empty list returns 0; a null
		// element throws IllegalArgumentException after the earlier links were already deleted.
		int rowsDeleted = 0;
		for (ProductIconProduct productIconProduct : productIconProductList) {
			rowsDeleted += delete(productIconProduct);
		}
		return rowsDeleted;
	}

	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	/**
	 * Passes no filter, unlike the other delete overloads.
	 */
	public Integer delete() {
		return super.delete();
	}
}
