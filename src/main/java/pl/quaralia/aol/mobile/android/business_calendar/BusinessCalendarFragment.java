package pl.quaralia.aol.mobile.android.business_calendar;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SyncStatusObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.sync.google_api.FetchGoogleCalendarEventsTask;
import pl.quaralia.aol.mobile.android.sync.google_api.SubscribeGoogleCalendarTask;
import pl.quaralia.aol.mobile.android.sync.google_api.UnsubscribeGoogleCalendarTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;
import pl.quaralia.aol.mobile.android.widget.ToStringArrayAdapter;
import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidFragment;
import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidGridAdapter;
import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidListener;
import pl.quaralia.aol.mobile.or.BusinessCalendar;

public class BusinessCalendarFragment extends AolFragment {

	/** Constants **/
	private static final int GOOGLE_ACCOUNT_NUMBER = 0;
	/**
	 * The sync authority used by requestSync and isSyncActive.
	 */
	private static final String CALENDAR_AUTHORITY_URI = "com.android.calendar";
	private static final String ACCOUNT_TYPE = "com.google";
	private static final String LOCAL_CALENDARS_URI = "content://com.android.calendar/calendars";
	private static final String CALENDAR_EVENTS_SIMPLE_URI = "content://com.android.calendar/events";
	private static final String CALDROID_SAVED_STATE = "CALDROID_SAVED_STATE";
	private static final String CALENDAR_EVENTS = "CALENDAR_EVENTS";
	private static final String SELECTED_DATE = "SELECTED_DATE";
	/**
	 * Matches any URL segment that contains group.calendar.google.com.
	 */
	private static final String GOOGLE_UID_POSTFIX_PATTERN = ".*group\\.calendar\\.google\\.com.*";

	/** Provides methods, for operations on data for this fragment **/
	private BusinessCalendarManager businessCalendarManager;

	/** Main fragment view containing all components **/
	private RelativeLayout mainView;

	/** Widget **/
	private CaldroidFragment caldroidFragment;

	/** Currently selected date **/
	private Date selectedDate;

	/** Indicates if widget is refreshed for the first time **/
	private boolean caldroidWidgetFirstRun = true;

	/** Map between database identifier for local Google calendar and Google calendar globally unique identifier **/
	private Map<String, String> calendarDatabaseIdToGoogleSyncId;

	/** List of available business calendars **/
	private List<BusinessCalendar> businessCalendars;

	/** Business calendar currently selected **/
	private BusinessCalendar selectedCalendar;

	/** Business calendars adapter **/
	private ArrayAdapter<BusinessCalendar> calendarSpinnerAdapter;

	/** Business calendars spinner **/
	private Spinner calendarSpinner;

    /** Usage statistics **/
    private SiteCatalystManager siteCatalystManager;

	/** Provides formatting of date and time **/
	private TimeManager timeManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get manager for operations on data for this fragment
		businessCalendarManager = AppController.getManager(BusinessCalendarManager.class);

		timeManager = AppController.getManager(TimeManager.class);

        siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

		// Indicate first view refresh
		caldroidWidgetFirstRun = true;

		// Initialize caldroid fragment
		caldroidFragment = new BusinessCalendarCaldroidFragment();

		// If state has been saved - restore fragment basic calendar configuration
		if (savedInstanceState != null) {
			// Uses the same key that onSaveInstanceState writes the widget state under.
			caldroidFragment.restoreStatesFromKey(savedInstanceState, CALDROID_SAVED_STATE);
			if (savedInstanceState.containsKey(SELECTED_DATE)) {
				selectedDate = new Date(savedInstanceState.getLong(SELECTED_DATE));
			}
		} else {
			Bundle args = new Bundle();
			Calendar cal = Calendar.getInstance();
			// Calendar.MONTH is zero-based while the widget is given a one-based month, e.g.
			// January is 0 and is passed as 1.
			args.putInt("month", cal.get(Calendar.MONTH) + 1);
			args.putInt("year", cal.get(Calendar.YEAR));
			args.putBoolean("enableSwipe", true);
			args.putBoolean("fitAllMonths", false);
			args.putInt("startDayOfWeek", 1);
			caldroidFragment.setArguments(args);
		}

		// Reset selected dates in case there any left
		caldroidFragment.clearSelectedDates();

