/*
 * Shows one incoming upline order: header fields, sender, a sortable list of ordered items with a
 * closing total row, notes and an archive button. onCreate reads the order wrapper from the
 * fragment arguments and marks a "new" order as seen. onCreateView then inflates mainScrollView,
 * and every prepare method fills views inside it, so they can only run after that inflation.
 * Picking a sort option in the spinner calls prepareOrderItemsListView again, which clears and
 * rebuilds the item rows. Rows whose product is found open product details and can add it to a
 * shopping list; other rows show only the item's own data.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.catalog.ProductDetailsActivity;
import pl.quaralia.aol.mobile.android.catalog.ProductDetailsFragment;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.UplineOrder;
import pl.quaralia.aol.mobile.or.UplineOrderItem;

public class IncomingOrdersUplineOrderDetailsFragment extends ShoppingListChangeFragment {

	private OrdersManager myOrdersManager;
	private SiteCatalystManager siteCatalystManager;

	/**
	 * Set once in onCreate from the arguments. Its getOriginalOrder() is cast to UplineOrder in
	 * several methods, so a wrapper around any other order kind fails there with
	 * ClassCastException.
	 */
	private IncomingOrderWrapper chosenOrder;
	private ScrollView mainScrollView;
	private PreferencesManager preferencesManager;
	private String countryCode;
	/**
	 * Stored only through the overridden accessors below; nothing in this class reads it.
	 */
	private Integer selectedProductId;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myOrdersManager = AppController.getManager(OrdersManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		countryCode = preferencesManager.getCountryCode();
		Bundle arguments = getArguments();
		// The arguments must be present and hold the wrapper under INCOMING_ORDER; a missing
		// bundle or key leaves null here and the status check below throws.
		chosenOrder = (IncomingOrderWrapper) arguments.getSerializable(IncomingOrderWrapper.INCOMING_ORDER);
		// TODO changing the order state while loading data should be
		// moved into a separate "load data" kind of method
		if (chosenOrder.getOrderStatusCode().equals("new")) {
			// This runs on every fragment creation while the wrapper's status code is exactly
			// "new" (case-sensitive); a null status code throws in the equals call above.
			myOrdersManager.markAsSeen(chosenOrder);
		}
		siteCatalystManager.tagIncomingOrderDetails();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment returns the view and the container attaches
		// it.
		mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_orders_incoming_orders_details, container,
				false);
		prepareOrderDetailsView();
		prepareOrderDetailsSortPanelView();
		// The first list is sorted by name ascending; later sorts come from the spinner callback
		// set up in prepareOrderDetailsSortPanelView.
		prepareOrderItemsListView(SortProductOption.NAME_ASC);
		prepareAdditionalInfoView();
		return mainScrollView;
	}


	private void prepareOrderDetailsView() {
		ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_date, chosenOrder.getOrderDate());
		ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_status,
				chosenOrder.getOrderStatusName());
		ViewHelper
				.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_type, chosenOrder.getOrderTypeName());
		UplineOrder order = (UplineOrder) chosenOrder.getOriginalOrder();
		// Only a null phone hides both the value and its label; any non-null string, even an empty
		// one, is shown.
		if (order.getPhone() == null) {
			mainScrollView.findViewById(R.id.orders_order_details_order_phone).setVisibility(View.GONE);
			mainScrollView.findViewById(R.id.orders_order_details_order_phone_label).setVisibility(View.GONE);
		} else {
			ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_phone, order.getPhone());
		}
	}

	private void prepareOrderDetailsSortPanelView() {
		// The sender line is built from the order's sender display name and sender number.
		ViewHelper.fillTextViewValue(
				mainScrollView,
				R.id.orders_order_details_order_sender,
				ViewHelper.formatOrderProprietorDisplayName(((UplineOrder) chosenOrder.getOriginalOrder())
						.getOrderSenderDisplayName(), ((UplineOrder) chosenOrder.getOriginalOrder())
						.getOrderSenderNumber()));
		// The spinner is filled with all SortProductOption values, and the callback casts the
		// chosen option back to that type, so the option list and the cast must stay in step.
		ViewHelper.fillSpinnerValues(mainScrollView, R.id.orders_order_details_order_sort_products,
				new ViewHelper.SpinnerSelectionFunction() {

					@Override
					public void selected(final ViewHelper.SpinnerOption selectedSpinnerOption) {
						prepareOrderItemsListView((SortProductOption) selectedSpinnerOption);
					}
				}, SortProductOption.values());
	}

	/**
	 * Rebuilds the item rows for one sort order. The container is emptied first so repeated calls
	 * from the spinner do not stack rows. Items come sorted from the manager, then a map from
	 * product id to Product is fetched for those items. Each item gets one row, and a total row
	 * goes last. For example, with 3 items where one product is missing, the list gets 2 product
	 * rows, 1 row without a product, and a total row showing 3 items.
	 */
	private void prepareOrderItemsListView(SortProductOption sortSelected) {
		ViewGroup orderListView = (ViewGroup) mainScrollView.findViewById(R.id.orders_ordersListView);
		orderListView.removeAllViews();
		View itemView;
		UplineOrder uo = (UplineOrder) chosenOrder.getOriginalOrder();
		final List<UplineOrderItem> orderItems = myOrdersManager.getUplineOrderItems(uo, sortSelected);
		Map<Integer, Product> productsMap = myOrdersManager.getProductsMapForUplineOrderItems(orderItems);
		for (UplineOrderItem orderItem : orderItems) {
			// For items related to product(s) no longer existing or unavailable
			// the User must see all the
			// information related to the ordered item except for those that come
			// from Product entity itself
			// (price, available qty, etc.).
			if (orderItem.getProductId() != null && productsMap.get(orderItem.getProductId()) != null) {
				// A product row is built only when the item has a product id and that id is in the
				// map; any other item falls back to the row without a product.
				itemView = orderItemWithProductView(uo, orderItem, productsMap.get(orderItem.getProductId()));
			} else {
				itemView = orderItemWithNoProductView(uo, orderItem);
			}

			orderListView.addView(itemView);
		}

		// The count covers every item, including those shown without a product.
		itemView = suborderTotalView(uo, orderItems.size());
		orderListView.addView(itemView);
	}

	/**
	 * Display item details in case product was found in product db
	 */
	public View orderItemWithProductView(final UplineOrder order, final UplineOrderItem orderItem, final Product product) {
		// add the child items info
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);
		// On tablets the intent is used only to carry the "id" extra into a
		// ProductDetailsFragment. That fragment replaces the details pane when this fragment is
		// the master, or is navigated to otherwise. On phones the intent starts
		// ProductDetailsActivity.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Intent intent = new Intent(IncomingOrdersUplineOrderDetailsFragment.this.getActivity(),
						ProductDetailsActivity.class);
				intent.putExtra("id", product.getId());
				if (AppController.isTablet()) {
					ProductDetailsFragment f = new ProductDetailsFragment();
					f.setArguments(intent.getExtras());
					if (isMaster()) {
						getNavigator().changeDetails(f);
					} else {
						getNavigator().navigate(f);
					}
				} else {
					startActivity(intent);
				}
			}
		});

		// The image is looked up by the item's product id, which the caller has already checked is
		// non-null.
		ViewHelper.fillImageViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_image,
				myOrdersManager.getProductListImage(orderItem.getProductId()));

		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_description,
				product.getName());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_pv,
				ViewHelper.formatPV(orderItem.getSenPv()));
		// Quantity is turned into a string here, so a null quantity would throw.
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_q,
				orderItem.getQuantity().toString());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sku,
				ViewHelper.formatSku(orderItem.getSku()));

		Button btnAddToQuickOrderList = (Button) itemView.findViewById(R.id.product_shopping_list_button);
		// The shopping-list button is bound to this fragment and the product's id.
		btnAddToQuickOrderList.setOnClickListener(new ProductOnAddToShoppinglistListener(this, product.getId()));
		// The row sum is the item's distributor price including VAT; the currency symbol is chosen
		// from the user's country code and the order's date.
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sum,
				orderItem.getSenPriceDistribInclVat(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, order.getOrderDate()));

		return itemView;
	}

	/**
	 * Display item details in case if product was not found in product db
	 */
	public View orderItemWithNoProductView(final UplineOrder uplineOrder, final UplineOrderItem orderItem) {
		// Uses the same row layout as product rows, so both kinds of row line up in the list.
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);

		// A null image is passed because there is no product whose picture could be shown.
		ViewHelper.fillImageViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_image, null);

		View btnAddToQuickOrderList = itemView.findViewById(R.id.product_shopping_list_button);
		// INVISIBLE, not GONE, keeps the button's space in the row while hiding the shopping-list
		// action, which needs a product.
		btnAddToQuickOrderList.setVisibility(View.INVISIBLE);

		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_pv,
				ViewHelper.formatPV(orderItem.getSenPv()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_q,
				orderItem.getQuantity());
		// The description is left blank because the name comes only from the Product entity.
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_description, "");
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sku,
				ViewHelper.formatSku(orderItem.getSku()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sum,
				orderItem.getSenPriceDistribInclVat(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, uplineOrder.getOrderDate()));

		return itemView;
	}

	/**
	 * The totals come from the order's own summed fields, not from adding up the rows; only the
	 * item count is passed in by the caller.
	 */
	public View suborderTotalView(final UplineOrder uo, final Integer suborderItemsCount) {
		// Add "Order total" item for each order (one per order)
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_suborder_total_row, null);
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_total,
				uo.getSumSenPriceDistribInclVat(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, uo.getOrderDate()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_total_pv,
				uo.getSumSenPv());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_items,
				suborderItemsCount);
		return itemView;
	}

	private void prepareAdditionalInfoView() {
		ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_notes,
				((UplineOrder) chosenOrder.getOriginalOrder()).getNotes());
		// The archive button's visibility and click handler are set only when the status is not
		// "handled"; for handled orders the button stays as the layout defines it.
		if (!chosenOrder.getOrderStatusCode().equals("handled")) {
			mainScrollView.findViewById(R.id.orders_order_details_move_to_archive_button).setVisibility(View.VISIBLE);
			mainScrollView.findViewById(R.id.orders_order_details_move_to_archive_button).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(final View v) {
							// Each click creates a new task for this fragment and passes it the
							// wrapper's order id.
							new MoveToArchiveUplineOrderSynchronizationTask(
									IncomingOrdersUplineOrderDetailsFragment.this)
									.executeIfConnected(getIncomingOrderWrapper().getOrderId());
						}
					});
		}
	}

	/**
	 * Package-private accessor, used by the archive click handler above to get the order id.
	 */
	IncomingOrderWrapper getIncomingOrderWrapper() {
		return chosenOrder;
	}

	@Override
	public void setSelectedProductId(final Integer id) {
		selectedProductId = id;
	}

	@Override
	public Integer getSelectedProductId() {
		return selectedProductId;
	}

}
