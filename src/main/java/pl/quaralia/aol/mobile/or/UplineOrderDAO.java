/*
 * Describes the UPLINE_ORDER table: column-name constants, the COLUMNS projection, and a paired
 * reader and writer that convert between Cursor rows and UplineOrder objects. The row handler
 * reads columns by position, so it depends on a cursor whose columns follow COLUMNS order. The row
 * provider writes by column name into ContentValues, so its order does not matter. Both sides
 * share the same storage conventions: timestamps as epoch milliseconds, decimal sums as text, and
 * the archive flag as an integer read back as a Boolean. The interface methods declare lookups by
 * key, by type or status and by free selection, plus insert, update and delete operations.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface UplineOrderDAO {
	public static final String TABLE = "'UPLINE_ORDER'";
	public static final String ID = "ID";
	public static final String UPLINE_ORDER_TYPE_ID = "UPLINE_ORDER_TYPE_ID";
	public static final String CLIENT_UPLINE_ORDER_STATUS_ID = "CLIENT_UPLINE_ORDER_STATUS_ID";
	public static final String ORDER_DATE = "ORDER_DATE";
	public static final String PHONE = "PHONE";
	public static final String NOTES = "NOTES";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
	public static final String ORDER_SENDER_NUMBER = "ORDER_SENDER_NUMBER";
	public static final String ORDER_SENDER_DISPLAY_NAME = "ORDER_SENDER_DISPLAY_NAME";
	public static final String ORDER_RECIPIENT_NUMBER = "ORDER_RECIPIENT_NUMBER";
	public static final String ORDER_RECIPIENT_DISPLAY_NAME = "ORDER_RECIPIENT_DISPLAY_NAME";
	public static final String SUM_SEN_PRICE_DISTRIB_EXCL_VAT = "SUM_SEN_PRICE_DISTRIB_EXCL_VAT";
	public static final String SUM_SEN_PRICE_DISTRIB_INCL_VAT = "SUM_SEN_PRICE_DISTRIB_INCL_VAT";
	public static final String SUM_SEN_PV = "SUM_SEN_PV";
	public static final String SUM_SEN_BV = "SUM_SEN_BV";
	public static final String SUM_REC_PRICE_DISTRIB_EXCL_VAT = "SUM_REC_PRICE_DISTRIB_EXCL_VAT";
	public static final String SUM_REC_PRICE_DISTRIB_INCL_VAT = "SUM_REC_PRICE_DISTRIB_INCL_VAT";
	public static final String SUM_REC_PV = "SUM_REC_PV";
	public static final String SUM_REC_BV = "SUM_REC_BV";
	public static final String TO_ARCHIVE = "TO_ARCHIVE";
	
	public static final Class<UplineOrder> POJO_CLASS = UplineOrder.class;
	
	/**
	 * This order is the column contract for ROW_HANDLER: index 0 is ID and index 19 is TO_ARCHIVE.
	 * Inserting, removing or reordering an entry shifts every positional read in getObject, so
	 * both places must change together.
	 */
	public static final String[] COLUMNS = { ID, UPLINE_ORDER_TYPE_ID, CLIENT_UPLINE_ORDER_STATUS_ID, ORDER_DATE, PHONE,
			NOTES, UPDATE_TIMESTAMP, ORDER_SENDER_NUMBER, ORDER_SENDER_DISPLAY_NAME, ORDER_RECIPIENT_NUMBER,
			ORDER_RECIPIENT_DISPLAY_NAME, SUM_SEN_PRICE_DISTRIB_EXCL_VAT, SUM_SEN_PRICE_DISTRIB_INCL_VAT, SUM_SEN_PV,
			SUM_SEN_BV, SUM_REC_PRICE_DISTRIB_EXCL_VAT, SUM_REC_PRICE_DISTRIB_INCL_VAT, SUM_REC_PV, SUM_REC_BV, TO_ARCHIVE };

	/**
	 * Neither converter class has fields, so these single shared instances can serve every call
	 * without carrying state between rows.
	 */
	public static final UplineOrderRowHandler ROW_HANDLER = new UplineOrderRowHandler();

	public static final UplineOrderRowProvider ROW_PROVIDER = new UplineOrderRowProvider();
	
	
	public static class UplineOrderRowHandler implements RowHandler<UplineOrder> {

		/**
		 * Builds one UplineOrder from the row the cursor currently points at; it never moves the
		 * cursor, so the caller must position it on a row first.
		 */
		@Override
		public UplineOrder getObject(Cursor cursor) {
			UplineOrder pojo = new UplineOrder();
			
			// Each column is tested with isNull before the typed getter runs, so SQL NULL becomes
			// a Java null instead of whatever a primitive getter returns for a NULL column.
			if (cursor.isNull(0)) {
				pojo.setId(null);
			} else {
				pojo.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				pojo.setUplineOrderTypeId(null);
			} else {
				pojo.setUplineOrderTypeId(cursor.getInt(1));
			}
			if (cursor.isNull(2)) {
				pojo.setClientUplineOrderStatusId(null);
			} else {
				pojo.setClientUplineOrderStatusId(cursor.getInt(2));
			}
			if (cursor.isNull(3)) {
				pojo.setOrderDate(null);
			} else {
				// Dates are stored as epoch milliseconds, so a stored 1500 becomes a Timestamp one
				// and a half seconds after the epoch.
				pojo.setOrderDate(new java.sql.Timestamp(cursor.getLong(3)));
			}
			if (cursor.isNull(4)) {
				pojo.setPhone(null);
			} else {
				pojo.setPhone(cursor.getString(4));
			}
			if (cursor.isNull(5)) {
				pojo.setNotes(null);
			} else {
				pojo.setNotes(cursor.getString(5));
			}
			if (cursor.isNull(6)) {
				pojo.setUpdateTimestamp(null);
			} else {
				pojo.setUpdateTimestamp(new java.sql.Timestamp(cursor.getLong(6)));
			}
			if (cursor.isNull(7)) {
				pojo.setOrderSenderNumber(null);
			} else {
				// Sender and recipient numbers are read with getLong, which matches the Long
				// values the provider writes for these columns.
				pojo.setOrderSenderNumber(cursor.getLong(7));
			}
			if (cursor.isNull(8)) {
				pojo.setOrderSenderDisplayName(null);
			} else {
				pojo.setOrderSenderDisplayName(cursor.getString(8));
			}
			if (cursor.isNull(9)) {
				pojo.setOrderRecipientNumber(null);
			} else {
				pojo.setOrderRecipientNumber(cursor.getLong(9));
			}
			if (cursor.isNull(10)) {
				pojo.setOrderRecipientDisplayName(null);
			} else {
				pojo.setOrderRecipientDisplayName(cursor.getString(10));
			}
			if (cursor.isNull(11)) {
				pojo.setSumSenPriceDistribExclVat(null);
			} else {
				// Decimal sums are stored as text and parsed with the BigDecimal string
				// constructor, so "12.50" comes back with its scale of 2 intact. Text that is not
				// a number throws NumberFormatException here.
				pojo.setSumSenPriceDistribExclVat(new BigDecimal(cursor.getString(11)));
			}
			if (cursor.isNull(12)) {
				pojo.setSumSenPriceDistribInclVat(null);
			} else {
				pojo.setSumSenPriceDistribInclVat(new BigDecimal(cursor.getString(12)));
			}
			if (cursor.isNull(13)) {
				pojo.setSumSenPv(null);
			} else {
				pojo.setSumSenPv(new BigDecimal(cursor.getString(13)));
			}
			if (cursor.isNull(14)) {
				pojo.setSumSenBv(null);
			} else {
				pojo.setSumSenBv(new BigDecimal(cursor.getString(14)));
			}
			if (cursor.isNull(15)) {
				pojo.setSumRecPriceDistribExclVat(null);
			} else {
				pojo.setSumRecPriceDistribExclVat(new BigDecimal(cursor.getString(15)));
			}
			if (cursor.isNull(16)) {
				pojo.setSumRecPriceDistribInclVat(null);
			} else {
				pojo.setSumRecPriceDistribInclVat(new BigDecimal(cursor.getString(16)));
			}
			if (cursor.isNull(17)) {
				pojo.setSumRecPv(null);
			} else {
				pojo.setSumRecPv(new BigDecimal(cursor.getString(17)));
			}
			if (cursor.isNull(18)) {
				pojo.setSumRecBv(null);
			} else {
				pojo.setSumRecBv(new BigDecimal(cursor.getString(18)));
			}
			if (cursor.isNull(19)) {
				pojo.setToArchive(null);
			} else {
				// Any nonzero integer counts as true, so 1, -1 and 2 all read as Boolean.TRUE and
				// only 0 reads as FALSE.
				pojo.setToArchive(cursor.getInt(19) == 0 ? Boolean.FALSE : Boolean.TRUE);
			}
			
			return pojo;
		}
		
	}
	
	public static class UplineOrderRowProvider implements RowProvider<UplineOrder> {

		/**
		 * Builds ContentValues keyed by the column constants. Keys are matched by name, so their
		 * order here does not need to follow COLUMNS.
		 */
		@Override
		public ContentValues getRow(UplineOrder pojo) {
			// Every column is put, nulls included. An update built from this row therefore sets
			// any null field to NULL instead of leaving the stored value unchanged.
			ContentValues row = new ContentValues();
			
			Integer valueId = pojo.getId();
			// Integer and Long values are put as decimal strings, so id 42 becomes "42".
			row.put(ID, valueId == null ? null : valueId.toString());
			Integer valueUplineOrderTypeId = pojo.getUplineOrderTypeId();
			row.put(UPLINE_ORDER_TYPE_ID, valueUplineOrderTypeId == null ? null : valueUplineOrderTypeId.toString());
			Integer valueClientUplineOrderStatusId = pojo.getClientUplineOrderStatusId();
			row.put(CLIENT_UPLINE_ORDER_STATUS_ID, valueClientUplineOrderStatusId == null ? null
					: valueClientUplineOrderStatusId.toString());
			java.sql.Timestamp valueOrderDate = pojo.getOrderDate();
			// Timestamps go in as getTime() milliseconds, the same long the handler wraps back
			// into a Timestamp. Any nanosecond precision beyond the millisecond is dropped.
			row.put(ORDER_DATE, valueOrderDate == null ? null : valueOrderDate.getTime());
			String valuePhone = pojo.getPhone();
			row.put(PHONE, valuePhone == null ? null : valuePhone.toString());
			String valueNotes = pojo.getNotes();
			row.put(NOTES, valueNotes == null ? null : valueNotes.toString());
			java.sql.Timestamp valueUpdateTimestamp = pojo.getUpdateTimestamp();
			row.put(UPDATE_TIMESTAMP, valueUpdateTimestamp == null ? null : valueUpdateTimestamp.getTime());
			Long valueOrderSenderNumber = pojo.getOrderSenderNumber();
			row.put(ORDER_SENDER_NUMBER, valueOrderSenderNumber == null ? null : valueOrderSenderNumber.toString());
			String valueOrderSenderDisplayName = pojo.getOrderSenderDisplayName();
			row.put(ORDER_SENDER_DISPLAY_NAME, valueOrderSenderDisplayName == null ? null : valueOrderSenderDisplayName
					.toString());
			Long valueOrderRecipientNumber = pojo.getOrderRecipientNumber();
			row.put(ORDER_RECIPIENT_NUMBER, valueOrderRecipientNumber == null ? null : valueOrderRecipientNumber
					.toString());
			String valueOrderRecipientDisplayName = pojo.getOrderRecipientDisplayName();
			row.put(ORDER_RECIPIENT_DISPLAY_NAME,
					valueOrderRecipientDisplayName == null ? null : valueOrderRecipientDisplayName.toString());
			BigDecimal valueSumSenPriceDistribExclVat = pojo.getSumSenPriceDistribExclVat();
			// BigDecimal.toString can use exponent form, such as "1E+3" for a value of 1000 with
			// scale -3. The handler's BigDecimal constructor parses that form back to the same
			// value and scale.
			row.put(SUM_SEN_PRICE_DISTRIB_EXCL_VAT,
					valueSumSenPriceDistribExclVat == null ? null : valueSumSenPriceDistribExclVat.toString());
			BigDecimal valueSumSenPriceDistribInclVat = pojo.getSumSenPriceDistribInclVat();
			row.put(SUM_SEN_PRICE_DISTRIB_INCL_VAT,
					valueSumSenPriceDistribInclVat == null ? null : valueSumSenPriceDistribInclVat.toString());
			BigDecimal valueSumSenPv = pojo.getSumSenPv();
			row.put(SUM_SEN_PV, valueSumSenPv == null ? null : valueSumSenPv.toString());
			BigDecimal valueSumSenBv = pojo.getSumSenBv();
			row.put(SUM_SEN_BV, valueSumSenBv == null ? null : valueSumSenBv.toString());
			BigDecimal valueSumRecPriceDistribExclVat = pojo.getSumRecPriceDistribExclVat();
			row.put(SUM_REC_PRICE_DISTRIB_EXCL_VAT, valueSumRecPriceDistribExclVat == null ? null
					: valueSumRecPriceDistribExclVat.toString());
			BigDecimal valueSumRecPriceDistribInclVat = pojo.getSumRecPriceDistribInclVat();
			row.put(SUM_REC_PRICE_DISTRIB_INCL_VAT, valueSumRecPriceDistribInclVat == null ? null
					: valueSumRecPriceDistribInclVat.toString());
			BigDecimal valueSumRecPv = pojo.getSumRecPv();
			row.put(SUM_REC_PV, valueSumRecPv == null ? null : valueSumRecPv.toString());
			BigDecimal valueSumRecBv = pojo.getSumRecBv();
			row.put(SUM_REC_BV, valueSumRecBv == null ? null : valueSumRecBv.toString());
			Boolean valueToArchive = pojo.getToArchive();
			// The Boolean is put as is, not as text; the handler reads it back with getInt and
			// treats any nonzero value as true.
			row.put(TO_ARCHIVE, valueToArchive);
			
			return row;
		}
		
	}
	
	/**
	 * The id must be non-null, because the implementation converts it to text for the WHERE
	 * argument.
	 */
	public UplineOrder getByPK(Integer id);
	public List<UplineOrder> getUplineOrderList(UplineOrderType uplineOrderType);
	public List<UplineOrder> getUplineOrderList(UplineOrderType uplineOrderType, String order);
	public List<UplineOrder> getUplineOrderList(ClientUplineOrderStatus clientUplineOrderStatus);
	public List<UplineOrder> getUplineOrderList(ClientUplineOrderStatus clientUplineOrderStatus, String order);
	/**
	 * Returns the order the item belongs to, matched through the item's upline order id.
	 */
	public UplineOrder getUplineOrder(UplineOrderItem uplineOrderItem);
	public List<UplineOrder> getUplineOrderList();
	/**
	 * Here selection is a WHERE fragment with ? placeholders, filled in order from selectionArgs,
	 * and order is an ORDER BY fragment.
	 */
	public List<UplineOrder> getUplineOrderList(String selection, String[] selectionArgs);
	public List<UplineOrder> getUplineOrderList(String selection, String[] selectionArgs, String order);
	public <V> V selectObject(String id, String[] attrNames, RowHandler<V> rowHandler);
	public Long insert(UplineOrder uplineOrder);
	public Integer insert(List<UplineOrder> uplineOrderList);
	/**
	 * The update and delete methods that take an UplineOrder locate the row by its id, so that id
	 * must be set.
	 */
	public Integer update(UplineOrder uplineOrder);
	public Integer delete(UplineOrder uplineOrder);
	public Integer delete(List<UplineOrder> uplineOrderList);
	public Integer delete(String selection, String[] selectionArgs);
	public Integer delete();
}
