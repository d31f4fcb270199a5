/*
 * Declares the persistence contract for UplineOrderItem rows in the UPLINE_ORDER_ITEM table, along
 * with the column names, the column order and two shared mappers. The row provider turns an item
 * into ContentValues, storing each value as its string form or as null. The row handler rebuilds
 * an item from a cursor by position. The positions the handler reads, 0 to 12, follow the order of
 * COLUMNS, so a query must select exactly those columns in that order. Adding or moving a column
 * therefore means changing COLUMNS, the provider and the handler together.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface UplineOrderItemDAO {

/**
 * The single quotes are part of the constant, so the name is used as it stands wherever it is put
 * into SQL.
 */
public static final String TABLE = "'UPLINE_ORDER_ITEM'";

public static final String ID = "ID";
public static final String UPLINE_ORDER_ID = "UPLINE_ORDER_ID";
public static final String SKU = "SKU";
public static final String QUANTITY = "QUANTITY";
public static final String SEN_PRICE_DISTRIB_EXCL_VAT = "SEN_PRICE_DISTRIB_EXCL_VAT";
public static final String SEN_PRICE_DISTRIB_INCL_VAT = "SEN_PRICE_DISTRIB_INCL_VAT";
public static final String SEN_PV = "SEN_PV";
public static final String SEN_BV = "SEN_BV";
public static final String REC_PRICE_DISTRIB_EXCL_VAT = "REC_PRICE_DISTRIB_EXCL_VAT";
public static final String REC_PRICE_DISTRIB_INCL_VAT = "REC_PRICE_DISTRIB_INCL_VAT";
public static final String REC_PV = "REC_PV";
public static final String REC_BV = "REC_BV";
public static final String PRODUCT_ID = "PRODUCT_ID";

public static final Class<UplineOrderItem> POJO_CLASS = UplineOrderItem.class;
/**
 * This order fixes the cursor positions that UplineOrderItemRowHandler reads. Index 0 is ID and
 * index 12 is PRODUCT_ID.
 */
@SuppressWarnings("hiding")
public static final String[] COLUMNS = { ID, UPLINE_ORDER_ID, SKU, QUANTITY, SEN_PRICE_DISTRIB_EXCL_VAT, SEN_PRICE_DISTRIB_INCL_VAT, SEN_PV, SEN_BV, REC_PRICE_DISTRIB_EXCL_VAT, REC_PRICE_DISTRIB_INCL_VAT, REC_PV, REC_BV, PRODUCT_ID };
/**
 * One handler and one provider are shared by every caller. Neither keeps any fields, so no state
 * carries over between calls.
 */
public static final UplineOrderItemRowHandler ROW_HANDLER = new UplineOrderItemRowHandler();
public static final UplineOrderItemRowProvider ROW_PROVIDER = new UplineOrderItemRowProvider();

public UplineOrderItem getByPK(Integer id);
<V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);
public List<UplineOrderItem> getUplineOrderItemList(UplineOrder uplineOrder);
public List<UplineOrderItem> getUplineOrderItemList(UplineOrder uplineOrder, String orderBy);
public List<UplineOrderItem> getUplineOrderItemList();
public List<UplineOrderItem> getUplineOrderItemList(String where, String[] whereArgs);
public List<UplineOrderItem> getUplineOrderItemList(String where, String[] whereArgs, String orderBy);
public Long insert(UplineOrderItem uplineOrderItem);
public Integer insert(List<UplineOrderItem> uplineOrderItemList);
public Integer update(UplineOrderItem uplineOrderItem);
public Integer delete(UplineOrderItem uplineOrderItem);
public Integer delete(List<UplineOrderItem> uplineOrderItemList);
public Integer delete(String where, String[] whereArgs);
public Integer delete();

/**
 * Every value, including numbers, is put as a String, and a null value is put as null so the
 * column receives SQL NULL. For example, quantity 3 is stored as "3" and a price of 12.50 as
 * "12.50". ID is included, so an insert writes the id explicitly whenever it is set.
 */
