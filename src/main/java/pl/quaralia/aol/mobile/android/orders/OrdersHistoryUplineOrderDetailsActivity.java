/*
 * Hosts the upline order-details fragment on its own screen, passing the starting intent's extras
 * to it as arguments and placing it in the frame declared by the activity layout.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class OrdersHistoryUplineOrderDetailsActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_orders_history_upline_order_details);
		
		OrdersHistoryUplineOrderDetailsFragment fragment = new OrdersHistoryUplineOrderDetailsFragment();
		fragment.setArguments(getIntent().getExtras());
		
		includeDynamicFragment(R.id.orders_history_uplineDetailsFragmentFrame, fragment, savedInstanceState);
	}
	
}
