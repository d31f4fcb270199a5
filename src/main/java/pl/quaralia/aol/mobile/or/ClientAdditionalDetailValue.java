/*
 * Links a client to a detail type through clientId and clientAdditionalDetailTypeId and stores two
 * string values for that pair. It has no id of its own and no equals override, so two objects for
 * the same pair stay distinct in collections.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'CLIENT_ADDITIONAL_DETAIL_VALUE'
 */
public class ClientAdditionalDetailValue implements Serializable {

	protected Integer clientAdditionalDetailTypeId;
	protected Integer clientId;
	/**
	 * value1 and value2 have no enforced relation; either or both may be null.
	 */
	protected String value1;
	protected String value2;

	public ClientAdditionalDetailValue() {
	}

	public ClientAdditionalDetailValue(Integer clientAdditionalDetailTypeId, Integer clientId, String value1, String value2) {
		setClientAdditionalDetailTypeId(clientAdditionalDetailTypeId);
		setClientId(clientId);
		setValue1(value1);
		setValue2(value2);
	}

	public Integer getClientAdditionalDetailTypeId() {
		return clientAdditionalDetailTypeId;
	}

	public void setClientAdditionalDetailTypeId(Integer clientAdditionalDetailTypeId) {
		this.clientAdditionalDetailTypeId = clientAdditionalDetailTypeId;
	}

	public Integer getClientId() {
		return clientId;
	}

	public void setClientId(Integer clientId) {
		this.clientId = clientId;
	}

	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

}
