/*
 * Runs the app's home screen: three fixed pages (quick access, modules, personal info) in a
 * swipeable pager, a row of indicator dots, and a badge with the count of new notifications.
 * onCreate fetches the shared managers from AppController and, when push messaging is available,
 * registers a receiver that starts a notification sync on each broadcast. It then builds the pages
 * and dots, hides quick-access buttons the user may not use, and fills the points and
 * personal-info panels. The dots appear on touch and are hidden by one delayed runnable that each
 * touch reschedules. The badge is refreshed on resume and after every sync.
 */
package pl.quaralia.aol.mobile.android;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.Calendar;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersAddActivity;
import pl.quaralia.aol.mobile.android.cart.OpenOnlineCartTask;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.customers.CustomersRegisterStep1Activity;
import pl.quaralia.aol.mobile.android.gcm.GcmManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.my_points.MyPointsActivity;
import pl.quaralia.aol.mobile.android.my_points.PersonalInfoTableProvider;
import pl.quaralia.aol.mobile.android.notifications.NotificationsActivity;
import pl.quaralia.aol.mobile.android.notifications.NotificationsManager;
import pl.quaralia.aol.mobile.android.notifications.NotificationsSynchronizeTask;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsListActivity;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringAddInvitationActivity;
import pl.quaralia.aol.mobile.android.system_settings.SystemSettingsActivity;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.BravimexRepresentativePoints;
import pl.quaralia.aol.mobile.or.PersonalInfo;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;

public class MainActivity extends BaseMainActivity
{
	/**
	 * Key of an optional string-array extra in the launching intent; onCreate shows each entry as
	 * its own alert dialog.
	 */
	public static final String WARNINGS = "warnings";

