/*
 * Mutable, serializable link between one product id and one category id, with a flag. It holds
 * only the ids, not the linked objects, and compares by identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'PRODUCT_PRODUCT_CATEGORY'
 */
public class ProductProductCategory implements Serializable {

	protected Integer productId;
	protected Integer productCategoryId;
	protected Boolean isDefault;

	public ProductProductCategory() {
	}

	public ProductProductCategory(Integer productId, Integer productCategoryId, Boolean isDefault) {
		setProductId(productId);
		setProductCategoryId(productCategoryId);
		setIsDefault(isDefault);
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(Integer productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	/**
	 * Returns the boxed Boolean, which may be null; using it directly in an if statement unboxes
	 * it and throws NullPointerException when it is unset.
	 */
	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

}
