/*
 * Maps the PRICE_LABEL table to PriceLabel objects and declares the data-access operations on it.
 * The column-name constants and the COLUMNS array fix the order in which columns are selected.
 * PriceLabelRowHandler reads one cursor row into a new PriceLabel by column position.
 * PriceLabelRowProvider turns a PriceLabel into ContentValues keyed by column name. Both are held
 * as shared singletons (ROW_HANDLER, ROW_PROVIDER) and keep no state, so one instance can serve
 * every call.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Constants and nested classes live in the interface so implementing classes can use TABLE, ID,
 * COLUMNS and the handlers unqualified, as PriceLabelDAOImpl does.
 */
public interface PriceLabelDAO {

	// table name
	public static final String TABLE = "'PRICE_LABEL'";

	// columns	
	public static final String ID = "ID";
	/**
	 * All price columns are read with getString and written as strings, so no numeric conversion
	 * happens in this mapping.
	 */
	public static final String DETAILS_PRICE_1 = "DETAILS_PRICE_1";
	public static final String DETAILS_PRICE_2 = "DETAILS_PRICE_2";
	public static final String DETAILS_PRICE_3 = "DETAILS_PRICE_3";
	public static final String DETAILS_PRICE_4 = "DETAILS_PRICE_4";
	public static final String MAIN_PRICE = "MAIN_PRICE";
	public static final String ORDER_PRICE_DISTRIB_EXCL_VAT = "ORDER_PRICE_DISTRIB_EXCL_VAT";
	public static final String ORDER_PRICE_DISTRIB_INCL_VAT = "ORDER_PRICE_DISTRIB_INCL_VAT";

	// columns array
	public static final String [] COLUMNS = {
		ID,
		DETAILS_PRICE_1,
		DETAILS_PRICE_2,
		DETAILS_PRICE_3,
		DETAILS_PRICE_4,
		MAIN_PRICE,
		ORDER_PRICE_DISTRIB_EXCL_VAT,
		ORDER_PRICE_DISTRIB_INCL_VAT
		};

	// pojo class
	public static final Class<PriceLabel> POJO_CLASS = PriceLabel.class;

	// row handler
	public static final PriceLabelRowHandler ROW_HANDLER = new PriceLabelRowHandler();
	
	// row provider
	public static final PriceLabelRowProvider ROW_PROVIDER = new PriceLabelRowProvider();
	
	// row handler implementation
	public static class PriceLabelRowHandler
			implements
				RowHandler<PriceLabel> {

		/**
		 * Column indexes follow COLUMNS order: ID at 0 through ORDER_PRICE_DISTRIB_INCL_VAT at 7.
		 * The cursor must select columns in exactly that order. Reordering COLUMNS without
		 * changing these indexes would put values into the wrong fields.
		 */
		@Override
		public PriceLabel getObject(Cursor cursor) {
			PriceLabel obj = new PriceLabel();
		
					// set id value			
					if (cursor.isNull(0)) {
						// NULL is tested before getInt because Cursor.getInt on a NULL column is
						// implementation-defined. The check keeps a NULL id as null instead of
						// some number.
						obj.setId(null);
					} else {
						obj.setId(cursor.getInt(0));
					}
							
					// set detailsPrice1 value			
					if (cursor.isNull(1)) {
						// The same NULL test is applied to the string columns, so a NULL stays
						// null whatever getString would do with it.
						obj.setDetailsPrice1(null);
					} else {
						obj.setDetailsPrice1(cursor.getString(1));
					}
							
					// set detailsPrice2 value			
					if (cursor.isNull(2)) {
						obj.setDetailsPrice2(null);
					} else {
						obj.setDetailsPrice2(cursor.getString(2));
					}
							
					// set detailsPrice3 value			
					if (cursor.isNull(3)) {
						obj.setDetailsPrice3(null);
					} else {
						obj.setDetailsPrice3(cursor.getString(3));
					}
							
					// set detailsPrice4 value			
					if (cursor.isNull(4)) {
						obj.setDetailsPrice4(null);
					} else {
						obj.setDetailsPrice4(cursor.getString(4));
					}
							
					// set mainPrice value			
					if (cursor.isNull(5)) {
						obj.setMainPrice(null);
					} else {
						obj.setMainPrice(cursor.getString(5));
					}
							
					// set orderPriceDistribExclVat value			
					if (cursor.isNull(6)) {
						obj.setOrderPriceDistribExclVat(null);
					} else {
						obj.setOrderPriceDistribExclVat(cursor.getString(6));
					}
							
					// set orderPriceDistribInclVat value			
					if (cursor.isNull(7)) {
						obj.setOrderPriceDistribInclVat(null);
					} else {
						obj.setOrderPriceDistribInclVat(cursor.getString(7));
					}
						
			// A new object is built on every call, so callers never share a PriceLabel through the
			// handler.
			return obj;
		}	
	}
		
