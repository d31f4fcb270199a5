/*
 * Builds a read-only screen for one past order taken from the fragment arguments. The screen shows
 * the order header, payments, parcel and tracking data, delivery text and error rows, then one
 * collapsible block per suborder. Each block lists item rows, optional gift-coupon rows and a
 * total row. onCreate must run before onCreateView, because it sets the order wrapper, the
 * managers and the country code that every prepare method reads. Each prepare method asks
 * OrdersManager for data derived from the order, inflates row layouts and appends them to
 * containers inside the inflated scroll view.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.catalog.ProductDetailsActivity;
import pl.quaralia.aol.mobile.android.catalog.ProductDetailsFragment;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.WidgetUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListChangeFragment;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.or.GiftCouponType;
import pl.quaralia.aol.mobile.or.Order;
import pl.quaralia.aol.mobile.or.OrderError;
import pl.quaralia.aol.mobile.or.OrderGiftCoupon;
import pl.quaralia.aol.mobile.or.OrderItem;
import pl.quaralia.aol.mobile.or.OrderItemDisposition;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.SpecialItem;
import pl.quaralia.aol.mobile.or.Suborder;

/**
 * Detail screen for a past order; it also tracks a selected product id for the shopping-list base
 * class.
 */
public class OrdersHistoryOrderDetailsFragment extends ShoppingListChangeFragment {
	/**
	 * Root of the inflated layout, assigned in onCreateView; every prepare method finds its
	 * containers through it, so they may run only after inflation.
	 */
	private ScrollView mainScriollView;
	/**
	 * Order being shown, read from the arguments in onCreate; it is non-null afterwards or
	 * onCreate has thrown.
	 */
	private MyHistoryOrderWrapper chosenOrder;
	/**
	 * Captured once in onCreate and paired with the order date to choose the currency symbol on
	 * every price row.
	 */
	private String countryCode;
	
	private OrdersManager myOrdersManager;
	private I18nManager i18nManager;
	private PreferencesManager preferencesManager;
	private SiteCatalystManager siteCatalystManager;
	
	/**
	 * Backing value for the selected-product accessors at the end of the class; it is not read
	 * anywhere else in this class.
	 */
	private Integer selectedProductId;
	
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Fetches the shared managers before anything reads them; the view-building methods rely
		// on all four being set.
		super.onCreate(savedInstanceState);
		
		i18nManager = AppController.getManager(I18nManager.class);
		myOrdersManager = AppController.getManager(OrdersManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		
		Bundle bundle = getArguments();
		// The caller must put the wrapper in the arguments bundle under
		// MyHistoryOrderWrapper.ORDER; without it the screen refuses to build rather than failing
		// later in the view code.
		chosenOrder = (MyHistoryOrderWrapper) bundle.getSerializable(MyHistoryOrderWrapper.ORDER);
		if (chosenOrder == null) {
			throw new RuntimeException("Order is null!");
		}
		countryCode = preferencesManager.getCountryCode();
		// Records the visit once per fragment creation, not once per view rebuild.
		siteCatalystManager.tagOrderHistoryDetails();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainScriollView =(ScrollView) inflater.inflate(R.layout.fragment_orders_history_order_details, container, false);	
		prepareOrderDetailsView();
		prepareErrorListView();
		prepareSubordersListView();
		return mainScriollView;
	}

