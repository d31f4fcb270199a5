package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Column names and row mapping for the SYNCHRONIZATION table. Each column holds one
 * Synchronization field. Timestamps are stored as epoch milliseconds from Timestamp.getTime(), and
 * the id is stored from its decimal text.
 */
public interface SynchronizationDAO {

	/**
	 * Table name and columns.
	 */
	public static final String TABLE = "'SYNCHRONIZATION'";

	/**
	 * Column names, upper case with underscores. They differ from the property-name constants in
	 * Synchronization, which match the bean's field names.
	 */
	public static final String ID = "ID";
	public static final String LAST_SYNC_TS = "LAST_SYNC_TS";
	public static final String CATALOG_LAST_SYNC_TS = "CATALOG_LAST_SYNC_TS";
	public static final String NEWS_LAST_SYNC_TS = "NEWS_LAST_SYNC_TS";
	public static final String SHOPPING_LISTS_LAST_SYNC_TS = "SHOPPING_LISTS_LAST_SYNC_TS";
	public static final String NOTIFICATIONS_LAST_SYNC_TS = "NOTIFICATIONS_LAST_SYNC_TS";
	public static final String SPONSORING_LAST_SYNC_TS = "SPONSORING_LAST_SYNC_TS";
	public static final String CUSTOMERS_LAST_SYNC_TS = "CUSTOMERS_LAST_SYNC_TS";
	public static final String ORDERS_LAST_SYNC_TS = "ORDERS_LAST_SYNC_TS";
	public static final String BUSINESS_PARTNERS_SYNC_TS = "BUSINESS_PARTNERS_SYNC_TS";
	public static final String CUSTOMER_REGISTRATIONS_LAST_SYNC_TS = "CUSTOMER_REGISTRATIONS_LAST_SYNC_TS";
	public static final String PRODUCT_SETS_LAST_SYNC_TS = "PRODUCT_SETS_LAST_SYNC_TS";
	public static final String BUSINESS_CALENDAR_SYNC_TS = "BUSINESS_CALENDAR_SYNC_TS";
	public static final String GIFT_COUPONS_LAST_SYNC_TS = "GIFT_COUPONS_LAST_SYNC_TS";

	/**
	 * All columns array.
	 */
	public static final String[] COLUMNS = { ID, LAST_SYNC_TS, CATALOG_LAST_SYNC_TS, NEWS_LAST_SYNC_TS,
			SHOPPING_LISTS_LAST_SYNC_TS, NOTIFICATIONS_LAST_SYNC_TS, SPONSORING_LAST_SYNC_TS, CUSTOMERS_LAST_SYNC_TS,
			ORDERS_LAST_SYNC_TS, BUSINESS_PARTNERS_SYNC_TS, CUSTOMER_REGISTRATIONS_LAST_SYNC_TS,
			PRODUCT_SETS_LAST_SYNC_TS, BUSINESS_CALENDAR_SYNC_TS, GIFT_COUPONS_LAST_SYNC_TS };

	/**
	 * POJO bean class.
	 */
	public static final Class<Synchronization> POJO_CLASS = Synchronization.class;

	/**
	 * Row handler.
	 */
	public static final SynchronizationRowHandler ROW_HANDLER = new SynchronizationRowHandler();

	/**
	 * Row provider.
	 */
	public static final SynchronizationRowProvider ROW_PROVIDER = new SynchronizationRowProvider();

	/**
	 * Returns list of all Synchronization rows.
	 * 
	 * @return {@link List} of all Synchronization rows
	 */
	public List<Synchronization> getSynchronizationList();

	/**
	 * Returns list of Synchronization rows. Accepts additional query
	 * parameters: where clause and order by.
	 * 
	 * @param where
	 *            Where query
	 * @param whereArgs
	 *            Where query arguments
	 * @param orderBy
	 *            Order by query
	 * @return {@link List} of Synchronization rows
	 */
	public List<Synchronization> getSynchronizationList(String where, String[] whereArgs, String orderBy);

	/**
	 * Returns list of Synchronization rows. Accepts additional query
	 * parameters: where clause.
	 * 
	 * @param where
	 *            Where query
	 * @param whereArgs
	 *            Where query arguments
	 * @return {@link List} of Synchronization rows
	 */
	public List<Synchronization> getSynchronizationList(String where, String[] whereArgs);

	/**
	 * Gets a Synchronization object.
	 * 
	 * @param id
	 *            id
	 * @return {@link Synchronization}
	 */
	public Synchronization getByPK(Integer id);

	/**
	 * Inserts a new Synchronization object and returns its id.
	 * 
	 * @param obj
	 *            Synchronization object
	 * @return new id
	 */
	public Long insert(Synchronization obj);

