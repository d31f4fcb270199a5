/*
 * Mutable, serializable holder for one order status: an Integer id and three strings, filled
 * through the four-argument constructor or the setters. It defines no equals or hashCode, so
 * instances compare by identity and two copies holding the same values are never equal.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'ORDER_STATUS'
 */
public class OrderStatus implements Serializable {

	protected Integer id;
	protected String code;
	protected String as400Code;
	protected String name;

	public OrderStatus() {
	}

	public OrderStatus(Integer id, String code, String as400Code, String name) {
		setId(id);
		setCode(code);
		setAs400Code(as400Code);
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

	public String getAs400Code() {
		return as400Code;
	}

	public void setAs400Code(String as400Code) {
		this.as400Code = as400Code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
