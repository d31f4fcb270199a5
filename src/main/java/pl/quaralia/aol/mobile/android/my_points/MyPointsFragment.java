/*
 * Shows the logged-in user's points month by month in a swipeable pager covering the current month
 * and the three before it, along with a table of other financial data and a last-update line.
 * onCreateView builds the month list and calls fill, which picks one of three states from the
 * cached personal info: not logged in, a country other than the app's, or the full data view. In
 * the full view the pager adapter inflates one page per month on demand into the shared views
 * array. When a page becomes current, by swipe or by the arrow buttons, the month label, the
 * arrows and the last-update line are refreshed. The refresh button syncs the user and then runs
 * fill again.
 */
package pl.quaralia.aol.mobile.android.my_points;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.BravimexRepresentativePoints;
import pl.quaralia.aol.mobile.or.FinancialParameter;
import pl.quaralia.aol.mobile.or.PersonalInfo;

public class MyPointsFragment extends AolFragment {
	/**
	 * Number of pager pages: getMonthsToShow builds this many months and the adapter reports it as
	 * its page count, so both stay equal.
	 */
	private static final int DEFAULT_MONTH_COUNT = 4;

	private UserManager userManager;
	private I18nManager i18nManager;
	private SyncManager syncManager;
	private SiteCatalystManager siteCatalystManager;

	private List<Calendar> months; // month start date
	/**
	 * One inflated page per month index, parallel to months; a slot is null until instantiateItem
	 * builds it and again after destroyItem releases it.
	 */
	protected RelativeLayout[] views;

	protected RelativeLayout mainView;
	protected ViewPager pager;
	protected TableLayout financialTable;
	protected TextView financialTitle;

	private String countryCode;
	private String languageCode;
	private String currency;
	/**
	 * Tallest page height measured so far; it only grows, so the pager never shrinks when a
	 * shorter page is shown.
	 */
	int maxHeight = 0;

	/**
	 * Looks up the managers, the country and language codes and the currency symbol once, before
	 * onCreateView, because fill and every page build read these fields; the analytics tag is sent
	 * each time the fragment is created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userManager = AppController.getManager(UserManager.class);
		i18nManager = AppController.getManager(I18nManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		countryCode = AppController.getManager(PreferencesManager.class).getCountryCode();
		languageCode = AppController.getManager(PreferencesManager.class).getLanguageCode();
		currency = PriceCountrySpecificConstants.getCurrencySymbol(countryCode);
		siteCatalystManager.tagMyPoints();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_my_points, container, false);
		// months must exist before views is sized from it and before fill gives the pager an
		// adapter that indexes both arrays.
		months = getMonthsToShow();
		views = new RelativeLayout[months.size()];
		pager = (ViewPager) mainView.findViewById(R.id.my_points_pvDataPager);
		financialTable = (TableLayout) mainView.findViewById(R.id.my_points_otherDataTableView);
		financialTitle = (TextView) mainView.findViewById(R.id.my_points_otherFinancialParamsHeaderTextView);

		View refreshButton = mainView.findViewById(R.id.my_points_refreshButton);
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh();
			}
		});

		fill();

		return mainView;
	}

	private void fill() {
		ScrollView messageScrollView = (ScrollView) mainView.findViewById(R.id.my_points_messageAreaView);
		RelativeLayout pvbvHeaderView = (RelativeLayout) mainView.findViewById(R.id.my_points_pvbvHeaderView);
		RelativeLayout monthBarView = (RelativeLayout) mainView.findViewById(R.id.my_points_monthBarView);
		TextView messageText = (TextView) mainView.findViewById(R.id.my_points_messageTextView);
		View lastUpdateView = mainView.findViewById(R.id.my_points_lastUpdateView);
		// check personalInfo (cached is ok); if missing, the user is not logged in
		PersonalInfo abo = userManager.getPersonalInfo();
		// With no personal info there is nothing to show, so every data panel is hidden and only
		// the message area stays visible.
		if (abo == null) {  
			messageText.setText(R.string.main_user_not_logged);
			pager.setVisibility(View.GONE);
			financialTitle.setVisibility(View.GONE);
			financialTable.setVisibility(View.GONE);
			pvbvHeaderView.setVisibility(View.GONE);
			monthBarView.setVisibility(View.GONE);
			lastUpdateView.setVisibility(View.GONE);
			messageScrollView.setVisibility(View.VISIBLE);
		} else if (!abo.getCountryOfOriginCode().equals(countryCode)) {
			// The user's country differs from the one the app is set to: the data panels are
			// hidden and the message area shows a text built from the user's own country code.
			pager.setVisibility(View.GONE);
			financialTitle.setVisibility(View.GONE);
			financialTable.setVisibility(View.GONE);
			pvbvHeaderView.setVisibility(View.GONE);
			monthBarView.setVisibility(View.GONE);
			messageScrollView.setVisibility(View.VISIBLE);
			lastUpdateView.setVisibility(View.GONE);
			PersonalInfoTableProvider personalInfoProvider = new PersonalInfoTableProvider(countryCode, currency, getActivity(), i18nManager);
			messageText.setText(personalInfoProvider.prepareUserLoggedInCloseMessage(abo.getCountryOfOriginCode()));
		} else {
			// Full view: the financial table gets the financial parameters and the expiry date,
			// and the pager gets a new adapter and listener on every call, so a refresh after sync
			// sets them again.
			messageScrollView.setVisibility(View.GONE);
			pager.setVisibility(View.VISIBLE);
			financialTitle.setVisibility(View.VISIBLE);
			financialTable.setVisibility(View.VISIBLE);
			pvbvHeaderView.setVisibility(View.VISIBLE);
			monthBarView.setVisibility(View.VISIBLE);
			lastUpdateView.setVisibility(View.VISIBLE);

			FinancialParameter financialParam = userManager.getFinancialParameter();
			PersonalInfoTableProvider personalInfoProvider = new PersonalInfoTableProvider(countryCode, currency, getActivity(), i18nManager);

			personalInfoProvider.fillOtherData(financialTable, financialParam, abo.getExpiryDate());

			pager.setAdapter(new MyPointsPagerAdapter());
			pager.setOnPageChangeListener(new MyPointsPageChangeListener());
			pager.setCurrentItem(3); // Show current month (the last page, after 3
										// previous months)

			fillMonthBar(pager.getCurrentItem());
			// The month bar and last-update line are set here for the starting page; later changes
			// go through MyPointsPageChangeListener or changeMonth.
			fillLastUpdate(pager.getCurrentItem());
			bindActions();
		}

	}

	/**
	 * Moves the pager one month forward or back and refreshes the month bar and last-update line;
	 * at either end nothing happens, e.g. next on index 3 of 4 leaves the pager where it is.
	 */
	public void changeMonth(boolean next) {
		Integer idx = pager.getCurrentItem();
		if (next) {
			if (idx < months.size() - 1) {
				pager.setCurrentItem(idx + 1);
				fillMonthBar(pager.getCurrentItem());
				fillLastUpdate(pager.getCurrentItem());
			}
		} else {
			if (idx > 0) {
				pager.setCurrentItem(idx - 1);
				fillMonthBar(pager.getCurrentItem());
				fillLastUpdate(pager.getCurrentItem());
			}
		}
	}

