/*
 * Declares the data access contract for Suborder rows together with the mapping between the bean
 * and the SUBORDER table: the column names, their fixed order in COLUMNS, and two shared stateless
 * converters. SuborderRowHandler turns the cursor's current row into a Suborder by column
 * position. SuborderRowProvider turns a Suborder into ContentValues keyed by column name. Finder
 * methods take a related Order, OrderItem or OrderGiftCoupon or a raw where clause with arguments,
 * and the write methods take one Suborder, a list, or a where clause.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface SuborderDAO {
	
	public static final String TABLE = "'SUBORDER'";
	
	public static final Class<Suborder> POJO_CLASS = Suborder.class;
	
	public static final String ID = "ID";
	public static final String ORDER_ID = "ORDER_ID";
	public static final String SEQ = "SEQ";
	public static final String BRAVIMEX_AGREEMENT_NUMBER = "BRAVIMEX_AGREEMENT_NUMBER";
	public static final String AS400_NUMBER = "AS400_NUMBER";
	public static final String BE_CUSTOMER_NUMBER = "BE_CUSTOMER_NUMBER";
	public static final String DISPLAY_NAME = "DISPLAY_NAME";
	public static final String ORDER_MARGIN = "ORDER_MARGIN";
	public static final String INVOICE_FOR_CUSTOMER = "INVOICE_FOR_CUSTOMER";
	public static final String RETAIL_SLIP = "RETAIL_SLIP";
	public static final String FE_ORDER_NUMBER = "FE_ORDER_NUMBER";
	public static final String SUM_BV = "SUM_BV";
	public static final String SUM_PV = "SUM_PV";
	public static final String SUM_PRICE_DISTRIB_INCL_VAT = "SUM_PRICE_DISTRIB_INCL_VAT";
	public static final String SUM_PRICE_DISTRIB_EXCL_VAT = "SUM_PRICE_DISTRIB_EXCL_VAT";
	
	/**
	 * The row handler reads by position and assumes this order, from index 0 for ID to 14 for
	 * SUM_PRICE_DISTRIB_EXCL_VAT; adding or moving a column here means renumbering
	 * SuborderRowHandler as well.
	 */
	public static final String[] COLUMNS = {
		ID,
		ORDER_ID,
		SEQ,
		BRAVIMEX_AGREEMENT_NUMBER,
		AS400_NUMBER,
		BE_CUSTOMER_NUMBER,
		DISPLAY_NAME,
		ORDER_MARGIN,
		INVOICE_FOR_CUSTOMER,
		RETAIL_SLIP,
		FE_ORDER_NUMBER,
		SUM_BV,
		SUM_PV,
		SUM_PRICE_DISTRIB_INCL_VAT,
		SUM_PRICE_DISTRIB_EXCL_VAT
	};

	/**
	 * Each converter is one shared instance, and since neither class has fields, sharing it across
	 * calls keeps no state between them.
	 */
	public static final SuborderRowHandler ROW_HANDLER = new SuborderRowHandler();
	
	public static final SuborderRowProvider ROW_PROVIDER = new SuborderRowProvider();

	public Suborder getByPK(Integer id);
	
	public List<Suborder> getSuborderList(Order order);
	
	public List<Suborder> getSuborderList(Order order, String orderBy);
	
	public Suborder getSuborder(OrderItem orderItem);

	public Suborder getSuborder(OrderGiftCoupon orderGiftCoupon);

	public List<Suborder> getSuborderList();

	public List<Suborder> getSuborderList(String where, String[] whereArgs);
	
	public List<Suborder> getSuborderList(String where, String[] whereArgs, String orderBy);
	
	/**
	 * Lets a caller supply its own RowHandler, so the matched data can be mapped into any result
	 * type V instead of a Suborder.
	 */
	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

	public Long insert(Suborder suborder);

	public Integer insert(List<Suborder> suborderList);

	public Integer update(Suborder suborder);

	public Integer delete(Suborder suborder);

	public Integer delete(List<Suborder> suborderList);

	public Integer delete(String where, String[] whereArgs);

	public Integer delete();

	public static class SuborderRowHandler implements RowHandler<Suborder> {

		/**
		 * Builds a Suborder from the cursor's current row, so the cursor must already be
		 * positioned on a row. Each column is tested with isNull first because getInt, getLong and
		 * getString give no way to tell NULL apart from a real value. As a result, a NULL column
		 * becomes a null field instead of 0 or false.
		 */
		@Override
		public Suborder getObject(Cursor cursor) {
			Suborder obj = new Suborder();

			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}

			if (cursor.isNull(1)) {
				obj.setOrderId(null);
			} else {
				obj.setOrderId(cursor.getInt(1));
			}

			if (cursor.isNull(2)) {
				obj.setSeq(null);
			} else {
				obj.setSeq(cursor.getInt(2));
			}

			if (cursor.isNull(3)) {
				obj.setBravimexAgreementNumber(null);
			} else {				
				obj.setBravimexAgreementNumber(cursor.getLong(3));
			}

			if (cursor.isNull(4)) {
				obj.setAs400Number(null);
			} else {				
				obj.setAs400Number(cursor.getInt(4));
			}

			if (cursor.isNull(5)) {
				obj.setBeCustomerNumber(null);
			} else {				
				obj.setBeCustomerNumber(cursor.getInt(5));
			}

			if (cursor.isNull(6)) {
				obj.setDisplayName(null);
			} else {				
				obj.setDisplayName(cursor.getString(6));
			}

			if (cursor.isNull(7)) {
				obj.setOrderMargin(null);
			} else {				
				obj.setOrderMargin(cursor.getInt(7));
			}

			if (cursor.isNull(8)) {
				obj.setInvoiceForCustomer(null);
			} else {				
				// Any nonzero integer reads as true, so 1 or -1 both give true and only 0 gives
				// false.
				boolean value = cursor.getInt(8) == 0 ? false : true;
				obj.setInvoiceForCustomer(value);
			}

			if (cursor.isNull(9)) {
				obj.setRetailSlip(null);
			} else {				
				boolean value = cursor.getInt(9) == 0 ? false : true;
				obj.setRetailSlip(value);
			}
			
			if (cursor.isNull(10)) {
				obj.setFeOrderNumber(null);
			} else {				
				obj.setFeOrderNumber(cursor.getInt(10));
			}

			if (cursor.isNull(11)) {
				obj.setSumBv(null);
			} else {				
				// Decimal sums are read as text and parsed by BigDecimal, which throws
				// NumberFormatException if the stored text is not a valid decimal number.
				obj.setSumBv(new BigDecimal(cursor.getString(11)));
			}

			if (cursor.isNull(12)) {
				obj.setSumPv(null);
			} else {				
				obj.setSumPv(new BigDecimal(cursor.getString(12)));
			}

			if (cursor.isNull(13)) {
				obj.setSumPriceDistribInclVat(null);
			} else {				
				obj.setSumPriceDistribInclVat(new BigDecimal(cursor.getString(13)));
			}
			
			if (cursor.isNull(14)) {
				obj.setSumPriceDistribExclVat(null);
			} else {				
				obj.setSumPriceDistribExclVat(new BigDecimal(cursor.getString(14)));
			}

			return obj;
		}

	}

	public static class SuborderRowProvider implements RowProvider<Suborder> {

		/**
		 * Maps every field, ID included, into ContentValues under its column name. Numbers and the
		 * display name are put as strings, a null field is put as an explicit null value for its
		 * column, and the two flags are put as Boolean objects.
		 */
		@Override
		public ContentValues getRow(Suborder suborder) {
			ContentValues values = new ContentValues();

			// The id is written as the bean holds it, so inserts and updates through this provider
			// carry the bean's own id value.
			Integer id = suborder.getId();
			values.put(ID, 
				id == null ? null : id.toString());

			Integer orderId = suborder.getOrderId();
			values.put(ORDER_ID, 
				orderId == null ? null : orderId.toString());

			Integer seq = suborder.getSeq();
			values.put(SEQ, 
				seq == null ? null : seq.toString());

			Long bravimexAgreementNumber = suborder.getBravimexAgreementNumber();
			values.put(BRAVIMEX_AGREEMENT_NUMBER, 
				bravimexAgreementNumber == null ? null : bravimexAgreementNumber.toString());

			Integer as400Number = suborder.getAs400Number();
			values.put(AS400_NUMBER, 
				as400Number == null ? null : as400Number.toString());

			Integer beCustomerNumber = suborder.getBeCustomerNumber();
			values.put(BE_CUSTOMER_NUMBER, 
				beCustomerNumber == null ? null : beCustomerNumber.toString());

			String displayName = suborder.getDisplayName();
			values.put(DISPLAY_NAME, 
				displayName == null ? null : displayName.toString());

			Integer orderMargin = suborder.getOrderMargin();
			values.put(ORDER_MARGIN, 
				orderMargin == null ? null : orderMargin.toString());

			// Unlike the other fields, the flags go in as Boolean rather than text; the row
			// handler reads them back as integers.
			Boolean invoiceForCustomer = suborder.getInvoiceForCustomer();
			values.put(INVOICE_FOR_CUSTOMER, 
				invoiceForCustomer);
			
			Boolean retailSlip = suborder.getRetailSlip();
			values.put(RETAIL_SLIP, 
				retailSlip);
			
			Integer feOrderNumber = suborder.getFeOrderNumber();
			values.put(FE_ORDER_NUMBER, 
				feOrderNumber == null ? null : feOrderNumber.toString());

			BigDecimal sumBv = suborder.getSumBv();
			// BigDecimal.toString may use exponent notation such as 1E+3, which new
			// BigDecimal(String) in the row handler parses back to the same value and scale.
			values.put(SUM_BV, 
				sumBv == null ? null : sumBv.toString());

			BigDecimal sumPv = suborder.getSumPv();
			values.put(SUM_PV, 
				sumPv == null ? null : sumPv.toString());

			BigDecimal sumPriceDistribInclVat = suborder.getSumPriceDistribInclVat();
			values.put(SUM_PRICE_DISTRIB_INCL_VAT, 
				sumPriceDistribInclVat == null ? null : sumPriceDistribInclVat.toString());
				
			BigDecimal sumPriceDistribExclVat = suborder.getSumPriceDistribExclVat();
			values.put(SUM_PRICE_DISTRIB_EXCL_VAT, 
				sumPriceDistribExclVat == null ? null : sumPriceDistribExclVat.toString());

			return values;
		}

	}

}
