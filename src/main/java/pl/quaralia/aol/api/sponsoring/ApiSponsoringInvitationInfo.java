/*
 * Groups one ApiOnlineRegistration with its lists of history entries and errors. Unlike the three
 * types it holds, it does not implement Serializable, and each setter stores the given object or
 * list as is.
 */
package pl.quaralia.aol.api.sponsoring;

import java.util.List;

public class ApiSponsoringInvitationInfo
{
	private List<ApiOnlineRegistrationError> errors;

	private List<ApiOnlineRegistrationHistory> history;
	private ApiOnlineRegistration invitation;

	public ApiOnlineRegistration getInvitation()
	{
		return invitation;
	}

	public void setInvitation(ApiOnlineRegistration invitation)
	{
		this.invitation = invitation;
	}

	public List<ApiOnlineRegistrationHistory> getHistory()
	{
		return history;
	}

	public void setHistory(List<ApiOnlineRegistrationHistory> history)
	{
		this.history = history;
	}

	public List<ApiOnlineRegistrationError> getErrors()
	{
		return errors;
	}

	public void setErrors(List<ApiOnlineRegistrationError> errors)
	{
		this.errors = errors;
	}

}
