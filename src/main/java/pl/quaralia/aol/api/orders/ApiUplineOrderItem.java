package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Data holder for one item of an upline order. Each String constant holds the exact name of its
 * field. Price, PV and BV each appear twice, as sen and rec values, kept as independent fields;
 * the class computes none of them.
 */
public class ApiUplineOrderItem implements Serializable {

    /** id Pozycji*/
    public static final String ID = "id";
    /**  id Zamówienia potrzebne do koszyka*/
    public static final String UPLINE_ORDER_ID = "uplineOrderId";
    /**  kod produktu, powiązanie z tabelą produktów po polu ProductId jest na warstwie aplikacji*/
    public static final String SKU = "sku";
    /**  ilość produktu w zamówieniu*/
    public static final String QUANTITY = "quantity";
    /**  cena detaliczna produktu w ujęciu sena*/
    public static final String SEN_PRICE_DISTRIB_EXCL_VAT = "senPriceDistribExclVat";
    /**  cena detaliczna produktu w ujęciu sena*/
    public static final String SEN_PRICE_DISTRIB_INCL_VAT = "senPriceDistribInclVat";
    /**  pv produktu w ujęciu sena*/
    public static final String SEN_PV = "senPv";
    /**  bv produktu w ujęciu sena*/
    public static final String SEN_BV = "senBv";
    /**  cena detaliczna produktu, w ujęciu recipienta*/
    public static final String REC_PRICE_DISTRIB_EXCL_VAT = "recPriceDistribExclVat";
    /**  cena detaliczna produktu, w ujęciu recipienta*/
    public static final String REC_PRICE_DISTRIB_INCL_VAT = "recPriceDistribInclVat";
    /**  pv produktu, w ujęciu recipienta*/
    public static final String REC_PV = "recPv";
    /**  bv produktu, w ujęciu recipienta*/
    public static final String REC_BV = "recBv";
    /** id produktu w tabeli produktów (wypełniane na warstwie aplikacji) */
    public static final String PRODUCT_ID = "productId";

    /** id Pozycji | O */
    protected Integer id;
    /** id Zamówienia potrzebne do koszyka | O */
    protected Integer uplineOrderId;
    /** kod produktu, powiązanie z tabelą produktów po polu ProductId jest na warstwie aplikacji | O */
    protected String sku;
    /** ilość produktu w zamówieniu | O */
    protected Integer quantity;
    /** cena detaliczna produktu w ujęciu sena | O */
    protected BigDecimal senPriceDistribExclVat;
    /** cena detaliczna produktu w ujęciu sena | O */
    protected BigDecimal senPriceDistribInclVat;
    /** pv produktu w ujęciu sena | O */
    protected BigDecimal senPv;
    /** bv produktu w ujęciu sena | O */
    protected BigDecimal senBv;
    /** cena detaliczna produktu, w ujęciu recipienta | O */
    protected BigDecimal recPriceDistribExclVat;
    /** cena detaliczna produktu, w ujęciu recipienta | O */
    protected BigDecimal recPriceDistribInclVat;
    /** pv produktu, w ujęciu recipienta | O */
    protected BigDecimal recPv;
    /** bv produktu, w ujęciu recipienta | O */
    protected BigDecimal recBv;
    /** id produktu w tabeli produktów (wypełniane na warstwie aplikacji) */
	protected Integer productId;

    /**
     * id Pozycji
     */
    public Integer getId() {
        // Null until set, like every field here.
        return id;
    }

    /**
     * id Pozycji
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * id Zamówienia potrzebne do koszyka
     */
    public Integer getUplineOrderId() {
        // Holds the order id as a plain Integer; nothing here ties it to an ApiUplineOrder
        // instance.
        return uplineOrderId;
    }

    /**
     * id Zamówienia potrzebne do koszyka
     */
    public void setUplineOrderId(Integer uplineOrderId) {
        this.uplineOrderId = uplineOrderId;
    }

