/*
 * Holds a registration status as an id, a name, a code and an as400Code, all nullable. It has no
 * equals or hashCode, so two objects with the same values are different to any collection.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'CLIENT_REGISTRATION_STATUS'
 */
public class ClientRegistrationStatus implements Serializable {

	protected Integer id;
	protected String name;
	protected String code;
	protected String as400Code;

	public ClientRegistrationStatus() {
	}

	/**
	 * Parameter order is id, name, code, as400Code. The three Strings can be swapped without a
	 * compile error.
	 */
	public ClientRegistrationStatus(Integer id, String name, String code, String as400Code) {
		setId(id);
		setName(name);
		setCode(code);
		setAs400Code(as400Code);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

}
