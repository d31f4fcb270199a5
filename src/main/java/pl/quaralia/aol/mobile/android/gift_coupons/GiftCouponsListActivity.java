/*
 * Sets the gift coupon list layout as this screen's content, and unlike the details screen it adds
 * no fragment from code.
 */
package pl.quaralia.aol.mobile.android.gift_coupons;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class GiftCouponsListActivity extends AolActivity {
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
    	setContentView( R.layout.activity_gift_coupons_list );
	}
	
}
