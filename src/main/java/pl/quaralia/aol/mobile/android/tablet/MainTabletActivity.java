/*
 * Hosts the tablet layout: a left modules menu fragment, a top frame and a main master/detail
 * frame, with a Navigator whose view type picks which frames are visible. onCreate fills the user
 * header, shows the home, master-detail or single view, then opens notifications if the launching
 * intent asks for them. Fragments reach shared navigation through getNavigator, and the menu's
 * back button through showBackButton and hideBackButton.
 */
package pl.quaralia.aol.mobile.android.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.BaseMainActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.my_points.MyPointsMainScreenFragment;
import pl.quaralia.aol.mobile.android.news.NewsFragment;
import pl.quaralia.aol.mobile.android.notifications.NotificationsFragment;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsListFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.PersonalInfo;

public class MainTabletActivity extends BaseMainActivity {
	
	public static final String SHOW_NOTIFICATIONS_ARG = "SHOW_NOTIFICATIONS";

	private ModulesMenuTabletFragment modulesMenuFragment;

	private Navigator navigator;

	private I18nManager i18n;

	private LinearLayout topFrameLayout;

	private LinearLayout mainFrameLayout;

	private ImageButton logoMenuButton;

	private PersonalInfo personalInfo;

	private UserManager userManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Created before super.onCreate so the field is already set for any fragment code that
		// calls getNavigator while super.onCreate runs.
		navigator = new Navigator(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main_tablet);
		
		userManager = AppController.getManager(UserManager.class);
		personalInfo = userManager.getPersonalInfo();
		
		i18n = AppController.getManager(I18nManager.class);
		
		TextView appName = (TextView) findViewById(R.id.menuTablet_appName);
		appName.setText(i18n.s(R.string.app_name));

		topFrameLayout = (LinearLayout) findViewById(R.id.mainScreenTablet_topFrameLayout);
		mainFrameLayout = (LinearLayout) findViewById(R.id.mainScreenTablet_mainFrame);
		// The menu fragment is declared in the layout, so it can only be found after
		// setContentView; showNotifications and showHomeScreen depend on this field.
		modulesMenuFragment = (ModulesMenuTabletFragment) getSupportFragmentManager().findFragmentById(R.id.modules_menu_tablet_fragment);
		
		// Logo button returns to the home screen
		logoMenuButton = (ImageButton) findViewById(R.id.menuTablet_bravimexLogo);
		logoMenuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The navigator's fragment heap is emptied before the home frames are rebuilt.
				navigator.clearFragmentHeap();
				showHomeScreen();
			}
		});
		
		updatePersonalInfo();

		// HOME rebuilds all three frames, MASTER_DETAIL shows only the main frame, and any other
		// type falls through to the single view.
		if (Navigator.ViewType.HOME.equals(navigator.getViewType())) {
			showHomeScreen();
		} else if (Navigator.ViewType.MASTER_DETAIL.equals(navigator.getViewType()))
			showMasterDetailView();
		else {
			showSingleView();
		}
		
		// if activity is started from notification show notifications fragment 
		Intent intent = this.getIntent();
		// onNewIntent repeats this check for intents delivered to an already running activity.
		showNotifications(intent);
		
		showAbroadMessage();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showNotifications(intent);
	}

	private void showNotifications(Intent intent) {
		// An intent without the extra reads as false, so an ordinary launch opens no module.
		boolean showNotifications = intent.getBooleanExtra(SHOW_NOTIFICATIONS_ARG, false);
		if(showNotifications) {
			modulesMenuFragment.startModule(NotificationsFragment.class, null);
		}
	}

	private void updatePersonalInfo() {
		ImageView basicInfoImageView = (ImageView) findViewById(R.id.menuTablet_basicInfoImageView);
		basicInfoImageView.setImageDrawable(userManager.getPersonalImage(personalInfo.getId()));
		
		TextView basicInfoNameTextView = (TextView) findViewById(R.id.menuTablet_basicInfoAboNameView);
		basicInfoNameTextView.setText(personalInfo.getDisplayName());
		
		TextView basicInfoIdTextView = (TextView) findViewById(R.id.menuTablet_basicInfoAboIdView);
		// The agreement number is converted with toString, so it must be non-null here.
		basicInfoIdTextView.setText(personalInfo.getBravimexAgreementNumber().toString());
	}
	
	/**
	 * Master-detail uses the main frame and hides the top frame; showSingleView below is the exact
	 * inverse.
	 */
	void showMasterDetailView() {
		mainFrameLayout.setVisibility(View.VISIBLE);
		topFrameLayout.setVisibility(View.GONE);
	}

	void showSingleView() {
		mainFrameLayout.setVisibility(View.GONE);
		topFrameLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Fills the top, master and details frames with fresh My Points, News and Shopping Lists
	 * fragments and clears the menu selection, because no module is active on the home screen.
	 */
	public void showHomeScreen() {
		topFrameLayout.setVisibility(View.VISIBLE);
		MyPointsMainScreenFragment myPointsFragment = new MyPointsMainScreenFragment();
		includeDynamicFragment(R.id.mainScreenTablet_topFrame, myPointsFragment, null);
		mainFrameLayout.setVisibility(View.VISIBLE);
		NewsFragment  newsFragment = new NewsFragment();
		includeDynamicFragment(R.id.mainScreenTablet_masterFrame, newsFragment, null);
		ShoppingListsListFragment shoppingListFragment = new ShoppingListsListFragment();
		includeDynamicFragment(R.id.mainScreenTablet_detailsFrame, shoppingListFragment, null);
		modulesMenuFragment.deselectModule();
	}

	public Navigator getNavigator() {
		return navigator;
	}
	
	public void hideBackButton() {
		modulesMenuFragment.hideBackButton();
	}
	
	public void showBackButton() {
		modulesMenuFragment.showBackButton();
	}

}