	private void prepareOrderDetailsView() {
		// A missing order number is shown as "-" rather than left blank.
		ViewHelper.fillTextViewValue(mainScriollView, R.id.orders_order_details_order_number, chosenOrder.getOrderNumber() == null ? "-" : chosenOrder.getOrderNumber());
		ViewHelper.fillTextViewValue(mainScriollView, R.id.orders_order_details_order_date, chosenOrder.getOrderDate());
		ViewHelper.fillTextViewValue(mainScriollView, R.id.orders_order_details_order_status, chosenOrder.getOrderStatusName());
		ViewHelper.fillTextViewValue(mainScriollView, R.id.orders_order_details_order_type, chosenOrder.getOrderTypeName());
		
		ViewGroup paymentListView = (ViewGroup) mainScriollView.findViewById(R.id.orders_order_details_order_payments_list);
		
		// One payment row per payment method returned for the underlying order; an empty list
		// leaves the payments container with no rows.
		for (OrderPaymentBean orderPaymentBean : myOrdersManager.getOrderPaymentMethods((Order) chosenOrder.getOriginalOrder())) {
			View view = View.inflate(getActivity(), R.layout.orders_order_details_payments_list_row, null);
			ViewHelper.fillTextViewValue(view, R.id.orders_order_details_payment_name, orderPaymentBean.getPaymentMethodName());
			ViewHelper.fillTextViewValue(view, R.id.orders_order_details_payment_amount, orderPaymentBean.getAmount());
			paymentListView.addView(view);
		}
		
		// The parcel number and its label are made visible only when a package number exists;
		// otherwise they keep the visibility set in the layout.
		if (((Order) chosenOrder.getOriginalOrder()).getPackageNumber() != null) {
			ViewHelper.fillTextViewValue(mainScriollView, R.id.orders_order_details_parcel_number, ((Order) chosenOrder.getOriginalOrder()).getPackageNumber());
			mainScriollView.findViewById(R.id.orders_order_details_parcel_number).setVisibility(View.VISIBLE);
			mainScriollView.findViewById(R.id.orders_order_details_parcel_number_label).setVisibility(View.VISIBLE);
		}
		// The tracking button is revealed only when the order carries a tracking link.
		if (((Order) chosenOrder.getOriginalOrder()).getDeliveryTrackingLink() != null) {
			Button deliveryStatusButton = (Button) mainScriollView.findViewById(R.id.orders_order_details_delivery_status_button);			
			deliveryStatusButton.setVisibility(View.VISIBLE);			
			deliveryStatusButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
				       // The link is read again at click time and opened with ACTION_VIEW, so
				       // whichever installed app handles that URI will open it.
				       String url = ((Order) chosenOrder.getOriginalOrder()).getDeliveryTrackingLink();
				       Intent i = new Intent(Intent.ACTION_VIEW);
				       i.setData(Uri.parse(url));
				       startActivity(i);
				}
			});
	    }
		
		WebView deliveryView = (WebView) mainScriollView.findViewById(R.id.orders_order_details_order_delivery);
		// Delivery text is rendered as UTF-8 content in a WebView, so any markup in it is
		// displayed rather than shown as plain text.
		WidgetUtil.loadUtf8DataToWebView(((Order) chosenOrder.getOriginalOrder()).getDeliveryMethodText(), deliveryView);
	}
	
	private void prepareErrorListView() {
		List<OrderError> errors = myOrdersManager.getOrderErrors((Order) chosenOrder.getOriginalOrder());
		ViewGroup errorListLayout = (ViewGroup) mainScriollView.findViewById(R.id.orders_errorsListView);

		// The position counter lets only the first row show the error-code label, which acts as a
		// single heading. With three errors, row 0 shows the label and rows 1 and 2 keep the
		// layout's default.
		int position = 0;
		for (OrderError orderError : errors) {
			View view = View.inflate(getActivity(), R.layout.orders_order_details_list_order_errors_row, null);
			if (position == 0) {
				((TextView)view.findViewById(R.id.orders_order_details_error_code_label)).setVisibility(View.VISIBLE);				
			}
			ViewHelper.fillTextViewValue(view, R.id.orders_order_details_error_code, orderError.getAs400Code());
			ViewHelper.fillTextViewValue(view, R.id.orders_order_details_error_info, orderError.getInfo());
			ViewHelper.fillTextViewValue(view, R.id.orders_order_details_error_description, orderError.getDescription());
			position++;
			errorListLayout.addView(view);
		}
	}

	private void prepareSubordersListView() {
		ViewGroup orderListLayout = (ViewGroup) mainScriollView.findViewById(R.id.orders_ordersListView);

		// Suborders are fetched by order id; the manager then picks out the one belonging to the
		// current user, if any, for special labelling.
		List<Suborder> suborders = myOrdersManager.getSuborders(chosenOrder.getOrderId());
		Suborder mySuborder = myOrdersManager.getMySuborder(suborders);
		
		List<ViewGroup> suborderViews = new ArrayList<ViewGroup>();
		for (final Suborder suborder : suborders) {			
			final ViewGroup suborderView = (ViewGroup) View.inflate(getActivity(), R.layout.orders_order_details_list_main_row, null);			
			suborderViews.add(suborderView);			
			
			TextView suborderLabelTextview = (TextView) suborderView.findViewById(R.id.expandable_orders_order_details_list_main_item_description);
			// Label precedence is: the user's own suborder first, then the unspecified-customer
			// label when that feature is enabled for the country and the customer number matches
			// the constant, and otherwise the suborder's display name.
			if (suborder.equals(mySuborder)) {				
				suborderLabelTextview.setText(i18nManager.s(R.string.orders_history_details_my_order_label));
			} else if (CountrySpecificConstants.isOrderingForUnspecifiedCustomerEnabled(preferencesManager.getCountryCode()) 
					&& OrderingConstants.UNSPECIFIED_CUSTOMER_BE_NUMBER.equals(suborder.getBeCustomerNumber())) {				
				suborderLabelTextview.setText(i18nManager.s(R.string.orders_order_details_suborder_for_unspecified_customer));
			} else {
				suborderLabelTextview.setText(suborder.getDisplayName());
			}
			
			final ViewGroup suborderDetailsView = (ViewGroup) suborderView.findViewById(R.id.expandable_orders_order_details_list_main_item_details);
			// The details are filled before being hidden, so expanding a block later only toggles
			// visibility and makes no new data requests.
			prepareSuborderView(suborderDetailsView, suborder);
			
			// Every block starts collapsed.
			suborderDetailsView.setVisibility(View.GONE);
			orderListLayout.addView(suborderView);
		}
		// Listeners are attached only after every block exists, because each listener needs the
		// complete list to collapse its siblings.
		prepareSuborderViewsOnClickListeners(suborderViews);
	}

	private void prepareSuborderViewsOnClickListeners(
			final List<ViewGroup> suborderViews) {
		// Gives the blocks accordion behaviour: at most one block is expanded at a time, and the
		// up and down arrow images mirror the expanded state.
		for (final ViewGroup suborderView : suborderViews) {			
			View suborderTitle = suborderView.findViewById(R.id.orders_order_details_suborder_title_line);
			final ViewGroup suborderDetailsView = (ViewGroup) suborderView.findViewById(R.id.expandable_orders_order_details_list_main_item_details);
			
			suborderTitle.setOnClickListener(new OnClickListener() {				
				public void onClick(View v) {
					// Opening a collapsed block expands it and collapses all the others. Tapping
					// an open block simply closes it.
					if (suborderDetailsView.getVisibility() == View.GONE) {
						suborderDetailsView.setVisibility(View.VISIBLE);
						suborderView.findViewById(R.id.orders_order_details_list_image_up).setVisibility(View.VISIBLE);
						suborderView.findViewById(R.id.orders_order_details_list_image_down).setVisibility(View.GONE);
						
						for (ViewGroup localSuborderView : suborderViews) {
							if (!localSuborderView.equals(suborderView)) {
								localSuborderView.findViewById(R.id.expandable_orders_order_details_list_main_item_details).setVisibility(View.GONE);
								localSuborderView.findViewById(R.id.orders_order_details_list_image_down).setVisibility(View.VISIBLE);
								localSuborderView.findViewById(R.id.orders_order_details_list_image_up).setVisibility(View.GONE);
							}
						}
					} else {
						suborderDetailsView.setVisibility(View.GONE);
						suborderView.findViewById(R.id.orders_order_details_list_image_down).setVisibility(View.VISIBLE);
						suborderView.findViewById(R.id.orders_order_details_list_image_up).setVisibility(View.GONE);
					}
				}
			});
		}
	}

	private void prepareSuborderView(ViewGroup suborderDetailsView,
			Suborder suborder) {
		
		// Gathers the items and lookup maps for the suborder once, then renders one row per item,
		// an optional coupon section and a final total row, in that order.
		List<OrderItem> orderItems = myOrdersManager.getOrderItems(suborder.getId());
		Map<Integer, SpecialItem> specialItemsMap = myOrdersManager.getSpecialItemsMap(orderItems);
		Map<Integer, Product> productsMap = myOrdersManager.getProductsMap(orderItems);
		Map<Integer, OrderItemDisposition> orderItemDispositionsMap = myOrdersManager.getOrderItemDispositionsMap(orderItems);
		Map<String, GiftCouponType> giftCouponTypeMap = myOrdersManager.getGiftCouponTypesMap();
		
		View itemView;

		int itemsCount = 0;
		// Quantities are summed for the total row. For example, items with quantities 3 and 1 give
		// an items count of 4, not 2.
		for (OrderItem orderItem: orderItems) {
			itemsCount += orderItem.getQuantity();
			// Row type is chosen by precedence. A special item is used if its id resolves in the
			// map; otherwise a product is used if its id resolves; otherwise the fallback row is
			// used, with a disposition that may be null.
			if (orderItem.getSpecialItemId() != null && specialItemsMap.get(orderItem.getSpecialItemId()) != null) {
				itemView = specialItemView(suborder, orderItem, specialItemsMap.get(orderItem.getSpecialItemId()));
			} else if (orderItem.getProductId() != null && productsMap.get(orderItem.getProductId()) != null) {
				itemView = orderItemWithProductView(suborder, orderItem, productsMap.get(orderItem.getProductId()));
			} else {
				itemView = orderItemWithNoProductView(suborder, orderItem, orderItemDispositionsMap.get(orderItem.getOrderItemDispositionId()));
			}
			suborderDetailsView.addView(itemView);						
		}
		
		List<OrderGiftCoupon> orderGiftCoupons = myOrdersManager.getOrderGiftCoupons(suborder.getId());
		// The coupon header row is added only when there is at least one coupon, so suborders
		// without coupons show no empty section.
		if (!orderGiftCoupons.isEmpty()) {
			itemView = orderGiftCouponTitleView();
			suborderDetailsView.addView(itemView);
			for (OrderGiftCoupon orderGiftCoupon: orderGiftCoupons) {
				itemView = orderGiftCouponView(suborder, orderGiftCoupon, giftCouponTypeMap);
				suborderDetailsView.addView(itemView);						
			}
		}
		
		// The total row is appended last and receives the quantity sum computed above.
		itemView = suborderTotalView(suborder, itemsCount);
		suborderDetailsView.addView(itemView);									
	}

	/**
	 * Builds a row for a special item. The image comes from the special-item id, and the name and
	 * SKU come from the special item itself.
	 */
	public View specialItemView(Suborder suborder, OrderItem orderItem, SpecialItem specialItem) {
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);
		// INVISIBLE hides the shopping-list button but keeps its space, so columns stay aligned
		// with product rows.
		itemView.findViewById(R.id.product_shopping_list_button).setVisibility(View.INVISIBLE);
		ViewHelper.fillImageViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_image, myOrdersManager.getSpecialItemImage(specialItem.getId()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_pv, ViewHelper.formatPV(orderItem.getPvValue()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_q, orderItem.getQuantity());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_description, specialItem.getName());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sku, ViewHelper.formatSku(specialItem.getSku()));			
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sum, orderItem.getSumPriceDistribInclVat(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, chosenOrder.getOrderDate()));
		return itemView;
	}

	/**
	 * Builds the only row type that can be tapped and that has an active shopping-list button.
	 */
	public View orderItemWithProductView(Suborder suborder, OrderItem orderItem, final Product product) {
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);

		itemView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
				// Product details receive the product id under the "id" extra, whether they open
				// as an activity or as a fragment.
				intent.putExtra("id", product.getId());
				// On tablets the details open as a fragment. It replaces the detail pane when this
				// fragment is the master; otherwise it is pushed through the navigator. On phones
				// a separate activity is started.
				if (AppController.isTablet()) {
					ProductDetailsFragment fragment = new ProductDetailsFragment();
					fragment.setArguments(intent.getExtras());
					if (isMaster()) {
						getNavigator().changeDetails(fragment);
					} else {
						getNavigator().navigate(fragment);
					}
				} else {
					startActivity(intent);
				}
			}
		});
		// Unlike special items, the image is looked up by the order item's product id, and the SKU
		// comes from the order item rather than from the product.
		ViewHelper.fillImageViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_image, myOrdersManager.getProductListImage(orderItem.getProductId()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_description, product.getName());			
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_pv, ViewHelper.formatPV(orderItem.getPvValue()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_q, orderItem.getQuantity().toString());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sku, ViewHelper.formatSku(orderItem.getSku()));			
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sum, orderItem.getSumPriceDistribInclVat(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, chosenOrder.getOrderDate()));

		View quantityButton = itemView.findViewById(R.id.product_shopping_list_button);
		// The listener receives this fragment together with the product id.
		quantityButton.setOnClickListener(new ProductOnAddToShoppinglistListener(this, product.getId()));
		return itemView;
	}

	/**
	 * Builds the fallback row for items that match neither a special item nor a product: it has no
	 * image, and its description is the disposition name, or empty when no disposition was found.
	 */
	public View orderItemWithNoProductView(Suborder suborder, OrderItem orderItem, OrderItemDisposition orderItemDisposition) {
		View itemView;
		itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);
		ViewHelper.fillImageViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_image, null);
		itemView.findViewById(R.id.product_shopping_list_button).setVisibility(View.INVISIBLE);
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_pv, ViewHelper.formatPV(orderItem.getPvValue()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_q, orderItem.getQuantity());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_description, (orderItemDisposition != null) ? orderItemDisposition.getName() : "");
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sku, ViewHelper.formatSku(orderItem.getSku()));			
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_sum, orderItem.getSumPriceDistribInclVat(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, chosenOrder.getOrderDate()));
		return itemView;
	}

	public View orderGiftCouponView(Suborder suborder, OrderGiftCoupon orderGiftCoupon, Map<String, GiftCouponType> giftCouponTypeMap) {
		View itemView;
		itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_order_gift_coupon_row, null);
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_coupon_identifier, orderGiftCoupon.getCouponIdentifier());				
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_coupon_sku, ViewHelper.formatSku(orderGiftCoupon.getSku()));
		
		// The description is filled only when the coupon's SKU resolves to a known coupon type;
		// otherwise the layout's default text remains.
		GiftCouponType giftCouponType = giftCouponTypeMap.get(orderGiftCoupon.getSku());
		if (giftCouponType != null) {
			ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_coupon_description, giftCouponType.getName());			
		}
		
		// The coupon value is shown with the same country- and date-based currency symbol as the
		// item prices.
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_coupon_price, orderGiftCoupon.getValue(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, chosenOrder.getOrderDate()));		
		return itemView;
	}
	
	public View orderGiftCouponTitleView() {		
		View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_order_gift_coupon_title_row, null);		
		return itemView;
	}

	/**
	 * Builds the closing row of a block. The price and PV come from the suborder's own sums, while
	 * the item count is the quantity total passed in by prepareSuborderView.
	 */
	public View suborderTotalView(Suborder suborder, Integer suborderItemsCount) {
		View itemView;
		itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_suborder_total_row, null);			
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_total, suborder.getSumPriceDistribInclVat(),
				PriceCountrySpecificConstants.getCurrencySymbol(countryCode, chosenOrder.getOrderDate()));
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_total_pv, suborder.getSumPv());
		ViewHelper.fillTextViewValue(itemView, R.id.expandable_orders_order_details_list_child_item_items, suborderItemsCount);		
		return itemView;
	}
	
	@Override
	public void setSelectedProductId(Integer id) {
		selectedProductId = id;
	}
	
	@Override
	public Integer getSelectedProductId() {
		return selectedProductId;
	}
	
}
