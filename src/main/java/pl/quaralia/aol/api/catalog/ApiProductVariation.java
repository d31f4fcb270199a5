/*
 * Describes one product variation as a serializable bean: its variation id, its group product id,
 * its position and whether it is the default. Every value is a boxed Integer or Boolean, so unset
 * fields are null.
 */
package pl.quaralia.aol.api.catalog;

import java.io.Serializable;

/**
 * Reprezentuje wszystkie dane potrzebne do utworzenia wariacji produktu
 */
public class ApiProductVariation implements Serializable {
    public static final String VARIATION_ID = "variationId";
    public static final String GROUP_PRODUCT_ID = "groupProductId";
    public static final String SEQ = "seq";
    public static final String IS_DEFAULT_VARIATION = "isDefaultVariation";

    /**
     * The fields are protected, so subclasses may use them without the accessors. seq is only
     * stored; nothing here sorts by it.
     */
    protected Integer variationId, groupProductId, seq;
    protected Boolean isDefaultVariation;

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
}
