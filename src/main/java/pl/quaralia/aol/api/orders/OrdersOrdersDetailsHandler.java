/*
 * Turns one order's JSON object from the orders.orderDetails function into an ApiOrderData bean.
 * The bean holds the order header with a flattened address, a list of suborders each carrying gift
 * coupons and items, the order's payments, and its errors. handleResponseOneId builds this tree
 * from the top down. The id parameter, not a JSON field, becomes the order id and the parent key
 * of suborders, payments and errors. Coupons and items are keyed instead by their suborder's id,
 * which is read from the JSON.
 */
package pl.quaralia.aol.api.orders;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersOrdersDetailsHandler extends OrdersAbstractDetailsHandler<ApiOrderData> {
	
	public final static String FUNCTION_NAME = "orders.orderDetails";
	
	private final static String ADDRESS_LINE_1 = "addressLine1";	
	private final static String ADDRESS_LINE_2 = "addressLine2";	
	private final static String ADDRESS_CITY = "addressCity";	
	private final static String ADDRESS_POSTAL_CODE = "addressPostalCode";	
	private final static String ADDRESS_STATE_CODE = "addressStateCode";	
	private final static String ADDRESS_STATE = "addressState";	
	private final static String ADDRESS_REGION = "addressRegion";
	
	private final static String ID = "id";
	private final static String ORDER_DATE = "orderDate";
	private final static String ITEMS = "items";
	private final static String VALUE = "value";
	private final static String AS400_CODE = "as400Code";
	private final static String INFO = "info";
	private final static String DESCRIPTION = "description";
	private final static String AS400_NUMBER = "as400Number";
	private final static String AS400_CONSOLIDATED_NUMBER = "as400ConsolidatedNumber";
	private final static String UPDATE_TIMESTAMP = "updateTimestamp";
	private final static String ERRORS = "errors";
	private final static String FRONTEND_NUMBER = "frontendNumber";
	private final static String ORDER_TYPE_ID = "orderTypeId";
	private final static String ORDER_STATUS_ID = "orderStatusId";
	private final static String STATUS_UPDATE_TIMESTAMP = "statusUpdateTimestamp";
	private final static String ADDRESS = "address";
	private final static String SHIP_TO_DISTRIBUTOR_NUMBER = "shipToDistributorNumber";
	private final static String SHIP_TO_ADDRESS_SEQ_NO = "shipToAddressSeqNo";
	private final static String PACKAGE_NUMBER = "packageNumber";
	private final static String DELIVERY_TRACKING_LINK = "deliveryTrackingLink";
	private final static String SHIP_TO_CUSTOMER = "shipToCustomer";
	private final static String ORDER_DELIVERY_INSTRUCTIONS = "orderDeliveryInstructions";
	private final static String DELIVERY_METHOD_TEXT = "deliveryMethodText";
	private final static String CONTACT_PHONE_NUMBER = "contactPhoneNumber";
	private final static String USER_IP_ADDRESS = "userIpAddress";
	private final static String ORDER_ACCEEPTANCE_TIMESTAMP = "orderAcceptanceTimestamp";
	private final static String ONLINE_PAYMENT_AUTH_CODE = "onlinePaymentAuthCode";
	private final static String BANK_TRANSACTION_IDENTIFIER = "bankTransactionIdentifier";
	private final static String IS_PAYMENT_SUCCESSFUL = "isPaymentSuccessful";
	private final static String SUM_PRICE_DISTRIB_INCL_VAT = "sumPriceDistribInclVat";
	private final static String SUM_PRICE_DISTRIB_EXCL_VAT = "sumPriceDistribExclVat";
	private final static String SUM_PV = "sumPv";
	private final static String SUM_BV = "sumBv";
	private final static String BRAVIMEX_AGREEMENT_NUMBER = "bravimexAgreementNumber";
	private final static String BE_CUSTOMER_NUMBER = "beCustomerNumber";
	private final static String ORDER_MARGIN = "orderMargin";
	private final static String INVOICE_FOR_CUSTOMER = "invoiceForCustomer";
	private final static String RETAIL_SLIP = "retailSlip";
	private final static String FE_ORDER_NUMBER = "feOrderNumber";
	private final static String DISPLAY_NAME = "displayName";	
	private final static String SEQ = "seq";
	private final static String LAND_ID = "landId";
	private final static String SUBORDERS = "suborders";
	private final static String ORDER_PAYMENTS = "orderPayments";
	private final static String ORDER_GIFT_COUPONS = "orderGiftCoupons";
	private final static String COUPON_IDENTIFIER = "couponIdentifier";
	
	private final static String SPECIAL_ITEM_ID = "specialItemId";
	private final static String ORDER_ITEM_DISPOSITION_ID = "orderItemDispositionId";
	private final static String PRODUCT_ID = "productId";
	private final static String SKU = "sku";			
	private final static String QUANTITY = "quantity";
	private final static String PV_VALUE = "pvValue";
	private final static String BV_VALUE = "bvValue";
	private final static String AMOUNT = "amount";
	private final static String PAYMENT_METHOD_ID = "paymentMethodId";
	

	/**
	 * Passes the ids and the function name to OrdersAbstractDetailsHandler; this class adds no
	 * state of its own beyond the key constants.
	 */
	public OrdersOrdersDetailsHandler(List<Integer> ids)
	{
		super(ids, FUNCTION_NAME);
	}

	@Override
	public ApiOrderData handleResponseOneId(JsonObjectWrapper jsonOrder, Integer id) throws JsonException 
	{
		// The four lists are attached to the bean while empty and are filled later through the
		// same references. If a read throws JsonException midway, the partly built bean is dropped
		// and nothing is returned.
		ApiOrderData orderBean = new ApiOrderData();
		
		ApiOrder order = new ApiOrder();
		orderBean.setOrder(order);
		
		List<ApiSuborderData> suborders = new ArrayList<ApiSuborderData>();
		orderBean.setSuborders(suborders);
		
		List<ApiOrderPayment> orderPayments = new ArrayList<ApiOrderPayment>();
		orderBean.setOrderPayments(orderPayments);
		
		List<ApiOrderError> orderErrors = new ArrayList<ApiOrderError>();
		orderBean.setOrderErrors(orderErrors);

		// The order id comes from the parameter. The other header fields are read from jsonOrder
		// under the key constants declared above, each with the getter for its type.
		order.setId(id);
		order.setOrderDate(jsonOrder.getTimestamp(ORDER_DATE));		
		order.setFrontendNumber(jsonOrder.getInteger(FRONTEND_NUMBER));
		order.setOrderTypeId(jsonOrder.getInteger(ORDER_TYPE_ID));
		order.setOrderStatusId(jsonOrder.getInteger(ORDER_STATUS_ID));		
		order.setStatusUpdateTimestamp(jsonOrder.getTimestamp(STATUS_UPDATE_TIMESTAMP));
		order.setAs400Number(jsonOrder.getOptInteger(AS400_NUMBER));
		order.setAs400ConsolidatedNumber(jsonOrder.getOptString(AS400_CONSOLIDATED_NUMBER));
		order.setUpdateTimestamp(jsonOrder.getTimestamp(UPDATE_TIMESTAMP));	
		
		// The address is a nested object read with the non-Opt getter. Its fields are copied flat
		// onto the order, and landId is the only address field read as an integer.
		JsonObjectWrapper jsonAddress = jsonOrder.getJsonObjectWrapper(ADDRESS);		
		order.setAddressAddressLine1(jsonAddress.getOptString(ADDRESS_LINE_1));	
		order.setAddressAddressLine2(jsonAddress.getOptString(ADDRESS_LINE_2));	
		order.setAddressCity(jsonAddress.getOptString(ADDRESS_CITY));	
		order.setAddressPostalCode(jsonAddress.getOptString(ADDRESS_POSTAL_CODE));	
		order.setAddressStateCode(jsonAddress.getOptString(ADDRESS_STATE_CODE));	
		order.setAddressState(jsonAddress.getOptString(ADDRESS_STATE));	
		order.setAddressRegion(jsonAddress.getOptString(ADDRESS_REGION));	
		order.setAddressLandId(jsonAddress.getOptInteger(LAND_ID));	
		
		// The ship-to distributor number and the address sequence number are read as longs, unlike
		// the integer ids elsewhere in the header.
		order.setShipToDistributorNumber(jsonOrder.getOptLong(SHIP_TO_DISTRIBUTOR_NUMBER));
		order.setShipToAddressSeqNo(jsonOrder.getOptLong(SHIP_TO_ADDRESS_SEQ_NO));
		order.setPackageNumber(jsonOrder.getOptString(PACKAGE_NUMBER));
		order.setDeliveryTrackingLink(jsonOrder.getOptString(DELIVERY_TRACKING_LINK));
		order.setShipToCustomer(jsonOrder.getBoolean(SHIP_TO_CUSTOMER));
		order.setOrderDeliveryInstructions(jsonOrder.getOptString(ORDER_DELIVERY_INSTRUCTIONS));
		order.setDeliveryMethodText(jsonOrder.getOptString(DELIVERY_METHOD_TEXT));
		order.setContactPhoneNumber(jsonOrder.getOptString(CONTACT_PHONE_NUMBER));
		
		// userIpAddress uses the non-Opt string getter, while the delivery and payment text fields
		// around it use getOptString.
		order.setUserIpAddress(jsonOrder.getString(USER_IP_ADDRESS));
		order.setOrderAcceptanceTimestamp(jsonOrder.getOptTimestamp(ORDER_ACCEEPTANCE_TIMESTAMP));
		order.setOnlinePaymentAuthCode(jsonOrder.getOptString(ONLINE_PAYMENT_AUTH_CODE));
		order.setBankTransactionIdentifier(jsonOrder.getOptString(BANK_TRANSACTION_IDENTIFIER));
		order.setIsPaymentSuccessfull(jsonOrder.getBoolean(IS_PAYMENT_SUCCESSFUL));
		// Order-level sums are read with getOptBigDecimal, whereas the same keys on suborders and
		// items use getBigDecimal. The same key constants serve all three levels.
		order.setSumPriceDistribInclVat(jsonOrder.getOptBigDecimal(SUM_PRICE_DISTRIB_INCL_VAT));		
		order.setSumPriceDistribExclVat(jsonOrder.getOptBigDecimal(SUM_PRICE_DISTRIB_EXCL_VAT));		
		order.setSumPv(jsonOrder.getOptBigDecimal(SUM_PV));		
		order.setSumBv(jsonOrder.getOptBigDecimal(SUM_BV));	
		
		
		// Suborders are handled in array order. Each suborder's coupons and items are fully built
		// before its bean is appended, so the suborders list keeps the JSON array's order.
		JsonObjectArrayWrapper jsonSuborders = jsonOrder.getJsonObjectArrayWrapper(SUBORDERS);
		
		for( JsonObjectWrapper jsonSuborder : jsonSuborders ) 
		{
			ApiSuborderData suborderBean = new ApiSuborderData();
			
			ApiSuborder suborder = new ApiSuborder();
			
			List<ApiOrderGiftCoupon> orderGiftCoupons = new ArrayList<ApiOrderGiftCoupon>();
			
			List<ApiOrderItem> items = new ArrayList<ApiOrderItem>();
			
			// As with the order bean, the empty coupon and item lists are attached first and
			// filled below through the same references.
			suborderBean.setSuborder(suborder);
			suborderBean.setOrderGiftCoupons(orderGiftCoupons);
			suborderBean.setItems(items);
			
			suborder.setOrderId(id);
			// The suborder id must be set before both inner loops, because each coupon and each
			// item copies suborder.getId() as its parent key. Setting it later would give them the
			// value a fresh ApiSuborder returns.
			suborder.setId(jsonSuborder.getInteger(ID));
			suborder.setSeq(jsonSuborder.getInteger(SEQ));
			// bravimexAgreementNumber is read as a long, unlike the integer ids and numbers around
			// it.
			suborder.setBravimexAgreementNumber(jsonSuborder.getLong(BRAVIMEX_AGREEMENT_NUMBER));
			suborder.setAs400Number(jsonSuborder.getOptInteger(AS400_NUMBER));
			suborder.setBeCustomerNumber(jsonSuborder.getInteger(BE_CUSTOMER_NUMBER));
			suborder.setOrderMargin(jsonSuborder.getOptInteger(ORDER_MARGIN));
			suborder.setInvoiceForCustomer(jsonSuborder.getBoolean(INVOICE_FOR_CUSTOMER));
			suborder.setRetailSlip(jsonSuborder.getBoolean(RETAIL_SLIP));
			suborder.setFeOrderNumber(jsonSuborder.getInteger(FE_ORDER_NUMBER));
			suborder.setDisplayName(jsonSuborder.getString(DISPLAY_NAME));
			suborder.setSumPriceDistribInclVat(jsonSuborder.getBigDecimal(SUM_PRICE_DISTRIB_INCL_VAT));
			suborder.setSumPriceDistribExclVat(jsonSuborder.getBigDecimal(SUM_PRICE_DISTRIB_EXCL_VAT));
			suborder.setSumPv(jsonSuborder.getBigDecimal(SUM_PV));
			suborder.setSumBv(jsonSuborder.getBigDecimal(SUM_BV));
			
			
			// Gift coupons and items are separate arrays inside each suborder; an empty array
			// gives an empty list.
			JsonObjectArrayWrapper jsonOrderGiftCoupons = jsonSuborder.getJsonObjectArrayWrapper(ORDER_GIFT_COUPONS);
			
			for( JsonObjectWrapper jsonOrderGiftCoupon : jsonOrderGiftCoupons ) {
				
				ApiOrderGiftCoupon orderGiftCoupon = new ApiOrderGiftCoupon();
				
				// The parent key is the suborder id from the JSON, not the order id parameter. For
				// example, suborder {"id": 7} inside order 42 gives coupons and items with
				// suborderId 7, while payments and errors below get orderId 42.
				orderGiftCoupon.setSuborderId(suborder.getId());				
				orderGiftCoupon.setId(jsonOrderGiftCoupon.getInteger(ID));
				orderGiftCoupon.setCouponIdentifier(jsonOrderGiftCoupon.getString(COUPON_IDENTIFIER));
				orderGiftCoupon.setSku(jsonOrderGiftCoupon.getString(SKU));				
				orderGiftCoupon.setValue(jsonOrderGiftCoupon.getBigDecimal(VALUE));	
				
				orderGiftCoupons.add(orderGiftCoupon);
			}
			
			JsonObjectArrayWrapper jsonItems = jsonSuborder.getJsonObjectArrayWrapper(ITEMS);
			
			for( JsonObjectWrapper jsonItem : jsonItems ) {
				
				ApiOrderItem item = new ApiOrderItem();
		
				item.setSuborderId(suborder.getId());
				item.setId(jsonItem.getInteger(ID));
				// specialItemId and productId use getOptInteger, while orderItemDispositionId and
				// quantity use getInteger.
				item.setSpecialItemId(jsonItem.getOptInteger(SPECIAL_ITEM_ID));				
				item.setOrderItemDispositionId(jsonItem.getInteger(ORDER_ITEM_DISPOSITION_ID));
				item.setProductId(jsonItem.getOptInteger(PRODUCT_ID));
				item.setSku(jsonItem.getString(SKU));			
				item.setSumPriceDistribInclVat(jsonItem.getBigDecimal(SUM_PRICE_DISTRIB_INCL_VAT));		
				item.setSumPriceDistribExclVat(jsonItem.getBigDecimal(SUM_PRICE_DISTRIB_EXCL_VAT));		
				item.setQuantity(jsonItem.getInteger(QUANTITY));
				item.setPvValue(jsonItem.getBigDecimal(PV_VALUE));
				item.setBvValue(jsonItem.getBigDecimal(BV_VALUE));
				
				items.add(item);
			}
			
			suborders.add(suborderBean);
		}
		
		
		// Payments and errors hang directly off the order, not off a suborder, so they take the id
		// parameter as their parent key. For a payment, amount uses getOptBigDecimal while
		// paymentMethodId uses getInteger.
		JsonObjectArrayWrapper jsonOrderPayments = jsonOrder.getJsonObjectArrayWrapper(ORDER_PAYMENTS);
		
		for( JsonObjectWrapper jsonOrderPayment : jsonOrderPayments ) {
			
			ApiOrderPayment orderPayment = new ApiOrderPayment();
			
			orderPayment.setOrderId(id);
			orderPayment.setPaymentMethodId(jsonOrderPayment.getInteger(PAYMENT_METHOD_ID));
			orderPayment.setAmount(jsonOrderPayment.getOptBigDecimal(AMOUNT));
			
			orderPayments.add(orderPayment);
		}

		// For each error, as400Code is read with the non-Opt getter, and info and description with
		// getOptString. Each error keeps its own JSON id alongside the order id.
		JsonObjectArrayWrapper jsonErrors = jsonOrder.getJsonObjectArrayWrapper(ERRORS);
		
		for( JsonObjectWrapper jsonOrderError : jsonErrors ) {

			ApiOrderError error = new ApiOrderError();
			
			error.setOrderId(id);
			error.setId(jsonOrderError.getInteger(ID));
			error.setAs400Code(jsonOrderError.getString(AS400_CODE));
			error.setInfo(jsonOrderError.getOptString(INFO));
			error.setDescription(jsonOrderError.getOptString(DESCRIPTION));
			
			orderErrors.add(error);
		}		
		
		// The returned bean holds the same list objects that were filled above, so it carries
		// every suborder, payment and error appended in this call.
		return orderBean;
	}

}
