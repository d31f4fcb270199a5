/*
 * Collapsible filter panel for the orders history, with a date spinner, an order-number field and
 * one checkbox per order type. The constructor inflates the layout, then initFilterView finds the
 * child views. The date spinner, text field and checkboxes each call
 * onFilterChangedListener.onFilterChanged, so the listener must be set before the user touches any
 * of them. getOrdersHistoryilter copies the current control values into a new OrdersHistoryFilter.
 * Only the expanded flag is kept across saved instance state.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;

public class OrdersHistoryFilterView extends RelativeLayout {

	/**
	 * Resolved when the field is initialized, before the constructor body runs and before
	 * initFilterView needs the order types.
	 */
	private OrdersManager myOrdersManager = AppController.getManager(OrdersManager.class);
	private ViewGroup filterDetails;
	private ImageButton filterExpandButton;
	private EditText filterOrderNumber;
	private TableLayout filterOrderTypes;
	private List<CheckBox> orderTypesCheckBoxes;
	private Spinner filterDateSelector;
	private static final String IS_FILTER_EXPANDED = "is_filter_expanded";
	private static final String SUPER_STATE = "super_state";
	private static final String STATE = "state";
	/**
	 * Mirrors whether filterDetails is shown; only expandFilter and collapseFilter change it, and
	 * it is what gets saved in the instance state.
	 */
	private Boolean isFilterExpanded;

	private OnFilterChangedListener onFilterChangedListener;

	public OnFilterChangedListener getOnFilterChangedListener() {
		return onFilterChangedListener;
	}

	public void setOnFilterChangedListener(final OnFilterChangedListener onFilterChangedListener) {
		this.onFilterChangedListener = onFilterChangedListener;
	}

	public OrdersHistoryFilterView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.orders_history_filter, this);
		isFilterExpanded = false;
		initFilterView();
	}

	protected void initFilterView() {
		filterDetails = (ViewGroup) findViewById(R.id.orders_history_filter_filterDetailsBox);
		filterExpandButton = (ImageButton) findViewById(R.id.orders_history_filter_expandButton);
		filterOrderNumber = (EditText) findViewById(R.id.orders_history_filter_order_number);
		filterOrderTypes = (TableLayout) findViewById(R.id.orders_history_filter_type_checkboxes);
		// fillSpinnerValues fills the spinner with all DateOption values and returns it, which is
		// why the spinner is kept for reading the selection later.
		filterDateSelector = ViewHelper.fillSpinnerValues(this, R.id.orders_history_filter_date,
				new ViewHelper.SpinnerSelectionFunction() {

			@Override
			public void selected(final ViewHelper.SpinnerOption selectedSpinnerOption) {
				onFilterChangedListener.onFilterChanged();
			}
		}, DateOption.values());

		filterExpandButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The toggle checks the details box's current visibility rather than
				// isFilterExpanded.
				if (filterDetails.getVisibility() == VISIBLE) {
					collapseFilter();
				} else {
					expandFilter();
				}

			}
		});

		rebuildOrderTypeCheckboxForm();
		// The watcher fires on every change to the text, so each typed character triggers a filter
		// change.
		filterOrderNumber.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				onFilterChangedListener.onFilterChanged();
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});

	}

	/**
	 * Rebuilds the checkboxes from the manager's order types, four per table row, or two in
	 * portrait. A new row starts whenever counter is a multiple of boxesPerRow; for example, 5
	 * types in portrait give rows of 2, 2 and 1. The list of checkboxes is replaced, and every box
	 * starts checked.
	 */
	protected void rebuildOrderTypeCheckboxForm() {
		int counter = 0;
		filterOrderTypes.removeAllViews();
		TableRow row = null;
		int boxesPerRow = 4;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			boxesPerRow = 2;
		}
		orderTypesCheckBoxes = new ArrayList<CheckBox>();
		for (OrderTypeWrapper orderType : myOrdersManager.getOrdersHistoryOrderTypes()) {
			if ((counter % boxesPerRow) == 0) {
				row = new TableRow(getContext());
				filterOrderTypes.addView(row);
			}
			CheckBox checkbox = new CheckBox(getContext());
			// The view id is resolved by resource name from the type code; getIdentifier returns 0
			// when no id with that name exists.
			int id = getResources().getIdentifier("orders_history_filter_checkbox_" + orderType.getCode(), "id",
					getContext().getPackageName());
			checkbox.setId(id);
			// The box is checked before its listener is attached, so this initial state does not
			// fire onFilterChanged.
			checkbox.setChecked(true);
			checkbox.setTextSize(12);
			checkbox.setText(orderType.getName());
			// The tag holds the type code that getOrdersHistoryilter reads back for each checked
			// box.
			checkbox.setTag(orderType.getCode());
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
					onFilterChangedListener.onFilterChanged();
				}
			});
			// row is never null here, because the first pass, with counter 0, always creates one.
			row.addView(checkbox);
			counter++;
			orderTypesCheckBoxes.add(checkbox);
		}
	}

	protected void expandFilter() {
		filterExpandButton.setImageResource(R.drawable.arrow_up);
		filterDetails.setVisibility(VISIBLE);
		isFilterExpanded = true;
	}

	protected void collapseFilter() {
		filterExpandButton.setImageResource(R.drawable.arrow_down);
		filterDetails.setVisibility(GONE);
		isFilterExpanded = false;
	}

	/**
	 * Builds a new filter on every call. The order number is the raw field text, which may be
	 * empty, and the type list holds the codes of the checked boxes in form order.
	 */
	public OrdersHistoryFilter getOrdersHistoryilter() {
		OrdersHistoryFilter filter = new OrdersHistoryFilter();
		filter.setDate((DateOption) filterDateSelector.getSelectedItem());
		filter.setOrderNumber(filterOrderNumber.getText().toString());
		filter.setOrderTypes(new ArrayList<String>());
		for (CheckBox orderTypeCheckBox : orderTypesCheckBoxes) {
			if (orderTypeCheckBox.isChecked()) {
				filter.getOrderTypes().add(orderTypeCheckBox.getTag().toString());
			}
		}
		return filter;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SparseArray<Parcelable> children = new SparseArray<Parcelable>();
		Bundle b = new Bundle();
		// The parent's state is nested under SUPER_STATE so onRestoreInstanceState can unwrap it
		// before passing it on.
		b.putParcelable(SUPER_STATE, super.onSaveInstanceState());
		b.putSparseParcelableArray(STATE, children);
		b.putBoolean(IS_FILTER_EXPANDED, isFilterExpanded);

		return b;
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state) {
		// A Bundle is unpacked into the flag and the nested parent state; any other Parcelable
		// goes to the parent unchanged.
		if (state instanceof Bundle) {
			Bundle b = (Bundle) state;
			isFilterExpanded = b.getBoolean(IS_FILTER_EXPANDED);
			// Only the expanded case needs action, because the constructor already leaves the flag
			// false.
			if (isFilterExpanded) {
				expandFilter();
			}
			Parcelable superState = b.getParcelable(SUPER_STATE);
			super.onRestoreInstanceState(superState);
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	interface OnFilterChangedListener {

		void onFilterChanged();
	}

}
