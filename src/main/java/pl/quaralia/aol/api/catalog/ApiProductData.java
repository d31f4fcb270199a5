/*
 * Serializable container grouping one ApiProduct with a list of ProductApiImage entries and two
 * lists of Integer ids. The outer class and the nested image class are plain beans with no logic.
 * The lists are held by reference, so changes made to a list after setImages, setPromotionIds or
 * setIconIds are visible through the matching getter.
 */
package pl.quaralia.aol.api.catalog;

import java.io.Serializable;
import java.util.List;

/**
 * Product with its images and the ids of its promotions and icons, as returned by
 * catalogue.productData.
 */
public class ApiProductData implements Serializable {

    protected ApiProduct product;
    /**
     * Stays null until setImages is called. An empty list and null stay distinct, because the
     * setter stores whatever it receives.
     */
    protected List<ProductApiImage> images;
    protected List<Integer> promotionIds;
    protected List<Integer> iconIds;

    public ApiProduct getProduct() {
        return product;
    }

    public void setProduct(ApiProduct product) {
        this.product = product;
    }

    public List<ProductApiImage> getImages() {
        return images;
    }

    public void setImages(List<ProductApiImage> images) {
        this.images = images;
    }

    public List<Integer> getPromotionIds() {
        return promotionIds;
    }

    public void setPromotionIds(List<Integer> promotionIds) {
        this.promotionIds = promotionIds;
    }

    public List<Integer> getIconIds() {
        return iconIds;
    }

    public void setIconIds(List<Integer> iconIds) {
        this.iconIds = iconIds;
    }

    /**
     * One image of a product. The image content itself is fetched separately by its id.
     */
    public static class ProductApiImage implements Serializable {

        protected Integer id;
        protected Integer seq;
        /**
         * A Boolean, so each image may have true, false or null here. Nothing in this class limits
         * a product to a single default image.
         */
        protected Boolean isDefault;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public Boolean getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(Boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
