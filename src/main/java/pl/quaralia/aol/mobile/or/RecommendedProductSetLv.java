/*
 * Mutable, serializable holder for the description of a recommended product set in one language,
 * keyed by the set id and a language string. Nothing checks the language value or its format, and
 * instances compare by identity, so finding the text for one language means comparing the language
 * field explicitly.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'RECOMMENDED_PRODUCT_SET_LV'
 */
public class RecommendedProductSetLv implements Serializable {

	protected Integer recommendedProductSetId;
	protected String language;
	protected String description;

	public RecommendedProductSetLv() {
	}

	public RecommendedProductSetLv(Integer recommendedProductSetId, String language, String description) {
		setRecommendedProductSetId(recommendedProductSetId);
		setLanguage(language);
		setDescription(description);
	}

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
