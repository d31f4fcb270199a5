/*
 * Mutable, serializable holder for one product promotion: an Integer id and a label string, both
 * nullable. They are set through the constructor or the setters, and instances compare by
 * identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'PRODUCT_PROMOTION'
 */
public class ProductPromotion implements Serializable {

	protected Integer id;
	protected String label;

	public ProductPromotion() {
	}

	public ProductPromotion(Integer id, String label) {
		setId(id);
		setLabel(label);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