		// Start caldroid widget handling
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.business_calendar_widget, caldroidFragment);

		// Don't retain fragment instance
		caldroidFragment.setRetainInstance(false);

		fragmentTransaction.commit();

        // Report opening of the page to site catalyst
        siteCatalystManager.tagBusinessCalendar();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate fragment view
		mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_business_calendar, container, false);

		prepareBusinessCalendar();

		return mainView;
	}

	@Override
	public void clean(FragmentTransaction ft) {
		// The nested widget fragment is removed in the caller's transaction.
		ft.remove(caldroidFragment);
	}

	/**
	 * Save current states of the Caldroid here
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		if (caldroidFragment != null) {
			caldroidFragment.saveStatesToKey(outState, CALDROID_SAVED_STATE);

			// Persist currently selected date
			if (selectedDate != null) {
				// Written only when a date was picked or restored.
				outState.putLong(SELECTED_DATE, selectedDate.getTime());
			}
		}
	}

	/**
	 * Configure and run main fragment functionality
	 */
	private void prepareBusinessCalendar() {
		// Must run first: it loads businessCalendars, which refreshCalendarVisibility reads.
		prepareCalendarSpinner();
		refreshCalendarVisibility();

		ImageButton refreshCalendarsButton = (ImageButton) mainView.findViewById(R.id.business_calendar_refresh);
		refreshCalendarsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AolActivity) getActivity()).disableRotation();
				(new BusinessCalendarSynchronizeTask((AolActivity) getActivity(), false, false)).executeIfConnected();
			}
		});

		Button addCalendarButton = (Button) mainView.findViewById(R.id.business_calendar_addCalendar);
		addCalendarButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AolActivity) getActivity()).disableRotation();
				SubscribeGoogleCalendarTask subscribeGoogleCalendarTask = new SubscribeGoogleCalendarTask(
					(AolActivity) getActivity(), new SubscribeGoogleCalendarTask.SubscribePublicCalendarCallback() {

						@Override
						public void execute(String... uid) {
							// After subscribing, events are fetched once the sync finishes and
							// rotation is re-enabled then.
							requestGoogleCalendarSynchronization(R.string.business_calendar_added, true, true);
						}
					});
				subscribeGoogleCalendarTask
					.executeIfConnected(selectedCalendar.getGoogleCalendarUid());
			}
		});

		Button removeCalendarButton = (Button) mainView.findViewById(R.id.business_calendar_removeCalendar);
		removeCalendarButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AolActivity) getActivity()).disableRotation();
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(R.string.business_calendar_confirm_removal);
				builder.setNegativeButton(getResources().getString(R.string.no), new DialogOnClickCancelListener());
				builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						UnsubscribeGoogleCalendarTask unsubscribeGoogleCalendarTask = new UnsubscribeGoogleCalendarTask(
							(AolActivity) getActivity(),
							new UnsubscribeGoogleCalendarTask.UnsubscribePublicCalendarCallback() {

								@Override
								public void execute(String... uid) {
									// No event fetch after a removal; the observer only refreshes
									// visibility and re-enables rotation.
									requestGoogleCalendarSynchronization(R.string.business_calendar_removed, false,
										true);
								}
							});
						unsubscribeGoogleCalendarTask.executeIfConnected(selectedCalendar
							.getGoogleCalendarUid());
					}
				});
				builder.create().show();
			}
		});
	}

	/**
	 * Manages visibility of calendar components depending to calendar data availability
	 */
	private void refreshCalendarVisibility() {
		TextView calendarsNotAvailable = (TextView) mainView.findViewById(R.id.business_calendar_notAvailable);
		LinearLayout calendarsAvailableLayout = (LinearLayout) mainView.findViewById(R.id.business_calendar_available);
		Spinner calendarSpinner = (Spinner) mainView.findViewById(R.id.business_calendar_spinner);
		// With no business calendars, only the "not available" text is shown.
		if (businessCalendars.isEmpty()) {
			calendarsAvailableLayout.setVisibility(View.GONE);
			calendarSpinner.setVisibility(View.GONE);
			calendarsNotAvailable.setVisibility(View.VISIBLE);
		} else {
			calendarsAvailableLayout.setVisibility(View.VISIBLE);
			calendarSpinner.setVisibility(View.VISIBLE);
			calendarsNotAvailable.setVisibility(View.GONE);
			if (selectedCalendar == null && !businessCalendars.isEmpty()) {
				selectedCalendar = businessCalendars.get(0);
			}
			refreshCalendarWidgetVisibility();
		}
	}

	/**
	 * Calendar buttons (unsubscribe and subscribe) and widget visibility are dependent to whether
	 * calendar is added to device's calendar application
	 */
	private void refreshCalendarWidgetVisibility() {
		// Rebuilt before prepareCalendarWidget and isCalendarSubscribed, since both look ids up in
		// this map.
		calendarDatabaseIdToGoogleSyncId = getLocalCalendarDatabaseIdToGoogleSyncIdMapping();
		if (selectedCalendar != null) {
			prepareCalendarWidget();
		}
		LinearLayout calendarSubscribedLayout = (LinearLayout) mainView
			.findViewById(R.id.business_calendar_subscribedLayout);
		LinearLayout calendarNotSubscribedLayout = (LinearLayout) mainView
			.findViewById(R.id.business_calendar_notSubscribedLayout);
		if (isCalendarSubscribed(selectedCalendar)) {
			calendarSubscribedLayout.setVisibility(View.VISIBLE);
			calendarNotSubscribedLayout.setVisibility(View.GONE);
		} else {
			calendarSubscribedLayout.setVisibility(View.GONE);
			calendarNotSubscribedLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Checks if calendar is subscribed in the Google Android Calendar application.
	 * 
	 * @param calendar Calendar to check
	 * @return <code>true</code> if calendar is subscribed, otherwise <code>false</code>
	 */
	private boolean isCalendarSubscribed(BusinessCalendar calendar) {
		// Subscribed means that the most recently built mapping holds a local calendar row for
		// this uid.
		return getCalendarDatabaseId(calendar.getGoogleCalendarUid()) != null;
	}

	/**
	 * Configure and run calendar widget functionality
	 */
	private void prepareCalendarWidget() {
		// Set custom parameters
		HashMap<String, Object> extraData = caldroidFragment.getExtraData();
		// Clear old data
		extraData.clear();
		// Null bounds give the calendar's whole event list for the widget to mark days. The list
		// is empty when the calendar is not subscribed, because the database id is then null.
		List<CalendarEvent> events = getCalendarEvents(getCalendarDatabaseId(selectedCalendar.getGoogleCalendarUid()),
			null, null);
		extraData.put(CALENDAR_EVENTS, events);
		Date selectedDate;
		if (this.selectedDate != null) {
			selectedDate = this.selectedDate;
		} else {
			selectedDate = CaldroidGridAdapter.dayOf(new Date());
		}
		// Falls back to today without storing it, so only a date the user picks is saved in
		// instance state.
		caldroidFragment.setSelectedDates(selectedDate, selectedDate);
		refreshEventList(selectedDate);

		final CaldroidListener listener = new CaldroidListener() {

			@Override
			public void onSelectDate(Date date, View view) {
				// Kept in the field so that onSaveInstanceState can persist it.
				BusinessCalendarFragment.this.selectedDate = date;
				caldroidFragment.setSelectedDates(date, date);
				((CaldroidGridAdapter) caldroidFragment.getDatePagerAdapters().get(
					caldroidFragment.getCurrentVirtualPosition())).notifyDataSetChanged();
				refreshEventList(date);
			}
		};

		caldroidFragment.setCaldroidListener(listener);
	}

	/**
	 * Configure and run calendar spinner functionality
	 */
	private void prepareCalendarSpinner() {
		businessCalendars = businessCalendarManager.getBusinessCalendars();

		calendarSpinner = (Spinner) mainView.findViewById(R.id.business_calendar_spinner);
		calendarSpinnerAdapter = new ToStringArrayAdapter<BusinessCalendar>(getActivity(),
			android.R.layout.simple_spinner_item, businessCalendars) {

			@Override
			public String toString(BusinessCalendar item) {
				return item.getName();
			}
		};
		calendarSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		calendarSpinner.setAdapter(calendarSpinnerAdapter);

		calendarSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// First, get calendar from adapter
				BusinessCalendar calendar = (BusinessCalendar) adapterView.getItemAtPosition(position);

				// Assign selected calendar
				selectedCalendar = calendar;

				// Show proper data for the calendar
				refreshCalendarWidgetVisibility();

				// Refresh calendar view on every selection except the first one
				if (!caldroidWidgetFirstRun) {
					// The spinner reports its initial selection once the adapter is set, and the
					// widget is already built by then, so only later selections refresh it.
					caldroidFragment.refreshView();
				}
				caldroidWidgetFirstRun = false;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Grabs event list which matches with given date and updates event list
	 * 
	 * @param date Date of which event list will be shown
	 */
	private void refreshEventList(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// The range runs from the given instant to the same time one day later, e.g. 00:00 on the
		// 5th to 00:00 on the 6th.
		c.add(Calendar.DAY_OF_MONTH, 1);
		List<CalendarEvent> events = getCalendarEvents(
			getCalendarDatabaseId(selectedCalendar.getGoogleCalendarUid()), date.getTime(), c.getTimeInMillis());

		// Clear previous listing
		LinearLayout calendarEventsLayout = (LinearLayout) mainView.findViewById(R.id.business_calendar_eventsLayout);
		calendarEventsLayout.removeAllViews();

		TextView noEvents = (TextView) mainView.findViewById(R.id.business_calendar_noEvents);
		LinearLayout calendarEventsHeader = (LinearLayout) mainView.findViewById(R.id.business_calendar_eventsHeader);

		// The header with time zone and date appears only when there are events.
		if (events.isEmpty()) {
			noEvents.setVisibility(View.VISIBLE);
			calendarEventsHeader.setVisibility(View.GONE);
		} else {
			noEvents.setVisibility(View.GONE);
			calendarEventsHeader.setVisibility(View.VISIBLE);

			// Utilize header to show time zone and date of the events
			TextView timezone = (TextView) calendarEventsHeader.findViewById(R.id.business_calendar_eventsTimeZone);
			timezone.setText(timeManager.formatTimezone(date));

			TextView eventListDate = (TextView) calendarEventsHeader.findViewById(R.id.business_calendar_eventsDate);
			eventListDate.setText(timeManager.formatDate(date));

			LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

			for (CalendarEvent event : events) {
				RelativeLayout eventLayout = (RelativeLayout) li.inflate(R.layout.calendar_event, null, false);
				// 24-hour times, formatted in the device's default time zone.
				DateFormat format = new SimpleDateFormat("HH:mm");
				TextView eventHours = (TextView) eventLayout.findViewById(R.id.calendar_eventHours);

				if (event.isAllDayEvent()) {
					eventHours.setText(R.string.business_calendar_all_day_event);
				} else {
					eventHours.setText(String.format("%s - %s", format.format(new Date(event.getDateStart())),
						format.format(new Date(event.getDateEnd()))));
				}
				TextView eventTitle = (TextView) eventLayout.findViewById(R.id.calendar_eventTitle);
				eventTitle.setText(event.getTitle());

				TextView eventLocation = (TextView) eventLayout.findViewById(R.id.calendar_eventLocation);
				eventLocation.setText(event.getLocation());
				// The text is set anyway; the view is hidden when the location is null or only
				// whitespace.
				if (event.getLocation() == null || event.getLocation().trim().length() == 0) {
					eventLocation.setVisibility(View.GONE);
				}

				TextView eventDescription = (TextView) eventLayout.findViewById(R.id.calendar_eventDescription);
				eventDescription.setText(event.getDescription());
				if (event.getDescription() == null || event.getDescription().trim().length() == 0) {
					eventDescription.setVisibility(View.GONE);
				}

				// Check if event is currently in progress
				Long now = new java.util.Date().getTime();
				// Strict comparisons, so an event that starts or ends exactly now is not
				// highlighted.
				if (event.getDateStart() < now && event.getDateEnd() > now) {
					eventLayout.findViewById(R.id.calendar_eventLayout).setBackgroundDrawable(
						getResources().getDrawable(R.drawable.calendar_event_highlight));
				}

				calendarEventsLayout.addView(eventLayout);
			}
		}
	}

	/**
	 * Gets local Google calendar database identifier by its synchronization identifier
	 * 
	 * @param googleCalendarUid Google calendar globally unique identifier
	 * @return Database identifier for given Google calendar if found, otherwise <code>null</code>
	 */
	private String getCalendarDatabaseId(String googleCalendarUid) {
		// Returns the first key whose uid matches. The uid must not be null, and the map must
		// already be built by getLocalCalendarDatabaseIdToGoogleSyncIdMapping.
		for (Map.Entry<String, String> entry : calendarDatabaseIdToGoogleSyncId.entrySet()) {
			if (googleCalendarUid.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * Gets mapping map between local Google calendars database identifiers and their Google global unique identifiers
	 * 
	 * @return Mapping map between local Google calendars database identifiers and their Google global unique identifiers
	 */
	private Map<String, String> getLocalCalendarDatabaseIdToGoogleSyncIdMapping() {
		List<String> businessCalendarSyncIds = new ArrayList<String>();
		for (BusinessCalendar bc : businessCalendars) {
			businessCalendarSyncIds.add(bc.getGoogleCalendarUid());
		}

		// The field is reassigned here as well as by the callers that store the result.
		calendarDatabaseIdToGoogleSyncId = new HashMap<String, String>();

		Cursor cursor = getActivity().getContentResolver().query(Uri.parse(LOCAL_CALENDARS_URI), null, null, null, null);
		Pattern pattern = Pattern.compile(GOOGLE_UID_POSTFIX_PATTERN);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// Iterates by row count and advances by hand with moveToNext.
				for (int k = 0; k < cursor.getCount(); k++) {
					String url = null;
					for (int j = 0; j < cursor.getColumnCount(); j++) {
						if (cursor.getColumnName(j).equals("cal_sync1") || cursor.getColumnName(j).equals("url")) {
							url = cursor.getString(j);
							break;
						}
					}
					if (url != null) {
						String[] parts = url.split("/");
						for (int i = 0; i < parts.length; i++) {
							if (pattern.matcher(parts[i]).matches()
								&& businessCalendarSyncIds.contains(URLDecoder.decode(parts[i]))) {
								// Keyed by the provider's _ID as a string, so a later matching
								// segment of the same row overwrites an earlier one.
								calendarDatabaseIdToGoogleSyncId.put(
									cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID)),
									URLDecoder.decode(parts[i]));
							}
						}
					}
					cursor.moveToNext();
				}
			}
			cursor.close();
		}
		return calendarDatabaseIdToGoogleSyncId;
	}

	/**
	 * Gets list of events from local Google calendar
	 * 
	 * @param calendarId Database identifier for local Google calendar
	 * @param dateStart Date from which we want the list of filtering events starts
	 * @param dateEnd Date at which we want the list of filtering events ends
	 * @return List of events for specific dates range if <code>dateStart</code> and <code>dateEnd</code> parameters were
	 *         provided, otherwise whole list of events
	 */
	private List<CalendarEvent> getCalendarEvents(String calendarId, Long dateStart, Long dateEnd) {
		List<CalendarEvent> events = new ArrayList<CalendarEvent>();
		// An unknown local calendar gives an empty list. Otherwise the events are sorted by
		// CalendarEvent's natural order.
		if (calendarId != null) {
			Uri.Builder builder = Uri.parse(CALENDAR_EVENTS_SIMPLE_URI).buildUpon();

			Cursor cursor = getActivity().getContentResolver().query(
				builder.build(),
				new String[] { CalendarContract.Events.TITLE, CalendarContract.Events.EVENT_LOCATION,
					CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART,
					CalendarContract.Events.DTEND, CalendarContract.Events.ALL_DAY,
					CalendarContract.Events.CALENDAR_ID, CalendarContract.Events._ID,
					CalendarContract.Events.EVENT_TIMEZONE, CalendarContract.Events._SYNC_ID }, "calendar_id=?",
				new String[] { calendarId }, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					for (int k = 0; k < cursor.getCount(); k++) {
						CalendarEvent event = new CalendarEvent();

						event.setTitle(cursor.getString(0));
						event.setLocation(cursor.getString(1));
						event.setDescription(cursor.getString(2));
						event.setDateStart(cursor.getLong(3));
						event.setDateEnd(cursor.getLong(4));
						// The provider stores ALL_DAY as 1 for all-day events.
						event.setAllDayEvent(cursor.getInt(5) == 1);
						event.setCalendarId(cursor.getString(6));
						event.setLocalId(cursor.getString(7));
						TimeZone timezone = TimeZone.getTimeZone(cursor.getString(8));
						if (timezone == null) {
							timezone = TimeZone.getTimeZone("GMT");
						}
						event.setTimezone(timezone);
						event.setSyncId(cursor.getString(9));

						// Kept when both bounds are given and the event lies wholly inside them,
						// both ends inclusive. With dateStart 1000 and dateEnd 1000 + 86400000, an
						// event from 5000 to 90000000 is dropped because it ends after dateEnd.
						boolean eventBetweenDates = dateStart != null && dateEnd != null
							&& dateStart.compareTo(event.getDateStart()) <= 0
							&& dateEnd.compareTo(event.getDateEnd()) >= 0;
						// An all-day event only needs its start inside the range, so an all-day
						// event whose end is past dateEnd still lists on its first day.
						boolean allDayEventWithStartDateBetweenDates = event.isAllDayEvent() && dateStart != null
							&& dateEnd != null && dateStart.compareTo(event.getDateStart()) <= 0
							&& dateEnd.compareTo(event.getDateStart()) > 0;
						// Null bounds on both sides return every event of the calendar; a single
						// null bound matches nothing.
						if (allDayEventWithStartDateBetweenDates || eventBetweenDates || dateStart == null
							&& dateEnd == null) {
							events.add(event);
						}

						cursor.moveToNext();
					}
				}
				cursor.close();
			}

			// Sort list of events from sooner to later one
			Collections.sort(events);
		}
		return events;
	}

	/**
	 * Adds events to local Google calendar. If event already exists, it will be updated
	 * 
	 * @param events List of events to add
	 * @param googleCalendarSyncId Google calendar global identifier to which events are added
	 */
	private void addCalendarEvents(List<CalendarEvent> events, String googleCalendarSyncId) {
		if (events == null || events.isEmpty()) {
			return;
		}

		// Update local database identifiers for Google calendars
		calendarDatabaseIdToGoogleSyncId = getLocalCalendarDatabaseIdToGoogleSyncIdMapping();

		// Create revert mapping map between local Google calendars database identifiers and Google global unique
		// identifiers
		Map<String, String> googleCalendarSyncIdToCalendarDatabaseId = new HashMap<String, String>();
		// If two local calendars map to the same uid, the one iterated last wins.
		for (Map.Entry<String, String> entry : calendarDatabaseIdToGoogleSyncId.entrySet()) {
			googleCalendarSyncIdToCalendarDatabaseId.put(entry.getValue(), entry.getKey());
		}

		// Get local calendar events for given calendar
		List<CalendarEvent> localEvents = getCalendarEvents(
			googleCalendarSyncIdToCalendarDatabaseId.get(googleCalendarSyncId), null, null);

		// Use the first Google account on the device
		final Account[] accounts = AccountManager.get(getActivity()).getAccountsByType(ACCOUNT_TYPE);

		// Build URI specific to the Google account
		Uri eventsAdapterUri = Uri.parse(CALENDAR_EVENTS_SIMPLE_URI).buildUpon()
			.appendQueryParameter("caller_is_syncadapter", "true")
			.appendQueryParameter("account_name", accounts[GOOGLE_ACCOUNT_NUMBER].name)
			.appendQueryParameter("account_type", accounts[GOOGLE_ACCOUNT_NUMBER].type).build();

		// Every write below goes through the sync-adapter URI of the first Google account, because
		// the calendar provider only lets a sync adapter write _SYNC_ID, the key used to match
		// existing events.
		for (CalendarEvent event : events) {
			// On input the calendar id holds the Google calendar uid; it is replaced by the local
			// database id. When no local calendar matches, the id becomes null, Integer.parseInt
			// throws NumberFormatException, and the event is skipped.
			event.setCalendarId(googleCalendarSyncIdToCalendarDatabaseId.get(event.getCalendarId()));
			ContentValues values = new ContentValues();
			values.put(CalendarContract.Events._SYNC_ID, event.getSyncId());
			try {
				values.put(CalendarContract.Events.CALENDAR_ID, Integer.parseInt(event.getCalendarId()));
			} catch (NumberFormatException nfe) {
				// Invalid calendar id
				continue;
			}
			values.put(CalendarContract.Events.TITLE, event.getTitle());
			values.put(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
			values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
			values.put(CalendarContract.Events.ALL_DAY, event.isAllDayEvent() ? 1 : 0);
			values.put(CalendarContract.Events.DTSTART, event.getDateStart());
			values.put(CalendarContract.Events.DTEND, event.getDateEnd());
			// Use the device's default time zone for the event
			values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

			boolean updated = false;
			for (CalendarEvent localEvent : localEvents) {
				// Matching is by _SYNC_ID. The first local match is updated in place; if there is
				// none, the event is inserted.
				if (localEvent.getSyncId().equals(event.getSyncId())) {
					values.put(CalendarContract.Events._ID, localEvent.getLocalId());
					getActivity().getContentResolver().update(
						Uri.withAppendedPath(eventsAdapterUri, localEvent.getLocalId()), values, null, null);
					updated = true;
					break;
				}
			}

			// Insert only events which don't exist locally yet
			if (!updated) {
				getActivity().getContentResolver().insert(eventsAdapterUri, values);
			}
		}
	}

	/**
	 * Deletes calendar events from the local Google calendar
	 * 
	 * @param googleCalendarDatabaseId Local Google calendar database identifier
	 */
	private void deleteCalendarEvents(String googleCalendarDatabaseId) {
		// Use the first Google account on the device
		final Account[] accounts = AccountManager.get(getActivity()).getAccountsByType(ACCOUNT_TYPE);

		// Build URI specific to the Google account
		Uri eventsAdapterUri = Uri.parse(CALENDAR_EVENTS_SIMPLE_URI).buildUpon()
			.appendQueryParameter("caller_is_syncadapter", "true")
			.appendQueryParameter("account_name", accounts[GOOGLE_ACCOUNT_NUMBER].name)
			.appendQueryParameter("account_type", accounts[GOOGLE_ACCOUNT_NUMBER].type).build();
		// Runs as a sync adapter, so the provider removes the calendar's events outright rather
		// than marking them deleted.
		getActivity().getContentResolver().delete(eventsAdapterUri, "calendar_id=?",
			new String[] { googleCalendarDatabaseId });
	}

	/**
	 * Requests immediate calendar synchronization with the first Google account on the device
	 * 
	 * @param successfulSynchronizationTextResourceId Text resource identifier, which will be shown to the user when
	 *            synchronization will be finished successfully
	 * @param refreshEvents Indicates if after successful synchronization fetching and updating with newly retrieved
	 *            calendar data should be tried
	 * @param shouldEnableRotation Indicates if screen rotation should be re-enabled after synchronization and data fetching
	 */
	private void requestGoogleCalendarSynchronization(int successfulSynchronizationTextResourceId,
		boolean refreshEvents, boolean shouldEnableRotation) {
		final Account[] accounts = AccountManager.get(getActivity()).getAccountsByType(ACCOUNT_TYPE);
		Bundle bundle = new Bundle();
		bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
		// A manual sync request for the calendar authority. The observer is registered right
		// after, and it completes the UI work when the sync ends.
		ContentResolver.requestSync(accounts[GOOGLE_ACCOUNT_NUMBER], CALENDAR_AUTHORITY_URI, bundle);
		GoogleCalendarSyncStatusObserver observer = new GoogleCalendarSyncStatusObserver(
			successfulSynchronizationTextResourceId, refreshEvents, shouldEnableRotation);
		observer.listenerHandle = ContentResolver.addStatusChangeListener(
			ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE, observer);

	}

	/**
	 * Task used to synchronize business calendars
	 */
	class BusinessCalendarSynchronizeTask extends SynchronizeTask<Void, Void> {

		public BusinessCalendarSynchronizeTask(AolActivity activity, boolean showProgress, boolean showErrors) {
			super(activity, showProgress, showErrors);
		}

		@Override
		protected Void doSync(Void... params) {
			SyncManager syncManager = AppController.getManager(SyncManager.class);
			syncManager.syncBusinessCalendar();

			return null;
		}

		/**
		 * No-op, so the task neither enables nor disables rotation. The fragment disables it
		 * before starting the work and re-enables it when the follow-up work finishes.
		 */
		@Override
		protected void enableRotation() {
			// Rotation is managed by the fragment itself
		}

		@Override
		protected void disableRotation() {
			// Rotation is managed by the fragment itself
		}

		@Override
		protected void onPostSync(Void result) {
			// Get new list of BusinessCalendars
			List<BusinessCalendar> newList = businessCalendarManager.getBusinessCalendars();
			// If there's any calendar not within new list, we'll try to unsubscribe it
			for (final BusinessCalendar calendar : businessCalendars) {
				// Both contains here and getPosition below depend on BusinessCalendar.equals,
				// because the selected instance may come from the old list.
				if (!newList.contains(calendar) && isCalendarSubscribed(calendar)) {
					// A removed calendar that is still subscribed and was the selected one resets
					// the selection: to the first calendar of the new list when that list is not
					// empty, otherwise to null.
					selectedCalendar = calendar.equals(selectedCalendar) ? (newList.size() > 0 ? newList.get(0) : null) : selectedCalendar;
					UnsubscribeGoogleCalendarTask unsubscribeGoogleCalendarTask = new UnsubscribeGoogleCalendarTask(
						(AolActivity) BusinessCalendarFragment.this.getActivity(),
						new UnsubscribeGoogleCalendarTask.UnsubscribePublicCalendarCallback() {

							@Override
							public void execute(String... uid) {
								// Rotation is not re-enabled here, because onPostSync re-enables
								// it on its own paths.
								requestGoogleCalendarSynchronization(R.string.business_calendar_removed, true, false);
							}
						});
					unsubscribeGoogleCalendarTask.executeIfConnected(calendar.getGoogleCalendarUid());
				}
			}

			// Now set local calendar list to the new one
			businessCalendars = newList;

			// Refresh whole calendar spinner adapter
			calendarSpinnerAdapter.clear();
			for (BusinessCalendar calendar : businessCalendars) {
				calendarSpinnerAdapter.add(calendar);
			}
			calendarSpinnerAdapter.notifyDataSetChanged();

			// If we have selected one - select it again
			if (selectedCalendar != null) {
				calendarSpinner.setSelection(calendarSpinnerAdapter.getPosition(selectedCalendar));
			}

			// If the selected calendar is subscribed, fetch its events
			if (selectedCalendar != null && isCalendarSubscribed(selectedCalendar)) {
				FetchGoogleCalendarEventsTask fetchGoogleCalendarEventsTask = new FetchGoogleCalendarEventsTask(
					(AolActivity) BusinessCalendarFragment.this.getActivity(),
					new FetchGoogleCalendarEventsTask.FetchEventListCallback() {

						@Override
						public void execute(List<CalendarEvent> events) {
							// Deleting before adding replaces every local event of the calendar
							// with the fetched list; after the delete, addCalendarEvents finds no
							// local events, so every fetched event is inserted. In the reverse
							// order the fresh events would be deleted too.
							deleteCalendarEvents(getCalendarDatabaseId(selectedCalendar.getGoogleCalendarUid()));
							addCalendarEvents(events, selectedCalendar.getGoogleCalendarUid());
							refreshCalendarVisibility();
							caldroidFragment.refreshView();
							((AolActivity) BusinessCalendarFragment.this.getActivity()).enableRotation();
						}
					});
				fetchGoogleCalendarEventsTask.executeIfConnected(selectedCalendar.getGoogleCalendarUid());
			} else {
				// Otherwise just refresh calendar visibility and enable screen orientation
				refreshCalendarVisibility();
				((AolActivity) BusinessCalendarFragment.this.getActivity()).enableRotation();
			}
		}
	}

	/**
	 * Observer tracking Google calendar synchronization status
	 */
	private class GoogleCalendarSyncStatusObserver implements SyncStatusObserver {

		private final int toastTextResourceId;
		private final boolean refreshEvents;
		private final boolean shouldEnableRotation;
		private volatile Object listenerHandle;

		public GoogleCalendarSyncStatusObserver(int toastTextResourceId, boolean refreshEvents,
			boolean shouldEnableRotation) {
			this.toastTextResourceId = toastTextResourceId;
			this.refreshEvents = refreshEvents;
			this.shouldEnableRotation = shouldEnableRotation;
		}

		@Override
		public void onStatusChanged(int which) {
			final Activity activity = getActivity();
			if (activity == null) {
				ContentResolver.removeStatusChangeListener(listenerHandle);
				return;
			}
			final Account[] accounts = AccountManager.get(activity).getAccountsByType(ACCOUNT_TYPE);
			// This acts only once sync for the first Google account is no longer active. Status
			// callbacks may arrive off the UI thread, so the work is posted to it.
			if (!ContentResolver.isSyncActive(accounts[GOOGLE_ACCOUNT_NUMBER], CALENDAR_AUTHORITY_URI)) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Unregistering first stops later status changes from repeating the toast
						// and the fetch. Each observer removes its own registered handle.
						ContentResolver.removeStatusChangeListener(listenerHandle);
						if (getActivity() == null) {
							return;
						}

						Toast.makeText(getActivity(), toastTextResourceId, Toast.LENGTH_SHORT).show();

						// On this path fetched events are added without deleting the existing ones
						// first, so events matching by sync id are updated and the rest are
						// inserted.
						if (refreshEvents) {
							FetchGoogleCalendarEventsTask fetchGoogleCalendarEventsTask = new FetchGoogleCalendarEventsTask(
								(AolActivity) getActivity(), new FetchGoogleCalendarEventsTask.FetchEventListCallback() {

									@Override
									public void execute(List<CalendarEvent> events) {
										addCalendarEvents(events, selectedCalendar.getGoogleCalendarUid());
										refreshCalendarVisibility();
										caldroidFragment.refreshView();
										if (shouldEnableRotation) {
											((AolActivity) getActivity()).enableRotation();
										}
									}
								});
							fetchGoogleCalendarEventsTask.executeIfConnected(selectedCalendar.getGoogleCalendarUid());
						} else if (shouldEnableRotation) {
							refreshCalendarVisibility();
							caldroidFragment.refreshView();
							((AolActivity) getActivity()).enableRotation();
						}
					}
				});
			}
		}
    }
}
