/*
 * Turns one client order's JSON object from the orders.clientOrderDetails function into an
 * ApiClientOrderData bean that holds the order header and its item list. The constructor passes
 * the ids and the function name to OrdersAbstractDetailsHandler. handleResponseOneId takes the
 * order id as a parameter instead of reading it from the JSON, and copies it onto the order and
 * onto every item.
 */
package pl.quaralia.aol.api.orders;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersClientOrdersDetailsHandler extends OrdersAbstractDetailsHandler<ApiClientOrderData> {

	public final static String FUNCTION_NAME = "orders.clientOrderDetails";
	
	/**
	 * Joined with the numbers 1 to 4 in the item loop, "detailsPrice" + 1 becomes the key
	 * "detailsPrice1", and so on up to "detailsPrice4".
	 */
	private final static String DETAILS_PRICE_PREFIX = "detailsPrice";
	
	private final static String CLIENT_ID = "clientId";
	private final static String NOTES = "notes";
	private final static String PHONE = "phone";
	private final static String ORDER_DATE = "orderDate";
	private final static String CLIENT_ORDER_TYPE_ID = "clientOrderTypeId";
	private final static String CLIENT_UPLINE_ORDER_STATUS_ID = "clientUplineOrderStatusId";
	private final static String SUM_MAIN_PRICE = "sumMainPrice";
	private final static String SUM_PV = "sumPv";
	private final static String SUM_BV = "sumBv";
	private final static String MAIN_PRICE = "mainPrice";
	private final static String PRODUCT_ID = "productId";
	private final static String SKU = "sku";
	private final static String QUANTITY = "quantity";
	private final static String PV = "pv";
	private final static String BV = "bv";
	private final static String ID = "id";
	private final static String ITEMS = "items";
	private final static String UPDATE_TIMESTAMP = "updateTimestamp";	
	
	public OrdersClientOrdersDetailsHandler(List<Integer> ids)
	{
		super(ids, FUNCTION_NAME);
	}

	@Override
	protected ApiClientOrderData handleResponseOneId(JsonObjectWrapper jsonOrder, Integer id) throws JsonException {
		
		// The item list is attached to the bean while still empty and is filled later through the
		// same reference, so the bean sees every item added. If any read throws JsonException, no
		// bean is returned.
		ApiClientOrderData clientOrderBean = new ApiClientOrderData();
		
		ApiClientOrder order = new ApiClientOrder();
		clientOrderBean.setClientOrder(order);
		
		List<ApiClientOrderItem> items = new ArrayList<ApiClientOrderItem>();
		clientOrderBean.setClientOrderItems(items);
		
		order.setId(id);
		order.setClientId(jsonOrder.getInteger(CLIENT_ID));	
		order.setOrderDate(jsonOrder.getTimestamp(ORDER_DATE));	
		order.setUpdateTimestamp(jsonOrder.getTimestamp(UPDATE_TIMESTAMP));			
		order.setNotes(jsonOrder.getOptString(NOTES));
		order.setPhone(jsonOrder.getOptString(PHONE));		
		order.setClientOrderTypeId(jsonOrder.getInteger(CLIENT_ORDER_TYPE_ID));		
		order.setClientUplineOrderStatusId(jsonOrder.getInteger(CLIENT_UPLINE_ORDER_STATUS_ID));			
		order.setSumMainPrice(jsonOrder.getBigDecimal(SUM_MAIN_PRICE));		
		order.setSumPv(jsonOrder.getBigDecimal(SUM_PV));		
		order.setSumBv(jsonOrder.getBigDecimal(SUM_BV));		
		
		// An empty items array yields a bean with an empty item list, not a null list.
		JsonObjectArrayWrapper jsonItems = jsonOrder.getJsonObjectArrayWrapper(ITEMS);
		
		for( JsonObjectWrapper jsonItem : jsonItems ) {
			
			ApiClientOrderItem item = new ApiClientOrderItem();			
			
			// Each item takes its parent order's id from the parameter, because the item JSON
			// carries only the item's own id.
			item.setClientOrderId(id);
			item.setId(jsonItem.getInteger(ID));
			item.setProductId(jsonItem.getOptInteger(PRODUCT_ID));
			item.setSku(jsonItem.getString(SKU));
			item.setQuantity(jsonItem.getInteger(QUANTITY));
			item.setPv(jsonItem.getBigDecimal(PV));
			item.setBv(jsonItem.getBigDecimal(BV));
			item.setMainPrice(jsonItem.getBigDecimal(MAIN_PRICE));
			
			item.setDetailsPrice1(jsonItem.getOptBigDecimal(DETAILS_PRICE_PREFIX + 1));	
			item.setDetailsPrice2(jsonItem.getOptBigDecimal(DETAILS_PRICE_PREFIX + 2));	
			item.setDetailsPrice3(jsonItem.getOptBigDecimal(DETAILS_PRICE_PREFIX + 3));	
			item.setDetailsPrice4(jsonItem.getOptBigDecimal(DETAILS_PRICE_PREFIX + 4));	
			
			items.add(item);
		}	

		return clientOrderBean;
	}
	
	
}
