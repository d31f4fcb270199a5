/*
 * Declares the data access contract for recommended product sets together with the mapping between
 * the bean and a table row. The column-name constants and COLUMNS fix both the set of columns and
 * their order. RecommendedProductSetRowProvider turns a bean into ContentValues for writing, and
 * RecommendedProductSetRowHandler turns a cursor row back into a bean by reading columns by
 * position in that same order. Integers are written as strings and timestamps as epoch
 * milliseconds, and a null on either side stays null. The query, insert, update and delete methods
 * are only declared here for an implementation to supply, while the shared ROW_HANDLER and
 * ROW_PROVIDER instances hold no state.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Data access object operating on <code>RecommendedProductSet</code>.
 * 
 * @see RecommendedProductSet
 */
public interface RecommendedProductSetDAO {
	/**
	 * The single quotes are part of the string value itself.
	 */
	public static final String TABLE = "'RECOMMENDED_PRODUCT_SET'";
	/**
	 * Column names, the uppercase counterparts of the property-name constants in
	 * RecommendedProductSet.
	 */
	public static final String CREATED_AT = "CREATED_AT";
	public static final String ID = "ID";
	public static final String NAME = "NAME";
	public static final String PUBLIC_LINK = "PUBLIC_LINK";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
	public static final String VISITS_LAST_24_HOURS = "VISITS_LAST_24_HOURS";
	public static final String VISITS_LAST_30_DAYS = "VISITS_LAST_30_DAYS";
	public static final String VISITS_LAST_7_DAYS = "VISITS_LAST_7_DAYS";
	public static final String VISITS_TOTAL = "VISITS_TOTAL";
	public static final String WANTS_TO_BUY_LAST_24_HOURS = "WANTS_TO_BUY_LAST_24_HOURS";
	public static final String WANTS_TO_BUY_LAST_30_DAYS = "WANTS_TO_BUY_LAST_30_DAYS";
	public static final String WANTS_TO_BUY_LAST_7_DAYS = "WANTS_TO_BUY_LAST_7_DAYS";
	public static final String WANTS_TO_BUY_TOTAL = "WANTS_TO_BUY_TOTAL";
	
	public static final Class<RecommendedProductSet> POJO_CLASS = RecommendedProductSet.class;
	/**
	 * This order must match the fixed indexes in RecommendedProductSetRowHandler, which reads ID
	 * at 0 through UPDATE_TIMESTAMP at 12; reordering the array without changing the handler puts
	 * values into the wrong fields. The visits counters list 7 days before 30 days, but the
	 * wants-to-buy counters list 30 days before 7 days.
	 */
	public static final String[] COLUMNS = {
		ID, NAME, CREATED_AT, PUBLIC_LINK, VISITS_LAST_24_HOURS, VISITS_LAST_7_DAYS, 
		VISITS_LAST_30_DAYS, VISITS_TOTAL, WANTS_TO_BUY_LAST_24_HOURS, WANTS_TO_BUY_LAST_30_DAYS, 
		WANTS_TO_BUY_LAST_7_DAYS, WANTS_TO_BUY_TOTAL, UPDATE_TIMESTAMP};
	/**
	 * Neither helper class has any fields, so one instance of each is shared by every caller.
	 */
	public static final RecommendedProductSetRowHandler ROW_HANDLER = new RecommendedProductSetRowHandler();
	public static final RecommendedProductSetRowProvider ROW_PROVIDER = new RecommendedProductSetRowProvider();
	
	/**
	* Get <code>RecommendedProductSet</code> by primary key 
	*/ 
	public RecommendedProductSet getByPK(Integer id);
	
	/**
	* Get <code>RecommendedProductSet</code> referenced by a <code>RecommendedProductSetLv</code>
	*/
	public RecommendedProductSet getRecommendedProductSet(RecommendedProductSetLv recommendedProductSetLv);
	/**
	* Get <code>RecommendedProductSet</code> referenced by a <code>RecommendedProduct</code>
	*/
	public RecommendedProductSet getRecommendedProductSet(RecommendedProduct recommendedProduct);
		
