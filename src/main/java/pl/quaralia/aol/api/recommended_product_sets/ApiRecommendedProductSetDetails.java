/*
 * Groups what the details handler builds for one product set: its header, its language versions
 * and its product links. Every list element carries the same set id as the header, because the
 * handler stamps each entry with the requested id.
 */
package pl.quaralia.aol.api.recommended_product_sets;

import java.util.List;

public class ApiRecommendedProductSetDetails
{
	/**
	 * Both lists are empty, not null, after the handler runs, because it always assigns new lists.
	 */
	private List<ApiRecommendedProductSetLv>	languageVersions;
	private ApiRecommendedProductSet			productSet;
	private List<ApiRecommendedProduct>			products;
	
	public ApiRecommendedProductSet getProductSet()
	{
		return productSet;
	}
	
	public void setProductSet(ApiRecommendedProductSet productSet)
	{
		this.productSet = productSet;
	}
	
	public List<ApiRecommendedProduct> getProducts()
	{
		return products;
	}
	
	public void setProducts(List<ApiRecommendedProduct> products)
	{
		this.products = products;
	}
	
	public List<ApiRecommendedProductSetLv> getLanguageVersions()
	{
		return languageVersions;
	}
	
	public void setLanguageVersions(List<ApiRecommendedProductSetLv> languageVersions)
	{
		this.languageVersions = languageVersions;
	}
}
