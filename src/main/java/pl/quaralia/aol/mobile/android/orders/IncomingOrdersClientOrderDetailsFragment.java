/*
 * Shows one incoming client order: header fields, the sender and a sort spinner, one row per order
 * item, a totals row, the notes, and an archive button. onCreate reads the IncomingOrderWrapper
 * from the arguments, marks orders with status "new" as seen, and caches the country code.
 * onCreateView then fills each section into the inflated scroll view, in order. The item rows are
 * rebuilt whenever the sort spinner changes. Rows with a known product open its details and offer
 * a shopping-list button, while selectedProductId holds the state that ShoppingListChangeFragment
 * works through.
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
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientOrder;
import pl.quaralia.aol.mobile.or.ClientOrderItem;
import pl.quaralia.aol.mobile.or.Product;

public class IncomingOrdersClientOrderDetailsFragment extends ShoppingListChangeFragment {

	private PreferencesManager preferencesManager;
	private OrdersManager myOrdersManager;
	private SiteCatalystManager siteCatalystManager;
	/**
	 * Its getOriginalOrder result is cast to ClientOrder in several methods, so the argument must
	 * wrap a ClientOrder.
	 */
	private IncomingOrderWrapper chosenOrder;
	private ScrollView mainScrollView;
	/**
	 * Read once in onCreate and paired with each order's date to pick the currency symbol for
	 * every price shown.
	 */
	private String countryCode;
	/**
	 * Set and read only through the overridden accessors at the end of the class.
	 */
	private Integer selectedProductId;
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		myOrdersManager = AppController.getManager(OrdersManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		
		Bundle arguments = getArguments();
		// The wrapper must be in the arguments under INCOMING_ORDER, because every later method
		// reads chosenOrder without a null check.
		chosenOrder = (IncomingOrderWrapper) arguments.getSerializable(IncomingOrderWrapper.INCOMING_ORDER);
		
		// Only the exact status code "new" triggers markAsSeen, and this runs on every onCreate,
		// including when the fragment is recreated.
		if ( chosenOrder.getOrderStatusCode().equals("new") ) {
			myOrdersManager.markAsSeen( chosenOrder );
		}
		
		countryCode = preferencesManager.getCountryCode();
		siteCatalystManager.tagIncomingOrderDetails();
	}
	
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// attachToRoot is false because the framework attaches the view that onCreateView returns.
		mainScrollView = (ScrollView) inflater.inflate( R.layout.fragment_orders_incoming_orders_details, container, false );
		
		prepareOrderDetailsView();
		prepareOrderDetailsSortPanelView();
		// The first list is built sorted by name ascending, and later re-sorts arrive through the
		// spinner callback.
		prepareOrderItemsListView( SortProductOption.NAME_ASC );
		prepareAdditionalInfoView();
		
		return mainScrollView;
	}

	private void prepareOrderDetailsView() {
		ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_date, chosenOrder.getOrderDate());
		ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_status, chosenOrder.getOrderStatusName());
		ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_type, chosenOrder.getOrderTypeName());
		ClientOrder order = (ClientOrder) chosenOrder.getOriginalOrder();
		// A null phone hides both the value and its label, so no empty labelled line is shown.
		if ( order.getPhone() == null ) {
			mainScrollView.findViewById(R.id.orders_order_details_order_phone).setVisibility(View.GONE);
			mainScrollView.findViewById(R.id.orders_order_details_order_phone_label).setVisibility(View.GONE);
		} else {
			ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_phone, order.getPhone());
		}
	}

	private void prepareOrderDetailsSortPanelView() {
		// The sender line is built from the client found by the order's clientId, combining its
		// name and agreement number through ViewHelper.
		Client client = myOrdersManager.getClient( ((ClientOrder) chosenOrder.getOriginalOrder()).getClientId() );
		ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_sender, ViewHelper.formatOrderProprietorDisplayName(client.getName(), client.getBravimexAgreementNumber()) );
		// Every SortProductOption value is offered, and each selection rebuilds the item rows with
		// that sort.
		ViewHelper.fillSpinnerValues(mainScrollView, R.id.orders_order_details_order_sort_products, 
				new ViewHelper.SpinnerSelectionFunction() {
			@Override
            public void selected( ViewHelper.SpinnerOption selectedSpinnerOption ) {
	            prepareOrderItemsListView( (SortProductOption) selectedSpinnerOption );
            }
		}, SortProductOption.values());
	}
	
	private void prepareOrderItemsListView( SortProductOption sortSelected ){
		ViewGroup orderListView = (ViewGroup) mainScrollView.findViewById(R.id.orders_ordersListView);
		// Clearing first keeps a re-sort from adding rows next to the ones already shown.
		orderListView.removeAllViews();
		
		ClientOrder order = (ClientOrder) chosenOrder.getOriginalOrder();
		List<ClientOrderItem> orderItems = myOrdersManager.getClientOrderItems(order, sortSelected);
		// Keyed by product id; items whose product has no entry fall back to the plain row.
		Map<Integer, Product> productsMap = myOrdersManager.getProductsMapForClientOrderItems(orderItems);
		
		for ( ClientOrderItem orderItem : orderItems ) {
		    View itemView;
		    // For example, an item with product id 42 but no key 42 in the map gets the no-product
		    // row, as does an item with a null id.
		    if ( orderItem.getProductId() == null || productsMap.get( orderItem.getProductId() ) == null ) {
		    	itemView = orderItemWithNoProductView(order, orderItem);
		    } else {
			    itemView = orderItemWithProductView(order, orderItem, productsMap.get( orderItem.getProductId() ));
		    }
		    orderListView.addView(itemView);
		}
		// The totals row always goes last, and its count is orderItems.size(), which includes
		// items shown without a product.
		View itemView = suborderTotalView( order, orderItems.size() );
		orderListView.addView(itemView);
	}

	/**
	 * Builds a row for an item whose product is known: it shows image, name, PV, quantity, SKU and
	 * price, opens the product details when clicked, and wires the shopping-list button.
	 */
	public View orderItemWithProductView( ClientOrder order, ClientOrderItem orderItem, final Product product ) {
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
				intent.putExtra("id", product.getId());
				// On tablets, a master pane swaps the details pane and any other pane navigates
				// forward, while phones launch ProductDetailsActivity with the "id" extra.
				if ( AppController.isTablet() ) {
					ProductDetailsFragment fragment = new ProductDetailsFragment();
					// Reusing the intent extras gives the fragment the same "id" argument the
					// activity would get.
					fragment.setArguments( intent.getExtras() );
					if ( IncomingOrdersClientOrderDetailsFragment.this.isMaster() ) { 
						getNavigator().changeDetails( fragment );
					} else {
						getNavigator().navigate( fragment );
					}
				} else {
					startActivity( intent );
				}
			}
		});
		ViewHelper.fillImageViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_image, myOrdersManager.getProductListImage( orderItem.getProductId() ));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_description, product.getName());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_pv, ViewHelper.formatPV( orderItem.getPv() ) );
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_q, orderItem.getQuantity().toString() );
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sku, ViewHelper.formatSku( orderItem.getSku() ));
		// The currency symbol depends on both the country code and the order date.
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sum, orderItem.getMainPrice(), PriceCountrySpecificConstants.getCurrencySymbol(countryCode, order.getOrderDate()));
		
		Button quantityButton = (Button) itemView.findViewById( R.id.product_shopping_list_button );
		// The listener gets this fragment and the product id, which ties it to the selection
		// accessors below.
		quantityButton.setOnClickListener(new ProductOnAddToShoppinglistListener(this, product.getId()));
		return itemView;
	}
	
	/**
	 * Row for an item without a matching product: no image, an empty description and no click
	 * handler, and INVISIBLE keeps the button's space so the columns stay aligned with the product
	 * rows.
	 */
	public View orderItemWithNoProductView( ClientOrder uplineOrder, ClientOrderItem orderItem ){
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);
		
		ViewHelper.fillImageViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_image, null);
		itemView.findViewById( R.id.product_shopping_list_button ).setVisibility( View.INVISIBLE );
		
		ViewHelper.fillTextViewValue( itemView, R.id.expandable_orders_order_details_list_child_item_pv, ViewHelper.formatPV( orderItem.getPv() ) );
		ViewHelper.fillTextViewValue( itemView, R.id.expandable_orders_order_details_list_child_item_q, orderItem.getQuantity() );
		ViewHelper.fillTextViewValue( itemView, R.id.expandable_orders_order_details_list_child_item_description, "" );
		ViewHelper.fillTextViewValue( itemView, R.id.expandable_orders_order_details_list_child_item_sku, ViewHelper.formatSku( orderItem.getSku() ));
		ViewHelper.fillTextViewValue( itemView, R.id.expandable_orders_order_details_list_child_item_sum, orderItem.getMainPrice(), PriceCountrySpecificConstants.getCurrencySymbol(countryCode, uplineOrder.getOrderDate()));
		
		return itemView;
	}
	
	/**
	 * The totals come from the order's own sums, not from adding up the rows, and only the item
	 * count is passed in.
	 */
	public View suborderTotalView( ClientOrder order, Integer suborderItemsCount ){
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_suborder_total_row, null);
			
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_total, order.getSumMainPrice(), PriceCountrySpecificConstants.getCurrencySymbol(countryCode, order.getOrderDate()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_total_pv, order.getSumPv() );
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_items, suborderItemsCount );
		
		return itemView;
	}	
	
	private void prepareAdditionalInfoView() {
		ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_notes, ((ClientOrder)chosenOrder.getOriginalOrder()).getNotes());
		// The archive button is shown only when the status is not "handled"; otherwise its
		// visibility stays as the layout sets it.
		if ( !chosenOrder.getOrderStatusCode().equals( "handled" ) ) {
			mainScrollView.findViewById(R.id.orders_order_details_move_to_archive_button).setVisibility(View.VISIBLE);
			mainScrollView.findViewById(R.id.orders_order_details_move_to_archive_button).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The task runs only when a connection is available and archives by the
					// wrapper's order id.
					new MoveToArchiveClientOrderSynchronizationTask(IncomingOrdersClientOrderDetailsFragment.this).executeIfConnected( getIncomingOrderWrapper().getOrderId() );
				}
			});
		}
	}
	
	/**
	 * Package-private accessor, read by the archive button's click handler.
	 */
	IncomingOrderWrapper getIncomingOrderWrapper() {
    	return chosenOrder;
    }    
	
	@Override
	public void setSelectedProductId( Integer id ) {
		selectedProductId = id;
	}
	
	@Override
	public Integer getSelectedProductId() {
		return selectedProductId;
	}

}
