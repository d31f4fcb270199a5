/*
 * Hosts the customer list screen by setting its layout.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersListActivity extends AolActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_list);
	}
}
