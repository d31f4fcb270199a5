/*
 * Builds ApiProductData records for a given list of product ids from the response of the
 * catalogue.productData function. The id list passed to the constructor is used twice.
 * getFunctionParams joins it into the single comma-separated "id" parameter, and handleResponse
 * walks the same list in the same order, looking each id up as a key of the response object. For
 * each product object, getProductFromResponse fills the core ApiProduct fields, and the three
 * public list helpers read image entries, promotion ids and icon ids from that same object. The
 * result follows the order of the ids list, not the order of keys in the response.
 */
package pl.quaralia.aol.api.catalog;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonArrayWrapper;
import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

/**
 * Produces list of ApiProductData objects, using catalogue.productData API
 * function.
 * 
 */
public class CatalogProductDataHandler extends JsonFunctionHandler<List<ApiProductData>> {

	private static final String ID_PARAM = "id";
	private static final String BRAVIMEX_ACADEMY = "bravimex_academy";
	private static final String BENEFITS = "benefits";
	private static final String BV = "bv";
	private static final String DETAILS = "details";
	private static final String DETAILS_PRICE1 = "detailsPrice1";
	private static final String DETAILS_PRICE2 = "detailsPrice2";
	private static final String DETAILS_PRICE3 = "detailsPrice3";
	private static final String DETAILS_PRICE4 = "detailsPrice4";
	private static final String FAQ = "faq";
	private static final String FEATURES = "features";
	public static final String FUNCTION_NAME = "catalogue.productData";
	private static final String ID = "id";
	private static final String INGREDIENTS = "ingredients";
	private static final String IS_DEFAULT = "isDefault";
	private static final String IS_TNA = "isTNA";
	private static final String LABELLING = "labelling";
	private static final String MAIN_PRICE = "mainPrice";
	private static final String NAME = "name";
	private static final String OVERVIEW = "overview";
	private static final String PRODUCT_ICONS = "productIcons";
	private static final String PRODUCT_IMAGES = "productImages";
	private static final String PRODUCT_PROMOTIONS = "productPromotions";
	private static final String PRODUCT_TYPE_ID = "productTypeId";
	private static final String PV = "pv";
	private static final String SEQ = "seq";
	private static final String SHORT_DESCRIPTION = "shortDescription";
	private static final String SHORT_NAME = "shortName";
	private static final String SIZE = "size";
	private static final String SKU = "sku";
	private static final String SUGGESTED_USAGE = "suggestedUsage";
	private static final String UNIT = "unit";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";
	private static final String VARIATION_IMAGE_AS_TEXT = "variationImageAsText";

	/**
	 * Stored as given, not copied, so any change the caller makes to this list between building
	 * the request and handling the response changes both the sent parameter and the keys read
	 * back.
	 */
	private final List<Integer> productIds;

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	public CatalogProductDataHandler(List<Integer> productIds) {
		this.productIds = productIds;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// Guava's Joiner turns [12, 34, 56] into "12,34,56" and an empty list into an empty
		// string; a null element makes join throw NullPointerException because no useForNull
		// replacement is configured.
		return MapUtil.asMap(ID_PARAM, Joiner.on(",").join(productIds));
	}

