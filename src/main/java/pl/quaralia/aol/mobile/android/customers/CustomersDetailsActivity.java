/*
 * Hosts the customer details screen by inflating its layout and placing a CustomersDetailsFragment
 * in the frame.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Intent;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersDetailsActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_details);
		
		CustomersDetailsFragment fragment = new CustomersDetailsFragment();
    	Intent intent = getIntent();
    	// The launching intent's extras become the fragment's arguments, so a caller's customer id
    	// key reaches the fragment.
    	fragment.setArguments(intent.getExtras());
    	
        includeDynamicFragment(R.id.my_customers_detailsFragmentFrame, fragment, savedInstanceState);
	}

}