	/**
	 * Inserts a new Synchronization object list and returns total number of
	 * inserted records.
	 * 
	 * @param objList
	 *            Synchronization object {@link List}
	 * @return total number of inserted records
	 */
	public Integer insert(List<Synchronization> objList);

	/**
	 * Updates the Synchronization object and returns total number of updated
	 * records.
	 * 
	 * @param obj
	 *            Synchronization object
	 * @return total number of updated records
	 */
	public Integer update(Synchronization obj);

	/**
	 * Deletes all Synchronization records and returns total number of deleted
	 * records
	 * 
	 * @return total number of deleted records
	 */
	public Integer delete();

	/**
	 * Deletes records using the provided query conditions and returns total
	 * number of deleted records
	 * 
	 * @param whereClause
	 *            Where query
	 * @param whereArgs
	 *            Where query arguments
	 * @return total number of deleted records
	 */
	public Integer delete(String whereClause, String[] whereArgs);

	/**
	 * Deletes the Synchronization object and returns total number of deleted
	 * records
	 * 
	 * @param obj
	 *            Synchronization object
	 * @return total number of deleted records
	 */
	public Integer delete(Synchronization obj);

	/**
	 * Deletes the Synchronization objects and returns total number of deleted
	 * records
	 * 
	 * @param objList
	 *            Synchronization object list
	 * @return total number of deleted records
	 */
	public Integer delete(List<Synchronization> objList);

	/**
	 * Returns an object specified by the query parameters. Handling provided
	 * by the row handler.
	 * 
	 * @param where
	 *            Where query
	 * @param whereArgs
	 *            Where query arguments
	 * @param rowHandler
	 *            {@link RowHandler} object
	 * @return Instantiated object
	 */
	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

	/**
	 * Row handler.
	 */

	public class SynchronizationRowHandler implements RowHandler<Synchronization> {
		/**
		 * Reads the cursor by position: index 0 is ID and indexes 1 to 13 follow COLUMNS in order.
		 * A cursor handed here must project exactly those columns in that sequence; reordering or
		 * inserting a column shifts every later field. The class has no fields, so the single
		 * shared ROW_HANDLER instance carries no state between rows.
		 */
		@Override
		public Synchronization getObject(Cursor cursor) {
			Synchronization pojo = new Synchronization();

			// Each column is checked with isNull first because the result of getInt or getLong on
			// a NULL column is implementation-defined. This way a NULL always becomes a null
			// field, never a possible 0.
			if (cursor.isNull(0)) {
				pojo.setId(null);
			} else {
				pojo.setId(cursor.getInt(0));
			}

			if (cursor.isNull(1)) {
				pojo.setLastSyncTs(null);
			} else {
				// The column holds epoch milliseconds. For example, 1000 becomes a Timestamp one
				// second after 1970-01-01 00:00:00 UTC, with no nanos beyond the millisecond part.
				pojo.setLastSyncTs(new Timestamp(cursor.getLong(1)));
			}

			if (cursor.isNull(2)) {
				pojo.setCatalogLastSyncTs(null);
			} else {
				pojo.setCatalogLastSyncTs(new Timestamp(cursor.getLong(2)));
			}

			if (cursor.isNull(3)) {
				pojo.setNewsLastSyncTs(null);
			} else {
				pojo.setNewsLastSyncTs(new Timestamp(cursor.getLong(3)));
			}

			if (cursor.isNull(4)) {
				pojo.setShoppingListsLastSyncTs(null);
			} else {
				pojo.setShoppingListsLastSyncTs(new Timestamp(cursor.getLong(4)));
			}

			if (cursor.isNull(5)) {
				pojo.setNotificationsLastSyncTs(null);
			} else {
				pojo.setNotificationsLastSyncTs(new Timestamp(cursor.getLong(5)));
			}

			if (cursor.isNull(6)) {
				pojo.setSponsoringLastSyncTs(null);
			} else {
				pojo.setSponsoringLastSyncTs(new Timestamp(cursor.getLong(6)));
			}

			if (cursor.isNull(7)) {
				pojo.setCustomersLastSyncTs(null);
			} else {
				pojo.setCustomersLastSyncTs(new Timestamp(cursor.getLong(7)));
			}

			if (cursor.isNull(8)) {
				pojo.setOrdersLastSyncTs(null);
			} else {
				pojo.setOrdersLastSyncTs(new Timestamp(cursor.getLong(8)));
			}

			if (cursor.isNull(9)) {
				pojo.setBusinessPartnersSyncTs(null);
			} else {
				pojo.setBusinessPartnersSyncTs(new Timestamp(cursor.getLong(9)));
			}

			if (cursor.isNull(10)) {
				pojo.setCustomerRegistrationsLastSyncTs(null);
			} else {
				pojo.setCustomerRegistrationsLastSyncTs(new Timestamp(cursor.getLong(10)));
			}

			if (cursor.isNull(11)) {
				pojo.setProductSetsLastSyncTs(null);
			} else {
				pojo.setProductSetsLastSyncTs(new Timestamp(cursor.getLong(11)));
			}

			if (cursor.isNull(12)) {
				pojo.setBusinessCalendarSyncTs(null);
			} else {
				pojo.setBusinessCalendarSyncTs(new Timestamp(cursor.getLong(12)));
			}

			if (cursor.isNull(13)) {
				pojo.setGiftCouponsLastSyncTs(null);
			} else {
				pojo.setGiftCouponsLastSyncTs(new Timestamp(cursor.getLong(13)));
			}
			return pojo;
		}
	}

