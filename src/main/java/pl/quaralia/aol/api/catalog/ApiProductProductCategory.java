/*
 * Serializable link record pairing a productId with a productCategoryId and an isDefault flag. It
 * stores ids only, not an ApiProductCategory object, so getting the category itself needs a
 * separate lookup by that id.
 */
package pl.quaralia.aol.api.catalog;

import java.io.Serializable;

/**
 * Assignment of a product to a product category.
 */
public class ApiProductProductCategory implements Serializable {

    protected Boolean isDefault;
    protected Integer productCategoryId;
    protected Integer productId;

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
