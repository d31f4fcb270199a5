/*
 * Holds one client order line as a mutable bean with twelve nullable fields, and compares
 * instances by the value of every field. The ClientOrderItemDAO interface converts it to and from
 * database rows. Its row handler fills an instance through the setters, and its row provider reads
 * the instance back through the getters. The two types point at each other through
 * DAO_INTERFACE_CLASS and POJO_CLASS. The string constants here repeat the field names, while the
 * DAO's constants hold the matching upper-case column names.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.math.BigDecimal;

public class ClientOrderItem implements Serializable {

	/**
	 * Links the bean to its DAO interface; ClientOrderItemDAO.POJO_CLASS links back the other way.
	 */
	public static final Class<ClientOrderItemDAO> DAO_INTERFACE_CLASS = ClientOrderItemDAO.class;

	/**
	 * Each constant equals the name of the field it stands for, for example DETAILS_PRICE_1 is
	 * "detailsPrice1", so renaming a field without its constant leaves the two out of step.
	 */
	public static final String ID = "id";
	public static final String CLIENT_ORDER_ID = "clientOrderId";
	public static final String SKU = "sku";
	public static final String QUANTITY = "quantity";
	public static final String PV = "pv";
	public static final String BV = "bv";
	public static final String DETAILS_PRICE_1 = "detailsPrice1";
	public static final String DETAILS_PRICE_2 = "detailsPrice2";
	public static final String DETAILS_PRICE_3 = "detailsPrice3";
	public static final String DETAILS_PRICE_4 = "detailsPrice4";
	public static final String MAIN_PRICE = "mainPrice";
	public static final String PRODUCT_ID = "productId";

	/**
	 * Every field uses a wrapper or reference type so that a database NULL can be kept as null
	 * rather than as zero. The fields are protected, so subclasses can reach them directly.
	 */
	protected Integer id;
	protected Integer clientOrderId;
	protected String sku;
	protected Integer quantity;
	/**
	 * The pv, bv and price fields use BigDecimal, which keeps the exact decimal digits and scale
	 * that the row handler parses from text.
	 */
	protected BigDecimal pv;
	protected BigDecimal bv;
	protected BigDecimal detailsPrice1;
	protected BigDecimal detailsPrice2;
	protected BigDecimal detailsPrice3;
	protected BigDecimal detailsPrice4;
	protected BigDecimal mainPrice;
	protected Integer productId;

	/**
	 * Leaves every field null; the row handler starts from this state and then sets each field in
	 * turn.
	 */
	public ClientOrderItem() {
	}

	/**
	 * Assigns through the setters rather than the fields, so a subclass that overrides a setter
	 * also sees the values passed to the constructor.
	 */
	public ClientOrderItem(Integer id, Integer clientOrderId, String sku, Integer quantity, BigDecimal pv, BigDecimal bv, BigDecimal detailsPrice1, BigDecimal detailsPrice2, BigDecimal detailsPrice3, BigDecimal detailsPrice4, BigDecimal mainPrice, Integer productId) {

		setId(id);
		setClientOrderId(clientOrderId);
		setSku(sku);
		setQuantity(quantity);
		setPv(pv);
		setBv(bv);
		setDetailsPrice1(detailsPrice1);
		setDetailsPrice2(detailsPrice2);
		setDetailsPrice3(detailsPrice3);
		setDetailsPrice4(detailsPrice4);
		setMainPrice(mainPrice);
		setProductId(productId);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getClientOrderId() {
		return clientOrderId;
	}

	public void setClientOrderId(Integer clientOrderId) {
		this.clientOrderId = clientOrderId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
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

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	@Override
	public String toString() {
		// Lists all twelve fields in declaration order. String.format with %s prints a null field
		// as the text null, so no null check is needed.
		StringBuilder builder = new StringBuilder();
		builder.append("ClientOrderItem [");
		builder.append(String.format("id=%s, ", id));
		builder.append(String.format("clientOrderId=%s, ", clientOrderId));
		builder.append(String.format("sku=%s, ", sku));
		builder.append(String.format("quantity=%s, ", quantity));
		builder.append(String.format("pv=%s, ", pv));
		builder.append(String.format("bv=%s, ", bv));
		builder.append(String.format("detailsPrice1=%s, ", detailsPrice1));
		builder.append(String.format("detailsPrice2=%s, ", detailsPrice2));
		builder.append(String.format("detailsPrice3=%s, ", detailsPrice3));
		builder.append(String.format("detailsPrice4=%s, ", detailsPrice4));
		builder.append(String.format("mainPrice=%s, ", mainPrice));
		builder.append(String.format("productId=%s", productId));
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Folds the fields in the same order as equals, using 0 for null, so equal objects get
		// equal hashes. Example: with only id = 5 set, the first step gives 31 * 1 + 5 = 36, and
		// each later null field multiplies by 31, with int overflow wrapping silently. Because
		// every field takes part, changing any value after the object is stored as a HashSet
		// element or HashMap key changes its hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((clientOrderId == null) ? 0 : clientOrderId.hashCode());
		result = prime * result + ((sku == null) ? 0 : sku.hashCode());
		result = prime * result + ((quantity == null) ? 0 : quantity.hashCode());
		result = prime * result + ((pv == null) ? 0 : pv.hashCode());
		result = prime * result + ((bv == null) ? 0 : bv.hashCode());
		result = prime * result + ((detailsPrice1 == null) ? 0 : detailsPrice1.hashCode());
		result = prime * result + ((detailsPrice2 == null) ? 0 : detailsPrice2.hashCode());
		result = prime * result + ((detailsPrice3 == null) ? 0 : detailsPrice3.hashCode());
		result = prime * result + ((detailsPrice4 == null) ? 0 : detailsPrice4.hashCode());
		result = prime * result + ((mainPrice == null) ? 0 : mainPrice.hashCode());
		result = prime * result + ((productId == null) ? 0 : productId.hashCode());
		return result;
	}

	/**
	 * Two items are equal only when they have the same runtime class and every field matches, with
	 * null equal only to null. BigDecimal.equals also compares scale, so prices of 1.0 and 1.00
	 * make the items unequal. The id takes part too, so an item without an id never equals a
	 * stored copy that has one.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Comparing getClass rather than using instanceof keeps equals symmetric: a subclass
		// instance never equals a plain ClientOrderItem.
		if (getClass() != obj.getClass()) return false;
		final ClientOrderItem other = (ClientOrderItem) obj;
		if (id == null) {
			if (other.id != null) return false;
		} else if (!id.equals(other.id)) return false;
		if (clientOrderId == null) {
			if (other.clientOrderId != null) return false;
		} else if (!clientOrderId.equals(other.clientOrderId)) return false;
		if (sku == null) {
			if (other.sku != null) return false;
		} else if (!sku.equals(other.sku)) return false;
		if (quantity == null) {
			if (other.quantity != null) return false;
		} else if (!quantity.equals(other.quantity)) return false;
		if (pv == null) {
			if (other.pv != null) return false;
		} else if (!pv.equals(other.pv)) return false;
		if (bv == null) {
			if (other.bv != null) return false;
		} else if (!bv.equals(other.bv)) return false;
		if (detailsPrice1 == null) {
			if (other.detailsPrice1 != null) return false;
		} else if (!detailsPrice1.equals(other.detailsPrice1)) return false;
		if (detailsPrice2 == null) {
			if (other.detailsPrice2 != null) return false;
		} else if (!detailsPrice2.equals(other.detailsPrice2)) return false;
		if (detailsPrice3 == null) {
			if (other.detailsPrice3 != null) return false;
		} else if (!detailsPrice3.equals(other.detailsPrice3)) return false;
		if (detailsPrice4 == null) {
			if (other.detailsPrice4 != null) return false;
		} else if (!detailsPrice4.equals(other.detailsPrice4)) return false;
		if (mainPrice == null) {
			if (other.mainPrice != null) return false;
		} else if (!mainPrice.equals(other.mainPrice)) return false;
		if (productId == null) {
			if (other.productId != null) return false;
		} else if (!productId.equals(other.productId)) return false;
		return true;
	}
}
