/*
 * Orders menu with two entries, orders history and incoming orders. On a phone each entry starts
 * its own list activity. On a tablet each entry replaces the details pane and moves the selection
 * highlight, and ordersHistorySelected records which entry is active so onSaveInstanceState can
 * keep it across recreation. onResume refreshes the count of new incoming orders on its label.
 * onTabletInitialLoad picks the first details fragment from the arguments, with a passed incoming
 * order taking precedence over a passed history order.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;

public class OrdersSubmoduleFragment extends AolFragment{

    /**
     * Bundle key under which the active entry is saved and restored.
     */
    private static final String ORDERS_HISTORY_SELECTED = "ordersHistorySelected";

    private LinearLayout mainLayout;

    private I18nManager i18nManager;
    private OrdersManager myOrdersManager;
    private UserManager userManager;
    private SiteCatalystManager siteCatalystManager;

    private View goToOrdersHistoryList;
    /**
     * Kept as a field so each click listener can clear the other entry's selected state.
     */
    private TextView goToIncomingOrdersList;

    /**
     * Starts true, so the history entry is highlighted on a tablet's first display unless saved
     * state or the initial load says otherwise.
     */
    boolean ordersHistorySelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        i18nManager = AppController.getManager(I18nManager.class);
        myOrdersManager = AppController.getManager(OrdersManager.class);
        userManager = AppController.getManager(UserManager.class);
        siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

        siteCatalystManager.tagOrders();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView, so mainLayout exists; the same view id is looked up again
        // rather than using the field.
        TextView goToIncomingOrdersList = (TextView) mainLayout.findViewById(R.id.orders_go_to_incoming_orders_list);
        int incomingOrdersNum = myOrdersManager.getNewIncomingOrdersCount();
        // Fills the incoming_orders_num placeholder in the string resource; with 3 new orders the
        // label carries 3. Doing this on every resume updates the count after returning from the
        // incoming list.
        goToIncomingOrdersList.setText(i18nManager.s(R.string.orders_go_to_incoming_orders_list,
                MapUtil.asMap("incoming_orders_num", String.valueOf(incomingOrdersNum))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mainLayout = (LinearLayout) inflater.inflate(R.layout.fragment_orders_submodules, container, false);

        goToOrdersHistoryList = mainLayout.findViewById(R.id.orders_go_to_orders_history_list);
        goToOrdersHistoryList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppController.isTablet()) {
                    OrdersHistoryListFragment fragment = new OrdersHistoryListFragment();
                    getNavigator().changeDetails(fragment);
                    // Focus and selection are set together so the tapped entry shows as active and
                    // the other entry is cleared.
                    goToOrdersHistoryList.requestFocusFromTouch();
                    goToOrdersHistoryList.setSelected(true);
                    goToIncomingOrdersList.setSelected(false);
                    ordersHistorySelected = true;
                } else {
                    Intent intent = new Intent(getActivity(), OrdersHistoryListActivity.class);
                    startActivity(intent);
                }
            }
        });

        goToIncomingOrdersList = (TextView) mainLayout.findViewById(R.id.orders_go_to_incoming_orders_list);
        // Without the permission the entry is GONE, taking no space and getting no taps, although
        // its listener is still attached.
        if (!userManager.hasPermission(UserPermissionDICT.APP_BUSINESS_CENTER_ORDERING_INCOMING_ORDERS)) {
            goToIncomingOrdersList.setVisibility(View.GONE);
        }
        goToIncomingOrdersList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppController.isTablet()) {
                    IncomingOrdersListFragment fragment = new IncomingOrdersListFragment();
                    getNavigator().changeDetails(fragment);
                    goToIncomingOrdersList.requestFocusFromTouch();
                    goToIncomingOrdersList.setSelected(true);
                    goToOrdersHistoryList.setSelected(false);
                    ordersHistorySelected = false;
                } else {
                    Intent intent = new Intent(getActivity(), IncomingOrdersListActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Restores the entry chosen before recreation, for example after rotation, overriding the
        // default of true.
        if (savedInstanceState != null) {
            ordersHistorySelected = savedInstanceState.getBoolean(ORDERS_HISTORY_SELECTED);
        }

        // Only tablets show a highlight, because on phones the lists open as separate activities.
        if (AppController.isTablet()) {
            if (ordersHistorySelected) {
                goToOrdersHistoryList.setSelected(true);
            } else {
                goToIncomingOrdersList.setSelected(true);
            }
        }

        return mainLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the flag so that onCreateView can restore the highlight.
        outState.putBoolean(ORDERS_HISTORY_SELECTED, ordersHistorySelected);
    }

    @Override
    protected void onTabletInitialLoad() {
        Bundle arguments = getArguments();

        // Arguments may be null; both branches pass them unchanged to the list fragment they
        // create.
        if (arguments != null && arguments.containsKey(IncomingOrderWrapper.INCOMING_ORDER)) {
            // an incoming order passed in the arguments has to be loaded
            IncomingOrdersListFragment fragment = new IncomingOrdersListFragment();
            fragment.setArguments(arguments);
            fragment.setIsInitialLoad(true);
            goToIncomingOrdersList.requestFocusFromTouch();
            goToIncomingOrdersList.setSelected(true);
            goToOrdersHistoryList.setSelected(false);
            ordersHistorySelected = false;
            getNavigator().navigate(fragment);
        } else {
            OrdersHistoryListFragment fragment = new OrdersHistoryListFragment();
            fragment.setArguments(arguments);

            // The initial load flag is set only when a history order was passed, so a plain start
            // just shows the list.
            if (arguments != null && arguments.containsKey(MyHistoryOrderWrapper.ORDER)) {
                // an order passed in the arguments has to be loaded
                fragment.setIsInitialLoad(true);
            }

            goToOrdersHistoryList.requestFocusFromTouch();
            goToOrdersHistoryList.setSelected(true);
            ordersHistorySelected = true;
            getNavigator().navigate(fragment);
        }
    }

}
