/*
 * Hosts the add-invitation screen on phones: it inflates its layout and embeds a
 * SponsoringAddInvitationFragment whose arguments are this activity's intent extras, so any
 * sponsor details passed in the intent reach the fragment.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.content.Intent;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class SponsoringAddInvitationActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsoring_add_invitation);

		SponsoringAddInvitationFragment sponsoringAddInvitationFragment = new SponsoringAddInvitationFragment();
		sponsoringAddInvitationFragment.setArguments(getIntent().getExtras());

		includeDynamicFragment(R.id.sponsoring_addInvitationFragment, sponsoringAddInvitationFragment, savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Stored so that later getIntent() calls return this newest intent.
		setIntent(intent);
	}

}
