/*
 * Mutable, serializable holder for one product icon: an Integer id and three strings. It defines
 * no equals, so instances compare by identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'PRODUCT_ICON'
 */
public class ProductIcon implements Serializable {

	protected Integer id;
	protected String code;
	protected String name;
	protected String iconImageCt;

	public ProductIcon() {
	}

	/**
	 * Assigns through the setters in the order id, code, name, iconImageCt; the three strings
	 * share one type, so the compiler does not check their order.
	 */
	public ProductIcon(Integer id, String code, String name, String iconImageCt) {
		setId(id);
		setCode(code);
		setName(name);
		setIconImageCt(iconImageCt);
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

	public String getIconImageCt() {
		return iconImageCt;
	}

	public void setIconImageCt(String iconImageCt) {
		this.iconImageCt = iconImageCt;
	}

}
