/*
 * Contract for order data used by the orders screens: listing incoming and history orders by
 * filter, loading an order's items, suborders, payments and coupons, mapping items by id to
 * products, special items and dispositions, and handling images, statuses and the seen state. The
 * upline details screen calls getUplineOrderItems and then getProductsMapForUplineOrderItems on
 * the returned list, and looks each item's product up by its product id.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientOrder;
import pl.quaralia.aol.mobile.or.ClientOrderItem;
import pl.quaralia.aol.mobile.or.GiftCouponType;
import pl.quaralia.aol.mobile.or.IncomingOrdersInOtherCountries;
import pl.quaralia.aol.mobile.or.Order;
import pl.quaralia.aol.mobile.or.OrderError;
import pl.quaralia.aol.mobile.or.OrderGiftCoupon;
import pl.quaralia.aol.mobile.or.OrderItem;
import pl.quaralia.aol.mobile.or.OrderItemDisposition;
import pl.quaralia.aol.mobile.or.OrderStatus;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.SpecialItem;
import pl.quaralia.aol.mobile.or.Suborder;
import pl.quaralia.aol.mobile.or.UplineOrder;
import pl.quaralia.aol.mobile.or.UplineOrderItem;

public interface OrdersManager {

    /**
     * Status codes as plain strings; the archived constant carries the code handled, not archived.
     */
    public final static String NEW_ORDER_STATUS_CODE = "new";
    public final static String SEEN_ORDER_STATUS_CODE = "seen";
    public final static String ARCHIVED_ORDER_STATUS_CODE = "handled";


    public List<IncomingOrderWrapper> getIncomingOrdersOrders(IncomingOrdersFilter incomingOrdersFilter);

    public List<OrderTypeWrapper> getIncomingOrdersOrderTypes();

    public List<OrderError> getOrderErrors(Order order);

    public List<OrderItem> getOrderItems(Integer orderId);

    /**
     * Keyed by Integer id; callers treat an id with no entry as an item that has no product.
     */
    public Map<Integer, Product> getProductsMap(List<OrderItem> orderItems);

    public Map<Integer, SpecialItem> getSpecialItemsMap(List<OrderItem> orderItems);

    public Map<Integer, OrderItemDisposition> getOrderItemDispositionsMap(List<OrderItem> orderItems);

    public Suborder getMySuborder(List<Suborder> suborders);

    /**
     * The upline details screen passes an item's product id here.
     */
    public Drawable getProductListImage(Integer productListImageId);

    public Drawable getSpecialItemImage(Integer specialItemImageId);

    public IncomingOrderWrapper getIncomingOrder(Integer orderId);

    public MyHistoryOrderWrapper getHistoryOrder(Integer orderId);

    public OrderStatus getOrderStatusByCode(String statusCode);

    public Integer getNewIncomingOrdersCount();

    /**
     * Changes the order's state; getNewIncomingOrdersCount is what the submodule menu shows after
     * it.
     */
    public void markAsSeen(IncomingOrderWrapper order);

    public List<Suborder> getSuborders(Integer orderId);

    public List<OrderPaymentBean> getOrderPaymentMethods(Order orderToBeDisplayed);

    public List<MyHistoryOrderWrapper> getOrdersHistoryOrders(OrdersHistoryFilter ordersHistoryFilter);

    public List<OrderTypeWrapper> getOrdersHistoryOrderTypes();

    public Map<String, GiftCouponType> getGiftCouponTypesMap();

    public List<OrderGiftCoupon> getOrderGiftCoupons(Integer orderId);

    public Client getClient(Integer clientId);

    public List<ClientOrderItem> getClientOrderItems(ClientOrder order, SortProductOption sort);

    public Map<Integer, Product> getProductsMapForClientOrderItems(List<ClientOrderItem> orderItems);

    public List<IncomingOrdersInOtherCountries> getIncomingOrdersInOtherCountries();

    public void deleteIncomingOrdersInOtherCountries();

    /**
     * Callers show the items in the order returned, so the sorting for the given option is done
     * here.
     */
    List<UplineOrderItem> getUplineOrderItems(UplineOrder order, SortProductOption sortProductOption);

    /**
     * Callers check each item against this map and draw a plain row where its product id has no
     * entry.
     */
    Map<Integer, Product> getProductsMapForUplineOrderItems(List<UplineOrderItem> orderItems);
}
