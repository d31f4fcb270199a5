/*
 * Asks the productSets.list API function which product sets have changed since a given time. It
 * returns one ModificationTuple for each item, holding the item's id and isModified flag. The time
 * is fixed when the handler is built and is sent as the modifiedSince parameter.
 */
package pl.quaralia.aol.api.recommended_product_sets;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class RecommendedProductSetsListHandler
		extends
		JsonFunctionHandler<List<ModificationTuple>>
{
	public static final String		FUNCTION_NAME	= "productSets.list";
	private static final String		ID				= "id";
	private static final String		IS_MODIFIED		= "isModified";
	private static final String		ITEMS			= "items";
	private static final String		MODIFIED_SINCE	= "modifiedSince";
	private static final Logger		log				= LoggerFactory.getLogger(RecommendedProductSetsListHandler.class);
	private Timestamp				modifiedSince;
	
	public RecommendedProductSetsListHandler(Timestamp modifiedSince)
	{
		this.modifiedSince = modifiedSince;
		// A null time becomes Timestamp(0L), so getFunctionParams never calls toString on null and
		// sends the earliest instant instead.
		if (this.modifiedSince == null)
		{
			this.modifiedSince = new Timestamp(0L);
		}
	}
	
	@Override
	public String getFunctionName()
	{
		return FUNCTION_NAME;
	}
	
	@Override
	public Map<String, String> getFunctionParams()
	{
		// A new map is built on each call, so callers cannot affect later requests by changing it.
		Map<String, String> params = new HashMap<String, String>();
		// Timestamp.toString uses the JVM's default time zone; Timestamp(0L) in UTC becomes
		// "1970-01-01 00:00:00.0".
		params.put(MODIFIED_SINCE, modifiedSince.toString());
		log.trace("MODIFIED SINCE: {}", params);
		return params;
	}
	
	@Override
	protected List<ModificationTuple> handleResponse(JsonObjectWrapper jsonData) throws JsonException
	{
		List<ModificationTuple> result = new ArrayList<ModificationTuple>();
		JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(ITEMS);
		// One tuple is made for each item, in array order; id and isModified are both read with
		// non-optional getters.
		for (JsonObjectWrapper item : array)
		{
			ModificationTuple productSet = new ModificationTuple();
			productSet.setId(item.getInteger(ID));
			productSet.setModified(item.getBoolean(IS_MODIFIED));
			result.add(productSet);
		}
		return result;
	}
}
