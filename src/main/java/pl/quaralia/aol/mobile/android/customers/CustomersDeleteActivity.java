/*
 * Hosts the customer delete screen: sets the layout and places a CustomersDeleteFragment, given
 * this intent's extras as arguments, into its frame.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersDeleteActivity extends AolActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customers_delete);
    CustomersDeleteFragment fragment = new CustomersDeleteFragment();
    // Forwards the extras, so the fragment sees the same parameters as the activity.
    fragment.setArguments(getIntent().getExtras());
    includeDynamicFragment(R.id.my_customers_deleteFragmentFrame, fragment, savedInstanceState);
  }

}
