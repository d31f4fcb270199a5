/*
 * Hosts the sponsoring details screen by forwarding the launching intent's extras, which include
 * the registration id, to a newly built SponsoringDetailsFragment.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class SponsoringDetailsActivity  extends AolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsoring_details);

        SponsoringDetailsFragment detailsFragment = new SponsoringDetailsFragment();
        // The fragment reads the registration id from these arguments, so the intent must carry
        // it.
        detailsFragment.setArguments(this.getIntent().getExtras());
        includeDynamicFragment(R.id.sponsoring_detailsFragmentFrame, detailsFragment, savedInstanceState);
    }
}
