/*
 * Implements the BusinessCalendar DAO by supplying BaseDAO with the table, columns, row handler
 * and row provider, and by expressing each lookup, update and delete as a where clause with one
 * bound argument. Objects are identified by their ID column, while getByGoogleCalendarUid looks
 * one up by its GOOGLE_CALENDAR_UID instead. Null objects and lists are rejected with
 * IllegalArgumentException. Raw where-clause and no-argument calls go to BaseDAO unchanged.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class BusinessCalendarDAOImpl extends BaseDAO<BusinessCalendar> implements BusinessCalendarDAO {

	public BusinessCalendarDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	@Override
	protected String getTable() {
		return TABLE;
	}

	@Override
	protected String[] getColumns() {
		return COLUMNS;
	}

	@Override
	protected RowHandler<BusinessCalendar> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<BusinessCalendar> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public BusinessCalendar getByPK(Integer id) {
		// A null id throws NullPointerException before the query runs.
		return super.queryFirst(ID + " = ?", new String[] { id.toString() });
	}

	@Override
	public BusinessCalendar getByGoogleCalendarUid(String googleCalendarUid) {
		// Returns the first row whose GOOGLE_CALENDAR_UID equals the argument; a null uid throws
		// NullPointerException before the query.
		return super.queryFirst(GOOGLE_CALENDAR_UID + " = ?", new String[] { googleCalendarUid.toString() });
	}

	@Override
	public List<BusinessCalendar> getBusinessCalendarList() {
		return super.query();
	}

	@Override
	public List<BusinessCalendar> getBusinessCalendarList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	@Override
	public List<BusinessCalendar> getBusinessCalendarList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	@Override
	public Long insert(BusinessCalendar businessCalendar) {
		if (businessCalendar == null) {
			throw new IllegalArgumentException("businessCalendar is null");
		}
		return super.insert(businessCalendar);
	}

	@Override
	public Integer insert(List<BusinessCalendar> businessCalendarList) {
		if (businessCalendarList == null) {
			throw new IllegalArgumentException("businessCalendarList is null");
		}
		return super.insert(businessCalendarList);
	}

	@Override
	public Integer update(BusinessCalendar businessCalendar) {
		if (businessCalendar == null) {
			throw new IllegalArgumentException("businessCalendar is null");
		}
		// The object's id selects the row to overwrite, so it must not be null.
		return super.update(businessCalendar, ID + " = ?", new String[] { businessCalendar.getId().toString() });
	}

	@Override
	public Integer delete(BusinessCalendar businessCalendar) {
		if (businessCalendar == null) {
			throw new IllegalArgumentException("businessCalendar is null");
		}
		return super.delete(ID + " = ?", new String[] { businessCalendar.getId().toString() });
	}

	@Override
	public Integer delete(List<BusinessCalendar> businessCalendarList) {
		if (businessCalendarList == null) {
			throw new IllegalArgumentException("businessCalendarList is null");
		}
		// Counts add up per object, e.g. two calendars each matching one row return 2; a null
		// element throws partway through, after earlier deletes have run.
		int rowsDeleted = 0;
		for (BusinessCalendar businessCalendar : businessCalendarList) {
			rowsDeleted += delete(businessCalendar);
		}
		return rowsDeleted;
	}

	@Override
	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}

}
