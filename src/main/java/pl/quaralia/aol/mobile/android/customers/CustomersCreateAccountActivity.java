/*
 * Hosts the create-account screen: sets the layout and places a CustomersCreateAccountFragment,
 * given this intent's extras as arguments, into its frame.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersCreateAccountActivity extends AolActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customers_create_account);
    CustomersCreateAccountFragment fragment = new CustomersCreateAccountFragment();
    // Forwarding the extras passes on the customer id the fragment reads.
    fragment.setArguments(getIntent().getExtras());
    includeDynamicFragment(R.id.my_customers_createAccountFragmentFrame, fragment, savedInstanceState);
  }

}
