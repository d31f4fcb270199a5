/*
 * Shows the order history as a pull-to-refresh list of orders from OrdersManager, filtered by an
 * OrdersHistoryFilter taken from the filter view. The list is loaded in onCreateView and reloaded
 * through updatePresentedList after a sync or a filter change. A sync runs on a pull-down, and
 * also at start when the SYNCHRONIZE_ON_START argument is true. The adapter keeps one list
 * instance and refills it in place, and an empty result becomes a single FakeOrder placeholder
 * that renders a no-results row. Tapping a row opens the order details as an activity on phones,
 * or as a fragment through the navigator on tablets.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.Order;

public class OrdersHistoryListFragment extends AolFragment {
	/**
	 * Placeholder item with no data whose only role is to make getView inflate the no-results
	 * layout instead of an order row.
	 */
	private static class FakeOrder extends MyHistoryOrderWrapper {
		private static final long serialVersionUID = 9084522689311200767L;
		
	}
	
	private OrdersHistoryListAdapter myOrdersHistoryListAdapter;
	private LinearLayout mainLayout;
	private List<MyHistoryOrderWrapper> orderList;
	private OrdersManager myOrdersManager;
	private PreferencesManager preferencesManager;
	private SyncManager syncManager;
	private PullToRefreshListView orderListView;
	private String countryCode;
	private OrdersHistoryFilterView ordersHistoryFilterView;
	/**
	 * Boolean argument key; when present and true, onCreateView starts an order sync and reloads
	 * the list once it finishes.
	 */
	public static final String SYNCHRONIZE_ON_START = "syncOnStart";

	// flag making synchronization executed on screen start
	private boolean synchronizeOnStart;
	private OrdersHistoryFilter myOrdersHistoryFilter;
	private SiteCatalystManager siteCatalystManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		myOrdersManager = AppController.getManager(OrdersManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		countryCode = preferencesManager.getCountryCode();
		// Starts with a default filter so the first load in onCreateView has one before the user
		// touches the filter view.
		myOrdersHistoryFilter=new OrdersHistoryFilter();

		Bundle bundle = getArguments();

		// Missing arguments or a missing key both mean no sync at start.
		if (bundle != null && bundle.containsKey(SYNCHRONIZE_ON_START)) {
			synchronizeOnStart = bundle.getBoolean(SYNCHRONIZE_ON_START);
		} else {
			synchronizeOnStart = false;
		}
		
		siteCatalystManager.tagOrdersHistory();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(
				R.layout.fragment_orders_history_list, container, false);

		// The first load must happen before the adapter is built, because the adapter wraps this
		// same list object.
		orderList = myOrdersManager.getOrdersHistoryOrders(myOrdersHistoryFilter);

		orderListView = (PullToRefreshListView) mainLayout
				.findViewById(R.id.orders_history_orders_list);
		myOrdersHistoryListAdapter = new OrdersHistoryListAdapter(getActivity(), orderList);
		
		orderListView.setAdapter(myOrdersHistoryListAdapter);
		orderListView
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						new PullToSynchronizeTask<Void, Void>(
								(AolActivity) getActivity(), orderListView) {

							@Override
							protected Void doSync(Void... params) {
								syncManager.syncOrders();
								return null;
							}

							@Override
							protected void onPostSync(Void result) {
								orderListView.onRefreshComplete();
								updatePresentedList();
							}
						}.executeIfConnected();
					}
				});
		
		ordersHistoryFilterView=(OrdersHistoryFilterView)mainLayout.findViewById(R.id.orders_history_filter);
		ordersHistoryFilterView.setOnFilterChangedListener(new OrdersHistoryFilterView.OnFilterChangedListener() {
			
			@Override
			public void onFilterChanged() {
				// Replaces the stored filter with the view's one, so getListFilter and every later
				// reload, including those after a sync, use it.
				myOrdersHistoryFilter=ordersHistoryFilterView.getOrdersHistoryilter();
				updatePresentedList();
			}
		});
		
		// The list is already shown from stored data at this point; the sync only refreshes it
		// when it finishes.
		if (synchronizeOnStart) {
			new SynchronizeTask<Void, Void>((AolActivity) getActivity()) {

				@Override
				protected Void doSync(Void... params) {
					syncManager.syncOrders();
					return null;
				}

				@Override
				protected void onPostSync(Void result) {
					updatePresentedList();
				}
			}.executeIfConnected();
		}

		return mainLayout;
	}

	/**
	 * When opened with an order in its arguments, shows its details right away, passing the same
	 * arguments on. An Order original gets the own-order details fragment and any other original
	 * gets the upline details fragment. A master fragment swaps the details pane, otherwise the
	 * navigator moves to the new fragment.
	 */
	@Override
	protected void onTabletInitialLoad() {
		Bundle arguments = getArguments();

		if (arguments != null
				&& arguments.containsKey(MyHistoryOrderWrapper.ORDER)) {
			MyHistoryOrderWrapper order = (MyHistoryOrderWrapper) arguments
					.getSerializable(MyHistoryOrderWrapper.ORDER);

			AolFragment fragment;
			if (order.getOriginalOrder() instanceof Order) {
				fragment = new OrdersHistoryOrderDetailsFragment();
			} else {
				fragment = new OrdersHistoryUplineOrderDetailsFragment();
			}
			fragment.setArguments(arguments);

			if (isMaster()) {
				getNavigator().changeDetails(fragment);
			} else {
				getNavigator().navigate(fragment);
			}
		}
	}
	
	/**
	 * Re-queries with the current filter and refills the adapter's list in place;
	 * notifyDataSetChanged is needed for the list view to redraw with the new content.
	 */
	public void updatePresentedList(){
		orderList = myOrdersManager.getOrdersHistoryOrders(getListFilter());
		myOrdersHistoryListAdapter.setOrders(orderList);
		myOrdersHistoryListAdapter.notifyDataSetChanged();
	}

	public OrdersHistoryFilter getListFilter() {
		return myOrdersHistoryFilter;
	}

	/**
	 * The orders field is the same list object handed to ArrayAdapter, so changing it in setOrders
	 * changes what the adapter shows.
	 */
	private class OrdersHistoryListAdapter extends ArrayAdapter<MyHistoryOrderWrapper> {

		private List<MyHistoryOrderWrapper> orders;

		public OrdersHistoryListAdapter(Context context, List<MyHistoryOrderWrapper> orders) {
			// fakeAdapterForNoResult returns its argument, so super and the field refer to one
			// list, which may now hold the FakeOrder.
			super(context, R.layout.orders_history_list_row, fakeAdapterForNoResult(orders));
			this.orders = orders;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final MyHistoryOrderWrapper order = getItem(position);
			View rowView;

			// The no-results row is inflated fresh each time and gets no click listener.
			if (order instanceof FakeOrder) {
				rowView = View.inflate(getContext(), R.layout.orders_lists_no_results, null);
			} else {
				// we need to recycle not only valid orders rows, but also
				// no_results view
				if (convertView == null) {
					rowView = View.inflate(getContext(), R.layout.orders_history_list_row, null);
				} else if (convertView.getId() == R.id.orders_list_no_results) {
					rowView = View.inflate(getContext(), R.layout.orders_history_list_row, null);
				} else {
					rowView = convertView;
				}
				
				ViewHelper.fillTextViewValue(rowView, R.id.orders_history_list_order_date, order.getOrderDate());
				ViewHelper.fillTextViewValue(rowView, R.id.orders_history_list_order_sum, order.getSum(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, order.getOrderDate()));
				TextView status=(TextView)rowView.findViewById(R.id.orders_history_list_order_status);
	            status.setText(order.getOrderStatusName());
	            status.setTag(order.getOrderStatusCode());
	            TextView type=(TextView)rowView.findViewById(R.id.orders_history_list_order_type);
	            type.setText(order.getOrderTypeName());
	            type.setTag(order.getOrderTypeCode());
	            ViewHelper.fillTextViewValue(rowView, R.id.orders_history_list_order_sum_pv, ViewHelper.formatPV(order.getSumPV()), null);

				rowView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent;
						// An Order original opens own-order details and any other original opens
						// upline order details; the intent extras carry the wrapped order on both
						// the phone and the tablet path.
						if (order.getOriginalOrder() instanceof Order) {
							intent = new Intent(getContext(),
									OrdersHistoryOrderDetailsActivity.class);
						} else {
							intent = new Intent(getContext(),
									OrdersHistoryUplineOrderDetailsActivity.class);
						}

						intent.putExtra(
								MyHistoryOrderWrapper.ORDER, order);

						if (AppController.isTablet()) {
							AolFragment fragment;
							if (order.getOriginalOrder() instanceof Order) {
								fragment = new OrdersHistoryOrderDetailsFragment();
							} else {
								fragment = new OrdersHistoryUplineOrderDetailsFragment();
							}
							fragment.setArguments(intent.getExtras());
							if (isMaster()) {
								getNavigator()
										.changeDetails(fragment);
							} else {
								getNavigator().navigate(fragment);
							}

							// requestFocusFromTouch takes the list out of touch mode so that the
							// selection set next is shown highlighted.
							orderListView.requestFocusFromTouch();
							orderListView.setSelection(position + 1);
							getNavigator().executePendingTransactions();
						} else {
							startActivity(intent);
						}
					}
				});
			}
			return rowView;
		}

		/**
		 * Clears and refills the existing list instead of replacing it, because ArrayAdapter keeps
		 * reading the list it was built with; an empty input becomes one FakeOrder.
		 */
		public void setOrders(List<MyHistoryOrderWrapper> myOrders) {
			orders.clear();
			orders.addAll(fakeAdapterForNoResult(myOrders));
		}
	}
	
	/**
	 * Adds a FakeOrder to an empty list in place and returns that same list, so an empty result
	 * becomes a one-item list and the caller's list is changed too; a non-empty list comes back
	 * unchanged.
	 */
	private static List<MyHistoryOrderWrapper> fakeAdapterForNoResult(List<MyHistoryOrderWrapper> orders) {

		if (orders.size() == 0) {
			orders.add(new FakeOrder());
		}
		return orders;
	}


}
