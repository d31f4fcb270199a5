/*
 * Screen for the catalog category list; onCreate only calls the superclass and then sets
 * activity_catalog_category_list as the content view.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class CategoryListActivity extends AolActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_catalog_category_list);
	}

}
