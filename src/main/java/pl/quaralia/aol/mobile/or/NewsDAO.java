/*
 * Declares the data-access contract for news rows and the two converters that move a News between
 * a SQLite cursor row and ContentValues. COLUMNS fixes the order of the six columns, and
 * NewsRowHandler reads cursor positions 0 to 5 in that same order, so the list and the index reads
 * must change together. NewsRowProvider writes every column by name and turns dates into epoch
 * milliseconds. NewsRowHandler turns those longs back into java.sql.Date and Timestamp values.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface NewsDAO {
	String TABLE = "'NEWS'";
		
	Class<News> POJO_CLASS = News.class;
	
	static final String ID = "ID";
	static final String TITLE = "TITLE";
	static final String PUBLICATION_DATE = "PUBLICATION_DATE";
	static final String SUMMARY = "SUMMARY";
	static final String CONTENT = "CONTENT";
	static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
	
	/**
	 * Order matters here: index n in getObject reads COLUMNS[n], so adding a column in the middle
	 * shifts every later index read.
	 */
	String[] COLUMNS = new String[] {
		ID,
		TITLE,
		PUBLICATION_DATE,
		SUMMARY,
		CONTENT,
		UPDATE_TIMESTAMP
	};
	
	static final NewsRowHandler ROW_HANDLER = new NewsRowHandler();
	static final NewsRowProvider ROW_PROVIDER = new NewsRowProvider();

	public static class NewsRowHandler implements RowHandler<News> {
		@Override
		public News getObject(Cursor cursor) {
			News obj = new News();
			
			// Each cell is checked with isNull first because getInt, getLong and getString hand
			// back no null marker; checking first keeps a missing value as null on the object
			// instead of a number.
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}
			
			if (cursor.isNull(1)) {
				obj.setTitle(null);
			} else {
				obj.setTitle(cursor.getString(1));
			}
			
			if (cursor.isNull(2)) {
				obj.setPublicationDate(null);
			} else {
				// The long is epoch milliseconds, the same value getRow writes from getTime(); for
				// example 86400000 becomes a Date one day after the epoch.
				obj.setPublicationDate(new java.sql.Date(cursor.getLong(2)));
			}
			
			if (cursor.isNull(3)) {
				obj.setSummary(null);
			} else {
				obj.setSummary(cursor.getString(3));
			}
			
			if (cursor.isNull(4)) {
				obj.setContent(null);
			} else {
				obj.setContent(cursor.getString(4));
			}
			
			if (cursor.isNull(5)) {
				obj.setUpdateTimestamp(null);
			} else {
				obj.setUpdateTimestamp(new java.sql.Timestamp(cursor.getLong(5)));
			}
			
			return obj;
		}
	}
	
	public static class NewsRowProvider implements RowProvider<News> {		
		@Override
		public ContentValues getRow(News pojo) {
			ContentValues values = new ContentValues();
			
			// Every field is put even when null, so an insert or update writes NULL into that
			// column rather than leaving it out; the integer id goes in as its decimal string, for
			// example 7 becomes "7".
			values.put(ID, pojo.getId() == null ? null : pojo.getId().toString());
			values.put(TITLE, pojo.getTitle() == null ? null : pojo.getTitle().toString());
			values.put(PUBLICATION_DATE, pojo.getPublicationDate() == null ? null : pojo.getPublicationDate().getTime());
			values.put(SUMMARY, pojo.getSummary() == null ? null : pojo.getSummary().toString());
			values.put(CONTENT, pojo.getContent() == null ? null : pojo.getContent().toString());
			values.put(UPDATE_TIMESTAMP, pojo.getUpdateTimestamp() == null ? null : pojo.getUpdateTimestamp().getTime());
			
			return values;
		}
	}
	
	<V> V selectObject(String whereClause, String[] whereClauseVariables, RowHandler<V> rowHandler);
	
	
	News getByPK(Integer ID);
	
	List<News> getNewsList();
	List<News> getNewsList(String whereClause, String[] whereClauseVariables);
	List<News> getNewsList(String whereClause, String[] whereClauseVariables, String orderBy);
	
    Long insert(News pojo);
	Integer insert(List<News> pojoList);
	
	Integer update(News pojo);
	
	Integer delete(News pojo);
	Integer delete(List<News> pojoList);
	Integer delete(String whereClause, String[] whereClauseVariables);
	Integer delete();
}
