/*
 * Drives the business calendar as a signed-in user, with GoogleAccountShadow and
 * CalendarSyncShadow installed as shadows for the device's account and sync, the Google Calendar
 * replacement started afresh and a calendar provider registered before each test. The month widget
 * is a CaldroidFragment found through the activity's support fragment manager, and the grid of the
 * month on show is taken from getDatePagerAdapters() at getCurrentVirtualPosition(). Event markers
 * and the selected day are read from cells that this adapter builds afresh, not from laid-out
 * views. Steps that start background work are followed by AppRun.idleUntil with the condition the
 * next check needs, so the syncs and posted UI work end first.
 */
package pl.quaralia.aol.mobile.android.business_calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.AppRun.text;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidFragment;
import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidGridAdapter;
import stubs.calendarprovider.CalendarProvider;
import stubs.googleaccount.CalendarSyncShadow;
import stubs.googleaccount.GoogleAccountShadow;
import stubs.googlecalendar.GoogleCalendarServer;

/**
 * The business calendar as a new user uses it: the synced calendar, subscribing it to the device's
 * Google account, the month with its event markers, a day's events, and removing it again.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = { GoogleAccountShadow.class, CalendarSyncShadow.class })
public class BusinessCalendarTest {

	@Before
	public void device() {
		// Stopping before starting resets the calendar server even when an earlier step left it
		// running.
		GoogleCalendarServer.stop();
		GoogleCalendarServer.start();
		// The provider is registered here so the app's calendar queries are answered during the
		// test.
		CalendarProvider.register();
	}

	@Test
	public void phoneSubscribingFillsTheMonthAndRemovingShowsTheHintAgain() {
		Activity screen = AppRun.follow(tapCalendarModule());
		// On the phone the tap leads to a separate BusinessCalendarActivity.
		assertEquals(BusinessCalendarActivity.class, screen.getClass());
		Spinner calendars = (Spinner) screen.findViewById(R.id.business_calendar_spinner);
		// The spinner's selected entry is drawn through its adapter, and trim drops the spacing
		// around the text.
		assertEquals("Team events", AppRun.texts(calendars.getAdapter().getView(calendars.getSelectedItemPosition(), null, calendars)).trim());
		// Before subscribing, only the not-subscribed layout with its add button is expected.
		assertVisible(screen, R.id.business_calendar_notSubscribedLayout);

		screen.findViewById(R.id.business_calendar_addCalendar).performClick();
		CaldroidFragment month = (CaldroidFragment) ((FragmentActivity) screen).getSupportFragmentManager()
				.findFragmentById(R.id.business_calendar_widget);
		// Markers appear only after the subscription and the sync it starts, so the wait is on the
		// first marked day, not on the click.
		AppRun.idleUntil(() -> !markedDays(month).isEmpty());
		assertVisible(screen, R.id.business_calendar_subscribedLayout);
		// the weekly team meeting falls on Mondays
		for (Calendar day : markedDays(month)) {
			// The synced calendar has a weekly meeting, so every marked day must fall on a Monday.
			assertEquals(Calendar.MONDAY, day.get(Calendar.DAY_OF_WEEK));
		}

		// next month has its meetings too, and back
		String title = text(screen, R.id.calendar_month_year_textview);
		screen.findViewById(R.id.calendar_right_arrow).performClick();
		AppRun.idleUntil(() -> true);
		// The new month must have a different title and markers of its own.
		assertTrue(!title.equals(text(screen, R.id.calendar_month_year_textview)) && !markedDays(month).isEmpty());
		screen.findViewById(R.id.calendar_left_arrow).performClick();
		AppRun.idleUntil(() -> true);
		// Going back must bring back the same month title as before.
		assertEquals(title, text(screen, R.id.calendar_month_year_textview));

		// The first marked day is tapped, so the events pane has an event to show.
		selectDay(screen, month, markedDays(month).get(0));
		String events = AppRun.texts(screen.findViewById(R.id.business_calendar_eventsLayout));
		assertTrue(events, events.contains("Team meeting") && events.contains("Warsaw office"));

		screen.findViewById(R.id.business_calendar_removeCalendar).performClick();
		// The positive button confirms the removal that the remove button asks about.
		ModuleScreens.answerAlert(DialogInterface.BUTTON_POSITIVE);
		// Removal ends after background work, so the wait is on the hint layout coming back.
		AppRun.idleUntil(() -> screen.findViewById(R.id.business_calendar_notSubscribedLayout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, screen.findViewById(R.id.business_calendar_subscribedLayout).getVisibility());
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void tabletSubscribingFillsTheMonth() {
		Activity home = tapCalendarModule();
		// On the tablet the calendar opens inside the home activity and its views appear only
		// after loading, so the add button may be absent just after the tap.
		AppRun.idleUntil(() -> home.findViewById(R.id.business_calendar_addCalendar) != null);
		home.findViewById(R.id.business_calendar_addCalendar).performClick();
		CaldroidFragment month = (CaldroidFragment) ((FragmentActivity) home).getSupportFragmentManager()
				.findFragmentById(R.id.business_calendar_widget);
		AppRun.idleUntil(() -> !markedDays(month).isEmpty());
		assertVisible(home, R.id.business_calendar_subscribedLayout);
	}

	@Test
	public void phoneRecreatedBeforeADayIsPickedStillSelectsToday() {
		Activity screen = AppRun.follow(tapCalendarModule());

		// the phone is rotated before the user taps any day
		Activity rotated = ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(screen), "controller")).recreate().get();
		// recreate destroys the activity and builds a new one from its saved state, as a rotation
		// does; the new instance has its own fragment manager, so the month is looked up on
		// rotated and not on screen.
		AppRun.idleUntil(() -> true);
		CaldroidFragment month = (CaldroidFragment) ((FragmentActivity) rotated).getSupportFragmentManager()
				.findFragmentById(R.id.business_calendar_widget);
		CaldroidGridAdapter grid = month.getDatePagerAdapters().get(month.getCurrentVirtualPosition());
		List<Date> selected = new ArrayList<Date>();
		for (int i = 0; i < grid.getCount(); i++) {
			// A cell built for the selected date reports isSelected, so the list collects every
			// selected cell.
			if (grid.getView(i, null, new GridView(rotated)).isSelected()) {
				selected.add(grid.getItem(i));
			}
		}
		// Exactly one date must be selected, today at the start of the day in the default zone,
		// even though no day was tapped before the recreate.
		assertEquals(Arrays.asList(Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant())), selected);
	}

	/** Signs in, adds the Google account to the device and taps the business calendar on the home screen. */
	static Activity tapCalendarModule() {
		// The Google account is added after sign-in and before the tap, so the calendar screen
		// finds it when it opens.
		Activity home = AppSession.signIn();
		GoogleAccountShadow.addTo(home);
		ModuleScreens.tapModule(home, R.string.main_business_calendar);
		return home;
	}

	/** The days of the shown month whose cells show the event marker. */
	static List<Calendar> markedDays(CaldroidFragment month) {
		List<Calendar> days = new ArrayList<Calendar>();
		// The pager holds several month grids; only the one at the current position is the month
		// on show.
		CaldroidGridAdapter grid = month.getDatePagerAdapters().get(month.getCurrentVirtualPosition());
		// getView needs a parent to inflate the cell, so a GridView bound to the fragment's
		// activity is passed in.
		ViewGroup parent = new GridView(month.getActivity());
		for (int i = 0; i < grid.getCount(); i++) {
			View cell = grid.getView(i, null, parent);
			if (cell.findViewById(R.id.calendar_eventIndicator).getVisibility() == View.VISIBLE) {
				Calendar day = Calendar.getInstance();
				day.setTime(grid.getItem(i));
				days.add(day);
			}
		}
		return days;
	}

	/** Taps the day's cell in the shown month grid. */
	static void selectDay(Activity screen, CaldroidFragment month, Calendar day) {
		CaldroidGridAdapter grid = month.getDatePagerAdapters().get(month.getCurrentVirtualPosition());
		// The grid view is matched by this very adapter instance, since other month grids of the
		// pager may be in the view tree; first passes over hidden views.
		GridView gridView = (GridView) ModuleScreens.first(screen.getWindow().getDecorView(), v -> v instanceof GridView && ((GridView) v).getAdapter() == grid);
		assertNotNull("month grid not shown", gridView);
		for (int i = 0; i < grid.getCount(); i++) {
			// day was built from getItem in markedDays, so the dates compare equal.
			if (grid.getItem(i).equals(day.getTime())) {
				// The position also serves as the item id, which the adapter does not provide
				// here.
				gridView.performItemClick(grid.getView(i, null, gridView), i, i);
				AppRun.idleUntil(() -> true);
				return;
			}
		}
		// Reached when the day is not a cell of the month on show.
		throw new AssertionError("no such day in the grid");
	}

	private static void assertVisible(Activity screen, int id) {
		assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
	}
}
