/*
 * Describes how product image rows are stored in PRODUCT_IMAGE: the column names, the DAO
 * operations, and stateless mappers between cursor rows, ProductImage objects and ContentValues.
 * Alongside the row operations it declares get and set pairs for three byte arrays addressed by
 * image id. Those arrays are not in COLUMNS, so rows mapped through COLUMNS carry no image bytes.
 * The handler reads columns by position in COLUMNS order, so the two must change together.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ProductImageDAO {
	
	public static final String TABLE = "'PRODUCT_IMAGE'";

	public static final Class<ProductImage> POJO_CLASS = ProductImage.class;

	public static final String ID = "ID";
	public static final String PRODUCT_ID = "PRODUCT_ID";
	public static final String LIST_IMAGE_CT = "LIST_IMAGE_CT";
	public static final String DETAILS_IMAGE_CT = "DETAILS_IMAGE_CT";
	public static final String MAX_IMAGE_CT = "MAX_IMAGE_CT";
	public static final String SEQ = "SEQ";
	public static final String IS_DEFAULT = "IS_DEFAULT";

	public ProductImage getByPK(Integer id);

	public List<ProductImage> getProductImageList(Product product);

	public List<ProductImage> getProductImageList(Product product, String orderBy);

	public List<ProductImage> getProductImageList();

	public List<ProductImage> getProductImageList(String where, String[] whereArgs);

	public List<ProductImage> getProductImageList(String where, String[] whereArgs, String orderBy);

	public Long insert(ProductImage productImage);
	
	public Integer insert(List<ProductImage> productImageList);

	public Integer update(ProductImage productImage);

	public Integer delete(ProductImage productImage);

	public Integer delete(List<ProductImage> productImageList);

	public Integer delete(String where, String[] whereArgs);

	public Integer delete();

	/**
	 * Each image variant is read and written as a whole byte array for one image id, apart from
	 * the mapped row.
	 */
	public byte[] getListImage(Integer id);

	public void setListImage(Integer id, byte[] listImage);

	public byte[] getDetailsImage(Integer id);

	public void setDetailsImage(Integer id, byte[] detailsImage);

	public byte[] getMaxImage(Integer id);

	public void setMaxImage(Integer id, byte[] maxImage);

	<V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

	/**
	 * Positions 0 to 6 here are the indexes ProductImageRowHandler reads, so adding or reordering
	 * a column means updating the handler as well.
	 */
	public static final String[] COLUMNS = {
		ID,
		PRODUCT_ID,
		LIST_IMAGE_CT,
		DETAILS_IMAGE_CT,
		MAX_IMAGE_CT,
		SEQ,
		IS_DEFAULT
	};

	public static class ProductImageRowHandler implements RowHandler<ProductImage> {
		public ProductImage getObject(Cursor cursor) {
			ProductImage productImage = new ProductImage();
			// Each isNull check keeps a NULL column as null in the object instead of passing it
			// through the typed getter.
			if (cursor.isNull(0)) {
				productImage.setId(null);
			} else {
				productImage.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				productImage.setProductId(null);
			} else {
				productImage.setProductId(cursor.getInt(1));
			}
			if (cursor.isNull(2)) {
				productImage.setListImageCt(null);
			} else {
				productImage.setListImageCt(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				productImage.setDetailsImageCt(null);
			} else {
				productImage.setDetailsImageCt(cursor.getString(3));
			}
			if (cursor.isNull(4)) {
				productImage.setMaxImageCt(null);
			} else {
				productImage.setMaxImageCt(cursor.getString(4));
			}
			if (cursor.isNull(5)) {
				productImage.setSeq(null);
			} else {
				productImage.setSeq(cursor.getInt(5));
			}
			if (cursor.isNull(6)) {
				productImage.setIsDefault(null);
			} else {
				// Any nonzero stored value maps to TRUE: 1 and 2 both read back as true, and only
				// 0 reads as false.
				productImage.setIsDefault((cursor.getInt(6) == 0) ? Boolean.FALSE : Boolean.TRUE);
			}
			return productImage;
		}
	}

	/**
	 * One shared instance is enough because the handler holds no state.
	 */
	public static final ProductImageRowHandler ROW_HANDLER = new ProductImageRowHandler();

	public static class ProductImageRowProvider implements RowProvider<ProductImage> {
		public ContentValues getRow(ProductImage object) {
			ContentValues contentValues = new ContentValues();
			{
				Integer value = object.getId();
				// Numbers go in as decimal text, for example a seq of 4 as "4", and null is
				// written as an explicit null value.
				contentValues.put(ID, (value == null) ? null : value.toString());
			}
			{
				Integer value = object.getProductId();
				contentValues.put(PRODUCT_ID, (value == null) ? null : value.toString());
			}
			{
				String value = object.getListImageCt();
				contentValues.put(LIST_IMAGE_CT, (value == null) ? null : value.toString());
			}
			{
				String value = object.getDetailsImageCt();
				contentValues.put(DETAILS_IMAGE_CT, (value == null) ? null : value.toString());
			}
			{
				String value = object.getMaxImageCt();
				contentValues.put(MAX_IMAGE_CT, (value == null) ? null : value.toString());
			}
			{
				Integer value = object.getSeq();
				contentValues.put(SEQ, (value == null) ? null : value.toString());
			}
			{
				Boolean value = object.getIsDefault();
				// Unlike the other columns, the flag is put as a Boolean through the ContentValues
				// Boolean overload, not as text.
				contentValues.put(IS_DEFAULT, (value == null) ? null : value);
			}
			return contentValues;
		}
	}

	/**
	 * Shared like ROW_HANDLER, since the provider keeps no state either.
	 */
	public static final ProductImageRowProvider ROW_PROVIDER = new ProductImageRowProvider();
}
