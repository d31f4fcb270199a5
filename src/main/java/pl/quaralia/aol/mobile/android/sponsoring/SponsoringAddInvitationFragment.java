/*
 * Collects an applicant's first, middle and last name and email, validates them, and sends an
 * invitation under a chosen sponsor through a background sync task. The sponsor defaults to the
 * signed-in user. It is replaced by a verified sponsor passed in arguments under the
 * INTENT_EXTRA_SPONSOR_* keys, which onResume reads into the selectedSponsor fields that the send
 * button later uses. The change-sponsor button appears only where the preferences country allows
 * alternate sponsoring. It opens the sponsor-verification screen as a fragment on tablets or an
 * activity on phones. After a successful send the task re-syncs invitations and moves to the
 * sponsoring list; other statuses show in an inline error view.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.Map;
import java.util.regex.Pattern;

import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.api.sponsoring.ApiVerifiedSponsorInfo;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;

public class SponsoringAddInvitationFragment extends AolFragment {

	private I18nManager i18nManager;
	private SiteCatalystManager siteCatalystManager;
	private UserManager userManager;

	private TextView sponsoring_addInvitationApplicantFirstName;
	private TextView sponsoring_addInvitationApplicantMiddleName;
	private TextView sponsoring_addInvitationApplicantLastName;
	private TextView sponsoring_addInvitationApplicantEmail;
	private TextView sponsoring_addInvitationSponsorDisplayName;
	private TextView sponsoring_addInvitationSponsorNumber;

	private ScrollView mainScrollView;
	/**
	 * These hold the sponsor the invitation is sent under. They are set on every onResume and read
	 * by the send button, so they are filled before any click can reach them.
	 */
	private String selectedSponsorDisplayName;
	private String selectedSponsorLastName;
	private Long selectedSponsorNumber;
	private String selectedSponsorCountryCode;

	private Pattern emailPattern;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emailPattern = Pattern.compile("^[\\w\\-\\_+]+(\\.[\\w\\-\\_+]+)*@[\\w\\-\\_]+(\\.[\\w\\-\\_]+)*(\\.[\\w\\-\\_]{2,})$");
		userManager = AppController.getManager(UserManager.class);
		i18nManager = AppController.getManager(I18nManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

		// Fires the invite-applicant tag on each creation of the fragment, not on each resume.
		siteCatalystManager.tagInviteApplicant();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_sponsoring_add_invitation, container, false);

		sponsoring_addInvitationSponsorDisplayName = (TextView) mainScrollView.findViewById(R.id.sponsoring_addInvitationSponsorDisplayName);
		sponsoring_addInvitationSponsorNumber = (TextView) mainScrollView.findViewById(R.id.sponsoring_addInvitationSponsorNumber);
		sponsoring_addInvitationApplicantFirstName = (TextView) mainScrollView.findViewById(R.id.sponsoring_addInvitationApplicantFirstName);
		sponsoring_addInvitationApplicantMiddleName = (TextView) mainScrollView.findViewById(R.id.sponsoring_addInvitationApplicantMiddleName);
		sponsoring_addInvitationApplicantLastName = (TextView) mainScrollView.findViewById(R.id.sponsoring_addInvitationApplicantLastName);
		sponsoring_addInvitationApplicantEmail = (TextView) mainScrollView.findViewById(R.id.sponsoring_addInvitationApplicantEmail);

		// Middle-name visibility follows the user's country of origin, not the preferences country
		// used for the change-sponsor button below. When the field is hidden, its trimmed text is
		// still read and sent on click.
		if (!CountrySpecificConstants.displayMiddleName(userManager.getPersonalInfo().getCountryOfOriginCode())) {
			mainScrollView.findViewById(R.id.sponsoring_addInvitationApplicantMiddleName).setVisibility(View.GONE);
		}

		View sendInvitationButton = mainScrollView.findViewById(R.id.sponsoring_addInvitationSendInvitationButton);
		sendInvitationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every field is checked even after one fails, so all errors show at once;
				// validationOk only gates the send.
				boolean validationOk = true;

				String applicantFirstName = null;
				// Whitespace-only input counts as empty. The error message names the field by
				// passing its hint as the "field" parameter.
				if (sponsoring_addInvitationApplicantFirstName.getText().toString().trim().length() == 0) {
					Map<String, String> params = MapUtil.asMap("field", sponsoring_addInvitationApplicantFirstName.getHint());
					sponsoring_addInvitationApplicantFirstName.setError(i18nManager.s(
							R.string.sponsoring_add_cannot_be_empty_message, params));
					validationOk = false;
				} else {
					applicantFirstName = sponsoring_addInvitationApplicantFirstName.getText().toString().trim();
				}

				String applicantLastName = null;
				if (sponsoring_addInvitationApplicantLastName.getText().toString().trim().length() == 0) {
					Map<String, String> params = MapUtil.asMap("field", sponsoring_addInvitationApplicantLastName.getHint());
					sponsoring_addInvitationApplicantLastName.setError(i18nManager.s(
							R.string.sponsoring_add_cannot_be_empty_message, params));
					validationOk = false;
				} else {
					applicantLastName = sponsoring_addInvitationApplicantLastName.getText().toString().trim();
				}

				String applicantEmail = null;
				if (sponsoring_addInvitationApplicantEmail.getText().toString().trim().length() == 0) {
					Map<String, String> params = MapUtil.asMap("field", sponsoring_addInvitationApplicantEmail.getHint());
					sponsoring_addInvitationApplicantEmail.setError(i18nManager.s(
							R.string.sponsoring_add_cannot_be_empty_message, params));
					validationOk = false;
				} else {
					applicantEmail = sponsoring_addInvitationApplicantEmail.getText().toString().trim();
					// The format is checked before the comparison with the user's own address, so
					// the same-as-sponsor error appears only for a well-formed email. The
					// comparison uses String.equals and is therefore case-sensitive.
					if (!emailPattern.matcher(applicantEmail).matches()) {
						sponsoring_addInvitationApplicantEmail.setError(getResources().getString(R.string.sponsoring_add_incorrect_email));
						validationOk = false;
					} else if (applicantEmail.equals(userManager.getPersonalInfo().getEmailAddress())) {
						sponsoring_addInvitationApplicantEmail.setError(getResources().getString(
								R.string.sponsoring_add_email_same_as_sponsors));
						validationOk = false;
					}
				}

				// The middle name is optional and may be an empty string.
				String applicantMiddleName = sponsoring_addInvitationApplicantMiddleName.getText().toString().trim();

				if (validationOk) {
					// Argument order must match the indices used in doSync: sponsor number,
					// sponsor last name, sponsor country code, then first name, middle name, last
					// name and email.
					new SponsoringSendInvitationTask((AolActivity) getActivity()).executeIfConnected(String.valueOf(selectedSponsorNumber),
							selectedSponsorLastName, selectedSponsorCountryCode, applicantFirstName, applicantMiddleName, applicantLastName,
							applicantEmail);
				}

			}
		});

		View changeSponsorButton = mainScrollView.findViewById(R.id.sponsoring_addInvitationChangeSponsorButton);
		PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);
		String countryCode = preferencesManager.getCountryCode();
		// Alternate sponsoring depends on the preferences country code. Without it the button is
		// hidden and the sponsor stays whatever onResume chose.
		if (CountrySpecificConstants.isAlternateSponsoringEnabled(countryCode)) {
			changeSponsorButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// On tablets the change-sponsor screen is opened through the navigator, and
					// nothing happens when this fragment is the master pane. On phones a separate
					// activity is started.
					if (AppController.isTablet()) {
						if (!isMaster()) {
							AolFragment sponsoringChangeSponsorFragment = new SponsoringChangeSponsorFragment();
							getNavigator().navigate(sponsoringChangeSponsorFragment);
						}
					} else {
						Intent intent = new Intent(getActivity(), SponsoringChangeSponsorActivity.class);
						startActivity(intent);
					}
				}
			});
		} else {
			changeSponsorButton.setVisibility(View.GONE);
		}

		return mainScrollView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// This runs on every resume, so arguments carrying a verified sponsor take effect each
		// time the screen returns. Only the presence of the number key decides the branch; the
		// other extras are read without their own checks.
		Bundle args = getArguments();
		if (args != null && args.containsKey("INTENT_EXTRA_SPONSOR_NUMBER")) {
			selectedSponsorDisplayName = args.getString("INTENT_EXTRA_SPONSOR_DISPLAY_NAME");
			selectedSponsorNumber = args.getLong("INTENT_EXTRA_SPONSOR_NUMBER");
			selectedSponsorLastName = args.getString("INTENT_EXTRA_SPONSOR_LAST_NAME");
			selectedSponsorCountryCode = args.getString("INTENT_EXTRA_SPONSOR_COUNTRY_CODE");
		} else {
			// The default sponsor is the signed-in user. In this case the sponsor last name is
			// sent as an empty string, whereas a verified sponsor brings its own.
			selectedSponsorDisplayName = userManager.getPersonalInfo().getDisplayName();
			selectedSponsorNumber = userManager.getPersonalInfo().getBravimexAgreementNumber();
			selectedSponsorCountryCode = userManager.getPersonalInfo().getCountryOfOriginCode();
			selectedSponsorLastName = "";
		}

		sponsoring_addInvitationSponsorDisplayName.setText(selectedSponsorDisplayName);
		sponsoring_addInvitationSponsorNumber.setText(selectedSponsorNumber.toString());

	}

	/**
	 * Sends the invitation. doSync returns the server's ApiVerifiedSponsorInfo, onPostSync turns
	 * it into navigation or an inline error message, and showError handles API exceptions.
	 */
	private class SponsoringSendInvitationTask extends SynchronizeTask<String, ApiVerifiedSponsorInfo> {

		private SyncManager syncManager;

		public SponsoringSendInvitationTask(AolActivity activity) {
			super(activity);
			syncManager = AppController.getManager(SyncManager.class);
		}

		@Override
		protected void onPostSync(ApiVerifiedSponsorInfo result) {
			// Only "ok" counts as success. The invitation list was already re-synced in doSync, so
			// the list screen shown here can include the new invitation.
			if (result.getStatus().equals("ok")) {
				siteCatalystManager.tagAboRegistrationStart();
				if (AppController.isTablet()) {
					SponsoringListFragment sponsoringListFragment = new SponsoringListFragment();
					sponsoringListFragment.setIsInitialLoad(true);
					getNavigator().navigate(sponsoringListFragment);
				} else {
					// On phones this screen is finished and the list activity is started, so back
					// does not return to the filled-in form.
					activity.finish();
					Intent intent = new Intent(getActivity(), SponsoringListActivity.class);
					startActivity(intent);
				}
			} else {
				TextView errorHolder = (TextView) mainScrollView.findViewById(R.id.sponsoring_send_invitation_error_holder);
				// Known failure statuses map to specific messages, and any other status falls back
				// to the generic unknown_error text. The holder is then made visible in every
				// case.
				if (result.getStatus().equals("not_exists")) {
					errorHolder.setText(R.string.sponsoring_error_sponsor_not_exists);
				} else if (result.getStatus().equals("cannot_sponsor")) {
					errorHolder.setText(R.string.sponsoring_error_sponsor_cannot_sponsor);
				} else if (result.getStatus().equals("last_name_not_match")) {
					errorHolder.setText(R.string.sponsoring_error_last_name_do_not_match);
				} else if (result.getStatus().equals("sponsoring_add_incorrect_email")) {
					errorHolder.setText(R.string.sponsoring_add_incorrect_email);
				} else {
					errorHolder.setText(R.string.unknown_error);
				}
				errorHolder.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected ApiVerifiedSponsorInfo doSync(String... params) {
			ApiVerifiedSponsorInfo result = syncManager.sponsoringSendInvitation(params[0], params[1], params[2], params[3], params[4],
					params[5], params[6]);
			// Invitations are re-synced only after a successful send, before the result reaches
			// onPostSync.
			if (result.getStatus().equals("ok")) {
				syncManager.syncSponsoringInvitations();
			}
			return result;
		}

		@Override
		protected void showError() {
			// An AUTOSPONSORING_ERROR status inside a NotOkJsonStatusException gets a dedicated
			// dialog that reuses the same-as-sponsor email message. Every other exception goes to
			// the default handling.
			if (apiException instanceof NotOkJsonStatusException) {
				NotOkJsonStatusException notOkJsonStatusException = (NotOkJsonStatusException) apiException;
				if (NotOkJsonStatusException.Status.AUTOSPONSORING_ERROR.equals(notOkJsonStatusException.getStatus())) {
					super.showErrorDialog(R.string.error, R.string.sponsoring_add_email_same_as_sponsors, false, null);
				} else {
					super.showError();
				}
			} else {
				super.showError();
			}
		}

	}

}
