/*
 * Builds the order screens' data from local database tables: history and incoming order lists,
 * order detail pieces, type pickers, lookup maps and a count of new incoming orders. DAO and
 * manager fields are all resolved once from AppController when the object is created, and each
 * public method then reads through them. The list methods wrap orders as MyHistoryOrderWrapper or
 * IncomingOrderWrapper, resolving type and status names and codes through the reflective
 * dictBeanPropertyValue helper. They then narrow the list with Guava filter views and sort it
 * newest first. markAsSeen writes a status change back to the database and the wrapper.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import eu.bravimex.mobile.businessapp.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.catalog.CatalogManager;
import pl.quaralia.aol.mobile.android.customers.CustomersManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientOrder;
import pl.quaralia.aol.mobile.or.ClientOrderDAO;
import pl.quaralia.aol.mobile.or.ClientOrderItem;
import pl.quaralia.aol.mobile.or.ClientOrderItemDAO;
import pl.quaralia.aol.mobile.or.ClientOrderType;
import pl.quaralia.aol.mobile.or.ClientOrderTypeDAO;
import pl.quaralia.aol.mobile.or.ClientUplineOrderStatus;
import pl.quaralia.aol.mobile.or.ClientUplineOrderStatusDAO;
import pl.quaralia.aol.mobile.or.GiftCouponType;
import pl.quaralia.aol.mobile.or.GiftCouponTypeDAO;
import pl.quaralia.aol.mobile.or.IncomingOrdersInOtherCountries;
import pl.quaralia.aol.mobile.or.IncomingOrdersInOtherCountriesDAO;
import pl.quaralia.aol.mobile.or.Order;
import pl.quaralia.aol.mobile.or.OrderDAO;
import pl.quaralia.aol.mobile.or.OrderError;
import pl.quaralia.aol.mobile.or.OrderErrorDAO;
import pl.quaralia.aol.mobile.or.OrderGiftCoupon;
import pl.quaralia.aol.mobile.or.OrderGiftCouponDAO;
import pl.quaralia.aol.mobile.or.OrderItem;
import pl.quaralia.aol.mobile.or.OrderItemDAO;
import pl.quaralia.aol.mobile.or.OrderItemDisposition;
import pl.quaralia.aol.mobile.or.OrderItemDispositionDAO;
import pl.quaralia.aol.mobile.or.OrderPayment;
import pl.quaralia.aol.mobile.or.OrderPaymentDAO;
import pl.quaralia.aol.mobile.or.OrderStatus;
import pl.quaralia.aol.mobile.or.OrderStatusDAO;
import pl.quaralia.aol.mobile.or.OrderType;
import pl.quaralia.aol.mobile.or.OrderTypeDAO;
import pl.quaralia.aol.mobile.or.PaymentMethod;
import pl.quaralia.aol.mobile.or.PaymentMethodDAO;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductDAO;
import pl.quaralia.aol.mobile.or.SpecialItem;
import pl.quaralia.aol.mobile.or.SpecialItemDAO;
import pl.quaralia.aol.mobile.or.Suborder;
import pl.quaralia.aol.mobile.or.SuborderDAO;
import pl.quaralia.aol.mobile.or.UplineOrder;
import pl.quaralia.aol.mobile.or.UplineOrderDAO;
import pl.quaralia.aol.mobile.or.UplineOrderItem;
import pl.quaralia.aol.mobile.or.UplineOrderItemDAO;
import pl.quaralia.aol.mobile.or.UplineOrderType;
import pl.quaralia.aol.mobile.or.UplineOrderTypeDAO;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;
import pl.quaralia.or.RowHandler;

/**
 * Keeps no per-call state; every field is a collaborator looked up when the instance is
 * constructed.
 */
public class OrdersManagerImpl implements OrdersManager {

	/**
	 * Field initializers run in textual order, so daoManager must stay declared above every DAO
	 * field that calls daoManager.getDao during construction.
	 */
	private DaoManager daoManager 							= AppController.getManager(DaoManager.class);
	private I18nManager i18nManager 						= AppController.getManager(I18nManager.class);
	private UserManager userManager 						= AppController.getManager(UserManager.class);
	private CustomersManager clientManager					= AppController.getManager(CustomersManager.class);
	private CatalogManager catalogManager					= AppController.getManager(CatalogManager.class);
	
	private UplineOrderTypeDAO uplineOrderTypeDAO 			= daoManager.getDao(UplineOrderTypeDAO.class);
	private ClientOrderTypeDAO clientOrderTypeDAO 			= daoManager.getDao(ClientOrderTypeDAO.class);
	private OrderTypeDAO orderTypeDAO 						= daoManager.getDao(OrderTypeDAO.class);
	private OrderStatusDAO orderStatusDAO					= daoManager.getDao(OrderStatusDAO.class);
	private ClientUplineOrderStatusDAO clientUplineOrderStatusDAO = daoManager.getDao(ClientUplineOrderStatusDAO.class);
	
	private OrderDAO orderDAO 								= daoManager.getDao(OrderDAO.class);
	private ClientOrderDAO clientOrderDAO 					= daoManager.getDao(ClientOrderDAO.class);
	private ClientOrderItemDAO clientOrderItemDAO			= daoManager.getDao(ClientOrderItemDAO.class);
	private UplineOrderDAO uplineOrderDAO 					= daoManager.getDao(UplineOrderDAO.class);
	private UplineOrderItemDAO uplineOrderItemDAO			= daoManager.getDao(UplineOrderItemDAO.class);
	private SuborderDAO suborderDAO 						= daoManager.getDao(SuborderDAO.class);
	private OrderItemDAO orderItemDAO 						= daoManager.getDao(OrderItemDAO.class);
	