	/**
	 * The arrow buttons only call changeMonth; fillMonthBar decides whether they are visible and
	 * clickable.
	 */
	private void bindActions() {
		ImageButton prevButton = (ImageButton) mainView.findViewById(R.id.my_points_prevMonthButton);
		ImageButton nextButton = (ImageButton) mainView.findViewById(R.id.my_points_nextMonthButton);

		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeMonth(false);
			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeMonth(true);
			}
		});
	}

	/**
	 * Serves the month pages from the views array, building a page on first request and dropping
	 * it when the pager destroys it.
	 */
	private class MyPointsPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return DEFAULT_MONTH_COUNT;
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			// A page is inflated and filled only when its slot is empty, so a page still held in
			// views is reused without reading its points again.
			if (views[position] == null) {
				fillMyPointsData(position);
			}
			// The page is added only if the pager does not already hold it, because adding a view
			// that already has a parent fails.
			if (((ViewPager) collection).indexOfChild(views[position]) == -1) {
				((ViewPager) collection).addView(views[position]);
			}

			// Update pager layout to match measured data
			views[position].measure(0, 0);
			// measure(0, 0) uses an unspecified spec in both directions, giving the page's natural
			// height. The pager is resized to 1.2 times the tallest page so far and kept below the
			// last-update line; e.g. pages of 200 and then 150 px leave it at 240 px.
			int height = views[position].getMeasuredHeight();
			if (height > maxHeight) {
				maxHeight = height;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						(int) (maxHeight * 1.2));
				params.addRule(RelativeLayout.BELOW, R.id.my_points_lastUpdateView);
				pager.setLayoutParams(params);
			}

			return views[position];
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
			// Clearing the slot makes the next instantiateItem for this position inflate the page
			// again and reload its points.
			views[position] = null;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (View) object;
		}
	}

	private class MyPointsPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * Runs when a new page becomes current, keeping the month label, arrows and last-update
		 * line in step with the page shown.
		 */
		@Override
		public void onPageSelected(int selectedPageIndex) {
			fillMonthBar(selectedPageIndex);
			fillLastUpdate(selectedPageIndex);
		}
	}

	/**
	 * Inflates the page for months[idx] into views[idx] and fills its points table, or the
	 * no-points text, from the points stored for that year and month.
	 */
	private void fillMyPointsData(int idx) {
		LayoutInflater li = getActivity().getLayoutInflater();

		views[idx] = (RelativeLayout) li.inflate(R.layout.my_points_swapable_area, null, true);

		Calendar cal = months.get(idx);
		// Calendar.MONTH is zero-based, so adding 1 gives the month number 1 to 12; e.g. March has
		// MONTH 2 and requests (year, 3).
		BravimexRepresentativePoints points = userManager.getMyPoints(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);

		TableLayout attrTable = (TableLayout) views[idx].findViewById(R.id.my_points_pvDataTableView);
		TextView noPoints = (TextView) views[idx].findViewById(R.id.my_points_noPointsValueTextView);

		PersonalInfoTableProvider personalInfoProvider = new PersonalInfoTableProvider(countryCode, currency, getActivity(), i18nManager);

		personalInfoProvider.fillPvData(attrTable, noPoints, points, 2);

	}

	/**
	 * Sets the month label and the arrow buttons for a page index; a null index clears the label
	 * and hides both arrows.
	 */
	private void fillMonthBar(Integer idx) {

		TextView monthLabel = (TextView) mainView.findViewById(R.id.my_points_monthLabelTextView);
		ImageButton prevButton = (ImageButton) mainView.findViewById(R.id.my_points_prevMonthButton);
		ImageButton nextButton = (ImageButton) mainView.findViewById(R.id.my_points_nextMonthButton);

		boolean prevEnabled = false;
		boolean nextEnabled = false;

		if (idx != null) {
			Calendar cal = months.get(idx);
			Locale locale = new Locale(languageCode, countryCode);
			SimpleDateFormat df = new SimpleDateFormat("MM", locale);
			String month = null;
			try {
				// SimpleDateFormat "MM" gives a two-digit month, so March looks up the string
				// resource field month_03 by reflection; getInt(0) ignores its argument because
				// the field is static.
				String key = "month_" + df.format(cal.getTime());
				int id = R.string.class.getField(key).getInt(0);
				month = i18nManager.s(id);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
			}
			// If no such resource field exists, the exceptions are swallowed and month stays null,
			// so the locale's full month name is used instead.
			if (month == null) {
				df = new SimpleDateFormat("MMMM", locale);
				month = df.format(cal.getTime());
			}
			String label = month + " " + cal.get(Calendar.YEAR);
			monthLabel.setText(label);
			// An arrow is shown only where a neighbouring month exists: index 0 has no previous
			// month and the last index has no next.
			if (idx > 0) {
				prevEnabled = true;
			}
			if (idx < months.size() - 1) {
				nextEnabled = true;
			}
		} else {
			monthLabel.setText("");
		}

		// INVISIBLE rather than GONE keeps the button's space, so the month label does not shift
		// at either end.
		if (prevEnabled) {
			prevButton.setVisibility(View.VISIBLE);
		} else {
			prevButton.setVisibility(View.INVISIBLE);
		}
		prevButton.setClickable(prevEnabled);

		if (nextEnabled) {
			nextButton.setVisibility(View.VISIBLE);
		} else {
			nextButton.setVisibility(View.INVISIBLE);
		}
		nextButton.setClickable(nextEnabled);
	}

	/**
	 * Shows the update time of the points for months[idx]; with no points or no timestamp the row
	 * is emptied and made INVISIBLE, keeping its space so the pager placed below it does not move.
	 */
	private void fillLastUpdate(int idx) {
		Calendar cal = months.get(idx);
		BravimexRepresentativePoints points = userManager.getMyPoints(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
		Timestamp timestamp = (points == null) ? null : points.getUpdateTimestamp();

		View lastUpdateView = mainView.findViewById(R.id.my_points_lastUpdateView);
		TextView lastUpdateLabel = (TextView) mainView.findViewById(R.id.my_points_lastUpdateLabelTextView);
		TextView lastUpdateValue = (TextView) mainView.findViewById(R.id.my_points_lastUpdateValueTextView);

		if (timestamp != null) {
			lastUpdateView.setVisibility(View.VISIBLE);
			TimeManager timeManager = AppController.getManager(TimeManager.class);
			lastUpdateLabel.setText(R.string.my_points_last_update);
			lastUpdateValue.setText(timeManager.formatDateWithTime(timestamp));
		} else {
			lastUpdateValue.setText("");
			lastUpdateLabel.setText("");
			lastUpdateView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Builds the month starts oldest first, ending with the current month, all from one reading of
	 * the current time; e.g. in March the list is December, January, February and March, each on
	 * day 1 with the current time of day.
	 */
	private List<Calendar> getMonthsToShow() {
		List<Calendar> months = new ArrayList<Calendar>();
		long currentTime = Calendar.getInstance().getTimeInMillis();
		int count = DEFAULT_MONTH_COUNT;
		for (int i = count - 1; i >= 0; i--)
		{
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(currentTime);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.add(Calendar.MONTH, -i);
			months.add(cal);
		}
		return months;
	}

	/**
	 * Syncs the user's data in a SynchronizeTask started by executeIfConnected, then calls fill in
	 * onPostSync so the screen shows the synced data.
	 */
	private void refresh() {
		new SynchronizeTask<Void, Void>((AolActivity) getActivity()) {
			@Override
			protected Void doSync(Void... params) {
				syncManager.syncUser();
				return null;
			}

			@Override
			protected void onPostSync(Void result) {
				fill();
			}

		}.executeIfConnected();
	}

}
