/*
 * Shows the full details of one gift coupon. onCreate fetches the managers, and onCreateView reads
 * the coupon id from the arguments, loads the coupon, and fills the text views of the inflated
 * scroll layout. The coupon type name, the status name and the currency symbol each come from
 * separate lookups keyed by fields of the coupon. If no coupon is found, the layout is returned as
 * inflated, with no text filled in. The arguments must be set before the view is created, either
 * by the details activity or by the list fragment on tablets.
 */
package pl.quaralia.aol.mobile.android.gift_coupons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.GiftCoupon;
import pl.quaralia.aol.mobile.or.GiftCouponStatus;
import pl.quaralia.aol.mobile.or.GiftCouponType;

public class GiftCouponsDetailsFragment extends AolFragment {
	
	/*
	 * Managers
	 */
	private GiftCouponsManager giftCouponsManager;
	private PreferencesManager preferencesManager;
	private TimeManager timeManager;
	
	/*
	 * Views
	 */
	private ScrollView mainScrollView;

	
	/*******************************************************************************************************************
	 * Lifecycle
	 ******************************************************************************************************************/
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		//manager
		giftCouponsManager = AppController.getManager( GiftCouponsManager.class );
		// The country code from preferences picks the currency symbol shown next to the coupon
		// value.
		preferencesManager = AppController.getManager( PreferencesManager.class );
		timeManager = AppController.getManager( TimeManager.class );
	}
	
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		mainScrollView = ( ScrollView )inflater.inflate( R.layout.fragment_gift_coupons_details, container, false );
		
		//retrieve gift coupon
		Integer giftCouponId = null;
		Bundle extraArgs = getArguments();
		// "id" must hold a decimal string, because Integer.valueOf throws NumberFormatException
		// otherwise. If the key is absent, the id stays null and is passed to getGiftCoupon as it
		// is.
		if ( extraArgs.containsKey( "id" ) ) {
			giftCouponId = Integer.valueOf( extraArgs.getString( "id" ) );
		}
		
		GiftCoupon giftCoupon = giftCouponsManager.getGiftCoupon( giftCouponId );
		// When the lookup yields null, none of the fields below are set, so the view shows the
		// layout's default texts.
		if ( giftCoupon != null ) {
			
			//set details
			TextView giftCouponsName = ( TextView )mainScrollView.findViewById( R.id.giftCoupons_name );
			GiftCouponType gcType = giftCouponsManager.getGiftCouponType( giftCoupon.getSku() );
			// The display name belongs to the coupon type found by SKU, and "-" stands in when no
			// type matches that SKU.
			giftCouponsName.setText( gcType != null ? gcType.getName() : "-" );
			
			TextView giftCouponsSku = ( TextView )mainScrollView.findViewById( R.id.giftCoupons_sku );
			giftCouponsSku.setText( giftCoupon.getSku() );
			
			TextView giftCouponsNumber = ( TextView )mainScrollView.findViewById( R.id.giftCoupons_number );
			giftCouponsNumber.setText( giftCoupon.getIdentifier() );
			
			TextView giftCouponsValue = ( TextView )mainScrollView.findViewById( R.id.giftCoupons_value );
			// The currency symbol depends on both the country code and the coupon's update
			// timestamp. For example, a value of 50 becomes "50", a space, then that symbol.
			giftCouponsValue.setText( giftCoupon.getValue().toString() + " " + PriceCountrySpecificConstants.getCurrencySymbol( preferencesManager.getCountryCode(), giftCoupon.getUpdateTimestamp() ) );
			
			TextView giftCouponsStatus = ( TextView )mainScrollView.findViewById( R.id.giftCoupons_status );
			// The status id on the coupon is resolved to a status record so that its name can be
			// shown.
			GiftCouponStatus giftCouponStatus = giftCouponsManager.getGiftCouponStatus( giftCoupon.getGiftCouponStatusId() );
			giftCouponsStatus.setText( giftCouponStatus.getName() );
			
			TextView giftCouponsValidFrom = ( TextView )mainScrollView.findViewById( R.id.giftCoupons_validFrom );
			giftCouponsValidFrom.setText( timeManager.formatDate( giftCoupon.getValidFrom() ) );
			
			TextView giftCouponsValidTo = ( TextView )mainScrollView.findViewById( R.id.giftCoupons_validTo );
			giftCouponsValidTo.setText( timeManager.formatDate( giftCoupon.getValidTo() ) );
			
			TextView giftCouponsDescription = ( TextView )mainScrollView.findViewById( R.id.giftCoupons_description );
			// A description that is null or only whitespace is shown as "-". For example, "   "
			// trims to length 0 and gives "-".
			giftCouponsDescription.setText( giftCoupon.getDescription() != null && giftCoupon.getDescription().trim().length() != 0 ? giftCoupon.getDescription() : "-" );
		}
		
		return mainScrollView;
	}
	
}
