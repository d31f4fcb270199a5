/*
 * Plain mutable holder for one direct-entitlement product, filled through its setters. The public
 * string constants are the JSON key names that DirectEntitlementProductsHandler reads the codes
 * from.
 */
package pl.quaralia.aol.api.direct_entitlement;

public class ApiDirectEntitlementProduct {
    /**
     * The handler does not read PRODUCT_ID from the product object; it takes the id from the key
     * the object sits under.
     */
    public static final String PRODUCT_ID = "productId";
    public static final String PRODUCT_CODE = "productCode";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String LANGUAGE_CODE = "languageCode";

    /**
     * Every field stays null until its setter is called.
     */
    protected String productId;
    protected String productCode;
    protected String countryCode;
    protected String languageCode;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
