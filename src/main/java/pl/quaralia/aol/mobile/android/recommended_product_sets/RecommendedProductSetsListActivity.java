/*
 * Activity that calls the parent onCreate and then sets the recommended product sets list layout
 * as its content.
 */
package pl.quaralia.aol.mobile.android.recommended_product_sets;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class RecommendedProductSetsListActivity extends AolActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_recommended_product_sets_list);
	}
}
