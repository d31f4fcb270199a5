/*
 * Mutable, serializable holder for one order type with an Integer id and three strings. Like most
 * records here, it compares by identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'ORDER_TYPE'
 */
public class OrderType implements Serializable {

	protected Integer id;
	protected String code;
	protected String name;
	protected String as400Code;

	public OrderType() {
	}

	/**
	 * Takes name before as400Code, the reverse of OrderStatus; both are strings, so swapped
	 * arguments still compile.
	 */
	public OrderType(Integer id, String code, String name, String as400Code) {
		setId(id);
		setCode(code);
		setName(name);
		setAs400Code(as400Code);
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

	public String getAs400Code() {
		return as400Code;
	}

	public void setAs400Code(String as400Code) {
		this.as400Code = as400Code;
	}

}
