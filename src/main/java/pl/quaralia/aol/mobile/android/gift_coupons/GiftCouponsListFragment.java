/*
 * Lists all gift coupons and lets the user open one. onCreateView loads the coupons, caches each
 * coupon's type name by coupon id, and binds the list to an adapter that builds one row per
 * coupon. When there are no coupons, a single GiftCouponNoResults placeholder is put in the list
 * so that a no-results row appears. Pulling to refresh runs a coupon sync in the background, then
 * reloads the same list object and notifies the adapter. On tablets, onTabletInitialLoad fills the
 * details pane, and row clicks swap the details in place. On phones, a row click starts the
 * details activity.
 */
package pl.quaralia.aol.mobile.android.gift_coupons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.EmptyFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.GiftCoupon;
import pl.quaralia.aol.mobile.or.GiftCouponStatus;
import pl.quaralia.aol.mobile.or.GiftCouponType;

public class GiftCouponsListFragment extends AolFragment {
	
	/*
	 * Managers
	 */
	private GiftCouponsManager giftCouponsManager;
	private SyncManager syncManager;
	private PreferencesManager preferencesManager;
	private SiteCatalystManager siteCatalystManager;
	
	/*
	 * Views
	 */
	private RelativeLayout mainView;
	private PullToRefreshListView listView;
	
	/**
	 * Gift coupons data.
	 */
	private List<GiftCoupon> giftCoupons;
	/**
	 * Maps a coupon id to its type name, or "-" when the SKU has no type, so getView reads the
	 * name without querying the manager.
	 */
	private Map<Integer, String> giftCouponTypeNames;
	
	/**
	 * The adapter wraps the giftCoupons list itself, so updates must change that list in place
	 * rather than assign a new one.
	 */
	private GiftCouponsListAdapter listAdapter;
	
	
	/*******************************************************************************************************************
	 * Lifecycle
	 ******************************************************************************************************************/
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		//managers
		giftCouponsManager = AppController.getManager( GiftCouponsManager.class );
		syncManager = AppController.getManager( SyncManager.class );
		preferencesManager = AppController.getManager( PreferencesManager.class );
		siteCatalystManager = AppController.getManager( SiteCatalystManager.class );
		
