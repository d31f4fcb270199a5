/*
 * Hosts the delete-account screen: sets the layout and places a CustomersDeleteAccountFragment,
 * given this intent's extras, into its frame.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersDeleteAccountActivity extends AolActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customers_delete_account);
    CustomersDeleteAccountFragment fragment = new CustomersDeleteAccountFragment();
    // Forwards the customer id extra that the fragment reads in onCreate.
    fragment.setArguments(getIntent().getExtras());
    includeDynamicFragment(R.id.my_customers_deleteAccountFragmentFrame, fragment, savedInstanceState);
  }

}