	private OrderGiftCouponDAO orderGiftCouponDAO 			= daoManager.getDao(OrderGiftCouponDAO.class);
	private GiftCouponTypeDAO giftCouponTypeDAO				= daoManager.getDao(GiftCouponTypeDAO.class);

	private SpecialItemDAO specialItemDAO 					= daoManager.getDao(SpecialItemDAO.class);
	private OrderPaymentDAO orderPaymentDAO 				= daoManager.getDao(OrderPaymentDAO.class);
	private PaymentMethodDAO paymentMethodDAO 				= daoManager.getDao(PaymentMethodDAO.class);
	private OrderItemDispositionDAO orderItemDispositionDAO = daoManager.getDao(OrderItemDispositionDAO.class);
	private OrderErrorDAO orderErrorDAO 					= daoManager.getDao(OrderErrorDAO.class);
	private ProductDAO productDAO							= daoManager.getDao(ProductDAO.class);
	private IncomingOrdersInOtherCountriesDAO incomingOrdersInOtherCountriesDAO = daoManager.getDao(IncomingOrdersInOtherCountriesDAO.class);
	
	/**
	 * The context argument is not stored or used; all dependencies come from the field
	 * initializers.
	 */
	public OrdersManagerImpl(Context context) {
	}

	/**
	 * Returns the getName value of the dictionary bean whose id matches, or null when none
	 * matches.
	 */
	private <T extends Object> String dictBeanNamePropertyValue(Integer id, List<T> dict) {
		return dictBeanPropertyValue(id, "getName", dict);
	}

	/**
	 * Same lookup as the name variant but reads getCode, which the filters compare against order
	 * type codes and status codes such as "handled".
	 */
	private <T extends Object> String dictBeanCodePropertyValue(Integer id, List<T> dict) {
		return dictBeanPropertyValue(id, "getCode", dict);
	}
	
