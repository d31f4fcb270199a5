/*
 * Shows the incoming order details fragment on its own screen. onCreate sets the layout, hands the
 * launching intent's extras to the fragment as its arguments, and places the fragment in the
 * layout's frame.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

/**
 * Activity wrapper for {@link IncomingOrdersClientOrderDetailsFragment}.
 * 
 * 
 * 
 */
public class IncomingOrdersClientOrderDetailsActivity extends AolActivity {

    //------------------------------------------------------------------------
    // OVERRIDDEN METHODS
    //------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orders_incoming_orders_details);
        IncomingOrdersClientOrderDetailsFragment fragment = new IncomingOrdersClientOrderDetailsFragment();
        // Forwards the extras unchanged, so whatever the caller put in the intent reaches the
        // fragment; if the intent has no extras, the fragment gets null arguments.
        fragment.setArguments(getIntent().getExtras());
        includeDynamicFragment(R.id.orders_incoming_uplineOrderDetailsFragmentFrame, fragment, savedInstanceState);
    }
}
