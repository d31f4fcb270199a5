/*
 * Mutable, serializable holder for one product type: an Integer id, a code and an internal name.
 * No field is validated and no equals is defined, so lookups by value must compare the code or the
 * id explicitly.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'PRODUCT_TYPE'
 */
public class ProductType implements Serializable {

	protected Integer id;
	protected String code;
	protected String internalName;

	public ProductType() {
	}

	public ProductType(Integer id, String code, String internalName) {
		setId(id);
		setCode(code);
		setInternalName(internalName);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getInternalName() {
		return internalName;
	}

	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}

}
