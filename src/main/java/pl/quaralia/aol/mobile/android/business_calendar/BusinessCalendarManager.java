/*
 * Contract for local storage of BusinessCalendar records: lookup by id, listing, deleting and
 * inserting. The sync code pairs delete with insert to overwrite a record.
 */
package pl.quaralia.aol.mobile.android.business_calendar;

import java.util.List;

import pl.quaralia.aol.mobile.or.BusinessCalendar;

public interface BusinessCalendarManager {

	public BusinessCalendar getBusinessCalendar(Integer id);
	
	public List<BusinessCalendar> getBusinessCalendars();
	
	public void deleteBusinessCalendar(BusinessCalendar businessCalendar);

	public void insertBusinessCalendar(BusinessCalendar businessCalendar);
}