public static class UplineOrderItemRowProvider implements RowProvider<UplineOrderItem> {
	@Override
	public ContentValues getRow(UplineOrderItem uplineOrderItem) {
		ContentValues result = new ContentValues();
		java.lang.Integer id = uplineOrderItem.getId();
		result.put(ID, (id == null ? null : id.toString()));
		java.lang.Integer uplineOrderId = uplineOrderItem.getUplineOrderId();
		result.put(UPLINE_ORDER_ID, (uplineOrderId == null ? null : uplineOrderId.toString()));
		java.lang.String sku = uplineOrderItem.getSku();
		result.put(SKU, (sku == null ? null : sku.toString()));
		java.lang.Integer quantity = uplineOrderItem.getQuantity();
		result.put(QUANTITY, (quantity == null ? null : quantity.toString()));
		java.math.BigDecimal senPriceDistribExclVat = uplineOrderItem.getSenPriceDistribExclVat();
		result.put(SEN_PRICE_DISTRIB_EXCL_VAT, (senPriceDistribExclVat == null ? null : senPriceDistribExclVat.toString()));
		java.math.BigDecimal senPriceDistribInclVat = uplineOrderItem.getSenPriceDistribInclVat();
		result.put(SEN_PRICE_DISTRIB_INCL_VAT, (senPriceDistribInclVat == null ? null : senPriceDistribInclVat.toString()));
		java.math.BigDecimal senPv = uplineOrderItem.getSenPv();
		result.put(SEN_PV, (senPv == null ? null : senPv.toString()));
		java.math.BigDecimal senBv = uplineOrderItem.getSenBv();
		result.put(SEN_BV, (senBv == null ? null : senBv.toString()));
		java.math.BigDecimal recPriceDistribExclVat = uplineOrderItem.getRecPriceDistribExclVat();
		result.put(REC_PRICE_DISTRIB_EXCL_VAT, (recPriceDistribExclVat == null ? null : recPriceDistribExclVat.toString()));
		java.math.BigDecimal recPriceDistribInclVat = uplineOrderItem.getRecPriceDistribInclVat();
		result.put(REC_PRICE_DISTRIB_INCL_VAT, (recPriceDistribInclVat == null ? null : recPriceDistribInclVat.toString()));
		java.math.BigDecimal recPv = uplineOrderItem.getRecPv();
		result.put(REC_PV, (recPv == null ? null : recPv.toString()));
		java.math.BigDecimal recBv = uplineOrderItem.getRecBv();
		result.put(REC_BV, (recBv == null ? null : recBv.toString()));
		java.lang.Integer productId = uplineOrderItem.getProductId();
		result.put(PRODUCT_ID, (productId == null ? null : productId.toString()));
		return result;
	}
}
/**
 * getInt returns a primitive and cannot report NULL, so each column is checked with isNull first.
 * This keeps a missing value null in the object instead of turning it into a number.
 */
public static class UplineOrderItemRowHandler implements RowHandler<UplineOrderItem> {
	@Override
	public UplineOrderItem getObject(Cursor cursor) {
		UplineOrderItem result = new UplineOrderItem();
		if (cursor.isNull(0)) {
			result.setId(null);
		} else {
			result.setId(cursor.getInt(0));
		}
		if (cursor.isNull(1)) {
			result.setUplineOrderId(null);
		} else {
			result.setUplineOrderId(cursor.getInt(1));
		}
		if (cursor.isNull(2)) {
			result.setSku(null);
		} else {
			result.setSku(cursor.getString(2));
		}
		if (cursor.isNull(3)) {
			result.setQuantity(null);
		} else {
			result.setQuantity(cursor.getInt(3));
		}
		if (cursor.isNull(4)) {
			result.setSenPriceDistribExclVat(null);
		} else {
			// The decimal columns are read as text and parsed. Stored text that is not a valid
			// decimal throws NumberFormatException, and that exception ends the whole row
			// conversion.
			result.setSenPriceDistribExclVat(new java.math.BigDecimal(cursor.getString(4)));
		}
		if (cursor.isNull(5)) {
			result.setSenPriceDistribInclVat(null);
		} else {
			result.setSenPriceDistribInclVat(new java.math.BigDecimal(cursor.getString(5)));
		}
		if (cursor.isNull(6)) {
			result.setSenPv(null);
		} else {
			result.setSenPv(new java.math.BigDecimal(cursor.getString(6)));
		}
		if (cursor.isNull(7)) {
			result.setSenBv(null);
		} else {
			result.setSenBv(new java.math.BigDecimal(cursor.getString(7)));
		}
		if (cursor.isNull(8)) {
			result.setRecPriceDistribExclVat(null);
		} else {
			result.setRecPriceDistribExclVat(new java.math.BigDecimal(cursor.getString(8)));
		}
		if (cursor.isNull(9)) {
			result.setRecPriceDistribInclVat(null);
		} else {
			result.setRecPriceDistribInclVat(new java.math.BigDecimal(cursor.getString(9)));
		}
		if (cursor.isNull(10)) {
			result.setRecPv(null);
		} else {
			result.setRecPv(new java.math.BigDecimal(cursor.getString(10)));
		}
		if (cursor.isNull(11)) {
			result.setRecBv(null);
		} else {
			result.setRecBv(new java.math.BigDecimal(cursor.getString(11)));
		}
		if (cursor.isNull(12)) {
			result.setProductId(null);
		} else {
			result.setProductId(cursor.getInt(12));
		}
		return result;
	}
}
}
