/*
 * Lets the user enter another sponsor's number and last name, optionally pick the sponsor's
 * country, and verify them with the server before inviting under that sponsor. The OK button
 * validates the inputs and starts SponsoringVerifySponsorTask with the number, last name and
 * country code. On an "ok" status the verified number, last name, display name and country code
 * are packed under the INTENT_EXTRA_SPONSOR_* keys that SponsoringAddInvitationFragment reads in
 * onResume. On tablets the result replaces the details pane after navigating back; on phones it
 * starts SponsoringAddInvitationActivity and finishes this one. Failed verifications write a
 * status-specific message into an inline error view.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.sponsoring.ApiVerifiedSponsorInfo;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.android.widget.SimpleSpinnerAdapter;

public class SponsoringChangeSponsorFragment extends AolFragment {

	private I18nManager i18nManager;
	private UserManager userManager;

	private Spinner sponsoring_changeSponsorCountrySelector;
	private EditText sponsoring_changeSponsorSponsorNumber;
	private EditText sponsoring_changeSponsorSponsorLastName;
	private LinearLayout mainLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userManager = AppController.getManager(UserManager.class);
		i18nManager = AppController.getManager(I18nManager.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(R.layout.fragment_sponsoring_change_sponsor, container, false);

		sponsoring_changeSponsorSponsorNumber = (EditText) mainLayout.findViewById(R.id.sponsoring_changeSponsorSponsorNumber);
		sponsoring_changeSponsorSponsorLastName = (EditText) mainLayout.findViewById(R.id.sponsoring_changeSponsorSponsorLastName);

		sponsoring_changeSponsorCountrySelector = (Spinner) mainLayout.findViewById(R.id.sponsoring_changeSponsorCountrySelector);

		PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);
		final String countryCode = preferencesManager.getCountryCode();
		// The country list comes from the preferences country code; a null or empty list means the
		// sponsor's country cannot be chosen.
		final List<String> sponsoringCountries = CountrySpecificConstants.getAlternateSponsoringCountries(countryCode);

		final boolean canSelectCountry = sponsoringCountries != null && sponsoringCountries.size() > 0;
		if (canSelectCountry) {
			// Items are displayed as the raw country code strings.
			sponsoring_changeSponsorCountrySelector.setAdapter(new SimpleSpinnerAdapter<String>(getActivity(), sponsoringCountries) {
				@Override
				public String toString(String item) {
					return item;
				}
			});
			// Preselects the user's country of origin by its position in the list.
			sponsoring_changeSponsorCountrySelector.setSelection(sponsoringCountries
					.indexOf(userManager.getPersonalInfo().getCountryOfOriginCode()));
		} else {
			// With the selector hidden, the number field is widened to MATCH_PARENT to take its
			// space.
			sponsoring_changeSponsorCountrySelector.setVisibility(View.GONE);
			sponsoring_changeSponsorSponsorNumber.getLayoutParams().width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;
		}

		View changeSponsorOkButton = mainLayout.findViewById(R.id.sponsoring_changeSponsorOkButton);
		changeSponsorOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields are checked so that all empty-field errors show together.
				boolean validationOk = true;

				Long selectedSponsorNumber = null;
				if (sponsoring_changeSponsorSponsorNumber.getText().toString().trim().length() == 0) {
					Map<String, String> params = MapUtil.asMap("field", sponsoring_changeSponsorSponsorNumber.getHint());
					sponsoring_changeSponsorSponsorNumber.setError(i18nManager.s(
							R.string.sponsoring_add_cannot_be_empty_message, params));
					validationOk = false;
				} else {
					// The trimmed text is parsed as a long. For example, " 12345 " becomes 12345
					// and is later sent as the string "12345".
					selectedSponsorNumber = Long.parseLong(sponsoring_changeSponsorSponsorNumber.getText().toString().trim());
				}

				String selectedSponsorLastName = null;
				if (sponsoring_changeSponsorSponsorLastName.getText().toString().trim().length() == 0) {
					Map<String, String> params = MapUtil.asMap("field", sponsoring_changeSponsorSponsorLastName.getHint());
					sponsoring_changeSponsorSponsorLastName.setError(i18nManager.s(
							R.string.sponsoring_add_cannot_be_empty_message, params));
					validationOk = false;
				} else {
					selectedSponsorLastName = sponsoring_changeSponsorSponsorLastName.getText().toString().trim();
				}

				if (validationOk) {
					String selectedSponsorCountryCode;
					// The country code is the spinner's selected item when the spinner is shown,
					// otherwise the preferences country captured when the view was created.
					if (canSelectCountry) {
						selectedSponsorCountryCode = sponsoring_changeSponsorCountrySelector.getSelectedItem().toString();
					} else {
						selectedSponsorCountryCode = countryCode;
					}
					new SponsoringVerifySponsorTask((AolActivity) getActivity()).executeIfConnected(String.valueOf(selectedSponsorNumber),
							selectedSponsorLastName, selectedSponsorCountryCode);
				}

			}
		});

		return mainLayout;
	}

	private class SponsoringVerifySponsorTask extends SynchronizeTask<String, ApiVerifiedSponsorInfo> {

		private SyncManager syncManager;

		public SponsoringVerifySponsorTask(AolActivity activity) {
			super(activity);
			syncManager = AppController.getManager(SyncManager.class);
		}

		@Override
		protected void onPostSync(ApiVerifiedSponsorInfo result) {
			if (result.getStatus().equals("ok")) {
				// Extra keys must match those read in SponsoringAddInvitationFragment.onResume,
				// which reads the number back with getLong.
				Intent intent = new Intent(getActivity(), SponsoringAddInvitationActivity.class);
				intent.putExtra("INTENT_EXTRA_SPONSOR_NUMBER", result.getNumber());
				intent.putExtra("INTENT_EXTRA_SPONSOR_LAST_NAME", result.getLastName());
				intent.putExtra("INTENT_EXTRA_SPONSOR_DISPLAY_NAME", result.getDisplayName());
				intent.putExtra("INTENT_EXTRA_SPONSOR_COUNTRY_CODE", result.getCountryCode());
				if (AppController.isTablet()) {
					// The tablet flow first leaves this screen with back(), then puts a new
					// add-invitation fragment, with the verified sponsor as its arguments, into
					// the details pane.
					getNavigator().back();
					AolFragment sponsoringAddInvitationFragment = new SponsoringAddInvitationFragment();
					sponsoringAddInvitationFragment.setArguments(intent.getExtras());
					getNavigator().changeDetails(sponsoringAddInvitationFragment);
				} else {
					// The phone flow starts a fresh add-invitation activity and finishes this one,
					// so back skips the verification form.
					startActivity(intent);
					activity.finish();
				}

			} else {
				TextView errorHolder = (TextView) mainLayout.findViewById(R.id.sponsoring_sponsor_verification_error_holder);
				// Known statuses get specific messages; any other status gets the generic
				// unknown_error text.
				if (result.getStatus().equals("not_exists")) {
					errorHolder.setText(R.string.sponsoring_error_sponsor_not_exists);
				} else if (result.getStatus().equals("cannot_sponsor")) {
					errorHolder.setText(R.string.sponsoring_error_sponsor_cannot_sponsor);
				} else if (result.getStatus().equals("last_name_not_match")) {
					errorHolder.setText(R.string.sponsoring_error_last_name_do_not_match);
				} else {
					errorHolder.setText(R.string.unknown_error);
				}
			}
		}

		@Override
		protected ApiVerifiedSponsorInfo doSync(String... params) {
			// Params are the number, last name and country code, in the order passed from the OK
			// click.
			return syncManager.sponsoringVerifySponsor(params[0], params[1], params[2]);
		}
	}

}
