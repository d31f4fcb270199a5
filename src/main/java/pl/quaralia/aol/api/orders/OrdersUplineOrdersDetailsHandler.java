/*
 * Builds one ApiUplineOrderData for each requested id from the orders.uplineOrderDetails response.
 * Each result pairs an ApiUplineOrder header with its ApiUplineOrderItem lines. The header takes
 * its dates, type, status, sender and recipient, and summed sender and recipient values from the
 * top-level JSON object. The lines come from that object's "items" array. The id argument stamps
 * both the header and every line.
 */
package pl.quaralia.aol.api.orders;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersUplineOrdersDetailsHandler
	extends OrdersAbstractDetailsHandler<ApiUplineOrderData>
{

	public static final String FUNCTION_NAME = "orders.uplineOrderDetails";
	
	private static final String CLIENT_UPLINE_ORDER_STATUS_ID = "clientUplineOrderStatusId";
	private static final String ID = "id";
	private static final String ITEMS = "items";
	private static final String NOTES = "notes";
	private static final String ORDER_DATE = "orderDate";
	private static final String ORDER_RECIPIENT_DISPLAY_NAME = "orderRecipientDisplayName";
	private static final String ORDER_RECIPIENT_NUMBER = "orderRecipientNumber";
	private static final String ORDER_SENDER_DISPLAY_NAME = "orderSenderDisplayName";
	private static final String ORDER_SENDER_NUMBER = "orderSenderNumber";
	private static final String PHONE = "phone";
	private static final String PRODUCT_ID = "productId";
	private static final String QUANTITY = "quantity";
	private static final String REC_BV = "recBv";
	private static final String REC_PRICE_DISTRIB_EXCL_VAT = "recPriceDistribExclVat";
	private static final String REC_PRICE_DISTRIB_INCL_VAT = "recPriceDistribInclVat";
	private static final String REC_PV = "recPv";
	private static final String SEN_BV = "senBv";
	private static final String SEN_PRICE_DISTRIB_EXCL_VAT = "senPriceDistribExclVat";
	private static final String SEN_PRICE_DISTRIB_INCL_VAT = "senPriceDistribInclVat";
	private static final String SEN_PV = "senPv";
	private static final String SKU = "sku";
	private static final String SUM_REC_BV = "sumRecBv";
	private static final String SUM_REC_PRICE_DISTRIB_EXCL_VAT = "sumRecPriceDistribExclVat";
	private static final String SUM_REC_PRICE_DISTRIB_INCL_VAT = "sumRecPriceDistribInclVat";
	private static final String SUM_REC_PV = "sumRecPv";
	private static final String SUM_SEN_BV = "sumSenBv";
	private static final String SUM_SEN_PRICE_DISTRIB_EXCL_VAT = "sumSenPriceDistribExclVat";
	private static final String SUM_SEN_PRICE_DISTRIB_INCL_VAT = "sumSenPriceDistribInclVat";
	private static final String SUM_SEN_PV = "sumSenPv";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";
	private static final String UPLINE_ORDER_TYPE_ID = "uplineOrderTypeId";
	
	public OrdersUplineOrdersDetailsHandler(List<Integer> ids)
	{
		super(ids, FUNCTION_NAME);
	}
	
	@Override
	protected ApiUplineOrderData handleResponseOneId(JsonObjectWrapper jsonOrder, Integer id)
		throws JsonException
	{
		// The header and the item list are attached to the bean before they are filled. The later
		// setters and items.add calls change these same objects, so the returned bean already
		// holds everything read below.
		ApiUplineOrderData orderBean = new ApiUplineOrderData();
		ApiUplineOrder order = new ApiUplineOrder();
		orderBean.setUplineOrder(order);
		
		List<ApiUplineOrderItem> items = new ArrayList<ApiUplineOrderItem>();
		orderBean.setItems(items);
		
		// The header id is the requested id and is not read from the JSON, as in the special-items
		// details handler.
		order.setId(id);
		order.setOrderDate(jsonOrder.getTimestamp(ORDER_DATE));
		order.setUpdateTimestamp(jsonOrder.getTimestamp(UPDATE_TIMESTAMP));
		// Phone and notes are the only header fields read with optional getters; all other header
		// fields use the strict getters.
		order.setPhone(jsonOrder.getOptString(PHONE));
		order.setNotes(jsonOrder.getOptString(NOTES));
		order.setUplineOrderTypeId(jsonOrder.getInteger(UPLINE_ORDER_TYPE_ID));
		order.setClientUplineOrderStatusId(jsonOrder.getInteger(CLIENT_UPLINE_ORDER_STATUS_ID));
		// Sender and recipient numbers are read as Long, while the type and status ids are
		// Integer.
		order.setOrderSenderNumber(jsonOrder.getLong(ORDER_SENDER_NUMBER));
		order.setOrderSenderDisplayName(jsonOrder.getString(ORDER_SENDER_DISPLAY_NAME));
		order.setOrderRecipientNumber(jsonOrder.getLong(ORDER_RECIPIENT_NUMBER));
		order.setOrderRecipientDisplayName(jsonOrder.getString(ORDER_RECIPIENT_DISPLAY_NAME));
		
		// The four sender sums come from the server's own totals. They are not recomputed from the
		// item lines below, so no check is made that they match the sum of senPv, senBv and the
		// sender prices.
		order.setSumSenPriceDistribInclVat(jsonOrder.getBigDecimal(SUM_SEN_PRICE_DISTRIB_INCL_VAT));
		order.setSumSenPriceDistribExclVat(jsonOrder.getBigDecimal(SUM_SEN_PRICE_DISTRIB_EXCL_VAT));
		order.setSumSenPv(jsonOrder.getBigDecimal(SUM_SEN_PV));
		order.setSumSenBv(jsonOrder.getBigDecimal(SUM_SEN_BV));
		
		// The recipient sums mirror the sender block with the rec-prefixed keys.
		order.setSumRecPriceDistribInclVat(jsonOrder.getBigDecimal(SUM_REC_PRICE_DISTRIB_INCL_VAT));
		order.setSumRecPriceDistribExclVat(jsonOrder.getBigDecimal(SUM_REC_PRICE_DISTRIB_EXCL_VAT));
		order.setSumRecPv(jsonOrder.getBigDecimal(SUM_REC_PV));
		order.setSumRecBv(jsonOrder.getBigDecimal(SUM_REC_BV));
		
		// Items are read after the header, so a header field that cannot be read ends the method
		// before any line is built.
		JsonObjectArrayWrapper jsonItems = jsonOrder.getJsonObjectArrayWrapper(ITEMS);
		
		for (JsonObjectWrapper jsonItem : jsonItems)
		{
			ApiUplineOrderItem item = new ApiUplineOrderItem();
			
			// Each line is linked back to the order through the requested id. Its own id is read
			// from the JSON entry.
			item.setUplineOrderId(id);
			item.setId(jsonItem.getInteger(ID));
			// The product id is optional, unlike the SKU. A line can therefore carry only a SKU,
			// in which case productId is left as whatever the optional getter returns for a
			// missing key.
			item.setProductId(jsonItem.getOptInteger(PRODUCT_ID));
			item.setSku(jsonItem.getString(SKU));
			item.setQuantity(jsonItem.getInteger(QUANTITY));
			// Each line keeps separate sender (sen) and recipient (rec) values for PV, BV and
			// price with and without VAT, matching the sums on the header.
			item.setSenPv(jsonItem.getBigDecimal(SEN_PV));
			item.setSenBv(jsonItem.getBigDecimal(SEN_BV));
			item.setSenPriceDistribInclVat(jsonItem.getBigDecimal(SEN_PRICE_DISTRIB_INCL_VAT));
			item.setSenPriceDistribExclVat(jsonItem.getBigDecimal(SEN_PRICE_DISTRIB_EXCL_VAT));
			item.setRecPv(jsonItem.getBigDecimal(REC_PV));
			item.setRecBv(jsonItem.getBigDecimal(REC_BV));
			item.setRecPriceDistribInclVat(jsonItem.getBigDecimal(REC_PRICE_DISTRIB_INCL_VAT));
			item.setRecPriceDistribExclVat(jsonItem.getBigDecimal(REC_PRICE_DISTRIB_EXCL_VAT));
			
			// Lines are added in array order, and an empty "items" array leaves the order with an
			// empty list.
			items.add(item);
		}
		
		return orderBean;
	}

}
