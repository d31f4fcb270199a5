/*
 * Shows one upline order from the orders history: a header with date, status and recipient, a
 * sortable list of item rows, a total row and the order notes. onCreate takes the managers and the
 * MyHistoryOrderWrapper from the fragment arguments, and onCreateView then inflates a ScrollView
 * that the prepare methods fill, so those methods rely on mainScrollView and chosenOrder already
 * being set. The sort spinner rebuilds the item list through OrdersManager, which returns the
 * sorted items and a map of their products keyed by id. Item rows whose product is found open
 * product details and can add it to a shopping list, with this fragment acting as the
 * ShoppingListChangeFragment that keeps the selected product id.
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

public class OrdersHistoryUplineOrderDetailsFragment extends ShoppingListChangeFragment {

    private OrdersManager myOrdersManager;
    /**
     * Read from the arguments under MyHistoryOrderWrapper.ORDER; every view method casts its
     * original order to UplineOrder, so any other order type fails with a ClassCastException.
     */
    private MyHistoryOrderWrapper chosenOrder;
    private SiteCatalystManager siteCatalystManager;
    private PreferencesManager preferencesManager;
    /**
     * Read once in onCreate and paired with the order date on every price row to pick the currency
     * symbol.
     */
    private String countryCode;

    /**
     * Root view from onCreateView; all header, list and notes lookups search inside it.
     */
    private ScrollView mainScrollView;

    private Integer selectedProductId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myOrdersManager = AppController.getManager(OrdersManager.class);
        siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
        preferencesManager = AppController.getManager(PreferencesManager.class);

        Bundle arguments = getArguments();

        // The wrapper must have been put in the arguments by the caller; nothing here checks for a
        // missing entry.
        chosenOrder = (MyHistoryOrderWrapper) arguments.getSerializable(MyHistoryOrderWrapper.ORDER);

        countryCode = preferencesManager.getCountryCode();

        siteCatalystManager.tagOrderHistoryDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_orders_history_upline_order_details,
                container, false);

        prepareOrderDetailsView();
        prepareOrderDetailsSortPanelView();
        // The list starts in NAME_ASC order; later spinner selections call the same method with
        // the chosen option.
        prepareOrderItemsListView(SortProductOption.NAME_ASC);
        prepareAdditionalInfoView();

        return mainScrollView;
    }

    private void prepareOrderDetailsView() {
        ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_date, chosenOrder.getOrderDate());

        ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_status,
                chosenOrder.getOrderStatusName());
    }

    private void prepareOrderDetailsSortPanelView() {
        ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_recipient,
                ViewHelper.formatOrderProprietorDisplayName(
                        ((UplineOrder) chosenOrder.getOriginalOrder()).getOrderRecipientDisplayName(),
                        ((UplineOrder) chosenOrder.getOriginalOrder()).getOrderRecipientNumber()));

        // Every sort option from the enum goes into the spinner, and each selection rebuilds only
        // the items list, not the header or notes.
        ViewHelper.fillSpinnerValues(mainScrollView, R.id.orders_order_details_order_sort_products, new ViewHelper.SpinnerSelectionFunction() {

            @Override
            public void selected(ViewHelper.SpinnerOption selectedSpinnerOption) {
                prepareOrderItemsListView((SortProductOption)selectedSpinnerOption);
            }

        }, SortProductOption.values());
    }

    private void prepareOrderItemsListView(SortProductOption sortSelected) {
        ViewGroup orderListView = (ViewGroup) mainScrollView.findViewById(R.id.orders_ordersListView);
        // Clears the previous rows first, so choosing a new sort replaces the list instead of
        // appending a second copy.
        orderListView.removeAllViews();

        UplineOrder order = (UplineOrder) chosenOrder.getOriginalOrder();
        List<UplineOrderItem> orderItems = myOrdersManager.getUplineOrderItems(order, sortSelected);
        Map<Integer, Product> productsMap = myOrdersManager.getProductsMapForUplineOrderItems(orderItems);

        for (UplineOrderItem orderItem : orderItems) {
            View itemView;
            // An item gets the full product row only when it has a product id and that id is in
            // the map; for example, with three items where one id is missing from the map, two
            // product rows and one plain row are added.
            if (orderItem.getProductId() != null && productsMap.get(orderItem.getProductId()) != null) {
                itemView = orderItemWithProductView(order, orderItem, productsMap.get(orderItem.getProductId()));
            } else {
                itemView = orderItemWithNoProductView(order, orderItem);
            }

            orderListView.addView(itemView);
        }

        // The total row always comes last, and its item count is the number of items returned,
        // counting rows with and without a product.
        View itemView = suborderTotalView(order, orderItems.size());
        orderListView.addView(itemView);
    }

    public View orderItemWithProductView(UplineOrder order, UplineOrderItem orderItem, final Product product) {
        View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                intent.putExtra("id", product.getId());
                // On a tablet the details open as a fragment that takes the intent extras as its
                // arguments: in the details pane when this fragment is the master, otherwise
                // pushed onto the navigator. On a phone the activity is started instead.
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

        ViewHelper.fillImageViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_image, myOrdersManager.getProductListImage(orderItem.getProductId()));
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_description, product.getName());
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_pv,  ViewHelper.formatPV(orderItem.getSenPv()));
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_q,     orderItem.getQuantity().toString());
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_sku,   ViewHelper.formatSku(orderItem.getSku()));
        // The price uses the currency symbol for the user's country at the order date, not at the
        // current date.
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_sum,   orderItem.getSenPriceDistribInclVat(),
                PriceCountrySpecificConstants.getCurrencySymbol(countryCode, chosenOrder.getOrderDate()));


        Button quantityButton = (Button) itemView.findViewById(R.id.product_shopping_list_button);
        // Passes this fragment so the shopping list dialog can report back through
        // setSelectedProductId.
        quantityButton.setOnClickListener(new ProductOnAddToShoppinglistListener(this, product.getId()));

        return itemView;
    }

    public View orderItemWithNoProductView(UplineOrder uplineOrder, UplineOrderItem orderItem) {
        View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_item_row, null);

        ViewHelper.fillImageViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_image, null);

        // INVISIBLE rather than GONE keeps the button's space, so plain rows stay aligned with
        // product rows; these rows have no click listener either.
        itemView.findViewById(R.id.product_shopping_list_button).setVisibility(View.INVISIBLE);

        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_pv,  ViewHelper.formatPV(orderItem.getSenPv()));
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_q,     orderItem.getQuantity());
        // Without a product there is no name to show, so the description is blanked.
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_description, "");
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_sku,   ViewHelper.formatSku(orderItem.getSku()));
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_sum,   orderItem.getSenPriceDistribInclVat(),
                PriceCountrySpecificConstants.getCurrencySymbol(countryCode, chosenOrder.getOrderDate()));

        return itemView;
    }

    public View suborderTotalView(UplineOrder order, Integer suborderItemsCount) {
        View itemView = View.inflate(getActivity(), R.layout.orders_order_details_list_child_suborder_total_row, null);

        // The totals come from the order's own sums, not from adding up the rows shown above.
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_total, order.getSumSenPriceDistribInclVat(),
                PriceCountrySpecificConstants.getCurrencySymbol(countryCode, chosenOrder.getOrderDate()));
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_total_pv, order.getSumSenPv());
        ViewHelper.fillTextViewValue(itemView,
                R.id.expandable_orders_order_details_list_child_item_items, suborderItemsCount);

        return itemView;
    }

    private void prepareAdditionalInfoView() {
        ViewHelper.fillTextViewValue(mainScrollView, R.id.orders_order_details_order_notes,
                ((UplineOrder) chosenOrder.getOriginalOrder()).getNotes());
    }

    @Override
    public void setSelectedProductId(Integer id) {
        this.selectedProductId = id;
    }

    @Override
    public Integer getSelectedProductId() {
        return selectedProductId;
    }
}
