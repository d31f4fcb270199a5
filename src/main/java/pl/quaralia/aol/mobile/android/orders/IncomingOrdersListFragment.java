/*
 * Shows the incoming orders list with a filter, a panel of incoming order counts in other
 * countries, and pull-to-refresh synchronization. onCreate fetches the managers and the country
 * code. onCreateView inflates the layout, wires the filter listener and builds the adapter. After
 * that, updatePresentedList re-queries OrdersManager with the current filter and refills the
 * adapter's list in place. An empty result becomes a single FakeOrder so the adapter can draw a
 * "no results" row. Tapping a row opens upline or client order details, as a fragment on tablets
 * or as a separate activity otherwise.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.IncomingOrdersInOtherCountries;
import pl.quaralia.aol.mobile.or.UplineOrder;

public class IncomingOrdersListFragment extends AolFragment {

	private PullToRefreshListView orderListView;
	private List<IncomingOrderWrapper> orderList;
	private IncomingOrdersListAdapter incomingOrdersListAdapter;
	private OrdersManager myOrdersManager;
	private SyncManager syncManager;
	private PreferencesManager preferencesManager;
	private SiteCatalystManager siteCatalystManager;
	private String countryCode;
	private IncomingOrdersFilterView incomingOrdersFilterView;
	private LinearLayout mainLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.myOrdersManager = AppController.getManager(OrdersManager.class);
		this.syncManager = AppController.getManager(SyncManager.class);
		this.siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		this.preferencesManager = AppController.getManager(PreferencesManager.class);
		// The country code is read once per fragment creation, so every row's currency symbol uses
		// the country stored at that moment.
		this.countryCode = preferencesManager.getCountryCode();
		siteCatalystManager.tagIncomingOrders();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads from OrdersManager on every resume. This relies on onCreateView having already
		// created the adapter and found the filter view, which the fragment lifecycle guarantees
		// before onResume.
		updatePresentedList();
	}

	@Override
	protected void onTabletInitialLoad() {
		// Runs only when the arguments carry an order, and opens its details right away instead of
		// waiting for a tap.
		Bundle arguments = getArguments();
		if ((arguments != null) && arguments.containsKey(IncomingOrderWrapper.INCOMING_ORDER)) {
			IncomingOrderWrapper order = (IncomingOrderWrapper) arguments.getSerializable(IncomingOrderWrapper.INCOMING_ORDER);

			AolFragment fragment;
			// The detail fragment type follows the wrapped original order: UplineOrder gets the
			// upline fragment, anything else the client fragment.
			if (order.getOriginalOrder() instanceof UplineOrder) {
				fragment = new IncomingOrdersUplineOrderDetailsFragment();
			} else {
				fragment = new IncomingOrdersClientOrderDetailsFragment();
			}
			fragment.setArguments(arguments);
			// As master, the fragment replaces the details pane beside the list; otherwise it
			// navigates to the details fragment.
			if (isMaster()) {
				getNavigator().changeDetails(fragment);
			} else {
				getNavigator().navigate(fragment);
			}
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(R.layout.fragment_orders_incoming_orders_list, container, false);
		orderListView = (PullToRefreshListView) mainLayout.findViewById(R.id.incoming_orders_list);
		incomingOrdersFilterView = (IncomingOrdersFilterView) mainLayout.findViewById(R.id.orders_incoming_orders_filter);
		// Any filter change re-runs the same query and refresh that onResume uses.
		incomingOrdersFilterView.setIncomingOrdersFilterOnChangeListener(new IncomingOrdersFilterView.IncomingOrdersFilterChangedListener() {

			public void onFilterChanged() {
				updatePresentedList();
			}
		});

		// Must come after the filter view is found, because the initial query reads its filter.
		prepareOrderListView();
		prepareIncomingOrdersOtherCountriesPanel();

		return mainLayout;
	}

	/**
	 * Builds one row per other-country entry, or hides the whole panel when the manager returns an
	 * empty list.
	 */
	private void prepareIncomingOrdersOtherCountriesPanel() {
		List<IncomingOrdersInOtherCountries> incomingOrdersInOtherCountriesList = myOrdersManager.getIncomingOrdersInOtherCountries();

		if (incomingOrdersInOtherCountriesList.isEmpty()) {
			mainLayout.findViewById(R.id.orders_incoming_orders_other_countries).setVisibility(View.GONE);
		} else {
			ViewGroup incomingOrdersOtherCountriesList = (ViewGroup) mainLayout.findViewById(R.id.incoming_orders_other_countries_list);
			// Clears old rows first because the delete button calls this method again, which would
			// otherwise duplicate the rows.
			incomingOrdersOtherCountriesList.removeAllViews();
			for (IncomingOrdersInOtherCountries incomingOrdersInOtherCountries : incomingOrdersInOtherCountriesList) {
				View countryView = View.inflate(getActivity(), R.layout.orders_incoming_orders_other_countries_row, null);
				// For example, country "DE" with a count of 3 is shown as "DE (3)".
				ViewHelper.fillTextViewValue(countryView, R.id.orders_incoming_orders_other_countries_country, String.format("%s (%s)", incomingOrdersInOtherCountries.getCountry(),
						incomingOrdersInOtherCountries.getCount()));
				incomingOrdersOtherCountriesList.addView(countryView);
			}

			mainLayout.findViewById(R.id.orders_incoming_orders_other_countries_button).setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// After deletion the panel is rebuilt. If the manager now returns an empty
					// list, the panel is hidden.
					myOrdersManager.deleteIncomingOrdersInOtherCountries();
					prepareIncomingOrdersOtherCountriesPanel();
				}
			});
		}
	}

	private void prepareOrderListView() {
		orderList = myOrdersManager.getIncomingOrdersOrders(incomingOrdersFilterView.getFilter());

		incomingOrdersListAdapter = new IncomingOrdersListAdapter(getActivity(), orderList);
		orderListView.setAdapter(incomingOrdersListAdapter);
		orderListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			public void onRefresh() {
				// On refresh, syncOrders runs in doSync and is started through executeIfConnected.
				// onPostSync then stops the refresh indicator and reloads the filtered list.
				new PullToSynchronizeTask<Void, Void>((AolActivity) getActivity(), orderListView) {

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
	}

	public void updatePresentedList() {
		orderList = myOrdersManager.getIncomingOrdersOrders(incomingOrdersFilterView.getFilter());
		// setOrders mutates the very list the ArrayAdapter was built on, so notifyDataSetChanged
		// is enough to redraw without a new adapter.
		incomingOrdersListAdapter.setOrders(orderList);
		incomingOrdersListAdapter.notifyDataSetChanged();
	}

	/**
	 * Workaround to show one 'fake' row which will pass data to getView method
	 * Used for layouting 'nothing found' if necessary
	 * 
	 * @param orders
	 * @return the given list, with one fake row added if it was empty
	 */
	private static List<IncomingOrderWrapper> fakeAdapterForNoResult(List<IncomingOrderWrapper> orders) {
		// Mutates and returns the same list instance, for example an empty list becomes a
		// one-element list holding a FakeOrder. A non-empty list is returned untouched.
		if (orders.size() == 0) {
			orders.add(new FakeOrder());
		}

		return orders;
	}

	// TODO move to components
	private class IncomingOrdersListAdapter extends ArrayAdapter<IncomingOrderWrapper> {

		/**
		 * The same list instance that was handed to the ArrayAdapter constructor, so changes made
		 * here are seen by getItem and getCount.
		 */
		private List<IncomingOrderWrapper> orders;

		public IncomingOrdersListAdapter(Context context, List<IncomingOrderWrapper> orders) {
			// fakeAdapterForNoResult returns its argument, so the superclass and this.orders share
			// one list.
			super(context, R.layout.orders_incoming_orders_list_row, fakeAdapterForNoResult(orders));

			this.orders = orders;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View rowView;
			final IncomingOrderWrapper order = getItem(position);

			// A fake row inflates the no-results layout and gets no click listener.
			if (order instanceof FakeOrder) {
				rowView = View.inflate(getContext(), R.layout.orders_lists_no_results, null);
			} else {
				if (convertView == null) {
					rowView = View.inflate(getContext(), R.layout.orders_incoming_orders_list_row, null);
				} else if (convertView.getId() == R.id.orders_list_no_results) {
					rowView = View.inflate(getContext(), R.layout.orders_incoming_orders_list_row, null);
				} else {
					rowView = convertView;
				}

				ViewHelper.fillTextViewValue(rowView, R.id.orders_incoming_orders_list_order_date, order.getOrderDate());
				// The currency symbol is chosen from both the stored country code and the order
				// date.
				ViewHelper.fillTextViewValue(rowView, R.id.orders_incoming_orders_list_order_sum, order.getSum(), PriceCountrySpecificConstants.getCurrencySymbol(countryCode, order.getOrderDate()));
				// The sender name is preferred over the sender number. When both are null, the
				// sender field is left as it was.
				if (order.getSenderName() != null) {
					ViewHelper.fillTextViewValue(rowView, R.id.orders_incoming_orders_list_order_sender, order.getSenderName());
				} else if (order.getSenderNumber() != null) {
					ViewHelper.fillTextViewValue(rowView, R.id.orders_incoming_orders_list_order_sender, order.getSenderNumber());
				}
				ViewHelper.fillTextViewValue(rowView, R.id.orders_incoming_orders_list_order_type, order.getOrderTypeName());
				ViewHelper.fillTextViewValue(rowView, R.id.orders_incoming_orders_list_order_sum_pv, ViewHelper.formatPV(order.getSumPV()), null);

				TextView senderTextView = (TextView) rowView.findViewById(R.id.orders_incoming_orders_list_order_sender);
				TextView newTextView = (TextView) rowView.findViewById(R.id.orders_incoming_orders_list_order_new);
				// Only the statuses "handled" and "new" change the style. "handled" shows grey
				// normal text and no badge, "new" shows black bold text with the new badge, and
				// any other status shows black normal text with no badge.
				if (order.getOrderStatusCode().equals("handled")) {
					senderTextView.setTextColor(getResources().getColor(android.R.color.darker_gray));
					senderTextView.setTypeface(Typeface.DEFAULT);
					newTextView.setVisibility(View.GONE);
				} else if (order.getOrderStatusCode().equals("new")) {
					senderTextView.setTextColor(getResources().getColor(android.R.color.black));
					senderTextView.setTypeface(Typeface.DEFAULT_BOLD);
					newTextView.setVisibility(View.VISIBLE);
				} else {
					senderTextView.setTextColor(getResources().getColor(android.R.color.black));
					senderTextView.setTypeface(Typeface.DEFAULT);
					newTextView.setVisibility(View.GONE);
				}

				rowView.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent intent;
						if (order.getOriginalOrder() instanceof UplineOrder) {
							intent = new Intent(getContext(), IncomingOrdersUplineOrderDetailsActivity.class);
						} else {
							intent = new Intent(getContext(), IncomingOrdersClientOrderDetailsActivity.class);
						}
						// The whole wrapper travels as a Serializable extra under INCOMING_ORDER,
						// the same key onTabletInitialLoad reads back.
						intent.putExtra(IncomingOrderWrapper.INCOMING_ORDER, order);

						// On tablets the intent is only used to carry its extras into the detail
						// fragment's arguments.
						if (AppController.isTablet()) {
							AolFragment fragment;
							if (order.getOriginalOrder() instanceof UplineOrder) {
								fragment = new IncomingOrdersUplineOrderDetailsFragment();
							} else {
								fragment = new IncomingOrdersClientOrderDetailsFragment();
							}
							fragment.setArguments(intent.getExtras());
							if (isMaster()) {
								getNavigator().changeDetails(fragment);
							} else {
								getNavigator().navigate(fragment);
							}
							orderListView.requestFocusFromTouch();
							// Requests touch focus and selects list index position + 1 after
							// opening the details.
							orderListView.setSelection(position + 1);
						} else {
							startActivity(intent);
						}
					}
				});
			}

			return rowView;
		}

		/**
		 * Clears the shared list and refills it with the new orders, or with a single FakeOrder
		 * when they are empty.
		 */
		public void setOrders(List<IncomingOrderWrapper> myOrders) {
			orders.clear();
			orders.addAll(fakeAdapterForNoResult(myOrders));
		}
	}

	/**
	 * A data-less marker: only its type is checked, in getView, to draw the no-results row.
	 */
	private static class FakeOrder extends IncomingOrderWrapper {

		private static final long serialVersionUID = 9084522689311200767L;
	}
}