    /**
     * kod produktu, powiązanie z tabelą produktów po polu ProductId jest na warstwie aplikacji
     */
    public String getSku() {
        // sku and productId are separate fields; setting sku does not fill productId.
        return sku;
    }

    /**
     * kod produktu, powiązanie z tabelą produktów po polu ProductId jest na warstwie aplikacji
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * ilość produktu w zamówieniu
     */
    public Integer getQuantity() {
        // This Integer may be null. It is stored with no range check, so zero or negative values
        // pass through.
        return quantity;
    }

    /**
     * ilość produktu w zamówieniu
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * cena detaliczna produktu w ujęciu sena
     */
    public BigDecimal getSenPriceDistribExclVat() {
        // The excl and incl VAT prices are set separately; nothing here checks that they agree.
        return senPriceDistribExclVat;
    }

    /**
     * cena detaliczna produktu w ujęciu sena
     */
    public void setSenPriceDistribExclVat(BigDecimal senPriceDistribExclVat) {
        this.senPriceDistribExclVat = senPriceDistribExclVat;
    }

    /**
     * cena detaliczna produktu w ujęciu sena
     */
    public BigDecimal getSenPriceDistribInclVat() {
        return senPriceDistribInclVat;
    }

    /**
     * cena detaliczna produktu w ujęciu sena
     */
    public void setSenPriceDistribInclVat(BigDecimal senPriceDistribInclVat) {
        this.senPriceDistribInclVat = senPriceDistribInclVat;
    }

    /**
     * pv produktu w ujęciu sena
     */
    public BigDecimal getSenPv() {
        // For BigDecimal, compare with compareTo, since equals treats 1.0 and 1.00 as different.
        return senPv;
    }

    /**
     * pv produktu w ujęciu sena
     */
    public void setSenPv(BigDecimal senPv) {
        this.senPv = senPv;
    }

    /**
     * bv produktu w ujęciu sena
     */
    public BigDecimal getSenBv() {
        return senBv;
    }

    /**
     * bv produktu w ujęciu sena
     */
    public void setSenBv(BigDecimal senBv) {
        this.senBv = senBv;
    }

    /**
     * cena detaliczna produktu, w ujęciu recipienta
     */
    public BigDecimal getRecPriceDistribExclVat() {
        // Rec prices do not follow from sen prices here; each must be set on its own.
        return recPriceDistribExclVat;
    }

    /**
     * cena detaliczna produktu, w ujęciu recipienta
     */
    public void setRecPriceDistribExclVat(BigDecimal recPriceDistribExclVat) {
        this.recPriceDistribExclVat = recPriceDistribExclVat;
    }

    /**
     * cena detaliczna produktu, w ujęciu recipienta
     */
    public BigDecimal getRecPriceDistribInclVat() {
        return recPriceDistribInclVat;
    }

    /**
     * cena detaliczna produktu, w ujęciu recipienta
     */
    public void setRecPriceDistribInclVat(BigDecimal recPriceDistribInclVat) {
        this.recPriceDistribInclVat = recPriceDistribInclVat;
    }

    /**
     * pv produktu, w ujęciu recipienta
     */
    public BigDecimal getRecPv() {
        return recPv;
    }

    /**
     * pv produktu, w ujęciu recipienta
     */
    public void setRecPv(BigDecimal recPv) {
        this.recPv = recPv;
    }

    /**
     * bv produktu, w ujęciu recipienta
     */
    public BigDecimal getRecBv() {
        return recBv;
    }

    /**
     * bv produktu, w ujęciu recipienta
     */
    public void setRecBv(BigDecimal recBv) {
        this.recBv = recBv;
    }

    /**
     * id produktu w tabeli produktów (wypełniane na warstwie aplikacji)
     */
	public Integer getProductId() {
		// Null until set; nothing in this class looks it up from sku.
		return productId;
	}

	/**
	 * Stores the id as given, with no check that it matches sku.
	 */
	public void setProductId(Integer productId) {
		this.productId = productId;
	}
}