	@Override
	public List<ApiProductData> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
		List<ApiProductData> productApiData = new ArrayList<>();
		Iterator<Integer> idsIterator = productIds.iterator();
		while (idsIterator.hasNext()) {
			Integer productId = idsIterator.next();
			// The response is keyed by the decimal form of each id, so id 12 is looked up under
			// "12".
			JsonObjectWrapper jsonProduct = jsonData.getJsonObjectWrapper(productId.toString());
			ApiProduct product = getProductFromResponse(jsonProduct);
			// The id is taken from the request list rather than from the JSON, because
			// getProductFromResponse reads no id field.
			product.setId(productId);
			ApiProductData data = new ApiProductData();
			data.setProduct(product);
			data.setImages(getProductImages(jsonProduct));
			data.setPromotionIds(getProductPromotionIds(jsonProduct));
			data.setIconIds(getProductIconIds(jsonProduct));
			productApiData.add(data);
		}
		return productApiData;
	}

	/**
	 * Maps each element of the productImages array to a ProductApiImage in array order; every
	 * element is read for id, seq and isDefault through the non-optional accessors.
	 */
	public List<ApiProductData.ProductApiImage> getProductImages(JsonObjectWrapper json) throws JsonException {
		JsonObjectArrayWrapper array = json.getJsonObjectArrayWrapper(PRODUCT_IMAGES);
		List<ApiProductData.ProductApiImage> images = new ArrayList<>();
		for (JsonObjectWrapper jsonImage : array) {
			ApiProductData.ProductApiImage image = new ApiProductData.ProductApiImage();
			image.setId(jsonImage.getInteger(ID));
			image.setSeq(jsonImage.getInteger(SEQ));
			image.setIsDefault(jsonImage.getBoolean(IS_DEFAULT));
			images.add(image);
		}
		return images;
	}

	/**
	 * Copies the productPromotions integers into a new list in array order, keeping duplicates.
	 */
	public List<Integer> getProductPromotionIds(JsonObjectWrapper json) throws JsonException {
		JsonArrayWrapper<Integer> array = json.getJsonArrayWrapper(PRODUCT_PROMOTIONS);
		List<Integer> promotionIds = new ArrayList<Integer>();
		for (Integer promotionId : array) {
			promotionIds.add(promotionId);
		}
		return promotionIds;
	}

	/**
	 * Same copy as getProductPromotionIds, but over the productIcons array.
	 */
	public List<Integer> getProductIconIds(JsonObjectWrapper json) throws JsonException {
		JsonArrayWrapper<Integer> array = json.getJsonArrayWrapper(PRODUCT_ICONS);
		List<Integer> iconIds = new ArrayList<Integer>();
		for (Integer iconId : array) {
			iconIds.add(iconId);
		}
		return iconIds;
	}

	/**
	 * productTypeId, name, isTNA, variationImageAsText and updateTimestamp go through the plain
	 * accessors, while every text and price field goes through the getOpt variants.
	 */
	private ApiProduct getProductFromResponse(JsonObjectWrapper json) throws JsonException {
		ApiProduct p = new ApiProduct();
		p.setProductTypeId(json.getInteger(PRODUCT_TYPE_ID));
		p.setSku(json.getOptString(SKU));
		p.setName(json.getString(NAME));
		p.setShortName(json.getOptString(SHORT_NAME));
		p.setIsTna(json.getBoolean(IS_TNA));
		p.setSize(json.getOptString(SIZE));
		p.setUnit(json.getOptString(UNIT));

		p.setShortDescription(json.getOptString(SHORT_DESCRIPTION));
		p.setOverview(json.getOptString(OVERVIEW));
		p.setFeatures(json.getOptString(FEATURES));
		p.setBenefits(json.getOptString(BENEFITS));
		p.setIngredients(json.getOptString(INGREDIENTS));
		p.setSuggestedUsage(json.getOptString(SUGGESTED_USAGE));
		p.setLabelling(json.getOptString(LABELLING));
		p.setBravimexAcademy(json.getOptString(BRAVIMEX_ACADEMY));
		p.setDetails(json.getOptString(DETAILS));
		p.setFaq(json.getOptString(FAQ));

		// The seven amount fields are read as BigDecimal rather than double, so the decimal digits
		// in the JSON are kept exactly.
		p.setMainPrice(json.getOptBigDecimal(MAIN_PRICE));
		p.setBv(json.getOptBigDecimal(BV));
		p.setPv(json.getOptBigDecimal(PV));
		p.setDetailsPrice1(json.getOptBigDecimal(DETAILS_PRICE1));
		p.setDetailsPrice2(json.getOptBigDecimal(DETAILS_PRICE2));
		p.setDetailsPrice3(json.getOptBigDecimal(DETAILS_PRICE3));
		p.setDetailsPrice4(json.getOptBigDecimal(DETAILS_PRICE4));

		// The JSON key variationImageAsText feeds the variationLabelsAsText property, so a rename
		// has to account for both names.
		p.setVariationLabelsAsText(json.getBoolean(VARIATION_IMAGE_AS_TEXT));
		p.setUpdateTimestamp(json.getTimestamp(UPDATE_TIMESTAMP));
		return p;
	}
}