	/**
	* Get all <code>RecommendedProductSet</code>s
	*/
	public List<RecommendedProductSet> getRecommendedProductSetList ();
	
	/**
	* Get all <code>RecommendedProductSet</code>s that match a where clause
	*/
	public List<RecommendedProductSet> getRecommendedProductSetList (String where, String[] whereArgs);
	
	/**
	* Get all <code>RecommendedProductSet</code>s that match a where clause and sorted by orderBy
	*/
	public List<RecommendedProductSet> getRecommendedProductSetList (String where, String[] whereArgs, String orderBy);
	
	/**
	* Insert a single <code>RecommendedProductSet</code>
	* 
	* @return RowId
	*/
	public Long insert (RecommendedProductSet recommendedProductSet);
	
	/**
	* Insert multiple <code>RecommendedProductSet</code>s
	* 
	* @return rows affected
	*/
	public Integer insert(List<RecommendedProductSet> recommendedProductSetList);

	/**
	* Update a <code>RecommendedProductSet</code>
	* 
	* @return rows affected
	*/
	public Integer update(RecommendedProductSet recommendedProductSet);
	
	/**
	* Delete a single <code>RecommendedProductSet</code>
	* 
	* @return rows affected
	*/
	public Integer delete(RecommendedProductSet recommendedProductSet);
	
	/**
	* Delete multiple <code>RecommendedProductSet</code>s
	* 
	* @return rows affected
	*/
	public Integer delete(List<RecommendedProductSet> recommendedProductSetList);
	
	/**
	* Delete <code>RecommendedProductSet</code>s using a WHERE clause
	* 
	* @return rows affected
	*/
	public Integer delete(String whereClause, String[] whereArgs);
	
