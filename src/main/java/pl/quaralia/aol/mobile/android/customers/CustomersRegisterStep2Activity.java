/*
 * Phone host for the account step: it sets the step-2 layout and adds a new
 * CustomersRegisterStep2Fragment to its frame, passing the saved state to includeDynamicFragment.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersRegisterStep2Activity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_register_step2);
		CustomersRegisterStep2Fragment fragment = new CustomersRegisterStep2Fragment();
		includeDynamicFragment(
				R.id.my_customers_registrationStep2FragmentFrame, fragment,
				savedInstanceState);

	}

}
