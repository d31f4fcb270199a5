/*
 * Business partners header whose action button only gets the add-customer icon; no listener is set
 * here, so a caller attaches one with setActionButtonOnClickListener.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.content.Context;
import android.util.AttributeSet;

import eu.bravimex.mobile.businessapp.R;

public class BusinessPartnersMenu extends BaseAolMenu {

	public BusinessPartnersMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initMenu() {
		super.initMenu();

		setActionButtonDrawable(getResources().getDrawable(
				R.drawable.menu_my_customers_add_customer));
	}

}
