/*
 * Turns the response of the orders.paymentMethods function into a list of ApiPaymentMethod beans.
 * The function is called without parameters. handleResponse walks the "items" array of the
 * response and copies each entry's identity, naming, ordering and availability fields into a new
 * bean. The list it returns is in the same order as the array.
 */
package pl.quaralia.aol.api.orders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersPaymentMethodsHandler
	extends JsonFunctionHandler<List<ApiPaymentMethod>>
{

	public static final String FUNCTION_NAME = "orders.paymentMethods";
	
	private static final String AS400_CODE = "as400Code";
	private static final String AVAILABLE_FOR_FIRST_ORDER = "availableForFirstOrder";
	private static final String AVAILABLE_FOR_GROUP_ORDER = "availableForGroupOrder";
	private static final String AVAILABLE_FOR_SINGLE_ORDER = "availableForSingleOrder";
	private static final String CALCULATION_STEP_ENABLED = "calculationStepEnabled";
	private static final String ID = "id";
	private static final String ITEMS = "items";
	private static final String NAME = "name";
	private static final String PAYMENT_METHOD_TYPE_ID = "paymentMethodTypeId";
	private static final String SEQ = "seq";
	
	@Override
	public String getFunctionName()
	{
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams()
	{
		// No parameter map is built for this call, so the result is null rather than an empty map,
		// and callers of getFunctionParams must allow for that.
		return null;
	}
	
	@Override
	protected List<ApiPaymentMethod> handleResponse(JsonObjectWrapper jsonData)
		throws JsonException
	{
		// Starts empty, so an empty "items" array gives an empty list rather than null.
		List<ApiPaymentMethod> paymentMethods = new ArrayList<ApiPaymentMethod>();
		
		// Every element of this array becomes exactly one bean, so no entry is skipped, merged or
		// deduplicated here.
		JsonObjectArrayWrapper items = jsonData.getJsonObjectArrayWrapper(ITEMS);
		
		for (JsonObjectWrapper item : items)
		{
			ApiPaymentMethod paymentMethod = new ApiPaymentMethod();
			
			paymentMethod.setId(item.getInteger(ID));
			paymentMethod.setName(item.getString(NAME));
			paymentMethod.setPaymentMethodTypeId(item.getInteger(PAYMENT_METHOD_TYPE_ID));
			paymentMethod.setAs400Code(item.getString(AS400_CODE));
			// The seq value is copied as it stands; this method does no sorting by it.
			paymentMethod.setSeq(item.getInteger(SEQ));
			
			// The four flags are read with the strict getBoolean, as opposed to the getOpt getters
			// used elsewhere in this package, so each item is expected to carry all of them.
			paymentMethod.setAvailableForSingleOrder(item.getBoolean(AVAILABLE_FOR_SINGLE_ORDER));
			paymentMethod.setAvailableForGroupOrder(item.getBoolean(AVAILABLE_FOR_GROUP_ORDER));
			paymentMethod.setAvailableForFirstOrder(item.getBoolean(AVAILABLE_FOR_FIRST_ORDER));
			paymentMethod.setCalculationStepEnabled(item.getBoolean(CALCULATION_STEP_ENABLED));
			
			paymentMethods.add(paymentMethod);
		}
		
		return paymentMethods;
	}

}
