/*
 * Calls the productSets.details API function for a collection of set ids and turns the response
 * into one ApiRecommendedProductSetDetails for each set found. The ids are sent as a single
 * comma-joined id parameter, and the response is read as an object keyed by each id's decimal
 * string. handleResponse loops over the same collection the constructor received, so the
 * collection must not change between building the parameters and handling the response. The result
 * follows that collection's iteration order.
 */
package pl.quaralia.aol.api.recommended_product_sets;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class RecommendedProductSetsDetailsHandler
		extends
		JsonFunctionHandler<List<ApiRecommendedProductSetDetails>>
{
	
	private static final String	CREATED_AT					= "createdAt";
	private static final String	DESCRIPTION					= "description";
	public static final String	FUNCTION_NAME				= "productSets.details";
	private static final String	ID							= "id";
	private static final String	LANGUAGE					= "language";
	private static final String	LANGUAGE_VERSIONS			= "languageVersions";
	private static final String	NAME						= "name";
	private static final String	PRODUCTS					= "products";
	private static final String	PRODUCT_ID					= "productId";
	private static final String	PUBLIC_LINK					= "publicLink";
	private static final String	UPDATE_TIMESTAMP			= "updateTimestamp";
	private static final String	VISITS_LAST_24_HOURS		= "visitsLast24Hours";
	private static final String	VISITS_LAST_30_DAYS			= "visitsLast30Days";
	private static final String	VISITS_LAST_7_DAYS			= "visitsLast7Days";
	private static final String	VISITS_TOTAL				= "visitsTotal";
	private static final String	WANTS_TO_BUY_LAST_24_HOURS	= "wantsToBuyLast24Hours";
	private static final String	WANTS_TO_BUY_LAST_30_DAYS	= "wantsToBuyLast30Days";
	private static final String	WANTS_TO_BUY_LAST_7_DAYS	= "wantsToBuyLast7Days";
	private static final String	WANTS_TO_BUY_TOTAL			= "wantsToBuyTotal";
	/**
	 * The caller's collection reference is kept as is; it drives both the request parameter and
	 * the parsing loop.
	 */
	private Collection<Integer>	productSetIds;
	
	public RecommendedProductSetsDetailsHandler(Collection<Integer> productSetIds)
	{
		this.productSetIds = productSetIds;
	}
	
	@Override
	public String getFunctionName()
	{
		return FUNCTION_NAME;
	}
	
	@Override
	public Map<String, String> getFunctionParams()
	{
		// Guava's Joiner turns ids [3, 17, 42] into "3,17,42", and an empty collection gives an
		// empty string; Joiner throws on a null element.
		return MapUtil.asMap(ID, Joiner.on(",").join(productSetIds));
	}
	
	@Override
	protected List<ApiRecommendedProductSetDetails> handleResponse(JsonObjectWrapper jsonData) throws JsonException
	{
		List<ApiRecommendedProductSetDetails> result = new ArrayList<ApiRecommendedProductSetDetails>();
		
		// Sets are looked up by requested id instead of by iterating the response, so response
		// keys that were not requested are ignored.
		for (Integer id : productSetIds)
		{
			JsonObjectWrapper jsonObject = jsonData.getOptJsonObjectWrapper(id.toString());
			// An id absent from the response is skipped without error, so the result can be
			// shorter than productSetIds; for ids [3, 17] with only "3" present, one details
			// object is returned.
			if (jsonObject != null)
			{
				ApiRecommendedProductSetDetails details = new ApiRecommendedProductSetDetails();
				
				ApiRecommendedProductSet productSet = new ApiRecommendedProductSet();
				// The id comes from the loop variable, not from the JSON object.
				productSet.setId(id);
				productSet.setName(jsonObject.getString(NAME));
				productSet.setCreatedAt(jsonObject.getTimestamp(CREATED_AT));
				productSet.setUpdateTimestamp(jsonObject.getTimestamp(UPDATE_TIMESTAMP));
				productSet.setPublicLink(jsonObject.getString(PUBLIC_LINK));
				productSet.setVisitsLast24Hours(jsonObject.getInteger(VISITS_LAST_24_HOURS));
				productSet.setVisitsLast7Days(jsonObject.getInteger(VISITS_LAST_7_DAYS));
				productSet.setVisitsLast30Days(jsonObject.getInteger(VISITS_LAST_30_DAYS));
				productSet.setVisitsTotal(jsonObject.getInteger(VISITS_TOTAL));
				productSet.setWantsToBuyLast24Hours(jsonObject.getInteger(WANTS_TO_BUY_LAST_24_HOURS));
				productSet.setWantsToBuyLast7Days(jsonObject.getInteger(WANTS_TO_BUY_LAST_7_DAYS));
				productSet.setWantsToBuyLast30Days(jsonObject.getInteger(WANTS_TO_BUY_LAST_30_DAYS));
				productSet.setWantsToBuyTotal(jsonObject.getInteger(WANTS_TO_BUY_TOTAL));
				
				details.setProductSet(productSet);
				
				List<ApiRecommendedProductSetLv> languageVersions = new ArrayList<ApiRecommendedProductSetLv>();
				// The languageVersions array is read with the non-optional getter; each entry
				// becomes one ApiRecommendedProductSetLv.
				JsonObjectArrayWrapper lvArray = jsonObject.getJsonObjectArrayWrapper(LANGUAGE_VERSIONS);
				for (JsonObjectWrapper lang : lvArray)
				{
					ApiRecommendedProductSetLv languageVersion = new ApiRecommendedProductSetLv();
					// Each language version is stamped with the enclosing set's id so it can stand
					// alone later.
					languageVersion.setRecommendedProductSetId(id);
					languageVersion.setLanguage(lang.getString(LANGUAGE));
					// The language is read with the non-optional string getter, while the
					// description uses the Opt variant.
					languageVersion.setDescription(lang.getOptString(DESCRIPTION));
					languageVersions.add(languageVersion);
				}
				
				details.setLanguageVersions(languageVersions);
				
				List<ApiRecommendedProduct> recommendedProducts = new ArrayList<ApiRecommendedProduct>();
				// The products array is read the same way; only productId is taken from each
				// entry.
				JsonObjectArrayWrapper productArray = jsonObject.getJsonObjectArrayWrapper(PRODUCTS);
				for (JsonObjectWrapper prod : productArray)
				{
					Integer productId = prod.getInteger(PRODUCT_ID);
					ApiRecommendedProduct product = new ApiRecommendedProduct();
					product.setProductId(productId);
					// The set id again comes from the requested id, matching the header and the
					// language versions.
					product.setRecommendedProductSetId(id);
					recommendedProducts.add(product);
				}
				
				details.setProducts(recommendedProducts);
				
				result.add(details);
			}
		}
		
		// Holds one entry for each requested id present in the response, in request order.
		return result;
	}
}
