/*
 * Holds one shopping list as a serializable value object. It carries a local id, a name, a
 * creation date, an update timestamp, a server-side id, a modified flag and two owner ids. Every
 * field is nullable and is set through plain setters, which the full constructor also calls.
 * equals and hashCode both cover all eight fields. The string constants spell the Java property
 * names, and a class constant links the type to the ShoppingListDAO interface.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Date;

public class ShoppingList implements Serializable {

	protected Integer id;
	protected String name;
	/**
	 * Both time fields use java.sql types; the plain Date name here resolves to java.sql.Date
	 * through the import.
	 */
	protected Date creationDate;
	protected java.sql.Timestamp updateTimestamp;
	protected Integer serverId;
	/**
	 * Boxed Boolean, so the flag can be true, false or null.
	 */
	protected Boolean isModified;
	protected Integer businessPartnerId;
	protected Integer clientId;

	/**
	 * Each value is the camelCase name of the matching field, so code that looks properties up by
	 * these names must be updated together with any field rename.
	 */
	public final static String ID = "id";
	public final static String NAME = "name";
	public final static String CREATION_DATE = "creationDate";
	public final static String UPDATE_TIMESTAMP = "updateTimestamp";
	public final static String SERVER_ID = "serverId";
	public final static String IS_MODIFIED = "isModified";
	public final static String BUSINESS_PARTNER_ID = "businessPartnerId";
	public final static String CLIENT_ID = "clientId";
	

	/**
	 * Ties this type to its DAO interface as a class constant.
	 */
	public static final Class<ShoppingListDAO> DAO_INTERFACE_CLASS = ShoppingListDAO.class;


	public ShoppingList() {}

	/**
	 * Assigns through the setters rather than directly to the fields, so a subclass that overrides
	 * a setter also changes what this constructor stores.
	 */
	public ShoppingList(Integer id, String name, Date creationDate, java.sql.Timestamp updateTimestamp, Integer serverId, Boolean isModified, Integer businessPartnerId, Integer clientId) {
		setId(id);
		setName(name);
		setCreationDate(creationDate);
		setUpdateTimestamp(updateTimestamp);
		setServerId(serverId);
		setIsModified(isModified);
		setBusinessPartnerId(businessPartnerId);
		setClientId(clientId);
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

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public java.sql.Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(java.sql.Timestamp updateTimestamp) {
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

	public String toString() {
		return "ShoppingList ["
			+ String.format("id=%s, ", id)
			+ String.format("name=%s, ", name)
			+ String.format("creationDate=%s, ", creationDate)
			+ String.format("updateTimestamp=%s, ", updateTimestamp)
			+ String.format("serverId=%s, ", serverId)
			+ String.format("isModified=%s, ", isModified)
			+ String.format("businessPartnerId=%s, ", businessPartnerId)
			+ String.format("clientId=%s", clientId)
			+ "]";
	}

	/**
	 * Combines the eight field hashes in declaration order with multiplier 31, counting each null
	 * as 0. With every field null the result is 31 to the eighth power, wrapped to int. Changing
	 * only isModified or updateTimestamp also changes the hash.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (id == null ? 0 : id.hashCode());
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + (creationDate == null ? 0 : creationDate.hashCode());
		result = prime * result + (updateTimestamp == null ? 0 : updateTimestamp.hashCode());
		result = prime * result + (serverId == null ? 0 : serverId.hashCode());
		result = prime * result + (isModified == null ? 0 : isModified.hashCode());
		result = prime * result + (businessPartnerId == null ? 0 : businessPartnerId.hashCode());
		result = prime * result + (clientId == null ? 0 : clientId.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Comparing exact classes means a subclass instance never equals a plain ShoppingList,
		// even when all fields match.
		if (getClass() != obj.getClass()) return false;

		ShoppingList other = (ShoppingList) obj;
		// Each field is compared null-safely. Because isModified and updateTimestamp are included,
		// two copies with the same id compare unequal once one has been flagged or re-stamped.
		if (id == null) { if (other.id != null) return false; } else if (!id.equals(other.id)) return false;
		if (name == null) { if (other.name != null) return false; } else if (!name.equals(other.name)) return false;
		if (creationDate == null) { if (other.creationDate != null) return false; } else if (!creationDate.equals(other.creationDate)) return false;
		if (updateTimestamp == null) { if (other.updateTimestamp != null) return false; } else if (!updateTimestamp.equals(other.updateTimestamp)) return false;
		if (serverId == null) { if (other.serverId != null) return false; } else if (!serverId.equals(other.serverId)) return false;
		if (isModified == null) { if (other.isModified != null) return false; } else if (!isModified.equals(other.isModified)) return false;
		if (businessPartnerId == null) { if (other.businessPartnerId != null) return false; } else if (!businessPartnerId.equals(other.businessPartnerId)) return false;
		if (clientId == null) { if (other.clientId != null) return false; } else if (!clientId.equals(other.clientId)) return false;
		// Reached only when all eight fields matched, either as both null or as equal values.
		return true;
	}


}
