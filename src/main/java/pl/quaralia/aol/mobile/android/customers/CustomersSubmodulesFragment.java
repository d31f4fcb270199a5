/*
 * Shows the customer module's menu with two entries, the customer list and the customer
 * registration list, and sends an analytics tag each time the fragment is created. On a tablet a
 * tap puts the matching list fragment on screen through the navigator and marks the tapped entry
 * selected; on a phone it starts the matching activity instead. The selected entry is tracked in
 * customersListSelected, which is saved in onSaveInstanceState and read back in onCreateView, so
 * the highlight survives recreation.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;

public class CustomersSubmodulesFragment extends AolFragment {

	// ######### FIELDS #########
	private View goToCustomersList;

	private View goToCustomerRegistrationsList;

	/**
	 * True while the customer list entry is the selected one; it defaults to true so a fresh
	 * tablet screen highlights the customer list.
	 */
	private boolean customersListSelected = true;
	private static final String CUSTOMERS_LIST_SELECTED = "customersListSelected";

	private SiteCatalystManager siteCatalystManager;

	// ######### METHODS #########

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		siteCatalystManager.tagMyCustomers();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout mainLayout = (LinearLayout) inflater.inflate(R.layout.fragment_customers_submodules, container,
				false);

		goToCustomersList = mainLayout.findViewById(R.id.my_customers_go_to_customers_list);
		goToCustomerRegistrationsList = mainLayout
				.findViewById(R.id.my_customers_go_to_customer_registrations_list);

		goToCustomersList.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (AppController.isTablet()) {
					CustomersListFragment fragment = new CustomersListFragment();
					// With a single master pane the list replaces the current screen; otherwise it
					// is shown in the detail pane beside this menu.
					if (isSingleMaster())
						getNavigator().navigate(fragment);
					else
						getNavigator().changeDetails(fragment);

					goToCustomersList.requestFocusFromTouch();
					goToCustomersList.setSelected(true);
					// The other entry is cleared so only one looks selected, and the flag is
					// updated so a save from this point keeps the choice.
					goToCustomerRegistrationsList.setSelected(false);
					customersListSelected = true;
				}
				else {
					Intent intent = new Intent(getActivity(), CustomersListActivity.class);
					startActivity(intent);
				}
			}
		});

		goToCustomerRegistrationsList.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (AppController.isTablet()) {
					CustomersRegistrationListFragment fragment = new CustomersRegistrationListFragment();
					if (isSingleMaster())
						getNavigator().navigate(fragment);
					else
						getNavigator().changeDetails(fragment);

					goToCustomerRegistrationsList.requestFocusFromTouch();
					goToCustomerRegistrationsList.setSelected(true);
					goToCustomersList.setSelected(false);
					customersListSelected = false;
				}
				else {
					Intent intent = new Intent(getActivity(), CustomersRegistrationListActivity.class);
					startActivity(intent);
				}
			}
		});

		// The saved flag is read only after the views exist and the listeners are set, and it is
		// applied only on a tablet, the only place the selection is shown.
		if (savedInstanceState != null)
			customersListSelected = savedInstanceState.getBoolean(CUSTOMERS_LIST_SELECTED);

		if (AppController.isTablet()) {
			if (customersListSelected)
				goToCustomersList.setSelected(true);
			else
				goToCustomerRegistrationsList.setSelected(true);
		}

		return mainLayout;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(CUSTOMERS_LIST_SELECTED, this.customersListSelected);
	}

	/**
	 * Opens the customer list as the default tablet content and selects its entry, repeating what
	 * a tap on that entry does.
	 */
	@Override
	protected void onTabletInitialLoad() {
		CustomersListFragment fragment = new CustomersListFragment();

		goToCustomersList.requestFocusFromTouch();
		goToCustomersList.setSelected(true);
		customersListSelected = true;

		if (isSingleMaster())
			getNavigator().navigate(fragment);
		else
			getNavigator().changeDetails(fragment);
	}

}
