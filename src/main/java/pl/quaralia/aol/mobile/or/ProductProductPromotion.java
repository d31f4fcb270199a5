/*
 * Mutable, serializable link between a product id and a promotion id. It has only the no-argument
 * constructor, so both ids stay null until their setters are called.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'PRODUCT_PRODUCT_PROMOTION'
 */
public class ProductProductPromotion implements Serializable {

	protected Integer productId;
	protected Integer productPromotionId;

	public ProductProductPromotion() {
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getProductPromotionId() {
		return productPromotionId;
	}

	public void setProductPromotionId(Integer productPromotionId) {
		this.productPromotionId = productPromotionId;
	}

}
