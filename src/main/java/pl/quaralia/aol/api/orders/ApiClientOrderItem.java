/*
 * Serializable carrier for one order line. Public key constants name its keys, each matching a
 * field name, and each field has a plain getter and setter. Beside the main price it holds four
 * detailsPrice values plus pv and bv amounts. It keeps them side by side and computes nothing from
 * them, not even a line total from quantity.
 */
package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.math.BigDecimal;

public class ApiClientOrderItem implements Serializable {

	/**
	 * Key strings, each equal to the name of the field it labels, such as DETAILS_PRICE_1 for
	 * detailsPrice1.
	 */
	public static final String BV = "bv";
	public static final String CLIENT_ORDER_ID = "clientOrderId";
	public static final String DETAILS_PRICE_1 = "detailsPrice1";
	public static final String DETAILS_PRICE_2 = "detailsPrice2";
	public static final String DETAILS_PRICE_3 = "detailsPrice3";
	public static final String DETAILS_PRICE_4 = "detailsPrice4";
	public static final String ID = "id";
	public static final String MAIN_PRICE = "mainPrice";
	public static final String PRODUCT_ID = "productId";
	public static final String PV = "pv";
	public static final String QUANTITY = "quantity";
	public static final String SKU = "sku";
	/**
	 * All fields are boxed or BigDecimal, so any can be null; protected access is for subclasses
	 * and this package.
	 */
	protected BigDecimal bv;
	protected Integer clientOrderId;
	protected BigDecimal detailsPrice1;
	protected BigDecimal detailsPrice2;
	protected BigDecimal detailsPrice3;
	protected BigDecimal detailsPrice4;
	protected Integer id;
	protected BigDecimal mainPrice;
	protected Integer productId;
	protected BigDecimal pv;
	/**
	 * Integer rather than int, so an unset quantity stays null instead of becoming 0.
	 */
	protected Integer quantity;
	protected String sku;


	public Integer getId() {
		return id;
	}

	public void setId( Integer id ) {
		this.id = id;
	}

	public Integer getClientOrderId() {
		return clientOrderId;
	}

	public void setClientOrderId( Integer clientOrderId ) {
		this.clientOrderId = clientOrderId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku( String sku ) {
		this.sku = sku;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity( Integer quantity ) {
		this.quantity = quantity;
	}

	/**
	 * Stored as given with no scale normalizing, so 2.5 and 2.50 stay distinct under equals.
	 */
	public BigDecimal getPv() {
		return pv;
	}

	public void setPv( BigDecimal pv ) {
		this.pv = pv;
	}

	public BigDecimal getBv() {
		return bv;
	}

	public void setBv( BigDecimal bv ) {
		this.bv = bv;
	}

	public BigDecimal getDetailsPrice1() {
		return detailsPrice1;
	}

	public void setDetailsPrice1( BigDecimal detailsPrice1 ) {
		this.detailsPrice1 = detailsPrice1;
	}

	public BigDecimal getDetailsPrice2() {
		return detailsPrice2;
	}

	public void setDetailsPrice2( BigDecimal detailsPrice2 ) {
		this.detailsPrice2 = detailsPrice2;
	}

	public BigDecimal getDetailsPrice3() {
		return detailsPrice3;
	}

	public void setDetailsPrice3( BigDecimal detailsPrice3 ) {
		this.detailsPrice3 = detailsPrice3;
	}

	public BigDecimal getDetailsPrice4() {
		return detailsPrice4;
	}

	public void setDetailsPrice4( BigDecimal detailsPrice4 ) {
		this.detailsPrice4 = detailsPrice4;
	}

	public BigDecimal getMainPrice() {
		return mainPrice;
	}

	public void setMainPrice( BigDecimal mainPrice ) {
		this.mainPrice = mainPrice;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId( Integer productId ) {
		this.productId = productId;
	}

}
