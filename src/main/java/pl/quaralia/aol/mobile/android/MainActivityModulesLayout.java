/*
 * Builds the main screen's grid of module launcher buttons inside a scroll view and keeps the app
 * launcher's open state across a state save and restore. On construction, init fetches the user
 * and preference managers from AppController, filters the static item table by country program and
 * user permission, and lays the remaining items out in table rows of three in portrait or four in
 * landscape. The items array is static, so its click listeners, including the single
 * AppLauncherOnClickListener, are shared by every instance of this view. onSaveInstanceState reads
 * that listener's visibility flag, and onRestoreInstanceState replays a click on it to reopen the
 * launcher.
 */
package pl.quaralia.aol.mobile.android;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app_launcher.AppLauncherOnClickListener;
import pl.quaralia.aol.mobile.android.business_calendar.BusinessCalendarActivity;
import pl.quaralia.aol.mobile.android.business_materials.BusinessMaterialsActivity;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersListActivity;
import pl.quaralia.aol.mobile.android.catalog.CategoryListActivity;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.customers.CustomersSubmodulesActivity;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsListActivity;
import pl.quaralia.aol.mobile.android.menu.MenuItem;
import pl.quaralia.aol.mobile.android.menu.StartActivityOnClickListener;
import pl.quaralia.aol.mobile.android.my_points.MyPointsActivity;
import pl.quaralia.aol.mobile.android.news.NewsActivity;
import pl.quaralia.aol.mobile.android.orders.OrdersSubmodulesActivity;
import pl.quaralia.aol.mobile.android.recommended_product_sets.RecommendedProductSetsListActivity;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsListActivity;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringListActivity;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.UserPermission;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;

public class MainActivityModulesLayout extends ScrollView {
    /**
     * Bundle key for the ScrollView's own saved state, nested inside this view's bundle so
     * onRestoreInstanceState can unwrap it before handing it to super.
     */
    private static final String INSTANCE_STATE = "instanceState";
    /**
     * Bundle key for whether the app launcher was showing when the state was saved.
     */
    private static final String IS_APP_LAUNCHER_VISIBLE = "IS_APP_LAUNCHER_VISIBLE";
    /**
     * Display order of the main-screen modules; a null permission means the module is shown
     * whatever the user's permissions. Because the array is static, these listener objects outlive
     * any one layout and are reused by each new instance, which is what lets save and restore read
     * the launcher listener's flag.
     */
    private static final MenuItem[] items = {
            new MenuItem(UserPermissionDICT.APP_CATALOG, R.drawable.catalog_module_icon,
                    R.string.main_product_catalog,
                    new StartActivityOnClickListener(CategoryListActivity.class)),
            new MenuItem(UserPermissionDICT.APP_BUSINESS_CENTER_ORDERING_SHOPPING_LISTS,
                    R.drawable.shopping_lists_module_icon, R.string.main_shopping_lists,
                    new StartActivityOnClickListener(ShoppingListsListActivity.class)),
            new MenuItem(null, R.drawable.business_materials_module_icon,
                    R.string.main_business_materials,
                    new StartActivityOnClickListener(BusinessMaterialsActivity.class)),
            new MenuItem(null, R.drawable.news_module_icon, R.string.main_news,
                    new StartActivityOnClickListener(NewsActivity.class)),
            new MenuItem(null, R.drawable.app_launcher_icon, R.string.main_app_launcher,
                    new AppLauncherOnClickListener()),
            new MenuItem(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_SPONSORING,
                    R.drawable.sponsoring_module_icon, R.string.main_sponsoring,
                    new StartActivityOnClickListener(SponsoringListActivity.class)),
            new MenuItem(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_CUSTOMERS,
                    R.drawable.my_customers_module_icon, R.string.main_my_customers,
                    new StartActivityOnClickListener(CustomersSubmodulesActivity.class)),
            new MenuItem(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_POINTS,
                    R.drawable.my_points_module_icon, R.string.main_my_points,
                    new StartActivityOnClickListener(MyPointsActivity.class)),
            new MenuItem(null, R.drawable.orders_module_icon, R.string.main_orders,
                    new StartActivityOnClickListener(OrdersSubmodulesActivity.class)),
            new MenuItem(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_MY_BUSINESS_PARTNERS,
                    R.drawable.business_partners_module_icon, R.string.main_business_partners,
                    new StartActivityOnClickListener(BusinessPartnersListActivity.class)),
            new MenuItem(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_PRODUCT_SETS,
                    R.drawable.recommended_product_sets_module_icon,
                    R.string.main_recommended_product_sets,
                    new StartActivityOnClickListener(RecommendedProductSetsListActivity.class)),
            new MenuItem(null, R.drawable.business_calendar_module_icon,
                    R.string.main_business_calendar,
                    new StartActivityOnClickListener(BusinessCalendarActivity.class)),
            new MenuItem(UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_COUPONS,
                    R.drawable.gift_coupons_module_icon, R.string.main_gift_coupons,
                    new StartActivityOnClickListener(GiftCouponsListActivity.class)) };
    /**
     * Both managers are assigned at the start of init, before the filtering code reads them.
     */
    private UserManager userManager;
    private PreferencesManager preferencesManager;

