/*
 * Defines the data-access contract for client orders, together with the table and column names and
 * two converters that map between a ClientOrder and a database row. ROW_HANDLER reads a cursor row
 * into a new bean by column position, and ROW_PROVIDER turns a bean into ContentValues keyed by
 * column name, so both depend on the column set in COLUMNS. The query methods either filter on one
 * key column or pass a raw selection through, and the write methods return Long or Integer
 * results.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ClientOrderDAO {

	public static final Class<ClientOrder> POJO_CLASS = ClientOrder.class;
	
	/**
	 * The single quotes are part of the constant, so the name reaches SQL already quoted.
	 */
	public static final String TABLE = "'CLIENT_ORDER'";

	/**
	 * Column names, the upper-case counterparts of the property names in ClientOrder.
	 */
	public static final String ID = "ID";
	public static final String CLIENT_UPLINE_ORDER_STATUS_ID = "CLIENT_UPLINE_ORDER_STATUS_ID";
	public static final String CLIENT_ORDER_TYPE_ID = "CLIENT_ORDER_TYPE_ID";
	public static final String CLIENT_ID = "CLIENT_ID";
	public static final String ORDER_DATE = "ORDER_DATE";
	public static final String NOTES = "NOTES";
	public static final String PHONE = "PHONE";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
	public static final String SUM_MAIN_PRICE = "SUM_MAIN_PRICE";
	public static final String SUM_PV = "SUM_PV";
	public static final String SUM_BV = "SUM_BV";
	public static final String TO_ARCHIVE = "TO_ARCHIVE";
	
	/**
	 * Fixes the column order; ClientOrderRowHandler reads positions 0 to 11 in exactly this order,
	 * so adding or reordering a column here needs the same change there.
	 */
	public static final String[] COLUMNS =
			new String[] { ID, CLIENT_UPLINE_ORDER_STATUS_ID, CLIENT_ORDER_TYPE_ID, CLIENT_ID,
					ORDER_DATE, NOTES, PHONE, UPDATE_TIMESTAMP, SUM_MAIN_PRICE, SUM_PV, SUM_BV,
					TO_ARCHIVE };

	/**
	 * Stateless converters shared by every caller; each call creates its own ClientOrder or
	 * ContentValues.
	 */
	public static final ClientOrderRowHandler ROW_HANDLER = new ClientOrderRowHandler();
	
	public static final ClientOrderRowProvider ROW_PROVIDER = new ClientOrderRowProvider();

	public static class ClientOrderRowHandler implements RowHandler<ClientOrder> {
		@Override
		public ClientOrder getObject(Cursor cursor) {
			ClientOrder object = new ClientOrder();

			if (cursor.isNull(0)) {
				object.setId(null);
			}
			else {
				object.setId(cursor.getInt(0));
			}

			if (cursor.isNull(1)) {
				object.setClientUplineOrderStatusId(null);
			}
			else {
				object.setClientUplineOrderStatusId(cursor.getInt(1));
			}

			if (cursor.isNull(2)) {
				object.setClientOrderTypeId(null);
			}
			else {
				object.setClientOrderTypeId(cursor.getInt(2));
			}

			if (cursor.isNull(3)) {
				object.setClientId(null);
			}
			else {
				object.setClientId(cursor.getInt(3));
			}

			if (cursor.isNull(4)) {
				object.setOrderDate(null);
			}
			else {
				// Dates are stored as epoch milliseconds in a long column and wrapped back into a
				// Timestamp.
				object.setOrderDate(new Timestamp(cursor.getLong(4)));
			}

			if (cursor.isNull(5)) {
				object.setNotes(null);
			}
			else {
				object.setNotes(cursor.getString(5));
			}

			if (cursor.isNull(6)) {
				object.setPhone(null);
			}
			else {
				object.setPhone(cursor.getString(6));
			}

			if (cursor.isNull(7)) {
				object.setUpdateTimestamp(null);
			}
			else {
				object.setUpdateTimestamp(new Timestamp(cursor.getLong(7)));
			}

			if (cursor.isNull(8)) {
				object.setSumMainPrice(null);
			}
			else {
				// The sums are read as text and parsed; a non-numeric string here makes the
				// BigDecimal constructor throw NumberFormatException.
				object.setSumMainPrice(new BigDecimal(cursor.getString(8)));
			}

			if (cursor.isNull(9)) {
				object.setSumPv(null);
			}
			else {
				object.setSumPv(new BigDecimal(cursor.getString(9)));
			}

			if (cursor.isNull(10)) {
				object.setSumBv(null);
			}
			else {
				object.setSumBv(new BigDecimal(cursor.getString(10)));
			}

			if (cursor.isNull(11)) {
				object.setToArchive(null);
			}
			else {
				// Any non-zero integer reads as true, so 1 and 2 both give true, and only 0 gives
				// false.
				object.setToArchive(cursor.getInt(11) == 0 ? false : true);
			}

			return object;
		}
	}

	public static class ClientOrderRowProvider implements RowProvider<ClientOrder> {
		@Override
		public ContentValues getRow(ClientOrder object) {
			ContentValues values = new ContentValues();

			Integer id = object.getId();
			// Integer ids are written as their decimal strings, for example 42 as "42".
			values.put(ID, (id == null) ? null : id.toString());

			Integer clientUplineOrderStatusId = object.getClientUplineOrderStatusId();
			values.put(CLIENT_UPLINE_ORDER_STATUS_ID,
					(clientUplineOrderStatusId == null) ? null : clientUplineOrderStatusId
							.toString());

			Integer clientOrderTypeId = object.getClientOrderTypeId();
			values.put(CLIENT_ORDER_TYPE_ID,
					(clientOrderTypeId == null) ? null : clientOrderTypeId.toString());

			Integer clientId = object.getClientId();
			values.put(CLIENT_ID, (clientId == null) ? null : clientId.toString());

			Timestamp orderDate = object.getOrderDate();
			// getTime gives milliseconds, so any sub-millisecond nanos in the Timestamp are lost
			// on the round trip through the database.
			values.put(ORDER_DATE, (orderDate == null) ? null : orderDate.getTime());

			String notes = object.getNotes();
			values.put(NOTES, (notes == null) ? null : notes.toString());

			String phone = object.getPhone();
			values.put(PHONE, (phone == null) ? null : phone.toString());

			Timestamp updateTimestamp = object.getUpdateTimestamp();
			values.put(UPDATE_TIMESTAMP,
					(updateTimestamp == null) ? null : updateTimestamp.getTime());

			BigDecimal sumMainPrice = object.getSumMainPrice();
			// BigDecimal.toString may use exponent notation, such as 1E+3, and new
			// BigDecimal(String) in the row handler parses that back to the same value and scale.
			values.put(SUM_MAIN_PRICE, (sumMainPrice == null) ? null : sumMainPrice.toString());

			BigDecimal sumPv = object.getSumPv();
			values.put(SUM_PV, (sumPv == null) ? null : sumPv.toString());

			BigDecimal sumBv = object.getSumBv();
			values.put(SUM_BV, (sumBv == null) ? null : sumBv.toString());

			Boolean toArchive = object.getToArchive();
			// Stored as a Boolean value; the row handler reads it back as an int and maps any
			// non-zero value to true.
			values.put(TO_ARCHIVE, (toArchive == null) ? null : toArchive);

			return values;
		}
	}

	<V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> rowHandler);

	ClientOrder getByPK(Integer id);
	
	/**
	 * The lookups by Client, ClientOrderType and ClientUplineOrderStatus each come with and
	 * without an orderBy argument, next to the raw selection variants.
	 */
	List<ClientOrder> getClientOrderList();

	List<ClientOrder> getClientOrderList(Client client);

	List<ClientOrder> getClientOrderList(ClientOrderType clientOrderType);
	
	List<ClientOrder> getClientOrderList(ClientUplineOrderStatus clientUplineOrderStatus);
	
	List<ClientOrder> getClientOrderList(ClientOrderType clientOrderType, String orderBy);

	List<ClientOrder> getClientOrderList(ClientUplineOrderStatus clientUplineOrderStatus,
			String orderBy);
	
	List<ClientOrder> getClientOrderList(Client client, String orderBy);
	
	ClientOrder getClientOrder(ClientOrderItem clientOrderItem);

	List<ClientOrder> getClientOrderList(String selection, String[] selectionArgs);

	List<ClientOrder> getClientOrderList(String selection, String[] selectionArgs, String orderBy);
	
	Long insert(ClientOrder clientOrder);
	
	Integer insert(List<ClientOrder> clientOrderList);
	
	Integer update(ClientOrder clientOrder);
	
	Integer delete(List<ClientOrder> clientOrderList);
	
	Integer delete(ClientOrder clientOrder);
	
	Integer delete(String where, String[] whereArgs);
	
	Integer delete();

}
