/*
 * Shows the customer registrations list with pull-to-refresh. Each resume rebuilds the rows from
 * CustomersManager, adding a no-results placeholder when the list is empty and an add-customer
 * button row when the country allows it. A pull runs CustomerRegistrationsSynchronizationTask,
 * which syncs statuses and registrations and then rebuilds the rows the same way. Tapping a
 * registration opens its details with the id as an extra, and tapping the button row starts the
 * registration wizard.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.ClientRegistration;

public class CustomersRegistrationListFragment extends AolFragment{

    private PullToRefreshListView registrationsList;
    private CustomersManager customersManager;
    private TimeManager timeManager;
    private SiteCatalystManager siteCatalystManager;
    private PreferencesManager preferencesManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesManager = AppController.getManager(PreferencesManager.class);
        customersManager = AppController.getManager(CustomersManager.class);
        timeManager = AppController.getManager(TimeManager.class);
        siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

        // The screen is tagged once per fragment creation, not on every resume.
        siteCatalystManager.tagMyCustomerRegistrations();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        registrationsList = (PullToRefreshListView) inflater.inflate(R.layout.fragment_customers_registration_list, container, false);

        CustomersRegistrationListAdapter registrationsListAdapter = new CustomersRegistrationListAdapter(getActivity(), timeManager, customersManager);
        registrationsList.setAdapter(registrationsListAdapter);
        registrationsList.setOnItemClickListener(new OnCustomerRegistrationClickListener());

        registrationsList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new CustomerRegistrationsSynchronizationTask((AolActivity) getActivity()).executeIfConnected();
            }
        });

        return registrationsList;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rows are rebuilt on every resume, so registrations stored while another screen was shown
        // appear on return.
        updateCustomerRegistrationsList();
    }

    /**
     * Builds the row list. For example, an empty result becomes a single no-results row, plus the
     * button row when CountrySpecificConstants enables it for the country code. Three
     * registrations with the feature enabled become four rows, with the button last.
     */
    void updateCustomerRegistrationsList () {
        List<ClientRegistration> customerRegistrations = customersManager.getClientRegistrations();
        if (customerRegistrations.size() == 0){
            customerRegistrations.add(new CustomersConstants.CustomerRegistrationsNoResults());
        }

        if (CountrySpecificConstants.isCustomerRegistrationByABOEnabled(preferencesManager.getCountryCode())) {
            customerRegistrations.add(new CustomersConstants.CustomerRegistrationsAddCustomer());
        }

        // The list view's adapter is a HeaderViewListAdapter, as the cast requires, so the adapter
        // set in onCreateView is unwrapped before its list is replaced.
        CustomersRegistrationListAdapter customerListAdapter = (CustomersRegistrationListAdapter) ((HeaderViewListAdapter) registrationsList.getAdapter()).getWrappedAdapter();
        customerListAdapter.setCustomerRegistration(customerRegistrations);
        customerListAdapter.notifyDataSetChanged();
    }

    private class OnCustomerRegistrationClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ClientRegistration clientRegistration = (ClientRegistration) parent.getItemAtPosition(position);
            // Tapping the no-results row does nothing.
            if (clientRegistration instanceof CustomersConstants.CustomerRegistrationsNoResults) {
                return;
            }
            if(clientRegistration instanceof CustomersConstants.CustomerRegistrationsAddCustomer) {
                // On tablets, the wizard's first step goes into the details pane when this
                // fragment is the master pane; otherwise it is pushed through the navigator. On
                // phones, the step's activity is started.
                if (AppController.isTablet()){
                    CustomersRegisterStep1Fragment fragment = new CustomersRegisterStep1Fragment();
                    if (isMaster()) {
                        getNavigator().changeDetails(fragment);
                    } else {
                        getNavigator().navigate(fragment);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), CustomersRegisterStep1Activity.class);

                    // Start next activity
                    startActivity(intent);
                }
            } else {
                // Start the correct activity in the appropriate module
                // Starting the detail activity with the ID of the customer registration for
                // which we want the details
                Intent intent = new Intent(getActivity(), CustomersRegistrationDetailsActivity.class);
                // The id is sent as an int under the key that CustomersRegistrationDetailsFragment
                // reads in onResume.
                intent.putExtra("my-customer-registration-id-param", clientRegistration.getId().intValue());
                // Start next activity
                startActivity(intent);
            }
        }
    }

    /**
     * Pull-to-refresh task bound to the list view; doSync fetches the data, and onPostSync
     * rebuilds the rows and ends the refresh state.
     */
    private class CustomerRegistrationsSynchronizationTask extends PullToSynchronizeTask<Void, Void> {
        private SyncManager syncManager = AppController.getManager(SyncManager.class);


        public CustomerRegistrationsSynchronizationTask(AolActivity activity) {
            super(activity, registrationsList);
        }

        @Override
        protected void onPostSync(Void result) {
            updateCustomerRegistrationsList();
            registrationsList.setOnItemClickListener(new OnCustomerRegistrationClickListener());
            // Ends the pull-to-refresh state after the rows are rebuilt.
            registrationsList.onRefreshComplete();
        }

        @Override
        protected Void doSync(Void... params) {
            // Statuses are synced before registrations; the adapter turns each row's status id
            // into a name through the manager's status lookup.
            syncManager.syncCustomerRegistrationStatuses();
            syncManager.syncCustomerRegistrations();
            return null;
        }
    }
}
