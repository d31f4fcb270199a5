/*
 * Hosts upline order details on devices where the incoming orders list starts an activity instead
 * of a fragment. The activity sets its layout and embeds IncomingOrdersUplineOrderDetailsFragment
 * in its frame. The intent extras, which carry the order under INCOMING_ORDER, become the
 * fragment's arguments.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class IncomingOrdersUplineOrderDetailsActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orders_incoming_orders_details);

		IncomingOrdersUplineOrderDetailsFragment fragment = new IncomingOrdersUplineOrderDetailsFragment();
		fragment.setArguments(getIntent().getExtras());
		includeDynamicFragment(R.id.orders_incoming_uplineOrderDetailsFragmentFrame, fragment, savedInstanceState);
	}
}
