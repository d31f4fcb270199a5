/*
 * A header bar view that shows a label, a back button, an action button that subclasses configure,
 * and a dropdown button that toggles a list of navigation entries. The constructor inflates the
 * menu_module layout and resolves the label. onFinishInflate then calls initMenu, which subclasses
 * override and must chain to super first, because that call looks up the buttons and list that the
 * getters return. Entries come from one static table, filtered by the user's permissions and by a
 * country rule, and each chosen entry runs its own listener. When shown, the list is moved into
 * the parent RelativeLayout below the header, and its visibility survives state save and restore.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.business_calendar.BusinessCalendarActivity;
import pl.quaralia.aol.mobile.android.business_materials.BusinessMaterialsActivity;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersListActivity;
import pl.quaralia.aol.mobile.android.catalog.CategoryListActivity;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.customers.CustomersSubmodulesActivity;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsListActivity;
import pl.quaralia.aol.mobile.android.my_points.MyPointsActivity;
import pl.quaralia.aol.mobile.android.news.NewsActivity;
import pl.quaralia.aol.mobile.android.orders.OrdersSubmodulesActivity;
import pl.quaralia.aol.mobile.android.recommended_product_sets.RecommendedProductSetsListActivity;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsListActivity;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringListActivity;
import pl.quaralia.aol.mobile.android.sync.task.LogoutTask;
import pl.quaralia.aol.mobile.android.system_settings.SystemSettingsActivity;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.UserPermission;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;

public abstract class BaseAolMenu extends RelativeLayout {

	/**
	 * Namespace under which menu_label is read from the view's XML attributes; layouts must
	 * declare their custom prefix with this same URI or the lookup finds nothing.
	 */
	private static final String AOL_NAMESPACE = "http://www.e-point.pl/mobile";
	private static final String MENU_LABEL = "menu_label";
	/**
	 * Bundle key recording whether the dropdown list was visible when state was saved.
	 */
	private static final String IS_CONTENT_MENU_VISIBLE = "is_content_menu_visible";

	/**
	 * Default returned when menu_label is not a resource reference, so the constructor can fall
	 * back to reading it as literal text.
	 */
	private static final int NO_RESOURCE_FOUND = -1;

	/**
	 * Binds each MenuItem to a menu_item row by setting the row's icon and label from the item's
	 * resource ids.
	 */
	private static class MenuAdapter extends ArrayAdapter<MenuItem> {

		private MenuAdapter(Context context, int resourceId,
				List<MenuItem> items) {
			super(context, resourceId, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View v = convertView;
			MenuItem item = getItem(position);

			// A new row is inflated only when the list offers no recycled view; a recycled row is
			// reused and just gets new icon and label values.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// With a null root the attach flag has no effect, so the row is returned
				// unattached for the ListView to add.
				v = vi.inflate(R.layout.menu_item, null, true);
			}

			((ImageView) v.findViewById(R.id.menu_item_icon))
					.setImageResource(item.getIconId());
			((TextView) v.findViewById(R.id.menu_item_label))
					.setText(item.getLabelId());

			return v;
		}
	}

	/**
	 * Full navigation table in display order. A null permission means the entry passes the
	 * permission check for every user and is subject only to the country rule. Being static, these
	 * listeners are shared by all menu instances, so they act only through the clicked view's
	 * context.
	 */
	private static final MenuItem[] items = new MenuItem[] {

			new MenuItem(UserPermissionDICT.APP_CATALOG,
					R.drawable.menu_catalog_icon, R.string.menu_catalog,
					new StartActivityOnClickListener(CategoryListActivity.class)),
			new MenuItem(
					UserPermissionDICT.APP_BUSINESS_CENTER_ORDERING_SHOPPING_LISTS,
					R.drawable.menu_shopping_list_icon,
					R.string.menu_shopping_lists,
					new StartActivityOnClickListener(
							ShoppingListsListActivity.class)),
			new MenuItem(
					null,
					R.drawable.menu_orders_icon,
					R.string.menu_orders,
					new StartActivityOnClickListener(
							OrdersSubmodulesActivity.class)),
			new MenuItem(
					UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_SPONSORING,
					R.drawable.menu_sponsoring_icon,
					R.string.menu_sponsoring_invitations,
					new StartActivityOnClickListener(
							SponsoringListActivity.class)),
			new MenuItem(
					UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_POINTS,
					R.drawable.menu_my_points_icon,
					R.string.menu_my_points,
					new StartActivityOnClickListener(
							MyPointsActivity.class)),
			new MenuItem(
					UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_CUSTOMERS,
					R.drawable.menu_my_customer_icon,
					R.string.my_customers_header,
					new StartActivityOnClickListener(
							CustomersSubmodulesActivity.class)),
			new MenuItem(null, R.drawable.menu_news_icon,
					R.string.menu_news,
					new StartActivityOnClickListener(NewsActivity.class)),
			new MenuItem(
					null,
					R.drawable.menu_business_materials_icon,
					R.string.menu_business_materials,
					new StartActivityOnClickListener(
							BusinessMaterialsActivity.class)),
			new MenuItem(
					UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_MY_BUSINESS_PARTNERS,
					R.drawable.menu_business_partners_icon,
					R.string.menu_business_partners,
					new StartActivityOnClickListener(
							BusinessPartnersListActivity.class)),
			new MenuItem(
					UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_PRODUCT_SETS,
					R.drawable.menu_recommended_product_sets_icon,
					R.string.menu_recommended_product_sets,
					new StartActivityOnClickListener(
							RecommendedProductSetsListActivity.class)),
			new MenuItem(
					null,
					R.drawable.menu_business_calendar_icon,
					R.string.menu_business_calendar,
					new StartActivityOnClickListener(
							BusinessCalendarActivity.class)),
			new MenuItem(
					UserPermissionDICT.APP_BUSINESS_CENTER_MY_OFFICE_COUPONS,
					R.drawable.menu_gift_coupons_icon,
					R.string.menu_gift_coupons,
					new StartActivityOnClickListener(
							GiftCouponsListActivity.class)),
			new MenuItem(
					null, R.drawable.menu_settings_icon,
					R.string.menu_system_settings,
					new StartActivityOnClickListener(
							SystemSettingsActivity.class)),
			new MenuItem(null, R.drawable.menu_logout_icon,
					R.string.menu_logout, new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The clicked row's context is cast to AolActivity, so this entry
							// assumes the menu is hosted in such an activity.
							new LogoutTask((AolActivity) v.getContext())
									.executeIfConnected();
						}
					}), };

	/**
	 * Fetched once per view: userManager decides which entries pass the permission check, and
	 * preferencesManager supplies the country code for the Dem program rule.
	 */
	private UserManager userManager = AppController
			.getManager(UserManager.class);
	private PreferencesManager preferencesManager = AppController
			.getManager(PreferencesManager.class);

	private ImageButton actionButton;
	private ImageButton dropdownButton;
	private ListView menuContent;
	/**
	 * Resolved in the constructor and applied in initMenu; it stays null when the attribute is
	 * absent.
	 */
	private String menuLabel;

	/**
	 * The layout is inflated here, before onFinishInflate, so initMenu can find the header's child
	 * views.
	 */
	public BaseAolMenu(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater infalInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		infalInflater.inflate(R.layout.menu_module, this);

		// attribute in string resources (prefixed with @ )
		int resourceValue = attrs.getAttributeResourceValue(AOL_NAMESPACE,
				MENU_LABEL, NO_RESOURCE_FOUND);
		if (NO_RESOURCE_FOUND != resourceValue) {
			menuLabel = getResources().getString(resourceValue);
		} else {
			// get attribute as String
			menuLabel = attrs.getAttributeValue(AOL_NAMESPACE, MENU_LABEL);
		}
	}

	/**
	 * The framework calls this after XML inflation, so initMenu runs only for menus declared in
	 * layouts.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initMenu();
	}

	/**
	 * Initializes menu defaults. This method is meant to bo overridden for each
	 * extending class
	 */
	protected void initMenu() {
		// menu label
		TextView label = (TextView) findViewById(R.id.menu_module_label);
		label.setText(menuLabel);

		// back
		OnClickListener back = new OnClickListener() {

			@Override
			public void onClick(View view) {

				// get parent activity
				Activity parent = (Activity) getContext();
				// Assumes the menu's context is an Activity; the cast fails otherwise.
				parent.finish();
			}

		};

		ImageButton backButton = (ImageButton) findViewById(R.id.menu_back);
		backButton.setOnClickListener(back);

		// action button
		actionButton = (ImageButton) findViewById(R.id.menu_actionButton);

		dropdownButton = (ImageButton) findViewById(R.id.menu_dropDown);

		menuContent = (ListView) findViewById(R.id.menu_content);

		dropdownButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only GONE counts as hidden. A GONE list is relocated and shown, and any other
				// state, INVISIBLE included, is hidden.
				if (menuContent.getVisibility() == View.GONE) {
					showContentMenu();
				} else {
					menuContent.setVisibility(View.GONE);
				}
			};
		});

		// An item is kept only if it passes the Dem program check and either needs no permission
		// or the user holds it. For example, the sponsoring entry is dropped when the country runs
		// the Dem program, or when the user lacks its sponsoring permission.
		List<MenuItem> filteredItems = new ArrayList<MenuItem>();

		for (MenuItem item : items) {
			UserPermission permission = item.getPermission();
			if(shouldShowModuleWhenDemProgram(item.getLabelId()) && (permission == null || userManager
					.hasPermission(permission))) {
				filteredItems.add(item);
			}
		}

		// The filtered list is fixed when the adapter is built, so later permission changes show
		// only after initMenu runs again.
		menuContent.setAdapter(new MenuAdapter(getContext(),
				R.layout.menu_item, filteredItems));

		menuContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				MenuItem item = (MenuItem) adapter
						.getItemAtPosition(position);
				// The item's listener receives the row view, not the menu. The list is then
				// hidden.
				item.getOnClickListener().onClick(view);
				menuContent.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Returns true when the country has no active Dem program. Otherwise it hides the entries
	 * labelled sponsoring invitations, business materials and my customers. The match is on label
	 * resource ids, so changing those entries' labels changes this filter.
	 */
	private boolean shouldShowModuleWhenDemProgram(int labelId) {
		 return !CountrySpecificConstants.isDemProgramActive(preferencesManager.getCountryCode()) || 
				 (labelId != R.string.menu_sponsoring_invitations &&
				 labelId != R.string.menu_business_materials && 
				 labelId != R.string.my_customers_header);
	}

	/**
	 * Registers listener for action button
	 * 
	 * @param listener
	 *            OnClickListener for action button
	 */
	public void setActionButtonOnClickListener(OnClickListener listener) {
		// Valid only after initMenu has run, since actionButton is null until then.
		actionButton.setOnClickListener(listener);
	}

	/**
	 * Returns action button
	 * 
	 * @return
	 */
	public ImageButton getActionButton() {
		return actionButton;
	}

	public void setActionButtonDrawable(Drawable drawable) {
		actionButton.setImageDrawable(drawable);
	}

	public ImageButton getDropdownButton() {
		return dropdownButton;
	}

	public void showContentMenu() {

		// The list is shown in the header's parent so it overlays the activity content below the
		// header instead of growing the header itself.
		ViewGroup activityLayout = (ViewGroup) getParent();

		// The move happens only if the parent is a RelativeLayout and the list is not already
		// there. After the first move the parent check fails, so later calls only change
		// visibility.
		if (!menuContent.getParent().equals(activityLayout)
				&& activityLayout instanceof RelativeLayout) {
			// remove from ListView container
			LinearLayout listViewContainer = (LinearLayout) menuContent
					.getParent();
			// The list must leave its old container before addView, because a view can have only
			// one parent.
			listViewContainer.removeView(menuContent);

			// place ListView below the menu
			LayoutParams params = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// BELOW refers to this view's id, so the header needs an id in its parent for the list
			// to be placed beneath it.
			params.addRule(RelativeLayout.BELOW, getId());

			activityLayout.addView(menuContent, params);
		}

		menuContent.setVisibility(View.VISIBLE);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle state = new Bundle();
		// Wraps the superclass state in a Bundle under "instanceState" so onRestoreInstanceState
		// can unwrap it with the same key.
		state.putParcelable("instanceState", super.onSaveInstanceState());

		state.putBoolean(IS_CONTENT_MENU_VISIBLE,
				menuContent.getVisibility() == View.VISIBLE);

		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) // implicit null check
		{
			Bundle bundle = (Bundle) state;

			// set content menu visibility
			boolean isContentMenuVisible = bundle
					.getBoolean(IS_CONTENT_MENU_VISIBLE);
			if (isContentMenuVisible == true) {
				// showContentMenu then moves the list under the header, as a dropdown click would.
				menuContent = (ListView) findViewById(R.id.menu_content);
				menuContent.setVisibility(View.VISIBLE);

				showContentMenu();
			}

			// apply inner view state
			super.onRestoreInstanceState(bundle
					.getParcelable("instanceState"));
		} else {
			super.onRestoreInstanceState(state);
		}
	}
}