	// row provider implementation
	public static class PriceLabelRowProvider
			implements
				RowProvider<PriceLabel> {

		@Override
		public ContentValues getRow(PriceLabel obj) {
			// A new ContentValues is created per call, which keeps the shared ROW_PROVIDER free of
			// state.
			ContentValues cv = new ContentValues();
	
				Integer id = obj.getId();
				// The id is written as its decimal string, so 42 becomes "42". A null id still
				// puts the key, with a null value, so the column is set to NULL rather than
				// omitted.
				cv.put(ID, (id == null) ? null : id.toString());

				String detailsPrice1 = obj.getDetailsPrice1();
				// toString on a String returns the same string, so string values pass through
				// unchanged. The null guard only prevents a NullPointerException.
				cv.put(DETAILS_PRICE_1, (detailsPrice1 == null) ? null : detailsPrice1.toString());

				String detailsPrice2 = obj.getDetailsPrice2();
				cv.put(DETAILS_PRICE_2, (detailsPrice2 == null) ? null : detailsPrice2.toString());

				String detailsPrice3 = obj.getDetailsPrice3();
				cv.put(DETAILS_PRICE_3, (detailsPrice3 == null) ? null : detailsPrice3.toString());

				String detailsPrice4 = obj.getDetailsPrice4();
				cv.put(DETAILS_PRICE_4, (detailsPrice4 == null) ? null : detailsPrice4.toString());

				String mainPrice = obj.getMainPrice();
				cv.put(MAIN_PRICE, (mainPrice == null) ? null : mainPrice.toString());

				String orderPriceDistribExclVat = obj.getOrderPriceDistribExclVat();
				cv.put(ORDER_PRICE_DISTRIB_EXCL_VAT, (orderPriceDistribExclVat == null) ? null : orderPriceDistribExclVat.toString());

				String orderPriceDistribInclVat = obj.getOrderPriceDistribInclVat();
				cv.put(ORDER_PRICE_DISTRIB_INCL_VAT, (orderPriceDistribInclVat == null) ? null : orderPriceDistribInclVat.toString());
					
			// All eight columns, ID included, are present in the result whether their values are
			// null or not.
			return cv;
		}		
	}
	
	// available methods
	/**
	 * query for object
	 * @param where
	 * @param whereArgs
	 * @param rowHandler Row handler implementation
	 * @return object
	 */
	public <V> V selectObject(String where, String[] whereArgs,
			RowHandler<V> rowHandler);

	/**
	 * In PriceLabelDAOImpl the id is turned into a string query argument, so it must not be null.
	 */
	public PriceLabel getByPK(Integer id);

	public List<PriceLabel> getPriceLabelList();

	public List<PriceLabel> getPriceLabelList(String where, String[] whereArgs);

	public List<PriceLabel> getPriceLabelList(String where, String[] whereArgs,
			String orderBy);
	
	public Long insert(PriceLabel priceLabel);

	/**
	 * Unlike the single insert, which returns a Long, the list form returns an Integer.
	 */
	public Integer insert(List<PriceLabel> priceLabelList);

	public Integer update(PriceLabel priceLabel);
	
	public Integer delete(PriceLabel priceLabel);
	
	public Integer delete(List<PriceLabel> priceLabelList);

	public Integer delete(String where, String[] whereArgs);

	public Integer delete();
	
}
