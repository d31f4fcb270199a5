/*
 * Hosts the recommended product sets details fragment, handing it the launching Intent's extras
 * unchanged as its arguments.
 */
package pl.quaralia.aol.mobile.android.recommended_product_sets;

import android.content.Intent;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class RecommendedProductSetsDetailsActivity extends AolActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_recommended_product_sets_details);

		Intent intent = getIntent();

		RecommendedProductSetsDetailsFragment recommendedProductSetsDetailsFragment = new RecommendedProductSetsDetailsFragment();
		// The fragment reads the same extras keys the Intent was started with.
		recommendedProductSetsDetailsFragment.setArguments(intent.getExtras());

		// The target frame lives in the layout set above, so setContentView must run before this
		// call.
		includeDynamicFragment(R.id.recommendedProductSets_detailsFragmentFrame, recommendedProductSetsDetailsFragment, savedInstanceState);
	}
}
