/*
 * Holds an action type as id, name and code. No equals is defined, so lookups must compare by id
 * or code rather than by the object.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'ONLINE_REG_HISTORY_ACTION_TYPE'
 */
public class OnlineRegHistoryActionType implements Serializable {

	protected Integer id;
	protected String name;
	protected String code;

	public OnlineRegHistoryActionType() {
	}

	/**
	 * Here name comes before code, the reverse of ClientOrderType and NotificationType.
	 */
	public OnlineRegHistoryActionType(Integer id, String name, String code) {
		setId(id);
		setName(name);
		setCode(code);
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

}
