/*
 * Hosts the customer edit screen on phones. It sets the layout, gives a new edit fragment the
 * launching intent's extras (such as the customer id), and places it in the frame through
 * includeDynamicFragment along with the saved state.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Intent;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersEditActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_edit);
		Intent intent = getIntent();
		CustomersEditFragment fragment = new CustomersEditFragment();
		fragment.setArguments(intent.getExtras());
		includeDynamicFragment(R.id.my_customers_editCustomerFragmentFrame, fragment, savedInstanceState);
	}
}
