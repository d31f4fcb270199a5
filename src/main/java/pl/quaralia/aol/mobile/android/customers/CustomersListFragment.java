/*
 * Shows the local customer list with a collapsible filter panel and pull-to-refresh. onCreate gets
 * the customer and analytics managers. onCreateView inflates the layout, fills both date spinners
 * with every DateOption, restores whether the filter was expanded, and attaches one FilterListener
 * to all five filter controls. Any change to those controls calls updateCustomersList, which
 * builds a CustomersFilter from the current control values, asks CustomersManager for sorted
 * clients and hands them to the adapter; onResume and the end of a pull-to-refresh sync call it as
 * well. Tapping a row opens that customer's details, in a fragment on tablets or in a separate
 * activity otherwise.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.android.widget.SimpleSpinnerAdapter;
import pl.quaralia.aol.mobile.or.Client;

/**
 * Presents the list of customers
 *
 */
public class CustomersListFragment extends AolFragment
{
    /**
     * Bundle key under which onSaveInstanceState stores the expanded flag and onCreateView reads
     * it back.
     */
    private static final String                 IS_FILTER_EXPANDED      = "IS_FILTER_EXPANDED";
    private PullToRefreshListView               customersList;
    private CustomersManager                    customersManager;
    private SiteCatalystManager                 siteCatalystManager;
    private RelativeLayout                      mainView;
    private Spinner                             filterLastOrderDateSelector;
    private Spinner                             filterLastLoginDateSelector;
    private ImageButton                         filterExpandButton;
    private EditText                            filterCustomerNameTextField;
    private EditText                            filterCustomerNumberTextField;
    private CheckBox                            filterShowCustomersWithAccountCheckbox;
    private View                                filterView;
    /**
     * The three detail rows that expand and collapse together; getVisibility reads only one of
     * them, which works because setVisibility gives every row the same value.
     */
    private Set<ViewGroup>                      filterDetails           = new HashSet<ViewGroup>();
    /**
     * Kept as a field so onSaveInstanceState can persist it; collapseFilter and expandFilter keep
     * it in step with the visible panel.
     */
    private Boolean                            isFilterExpanded;

    @Override
    public void onCreate(
            Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        customersManager = AppController.getManager(CustomersManager.class);
        siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

        // Records the customer-list screen with the analytics manager once per fragment creation.
        siteCatalystManager.tagMyCustomersList();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_customers_list, container, false);

        filterView = mainView.findViewById(R.id.my_customers_filter);
        filterLastOrderDateSelector = (Spinner) mainView.findViewById(R.id.my_customers_lastOrderDateSelector);
        filterLastLoginDateSelector = (Spinner) mainView.findViewById(R.id.my_customers_lastLoginDateSelector);
        filterExpandButton = (ImageButton) mainView.findViewById(R.id.my_customers_expandButton);
        filterDetails.add((ViewGroup) mainView.findViewById(R.id.my_customers_filterDetails1));
        filterDetails.add((ViewGroup) mainView.findViewById(R.id.my_customers_filterDetails2));
        filterDetails.add((ViewGroup) mainView.findViewById(R.id.my_customers_filterDetails3));
        filterCustomerNameTextField = (EditText) mainView.findViewById(R.id.my_customers_customerNameTextField);
        filterCustomerNumberTextField = (EditText) mainView.findViewById(R.id.my_customers_customerNumberTextField);
        filterShowCustomersWithAccountCheckbox = (CheckBox) mainView
            .findViewById(R.id.my_customers_showCustomersWithAccountCheckbox);
        customersList = (PullToRefreshListView) mainView.findViewById(R.id.my_customers_customer_list);

        // Each spinner lists every DateOption, labelled with the localized string for its
        // getLocKeyId resource; updateCustomersList later casts the selected item back to
        // DateOption.
        filterLastOrderDateSelector.setAdapter(new SimpleSpinnerAdapter<CustomersFilter.DateOption>(getActivity(),
            CustomersFilter.DateOption.values())
        {
            @Override
            public String toString(
                    CustomersFilter.DateOption item)
            {
                return getContext().getString(item.getLocKeyId());
            }
        });

        filterLastLoginDateSelector.setAdapter(new SimpleSpinnerAdapter<CustomersFilter.DateOption>(getActivity(),
            CustomersFilter.DateOption.values())
        {
            @Override
            public String toString(
                    CustomersFilter.DateOption item)
            {
                return getContext().getString(item.getLocKeyId());
            }
        });

