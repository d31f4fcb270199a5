/*
 * Phone screen that only sets its content view to the customers submodules layout; the
 * registration wizard returns here after a submit.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersSubmodulesActivity extends AolActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_submodules);
	}
	
}
