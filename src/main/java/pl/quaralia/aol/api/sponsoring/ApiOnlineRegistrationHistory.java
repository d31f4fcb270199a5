/*
 * A serializable history entry for an online registration, with its own id, a registration id, an
 * action type id, a status id, a description and the time of the action. The getters and setters
 * only read and assign the protected fields, all of which stay null until set.
 * ApiSponsoringInvitationInfo holds a list of these entries.
 */
package pl.quaralia.aol.api.sponsoring;

import java.io.Serializable;
import java.sql.Timestamp;

public class ApiOnlineRegistrationHistory implements Serializable
{
	public static final String ACTION_TIMESTAMP = "actionTimestamp";
	public static final String DESCRIPTION = "description";
	public static final String ID = "id";
	public static final String ONLINE_REGISTRATION_ID = "onlineRegistrationId";
	public static final String ONLINE_REGISTRATION_STATUS_ID = "onlineRegistrationStatusId";
	public static final String ONLINE_REG_HISTORY_ACTION_TYPE_ID = "onlineRegHistoryActionTypeId";

	protected Timestamp actionTimestamp;
	protected String description;
	protected Integer id;
	/**
	 * Integer, the same type as the id that SponsoringInvitationHistoryActionTypesHandler reads
	 * into each ApiOnlineRegHistoryActionType, so the two can be compared with equals.
	 */
	protected Integer onlineRegHistoryActionTypeId;
	protected Integer onlineRegistrationId;
	protected Integer onlineRegistrationStatusId;

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public Integer getOnlineRegistrationId()
	{
		return onlineRegistrationId;
	}

	public void setOnlineRegistrationId(Integer onlineRegistrationId)
	{
		this.onlineRegistrationId = onlineRegistrationId;
	}

	public Integer getOnlineRegHistoryActionTypeId()
	{
		return onlineRegHistoryActionTypeId;
	}

	public void setOnlineRegHistoryActionTypeId(Integer onlineRegHistoryActionTypeId)
	{
		this.onlineRegHistoryActionTypeId = onlineRegHistoryActionTypeId;
	}

	public Integer getOnlineRegistrationStatusId()
	{
		return onlineRegistrationStatusId;
	}

	public void setOnlineRegistrationStatusId(Integer onlineRegistrationStatusId)
	{
		this.onlineRegistrationStatusId = onlineRegistrationStatusId;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Returns the stored Timestamp object itself, so changes made to it through its setters show
	 * up in this entry.
	 */
	public Timestamp getActionTimestamp()
	{
		return actionTimestamp;
	}

	public void setActionTimestamp(Timestamp actionTimestamp)
	{
		this.actionTimestamp = actionTimestamp;
	}

}
