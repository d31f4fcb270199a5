/*
 * Hosts CustomersRegistrationDetailsFragment in its frame and passes the launching intent's extras
 * as the fragment's arguments, so the fragment can read the registration id sent by the list
 * screen.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersRegistrationDetailsActivity extends AolActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_registration_details);
        CustomersRegistrationDetailsFragment fragment = new CustomersRegistrationDetailsFragment();
        fragment.setArguments(getIntent().getExtras());
        includeDynamicFragment(R.id.my_customers_customerRegistrationDetailsFragmentFrame, fragment, savedInstanceState);
	}
	
}
