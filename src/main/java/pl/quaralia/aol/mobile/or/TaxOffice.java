/*
 * Mutable, serializable holder for one tax office: id, office number and name. Equality and
 * hashing cover all three fields, so two instances with the same values are equal.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'TAX_OFFICE'
 */
public class TaxOffice implements Serializable {

	protected Integer id;
	/**
	 * Held as a String, so leading zeros are kept and count in equals: "0123" and "123" are not
	 * equal here.
	 */
	protected String taxOfficeNumber;
	protected String name;

	public TaxOffice() {
	}

	public TaxOffice(Integer id, String taxOfficeNumber, String name) {
		setId(id);
		setTaxOfficeNumber(taxOfficeNumber);
		setName(name);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTaxOfficeNumber() {
		return taxOfficeNumber;
	}

	public void setTaxOfficeNumber(String taxOfficeNumber) {
		this.taxOfficeNumber = taxOfficeNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((taxOfficeNumber == null) ? 0 : taxOfficeNumber.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	/**
	 * Using getClass rather than instanceof makes any subclass unequal to a TaxOffice. Each field
	 * counts as equal when both are null or when equals holds, so a null id matches only another
	 * null id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TaxOffice other = (TaxOffice) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (taxOfficeNumber == null) {
			if (other.taxOfficeNumber != null)
				return false;
		} else if (!taxOfficeNumber.equals(other.taxOfficeNumber))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

}
