/*
 * Phone host for the last registration step: it sets the step-3 layout and adds a new
 * CustomersRegisterStep3Fragment to its frame, passing the saved state to includeDynamicFragment.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersRegisterStep3Activity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_register_step3);
		CustomersRegisterStep3Fragment fragment = new CustomersRegisterStep3Fragment();
		includeDynamicFragment(
				R.id.my_customers_registrationStep3FragmentFrame, fragment,
				savedInstanceState);

	}

}
