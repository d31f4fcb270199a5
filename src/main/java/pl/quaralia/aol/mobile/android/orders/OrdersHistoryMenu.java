/*
 * Orders menu entry that shows the incoming-order icon and names IncomingOrdersListActivity as the
 * screen its click opens, through the two overrides below.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Context;
import android.util.AttributeSet;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.menu.OrdersMenu;

public class OrdersHistoryMenu extends OrdersMenu {

	public OrdersHistoryMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected int getImageResourceId() {
		return R.drawable.order_incoming;
	}

	@Override
	protected Class<?> getOnClickActivity() {
		return IncomingOrdersListActivity.class;
	}

}
