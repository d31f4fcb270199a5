/*
 * Sets the activity layout, creates a BusinessPartnersAddFragment with the launching intent's
 * extras as its arguments, and places it into the layout's fragment frame through
 * includeDynamicFragment, passing savedInstanceState along.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class BusinessPartnersAddActivity extends AolActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_partners_add);

        BusinessPartnersAddFragment businessPartnersAddFragment = new BusinessPartnersAddFragment();
        businessPartnersAddFragment.setArguments(getIntent().getExtras());
        includeDynamicFragment(R.id.businessPartners_addFragmentFrame, businessPartnersAddFragment,
                savedInstanceState);
    }
}
