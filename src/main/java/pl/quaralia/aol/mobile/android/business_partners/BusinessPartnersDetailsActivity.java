package pl.quaralia.aol.mobile.android.business_partners;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

/**
 * Phone host for the partner details. Intent extras, with the partner "id" as a String, are handed
 * on unchanged as the fragment's arguments.
 */
public class BusinessPartnersDetailsActivity extends AolActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_partners_details);

        BusinessPartnersDetailsFragment businessPartnersDetailsFragment = new BusinessPartnersDetailsFragment();
        businessPartnersDetailsFragment.setArguments(getIntent().getExtras());
        includeDynamicFragment(R.id.businessPartners_detailsFragmentFrame, businessPartnersDetailsFragment,
                savedInstanceState);
    }
}
