/*
 * Builds BusinessCalendarCaldroidGridAdapter directly, without an activity or a sign-in, from a
 * caldroid data map holding the start day, the fit flag and an empty selection, and an extra data
 * map holding the events. The tests then read the adapter's cell count, the date of its first cell
 * and the event marker of each cell it builds. The default time zone is set to Europe/Warsaw
 * before each test and restored after it, because at and markedDays use Calendar.getInstance,
 * which reads the default zone.
 */
package pl.quaralia.aol.mobile.android.business_calendar;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import android.view.View;
import android.widget.GridView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidFragment;

/**
 * The month grid of the business calendar: whole weeks from the first day of the week, and the
 * event marker of a day.
 */
@RunWith(AppTestRunner.class)
public class BusinessCalendarGridTest {

	/**
	 * The JVM default zone is static state, so it is kept here and restored after each test so
	 * that later tests in the same JVM do not run in Warsaw time.
	 */
	private TimeZone zone;

	/** The users' time zone: a fetched all-day event starts at midnight UTC, 01:00 there in winter. */
	@Before
	public void inWarsaw() {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void aMonthSpansWholeWeeksFromMonday() {
		// February 2021 starts on a Monday and has four weeks exactly
		BusinessCalendarCaldroidGridAdapter february = grid(2, 2021, false);
		// 28 cells are four rows of seven, with no days from January or March.
		assertEquals(28, february.getCount());
		assertEquals(at(2021, 2, 1, 0, 0).getTime(), february.getItem(0));
		// August 2021 starts on a Sunday: six days of July before it, six weeks in all
		BusinessCalendarCaldroidGridAdapter august = grid(8, 2021, false);
		// July 26 to 31 gives 6 cells and August 31 more, 37 in all, which rounds up to six rows,
		// 42 cells, with the last five from September.
		assertEquals(42, august.getCount());
		assertEquals(at(2021, 7, 26, 0, 0).getTime(), august.getItem(0));
		// With fitAllMonths set, even a four-week February fills six rows.
		assertEquals(42, grid(2, 2021, true).getCount());
	}

	@Test
	public void aDayIsMarkedForAnEventWithinItOrAnAllDayEventStartingOnIt() {
		// Expected markers, traced: March 2 for the 10:00 to 11:00 event, which lies within one
		// day; neither March 9 nor 10 for the event running across midnight; March 17 only, not
		// 18, for the all-day event, which starts at 01:00, the winter midnight UTC.
		BusinessCalendarCaldroidGridAdapter march = grid(3, 2021, false,
				event(at(2021, 3, 2, 10, 0), at(2021, 3, 2, 11, 0), false),
				event(at(2021, 3, 9, 23, 0), at(2021, 3, 10, 1, 0), false),
				event(at(2021, 3, 17, 1, 0), at(2021, 3, 19, 0, 0), true));

		assertEquals(Arrays.asList(2, 17), markedDays(march));
	}

	/**
	 * Only the day of the month is kept, so a marked cell from a neighbouring month would show up
	 * as its own day number; March 2021 starts on a Monday, so its grid has no leading cells.
	 */
	private static List<Integer> markedDays(BusinessCalendarCaldroidGridAdapter grid) {
		List<Integer> days = new ArrayList<Integer>();
		GridView parent = new GridView(RuntimeEnvironment.getApplication());
		for (int i = 0; i < grid.getCount(); i++) {
			// getView needs a parent to inflate the cell, so a plain GridView is passed in.
			if (grid.getView(i, null, parent).findViewById(R.id.calendar_eventIndicator).getVisibility() == View.VISIBLE) {
				Calendar day = Calendar.getInstance();
				day.setTime(grid.getItem(i));
				days.add(day.get(Calendar.DAY_OF_MONTH));
			}
		}
		return days;
	}

	private static BusinessCalendarCaldroidGridAdapter grid(int month, int year, boolean fitAllMonths, CalendarEvent... events) {
		HashMap<String, Object> caldroidData = new HashMap<String, Object>();
		// With this start day the tests expect every week to begin on Monday.
		caldroidData.put(CaldroidFragment.START_DAY_OF_WEEK, 1);
		caldroidData.put(CaldroidFragment.FIT_ALL_MONTHS, fitAllMonths);
		caldroidData.put(CaldroidFragment.SELECTED_DATES, new ArrayList<Object>());
		HashMap<String, Object> extraData = new HashMap<String, Object>();
		// The adapter reads the events as a list under the CALENDAR_EVENTS key of the extra data.
		extraData.put("CALENDAR_EVENTS", Arrays.asList(events));
		return new BusinessCalendarCaldroidGridAdapter(RuntimeEnvironment.getApplication(), month, year, caldroidData, extraData);
	}

	private static CalendarEvent event(Calendar start, Calendar end, boolean allDay) {
		CalendarEvent event = new CalendarEvent();
		event.setDateStart(start.getTimeInMillis());
		event.setDateEnd(end.getTimeInMillis());
		event.setAllDayEvent(allDay);
		return event;
	}

	private static Calendar at(int year, int month, int day, int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes every field, seconds and milliseconds included, so dates built from the
		// same arguments are equal, which the getItem checks depend on; month is 1-based here and
		// made 0-based for Calendar.
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute);
		return calendar;
	}
}
