/*
 * Activity that hosts OrdersHistoryListFragment in the orders_history_fragmentFrame container. It
 * passes the launching intent's extras on as the fragment's arguments, and hands the saved
 * instance state to includeDynamicFragment along with the fragment.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class OrdersHistoryListActivity extends AolActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orders_history_list);
		OrdersHistoryListFragment fragment = new OrdersHistoryListFragment();
		fragment.setArguments(getIntent().getExtras());
		includeDynamicFragment(R.id.orders_history_fragmentFrame, fragment, savedInstanceState);
	}

}
