/*
 * Mutable, serializable holder for one special item type: an Integer id, a code and a name, all
 * nullable and unchecked. Unlike State, which has the same fields, it compares by identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'SPECIAL_ITEM_TYPE'
 */
public class SpecialItemType implements Serializable {

	protected Integer id;
	protected String code;
	protected String name;

	public SpecialItemType() {
	}

	public SpecialItemType(Integer id, String code, String name) {
		setId(id);
		setCode(code);
		setName(name);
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
