/*
 * Header with no action: the action button is hidden and the dropdown uses the single-button
 * image, applied after the base setup has located both buttons.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import eu.bravimex.mobile.businessapp.R;

public class DefaultAolMenu extends BaseAolMenu {

	public DefaultAolMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initMenu() {
		super.initMenu();

		getDropdownButton().setImageResource(R.drawable.menu_dropdown_single);
		getActionButton().setVisibility(View.GONE);
	}
}
