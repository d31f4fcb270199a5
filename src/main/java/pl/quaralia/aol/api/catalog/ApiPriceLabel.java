/*
 * Holds the display labels for a product page's price slots as plain strings, and can be
 * serialized. CatalogPriceLabesHandler creates it from the catalogue.priceLabels reply and fills
 * detailsPrice1 to detailsPrice4 and mainPrice. The two order price fields are reached only
 * through their own setters, which nothing in this package calls.
 */
package pl.quaralia.aol.api.catalog;

import java.io.Serializable;

/**
 * Biuerowa etykietka do zakladki storna produktu:
 * <p>
 * <i>detailsPrice1</i> - pierwsza etykietka,<br/>
 * <i>detailsPrice2</i> - druga etykietka,<br/>
 * <i>detailsPrice3</i> - trzecia etykietka,<br/>
 * <i>detailsPrice4</i> - czwarta etykietka,<br/>
 * <i>mainPrice</i> - cena glowna
 */
public class ApiPriceLabel implements Serializable {
    /**
     * Each key constant equals its field name, e.g. DETAILS_PRICE_1 is "detailsPrice1". The reply
     * keys read by CatalogPriceLabesHandler are different ("priceLabel1"), so these constants are
     * not the JSON keys.
     */
    public static final String DETAILS_PRICE_1 = "detailsPrice1";
    public static final String DETAILS_PRICE_2 = "detailsPrice2";
    public static final String DETAILS_PRICE_3 = "detailsPrice3";
    public static final String DETAILS_PRICE_4 = "detailsPrice4";
    public static final String MAIN_PRICE = "mainPrice";
    public static final String ORDER_PRICE_DISTRIB_EXCL_VAT = "orderPriceDistribExclVat";
    public static final String ORDER_PRICE_DISTRIB_INCL_VAT = "orderPriceDistribInclVat";

    /**
     * The fields are protected, so subclasses can read them without the accessors, and each is
     * null until set. ApiProduct uses the same detailsPrice and mainPrice names for its BigDecimal
     * amounts, while here they hold String labels.
     */
    protected String detailsPrice1, detailsPrice2, detailsPrice3, detailsPrice4, mainPrice, orderPriceDistribExclVat,
            orderPriceDistribInclVat;

    public String getDetailsPrice1() {
        return detailsPrice1;
    }

    public void setDetailsPrice1(String detailsPrice1) {
        this.detailsPrice1 = detailsPrice1;
    }

    public String getDetailsPrice2() {
        return detailsPrice2;
    }

    public void setDetailsPrice2(String detailsPrice2) {
        this.detailsPrice2 = detailsPrice2;
    }

    public String getDetailsPrice3() {
        return detailsPrice3;
    }

    public void setDetailsPrice3(String detailsPrice3) {
        this.detailsPrice3 = detailsPrice3;
    }

    public String getDetailsPrice4() {
        return detailsPrice4;
    }

    public void setDetailsPrice4(String detailsPrice4) {
        this.detailsPrice4 = detailsPrice4;
    }

    public String getMainPrice() {
        return mainPrice;
    }

    public void setMainPrice(String mainPrice) {
        this.mainPrice = mainPrice;
    }

    public String getOrderPriceDistribExclVat() {
        return orderPriceDistribExclVat;
    }

    public void setOrderPriceDistribExclVat(String orderPriceDistribExclVat) {
        this.orderPriceDistribExclVat = orderPriceDistribExclVat;
    }

    public String getOrderPriceDistribInclVat() {
        return orderPriceDistribInclVat;
    }

    public void setOrderPriceDistribInclVat(String orderPriceDistribInclVat) {
        this.orderPriceDistribInclVat = orderPriceDistribInclVat;
    }
}