	/**
	* Delete all <code>RecommendedProductSet</code>s
	* 
	* @return rows affected
	*/
	public Integer delete();
	
	
	/**
	 * Select a single object using the <code>rowHandler</code>
	 */
	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);
	
	/**
	 * <code>RowProvider</code> for <code>RecommendedProductSet</code>s
	 */
	public static class RecommendedProductSetRowProvider implements RowProvider<RecommendedProductSet> {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public ContentValues getRow(RecommendedProductSet recommendedProductSet) {
			// Every column is put on each call, and a null field becomes an explicit null entry
			// rather than being left out of the values.
			ContentValues values = new ContentValues();
			{
				Integer id = recommendedProductSet.getId();
				// Integers are stored as decimal strings, so id 42 becomes "42"; name and
				// publicLink are already strings, and toString returns them unchanged.
				values.put(ID, id == null ? null : id.toString ());
			}
			{
				String name = recommendedProductSet.getName();
				values.put(NAME, name == null ? null : name.toString ());
			}
			{
				Timestamp createdAt = recommendedProductSet.getCreatedAt();
				// Timestamps are stored as a Long of epoch milliseconds from getTime, matching the
				// getLong read in the handler; the conditional expression has type Long, so a null
				// timestamp is stored as a null Long.
				values.put(CREATED_AT, createdAt == null ? null : createdAt.getTime());
			}
			{
				String publicLink = recommendedProductSet.getPublicLink();
				values.put(PUBLIC_LINK, publicLink == null ? null : publicLink.toString ());
			}
			{
				Integer visitsLast24Hours = recommendedProductSet.getVisitsLast24Hours();
				values.put(VISITS_LAST_24_HOURS, visitsLast24Hours == null ? null : visitsLast24Hours.toString ());
			}
			{
				Integer visitsLast7Days = recommendedProductSet.getVisitsLast7Days();
				values.put(VISITS_LAST_7_DAYS, visitsLast7Days == null ? null : visitsLast7Days.toString ());
			}
			{
				Integer visitsLast30Days = recommendedProductSet.getVisitsLast30Days ();
				values.put(VISITS_LAST_30_DAYS, visitsLast30Days == null ? null : visitsLast30Days.toString ());
			}
			{
				Integer visitsTotal = recommendedProductSet.getVisitsTotal();
				values.put(VISITS_TOTAL, visitsTotal == null ? null : visitsTotal.toString ());
			}
			{
				Integer wantsToBuyLast24Hours = recommendedProductSet.getWantsToBuyLast24Hours ();
				values.put(WANTS_TO_BUY_LAST_24_HOURS, wantsToBuyLast24Hours == null ? null : wantsToBuyLast24Hours.toString ());
			}
			{
				Integer wantsToBuyLast30Days = recommendedProductSet.getWantsToBuyLast30Days();
				values.put(WANTS_TO_BUY_LAST_30_DAYS, wantsToBuyLast30Days == null ? null : wantsToBuyLast30Days.toString ());
			}
			{
				Integer wantsToBuyLast7Days = recommendedProductSet.getWantsToBuyLast7Days();
				values.put(WANTS_TO_BUY_LAST_7_DAYS, wantsToBuyLast7Days == null ? null : wantsToBuyLast7Days.toString ());
			}
			{
				Integer wantsToBuyTotal = recommendedProductSet.getWantsToBuyTotal();
				values.put(WANTS_TO_BUY_TOTAL, wantsToBuyTotal == null ? null : wantsToBuyTotal.toString ());
			}
			{
				Timestamp updateTimestamp = recommendedProductSet.getUpdateTimestamp();
				values.put(UPDATE_TIMESTAMP, updateTimestamp == null ? null : updateTimestamp.getTime());
			}
			return values;
		}
	}
	
	/**
	 * <code>RowHandler</code> for <code>RecommendedProductSet</code>s
	 */
	public static class RecommendedProductSetRowHandler implements RowHandler<RecommendedProductSet> {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public RecommendedProductSet getObject(Cursor cursor) {
			// Reads by fixed position, not by column name, so the cursor must list its columns in
			// COLUMNS order; each position is tested with isNull first because getInt and getLong
			// cannot return null.
			RecommendedProductSet obj = new RecommendedProductSet();
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				obj.setName(null);
			} else {
				obj.setName(cursor.getString(1));
			}
			if (cursor.isNull(2)) {
				obj.setCreatedAt(null);
			} else {
				// Rebuilds the timestamp from the stored milliseconds; for example 1500 gives a
				// time 1.5 seconds after the epoch with 500000000 nanoseconds.
				obj.setCreatedAt(new Timestamp(cursor.getLong(2)));
			}
			if (cursor.isNull(3)) {
				obj.setPublicLink(null);
			} else {
				obj.setPublicLink(cursor.getString(3));
			}
			if (cursor.isNull(4)) {
				obj.setVisitsLast24Hours(null);
			} else {
				obj.setVisitsLast24Hours(cursor.getInt(4));
			}
			if (cursor.isNull(5)) {
				obj.setVisitsLast7Days(null);
			} else {
				obj.setVisitsLast7Days(cursor.getInt(5));
			}
			if (cursor.isNull(6)) {
				obj.setVisitsLast30Days(null);
			} else {
				obj.setVisitsLast30Days(cursor.getInt(6));
			}
			if (cursor.isNull(7)) {
				obj.setVisitsTotal(null);
			} else {
				obj.setVisitsTotal(cursor.getInt(7));
			}
			if (cursor.isNull(8)) {
				obj.setWantsToBuyLast24Hours(null);
			} else {
				obj.setWantsToBuyLast24Hours(cursor.getInt(8));
			}
			if (cursor.isNull(9)) {
				obj.setWantsToBuyLast30Days(null);
			} else {
				obj.setWantsToBuyLast30Days(cursor.getInt(9));
			}
			if (cursor.isNull(10)) {
				obj.setWantsToBuyLast7Days(null);
			} else {
				obj.setWantsToBuyLast7Days(cursor.getInt(10));
			}
			if (cursor.isNull(11)) {
				obj.setWantsToBuyTotal(null);
			} else {
				obj.setWantsToBuyTotal(cursor.getInt(11));
			}
			if (cursor.isNull(12)) {
				obj.setUpdateTimestamp(null);
			} else {
				obj.setUpdateTimestamp(new Timestamp(cursor.getLong(12)));
			}
			// Returns a new bean on every call and never moves the cursor, so the caller must
			// advance it between rows.
			return obj;
		}
	}
}
