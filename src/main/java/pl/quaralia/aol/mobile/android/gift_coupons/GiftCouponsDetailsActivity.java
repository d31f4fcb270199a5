/*
 * Opens one gift coupon's details screen by setting its layout and placing a details fragment into
 * its frame, handing the launching intent's extras to that fragment.
 */
package pl.quaralia.aol.mobile.android.gift_coupons;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class GiftCouponsDetailsActivity extends AolActivity {
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
    	setContentView( R.layout.activity_gift_coupons_details );
	
		GiftCouponsDetailsFragment detailsFragment = new GiftCouponsDetailsFragment();
		// The extras carry the coupon id as the string "id", which the fragment parses in
		// onCreateView.
		detailsFragment.setArguments( getIntent().getExtras() );
		includeDynamicFragment( R.id.giftCouponsDetails_fragmentFrame, detailsFragment, savedInstanceState );
	}
	
}
