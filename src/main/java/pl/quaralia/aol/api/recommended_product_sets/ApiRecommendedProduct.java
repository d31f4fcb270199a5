/*
 * Links one product id to the id of the recommended product set that lists it.
 * RecommendedProductSetsDetailsHandler builds one for each entry of a set's products array, with
 * both ids set; the constants hold the matching key text.
 */
package pl.quaralia.aol.api.recommended_product_sets;

import java.io.Serializable;

public class ApiRecommendedProduct
		implements Serializable
{
	public static final String	PRODUCT_ID					= "productId";
	public static final String	RECOMMENDED_PRODUCT_SET_ID	= "recommendedProductSetId";
	protected Integer			productId;
	protected Integer			recommendedProductSetId;
	
	public Integer getProductId()
	{
		return productId;
	}
	
	public void setProductId(Integer productId)
	{
		this.productId = productId;
	}
	
	public Integer getRecommendedProductSetId()
	{
		return recommendedProductSetId;
	}
	
	public void setRecommendedProductSetId(Integer recommendedProductSetId)
	{
		this.recommendedProductSetId = recommendedProductSetId;
	}
}
