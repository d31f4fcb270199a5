/*
 * Menu entry that gives OrdersMenu two things: the order history image to display, and
 * OrdersHistoryListActivity as the activity to open when the entry is clicked.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Context;
import android.util.AttributeSet;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.menu.OrdersMenu;

public class IncomingOrdersMenu extends OrdersMenu {

	public IncomingOrdersMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected Class<?> getOnClickActivity() {
		return OrdersHistoryListActivity.class;
	}

	@Override
	protected int getImageResourceId() {
		return R.drawable.order_history;
	}
}
