/*
 * Builds the tablet left menu from a static table of module items, showing only items the user may
 * see and that the DEM program check does not hide. A click runs startModule, which creates the
 * module's fragment, clears the navigator's heap and navigates in master-detail or single-window
 * mode. isModuleLoading drops further clicks until a master AolFragment's onResume calls unblock.
 * The selected index survives recreation through the saved state. When GCM is available, a
 * broadcast receiver triggers notification sync, and the unread badge is refreshed on resume and
 * after each sync.
 */
package pl.quaralia.aol.mobile.android.tablet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app_launcher.AppLauncherOnClickListener;
import pl.quaralia.aol.mobile.android.business_calendar.BusinessCalendarFragment;
import pl.quaralia.aol.mobile.android.business_materials.BusinessMaterialsFragment;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersListFragment;
import pl.quaralia.aol.mobile.android.catalog.CategoryListFragment;
import pl.quaralia.aol.mobile.android.common.ColorUtil;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.customers.CustomersSubmodulesFragment;
import pl.quaralia.aol.mobile.android.gcm.GcmManager;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsListFragment;
import pl.quaralia.aol.mobile.android.my_points.MyPointsFragment;
import pl.quaralia.aol.mobile.android.news.NewsFragment;
import pl.quaralia.aol.mobile.android.notifications.NotificationsFragment;
import pl.quaralia.aol.mobile.android.notifications.NotificationsManager;
import pl.quaralia.aol.mobile.android.notifications.NotificationsSynchronizeTask;
import pl.quaralia.aol.mobile.android.orders.OrdersSubmoduleFragment;
import pl.quaralia.aol.mobile.android.recommended_product_sets.RecommendedProductSetsListFragment;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsListFragment;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringListFragment;
import pl.quaralia.aol.mobile.android.system_settings.SystemSettingsFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.UserPermission;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;

public class ModulesMenuTabletFragment extends AolFragment {
	
	private LinearLayout backButtonLayout;

	/**
	 * Set by a menu click and cleared only by unblock; while true, menu clicks are ignored. Direct
	 * startModule calls, such as the notifications launch from the activity, do not check it.
	 */
	private boolean isModuleLoading;

	/**
	 * Order matters: selectedItemIndex and the saved "selected" value are indexes into this array,
	 * and getNotificationsIconLayout reads items[0] as the notifications entry. Items with a null
	 * permission are shown to every user.
	 */
	private static final TabletMenuItem[] items;