	/**
	 * Starts a notification sync when the broadcast registered in onCreate arrives; it is
	 * registered only when push messaging is available.
	 */
	private final BroadcastReceiver handleMessageReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			synchronizeNotifications();
		}
	};

	/**
	 * Indices of indicatorViewTabs must match those of modulesViewPages (0 quick access, 1
	 * modules, 2 personal info); the page-change and dot-touch listeners translate between them by
	 * position.
	 */
	private LinearLayout indicatorView;
	private ImageView[] indicatorViewTabs;
	private View[] modulesViewPages;
	private ViewPager modulesView;

	/**
	 * One shared runnable is kept so that removeCallbacks can cancel a pending hide before a new
	 * one is posted.
	 */
	private Handler indicatorViewHandler;
	private Runnable indicatorViewRunnable;

	private NotificationsManager notificationsManager;
	private GcmManager gcmManager;
	private SiteCatalystManager siteCatalystManager;
	private I18nManager i18n;

	@Override
	protected void onDestroy()
	{
		// Repeats the availability check from onCreate so the receiver is unregistered only if it
		// was registered; unregistering an unregistered receiver throws IllegalArgumentException.
		if (gcmManager.isGcmAvailable())
		{
			unregisterReceiver(handleMessageReceiver);
			gcmManager.destroy();
		}
		super.onDestroy();
	}

	@Override
	@SuppressLint("ShowToast")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// These fields must be set before anything below runs, because click handlers, the page
		// listener and onDestroy read them.
		notificationsManager = AppController.getManager(NotificationsManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		i18n = AppController.getManager(I18nManager.class);
		gcmManager = AppController.getManager(GcmManager.class);

		// The receiver and push registration are set up only in this branch, which onDestroy
		// mirrors.
		if (gcmManager.isGcmAvailable())
		{
			registerReceiver(handleMessageReceiver,
					new IntentFilter("pl.quaralia.aol.mobile.android.NOTIFICATION_RECEIVED"));
			gcmManager.register();
		}

		final TextView headerText = (TextView) findViewById(R.id.menu_appName);
		headerText.setText(i18n.s(R.string.app_name));

		// initialize the 'paging' interface
		modulesViewPages = new View[] { findViewById(R.id.main_quickAccessView), findViewById(R.id.main_appModulesView),
				findViewById(R.id.main_personalInfoView) };

		// configure the view pager
		modulesView = (ViewPager) findViewById(R.id.main_modulesView);
		// The adapter reads modulesViewPages, so that array has to be built before setAdapter.
		modulesView.setAdapter(new ModulesPagerAdapter());
		modulesView.setOnPageChangeListener(new ModulesPageChangeListener());
		for (View modulesViewPage : modulesViewPages)
		{
			// Touching any page shows the dots and restarts the one-second hide timer; returning
			// false leaves the touch unconsumed so the page still handles it.
			modulesViewPage.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					final LinearLayout ll = (LinearLayout) findViewById(R.id.main_indicatorView);
					ll.setVisibility(View.VISIBLE);
					hideIndicatorViewAfterXSeconds(1);
					return false;
				}
			});
		}

		// indicatorViewTabs must exist before setCurrentItem(1) further down, since selecting a
		// page calls onPageSelected, which indexes this array.
		indicatorView = (LinearLayout) findViewById(R.id.main_indicatorView);
		indicatorViewTabs = new ImageView[] { (ImageView) findViewById(R.id.main_quickAccessIndicatorView),
				(ImageView) findViewById(R.id.main_modulesIndicatorView),
				(ImageView) findViewById(R.id.main_personalInfoIndicatorView) };

		for (ImageView tab : indicatorViewTabs)
		{
			// Each dot sends the pager to its own position inside indicatorView, so the dots'
			// order in the layout must follow the page order.
			tab.setOnTouchListener(new ModulesIndicatorTouchListener());
		}

		// handler i runnable do obslugi ukrywania indicatora zakladek
		indicatorViewHandler = new Handler();
		// Hides the dots; it is only ever posted through hideIndicatorViewAfterXSeconds.
		indicatorViewRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				((LinearLayout) findViewById(R.id.main_indicatorView)).setVisibility(View.GONE);
			}
		};

		// set up settings button
		final ImageButton systemSettingsButton = (ImageButton) findViewById(R.id.main_settingsButton);
		systemSettingsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// start the system settings activity
				final Intent intent = new Intent(getBaseContext(), SystemSettingsActivity.class);
				startActivity(intent);
			}
		});

		// set up notifications button
		ImageButton notificationsButton = (ImageButton) findViewById(R.id.main_notificationsButton);
		notificationsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// start the notifications activity
				final Intent intent = new Intent(getBaseContext(), NotificationsActivity.class);
				startActivity(intent);
			}
		});

		// initialize quick access and personal info tab data
		initQuickAccess();
		fillPersonalInfoTab();

		// start by showing the module pane
		modulesView.setCurrentItem(1);

		// update quick values on the main screen
		updatePersonalInfo();

		// The extra is optional; a missing or empty array shows no dialog.
		final String[] warnings = getIntent().getStringArrayExtra(WARNINGS);
		if (warnings != null && warnings.length > 0)
		{
			for (final String warn : warnings)
			{
				showAlertDialog(warn);
			}
		}
		
		showAbroadMessage();
	}

	/**
	 * Hides each quick-access button whose permission the user lacks. Sponsoring and customer
	 * registration are also hidden when the Dem program is active for the current country.
	 * Customer registration additionally needs registration by ABO to be enabled for that country.
	 * Example: a user with the customers permission in a country where registration is enabled but
	 * Dem is active does not see that button.
	 */
	private void initQuickAccess()
	{
		final UserManager userManager = AppController.getManager(UserManager.class);
		final PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);

		if (!userManager.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_ORDERING_SHOPPING_LISTS))
		{
			findViewById(R.id.main_quickAccessNewShoppingListButton).setVisibility(View.GONE);
		}

		if (!userManager.hasPermission(
				UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_SPONSORING)
				|| CountrySpecificConstants.isDemProgramActive(preferencesManager.getCountryCode()))
		{
			findViewById(R.id.main_quickAccessNewSponsoringInvitationButton).setVisibility(View.GONE);
		}

		if (!userManager.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_CUSTOMERS)
				|| !CountrySpecificConstants.isCustomerRegistrationByABOEnabled(preferencesManager.getCountryCode())
				|| CountrySpecificConstants.isDemProgramActive(preferencesManager.getCountryCode()))
		{
			findViewById(R.id.main_quickAccessRegisterNewCustomerButton).setVisibility(View.GONE);
		}

		if (!userManager.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_MY_BUSINESS_PARTNERS))
		{
			findViewById(R.id.main_quickAccessNewBusinessPartnerButton).setVisibility(View.GONE);
		}
		
		if (!userManager.hasPermission(UserPermissionDICT.APP_CART))
		{
			findViewById(R.id.main_quickAccessOpenOnlineCartButton).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The badge is first set from the locally stored count and set again once the sync reports
		// back. The dots disappear two seconds after the screen returns.
		refreshNoOfNotifications();
		synchronizeNotifications();
		hideIndicatorViewAfterXSeconds(2);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Receives only touches that no child view consumed; like the page listeners, it shows the
		// dots and restarts a one-second timer.
		final LinearLayout ll = (LinearLayout) findViewById(R.id.main_indicatorView);
		ll.setVisibility(View.VISIBLE);
		hideIndicatorViewAfterXSeconds(1);
		return super.onTouchEvent(event);
	}

	/**
	 * Removing the pending callback first keeps at most one hide queued, so each call restarts the
	 * countdown: calls at 0 s and 0.8 s with i = 1 hide the dots at 1.8 s. The delay is i seconds
	 * converted to milliseconds.
	 */
	private void hideIndicatorViewAfterXSeconds(final int i)
	{
		indicatorViewHandler.removeCallbacks(indicatorViewRunnable);
		indicatorViewHandler.postDelayed(indicatorViewRunnable, i * 1000);
	}

	private void synchronizeNotifications()
	{
		// The badge is recomputed from the manager only in onPostSync, after the task's sync work
		// has run.
		new NotificationsSynchronizeTask(this, false, false)
		{
			@Override
			protected void onPostSync(Void result)
			{
				refreshNoOfNotifications();
			}
		}.executeIfConnected();
	}

	private void refreshNoOfNotifications()
	{
		TextView notificationsTextView = (TextView) findViewById(R.id.main_notificationsTextView);

		int noOfNewNotifications = notificationsManager.getNoOfNewNotifications();
		// The badge shows only a positive count; zero hides it.
		if (noOfNewNotifications > 0)
		{
			notificationsTextView.setVisibility(View.VISIBLE);
			notificationsTextView.setText(String.valueOf(noOfNewNotifications));
		}
		else
		{
			notificationsTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Updates the content of the basic info panel.
	 */
	private void updatePersonalInfo()
	{
		final UserManager userManager = AppController.getManager(UserManager.class);
		final PersonalInfo personalInfo = userManager.getPersonalInfo();
		// Returning early leaves the basic-info views as they came from the layout.
		if (personalInfo == null)
		{
			// user not logged in, nothing to show
			return;
		}

		final ImageView basicInfoImageView = (ImageView) findViewById(R.id.main_basicInfoImageView);
		// The picture is looked up by the personal info id.
		basicInfoImageView.setImageDrawable(userManager.getPersonalImage(personalInfo.getId()));

		final TextView basicInfoNameTextView = (TextView) findViewById(R.id.main_basicInfoAboNameView);
		basicInfoNameTextView.setText(personalInfo.getDisplayName());

		final TextView basicInfoIdTextView = (TextView) findViewById(R.id.main_basicInfoAboIdView);
		basicInfoIdTextView.setText(personalInfo.getBravimexAgreementNumber().toString());
	}

	private void fillPersonalInfoTab()
	{
		final Button moreButton = (Button) findViewById(R.id.main_moreButton);
		final UserManager userManager = AppController.getManager(UserManager.class);

		// get data
		final Calendar cal = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so one is added: March gives 2, and 3 is passed.
		final BravimexRepresentativePoints points = userManager.getMyPoints(cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH) + 1);
		final I18nManager i18n = AppController.getManager(I18nManager.class);
		final String countryCode = AppController.getManager(PreferencesManager.class).getCountryCode();
		final String currency = PriceCountrySpecificConstants.getCurrencySymbol(countryCode);
		final PersonalInfo abo = userManager.getPersonalInfo();

		// get view elements

		final TextView messageText = (TextView) findViewById(R.id.main_messageTextView);
		final TextView myPointsHeaderText = (TextView) findViewById(R.id.main_myPointsTitleTextView);
		final TextView personalInfoHeaderText = (TextView) findViewById(R.id.main_personalInfoTitleTextView);
		final TableLayout myPointsTable = (TableLayout) findViewById(R.id.main_myPointsTable);
		final TableLayout personalInfoTable = (TableLayout) findViewById(R.id.main_personalInfoTable);

		// The more button starts hidden and is shown only in the branch where the user may see
		// points.
		moreButton.setVisibility(View.GONE);

		// With no logged-in user, only the not-logged message stays visible; both headers and both
		// tables are hidden.
		if (abo == null)
		{
			// Uzytkownik niezalogowany
			messageText.setText(R.string.main_user_not_logged);

			messageText.setVisibility(View.VISIBLE);
			myPointsHeaderText.setVisibility(View.GONE);
			myPointsTable.setVisibility(View.GONE);

			personalInfoHeaderText.setVisibility(View.GONE);
			personalInfoTable.setVisibility(View.GONE);
		}
		else
		{

			// Prepare 'full info box'
			final PersonalInfoTableProvider personalInfoProvider = new PersonalInfoTableProvider(countryCode,
					currency, getBaseContext(), i18n);

			myPointsHeaderText.setVisibility(View.VISIBLE);
			// A user logged in outside the country of origin gets a message built from the origin
			// code in place of the points table, while the points header stays visible.
			if (!abo.getCountryOfOriginCode().equals(countryCode))
			{
				// user logged, not in the country of origin

				messageText.setText(personalInfoProvider.prepareUserLoggedInCloseMessage(abo.getCountryOfOriginCode()));
				myPointsTable.setVisibility(View.GONE);
				messageText.setVisibility(View.VISIBLE);
			}
			else
			{
				// user logged, country of origin

				messageText.setVisibility(View.GONE);

				// Only the points permission shows the points table and the more button; without
				// it the points header is hidden as well.
				if (userManager.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_POINTS))
				{
					// user logged, country of origin, pv rights

					myPointsTable.setVisibility(View.VISIBLE);
					moreButton.setVisibility(View.VISIBLE);
					// The no-points text is set as a fallback before fillPvData, which receives
					// both the table and this message view along with the points.
					messageText.setText(R.string.main_no_poits_value);
					personalInfoProvider.fillPvData(myPointsTable, messageText, points, 2);

	    			moreButton.setOnClickListener(new View.OnClickListener() {
	    				@Override
	    				public void onClick(View v)
	    				{
	    					// start selected activity
	    					final Intent intent = new Intent(getBaseContext(), MyPointsActivity.class);
	    					startActivity(intent);
	    					
	    					siteCatalystManager.tagMyPointsMore();
	    				}
	    				
	    			});
				}
				else
				{
					// user logged, country of origin, no pv rights
					myPointsHeaderText.setVisibility(View.GONE);
				}
			}

			// For any logged-in user the personal-info table is shown and filled, whichever
			// country branch ran.
			personalInfoHeaderText.setVisibility(View.VISIBLE);

			personalInfoTable.setVisibility(View.VISIBLE);
			personalInfoProvider.fillPersonalInfoData(personalInfoTable, abo);
		}
	}

	/**
	 * Takes the clicked view, which is ignored, and opens the shopping lists screen with the "add"
	 * flag set to true, then tags the action.
	 */
	public void newShoppingList(View v)
	{
		// start the shopping lists activity with adding mode
		final Intent intent = new Intent(getBaseContext(), ShoppingListsListActivity.class);
		intent.putExtra("add", true);
		startActivity(intent);
		
		siteCatalystManager.tagQuickAccessNewShoppingList();
	}

	/**
	 * Opens the sponsoring invitation form and then records the quick-access tag.
	 */
	public void newSponsoringInvitation(View v)
	{
		// start the sponsoring invitation activity
		final Intent intent = new Intent(getBaseContext(), SponsoringAddInvitationActivity.class);
		startActivity(intent);
		
		siteCatalystManager.tagQuickAccessNewSponsoringInvitation();
	}
	
	/**
	 * Opens the first step of customer registration; unlike the other quick-access actions, it
	 * records no tag.
	 */
	public void registerNewCustomer(View v)
	{
		// start the register new customer activity
		final Intent intent = new Intent(getBaseContext(), CustomersRegisterStep1Activity.class);
		startActivity(intent);
	}

	/**
	 * Opens the business partner form and then records the quick-access tag.
	 */
	public void newBusinessPartner(View v)
	{
		// start the business partners add activity
		final Intent intent = new Intent(getBaseContext(), BusinessPartnersAddActivity.class);
		startActivity(intent);
		
		siteCatalystManager.tagQuickAccessNewBusinessPartner();
	}
	
	/**
	 * Hands opening the online cart to OpenOnlineCartTask through executeIfConnected; the tag is
	 * recorded right after the task is started.
	 */
	public void openOnlineCart(View v)
	{
		// start to open online cart
		new OpenOnlineCartTask(this).executeIfConnected();
		
		siteCatalystManager.tagQuickAccessOpenOnlineCart();
	}
	
	/**
	 * The pages are the fixed views from onCreate and are never inflated or rebuilt.
	 * instantiateItem adds a page only if the pager does not hold it yet. The view itself is
	 * returned as the key object, so isViewFromObject compares by identity.
	 */
	private class ModulesPagerAdapter extends PagerAdapter
	{
		@Override
		public int getCount()
		{
			return modulesViewPages.length;
		}

		@Override
		public Object instantiateItem(View collection, int position)
		{
			if (((ViewPager) collection).indexOfChild(modulesViewPages[position]) == -1)
			{
				((ViewPager) collection).addView(modulesViewPages[position], 0);
			}

			return modulesViewPages[position];
		}

		@Override
		public void destroyItem(View collection, int position, Object view)
		{
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == (View) object;
		}
	}

	private class ModulesPageChangeListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrollStateChanged(int state)
		{
			// NOP - not implemented
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
			// NOP - not implemented
		}

		@Override
		public void onPageSelected(int selectedPageIndex)
		{
			// Exactly one dot, the one at the selected index, gets the on image; all the others
			// get the off image.
			for (int i = 0; i < indicatorViewTabs.length; i++)
			{
				if (i == selectedPageIndex)
				{
					indicatorViewTabs[i].setImageResource(R.drawable.page_indicator_on);
				}
				else
				{
					indicatorViewTabs[i].setImageResource(R.drawable.page_indicator_off);
				}
			}
			
			// Records an analytics tag for the page just selected; indices outside 0–2 record
			// nothing.
			switch (selectedPageIndex)
			{
				case 0:
					siteCatalystManager.tagQuickAccess();
					break;
				case 1:
					siteCatalystManager.tagHome();
					break;
				case 2:
					siteCatalystManager.tagMyPoints();
					break;
			}
		}
	}

	private class ModulesIndicatorTouchListener implements View.OnTouchListener
	{

		@Override
		public boolean onTouch(View v, MotionEvent e)
		{
			// The page is chosen from the dot's position among indicatorView's children; returning
			// true consumes the touch.
			modulesView.setCurrentItem(indicatorView.indexOfChild(v));
			return true;
		}

	}
}