	/**
	 * Row provider.
	 */

	public class SynchronizationRowProvider implements RowProvider<Synchronization> {
		/**
		 * Always puts all 14 keys, null ones included. A row built here therefore sets every
		 * column, writing NULL wherever the bean field is null rather than leaving that column
		 * untouched. The class has no fields, so the shared ROW_PROVIDER instance carries no state
		 * between calls.
		 */
		@Override
		public ContentValues getRow(Synchronization pojo) {
			ContentValues row = new ContentValues();

			Integer id = pojo.getId();
			// The id goes in as its decimal text, so 7 becomes "7", while every timestamp goes in
			// as a Long.
			row.put(ID, id == null ? null : id.toString());

			Timestamp lastSyncTs = pojo.getLastSyncTs();
			// The conditional is typed Long, so a null Timestamp passes through without unboxing
			// and the column gets NULL. getTime() keeps whole milliseconds only. Nanos of
			// 123456789 are stored as 123 ms and read back as 123000000 nanos.
			row.put(LAST_SYNC_TS, lastSyncTs == null ? null : lastSyncTs.getTime());

			Timestamp catalogLastSyncTs = pojo.getCatalogLastSyncTs();
			row.put(CATALOG_LAST_SYNC_TS, catalogLastSyncTs == null ? null : catalogLastSyncTs.getTime());

			Timestamp newsLastSyncTs = pojo.getNewsLastSyncTs();
			row.put(NEWS_LAST_SYNC_TS, newsLastSyncTs == null ? null : newsLastSyncTs.getTime());

			Timestamp shoppingListsLastSyncTs = pojo.getShoppingListsLastSyncTs();
			row.put(SHOPPING_LISTS_LAST_SYNC_TS, shoppingListsLastSyncTs == null ? null : shoppingListsLastSyncTs.getTime());

			Timestamp notificationsLastSyncTs = pojo.getNotificationsLastSyncTs();
			row.put(NOTIFICATIONS_LAST_SYNC_TS, notificationsLastSyncTs == null ? null : notificationsLastSyncTs.getTime());

			Timestamp sponsoringLastSyncTs = pojo.getSponsoringLastSyncTs();
			row.put(SPONSORING_LAST_SYNC_TS, sponsoringLastSyncTs == null ? null : sponsoringLastSyncTs.getTime());

			Timestamp customersLastSyncTs = pojo.getCustomersLastSyncTs();
			row.put(CUSTOMERS_LAST_SYNC_TS, customersLastSyncTs == null ? null : customersLastSyncTs.getTime());

			Timestamp ordersLastSyncTs = pojo.getOrdersLastSyncTs();
			row.put(ORDERS_LAST_SYNC_TS, ordersLastSyncTs == null ? null : ordersLastSyncTs.getTime());

			Timestamp businessPartnersSyncTs = pojo.getBusinessPartnersSyncTs();
			row.put(BUSINESS_PARTNERS_SYNC_TS, businessPartnersSyncTs == null ? null : businessPartnersSyncTs.getTime());

			Timestamp customerRegistrationsLastSyncTs = pojo.getCustomerRegistrationsLastSyncTs();
			row.put(CUSTOMER_REGISTRATIONS_LAST_SYNC_TS,
					customerRegistrationsLastSyncTs == null ? null : customerRegistrationsLastSyncTs.getTime());

			Timestamp productSetsLastSyncTs = pojo.getProductSetsLastSyncTs();
			row.put(PRODUCT_SETS_LAST_SYNC_TS, productSetsLastSyncTs == null ? null : productSetsLastSyncTs.getTime());

			Timestamp businessCalendarSyncTs = pojo.getBusinessCalendarSyncTs();
			row.put(BUSINESS_CALENDAR_SYNC_TS, businessCalendarSyncTs == null ? null : businessCalendarSyncTs.getTime());

			Timestamp giftCouponsLastSyncTs = pojo.getGiftCouponsLastSyncTs();
			row.put(GIFT_COUPONS_LAST_SYNC_TS, giftCouponsLastSyncTs == null ? null : giftCouponsLastSyncTs.getTime());

			return row;
		}

	}
}
