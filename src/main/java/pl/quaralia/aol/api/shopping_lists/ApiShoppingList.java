/*
 * Holds one shopping list's header as a serializable bean: server id, name, creation day, update
 * timestamp, a modified flag and optional client and business partner ids. The details handler
 * fills it from a response, while the new and send handlers read it to build request parameters.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

public class ApiShoppingList  implements Serializable {
	/**
	 * Each key constant's value is the name of the field it labels, e.g. SERVER_ID is "serverId".
	 */
	public static final String SERVER_ID = "serverId";
	public static final String NAME = "name";
	public static final String CREATION_DATE = "creationDate";
	public static final String UPDATE_TIMESTAMP = "updateTimestamp";
	public static final String IS_MODIFIED = "isModified";
	public static final String BUSINESS_PARTNER_ID = "businessPartnerId";
	public static final String CLIENT_ID = "clientId";
	
	/**
	 * Boxed types let every field be null; the new and send handlers leave clientId and
	 * businessPartnerId out of requests when they are null.
	 */
	protected Integer serverId;
	protected String name;
	protected Date creationDate;
	protected Timestamp updateTimestamp;
	/**
	 * The details handler always sets this to false for lists it builds.
	 */
	protected Boolean isModified;
	protected Integer businessPartnerId;
	protected Integer clientId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public Integer getServerId() {
		return serverId;
	}

	public void setServerId(Integer serverId) {
		this.serverId = serverId;
	}

	public Boolean getIsModified() {
		return isModified;
	}

	public void setIsModified(Boolean isModified) {
		this.isModified = isModified;
	}

	public Integer getBusinessPartnerId() {
		return businessPartnerId;
	}

	public void setBusinessPartnerId(Integer businessPartnerId) {
		this.businessPartnerId = businessPartnerId;
	}

	public Integer getClientId() {
		return clientId;
	}

	public void setClientId(Integer clientId) {
		this.clientId = clientId;
	}
}
