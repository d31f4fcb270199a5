/*
 * Hosts ProductDetailsFragment on phones, passing all of the launching intent's extras through as
 * its arguments.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Intent;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class ProductDetailsActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_catalog_product_details);
		Intent intent = getIntent();
		// Only the presence of the id extra is checked here, not its type or value.
		if (!intent.hasExtra("id")) {
			throw new RuntimeException("Intent doesn't contain int parameter id");
		}
		ProductDetailsFragment fragment = new ProductDetailsFragment();
		fragment.setArguments(intent.getExtras());
		includeDynamicFragment(R.id.catalog_productDetailsScrollViewFragment, fragment, savedInstanceState);
	}
}
