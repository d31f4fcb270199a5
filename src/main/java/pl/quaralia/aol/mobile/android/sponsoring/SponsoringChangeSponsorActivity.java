/*
 * Phone host for the change-sponsor screen: it inflates its layout and embeds a
 * SponsoringChangeSponsorFragment whose arguments are this activity's intent extras.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class SponsoringChangeSponsorActivity extends AolActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsoring_change_sponsor);

		SponsoringChangeSponsorFragment sponsoringChangeSponsorFragment = new SponsoringChangeSponsorFragment();
		sponsoringChangeSponsorFragment.setArguments(getIntent().getExtras());

		includeDynamicFragment(R.id.sponsoring_changeSponsorFragmentFrame, sponsoringChangeSponsorFragment, savedInstanceState);
	}
}
