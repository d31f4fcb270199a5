/*
 * Holds a coupon type's id, sku, internalName and name as a mutable bean that can serve as a hash
 * key.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'GIFT_COUPON_TYPE'
 *
 * Equality and hash use only id, so a row whose other columns changed on the server still
 * matches its stored copy.
 */
public class GiftCouponType implements Serializable {

	protected Integer id;
	protected String sku;
	protected String internalName;
	protected String name;

	public GiftCouponType() {
	}

	public GiftCouponType(Integer id, String sku, String internalName, String name) {
		setId(id);
		setSku(sku);
		setInternalName(internalName);
		setName(name);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getInternalName() {
		return internalName;
	}

	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		// With id 7 the result is 31 + 7 = 38; with a null id it is 31. As a result, every
		// instance without an id lands in the same bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass keeps a subclass instance from equalling a base instance.
		if (getClass() != obj.getClass())
			return false;
		GiftCouponType other = (GiftCouponType) obj;
		// Two instances with null ids are equal whatever their other fields hold, so types without
		// an id collapse into one entry in a HashSet.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

}
