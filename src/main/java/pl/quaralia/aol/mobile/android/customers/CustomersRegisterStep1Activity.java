/*
 * Hosts the first customer-registration step: it sets the layout and places a new
 * CustomersRegisterStep1Fragment into the frame, passing the saved state to
 * includeDynamicFragment.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CustomersRegisterStep1Activity extends AolActivity
{
    @Override
    protected void onCreate(
            Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers_register_step1);

        CustomersRegisterStep1Fragment fragment = new CustomersRegisterStep1Fragment();

        includeDynamicFragment(R.id.my_customers_registrationStep1FragmentFrame, fragment, savedInstanceState);
    }

}
