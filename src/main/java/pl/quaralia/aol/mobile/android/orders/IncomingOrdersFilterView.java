/*
 * Compound view for filtering incoming orders: a header with an expand toggle and a details box
 * holding date and order-type spinners, a sender text field and a show-archived checkbox. Each
 * control change calls the registered listener's onFilterChanged, and the owner then calls
 * getFilter to read a fresh snapshot of all values. The callbacks call the listener directly, so
 * setIncomingOrdersFilterOnChangeListener must be called before the controls can change. Only the
 * expanded flag is added to the saved state, wrapped in a Bundle around the superclass state.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;

public class IncomingOrdersFilterView extends RelativeLayout {

	/**
	 * Bundle key for the expanded flag in the saved instance state.
	 */
	private static final String IS_FILTER_EXPANDED = "IS_FILTER_EXPANDED";

	private CheckBox filterShowArchivedOrders;

	private ViewGroup filterDetails;
	private ImageButton filterExpandButton;
	private Spinner filterTypeSelector;
	private Spinner filterDateSelector;
	private EditText filterSender;
	private View filterView;
	/**
	 * The layout's original background state, captured once so collapsing can restore it after
	 * expanding replaced it with a solid colour.
	 */
	private Drawable.ConstantState filterViewBackgroundState;
	
	/**
	 * Tracks whether the details box is expanded so it can be saved and restored, while the toggle
	 * itself checks the box's visibility.
	 */
	private Boolean isFilterExpanded;
	
	/**
	 * Field initializers run before the constructor body, so the manager is ready when
	 * initFilterView loads the order types.
	 */
	private OrdersManager myOrdersManager = AppController.getManager(OrdersManager.class);
	
	IncomingOrdersFilterChangedListener incomingOrdersFilterOnChangeListener;

	public IncomingOrdersFilterView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		layoutInflater.inflate( R.layout.orders_incoming_orders_filter, this );
		
		// The view starts collapsed, and onRestoreInstanceState may expand it later.
		isFilterExpanded = false;
		
		initFilterView();
	}

	protected void initFilterView() {
		filterView = findViewById(R.id.orders_incoming_orders_filter);
		Drawable filterViewBackground = filterView.getBackground();
		// A null background leaves the state null, and collapsing then clears the background to
		// none.
		filterViewBackgroundState = filterViewBackground == null ? null : filterViewBackground.getConstantState();
		filterDetails = (ViewGroup) findViewById( R.id.orders_incoming_orders_filter_filterDetailsBox );
		filterExpandButton = (ImageButton) findViewById( R.id.orders_incoming_orders_filter_expandButton );
		filterSender = (EditText) findViewById( R.id.orders_incoming_orders_filter_order_sender );
		filterShowArchivedOrders = (CheckBox) findViewById( R.id.orders_incoming_orders_show_archived_orders );
		
		filterDateSelector = ViewHelper.fillSpinnerValues( this, R.id.orders_incoming_orders_filter_date, new ViewHelper.SpinnerSelectionFunction() {
			@Override
			public void selected( ViewHelper.SpinnerOption selectedSpinnerOption ) {
				incomingOrdersFilterOnChangeListener.onFilterChanged();
			}
		}, DateOption.values() );
		
		filterExpandButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick( View v ) {
				// The toggle decides by actual visibility: GONE expands, and VISIBLE or INVISIBLE
				// collapses.
				if ( filterDetails.getVisibility() == View.GONE ) {
					expandFilter();
				} else {
					collapseFilter();
				}
			}

		});

		// Order types come from OrdersManager once, at construction; getFilter casts the selected
		// item back to OrderTypeWrapper to read its code.
		List<OrderTypeWrapper> orderTypes = myOrdersManager.getIncomingOrdersOrderTypes();
		filterTypeSelector = ViewHelper.fillSpinnerValues( this, R.id.orders_incoming_orders_filter_type, new ViewHelper.SpinnerSelectionFunction() {
			@Override
			public void selected( ViewHelper.SpinnerOption selectedSpinnerOption ) {
				incomingOrdersFilterOnChangeListener.onFilterChanged();
			}
		}, orderTypes.toArray( new ViewHelper.SpinnerOption[ orderTypes.size() ] ));
		
		// Every text edit fires onFilterChanged, and the other two callbacks are left empty.
		filterSender.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count ) {
				incomingOrdersFilterOnChangeListener.onFilterChanged();
			}

			@Override
			public void beforeTextChanged( CharSequence s, int start, int count, int after ) { }

			@Override
			public void afterTextChanged( Editable s ) { }
		});
		
		filterShowArchivedOrders.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
				incomingOrdersFilterOnChangeListener.onFilterChanged();
			}
		});
	}
	
	protected void expandFilter() {
		filterExpandButton.setImageResource(R.drawable.arrow_up);
		filterDetails.setVisibility( View.VISIBLE );
		// Replaces the background with a fixed solid colour while expanded.
		filterView.setBackgroundColor( -263173 );
		isFilterExpanded = true;
	}

	protected void collapseFilter() {
		filterExpandButton.setImageResource(R.drawable.arrow_down);
		filterDetails.setVisibility( View.GONE );	
		// newDrawable makes a fresh drawable from the saved state each time instead of reusing one
		// instance.
		filterView.setBackgroundDrawable( filterViewBackgroundState == null ? null : filterViewBackgroundState.newDrawable() );
		// Clears any padding the background swap applied to the view.
		filterView.setPadding(0, 0, 0, 0);
		isFilterExpanded = false;
	}
	
	/**
	 * Builds a new filter on each call from the current control values, so later edits do not
	 * change a filter already returned.
	 */
	public IncomingOrdersFilter getFilter() {
		IncomingOrdersFilter incomingOrdersFilter = new IncomingOrdersFilter();
		incomingOrdersFilter.setDate( (DateOption) filterDateSelector.getSelectedItem() );
		incomingOrdersFilter.setSender( filterSender.getText().toString() );
		incomingOrdersFilter.setOrderType( ((OrderTypeWrapper) filterTypeSelector.getSelectedItem()).getCode() );
		incomingOrdersFilter.setShowArchivedOrders( filterShowArchivedOrders.isChecked() );
		return incomingOrdersFilter;
	}
	
	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("instanceState", super.onSaveInstanceState());

		bundle.putBoolean(IS_FILTER_EXPANDED, isFilterExpanded);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			isFilterExpanded = bundle.getBoolean( IS_FILTER_EXPANDED );
			// Only expanding is needed here, since the view is already collapsed from the
			// constructor.
			if ( isFilterExpanded ) {
				expandFilter();
			}
			super.onRestoreInstanceState( ((Bundle) state).getParcelable("instanceState") );
		} else {
			// State that is not a Bundle is passed to the superclass unchanged.
			super.onRestoreInstanceState(state);
		}
	}

	public IncomingOrdersFilterChangedListener getIncomingOrdersFilterOnChangeListener() {
    	return incomingOrdersFilterOnChangeListener;
    }
	
	public void setIncomingOrdersFilterOnChangeListener( IncomingOrdersFilterChangedListener incomingOrdersFilterOnChangeListener ){
    	this.incomingOrdersFilterOnChangeListener = incomingOrdersFilterOnChangeListener;
    }

	public interface IncomingOrdersFilterChangedListener {
		public void onFilterChanged();
	}

}
