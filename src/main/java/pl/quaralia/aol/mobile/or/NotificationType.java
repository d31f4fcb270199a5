/*
 * Holds a notification type's id, code and name, constructed empty or in one call; equality is by
 * identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'NOTIFICATION_TYPE'
 */
public class NotificationType implements Serializable {

	protected Integer id;
	protected String code;
	protected String name;

	public NotificationType() {
	}

	/**
	 * Arguments are id, code, name in that order. The last two are both Strings, so a swap
	 * compiles unnoticed.
	 */
	public NotificationType(Integer id, String code, String name) {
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
