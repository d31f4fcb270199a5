/*
 * Holds one price-label record: an integer id plus seven price texts. The prices are kept as
 * Strings, so they are stored exactly as given, with no numeric parsing or formatting. Callers
 * fill it through setters or through the all-fields constructor, which routes each argument
 * through its setter. toString, hashCode and equals cover the same eight fields, so equal values
 * give equal hashes.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class PriceLabel implements Serializable {

	/**
	 * Property-name strings matching the field names; nothing checks that match, so rename the
	 * constant and the field together.
	 */
	public static final String ID = "id";
	public static final String DETAILS_PRICE_1 = "detailsPrice1";
	public static final String DETAILS_PRICE_2 = "detailsPrice2";
	public static final String DETAILS_PRICE_3 = "detailsPrice3";
	public static final String DETAILS_PRICE_4 = "detailsPrice4";
	public static final String MAIN_PRICE = "mainPrice";
	public static final String ORDER_PRICE_DISTRIB_EXCL_VAT = "orderPriceDistribExclVat";
	public static final String ORDER_PRICE_DISTRIB_INCL_VAT = "orderPriceDistribInclVat";
	
	/**
	 * Class literal of the DAO interface for this record type.
	 */
	public static final Class<PriceLabelDAO> DAO_INTERFACE_CLASS = PriceLabelDAO.class;

	protected Integer id;
	/**
	 * The prices are Strings, so "10.0" and "10.00" count as different values to equals and
	 * hashCode.
	 */
	protected String detailsPrice1;
	protected String detailsPrice2;
	protected String detailsPrice3;
	protected String detailsPrice4;
	protected String mainPrice;
	protected String orderPriceDistribExclVat;
	protected String orderPriceDistribInclVat;

	/**
	 * Leaves every field null, so a caller can fill the record one setter at a time.
	 */
	public PriceLabel() {
		super();
	}

	/**
	 * Parameters follow the field order; seven neighbouring parameters are all String, so swapping
	 * two of them still compiles.
	 */
	public PriceLabel(Integer id, String detailsPrice1, String detailsPrice2, String detailsPrice3,
			String detailsPrice4, String mainPrice, String orderPriceDistribExclVat, String orderPriceDistribInclVat) {
		super();
		// Going through the setters means a subclass's setter override also runs here.
		this.setId(id);
		this.setDetailsPrice1(detailsPrice1);
		this.setDetailsPrice2(detailsPrice2);
		this.setDetailsPrice3(detailsPrice3);
		this.setDetailsPrice4(detailsPrice4);
		this.setMainPrice(mainPrice);
		this.setOrderPriceDistribExclVat(orderPriceDistribExclVat);
		this.setOrderPriceDistribInclVat(orderPriceDistribInclVat);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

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

	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("PriceLabel [");
		buf.append(String.format("id=%s, ", id));
		// A null field prints as the text null; only the last entry omits the trailing comma and
		// space.
		buf.append(String.format("detailsPrice1=%s, ", detailsPrice1));
		buf.append(String.format("detailsPrice2=%s, ", detailsPrice2));
		buf.append(String.format("detailsPrice3=%s, ", detailsPrice3));
		buf.append(String.format("detailsPrice4=%s, ", detailsPrice4));
		buf.append(String.format("mainPrice=%s, ", mainPrice));
		buf.append(String.format("orderPriceDistribExclVat=%s, ", orderPriceDistribExclVat));
		buf.append(String.format("orderPriceDistribInclVat=%s", orderPriceDistribInclVat));
		buf.append("]");
		return buf.toString();
	}

	@Override
	public int hashCode() {
		// Each field adds its hash, or 0 for null, after the running value is multiplied by 31.
		// For id 3 with every other field null, the first step gives 31*1+3 = 34. Each of the
		// seven remaining fields then multiplies by 31 and adds 0, with int overflow wrapping.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((detailsPrice1 == null) ? 0 : detailsPrice1.hashCode());
		result = prime * result + ((detailsPrice2 == null) ? 0 : detailsPrice2.hashCode());
		result = prime * result + ((detailsPrice3 == null) ? 0 : detailsPrice3.hashCode());
		result = prime * result + ((detailsPrice4 == null) ? 0 : detailsPrice4.hashCode());
		result = prime * result + ((mainPrice == null) ? 0 : mainPrice.hashCode());
		result = prime * result + ((orderPriceDistribExclVat == null) ? 0 : orderPriceDistribExclVat.hashCode());
		result = prime * result + ((orderPriceDistribInclVat == null) ? 0 : orderPriceDistribInclVat.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison keeps subclass instances unequal to a PriceLabel, which keeps
		// equality symmetric.
		if (getClass() != obj.getClass())
			return false;
		PriceLabel other = (PriceLabel) obj;
		// Each field is compared null-safely: two nulls match, one null differs, and otherwise the
		// field's equals decides; the first mismatch returns false.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (detailsPrice1 == null) {
			if (other.detailsPrice1 != null)
				return false;
		} else if (!detailsPrice1.equals(other.detailsPrice1))
			return false;
		if (detailsPrice2 == null) {
			if (other.detailsPrice2 != null)
				return false;
		} else if (!detailsPrice2.equals(other.detailsPrice2))
			return false;
		if (detailsPrice3 == null) {
			if (other.detailsPrice3 != null)
				return false;
		} else if (!detailsPrice3.equals(other.detailsPrice3))
			return false;
		if (detailsPrice4 == null) {
			if (other.detailsPrice4 != null)
				return false;
		} else if (!detailsPrice4.equals(other.detailsPrice4))
			return false;
		if (mainPrice == null) {
			if (other.mainPrice != null)
				return false;
		} else if (!mainPrice.equals(other.mainPrice))
			return false;
		// The excl-VAT and incl-VAT texts are compared independently; no relation between them is
		// checked anywhere in the class.
		if (orderPriceDistribExclVat == null) {
			if (other.orderPriceDistribExclVat != null)
				return false;
		} else if (!orderPriceDistribExclVat.equals(other.orderPriceDistribExclVat))
			return false;
		if (orderPriceDistribInclVat == null) {
			if (other.orderPriceDistribInclVat != null)
				return false;
		} else if (!orderPriceDistribInclVat.equals(other.orderPriceDistribInclVat))
			return false;
		// Reached only when all eight fields match, the same set hashCode uses.
		return true;
	}
}