	/**
	 * Scans dict in order and returns the property of the first bean whose getId result equals id;
	 * for id 3 and beans with ids 1 and 3 it invokes propertyGetMethodName on the second bean.
	 * Methods are found by name at run time, so any bean type works if it has a public getId
	 * returning Integer and a public String getter of the given name.
	 */
	private <T extends Object> String dictBeanPropertyValue(
			Integer id, String propertyGetMethodName, List<T> dict) {
		Method getIdMethod, getNameMethod;
		try {
			for (T bean : dict) {
				// The getter is looked up per bean through its runtime class, so a list may mix
				// bean classes.
				getIdMethod = bean.getClass().getMethod("getId");
				Integer beanId = (Integer) getIdMethod.invoke(bean);
				// Calls equals on the bean's id, so a null id argument never matches and the
				// method returns null.
				if (beanId.equals(id)) {
					getNameMethod = bean.getClass().getMethod(
							propertyGetMethodName);
					return (String) getNameMethod.invoke(bean);
				}
			}
			// Reached for an empty dict or when no id matches; callers then store a null name or
			// code in the wrapper.
			return null;
		} catch (SecurityException e) {
			// Every reflection failure is rethrown unchecked, so a missing getter surfaces as a
			// RuntimeException at the call site.
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Looks up one local order by primary key and wraps it with its type and status resolved, or
	 * returns null when no row has that id.
	 */
	@Override
	public MyHistoryOrderWrapper getHistoryOrder(Integer id) {

		Order normalOrder = orderDAO.getByPK(id);
		MyHistoryOrderWrapper order;
		if (normalOrder == null) {
			order = null;
		} else {
			List<OrderType> orderTypes = orderTypeDAO.getOrderTypeList();
			List<OrderStatus> orderStatuses = orderStatusDAO.getOrderStatusList();

			order = new MyHistoryOrderWrapper();
			order.setOriginalOrder(normalOrder);
			order.setOrderId(normalOrder.getId());
			order.setOrderDate(normalOrder.getOrderDate());
			// The order number is only filled when getAs400Number is set, so wrappers may carry a
			// null order number.
			if (normalOrder.getAs400Number() != null)
				order.setOrderNumber(normalOrder.getAs400Number().toString());

			order.setOrderStatusId(normalOrder.getOrderStatusId());
			order.setOrderStatusName(dictBeanNamePropertyValue(normalOrder.getOrderStatusId(), orderStatuses));
			order.setOrderStatusCode(dictBeanCodePropertyValue(normalOrder.getOrderStatusId(), orderStatuses));
			order.setOrderTypeId(normalOrder.getOrderTypeId());
			order.setOrderTypeName(dictBeanNamePropertyValue(normalOrder.getOrderTypeId(), orderTypes));
			order.setOrderTypeCode(dictBeanCodePropertyValue(normalOrder.getOrderTypeId(), orderTypes));
			order.setSum(normalOrder.getSumPriceDistribInclVat());
			order.setSumPV(normalOrder.getSumPv());

		}

		return order;
	}

	@Override
	public List<MyHistoryOrderWrapper> getOrdersHistoryOrders(final OrdersHistoryFilter filter) {
		Collection<MyHistoryOrderWrapper> orders = new ArrayList<MyHistoryOrderWrapper>();
		MyHistoryOrderWrapper order;

		List<OrderType> orderTypes = orderTypeDAO.getOrderTypeList();
		List<OrderStatus> orderStatuses = orderStatusDAO.getOrderStatusList();

		// Local orders are taken without any owner condition; only upline orders below are
		// restricted to the current user as sender.
		List<Order> normalOrders = orderDAO.getOrderList();
		for (Order normalOrder : normalOrders) {
			order = new MyHistoryOrderWrapper();
			order.setOriginalOrder(normalOrder);
			order.setOrderId(normalOrder.getId());
			order.setOrderDate(normalOrder.getOrderDate());
			if (normalOrder.getAs400Number() != null)
				order.setOrderNumber(normalOrder.getAs400Number().toString());

			order.setOrderStatusId(normalOrder.getOrderStatusId());
			order.setOrderStatusName(dictBeanNamePropertyValue(normalOrder.getOrderStatusId(), orderStatuses));
			order.setOrderStatusCode(dictBeanCodePropertyValue(normalOrder.getOrderStatusId(), orderStatuses));
			order.setOrderTypeId(normalOrder.getOrderTypeId());
			order.setOrderTypeName(dictBeanNamePropertyValue(normalOrder.getOrderTypeId(), orderTypes));
			order.setOrderTypeCode(dictBeanCodePropertyValue(normalOrder.getOrderTypeId(), orderTypes));
			order.setSum(normalOrder.getSumPriceDistribInclVat());
			order.setSumPV(normalOrder.getSumPv());

			orders.add(order);
		}

		List<UplineOrderType> uplineOrderTypes = uplineOrderTypeDAO.getUplineOrderTypeList();
		List<ClientUplineOrderStatus> uplineOrderStatuses = clientUplineOrderStatusDAO.getClientUplineOrderStatusList();
		// The sender condition uses the current user's agreement number, turned into a string for
		// the query argument.
		Long orderSenderNumber = userManager.getPersonalInfo().getBravimexAgreementNumber();
		List<UplineOrder> uplineOrders = uplineOrderDAO.getUplineOrderList("ORDER_SENDER_NUMBER = ?", new String[] { orderSenderNumber.toString() });
		for (UplineOrder uplineOrder : uplineOrders) {
			order = new MyHistoryOrderWrapper();
			
			// Upline wrappers keep the UplineOrder as original and never get an order number, so a
			// non-blank order number filter removes them.
			order.setOriginalOrder(uplineOrder);
			order.setOrderId(uplineOrder.getId());
			order.setOrderDate(uplineOrder.getOrderDate());
			order.setOrderStatusId(uplineOrder.getClientUplineOrderStatusId());
			order.setOrderStatusName(dictBeanNamePropertyValue(uplineOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setOrderStatusCode(dictBeanCodePropertyValue(uplineOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setOrderTypeId(uplineOrder.getUplineOrderTypeId());
			order.setOrderTypeName(dictBeanNamePropertyValue(uplineOrder.getUplineOrderTypeId(), uplineOrderTypes));
			order.setOrderTypeCode(dictBeanCodePropertyValue(uplineOrder.getUplineOrderTypeId(), uplineOrderTypes));
			// History rows use the Sen sums of an upline order, while the incoming list uses the
			// Rec sums of the same order type.
			order.setSum(uplineOrder.getSumSenPriceDistribInclVat());
			order.setSumPV(uplineOrder.getSumSenPv());

			orders.add(order);
		}

		if (filter.getDate() != null) {
			// Collections2.filter returns a live view, not a copy; the predicates run only when
			// the view is iterated, here when it is copied into result.
			orders = Collections2.filter(orders, new Predicate<MyHistoryOrderWrapper>() {

				@Override
				public boolean apply(MyHistoryOrderWrapper order) {
					// The filter's date object decides acceptance; its rule lives in acceptDate.
					return filter.getDate().acceptDate(order.getOrderDate());
				}
			});
		}

		if (filter.getOrderNumber() != null) {
			orders = Collections2.filter(orders, new Predicate<MyHistoryOrderWrapper>() {

				@Override
				public boolean apply(MyHistoryOrderWrapper order) {
					// A blank or whitespace-only order number accepts every order; otherwise an
					// order passes when its number contains the filter text, so filter "234" keeps
					// order "12345". The trimmed value is used only for the blank check, and
					// contains uses the text as given.
					if (!filter.getOrderNumber().trim().equals("")) {
						if (order.getOrderNumber() == null) {
							return false;
						} else {
							return order.getOrderNumber().contains(filter.getOrderNumber());
						}
					} else {
						return true;
					}

				}
			});
		}

		if (filter.getOrderTypes() != null) {
			orders = Collections2.filter(orders, new Predicate<MyHistoryOrderWrapper>() {
				@Override
				public boolean apply(MyHistoryOrderWrapper order) {
					// Keeps orders whose type code is in the filter's collection; an empty
					// collection removes every order.
					return filter.getOrderTypes().contains(order.getOrderTypeCode());
				}
			});
		}

		// Copying the chained filter views into a new list forces all predicates to run once and
		// gives a list that Collections.sort can reorder.
		List<MyHistoryOrderWrapper> result = new ArrayList<MyHistoryOrderWrapper>(orders);
		
		Collections.sort(result, new Comparator<MyHistoryOrderWrapper>() {
			@Override
			public int compare(MyHistoryOrderWrapper order1, MyHistoryOrderWrapper order2) {
				// Negating the date comparison sorts in descending order, so the newest order
				// comes first.
				return - order1.getOrderDate().compareTo(order2.getOrderDate());
			}
		});
		
		return result;
	}

	@Override
	public IncomingOrderWrapper getIncomingOrder(Integer orderId) {
		
		// Both branches need the status dictionary, so it is loaded before the branch is chosen.
		List<ClientUplineOrderStatus> uplineOrderStatuses = clientUplineOrderStatusDAO.getClientUplineOrderStatusList();
		UplineOrder uplineOrder = uplineOrderDAO.getByPK(orderId);
		IncomingOrderWrapper order;
		
		if (uplineOrder != null) {
			List<UplineOrderType> uplineOrderTypes = uplineOrderTypeDAO.getUplineOrderTypeList();

			order = new IncomingOrderWrapper();
			order.setOriginalOrder(uplineOrder);
			order.setOrderId(uplineOrder.getId());
			order.setOrderDate(uplineOrder.getOrderDate());
			order.setOrderTypeId(uplineOrder.getUplineOrderTypeId());
			order.setOrderTypeName(dictBeanNamePropertyValue(uplineOrder.getUplineOrderTypeId(), uplineOrderTypes));
			order.setOrderTypeCode(dictBeanCodePropertyValue(uplineOrder.getUplineOrderTypeId(), uplineOrderTypes));
			order.setOrderStatusId(uplineOrder.getClientUplineOrderStatusId());
			order.setOrderStatusCode(dictBeanCodePropertyValue(uplineOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setOrderStatusName(dictBeanNamePropertyValue(uplineOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setSum(uplineOrder.getSumRecPriceDistribInclVat());
			order.setSumPV(uplineOrder.getSumRecPv());
			order.setSenderName(uplineOrder.getOrderSenderDisplayName());
			order.setSenderNumber(uplineOrder.getOrderSenderNumber());
		} else {
			List<ClientOrderType> clientOrderTypes = clientOrderTypeDAO.getClientOrderTypeList();
			
			ClientOrder clientOrder = clientOrderDAO.getByPK(orderId);
			// The sender of a client order is the client record, read through the customers
			// manager.
			Client client = getClient(clientOrder.getClientId());
			
			order = new IncomingOrderWrapper();
			order.setOriginalOrder(clientOrder);
			order.setOrderId(clientOrder.getId());
			order.setOrderDate(clientOrder.getOrderDate());
			order.setOrderTypeId(clientOrder.getClientOrderTypeId());
			order.setOrderTypeName(dictBeanNamePropertyValue(clientOrder.getClientOrderTypeId(), clientOrderTypes));
			order.setOrderTypeCode(dictBeanCodePropertyValue(clientOrder.getClientOrderTypeId(), clientOrderTypes));
			order.setOrderStatusId(clientOrder.getClientUplineOrderStatusId());
			order.setOrderStatusCode(dictBeanCodePropertyValue(clientOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setOrderStatusName(dictBeanNamePropertyValue(clientOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setSum(clientOrder.getSumMainPrice());
			order.setSumPV(clientOrder.getSumPv());
			order.setSenderName(client.getName());
			order.setSenderNumber(client.getBravimexAgreementNumber());
		}
		
		return order;
	}
	
	@Override
	public List<IncomingOrderWrapper> getIncomingOrdersOrders(final IncomingOrdersFilter filter) {
		Collection<IncomingOrderWrapper> orders = new ArrayList<IncomingOrderWrapper>();
		IncomingOrderWrapper order;
		
		List<UplineOrderType> uplineOrderTypes = uplineOrderTypeDAO.getUplineOrderTypeList();
		List<ClientUplineOrderStatus> uplineOrderStatuses = clientUplineOrderStatusDAO.getClientUplineOrderStatusList();
		Long orderRecipientNumber = userManager.getPersonalInfo().getBravimexAgreementNumber();
		// Only upline orders whose recipient number is the current user's agreement number count
		// as incoming.
		List<UplineOrder> uplineOrders = uplineOrderDAO.getUplineOrderList("ORDER_RECIPIENT_NUMBER = ?", new String[] { orderRecipientNumber.toString() });
		for (UplineOrder uplineOrder : uplineOrders) {
			order = new IncomingOrderWrapper();
			order.setOriginalOrder(uplineOrder);
			order.setOrderId(uplineOrder.getId());
			order.setOrderDate(uplineOrder.getOrderDate());
			order.setOrderTypeId(uplineOrder.getUplineOrderTypeId());
			order.setOrderTypeName(dictBeanNamePropertyValue(uplineOrder.getUplineOrderTypeId(), uplineOrderTypes));
			order.setOrderTypeCode(dictBeanCodePropertyValue(uplineOrder.getUplineOrderTypeId(), uplineOrderTypes));
			order.setOrderStatusId(uplineOrder.getClientUplineOrderStatusId());
			order.setOrderStatusCode(dictBeanCodePropertyValue(uplineOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setOrderStatusName(dictBeanNamePropertyValue(uplineOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setSum(uplineOrder.getSumRecPriceDistribInclVat());
			order.setSumPV(uplineOrder.getSumRecPv());
			order.setSenderName(uplineOrder.getOrderSenderDisplayName());
			order.setSenderNumber(uplineOrder.getOrderSenderNumber());

			orders.add(order);
		}
		
		List<ClientOrderType> clientOrderTypes = clientOrderTypeDAO.getClientOrderTypeList();
		// Client orders are all loaded with no recipient condition; each one costs a client lookup
		// for its sender name and number.
		List<ClientOrder> clientOrders = clientOrderDAO.getClientOrderList();
		for (ClientOrder clientOrder : clientOrders) {
			
			Client client = getClient(clientOrder.getClientId());
			
			order = new IncomingOrderWrapper();
			order.setOriginalOrder(clientOrder);
			order.setOrderId(clientOrder.getId());
			order.setOrderDate(clientOrder.getOrderDate());
			order.setOrderTypeId(clientOrder.getClientOrderTypeId());
			order.setOrderTypeName(dictBeanNamePropertyValue(clientOrder.getClientOrderTypeId(), clientOrderTypes));
			order.setOrderTypeCode(dictBeanCodePropertyValue(clientOrder.getClientOrderTypeId(), clientOrderTypes));
			order.setOrderStatusId(clientOrder.getClientUplineOrderStatusId());
			order.setOrderStatusCode(dictBeanCodePropertyValue(clientOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setOrderStatusName(dictBeanNamePropertyValue(clientOrder.getClientUplineOrderStatusId(), uplineOrderStatuses));
			order.setSum(clientOrder.getSumMainPrice());
			order.setSumPV(clientOrder.getSumPv());
			order.setSenderName(client.getName());
			order.setSenderNumber(client.getBravimexAgreementNumber());

			orders.add(order);
		}
		
		if (filter.getDate() != null) {
			orders = Collections2.filter(orders, new Predicate<IncomingOrderWrapper>() {

				@Override
				public boolean apply(IncomingOrderWrapper order) {
					return filter.getDate().acceptDate(order.getOrderDate());
				}
			});
		}

		// Copied into a final local so the anonymous predicate below can read it.
		final String filterSender = filter.getSender();
		if (filterSender != null) {
			orders = Collections2.filter(orders, new Predicate<IncomingOrderWrapper>() {

				@Override
				public boolean apply(IncomingOrderWrapper order) {
					// A blank sender filter accepts everything; otherwise the sender name must
					// contain the filter case-insensitively, so "ann" matches "Joanna", or the
					// filter must equal the sender number.
					return filterSender.trim().equals("") || 
						order.getSenderName().toLowerCase().contains(filterSender.toLowerCase()) || 
						filterSender.equals(order.getSenderNumber());
				}
			});
		}

		if (filter.getOrderType() != null) {
			orders = Collections2.filter(orders, new Predicate<IncomingOrderWrapper>() {
				@Override
				public boolean apply(IncomingOrderWrapper order) {
					// The ANY_ORDER_TYPE_CODE entry added by getIncomingOrdersOrderTypes passes
					// every order; any other code must equal the order's type code exactly.
					return !filter.getOrderType().equals(IncomingOrdersFilter.ANY_ORDER_TYPE_CODE)
						? filter.getOrderType().equals(order.getOrderTypeCode())
						: true;
				}
			});
		}
		
		// When archived orders are hidden, orders whose status code is "handled" are removed; the
		// code is read from the status dictionary, so the wrapper must have a non-null status
		// code.
		if (!filter.isShowArchivedOrders()) {
			orders = Collections2.filter(orders, new Predicate<IncomingOrderWrapper>() {
				@Override
				public boolean apply(IncomingOrderWrapper order) {
					return !order.getOrderStatusCode().equals("handled");
				}
			});
		}

		List<IncomingOrderWrapper> result = new ArrayList<IncomingOrderWrapper>(orders);
		
		Collections.sort(result, new Comparator<IncomingOrderWrapper>() {
			@Override
			public int compare(IncomingOrderWrapper order1, IncomingOrderWrapper order2) {
				return - order1.getOrderDate().compareTo(order2.getOrderDate());
			}
		});
		
		return result;
	}

	@Override
	public List<OrderTypeWrapper> getOrdersHistoryOrderTypes() {
		List<OrderTypeWrapper> wrappedOrderTypes = new ArrayList<OrderTypeWrapper>();

		for (OrderType orderType : orderTypeDAO.getOrderTypeList()) {
			// The "group" type is offered only to users allowed to order for other customers or
			// for other distributors; either permission is enough.
			if (orderType.getCode().equals("group")) {
				if (userManager.hasPermission(UserPermissionDICT.CART_ORDERING_FOR_OTHER_CUSTOMERS)
						|| userManager.hasPermission(UserPermissionDICT.CART_ORDERING_FOR_OTHER_DISTRIBUTORS)) {
					wrappedOrderTypes.add(new OrderTypeWrapperImpl(orderType, orderType.getName(), orderType.getCode()));
				}
			} else {
				wrappedOrderTypes.add(new OrderTypeWrapperImpl(orderType, orderType.getName(), orderType.getCode()));
			}
		}

		for (UplineOrderType orderType : uplineOrderTypeDAO.getUplineOrderTypeList()) {
			// The "upline" type is offered only with permission to send upline orders; every other
			// upline type is always listed.
			if (orderType.getCode().equals("upline")) {
				if (userManager.hasPermission(UserPermissionDICT.CAN_SEND_ORDER_UPLINE)) {
					wrappedOrderTypes.add(new OrderTypeWrapperImpl(orderType, orderType.getName(), orderType.getCode()));
				}
			} else {
				wrappedOrderTypes.add(new OrderTypeWrapperImpl(orderType, orderType.getName(), orderType.getCode()));
			}
		}

		return wrappedOrderTypes;
	}

	@Override
	public List<OrderTypeWrapper> getIncomingOrdersOrderTypes() {
		List<OrderTypeWrapper> wrappedOrderTypes = new ArrayList<OrderTypeWrapper>();

		// The "all" entry has no backing bean and carries ANY_ORDER_TYPE_CODE, the code that the
		// incoming type filter treats as matching every order.
		wrappedOrderTypes.add(new OrderTypeWrapperImpl(null, i18nManager
				.s(R.string.orders_incoming_orders_filter_type_all),
				IncomingOrdersFilter.ANY_ORDER_TYPE_CODE));

		for (ClientOrderType orderType : clientOrderTypeDAO.getClientOrderTypeList()) {
			wrappedOrderTypes.add(new OrderTypeWrapperImpl(orderType,
					orderType.getName(), orderType.getCode()));
		}
		
		for (UplineOrderType orderType : uplineOrderTypeDAO.getUplineOrderTypeList()) {
			// Receiving upline orders needs its own permission, separate from the send permission
			// checked for the history list.
			if (orderType.getCode().equals("upline")) {
				if (userManager.hasPermission(UserPermissionDICT.CAN_RECEIVE_UPLINE_ORDER)) {
					wrappedOrderTypes.add(new OrderTypeWrapperImpl(orderType, orderType.getName(), orderType.getCode()));
				}
			} else {
				wrappedOrderTypes.add(new OrderTypeWrapperImpl(orderType, orderType.getName(), orderType.getCode()));
			}
		}

		return wrappedOrderTypes;
	}

	@Override
	public List<Suborder> getSuborders(Integer orderId) {

		List<Suborder> suborders = suborderDAO.getSuborderList("ORDER_ID = ?", new String[] { orderId.toString() });

		Suborder mySuborder = getMySuborder(suborders);

		// remove drops the first equal element before it is reinserted at index 0, so the user's
		// suborder is not listed twice.
		suborders.remove(mySuborder);
		suborders.add(0, mySuborder);

		return suborders;
	}

	@Override
	public List<OrderItem> getOrderItems(Integer suborderId) {

		List<OrderItem> orderItemsList = orderItemDAO.getOrderItemList("SUBORDER_ID = ?", new String[] { suborderId.toString() });

		return orderItemsList;

	}
	
	@Override
	public List<OrderGiftCoupon> getOrderGiftCoupons(Integer suborderId) {
		return orderGiftCouponDAO.getOrderGiftCouponList("SUBORDER_ID = ?", new String[] { suborderId.toString() });
	}

	@Override
	@SuppressLint("UseSparseArrays")
	public Map<Integer, SpecialItem> getSpecialItemsMap(List<OrderItem> orderItems) {

		List<Integer> specialItemsIds = new ArrayList<Integer>();
		for (OrderItem orderItem : orderItems) {
			if (orderItem.getSpecialItemId() != null) 
				specialItemsIds.add(orderItem.getSpecialItemId());
		}

		// The same id may be listed more than once; the map keyed by id still holds one entry per
		// special item.
		InValuesBuilder inValuesBuilder = InValuesBuilder.forColumn("ID", specialItemsIds);
		List<SpecialItem> specialItems = specialItemDAO.getSpecialItemList(inValuesBuilder.where(), inValuesBuilder.whereArgs());

		Map<Integer, SpecialItem> items = new HashMap<Integer, SpecialItem>();
		for (SpecialItem specialItem : specialItems) {
			items.put(specialItem.getId(), specialItem);
		}

		return items;
	}
	
	@Override
	public Map<Integer, Product> getProductsMap(List<OrderItem> orderItems) {

		List<Integer> productIds = new ArrayList<Integer>();
		for (OrderItem orderItem : orderItems) {
			if (orderItem.getProductId() != null)
				productIds.add(orderItem.getProductId());
		}

		return getProductsMapInternal(productIds);
	}
	
	@Override
	public Map<Integer, Product> getProductsMapForUplineOrderItems(List<UplineOrderItem> orderItems) {

		List<Integer> productIds = new ArrayList<Integer>();
		for (UplineOrderItem orderItem : orderItems) {
			if (orderItem.getProductId() != null)
				productIds.add(orderItem.getProductId());
		}

		return getProductsMapInternal(productIds);
	}

	@SuppressLint("UseSparseArrays")
	private Map<Integer, Product> getProductsMapInternal(List<Integer> productIds) {
		InValuesBuilder inValuesBuilder = InValuesBuilder.forColumn("ID", productIds);
		List<Product> products = productDAO.getProductList(inValuesBuilder.where(), inValuesBuilder.whereArgs());

		Map<Integer, Product> result = new HashMap<Integer, Product>();
		for (Product product : products) {
			result.put(product.getId(), product);
		}

		return result;
	}

	@Override
	public Suborder getMySuborder(List<Suborder> suborders) {

		for (Suborder suborder : suborders) {
			// Calls equals on the suborder's number, so every suborder passed in must have a
			// non-null agreement number.
			if (suborder.getBravimexAgreementNumber().equals(userManager.getPersonalInfo().getBravimexAgreementNumber())) {
				return suborder;
			}
		}
		return null;
	}

	@Override
	public Drawable getProductListImage(Integer productId) {

		return catalogManager.getProductListImage(productId);

	}

	@Override
	@SuppressLint("UseSparseArrays")
	public Map<Integer, OrderItemDisposition> getOrderItemDispositionsMap(List<OrderItem> orderItems) {

		List<Integer> dispositionIds = new ArrayList<Integer>();

		for (OrderItem orderItem : orderItems)
			if (orderItem.getOrderItemDispositionId() != null)
				dispositionIds.add(orderItem.getOrderItemDispositionId());

		InValuesBuilder inValuesBuilder = InValuesBuilder.forColumn("ID", dispositionIds);
		List<OrderItemDisposition> dispositions = orderItemDispositionDAO.getOrderItemDispositionList(inValuesBuilder.where(), inValuesBuilder.whereArgs());

		Map<Integer, OrderItemDisposition> result = new HashMap<Integer, OrderItemDisposition>();
		for (OrderItemDisposition disposition : dispositions)
			result.put(disposition.getId(), disposition);

		return result;
	}

	@Override
	public Drawable getSpecialItemImage(Integer specialItemId) {

		byte[] imageArray = specialItemDAO.getPicture(specialItemId);

		return imageArray == null ? null
				: Drawable.createFromStream(new ByteArrayInputStream(
						imageArray), "special_item_list_image");

	}

	@Override
	public List<OrderPaymentBean> getOrderPaymentMethods(Order order) {

		List<OrderPayment> orderPayments = orderPaymentDAO.getOrderPaymentList(order);

		// Lists.transform gives a lazy view of the method ids, read when the IN query is built;
		// duplicate ids collapse into one map entry.
		Map<Integer, PaymentMethod> paymentMethodsMap = getPaymentMethodMap(Lists.transform(orderPayments, new Function<OrderPayment, Integer>() {

			@Override
			public Integer apply(OrderPayment input) {
				return input.getPaymentMethodId();
			}
		}));

		List<OrderPaymentBean> result = new ArrayList<OrderPaymentBean>();

		for (OrderPayment orderPayment : orderPayments) {
			// Each payment's method id has to be among the loaded methods, because the name is
			// read from the map entry directly.
			result.add(new OrderPaymentBean(orderPayment.getAmount(), paymentMethodsMap.get(orderPayment.getPaymentMethodId()).getName()));
		}

		return result;
	}

	@SuppressLint("UseSparseArrays")
	private Map<Integer, PaymentMethod> getPaymentMethodMap(List<Integer> paymentMethodsIds) {

		InValuesBuilder inValuesBuilder = InValuesBuilder.forColumn("ID", paymentMethodsIds);

		List<PaymentMethod> methods = paymentMethodDAO.getPaymentMethodList(inValuesBuilder.where(), inValuesBuilder.whereArgs());

		Map<Integer, PaymentMethod> result = new HashMap<Integer, PaymentMethod>();
		for (PaymentMethod paymentMethod : methods) {
			result.put(paymentMethod.getId(), paymentMethod);
		}

		return result;
	}

	@Override
	public List<OrderError> getOrderErrors(Order order) {
		
		return orderErrorDAO.getOrderErrorList(order);
	}

	@Override
	public List<UplineOrderItem> getUplineOrderItems(UplineOrder order, final SortProductOption sortedOption) {

		List<UplineOrderItem> uplineOrderItemList;

		if (sortedOption.equals(SortProductOption.NAME_ASC) || sortedOption.equals(SortProductOption.NAME_DESC)) {
			
			uplineOrderItemList = uplineOrderItemDAO.getUplineOrderItemList(order);

			final Map<Integer, Product> productsMap = getProductsMapForUplineOrderItems(uplineOrderItemList);
			
			// The comparator orders two items with products by product name, ascending or
			// descending, and puts items without a product before items with one. Both branches
			// rely on every product id being present in productsMap.
			Collections.sort(uplineOrderItemList, new Comparator<UplineOrderItem>() {
				@Override
				public int compare(UplineOrderItem item1, UplineOrderItem item2) {
					int i = 0;
					if(item1.getProductId() != null && item2.getProductId() != null) {
						String productName1 = productsMap.get(item1.getProductId()).getName();
						String productName2 = productsMap.get(item2.getProductId()).getName();
						i = sortedOption.equals(SortProductOption.NAME_ASC) ? productName1.compareTo(productName2) : productName2.compareTo(productName1);
					} else if (item1.getProductId() != null && item2.getProductId() == null) {
						i = 1;
					} else if (item1.getProductId() == null && item2.getProductId() != null) {
						i = -1;
					}
					return i;
				}
			});
		} else {

			// Any option other than the four listed leaves orderBy empty, and the DAO receives the
			// empty clause.
			String orderBy = "";
			if (sortedOption.equals(SortProductOption.PRICE_ASC))
				orderBy = "SEN_PRICE_DISTRIB_INCL_VAT asc";
			else if (sortedOption.equals(SortProductOption.PRICE_DESC))
				orderBy = "SEN_PRICE_DISTRIB_INCL_VAT desc";
			else if (sortedOption.equals(SortProductOption.PV_ASC))
				orderBy = "SEN_PV asc";
			else if (sortedOption.equals(SortProductOption.PV_DESC))
				orderBy = "SEN_PV desc";
			
			uplineOrderItemList = uplineOrderItemDAO.getUplineOrderItemList(order, orderBy);
		}

		return uplineOrderItemList;
	}

	@Override
	public Integer getNewIncomingOrdersCount() {
		// The status row is looked up by code so its id can go into both count queries.
		ClientUplineOrderStatus newStatus = clientUplineOrderStatusDAO.getByCode("new");

		// Reads the single count value from the first column of the first row, gives 0 when the
		// cursor has no rows, and closes the cursor itself.
		class CountRowHandler implements RowHandler<Integer> {
			@Override
			public Integer getObject(Cursor cursor) {
				Integer count = 0;
				if (cursor.moveToFirst())
					count = cursor.getInt(0);
				cursor.close();
				return count;
			}
		}

		// The agreement number and status id are formatted straight into the SQL text, which is
		// why the argument array is empty.
		Integer uplineOrdersCount = uplineOrderDAO.selectObject(
				String.format("SELECT count(*) FROM %s WHERE %s = %s AND %s = %s", 
					"'UPLINE_ORDER'",
					"ORDER_RECIPIENT_NUMBER",
					userManager.getPersonalInfo().getBravimexAgreementNumber(), 
					"CLIENT_UPLINE_ORDER_STATUS_ID",
					newStatus.getId()),
				new String[] {},
				new CountRowHandler());
		Integer clientOrdersCount = clientOrderDAO.selectObject(
				String.format("SELECT count(*) FROM %s WHERE %s = %s", 
					"'CLIENT_ORDER'",
					"CLIENT_UPLINE_ORDER_STATUS_ID", 
					newStatus.getId()),
				new String[] {},
				new CountRowHandler());

		// Both counts come from the row handler, which starts at 0, so the sum stays a plain
		// addition.
		return uplineOrdersCount + clientOrdersCount;
	}

	@Override
	public List<ClientOrderItem> getClientOrderItems(ClientOrder order, final SortProductOption sortedOption) {

		List<ClientOrderItem> clientOrderItemList;

		if (sortedOption.equals(SortProductOption.NAME_ASC) || sortedOption.equals(SortProductOption.NAME_DESC)) {
			
			clientOrderItemList = clientOrderItemDAO.getClientOrderItemList(order);

			final Map<Integer, Product> productsMap = getProductsMapForClientOrderItems(clientOrderItemList);
			
			// Same rule as the upline comparator: name order for items with products, and items
			// without a product placed first.
			Collections.sort(clientOrderItemList, new Comparator<ClientOrderItem>() {
				@Override
				public int compare(ClientOrderItem item1, ClientOrderItem item2) {
					int i = 0;
					if(item1.getProductId() != null && item2.getProductId() != null) {
						String productName1 = productsMap.get(item1.getProductId()).getName();
						String productName2 = productsMap.get(item2.getProductId()).getName();
						i = sortedOption.equals(SortProductOption.NAME_ASC) ? productName1.compareTo(productName2) : productName2.compareTo(productName1);
					} else if (item1.getProductId() != null && item2.getProductId() == null) {
						i = 1;
					} else if (item1.getProductId() == null && item2.getProductId() != null) {
						i = -1;
					}
					return i;
				}
			});
		} else {

			String orderBy = "";
			if (sortedOption.equals(SortProductOption.PRICE_ASC))
				orderBy = "MAIN_PRICE asc";
			else if (sortedOption.equals(SortProductOption.PRICE_DESC))
				orderBy = "MAIN_PRICE desc";
			else if (sortedOption.equals(SortProductOption.PV_ASC))
				orderBy = "PV asc";
			else if (sortedOption.equals(SortProductOption.PV_DESC))
				orderBy = "PV desc";
			
			clientOrderItemList = clientOrderItemDAO.getClientOrderItemList(order, orderBy);
		}

		return clientOrderItemList;
		
	}
	
	@Override
	public Map<Integer, Product> getProductsMapForClientOrderItems(List<ClientOrderItem> orderItems) {
		List<Integer> productIds = new ArrayList<Integer>();
		for (ClientOrderItem orderItem : orderItems) {
			if (orderItem.getProductId() != null)
				productIds.add(orderItem.getProductId());
		}

		return getProductsMapInternal(productIds);
	}

	@Override
	public Client getClient(Integer clientId) {
		return clientManager.getCustomer(clientId);
	}

	@Override
	public List<IncomingOrdersInOtherCountries> getIncomingOrdersInOtherCountries() {
		return incomingOrdersInOtherCountriesDAO.getIncomingOrdersInOtherCountriesList();
	}

	@Override
	public void deleteIncomingOrdersInOtherCountries() {
		incomingOrdersInOtherCountriesDAO.delete();
	}
	
	@Override @SuppressLint("UseSparseArrays")
	public Map<String, GiftCouponType> getGiftCouponTypesMap() {
		
		List<GiftCouponType> types = giftCouponTypeDAO.getGiftCouponTypeList();
		
		Map<String, GiftCouponType> result = new HashMap<String, GiftCouponType>();
		for(GiftCouponType giftCouponType : types) {
			result.put(giftCouponType.getSku(), giftCouponType);
		}	
		
		return result;
	}

	@Override
	public void markAsSeen(IncomingOrderWrapper incomingOrderWrapper) {
		ClientUplineOrderStatus seenStatus = clientUplineOrderStatusDAO.getByCode("seen");
		// Any original that is not an UplineOrder is treated as a ClientOrder, matching the two
		// kinds getIncomingOrder and getIncomingOrdersOrders create.
		if (incomingOrderWrapper.getOriginalOrder() instanceof UplineOrder) {
			UplineOrder uplineOrder = (UplineOrder) incomingOrderWrapper.getOriginalOrder();
			uplineOrder.setClientUplineOrderStatusId(seenStatus.getId());
			uplineOrderDAO.update(uplineOrder);
		} else {
			ClientOrder clientOrder = (ClientOrder) incomingOrderWrapper.getOriginalOrder();
			clientOrder.setClientUplineOrderStatusId(seenStatus.getId());
			clientOrderDAO.update(clientOrder);
		}
		incomingOrderWrapper.setOrderStatusId(seenStatus.getId());
		incomingOrderWrapper.setOrderStatusCode(seenStatus.getCode());
		incomingOrderWrapper.setOrderStatusName(seenStatus.getName());
	}

	@Override
	public OrderStatus getOrderStatusByCode(String code) {
		return orderStatusDAO.getOrderStatusList("CODE= ?", new String[] { code }).get(0);
	}
}
