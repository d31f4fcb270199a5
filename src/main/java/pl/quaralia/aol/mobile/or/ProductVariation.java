/*
 * Holds one product-variation row as four nullable fields: variation id, group product id,
 * sequence and default flag. The string constants name these properties, and DAO_INTERFACE_CLASS
 * points to the DAO that stores them. equals and hashCode both use all four fields and treat null
 * safely. Two objects are equal only when every field matches, with both-null counting as a match.
 * The fields can change through setters, so changing one after the object has gone into a
 * hash-based collection breaks lookups for it.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * <p>Data class for {@link pl.quaralia.aol.mobile.or.ProductVariation} entity.</p>
 *
 */
public class ProductVariation implements Serializable {

    /**
     * These property names are in lower camel case and differ from the upper-case column names in
     * ProductVariationDAO.
     */
    public static final String VARIATION_ID = "variationId";

    public static final String GROUP_PRODUCT_ID = "groupProductId";

    public static final String SEQ = "seq";

    public static final String IS_DEFAULT_VARIATION = "isDefaultVariation";

    /**
     * Lets code go from the data class to its DAO type.
     */
    public static final Class<ProductVariationDAO> DAO_INTERFACE_CLASS = ProductVariationDAO.class;

    /**
     * Wrapper types, not primitives, so a NULL column can be held as null.
     */
    protected Integer variationId;

    protected Integer groupProductId;

    protected Integer seq;

    protected Boolean isDefaultVariation;

    public ProductVariation() {
    }

    /**
     * The fields are set through the setters, so a subclass overriding a setter also affects
     * construction.
     */
    public ProductVariation(Integer variationId, Integer groupProductId, Integer seq, Boolean isDefaultVariation) {
        setVariationId(variationId);
        setGroupProductId(groupProductId);
        setSeq(seq);
        setIsDefaultVariation(isDefaultVariation);
    }

    public Integer getVariationId() {
        return variationId;
    }

    public void setVariationId(Integer variationId) {
        this.variationId = variationId;
    }

    public Integer getGroupProductId() {
        return groupProductId;
    }

    public void setGroupProductId(Integer groupProductId) {
        this.groupProductId = groupProductId;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Boolean getIsDefaultVariation() {
        return isDefaultVariation;
    }

    public void setIsDefaultVariation(Boolean isDefaultVariation) {
        this.isDefaultVariation = isDefaultVariation;
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        // Gives, for example, "ProductVariation [variationId=3, groupProductId=7, seq=1,
        // isDefaultVariation=true]"; a null field prints as "null".
        buf.append("ProductVariation [").append(String.format("variationId=%s, ", variationId));
        buf.append(String.format("groupProductId=%s, ", groupProductId));
        buf.append(String.format("seq=%s, ", seq));
        buf.append(String.format("isDefaultVariation=%s", isDefaultVariation)).append("]");
        return buf.toString();
    }

    @Override
    public int hashCode() {
        // Each field in turn multiplies the result by 31 and adds the field's hash, with null
        // adding 0. All fields null gives 1, 31, 961, 29791 and finally 923521.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((variationId == null) ? 0 : variationId.hashCode());
        result = prime * result + ((groupProductId == null) ? 0 : groupProductId.hashCode());
        result = prime * result + ((seq == null) ? 0 : seq.hashCode());
        result = prime * result + ((isDefaultVariation == null) ? 0 : isDefaultVariation.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means no subclass instance ever equals a ProductVariation, which
        // keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProductVariation other = (ProductVariation) obj;
        // Null fields match only null fields; otherwise the wrapper's own equals decides.
        if (variationId == null) {
            if (other.variationId != null) {
                return false;
            }
        } else if (!variationId.equals(other.variationId)) {
            return false;
        }
        if (groupProductId == null) {
            if (other.groupProductId != null) {
                return false;
            }
        } else if (!groupProductId.equals(other.groupProductId)) {
            return false;
        }
        if (seq == null) {
            if (other.seq != null) {
                return false;
            }
        } else if (!seq.equals(other.seq)) {
            return false;
        }
        if (isDefaultVariation == null) {
            if (other.isDefaultVariation != null) {
                return false;
            }
        } else if (!isDefaultVariation.equals(other.isDefaultVariation)) {
            return false;
        }
        return true;
    }

}
