/*
 * Serializable value holding the two integer ids of one product–icon link. Its equals and hashCode
 * are value-based over both ids, so links can be compared and used as set or map keys.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class ProductIconProduct implements Serializable {

	/**
	 * These are the property names of the fields, separate from the upper-case column names in
	 * ProductIconProductDAO.
	 */
	public static final String PRODUCT_ICON_ID = "productIconId";
	public static final String PRODUCT_ID = "productId";

	public static final Class<ProductIconProductDAO> DAO_INTERFACE_CLASS = ProductIconProductDAO.class;

    protected Integer productIconId;
    protected Integer productId;

    public ProductIconProduct() {
    }
	
    public ProductIconProduct(Integer productIconId, Integer productId) {
        setProductIconId(productIconId);
        setProductId(productId);
    }
	
    public Integer getProductIconId() {
    	return this.productIconId;
    }
    public void setProductIconId(Integer productIconId) {
    	this.productIconId = productIconId;
    }
    
    public Integer getProductId() {
    	return this.productId;
    }
    public void setProductId(Integer productId) {
    	this.productId = productId;
    }
    
    public String toString() {
    	return "ProductIconProduct [" +
    		String.format("productIconId=%s, ", this.productIconId) +
    		String.format("productId=%s", this.productId) +
    		']';
    }

	/**
	 * Combines both ids with multiplier 31, with null counting as 0; for productIconId 2 and
	 * productId 5 it gives 31 * (31 + 2) + 5 = 1028.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.productIconId == null) ? 0 : this.productIconId.hashCode());
		result = prime * result + ((this.productId == null) ? 0 : this.productId.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
        }
        if (obj == null) {
        	return false;
        }
        // The exact class check means a subclass instance never equals a ProductIconProduct, even
        // when the ids match.
        if (getClass() != obj.getClass()) {
        	return false;
        }
        ProductIconProduct other = (ProductIconProduct)obj;
		// Two null ids count as equal here, matching hashCode's treatment of null as 0.
		if (this.productIconId == null) {
			if (other.productIconId != null) {
				return false;
			}
		} else if (!this.productIconId.equals(other.productIconId)) {
			return false;
		}
		if (this.productId == null) {
			if (other.productId != null) {
				return false;
			}
		} else if (!this.productId.equals(other.productId)) {
			return false;
		}
		return true;
	}
}
