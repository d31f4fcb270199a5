/*
 * Hosts an IncomingOrdersListFragment in the frame of its layout, passing the launch intent's
 * extras on as the fragment's arguments and the saved state on to includeDynamicFragment.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class IncomingOrdersListActivity extends AolActivity {

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_orders_incoming_orders_list );
		IncomingOrdersListFragment fragment = new IncomingOrdersListFragment();
		
		fragment.setArguments(getIntent().getExtras());
		
		includeDynamicFragment(R.id.incoming_orders_list_fragmentFrame, fragment, savedInstanceState);
	}
	
}
