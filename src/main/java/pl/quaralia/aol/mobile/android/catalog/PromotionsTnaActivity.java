/*
 * Hosts a PromotionsTnaFragment, giving it the launching intent's extras, including its filter
 * type, as arguments and passing savedInstanceState on to includeDynamicFragment.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.content.Intent;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class PromotionsTnaActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_catalog_promotions_tna_product_list);

		Intent intent = getIntent();
		PromotionsTnaFragment promoTnaFragment = new PromotionsTnaFragment();
		promoTnaFragment.setArguments(intent.getExtras());

		includeDynamicFragment(
				R.id.catalog_promotionsTnaProductListView,
				promoTnaFragment,
				savedInstanceState);
	}

}
