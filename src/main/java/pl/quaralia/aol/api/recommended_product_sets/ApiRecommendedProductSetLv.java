/*
 * Serializable holder for one language version of a set description, tied to its set by id.
 * Several entries may share one set id, since nothing here prevents it.
 */
package pl.quaralia.aol.api.recommended_product_sets;

import java.io.Serializable;

/**
 * Language version of a recommended product set description.
 */
public class ApiRecommendedProductSetLv implements Serializable {

    protected Integer recommendedProductSetId;
    /**
     * Plain String with no format check, so matching it against a user's language is up to the
     * caller.
     */
    protected String language;
    protected String description;

    public Integer getRecommendedProductSetId() {
        return recommendedProductSetId;
    }

    public void setRecommendedProductSetId(Integer recommendedProductSetId) {
        this.recommendedProductSetId = recommendedProductSetId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
