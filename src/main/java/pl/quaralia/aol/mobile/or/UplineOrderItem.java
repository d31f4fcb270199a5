/*
 * Holds one line of an upline order as a serializable value object: parent and product
 * identifiers, a SKU, a quantity, and two groups of four decimal amounts, one prefixed sen and one
 * prefixed rec. Every field uses a wrapper type, so a missing value is null rather than zero. The
 * row handler in UplineOrderItemDAO builds instances with the no-argument constructor and then
 * calls each setter in column order. The row provider reads instances back through the getters.
 * equals and hashCode cover all thirteen fields, so two items with the same id but different
 * quantities are not equal.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class UplineOrderItem implements Serializable {

	/**
	 * Matches the ID column. The DAO's update and delete call getId().toString(), so this must be
	 * non-null before either is used.
	 */
	protected java.lang.Integer id;
	/**
	 * Links the item to its parent order. getUplineOrderItemList(UplineOrder) selects the rows
	 * whose UPLINE_ORDER_ID equals the order's id.
	 */
	protected java.lang.Integer uplineOrderId;
	protected java.lang.String sku;
	protected java.lang.Integer quantity;
	/**
	 * The decimal fields are stored as their toString text and parsed back with new
	 * BigDecimal(String), so scale survives a round trip: 12.50 comes back as 12.50, not 12.5.
	 */
	protected java.math.BigDecimal senPriceDistribExclVat;
	protected java.math.BigDecimal senPriceDistribInclVat;
	protected java.math.BigDecimal senPv;
	protected java.math.BigDecimal senBv;
	protected java.math.BigDecimal recPriceDistribExclVat;
	protected java.math.BigDecimal recPriceDistribInclVat;
	protected java.math.BigDecimal recPv;
	protected java.math.BigDecimal recBv;
	protected java.lang.Integer productId;

	/**
	 * These property names match the field names exactly. The DAO's column constants are the same
	 * names in upper case with underscores.
	 */
	public final static String ID = "id";
	public final static String UPLINE_ORDER_ID = "uplineOrderId";
	public final static String SKU = "sku";
	public final static String QUANTITY = "quantity";
	public final static String SEN_PRICE_DISTRIB_EXCL_VAT = "senPriceDistribExclVat";
	public final static String SEN_PRICE_DISTRIB_INCL_VAT = "senPriceDistribInclVat";
	public final static String SEN_PV = "senPv";
	public final static String SEN_BV = "senBv";
	public final static String REC_PRICE_DISTRIB_EXCL_VAT = "recPriceDistribExclVat";
	public final static String REC_PRICE_DISTRIB_INCL_VAT = "recPriceDistribInclVat";
	public final static String REC_PV = "recPv";
	public final static String REC_BV = "recBv";
	public final static String PRODUCT_ID = "productId";

	/**
	 * Lets code that holds only the value class find the interface that maps it to table rows.
	 */
	public static final Class<UplineOrderItemDAO> DAO_INTERFACE_CLASS = UplineOrderItemDAO.class;

	/**
	 * Leaves every field null. The row handler relies on this and then assigns each field itself.
	 */
	public UplineOrderItem() {
	}

	/**
	 * Assigns through the setters rather than directly, so a subclass that overrides a setter has
	 * its version run during construction.
	 */
	public UplineOrderItem(java.lang.Integer id, java.lang.Integer uplineOrderId, java.lang.String sku, java.lang.Integer quantity,
	                       java.math.BigDecimal senPriceDistribExclVat, java.math.BigDecimal senPriceDistribInclVat,
	                       java.math.BigDecimal senPv, java.math.BigDecimal senBv,
	                       java.math.BigDecimal recPriceDistribExclVat, java.math.BigDecimal recPriceDistribInclVat,
	                       java.math.BigDecimal recPv, java.math.BigDecimal recBv,
	                       java.lang.Integer productId) {
		this.setId(id);
		this.setUplineOrderId(uplineOrderId);
		this.setSku(sku);
		this.setQuantity(quantity);
		this.setSenPriceDistribExclVat(senPriceDistribExclVat);
		this.setSenPriceDistribInclVat(senPriceDistribInclVat);
		this.setSenPv(senPv);
		this.setSenBv(senBv);
		this.setRecPriceDistribExclVat(recPriceDistribExclVat);
		this.setRecPriceDistribInclVat(recPriceDistribInclVat);
		this.setRecPv(recPv);
		this.setRecBv(recBv);
		this.setProductId(productId);
	}

	public java.lang.Integer getId() {
		return this.id;
	}

	public void setId(java.lang.Integer id) {
		this.id = id;
	}

	public java.lang.Integer getUplineOrderId() {
		return this.uplineOrderId;
	}

	public void setUplineOrderId(java.lang.Integer uplineOrderId) {
		this.uplineOrderId = uplineOrderId;
	}

	public java.lang.String getSku() {
		return this.sku;
	}

	public void setSku(java.lang.String sku) {
		this.sku = sku;
	}

	public java.lang.Integer getQuantity() {
		return this.quantity;
	}

	public void setQuantity(java.lang.Integer quantity) {
		this.quantity = quantity;
	}

	public java.math.BigDecimal getSenPriceDistribExclVat() {
		return this.senPriceDistribExclVat;
	}

	public void setSenPriceDistribExclVat(java.math.BigDecimal senPriceDistribExclVat) {
		this.senPriceDistribExclVat = senPriceDistribExclVat;
	}

	public java.math.BigDecimal getSenPriceDistribInclVat() {
		return this.senPriceDistribInclVat;
	}

	public void setSenPriceDistribInclVat(java.math.BigDecimal senPriceDistribInclVat) {
		this.senPriceDistribInclVat = senPriceDistribInclVat;
	}

	public java.math.BigDecimal getSenPv() {
		return this.senPv;
	}

	public void setSenPv(java.math.BigDecimal senPv) {
		this.senPv = senPv;
	}

	public java.math.BigDecimal getSenBv() {
		return this.senBv;
	}

	public void setSenBv(java.math.BigDecimal senBv) {
		this.senBv = senBv;
	}

	public java.math.BigDecimal getRecPriceDistribExclVat() {
		return this.recPriceDistribExclVat;
	}

	public void setRecPriceDistribExclVat(java.math.BigDecimal recPriceDistribExclVat) {
		this.recPriceDistribExclVat = recPriceDistribExclVat;
	}

	public java.math.BigDecimal getRecPriceDistribInclVat() {
		return this.recPriceDistribInclVat;
	}

	public void setRecPriceDistribInclVat(java.math.BigDecimal recPriceDistribInclVat) {
		this.recPriceDistribInclVat = recPriceDistribInclVat;
	}

	public java.math.BigDecimal getRecPv() {
		return this.recPv;
	}

	public void setRecPv(java.math.BigDecimal recPv) {
		this.recPv = recPv;
	}

	public java.math.BigDecimal getRecBv() {
		return this.recBv;
	}

	public void setRecBv(java.math.BigDecimal recBv) {
		this.recBv = recBv;
	}

	public java.lang.Integer getProductId() {
		return this.productId;
	}

	public void setProductId(java.lang.Integer productId) {
		this.productId = productId;
	}

	/**
	 * Each value goes through %s, so a null field prints as "null". productId is last and has no
	 * trailing separator before the closing bracket.
	 */
	public String toString() {
		return new StringBuilder()
				.append("UplineOrderItem [")
				.append(String.format("id=%s, ", id))
				.append(String.format("uplineOrderId=%s, ", uplineOrderId))
				.append(String.format("sku=%s, ", sku))
				.append(String.format("quantity=%s, ", quantity))
				.append(String.format("senPriceDistribExclVat=%s, ", senPriceDistribExclVat))
				.append(String.format("senPriceDistribInclVat=%s, ", senPriceDistribInclVat))
				.append(String.format("senPv=%s, ", senPv))
				.append(String.format("senBv=%s, ", senBv))
				.append(String.format("recPriceDistribExclVat=%s, ", recPriceDistribExclVat))
				.append(String.format("recPriceDistribInclVat=%s, ", recPriceDistribInclVat))
				.append(String.format("recPv=%s, ", recPv))
				.append(String.format("recBv=%s, ", recBv))
				.append(String.format("productId=%s", productId))
				.append("]")
				.toString();
	}

	/**
	 * Folds every field into the result with multiplier 31, and a null field adds 0.
	 * BigDecimal.hashCode depends on scale, so 2.0 and 2.00 hash differently, which stays
	 * consistent with equals.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((uplineOrderId == null) ? 0 : uplineOrderId.hashCode());
		result = prime * result + ((sku == null) ? 0 : sku.hashCode());
		result = prime * result + ((quantity == null) ? 0 : quantity.hashCode());
		result = prime * result + ((senPriceDistribExclVat == null) ? 0 : senPriceDistribExclVat.hashCode());
		result = prime * result + ((senPriceDistribInclVat == null) ? 0 : senPriceDistribInclVat.hashCode());
		result = prime * result + ((senPv == null) ? 0 : senPv.hashCode());
		result = prime * result + ((senBv == null) ? 0 : senBv.hashCode());
		result = prime * result + ((recPriceDistribExclVat == null) ? 0 : recPriceDistribExclVat.hashCode());
		result = prime * result + ((recPriceDistribInclVat == null) ? 0 : recPriceDistribInclVat.hashCode());
		result = prime * result + ((recPv == null) ? 0 : recPv.hashCode());
		result = prime * result + ((recBv == null) ? 0 : recBv.hashCode());
		result = prime * result + ((productId == null) ? 0 : productId.hashCode());
		return result;
	}

	/**
	 * The getClass comparison means an instance of a subclass is never equal to an instance of
	 * this class. BigDecimal.equals also compares scale, so amounts of 2.0 and 2.00 make two items
	 * unequal even though compareTo would call the amounts the same.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		UplineOrderItem other = (UplineOrderItem) obj;
		// Each field is compared null-safely: both null counts as equal, and exactly one null
		// counts as different.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (uplineOrderId == null) {
			if (other.uplineOrderId != null) {
				return false;
			}
		} else if (!uplineOrderId.equals(other.uplineOrderId)) {
			return false;
		}
		if (sku == null) {
			if (other.sku != null) {
				return false;
			}
		} else if (!sku.equals(other.sku)) {
			return false;
		}
		if (quantity == null) {
			if (other.quantity != null) {
				return false;
			}
		} else if (!quantity.equals(other.quantity)) {
			return false;
		}
		if (senPriceDistribExclVat == null) {
			if (other.senPriceDistribExclVat != null) {
				return false;
			}
		} else if (!senPriceDistribExclVat.equals(other.senPriceDistribExclVat)) {
			return false;
		}
		if (senPriceDistribInclVat == null) {
			if (other.senPriceDistribInclVat != null) {
				return false;
			}
		} else if (!senPriceDistribInclVat.equals(other.senPriceDistribInclVat)) {
			return false;
		}
		if (senPv == null) {
			if (other.senPv != null) {
				return false;
			}
		} else if (!senPv.equals(other.senPv)) {
			return false;
		}
		if (senBv == null) {
			if (other.senBv != null) {
				return false;
			}
		} else if (!senBv.equals(other.senBv)) {
			return false;
		}
		if (recPriceDistribExclVat == null) {
			if (other.recPriceDistribExclVat != null) {
				return false;
			}
		} else if (!recPriceDistribExclVat.equals(other.recPriceDistribExclVat)) {
			return false;
		}
		if (recPriceDistribInclVat == null) {
			if (other.recPriceDistribInclVat != null) {
				return false;
			}
		} else if (!recPriceDistribInclVat.equals(other.recPriceDistribInclVat)) {
			return false;
		}
		if (recPv == null) {
			if (other.recPv != null) {
				return false;
			}
		} else if (!recPv.equals(other.recPv)) {
			return false;
		}
		if (recBv == null) {
			if (other.recBv != null) {
				return false;
			}
		} else if (!recBv.equals(other.recBv)) {
			return false;
		}
		if (productId == null) {
			if (other.productId != null) {
				return false;
			}
		} else if (!productId.equals(other.productId)) {
			return false;
		}
		return true;
	}
}
