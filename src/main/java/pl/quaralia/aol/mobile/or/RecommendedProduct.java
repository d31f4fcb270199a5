/*
 * Mutable, serializable link from a product id to a recommended product set id. Both are plain
 * nullable Integers, and the pair compares by identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'RECOMMENDED_PRODUCT'
 */
public class RecommendedProduct implements Serializable {

	protected Integer productId;
	protected Integer recommendedProductSetId;

	public RecommendedProduct() {
	}

	/**
	 * Takes the product id first and the set id second; both are Integers, so swapping them
	 * compiles unnoticed.
	 */
	public RecommendedProduct(Integer productId, Integer recommendedProductSetId) {
		setProductId(productId);
		setRecommendedProductSetId(recommendedProductSetId);
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getRecommendedProductSetId() {
		return recommendedProductSetId;
	}

	public void setRecommendedProductSetId(Integer recommendedProductSetId) {
		this.recommendedProductSetId = recommendedProductSetId;
	}

}
