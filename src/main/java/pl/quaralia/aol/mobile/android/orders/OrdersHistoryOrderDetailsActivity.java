/*
 * Hosts the own-order history details screen by placing an OrdersHistoryOrderDetailsFragment in
 * the layout's frame. The intent extras, which carry the wrapped order under
 * MyHistoryOrderWrapper.ORDER, become the fragment's arguments.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class OrdersHistoryOrderDetailsActivity extends AolActivity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_orders_history_order_details);
		
		OrdersHistoryOrderDetailsFragment fragment=new OrdersHistoryOrderDetailsFragment();
		fragment.setArguments(getIntent().getExtras());
		includeDynamicFragment(R.id.orders_history_detailsFragmentFrame, fragment, savedInstanceState);
	}

}
