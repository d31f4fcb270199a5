/*
 * Declares the data-access contract for order item rows and bundles the mapping between that table
 * and OrderItem objects. TABLE and COLUMNS name the table and its eleven columns in a fixed order.
 * OrderItemRowHandler rebuilds an OrderItem from a cursor row by reading those columns by
 * position, and OrderItemRowProvider flattens an OrderItem into ContentValues keyed by the same
 * column names. The shared ROW_HANDLER and ROW_PROVIDER instances keep no per-call state, so one
 * instance of each serves every caller. Lookups go by primary key, by disposition, by suborder or
 * by a free selection, next to insert, update and delete in single and list forms.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OrderItemDAO {

	/**
	 * The single quotes are part of the string, so any SQL built from TABLE carries the quoted
	 * form.
	 */
	String TABLE="'ORDER_ITEM'";
	Class<OrderItem> POJO_CLASS=OrderItem.class;

	String ID="ID";
	String ORDER_ITEM_DISPOSITION_ID="ORDER_ITEM_DISPOSITION_ID";
	String SUBORDER_ID="SUBORDER_ID";
	String SKU="SKU";
	String SUM_PRICE_DISTRIB_EXCL_VAT="SUM_PRICE_DISTRIB_EXCL_VAT";
	String SUM_PRICE_DISTRIB_INCL_VAT="SUM_PRICE_DISTRIB_INCL_VAT";
	String QUANTITY="QUANTITY";
	String PV_VALUE="PV_VALUE";
	String BV_VALUE="BV_VALUE";
	String PRODUCT_ID="PRODUCT_ID";
	String SPECIAL_ITEM_ID="SPECIAL_ITEM_ID";

	/**
	 * OrderItemRowHandler depends on this order, reading index 0 as ID through index 10 as
	 * SPECIAL_ITEM_ID; reordering or inserting an entry here means shifting every index there.
	 */
	String[] COLUMNS=new String[]{ID, ORDER_ITEM_DISPOSITION_ID, SUBORDER_ID, SKU, SUM_PRICE_DISTRIB_EXCL_VAT, SUM_PRICE_DISTRIB_INCL_VAT, QUANTITY, PV_VALUE, BV_VALUE, PRODUCT_ID, SPECIAL_ITEM_ID};

	OrderItemRowHandler ROW_HANDLER=new OrderItemRowHandler();

	OrderItemRowProvider ROW_PROVIDER=new OrderItemRowProvider();

	OrderItem getByPK(Integer id);

	<V>V selectObject(String selection, String[] selectionArgs, RowHandler<V> handler);

	List<OrderItem> getOrderItemList(OrderItemDisposition orderItemDisposition);

	List<OrderItem> getOrderItemList(OrderItemDisposition orderItemDisposition, String orderBy);

	List<OrderItem> getOrderItemList(Suborder suborder);

	List<OrderItem> getOrderItemList(Suborder suborder, String orderBy);

	List<OrderItem> getOrderItemList();

	List<OrderItem> getOrderItemList(String selection, String[] selectionArgs);

	List<OrderItem> getOrderItemList(String selection, String[] selectionArgs, String orderBy);

	Long insert(OrderItem object);

	Integer insert(List<OrderItem> objectList);

	Integer update(OrderItem object);

	Integer delete(OrderItem object);

	Integer delete(List<OrderItem> objectList);

	Integer delete(String selection, String[] selectionArgs);

	Integer delete();

	/**
	 * Builds one OrderItem per cursor row by column index rather than by name, so the cursor's
	 * columns must come in COLUMNS order.
	 */
	class OrderItemRowHandler implements RowHandler<OrderItem> {

		@Override
		public OrderItem getObject(Cursor cursor) {
			OrderItem object=new OrderItem();
			// Each column is tested with isNull first so SQL NULL becomes a null field; a
			// primitive getInt alone cannot express null.
			if (cursor.isNull(0)) {object.setId(null);} else {object.setId(Integer.valueOf(cursor.getInt(0)));}
			if (cursor.isNull(1)) {object.setOrderItemDispositionId(null);} else {object.setOrderItemDispositionId(Integer.valueOf(cursor.getInt(1)));}
			if (cursor.isNull(2)) {object.setSuborderId(null);} else {object.setSuborderId(Integer.valueOf(cursor.getInt(2)));}
			if (cursor.isNull(3)) {object.setSku(null);} else {object.setSku(cursor.getString(3));}
			// Decimal columns are read as text and parsed with new BigDecimal so stored digits
			// such as "12.50" keep their scale; text that is not a number makes the constructor
			// throw NumberFormatException.
			if (cursor.isNull(4)) {object.setSumPriceDistribExclVat(null);} else {object.setSumPriceDistribExclVat(new BigDecimal(cursor.getString(4)));}
			if (cursor.isNull(5)) {object.setSumPriceDistribInclVat(null);} else {object.setSumPriceDistribInclVat(new BigDecimal(cursor.getString(5)));}
			if (cursor.isNull(6)) {object.setQuantity(null);} else {object.setQuantity(Integer.valueOf(cursor.getInt(6)));}
			if (cursor.isNull(7)) {object.setPvValue(null);} else {object.setPvValue(new BigDecimal(cursor.getString(7)));}
			if (cursor.isNull(8)) {object.setBvValue(null);} else {object.setBvValue(new BigDecimal(cursor.getString(8)));}
			if (cursor.isNull(9)) {object.setProductId(null);} else {object.setProductId(Integer.valueOf(cursor.getInt(9)));}
			if (cursor.isNull(10)) {object.setSpecialItemId(null);} else {object.setSpecialItemId(Integer.valueOf(cursor.getInt(10)));}
			return object;
		}

	}

	/**
	 * Every column in COLUMNS is put, including null ones, so a write built from these values sets
	 * all eleven columns rather than only the non-null fields.
	 */
	class OrderItemRowProvider implements RowProvider<OrderItem> {

		@Override
		public ContentValues getRow(OrderItem object) {
			ContentValues values=new ContentValues();
			Integer tmpID=object.getId();
			// Integers and decimals are written as strings; a null getter result is put as a null
			// value so the column ends up NULL.
			values.put(ID, tmpID==null?null:tmpID.toString());
			Integer tmpORDER_ITEM_DISPOSITION_ID=object.getOrderItemDispositionId();
			values.put(ORDER_ITEM_DISPOSITION_ID, tmpORDER_ITEM_DISPOSITION_ID==null?null:tmpORDER_ITEM_DISPOSITION_ID.toString());
			Integer tmpSUBORDER_ID=object.getSuborderId();
			values.put(SUBORDER_ID, tmpSUBORDER_ID==null?null:tmpSUBORDER_ID.toString());
			String tmpSKU=object.getSku();
			values.put(SKU, tmpSKU==null?null:tmpSKU.toString());
			BigDecimal tmpSUM_PRICE_DISTRIB_EXCL_VAT=object.getSumPriceDistribExclVat();
			// BigDecimal.toString gives text that the row handler's new BigDecimal parses back to
			// an equal value with the same scale, e.g. 12.50 round-trips as "12.50".
			values.put(SUM_PRICE_DISTRIB_EXCL_VAT, tmpSUM_PRICE_DISTRIB_EXCL_VAT==null?null:tmpSUM_PRICE_DISTRIB_EXCL_VAT.toString());
			BigDecimal tmpSUM_PRICE_DISTRIB_INCL_VAT=object.getSumPriceDistribInclVat();
			values.put(SUM_PRICE_DISTRIB_INCL_VAT, tmpSUM_PRICE_DISTRIB_INCL_VAT==null?null:tmpSUM_PRICE_DISTRIB_INCL_VAT.toString());
			Integer tmpQUANTITY=object.getQuantity();
			values.put(QUANTITY, tmpQUANTITY==null?null:tmpQUANTITY.toString());
			BigDecimal tmpPV_VALUE=object.getPvValue();
			values.put(PV_VALUE, tmpPV_VALUE==null?null:tmpPV_VALUE.toString());
			BigDecimal tmpBV_VALUE=object.getBvValue();
			values.put(BV_VALUE, tmpBV_VALUE==null?null:tmpBV_VALUE.toString());
			Integer tmpPRODUCT_ID=object.getProductId();
			values.put(PRODUCT_ID, tmpPRODUCT_ID==null?null:tmpPRODUCT_ID.toString());
			Integer tmpSPECIAL_ITEM_ID=object.getSpecialItemId();
			values.put(SPECIAL_ITEM_ID, tmpSPECIAL_ITEM_ID==null?null:tmpSPECIAL_ITEM_ID.toString());
			return values;
		}

	}

}
