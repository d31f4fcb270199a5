package pl.quaralia.aol.mobile.android.widget.caldroid;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Month calendar widget: a title with the month and arrows, a row of weekday names and a pager of
 * month grids that can be swiped without end in both directions. It is configured through its
 * arguments:
 * <ul>
 * <li>{@link #MONTH} and {@link #YEAR}: the month shown first, one-based (January is 1); the
 * current month by default,</li>
 * <li>{@link #ENABLE_SWIPE}: whether months change by swiping (true by default),</li>
 * <li>{@link #FIT_ALL_MONTHS}: whether every month grid has six weeks, so all months fit the same
 * grid (false by default, each grid then has the weeks its month spans),</li>
 * <li>{@link #START_DAY_OF_WEEK}: the first day of a week, numbered from Monday (1) to Sunday (7);
 * Monday by default.</li>
 * </ul>
 * The weekday names are the strings weekday_short_1 (Monday) to weekday_short_7 (Sunday).
 */
public class CaldroidFragment extends DialogFragment {

	public static final String MONTH = "month";
	public static final String YEAR = "year";
	public static final String ENABLE_SWIPE = "enableSwipe";
	public static final String FIT_ALL_MONTHS = "fitAllMonths";
	public static final String START_DAY_OF_WEEK = "startDayOfWeek";

	/**
	 * Key of the selected days (a list of dates at midnight) in the caldroid data.
	 */
	public static final String SELECTED_DATES = "selectedDates";

	private static final int[] MONTH_NAMES = { R.string.month_01, R.string.month_02, R.string.month_03,
			R.string.month_04, R.string.month_05, R.string.month_06, R.string.month_07, R.string.month_08,
			R.string.month_09, R.string.month_10, R.string.month_11, R.string.month_12 };

	private static final int[] WEEKDAY_NAMES = { R.string.weekday_short_1, R.string.weekday_short_2,
			R.string.weekday_short_3, R.string.weekday_short_4, R.string.weekday_short_5, R.string.weekday_short_6,
			R.string.weekday_short_7 };

	/**
	 * The pager shows the grids of a ring of this many adapters: the page at a position uses the
	 * adapter at the position modulo this number. Three pages are live at a time, so four never
	 * clash.
	 */
	private static final int NUMBER_OF_PAGES = 4;

	/**
	 * Pager position of the month shown first. It is a multiple of NUMBER_OF_PAGES, so the first
	 * month uses the first adapter, and far enough from 0 to swipe back many years.
	 */
	private static final int START_POSITION = 1000 * NUMBER_OF_PAGES;

	/**
	 * Data the application hands to its own grid adapters.
	 */
	protected HashMap<String, Object> extraData = new HashMap<String, Object>();

	private HashMap<String, Object> caldroidData = new HashMap<String, Object>();

	private ArrayList<Date> selectedDates = new ArrayList<Date>();

	private ArrayList<CaldroidGridAdapter> datePagerAdapters = new ArrayList<CaldroidGridAdapter>();

	private CaldroidListener caldroidListener;

	/**
	 * Month and year shown at {@link #START_POSITION}.
	 */
	private int startMonth;
	private int startYear;

	/**
	 * Month and year shown now.
	 */
	private int month;
	private int year;

	private boolean enableSwipe = true;

	private boolean fitAllMonths = false;

	private int startDayOfWeek = 1;

	private int currentPosition = START_POSITION;

	private TextView monthTitleTextView;

	private MonthPager monthPager;

	public CaldroidFragment() {
		Calendar calendar = Calendar.getInstance();
		month = calendar.get(Calendar.MONTH) + 1;
		year = calendar.get(Calendar.YEAR);
		caldroidData.put(SELECTED_DATES, selectedDates);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The defaults set so far stand for arguments that are not given.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		month = args.getInt(MONTH, month);
		year = args.getInt(YEAR, year);
		startMonth = month;
		startYear = year;
		enableSwipe = args.getBoolean(ENABLE_SWIPE, enableSwipe);
		fitAllMonths = args.getBoolean(FIT_ALL_MONTHS, fitAllMonths);
		startDayOfWeek = args.getInt(START_DAY_OF_WEEK, startDayOfWeek);
		caldroidData.put(FIT_ALL_MONTHS, fitAllMonths);
		caldroidData.put(START_DAY_OF_WEEK, startDayOfWeek);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View calendarView = inflater.inflate(R.layout.calendar_view, container, false);

		monthTitleTextView = (TextView) calendarView.findViewById(R.id.calendar_month_year_textview);

		calendarView.findViewById(R.id.calendar_left_arrow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				monthPager.setCurrentItem(currentPosition - 1);
			}
		});
		calendarView.findViewById(R.id.calendar_right_arrow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				monthPager.setCurrentItem(currentPosition + 1);
			}
		});

		GridView weekdayGridView = (GridView) calendarView.findViewById(R.id.weekday_gridview);
		weekdayGridView.setNumColumns(7);
		weekdayGridView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.business_calendar_weekday,
				R.id.calendar_tv, getWeekdayNames()));

		monthPager = (MonthPager) calendarView.findViewById(R.id.months_infinite_pager);
		monthPager.setSwipeEnabled(enableSwipe);

		// Each ring slot gets its adapter and its grid once; the pager moves them between months.
		datePagerAdapters.clear();
		final View[] pages = new View[NUMBER_OF_PAGES];
		for (int i = 0; i < NUMBER_OF_PAGES; i++) {
			final CaldroidGridAdapter adapter = getNewDatesGridAdapter(month, year);
			datePagerAdapters.add(adapter);

			pages[i] = inflater.inflate(R.layout.date_grid_fragment, monthPager, false);
			GridView gridView = (GridView) pages[i].findViewById(R.id.calendar_gridview);
			gridView.setNumColumns(7);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (caldroidListener != null) {
						caldroidListener.onSelectDate(adapter.getItem(position), view);
					}
				}
			});
		}

		monthPager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return 2 * START_POSITION;
			}

			@Override
			public Object instantiateItem(ViewGroup pagerView, int position) {
				int[] monthYear = getMonthYear(position);
				datePagerAdapters.get(position % NUMBER_OF_PAGES).setMonthYear(monthYear[0], monthYear[1]);
				View page = pages[position % NUMBER_OF_PAGES];
				pagerView.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup pagerView, int position, Object page) {
				pagerView.removeView((View) page);
			}

			@Override
			public boolean isViewFromObject(View view, Object page) {
				return view == page;
			}
		});
		monthPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				int[] monthYear = getMonthYear(position);
				month = monthYear[0];
				year = monthYear[1];
				refreshMonthTitle();
				if (caldroidListener != null) {
					caldroidListener.onChangeMonth(month, year);
				}
			}
		});
		currentPosition = START_POSITION + getMonthOffset(month, year);
		monthPager.setCurrentItem(currentPosition);
		refreshMonthTitle();

		return calendarView;
	}

	/**
	 * Returns the adapter for a month grid. Subclasses override it to draw the days their own way.
	 */
	public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
		return new CaldroidGridAdapter(getActivity(), month, year, getCaldroidData(), extraData);
	}

	/**
	 * Returns the data of the calendar that its grid adapters read. It is kept up to date in place.
	 */
	public HashMap<String, Object> getCaldroidData() {
		return caldroidData;
	}

	/**
	 * Returns the data handed to the grid adapters; callers fill it and then refresh the view.
	 */
	public HashMap<String, Object> getExtraData() {
		return extraData;
	}

	/**
	 * Returns the ring of grid adapters; the one shown now is at {@link #getCurrentVirtualPosition()}.
	 */
	public ArrayList<CaldroidGridAdapter> getDatePagerAdapters() {
		return datePagerAdapters;
	}

	public int getCurrentVirtualPosition() {
		return currentPosition % NUMBER_OF_PAGES;
	}

	public void setCaldroidListener(CaldroidListener caldroidListener) {
		this.caldroidListener = caldroidListener;
	}

	/**
	 * Selects all days from the day of fromDate to the day of toDate, both included. The grids show
	 * it when they are redrawn.
	 */
	public void setSelectedDates(Date fromDate, Date toDate) {
		selectedDates.clear();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(CaldroidGridAdapter.dayOf(fromDate));
		Date lastDate = CaldroidGridAdapter.dayOf(toDate);
		while (!calendar.getTime().after(lastDate)) {
			selectedDates.add(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	public void clearSelectedDates() {
		selectedDates.clear();
	}

	/**
	 * Redraws the title and every month grid, for example after the selection or the extra data
	 * changed. Does nothing before the view is created.
	 */
	public void refreshView() {
		if (getView() == null) {
			return;
		}
		refreshMonthTitle();
		for (CaldroidGridAdapter adapter : datePagerAdapters) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Saves the shown month and the settings under the key, to be given back to
	 * {@link #restoreStatesFromKey(Bundle, String)}.
	 */
	public void saveStatesToKey(Bundle outState, String key) {
		Bundle state = new Bundle();
		state.putInt(MONTH, month);
		state.putInt(YEAR, year);
		state.putBoolean(ENABLE_SWIPE, enableSwipe);
		state.putBoolean(FIT_ALL_MONTHS, fitAllMonths);
		state.putInt(START_DAY_OF_WEEK, startDayOfWeek);
		outState.putBundle(key, state);
	}

	/**
	 * Uses the state saved under the key as the arguments of this fragment, which must not be
	 * added yet.
	 */
	public void restoreStatesFromKey(Bundle savedInstanceState, String key) {
		setArguments(savedInstanceState.getBundle(key));
	}

	private void refreshMonthTitle() {
		monthTitleTextView.setText(getString(MONTH_NAMES[month - 1]) + " " + year);
	}

	/**
	 * Returns the weekday names in display order, starting with the first day of the week.
	 */
	private ArrayList<String> getWeekdayNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < 7; i++) {
			names.add(getString(WEEKDAY_NAMES[(startDayOfWeek - 1 + i) % 7]));
		}
		return names;
	}

	/**
	 * Returns the month (one-based) and year shown at the pager position.
	 */
	private int[] getMonthYear(int position) {
		int months = startYear * 12 + (startMonth - 1) + (position - START_POSITION);
		return new int[] { months % 12 + 1, months / 12 };
	}

	/**
	 * Returns how many months the given month is after the start month.
	 */
	private int getMonthOffset(int month, int year) {
		return (year * 12 + month) - (startYear * 12 + startMonth);
	}
}