    /**
     * Each constructor calls init, so the grid is built whether the view is inflated from XML or
     * created in code.
     */
    public MainActivityModulesLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MainActivityModulesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainActivityModulesLayout(Context context) {
        super(context);
        init();
    }

    /**
     * Returns true unless the DEM program is active for the stored country code and the item's
     * label is my customers, business materials or sponsoring. For example, with the program
     * active the sponsoring item is hidden while news still shows. The check is keyed on the label
     * resource id rather than on the item itself.
     */
    private boolean shouldShowModuleWhenDemProgram(int moduleLabelId) {
        return !CountrySpecificConstants.isDemProgramActive(preferencesManager.getCountryCode())
                || (moduleLabelId != R.string.main_my_customers && moduleLabelId != R.string.main_business_materials && moduleLabelId != R.string.main_sponsoring);
    }

    /**
     * Must fetch the managers first, because both the DEM check and the permission check below
     * depend on them.
     */
    private void init() {
        userManager = AppController.getManager(UserManager.class);
        preferencesManager = AppController.getManager(PreferencesManager.class);
        // Inflated without a parent and then added as the scroll view's single child.
        TableLayout modulesTableLayout = (TableLayout) inflate(getContext(),
                R.layout.main_activity_modules_layout, null);
        addView(modulesTableLayout);
        int orientation = getResources().getConfiguration().orientation;
        // Column count: with 3 per row and 7 visible items, the rows hold 3, 3 and 1 icons.
        int iconsPerRow = 3;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            iconsPerRow = 4;
        }
        // i counts only the items actually shown, so hidden modules leave no gaps in the grid.
        int i = 0;
        TableRow row = null;

        for (MenuItem item : items) {
            if (shouldShowModuleWhenDemProgram(item.getLabelId())) {
                UserPermission permission = item.getPermission();
                if (permission == null || userManager.hasPermission(permission)) {
                    // A new row starts whenever i is a multiple of iconsPerRow. Since i starts at
                    // 0, the first shown item always creates a row, so row is non-null when an
                    // icon is added to it.
                    if (i % iconsPerRow == 0) {
                        row = new TableRow(getContext());
                        modulesTableLayout.addView(row);
                    }
                    LinearLayout moduleIconLayout = (LinearLayout) inflate(getContext(),
                            R.layout.main_activity_module_icon, null);
                    ImageButton icon = (ImageButton) moduleIconLayout
                            .findViewById(R.id.main_moduleLauncherButton);
                    icon.setImageResource(item.getIconId());
                    TextView iconText = (TextView) moduleIconLayout
                            .findViewById(R.id.main_iconText);
                    iconText.setText(item.getLabelId());
                    // Attaches the shared static listener, so the same listener object serves
                    // every instance of this view.
                    icon.setOnClickListener(item.getOnClickListener());

                    row.addView(moduleIconLayout);
                    i++;
                }
            }
        }
    }

    /**
     * Wraps the superclass state in a Bundle and adds the launcher's visibility flag, read from
     * whichever item carries an AppLauncherOnClickListener.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());

        for (MenuItem item : items) {
            if (item.getOnClickListener() instanceof AppLauncherOnClickListener) {
                bundle.putBoolean(IS_APP_LAUNCHER_VISIBLE,
                        ((AppLauncherOnClickListener) item.getOnClickListener())
                                .getIsAppLauncherVisible());
            }
        }

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle such as the one built by onSaveInstanceState is unwrapped; any other
        // Parcelable goes straight to ScrollView.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // getBoolean returns false when the key is absent, so a bundle without the flag leaves
            // the launcher closed.
            Boolean contentMenuVisible = bundle.getBoolean(IS_APP_LAUNCHER_VISIBLE);
            if (contentMenuVisible) {
                for (MenuItem item : items) {
                    if (item.getOnClickListener() instanceof AppLauncherOnClickListener) {
                        AppLauncherOnClickListener listener = (AppLauncherOnClickListener) item
                                .getOnClickListener();
                        // Reopens the launcher by simulating a click with the root view, taking
                        // the same path as a user's tap.
                        listener.onClick(getRootView());
                    }
                }
            }
            // The superclass receives the nested state stored under INSTANCE_STATE, never the
            // wrapper bundle.
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
