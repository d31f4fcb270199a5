/*
 * Shows the business partner list screen from its layout and makes the menu's action button open
 * BusinessPartnersAddActivity.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.menu.BusinessPartnersMenu;

public class BusinessPartnersListActivity extends AolActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_partners_list);
		BusinessPartnersMenu menu = (BusinessPartnersMenu) findViewById(R.id.businessPartners_listMenu);
		// The add screen is started without finishing this activity, so going back from it returns
		// to the list.
		menu.setActionButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), BusinessPartnersAddActivity.class);
				startActivity(intent);
			}
		});
	}
}
