/*
 * Serializable value object for one product image record: its id, the owning product's id, three
 * text fields with the Ct suffix, a sequence number and a default flag. It holds no image bytes;
 * ProductImageDAO moves those separately, by image id. Equality and hashing cover all seven
 * fields, so two instances loaded from the same row stay equal only while none of their fields is
 * changed.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class ProductImage implements Serializable {

	/**
	 * These are the property names of the fields, separate from the upper-case column names in
	 * ProductImageDAO.
	 */
	public static final String ID = "id";
	public static final String PRODUCT_ID = "productId";
	public static final String LIST_IMAGE_CT = "listImageCt";
	public static final String DETAILS_IMAGE_CT = "detailsImageCt";
	public static final String MAX_IMAGE_CT = "maxImageCt";
	public static final String SEQ = "seq";
	public static final String IS_DEFAULT = "isDefault";

	public static final Class<ProductImageDAO> DAO_INTERFACE_CLASS = ProductImageDAO.class;

    /**
     * Every field is a wrapper type, so a NULL column stays null instead of defaulting to 0 or
     * false.
     */
    protected Integer id;
    protected Integer productId;
    protected String listImageCt;
    protected String detailsImageCt;
    protected String maxImageCt;
    protected Integer seq;
    /**
     * Null, false and true are three distinct states here, because the row handler keeps a NULL
     * column apart from 0.
     */
    protected Boolean isDefault;

    public ProductImage() {
    }
    
	/**
	 * Each argument goes through its setter, so any override of a setter also applies during
	 * construction.
	 */
	public ProductImage(Integer id, Integer productId, String listImageCt, String detailsImageCt, String maxImageCt, Integer seq, Boolean isDefault) {
        setId(id);
        setProductId(productId);
        setListImageCt(listImageCt);
        setDetailsImageCt(detailsImageCt);
        setMaxImageCt(maxImageCt);
        setSeq(seq);
        setIsDefault(isDefault);
    }
	
    public Integer getId() {
    	return this.id;
    }
    public void setId(Integer id) {
    	this.id = id;
    }
    
    public Integer getProductId() {
    	return this.productId;
    }
    public void setProductId(Integer productId) {
    	this.productId = productId;
    }
    
    public String getListImageCt() {
    	return this.listImageCt;
    }
    public void setListImageCt(String listImageCt) {
    	this.listImageCt = listImageCt;
    }
    
    public String getDetailsImageCt() {
    	return this.detailsImageCt;
    }
    public void setDetailsImageCt(String detailsImageCt) {
    	this.detailsImageCt = detailsImageCt;
    }
    
    public String getMaxImageCt() {
    	return this.maxImageCt;
    }
    public void setMaxImageCt(String maxImageCt) {
    	this.maxImageCt = maxImageCt;
    }
    
    public Integer getSeq() {
    	return this.seq;
    }
    public void setSeq(Integer seq) {
    	this.seq = seq;
    }
    
    public Boolean getIsDefault() {
    	return this.isDefault;
    }
    public void setIsDefault(Boolean isDefault) {
    	this.isDefault = isDefault;
    }
    
    public String toString() {
    	return "ProductImage [" +
    		String.format("id=%s, ", this.id) +
    		String.format("productId=%s, ", this.productId) +
    		String.format("listImageCt=%s, ", this.listImageCt) +
    		String.format("detailsImageCt=%s, ", this.detailsImageCt) +
    		String.format("maxImageCt=%s, ", this.maxImageCt) +
    		String.format("seq=%s, ", this.seq) +
    		String.format("isDefault=%s", this.isDefault) +
    		']';
    }

	/**
	 * Folds the seven fields in declaration order with multiplier 31, with null counting as 0; int
	 * arithmetic wraps on overflow, and isDefault contributes Boolean's fixed hashes of 1231 for
	 * true and 1237 for false.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((productId == null) ? 0 : productId.hashCode());
		result = prime * result + ((listImageCt == null) ? 0 : listImageCt.hashCode());
		result = prime * result + ((detailsImageCt == null) ? 0 : detailsImageCt.hashCode());
		result = prime * result + ((maxImageCt == null) ? 0 : maxImageCt.hashCode());
		result = prime * result + ((seq == null) ? 0 : seq.hashCode());
		result = prime * result + ((isDefault == null) ? 0 : isDefault.hashCode());
		return result;
	}

	/**
	 * Compares fields in the same order as hashCode and treats two nulls as equal, so equal
	 * objects always share a hash code.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
        }
        if (obj == null) {
        	return false;
        }
        // The exact class check keeps a subclass instance from ever equalling a ProductImage.
        if (getClass() != obj.getClass()) {
        	return false;
        }
        ProductImage other = (ProductImage)obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (productId == null) {
			if (other.productId != null) {
				return false;
			}
		} else if (!productId.equals(other.productId)) {
			return false;
		}
		if (listImageCt == null) {
			if (other.listImageCt != null) {
				return false;
			}
		} else if (!listImageCt.equals(other.listImageCt)) {
			return false;
		}
		if (detailsImageCt == null) {
			if (other.detailsImageCt != null) {
				return false;
			}
		} else if (!detailsImageCt.equals(other.detailsImageCt)) {
			return false;
		}
		if (maxImageCt == null) {
			if (other.maxImageCt != null) {
				return false;
			}
		} else if (!maxImageCt.equals(other.maxImageCt)) {
			return false;
		}
		if (seq == null) {
			if (other.seq != null) {
				return false;
			}
		} else if (!seq.equals(other.seq)) {
			return false;
		}
		if (isDefault == null) {
			if (other.isDefault != null) {
				return false;
			}
		} else if (!isDefault.equals(other.isDefault)) {
			return false;
		}
		return true;
	}
}
