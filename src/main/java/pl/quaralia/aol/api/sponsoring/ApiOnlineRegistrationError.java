/*
 * A serializable error record with its own id, an onlineRegistrationId integer, an as400Code
 * string and an info text, each behind a plain getter and setter; ApiSponsoringInvitationInfo
 * keeps a list of them.
 */
package pl.quaralia.aol.api.sponsoring;

import java.io.Serializable;

public class ApiOnlineRegistrationError implements Serializable
{

	public static final String AS400_CODE = "as400Code";
	public static final String ID = "id";
	public static final String INFO = "info";
	public static final String ONLINE_REGISTRATION_ID = "onlineRegistrationId";

	protected String as400Code;
	protected Integer id;
	protected String info;
	protected Integer onlineRegistrationId;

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

	public String getAs400Code()
	{
		return as400Code;
	}

	/**
	 * The parameter is named status, but it is stored as as400Code.
	 */
	public void setAs400Code(String status)
	{
		this.as400Code = status;
	}

	public String getInfo()
	{
		return info;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}

}
