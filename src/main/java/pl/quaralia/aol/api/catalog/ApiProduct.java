/*
 * Carries one catalogue product as a serializable bean: identifiers, names, text sections, prices,
 * point values and the time of its last change. Each of the 28 fields has a plain getter and
 * setter with no checks or conversion, and a matching public key constant. Every field is a
 * reference type (Integer, Boolean, String, BigDecimal, Timestamp), so a value that was never set
 * reads back as null, and callers must allow for that.
 */
package pl.quaralia.aol.api.catalog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Reprezentuje wszystkie dane potrzebne do wyswietlenia produktu w interfejsie
 * aplikacji
 */
public class ApiProduct implements Serializable {
    /**
     * Each constant holds the name of its field. BRAVIMEX_ACADEMY is the exception: its value is
     * "bravimex_academy" while the field is bravimexAcademy, so that key cannot be built from the field
     * name.
     */
    public static final String ID = "id";
    /**
     * The constants are listed in a different order from the fields, and the class has no code
     * linking the two. A new field therefore needs its constant added here by hand.
     */
    public static final String PRODUCT_TYPE_ID = "productTypeId";
    public static final String SKU = "sku";
    public static final String NAME = "name";
    public static final String SHORT_NAME = "shortName";
    public static final String BV = "bv";
    /**
     * The property name itself starts with "is", so its bean accessors are getIsTna and setIsTna,
     * and the key keeps the "is" too.
     */
    public static final String IS_TNA = "isTna";
    public static final String PV = "pv";
    public static final String VARIATION_LABELS_AS_TEXT = "variationLabelsAsText";
    public static final String VARIATION_LABEL_IMAGE_CT = "variationLabelImageCt";
    public static final String MAIN_PRICE = "mainPrice";
    public static final String DETAILS_PRICE_1 = "detailsPrice1";
    public static final String DETAILS_PRICE_2 = "detailsPrice2";
    public static final String DETAILS_PRICE_3 = "detailsPrice3";
    public static final String DETAILS_PRICE_4 = "detailsPrice4";
    public static final String UPDATE_TIMESTAMP = "updateTimestamp";
    public static final String SHORT_DESCRIPTION = "shortDescription";
    public static final String OVERVIEW = "overview";
    public static final String FEATURES = "features";
    public static final String BENEFITS = "benefits";
    public static final String INGREDIENTS = "ingredients";
    public static final String SUGGESTED_USAGE = "suggestedUsage";
    public static final String SIZE = "size";
    public static final String UNIT = "unit";
    public static final String FAQ = "faq";
    public static final String DETAILS = "details";
    public static final String BRAVIMEX_ACADEMY = "bravimex_academy";
    public static final String LABELLING = "labelling";

    /**
     * id and productTypeId are boxed Integers, so a missing value is null rather than 0.
     */
    private Integer id;
    private Integer productTypeId;
    private String sku;
    private String name;
    private String shortName;
    private String variationLabelImageCt;
    /**
     * Both flags are Boolean objects with three states: true, false, and null when never set.
     */
    private Boolean variationLabelsAsText;
    private Boolean isTna;
    /**
     * size and unit are stored as two separate strings and are never parsed here, so a size such
     * as "250" has no numeric type.
     */
    private String size;
    private String unit;
    /**
     * Prices are BigDecimal, which keeps decimal amounts exact. For example, 0.10 plus 0.20 gives
     * 0.30, where double gives 0.30000000000000004.
     */
    private BigDecimal mainPrice;
    private BigDecimal detailsPrice1;
    private BigDecimal detailsPrice2;
    private BigDecimal detailsPrice3;
    private BigDecimal detailsPrice4;
    /**
     * The text sections, and faq, details, bravimexAcademy and labelling below, are plain strings;
     * no length or format is enforced here.
     */
    private String shortDescription;
    private String overview;
    private String features;
    private String benefits;
    private String ingredients;
    private String suggestedUsage;
    /**
     * pv and bv are BigDecimal like the prices, and no method here rounds or scales them, so the
     * stored value comes back unchanged.
     */
    private BigDecimal pv;
    private BigDecimal bv;
    private String faq;
    private String details;
    private String bravimexAcademy;
    private String labelling;

    /**
     * java.sql.Timestamp is mutable, and the setter keeps the caller's object itself. A later
     * setTime call on that object therefore changes this product's value.
     */
    private Timestamp updateTimestamp;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getVariationLabelImageCt() {
        return variationLabelImageCt;
    }

    public void setVariationLabelImageCt(String variationLabelImageCt) {
        this.variationLabelImageCt = variationLabelImageCt;
    }

    /**
     * Returns the Boolean object, not a primitive, so using the result directly in an if throws
     * NullPointerException when the value is unset.
     */
    public Boolean getVariationLabelsAsText() {
        return variationLabelsAsText;
    }

    public void setVariationLabelsAsText(Boolean variationLabelsAsText) {
        this.variationLabelsAsText = variationLabelsAsText;
    }

    public Boolean getIsTna() {
        return isTna;
    }

    public void setIsTna(Boolean isTna) {
        this.isTna = isTna;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getBenefits() {
        return benefits;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getSuggestedUsage() {
        return suggestedUsage;
    }

    public void setSuggestedUsage(String suggestedUsage) {
        this.suggestedUsage = suggestedUsage;
    }

    public BigDecimal getDetailsPrice1() {
        return detailsPrice1;
    }

    public void setDetailsPrice1(BigDecimal detailsPrice1) {
        this.detailsPrice1 = detailsPrice1;
    }

    public BigDecimal getDetailsPrice2() {
        return detailsPrice2;
    }

    public void setDetailsPrice2(BigDecimal detailsPrice2) {
        this.detailsPrice2 = detailsPrice2;
    }

    public BigDecimal getDetailsPrice3() {
        return detailsPrice3;
    }

    public void setDetailsPrice3(BigDecimal detailsPrice3) {
        this.detailsPrice3 = detailsPrice3;
    }

    public BigDecimal getDetailsPrice4() {
        return detailsPrice4;
    }

    public void setDetailsPrice4(BigDecimal detailsPrice4) {
        this.detailsPrice4 = detailsPrice4;
    }

    public BigDecimal getMainPrice() {
        return mainPrice;
    }

    public void setMainPrice(BigDecimal mainPrice) {
        this.mainPrice = mainPrice;
    }

    public BigDecimal getPv() {
        return pv;
    }

    public void setPv(BigDecimal pv) {
        this.pv = pv;
    }

    public BigDecimal getBv() {
        return bv;
    }

    public void setBv(BigDecimal bv) {
        this.bv = bv;
    }

    /**
     * Returns the stored object rather than a copy, so modifying it modifies the product.
     */
    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getBravimexAcademy() {
        return bravimexAcademy;
    }

    /**
     * The parameter takes its name from the "bravimex_academy" key, but the value is stored in
     * bravimexAcademy.
     */
    public void setBravimexAcademy(String bravimex_academy) {
        this.bravimexAcademy = bravimex_academy;
    }

    public String getLabelling() {
        return labelling;
    }

    public void setLabelling(String labelling) {
        this.labelling = labelling;
    }
}
