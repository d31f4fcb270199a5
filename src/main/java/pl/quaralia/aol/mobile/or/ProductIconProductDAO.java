/*
 * Describes how product–icon link rows are stored in PRODUCT_ICON_PRODUCT: the column names, the
 * operations a DAO offers, and two stateless mappers. One mapper turns a cursor row into a
 * ProductIconProduct and the other turns a ProductIconProduct into ContentValues. Both mappers and
 * COLUMNS share one column order, PRODUCT_ICON_ID first and PRODUCT_ID second, and the handler
 * depends on it because it reads by position.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ProductIconProductDAO {
	
	public static final String TABLE = "'PRODUCT_ICON_PRODUCT'";

	public static final Class<ProductIconProduct> POJO_CLASS = ProductIconProduct.class;

	public static final String PRODUCT_ICON_ID = "PRODUCT_ICON_ID";
	public static final String PRODUCT_ID = "PRODUCT_ID";

	public ProductIconProduct getByPK(Integer productIconId, Integer productId);

	public List<ProductIconProduct> getProductIconProductList(ProductIcon productIcon);

	public List<ProductIconProduct> getProductIconProductList(ProductIcon productIcon, String orderBy);

	public List<ProductIconProduct> getProductIconProductList(Product product);

	public List<ProductIconProduct> getProductIconProductList(Product product, String orderBy);

	public List<ProductIconProduct> getProductIconProductList();

	public List<ProductIconProduct> getProductIconProductList(String where, String[] whereArgs);

	public List<ProductIconProduct> getProductIconProductList(String where, String[] whereArgs, String orderBy);

	public Long insert(ProductIconProduct productIconProduct);
	
	public Integer insert(List<ProductIconProduct> productIconProductList);

	public Integer update(ProductIconProduct productIconProduct);

	public Integer delete(ProductIconProduct productIconProduct);

	public Integer delete(List<ProductIconProduct> productIconProductList);

	public Integer delete(String where, String[] whereArgs);

	public Integer delete();

	<V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

	/**
	 * This order fixes the cursor positions 0 and 1 that ProductIconProductRowHandler reads, so
	 * reordering or adding a column means changing the handler too.
	 */
	public static final String[] COLUMNS = {
		PRODUCT_ICON_ID,
		PRODUCT_ID
	};

	public static class ProductIconProductRowHandler implements RowHandler<ProductIconProduct> {
		public ProductIconProduct getObject(Cursor cursor) {
			ProductIconProduct productIconProduct = new ProductIconProduct();
			// The isNull check keeps a NULL column as null in the object instead of reading it
			// through getInt as a number.
			if (cursor.isNull(0)) {
				productIconProduct.setProductIconId(null);
			} else {
				productIconProduct.setProductIconId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				productIconProduct.setProductId(null);
			} else {
				productIconProduct.setProductId(cursor.getInt(1));
			}
			return productIconProduct;
		}
	}

	/**
	 * One shared instance is enough because the handler keeps no state between rows.
	 */
	public static final ProductIconProductRowHandler ROW_HANDLER = new ProductIconProductRowHandler();

	public static class ProductIconProductRowProvider implements RowProvider<ProductIconProduct> {
		public ContentValues getRow(ProductIconProduct object) {
			ContentValues contentValues = new ContentValues();
			{
				Integer value = object.getProductIconId();
				// Each id is stored as its decimal text, for example 12 as "12"; a null id is
				// written as an explicit null value.
				contentValues.put(PRODUCT_ICON_ID, (value == null) ? null : value.toString());
			}
			{
				Integer value = object.getProductId();
				contentValues.put(PRODUCT_ID, (value == null) ? null : value.toString());
			}
			return contentValues;
		}
	}

	/**
	 * Shared like ROW_HANDLER, since the provider also holds no state.
	 */
	public static final ProductIconProductRowProvider ROW_PROVIDER = new ProductIconProductRowProvider();
}
