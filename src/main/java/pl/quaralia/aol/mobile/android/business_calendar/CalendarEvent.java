package pl.quaralia.aol.mobile.android.business_calendar;

import java.util.TimeZone;

/**
 * One event of a business calendar, read from Google or from the device calendar. Events sort by
 * their start, from sooner to later.
 */
public class CalendarEvent implements Comparable<CalendarEvent> {

	private String title;
	private String location;
	private String description;
	/**
	 * Start and end in milliseconds since the epoch.
	 */
	private long dateStart;
	private long dateEnd;
	private boolean allDayEvent;
	/**
	 * Google calendar uid of a fetched event, or the device calendar id of a stored one.
	 */
	private String calendarId;
	/**
	 * Id of the event in the device calendar.
	 */
	private String localId;
	/**
	 * Id of the event in Google calendar.
	 */
	private String syncId;
	private TimeZone timezone;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getDateStart() {
		return dateStart;
	}

	public void setDateStart(long dateStart) {
		this.dateStart = dateStart;
	}

	public long getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(long dateEnd) {
		this.dateEnd = dateEnd;
	}

	public boolean isAllDayEvent() {
		return allDayEvent;
	}

	public void setAllDayEvent(boolean allDayEvent) {
		this.allDayEvent = allDayEvent;
	}

	public String getCalendarId() {
		return calendarId;
	}

	public void setCalendarId(String calendarId) {
		this.calendarId = calendarId;
	}

	public String getLocalId() {
		return localId;
	}

	public void setLocalId(String localId) {
		this.localId = localId;
	}

	public String getSyncId() {
		return syncId;
	}

	public void setSyncId(String syncId) {
		this.syncId = syncId;
	}

	public void setTimezone(TimeZone timezone) {
		this.timezone = timezone;
	}

	@Override
	public int compareTo(CalendarEvent another) {
		return dateStart < another.dateStart ? -1 : (dateStart == another.dateStart ? 0 : 1);
	}

}
