/*
 * Declares the data-access contract for client order items, together with the mapping between
 * ClientOrderItem and the CLIENT_ORDER_ITEM table. COLUMNS fixes the column order, and the nested
 * row handler builds an item from a cursor row by those positions. The row provider turns an item
 * back into ContentValues keyed by the same column names. ClientOrderItemDAOImpl hands the shared
 * ROW_HANDLER and ROW_PROVIDER to its base class, which runs the queries, inserts, updates and
 * deletes declared at the end.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ClientOrderItemDAO {

	public static final String TABLE = "'CLIENT_ORDER_ITEM'";

	public static final Class<ClientOrderItem> POJO_CLASS = ClientOrderItem.class;

	public static final String ID = "ID";
	public static final String CLIENT_ORDER_ID = "CLIENT_ORDER_ID";
	public static final String SKU = "SKU";
	public static final String QUANTITY = "QUANTITY";
	public static final String PV = "PV";
	public static final String BV = "BV";
	public static final String DETAILS_PRICE_1 = "DETAILS_PRICE_1";
	public static final String DETAILS_PRICE_2 = "DETAILS_PRICE_2";
	public static final String DETAILS_PRICE_3 = "DETAILS_PRICE_3";
	public static final String DETAILS_PRICE_4 = "DETAILS_PRICE_4";
	public static final String MAIN_PRICE = "MAIN_PRICE";
	public static final String PRODUCT_ID = "PRODUCT_ID";

	/**
	 * Order matters here: ClientOrderItemRowHandler reads cursor positions 0 to 11 in exactly this
	 * order. Adding, removing or reordering a column needs the same change to the indexes there.
	 */
	public static final String[] COLUMNS = new String[]{
		ID,
		CLIENT_ORDER_ID,
		SKU,
		QUANTITY,
		PV,
		BV,
		DETAILS_PRICE_1,
		DETAILS_PRICE_2,
		DETAILS_PRICE_3,
		DETAILS_PRICE_4,
		MAIN_PRICE,
		PRODUCT_ID,
	};

	/**
	 * The handler and the provider hold no fields, so one instance of each serves every call.
	 */
	public static final ClientOrderItemRowHandler ROW_HANDLER = new ClientOrderItemRowHandler();
	public static final ClientOrderItemRowProvider ROW_PROVIDER = new ClientOrderItemRowProvider();

	public static class ClientOrderItemRowHandler implements RowHandler<ClientOrderItem> {

		/**
		 * Checks isNull before each read so that a NULL column stays null in the bean, instead of
		 * becoming whatever getInt or getString yields for it.
		 */
		@Override
		public ClientOrderItem getObject(Cursor cursor) {
			ClientOrderItem obj = new ClientOrderItem();
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				obj.setClientOrderId(null);
			} else {
				obj.setClientOrderId(cursor.getInt(1));
			}
			if (cursor.isNull(2)) {
				obj.setSku(null);
			} else {
				obj.setSku(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				obj.setQuantity(null);
			} else {
				obj.setQuantity(cursor.getInt(3));
			}
			if (cursor.isNull(4)) {
				obj.setPv(null);
			} else {
				// Decimal columns are read as text and parsed, which keeps the stored digits
				// exactly. For example, "12.50" becomes a BigDecimal with scale 2, while text that
				// is not a number throws NumberFormatException.
				obj.setPv(new BigDecimal(cursor.getString(4)));
			}
			if (cursor.isNull(5)) {
				obj.setBv(null);
			} else {
				obj.setBv(new BigDecimal(cursor.getString(5)));
			}
			if (cursor.isNull(6)) {
				obj.setDetailsPrice1(null);
			} else {
				obj.setDetailsPrice1(new BigDecimal(cursor.getString(6)));
			}
			if (cursor.isNull(7)) {
				obj.setDetailsPrice2(null);
			} else {
				obj.setDetailsPrice2(new BigDecimal(cursor.getString(7)));
			}
			if (cursor.isNull(8)) {
				obj.setDetailsPrice3(null);
			} else {
				obj.setDetailsPrice3(new BigDecimal(cursor.getString(8)));
			}
			if (cursor.isNull(9)) {
				obj.setDetailsPrice4(null);
			} else {
				obj.setDetailsPrice4(new BigDecimal(cursor.getString(9)));
			}
			if (cursor.isNull(10)) {
				obj.setMainPrice(null);
			} else {
				obj.setMainPrice(new BigDecimal(cursor.getString(10)));
			}
			if (cursor.isNull(11)) {
				obj.setProductId(null);
			} else {
				obj.setProductId(cursor.getInt(11));
			}
			return obj;
		}
	}

	public static class ClientOrderItemRowProvider implements RowProvider<ClientOrderItem> {

		/**
		 * Writes every value, integers included, as a String. A null field, id among them, is
		 * written as an explicit null under its column.
		 */
		@Override
		public ContentValues getRow(ClientOrderItem pojo) {
			ContentValues row = new ContentValues();
			Integer id = pojo.getId();
			row.put(ID, id == null ? null : id.toString());
			Integer clientOrderId = pojo.getClientOrderId();
			row.put(CLIENT_ORDER_ID, clientOrderId == null ? null : clientOrderId.toString());
			String sku = pojo.getSku();
			row.put(SKU, sku == null ? null : sku.toString());
			Integer quantity = pojo.getQuantity();
			row.put(QUANTITY, quantity == null ? null : quantity.toString());
			BigDecimal pv = pojo.getPv();
			// BigDecimal.toString may use exponent form, such as 1E+3, which new BigDecimal in the
			// row handler parses back to the same value and scale.
			row.put(PV, pv == null ? null : pv.toString());
			BigDecimal bv = pojo.getBv();
			row.put(BV, bv == null ? null : bv.toString());
			BigDecimal detailsPrice1 = pojo.getDetailsPrice1();
			row.put(DETAILS_PRICE_1, detailsPrice1 == null ? null : detailsPrice1.toString());
			BigDecimal detailsPrice2 = pojo.getDetailsPrice2();
			row.put(DETAILS_PRICE_2, detailsPrice2 == null ? null : detailsPrice2.toString());
			BigDecimal detailsPrice3 = pojo.getDetailsPrice3();
			row.put(DETAILS_PRICE_3, detailsPrice3 == null ? null : detailsPrice3.toString());
			BigDecimal detailsPrice4 = pojo.getDetailsPrice4();
			row.put(DETAILS_PRICE_4, detailsPrice4 == null ? null : detailsPrice4.toString());
			BigDecimal mainPrice = pojo.getMainPrice();
			row.put(MAIN_PRICE, mainPrice == null ? null : mainPrice.toString());
			Integer productId = pojo.getProductId();
			row.put(PRODUCT_ID, productId == null ? null : productId.toString());
			return row;
		}
	}

	public ClientOrderItem getByPK(Integer id);

	/**
	 * Returns the items whose CLIENT_ORDER_ID equals the id of the given order, as the
	 * implementation queries it.
	 */
	public List<ClientOrderItem> getClientOrderItemList(ClientOrder associationObject);

	public List<ClientOrderItem> getClientOrderItemList(ClientOrder associationObject, String orderBy);

	public List<ClientOrderItem> getClientOrderItemList();

	public List<ClientOrderItem> getClientOrderItemList(String where, String[] values);

	public List<ClientOrderItem> getClientOrderItemList(String where, String[] values, String orderBy);

	public Long insert(ClientOrderItem pojo);

	public Integer insert(List<ClientOrderItem> pojo);

	/**
	 * Runs a query with a RowHandler supplied by the caller, so the result type V can differ from
	 * ClientOrderItem.
	 */
	public <V> V selectObject(String where, String[] whereValues, RowHandler<V> rowHandler);

	public Integer update(ClientOrderItem pojo);

	public Integer delete(ClientOrderItem pojo);

	public Integer delete(List<ClientOrderItem> pojoList);

	public Integer delete(String where, String[] values);

	/**
	 * Takes no filter; the implementation passes straight to the base class delete with no
	 * arguments.
	 */
	public Integer delete();
}