		//page tracking
		siteCatalystManager.tagGiftCoupons();
	}
	
	/**
	 * The lint suppression covers the Integer-keyed HashMap created below.
	 */
	@SuppressLint( "UseSparseArrays" )
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		mainView = ( RelativeLayout )inflater.inflate( R.layout.fragment_gift_coupons_list, container, false );
		
		listView = ( PullToRefreshListView )mainView.findViewById( R.id.gift_coupons_list );
		
		//fetch data
		giftCoupons = giftCouponsManager.getGiftCoupons();
		//fetch gift coupon types
		giftCouponTypeNames = new HashMap<Integer, String>();
		for ( GiftCoupon gc : giftCoupons ) {
			GiftCouponType gcType = giftCouponsManager.getGiftCouponType( gc.getSku() );
			giftCouponTypeNames.put( gc.getId(), gcType != null ? gcType.getName() : "-" );
		}
		
		if ( giftCoupons.isEmpty() ) {
			// The list returned by getGiftCoupons must accept add, because the placeholder is
			// inserted into it here.
			giftCoupons.add( new GiftCouponNoResults() );
		}
		
		listAdapter = new GiftCouponsListAdapter( getActivity(), giftCoupons );
		listView.setAdapter( listAdapter );
		
		// The listener starts a sync task on each pull, and executeIfConnected decides whether the
		// task runs at all.
		listView.setOnRefreshListener( new pl.quaralia.aol.mobile.android.widget.PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh()
			{
				new PullToSynchronizeTask<Void, Void>( ( AolActivity )getActivity(), listView ) {
					
					@Override
					protected Void doSync( Void... params )
					{
						// Runs in doSync, which the refresh task performs apart from the post-sync
						// step that updates views.
						syncManager.syncGiftCoupons();
						
						return null;
					}
					
					@Override
					protected void onPostSync( Void result )
					{
						// The pull indicator is reset first, then the list is rebuilt from the
						// freshly synced data.
						listView.onRefreshComplete();
						updateGiftCouponsList();
					}
					
				}.executeIfConnected();
			}
		} );
		
		return mainView;
	}
	
	@Override
	protected void onTabletInitialLoad()
	{
		// A list holding only the placeholder counts as empty, so the empty fragment is shown
		// instead of details for a fake coupon.
		if ( giftCoupons.isEmpty() || giftCoupons.get( 0 ) instanceof GiftCouponNoResults ) {
			//when list is empty, show empty fragment
			EmptyFragment emptyFragment = new EmptyFragment();
			getNavigator().navigate( emptyFragment );
		}
		else {
			//show first gift coupon details, or those of the coupon given as "id" (from a notification)
			int position = 0;
			Bundle arguments = getArguments();
			// Here "id" is read with getInt, while the details fragment below receives its "id" as
			// a string.
			if ( arguments != null && arguments.containsKey( "id" ) ) {
				for ( int i = 0; i < giftCoupons.size(); i++ ) {
					// The loop does not stop at a match, so the last coupon with an equal id wins.
					// For ids [7, 3, 9] and an argument of 3, the position becomes 1, and the list
					// selection becomes 2.
					if ( giftCoupons.get( i ).getId().intValue() == arguments.getInt( "id" ) ) {
						position = i;
					}
				}
			}
			GiftCoupon gc = giftCoupons.get( position );
			
			GiftCouponsDetailsFragment detailsFragment = new GiftCouponsDetailsFragment();
			Bundle args = new Bundle();
			// The id is passed as a string because GiftCouponsDetailsFragment parses it with
			// Integer.valueOf.
			args.putString( "id", gc.getId().toString() );
			detailsFragment.setArguments( args );
			
			getNavigator().navigate( detailsFragment );
			
			//highlight in the list
			listView.requestFocusFromTouch();
			// The list selection index is one more than the data index, matching position + 1 in
			// the row click handler, so this highlights the coupon shown.
			listView.setSelection( position + 1 );
		}
	}
	
	/**
	 * Updates gift coupons list in adapter.
	 */
	private void updateGiftCouponsList()
	{
		//fetch new data
		giftCoupons.clear();
		// Clearing and refilling the adapter's own list keeps the adapter pointing at current
		// data.
		giftCoupons.addAll( giftCouponsManager.getGiftCoupons() );
		//fetch gift coupon types
		for ( GiftCoupon gc : giftCoupons ) {
			GiftCouponType gcType = giftCouponsManager.getGiftCouponType( gc.getSku() );
			// Entries are put by coupon id, so a coupon that comes back after a sync gets its type
			// name replaced.
			giftCouponTypeNames.put( gc.getId(), gcType != null ? gcType.getName() : "-" );
		}
		
		if ( giftCoupons.isEmpty() ) {
			// The placeholder is added again after each refresh that returns nothing, so the
			// no-results row persists.
			giftCoupons.add( new GiftCouponNoResults() );
		}
		
		//let adapter know that data has changed
		listAdapter.notifyDataSetChanged();
	}
	
	
	
	/*******************************************************************************************************************
	 * Helper classes
	 ******************************************************************************************************************/
	/**
	 * Represents an empty list.
	 */
	private class GiftCouponNoResults extends GiftCoupon {
		//no data fields
	}
	
	/**
	 * List adapter for gift coupons.
	 */
	private class GiftCouponsListAdapter extends ArrayAdapter<GiftCoupon> {
		
		public GiftCouponsListAdapter( Context context, List<GiftCoupon> giftCoupons )
		{
			// The list passed here becomes the adapter's backing data, shared with the fragment's
			// giftCoupons field.
			super( context, R.layout.gift_coupons_list_row, giftCoupons );
		}
		
		@Override
		public View getView( final int position, View convertView, ViewGroup parent )
		{
			final GiftCoupon giftCoupon = getItem( position );
			
			LayoutInflater inflater = ( LayoutInflater )getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			View view;
			
			// The placeholder gets its own layout, with no click handler, so tapping it opens
			// nothing.
			if ( giftCoupon instanceof GiftCouponNoResults ) {
				view = inflater.inflate( R.layout.gift_coupons_no_results, parent, false );
			}
			else {
				// Each call builds a fresh row container, inflates the row layout into it, and
				// fills it from the coupon at this position.
				RelativeLayout relativeLayout = new RelativeLayout( getContext() );
				view = relativeLayout;
				
				inflater = getActivity().getLayoutInflater();
				inflater.inflate( R.layout.gift_coupons_list_row, relativeLayout, true );
				
				TextView giftCouponsSku = ( TextView )relativeLayout.findViewById( R.id.giftCoupons_sku );
				giftCouponsSku.setText( giftCoupon.getSku() );
				
				TextView giftCouponsType = ( TextView )relativeLayout.findViewById( R.id.giftCoupons_type );
				// The type name comes from the map filled in onCreateView or after a refresh,
				// keyed by coupon id.
				giftCouponsType.setText( giftCouponTypeNames.get( giftCoupon.getId() ) );
				
				TextView giftCouponsValue = ( TextView )relativeLayout.findViewById( R.id.giftCoupons_value );
				giftCouponsValue.setText( giftCoupon.getValue().toString() + " " + PriceCountrySpecificConstants.getCurrencySymbol( preferencesManager.getCountryCode(), giftCoupon.getUpdateTimestamp() ) );
				
				TextView giftCouponsStatus = ( TextView )relativeLayout.findViewById( R.id.giftCoupons_status );
				GiftCouponStatus giftCouponStatus = giftCouponsManager.getGiftCouponStatus( giftCoupon.getGiftCouponStatusId() );
				giftCouponsStatus.setText( giftCouponStatus.getName() );
				
				//row click
				relativeLayout.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v )
					{
						Intent intent = new Intent( getActivity(), GiftCouponsDetailsActivity.class );
						// Putting the id into the intent first lets both the tablet and phone
						// branches share the same extras.
						intent.putExtra( "id", giftCoupon.getId().toString() );
						
						// On tablets, the details pane is replaced inside this screen. Otherwise,
						// a separate details activity is started with the same extras.
						if ( AppController.isTablet() ) {
							GiftCouponsDetailsFragment detailsFragment = new GiftCouponsDetailsFragment();
							detailsFragment.setArguments( intent.getExtras() );
							getNavigator().changeDetails( detailsFragment );
							
							listView.requestFocusFromTouch();
							// The selection is one more than the data position, which matches
							// setSelection in onTabletInitialLoad.
							listView.setSelection( position + 1 );
						}
						else {
							startActivity( intent );
						}
					}
				} );
			}
			
			return view;
		}
		
	}
	
}
