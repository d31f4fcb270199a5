/*
 * Base for order headers: subclasses supply the action button image and the activity to open, and
 * initMenu wires both after the base setup.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

public abstract class OrdersMenu extends BaseAolMenu {

	public OrdersMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initMenu() {
		super.initMenu();

		// set action button
		getActionButton().setImageResource(getImageResourceId());

		setActionButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The target class is asked for at click time, not at init time.
				Intent intent = new Intent(getContext(), getOnClickActivity());
				// CLEAR_TOP closes the activities above the target if it is already in the task,
				// instead of stacking another copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				getContext().startActivity(intent);
			}
		});
	}

	protected abstract int getImageResourceId();

	protected abstract Class<?> getOnClickActivity();

}