	static {
		items = new TabletMenuItem[] {
				new TabletMenuItem(null,
						R.drawable.tablet_notifications_module_icon,
						R.drawable.tablet_notifications_module_active_icon,
						R.string.main_notifications,
						NotificationsFragment.class,
						TabletLaunchMode.SINGLE_WINDOW_MODE),
				new TabletMenuItem(
						UserPermissionDICT.APP_CATALOG,
						R.drawable.tablet_catalogue_module_icon,
						R.drawable.tablet_catalogue_module_active_icon,
						R.string.main_product_catalog,
						CategoryListFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(
						UserPermissionDICT.APP_BUSINESS_CENTER_ORDERING_SHOPPING_LISTS,
						R.drawable.tablet_shopping_lists_module_icon,
						R.drawable.tablet_shopping_lists_module_active_icon,
						R.string.main_shopping_lists,
						ShoppingListsListFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(null,
						R.drawable.tablet_news_module_icon,
						R.drawable.tablet_news_module_active_icon,
						R.string.main_news,
						NewsFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(null,
						R.drawable.tablet_business_materials_module_icon,
						R.drawable.tablet_business_materials_module_active_icon,
						R.string.main_business_materials,
						BusinessMaterialsFragment.class,
						TabletLaunchMode.SINGLE_WINDOW_MODE),
				new TabletMenuItem(
						UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_SPONSORING,
						R.drawable.tablet_sponsoring_invitations_module_icon,
						R.drawable.tablet_sponsoring_invitations_module_active_icon,
						R.string.main_sponsoring,
						SponsoringListFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(
						UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_POINTS,
						R.drawable.tablet_my_points_module_icon,
						R.drawable.tablet_my_points_module_active_icon,
						R.string.main_my_points,
						MyPointsFragment.class,
						TabletLaunchMode.SINGLE_WINDOW_MODE),
				new TabletMenuItem(null,
						R.drawable.tablet_app_launcher_module_icon,
						R.drawable.tablet_app_launcher_module_active_icon,
						R.string.main_app_launcher,
						new AppLauncherOnClickListener()),
				new TabletMenuItem(
						UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_CUSTOMERS,
						R.drawable.tablet_my_customers_module_icon,
						R.drawable.tablet_my_customers_module_active_icon,
						R.string.main_my_customers,
						CustomersSubmodulesFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(
						null,
						R.drawable.tablet_orders_module_icon,
						R.drawable.tablet_orders_module_active_icon,
						R.string.main_orders,
						OrdersSubmoduleFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(
						UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_MY_BUSINESS_PARTNERS,
						R.drawable.tablet_business_partners_module_icon,
						R.drawable.tablet_business_partners_module_active_icon,
						R.string.main_business_partners,
						BusinessPartnersListFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(
						null,
						R.drawable.tablet_business_calendar_module_icon,
						R.drawable.tablet_business_calendar_module_active_icon,
						R.string.main_business_calendar,
						BusinessCalendarFragment.class,
						TabletLaunchMode.SINGLE_WINDOW_MODE),
				new TabletMenuItem(
						UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_PRODUCT_SETS,
						R.drawable.tablet_recommended_products_module_icon,
						R.drawable.tablet_recommended_products_module_active_icon,
						R.string.main_recommended_product_sets,
						RecommendedProductSetsListFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(
						UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_COUPONS,
						R.drawable.tablet_gift_coupons_module_icon,
						R.drawable.tablet_gift_coupons_module_active_icon,
						R.string.main_gift_coupons,
						GiftCouponsListFragment.class,
						TabletLaunchMode.MASTER_DETAIL_MODE),
				new TabletMenuItem(null,
						R.drawable.tablet_settings_module_icon,
						R.drawable.tablet_settings_module_active_icon,
						R.string.main_settings,
						SystemSettingsFragment.class,
						TabletLaunchMode.SINGLE_WINDOW_MODE) };
	}

	/**
	 * Holds only the items actually shown, each mapped to its inner active-section layout, not to
	 * the whole icon layout. Hidden items have no entry.
	 */
	private Map<TabletMenuItem, RelativeLayout> menuItemsToViews;

	private NotificationsManager notificationsManager;
	private PreferencesManager preferencesManager;
	private UserManager userManager;
	private GcmManager gcmManager;
	/**
	 * Index into items, or null when no module is selected, as on the home screen.
	 */
	private Integer selectedItemIndex;
	
	private final BroadcastReceiver handleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			synchronizeNotifications();
		}
	};
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Written only when a module is selected, so a missing key on restore means no selection.
		if (selectedItemIndex != null) {
			outState.putInt("selected", selectedItemIndex);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey("selected")) {
			selectedItemIndex = savedInstanceState.getInt("selected");
		}
		userManager = AppController.getManager(UserManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		menuItemsToViews = new HashMap<TabletMenuItem, RelativeLayout>();
		notificationsManager = AppController.getManager(NotificationsManager.class);
		gcmManager = AppController.getManager(GcmManager.class);
		// onDestroy applies the same check, so registering and unregistering the receiver stay
		// paired.
		if (gcmManager.isGcmAvailable()) {
			getActivity().registerReceiver(handleMessageReceiver, new IntentFilter("pl.quaralia.aol.mobile.android.NOTIFICATION_RECEIVED"));
			gcmManager.register();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.fragment_menu_left_tablet, container, false);
		
		LinearLayout menuLayout = (LinearLayout) mainView.findViewById(R.id.menuTablet_menuLayout);
		ScrollView menuScroll = (ScrollView) mainView.findViewById(R.id.menuTablet_menuScroll);
		menuLayout.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());		
		menuScroll.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());
		
		backButtonLayout = (LinearLayout) mainView.findViewById(R.id.menuTablet_backButtonLayout);
		backButtonLayout.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());
		ImageButton backButton = (ImageButton) backButtonLayout.findViewById(R.id.menuTablet_backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getNavigator().back();
			}
		});
		// The back button's first visibility comes from the navigator. Later changes arrive
		// through showBackButton and hideBackButton.
		if(getNavigator().shouldShowBackButton()) {
			backButtonLayout.setVisibility(View.VISIBLE);
		} else {
			backButtonLayout.setVisibility(View.GONE);	
		}
		
		for ( TabletMenuItem item : items ) {
			UserPermission permission = item.getPermission();
			// An item is shown when the DEM check allows it and it either needs no permission or
			// the user holds it. With the DEM program active, sponsoring stays hidden even if the
			// user has that permission.
			if(shouldShowModuleWhenDemProgram(item.getLabelId()) && (permission == null || userManager.hasPermission(permission)) ) {
				RelativeLayout moduleIconLayout = (RelativeLayout) View.inflate(getActivity(), R.layout.main_activity_module_icon_tablet, null);
				RelativeLayout activeSectionLayout = (RelativeLayout) moduleIconLayout.findViewById(R.id.main_moduleActiveLayout);

				ImageButton icon = (ImageButton) moduleIconLayout.findViewById(R.id.main_moduleLauncherButton);
				icon.setImageResource(item.getIconId());

				TextView iconText = (TextView) moduleIconLayout.findViewById(R.id.main_iconText);
				iconText.setText(item.getLabelId());
				
				// DIALOG items keep their own listener and never go through startModule. Every
				// other item gets two navigator listeners, one on the row and one on the icon, and
				// both share the outer isModuleLoading guard.
				if (TabletLaunchMode.DIALOG.equals(item.getLaunchMode())) {
					moduleIconLayout.setOnClickListener(item.getOnClickListener());
					icon.setOnClickListener(item.getOnClickListener());
				} else {
					moduleIconLayout.setOnClickListener(new TabletMenuNavigatorOnClickListener(item));
					icon.setOnClickListener(new TabletMenuNavigatorOnClickListener(item));
				}
				
				menuLayout.addView(moduleIconLayout);
				// markItemAsSelected recolours this active-section layout, and the notification
				// badge is looked up inside it.
				menuItemsToViews.put(item, activeSectionLayout);
			}		
		}
		// The selection is restored only after the views are mapped, because markItemAsSelected
		// walks menuItemsToViews.
		if (selectedItemIndex != null) {
			markItemAsSelected(items[selectedItemIndex]);
		}
		return mainView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refreshNoOfNotifications();
		synchronizeNotifications();
	}

	/**
	 * Returns false only when the country's DEM program is active and the label is business
	 * materials, sponsoring or my customers. Every other case returns true.
	 */
	private boolean shouldShowModuleWhenDemProgram(int moduleLabelId) {
		return !(
			CountrySpecificConstants.isDemProgramActive(preferencesManager.getCountryCode()) &&
			(
				   moduleLabelId == R.string.main_business_materials
				|| moduleLabelId == R.string.main_sponsoring
				|| moduleLabelId == R.string.main_my_customers
			)
		);
	}
	
	private void synchronizeNotifications() {
		// Runs only when connected, and the badge is refreshed once the sync completes.
		new NotificationsSynchronizeTask((AolActivity) getActivity(), false, false) {

			@Override
			protected void onPostSync(Void result) {
				refreshNoOfNotifications();
			};

		}.executeIfConnected(new Void[] {});
		
	}

	/**
	 * Shows the new-notification count, or hides the badge when the count is zero or less. For
	 * example, 3 new gives a visible "3" and 0 hides it. items[0] has no permission and is not
	 * DEM-filtered, so it is always mapped once onCreateView has run.
	 */
	public void refreshNoOfNotifications() {
		TextView notificationsTextView = (TextView) getNotificationsIconLayout().findViewById(R.id.main_notificationsTextView);
		
		
		int noOfNewNotifications = notificationsManager.getNoOfNewNotifications();
		if (noOfNewNotifications > 0) {
			notificationsTextView.setVisibility(View.VISIBLE);
			notificationsTextView.setText(String.valueOf(noOfNewNotifications));
		} else {
			notificationsTextView.setVisibility(View.GONE);
		}
	}

	protected RelativeLayout getNotificationsIconLayout() {
		return menuItemsToViews.get(items[0]);
	}
	
	@Override
	public void onDestroy() {
		// Unregisters before super.onDestroy, while getActivity is still available to this
		// fragment.
		if (gcmManager.isGcmAvailable()) {
			getActivity().unregisterReceiver(handleMessageReceiver);
			gcmManager.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Called from AolFragment.onResume on the master fragment, which lets the next menu click
	 * start a module.
	 */
	public void unblock() {
		isModuleLoading = false;
	}
	
	/**
	 * The badge is hidden first, then refreshNoOfNotifications shows it again if the count is
	 * above zero. showBackButton follows the same pattern.
	 */
	public void hideBackButton() {
		TextView notificationsTextView = (TextView) getNotificationsIconLayout().findViewById(R.id.main_notificationsTextView);
		notificationsTextView.setVisibility(View.GONE);
		
		backButtonLayout.setVisibility(View.GONE);
		refreshNoOfNotifications();
	}
	
	public void showBackButton() {
		TextView notificationsTextView = (TextView) getNotificationsIconLayout().findViewById(R.id.main_notificationsTextView);
		notificationsTextView.setVisibility(View.GONE);
		
		backButtonLayout.setVisibility(View.VISIBLE);		
		refreshNoOfNotifications();
	}
	
	/**
	 * Walks the whole table with a running index. For each item whose fragment class equals the
	 * argument, it records the index, highlights the item, and creates the fragment with the given
	 * arguments (null allowed). It then clears the heap, flags the first load so
	 * onTabletInitialLoad runs on the first tablet resume, and navigates by launch mode. A class
	 * not in the table changes nothing, and a matching item whose mode is neither master-detail
	 * nor single-window is created but not navigated to.
	 */
	public void startModule(Class<? extends AolFragment> fragmentClass, Bundle arguments) {
		
		int i=0;
		for ( TabletMenuItem item : items ) {
			// Skips items that carry no fragment class.
			if ( item.getFragmentClass() != null) {
				if ( item.getFragmentClass().equals(fragmentClass) ) { 
					selectedItemIndex = i;
					markItemAsSelected(item);  
					AolFragment fragment = item.instantiateFragment();
					fragment.setArguments(arguments);
					getNavigator().clearFragmentHeap();
					fragment.setIsInitialLoad(true);
					if ( TabletLaunchMode.MASTER_DETAIL_MODE.equals(item.getLaunchMode()) ) {
						getNavigator().navigate(fragment);
					} else if (TabletLaunchMode.SINGLE_WINDOW_MODE.equals(item.getLaunchMode()) ){
						getNavigator().navigateSingle(fragment);
					}
				}
			}
			// The index advances for every item, shown or not, so it matches the position in
			// items.
			i++;
		}
	}
	
	/**
	 * Repaints every shown item. The match gets a white background, its active icon and black
	 * text; every other item gets the menu background, its normal icon and white text. A null
	 * argument matches nothing, which deselects all.
	 */
	private void markItemAsSelected(TabletMenuItem item) {
		for ( Map.Entry<TabletMenuItem, RelativeLayout> entry : menuItemsToViews.entrySet() ) {
			TabletMenuItem menuItem = entry.getKey();
			RelativeLayout moduleIconLayout = entry.getValue();
			ImageButton icon = (ImageButton) moduleIconLayout.findViewById(R.id.main_moduleLauncherButton);
			TextView iconText = (TextView) moduleIconLayout.findViewById(R.id.main_iconText);
			iconText.setText(menuItem.getLabelId());
			if ( menuItem.equals(item) ) {
				moduleIconLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
				icon.setImageResource(item.getSelectedIconId());
				iconText.setTextColor(getResources().getColor(android.R.color.black));
			} else {
				moduleIconLayout.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());		
				icon.setImageResource(menuItem.getIconId());
				iconText.setTextColor(getResources().getColor(android.R.color.white));
			}
		}
	}

	private class TabletMenuNavigatorOnClickListener implements View.OnClickListener {
		
		private TabletMenuItem associatedItem;
		
		public TabletMenuNavigatorOnClickListener(TabletMenuItem associatedItem) {
			this.associatedItem = associatedItem;
		}

		@Override
		public void onClick(View v) {
			
			// The flag is set before startModule, so a second tap, even on the other view of the
			// same row, is dropped until unblock.
			if(!isModuleLoading) {
				isModuleLoading = true;
				startModule(associatedItem.getFragmentClass(), null);
			}
		}
	}

	/**
	 * Clears both the stored index, so nothing is saved, and the highlight on every item.
	 */
	public void deselectModule() {
		selectedItemIndex = null;
		markItemAsSelected(null);
	}
	
}
