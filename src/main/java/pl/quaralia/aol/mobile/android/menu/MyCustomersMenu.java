/*
 * Customer-screen header whose action button depends on the country code from PreferencesManager.
 * Where customer registration by ABO is enabled, the button shows the add-customer icon and opens
 * CustomersRegisterStep1Activity. Otherwise it is hidden and the dropdown takes the single-button
 * image, as in DefaultAolMenu.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.customers.CustomersRegisterStep1Activity;

public class MyCustomersMenu extends BaseAolMenu {

	public MyCustomersMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initMenu() {
		super.initMenu();

		// The country is read once during initMenu, so a country change affects this menu only
		// when it is inflated again.
		PreferencesManager pManager = AppController
				.getManager(PreferencesManager.class);
		String countryCode = pManager.getCountryCode();

		if (CountrySpecificConstants
				.isCustomerRegistrationByABOEnabled(countryCode) == true) {

			// set action button
			getActionButton().setImageResource(
					R.drawable.menu_my_customers_add_customer);

			setActionButtonOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(),
							CustomersRegisterStep1Activity.class);
					getContext().startActivity(intent);
				}
			});
		} else {
			getDropdownButton().setImageResource(
					R.drawable.menu_dropdown_single);
			getActionButton().setVisibility(View.GONE);
		}
	}
}
