/*
 * Declares the contract for sponsoring data used by the sponsoring screens. Its sync methods take
 * an ApiClient to refresh invitations, statuses and history action types. sendInvitation and
 * verifySponsor talk to the API and return ApiVerifiedSponsorInfo. The remaining methods query
 * registrations, statuses, history and errors, optionally filtered by a SponsoringFilter or
 * ordered by a comparator. The interface also holds intent extra keys for sponsor details and a
 * map from status codes to dot drawables.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import eu.bravimex.mobile.businessapp.R;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.sponsoring.ApiVerifiedSponsorInfo;
import pl.quaralia.aol.mobile.or.OnlineRegHistoryActionType;
import pl.quaralia.aol.mobile.or.OnlineRegistration;
import pl.quaralia.aol.mobile.or.OnlineRegistrationError;
import pl.quaralia.aol.mobile.or.OnlineRegistrationHistory;
import pl.quaralia.aol.mobile.or.OnlineRegistrationStatus;
import pl.quaralia.aol.mobile.or.OnlineRegistrationView;

public interface SponsoringManager {
	/**
	 * Extra keys for passing a sponsor's number, names and country between screens.
	 */
	public static final String INTENT_EXTRA_SPONSOR_NUMBER = "INTENT_EXTRA_SPONSOR_NUMBER";
	public static final String INTENT_EXTRA_SPONSOR_DISPLAY_NAME = "INTENT_EXTRA_SPONSOR_DISPLAY_NAME";
	public static final String INTENT_EXTRA_SPONSOR_LAST_NAME = "INTENT_EXTRA_SPONSOR_LAST_NAME";
	public static final String INTENT_EXTRA_SPONSOR_COUNTRY_CODE = "INTENT_EXTRA_SPONSOR_COUNTRY_CODE";

	/**
	 * Maps a status code string to its coloured dot drawable. "automatically_cancelled" reuses the
	 * rejected dot, so seven codes map to six drawables, and a code not listed gives null from
	 * get.
	 */
	static final Map<String, Integer> invitationStatusCode2dotMap = new HashMap<String, Integer>() {
		// HashMap is Serializable, and this initializer block creates an anonymous subclass, which
		// is why a serialVersionUID is declared.
		private static final long serialVersionUID = 7516940064458357L;
		{
			put("invitation_sent", R.drawable.dot_invitation_sent);
			put("request_accepted", R.drawable.dot_request_accepted);
			put("request_rejected", R.drawable.dot_request_rejected);
			put("account_created", R.drawable.dot_account_created);
			put("waiting_for_be", R.drawable.dot_waiting_for_be);
			put("self_registration_started", R.drawable.dot_self_registration_started);
			put("automatically_cancelled", R.drawable.dot_request_rejected);
		}
	};

	void synchronizeSponsoringInvitations(ApiClient apiClient);

	void synchronizeSponsoringInvitationStatuses(ApiClient apiClient);

	ApiVerifiedSponsorInfo sendInvitation(ApiClient apiClient, String countryCode, String sponsor, String customerName,
			String customerLastName, String customerEmail, String customerPhone, String customerMessage);

	void synchronizeSponsoringInvitationHistoryActionTypes(ApiClient apiClient);

	ApiVerifiedSponsorInfo verifySponsor(ApiClient apiClient, String countryCode, String sponsorNumber,
			String sponsorLastName);

	/**
	 * The comparator overload is the one the list fragment uses; it appends rows to the result, so
	 * implementations must return a modifiable list.
	 */
	List<OnlineRegistrationView> getOnlineRegistrationsView(SponsoringFilter filter);

	List<OnlineRegistrationView> getOnlineRegistrationsView(SponsoringFilter filter,
			Comparator<OnlineRegistrationView> comparator);

	List<OnlineRegistrationStatus> getOnlineRegistrationStatuses();
	
	/**
	 * The list fragment passes its localized "any status" text here and shows the result in its
	 * status spinner.
	 */
	List<OnlineRegistrationStatus> getOnlineRegistrationStatusesWithNullLabel(String nullStatusLabel);

	List<OnlineRegistrationHistory> getOnlineRegistrationHistory(Integer onlineRegistrationId,
			Comparator<OnlineRegistrationHistory> comparator);

	List<OnlineRegistrationHistory> getOnlineRegistrationHistory(Integer onlineRegistrationId);

	/**
	 * Used by the tablet details flow, which receives a registration id through
	 * "online-registration-id-param".
	 */
	OnlineRegistration getOnlineRegistration(Integer onlineRegistrationId);

	OnlineRegistrationStatus getOnlineRegistrationStatus(Integer onlineRegistrationStatusId);

	OnlineRegHistoryActionType getOnlineRegistrationHistoryActionType(OnlineRegistrationHistory history);

	List<OnlineRegistrationError> getOnlineRegistrationErrors(OnlineRegistration onlineRegistration);

	OnlineRegistration getOnlineRegistrationByRequestNumber(Integer requestNumber);

}