        // Defaults to collapsed; a flag from a saved state, when present, overrides it, so a
        // rotation keeps the panel as the user left it.
        isFilterExpanded = Boolean.valueOf(false);

        if (savedInstanceState != null && savedInstanceState.containsKey(IS_FILTER_EXPANDED))
        {
            isFilterExpanded = (Boolean) savedInstanceState.get(IS_FILTER_EXPANDED);
        }

        // Applying the state here also sets the arrow icon, so the button image matches the panel
        // from the start.
        if (isFilterExpanded.booleanValue())
        {
            expandFilter();
        }
        else
        {
            collapseFilter();
        }

        filterExpandButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                    View v)
            {
                // The toggle reads the real visibility of the detail rows rather than
                // isFilterExpanded; the two agree because expandFilter and collapseFilter change
                // both together.
                if (getVisibility(filterDetails) == View.GONE)
                {
                    expandFilter();
                }
                else
                {
                    collapseFilter();
                }
            }
        });

        // updateCustomersList fills this adapter, and onResume calls it before the list is shown.
        CustomersListAdapter customerListAdapter = new CustomersListAdapter(getActivity());
        customersList.setAdapter(customerListAdapter);

        // One listener instance handles spinner selections, text edits and the checkbox, so every
        // change, including each typed character, rebuilds the filter and queries the manager
        // again.
        FilterListener filterListener = new FilterListener();
        filterLastOrderDateSelector.setOnItemSelectedListener(filterListener);
        filterLastLoginDateSelector.setOnItemSelectedListener(filterListener);
        filterCustomerNameTextField.addTextChangedListener(filterListener);
        filterCustomerNumberTextField.addTextChangedListener(filterListener);
        filterShowCustomersWithAccountCheckbox.setOnCheckedChangeListener(filterListener);

        customersList.setOnItemClickListener(new OnCustomerClickListener());

        // Pulling the list down starts a customer sync; MyCustomersSynchronizationTask reloads the
        // list and calls onRefreshComplete when it finishes.
        customersList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                (new MyCustomersSynchronizationTask((AolActivity) getActivity())).executeIfConnected();
            }
        });
        return mainView;
    }

    protected void collapseFilter()
    {
        filterExpandButton.setImageResource(R.drawable.arrow_down);
        // GONE removes the rows' space from the layout; the filter container's padding is also set
        // to zero here.
        setVisibility(filterDetails, View.GONE);
        filterView.setPadding(0, 0, 0, 0);
        isFilterExpanded = Boolean.valueOf(false);
    }

    protected void expandFilter()
    {
        filterExpandButton.setImageResource(R.drawable.arrow_up);
        setVisibility(filterDetails, View.VISIBLE);
        isFilterExpanded = Boolean.valueOf(true);
    }

    /**
     * Requires a non-empty set: next() on an empty iterator throws NoSuchElementException, so this
     * is only usable after onCreateView has added the detail rows.
     */
    private int getVisibility(
            Set<ViewGroup> viewSet)
    {
        return viewSet.iterator().next().getVisibility();
    }

    private void setVisibility(
            Set<ViewGroup> viewSet,
            int visibility)
    {
        for (ViewGroup viewGroup : viewSet)
        {
            viewGroup.setVisibility(visibility);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading on every resume applies the current filter again to whatever the manager now
        // holds, for example after returning from a details screen.
        updateCustomersList();
    }

    /**
     * Update customers list content based on current filter
     */
    void updateCustomersList()
    {
        // A fresh filter is built on every call from the live control values, so no filter state
        // is carried between updates.
        CustomersFilter customersFilter = new CustomersFilter();
        customersFilter.setLastOrderDate((CustomersFilter.DateOption) filterLastOrderDateSelector.getSelectedItem());
        customersFilter.setLastLoginDate((CustomersFilter.DateOption) filterLastLoginDateSelector.getSelectedItem());
        customersFilter.setCustomerName(filterCustomerNameTextField.getText().toString());
        customersFilter.setCustomerNumber(filterCustomerNumberTextField.getText().toString());
        customersFilter.setShowOnlyCustomersWithAccount(filterShowCustomersWithAccountCheckbox.isChecked());

        // The comparator fixes the order of the returned clients.
        List<Client> customers = customersManager
            .getClients(customersFilter, new CustomersConstants.CustomerComparator());

        // An empty result is replaced by a single CustomersNoResults placeholder row, which
        // OnCustomerClickListener ignores; this needs the manager to return a modifiable list,
        // otherwise add throws.
        if (customers.size() == 0)
        {
            customers.add(new CustomersConstants.CustomersNoResults());
        }

        // getAdapter returns the HeaderViewListAdapter wrapper around the adapter set in
        // onCreateView, so the CustomersListAdapter has to be unwrapped before new data can be set
        // on it; notifyDataSetChanged then redraws the rows.
        CustomersListAdapter customerListAdapter = (CustomersListAdapter) ((HeaderViewListAdapter) customersList
            .getAdapter()).getWrappedAdapter();
        customerListAdapter.setCustomers(customers);
        customerListAdapter.notifyDataSetChanged();
    }

    public class FilterListener implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener,
            TextWatcher
    {
        @Override
        public void onItemSelected(
                AdapterView<?> adapterView,
                View view,
                int position,
                long id)
        {
            updateCustomersList();
        }

        @Override
        public void onNothingSelected(
                AdapterView<?> adapterView)
        {
            // Clearing a selection also refreshes; the filter then gets a null date option from
            // that spinner, since getSelectedItem returns null when nothing is selected.
            updateCustomersList();
        }

        @Override
        public void onCheckedChanged(
                CompoundButton buttonView,
                boolean isChecked)
        {
            updateCustomersList();
        }

        /**
         * Only onTextChanged reacts; TextWatcher requires the before and after callbacks, and they
         * are left empty.
         */
        @Override
        public void beforeTextChanged(
                CharSequence s,
                int start,
                int count,
                int after)
        {
        }

        @Override
        public void onTextChanged(
                CharSequence s,
                int start,
                int before,
                int count)
        {
            updateCustomersList();
        }

        @Override
        public void afterTextChanged(
                Editable s)
        {
        }
    }

    @Override
    public void onSaveInstanceState(
            Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_FILTER_EXPANDED, isFilterExpanded.booleanValue());
    }

    private class OnCustomerClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(
                AdapterView<?> parent,
                View view,
                int position,
                long id)
        {
            // Taking the item from parent rather than from the wrapped adapter means header rows
            // are already accounted for in position.
            Client listItem = (Client) parent.getItemAtPosition(position);

            // The placeholder row shown for an empty result opens nothing.
            if (!(listItem instanceof CustomersConstants.CustomersNoResults))
            {
                // in case of tablet showing customer details in a fragment
                if (AppController.isTablet())
                {
                    Bundle arguments = new Bundle();
                    // The id is unboxed with intValue, so a client with a null id would throw
                    // here; the same key is used for the tablet fragment arguments and the phone
                    // activity extra.
                    arguments.putInt("my-customer-id-param", listItem.getId().intValue());

                    CustomersDetailsFragment fragment = new CustomersDetailsFragment();
                    fragment.setArguments(arguments);

                    // isMaster decides whether the details go to the navigator's changeDetails or
                    // navigate.
                    if (isMaster())
                    {
                        getNavigator().changeDetails(fragment);
                    }
                    else
                    {
                        getNavigator().navigate(fragment);
                    }
                    // Focusing the list from touch and selecting the tapped position keeps that
                    // row marked as selected.
                    customersList.requestFocusFromTouch();
                    customersList.setSelection(position);
                }
                else
                {
                    Intent i = new Intent(getActivity(), CustomersDetailsActivity.class);
                    i.putExtra("my-customer-id-param", listItem.getId().intValue());
                    startActivity(i);
                }
            }
        }
    }

    private class MyCustomersSynchronizationTask extends PullToSynchronizeTask<Void, Void>
    {
        /**
         * Fetched when the task is constructed, which happens on each pull-to-refresh.
         */
        private SyncManager syncManager = AppController.getManager(SyncManager.class);

        public MyCustomersSynchronizationTask(
                AolActivity aolActivity)
        {
            super(aolActivity, customersList);
        }

        @Override
        protected void onPostSync(
                Void result)
        {
            // Runs after doSync; the list is reloaded from the manager before onRefreshComplete is
            // called on it.
            updateCustomersList();

            // re-attach the click listener after the refresh
            customersList.setOnItemClickListener(new OnCustomerClickListener());

            customersList.onRefreshComplete();
        }

        @Override
        protected Void doSync(
                Void... params)
        {
            // doSync returns null because the task's result type is Void; onPostSync ignores the
            // result.
            syncManager.syncCustomers();
            return null;
        }
    }
}
