package pl.quaralia.aol.mobile.android.addresses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.StringUtil;

public class AddressViewWidget extends LinearLayout {

	/**
	 * Looked up once, when the widget is constructed, and used by every setAddress call.
	 */
	private AddressesManager addressesManager = AppController.getManager(AddressesManager.class);

	/**
	 * Country field of the widget.
	 */
	private TextView country;

	/**
	 * First address line of the widget.
	 */
	private TextView addressLine1;

	/**
	 * Second address line of the widget.
	 */
	private TextView addressLine2;

	/**
	 * City field of the widget.
	 */
	private TextView addressCity;

	/**
	 * Postal code field of the widget.
	 */
	private TextView addressPostalCode;

	/**
	 * State field of the widget.
	 */
	private TextView addressState;

	/**
	 * Region field of the widget.
	 */
	private TextView addressRegion;

	/**
	 * Keeps displayed data.
	 */
	private AddressData addressData;

	/**
	 * Maps each of the seven field views to its label view; filled in the constructor and read by
	 * setVisibility.
	 */
	Map<View, View> labels;

	/**
	 * Constructor for {@link AddressViewWidget}.
	 * 
	 * @param context instance of Context.
	 * @param attrs an AttributeSet object.
	 */
	public AddressViewWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's children to the widget itself, so
		// lookups through layout and through this search the same tree.
		View layout = inflater.inflate(R.layout.address_widget_view, this);
		country = (TextView) layout.findViewById(R.id.country);
		addressLine1 = (TextView) layout.findViewById(R.id.address_line_1);
		addressLine2 = (TextView) layout.findViewById(R.id.address_line_2);
		addressCity = (TextView) layout.findViewById(R.id.city);
		addressPostalCode = (TextView) layout.findViewById(R.id.postal_code);
		addressState = (TextView) layout.findViewById(R.id.state);
		addressRegion = (TextView) layout.findViewById(R.id.region);

		labels = new HashMap<View, View>();
		labels.put(country, layout.findViewById(R.id.country_label));
		labels.put(addressLine1, layout.findViewById(R.id.address_line_1_label));
		labels.put(addressLine2, layout.findViewById(R.id.address_line_2_label));
		labels.put(addressCity, layout.findViewById(R.id.city_label));
		labels.put(addressPostalCode, layout.findViewById(R.id.postal_code_label));
		labels.put(addressState, layout.findViewById(R.id.state_label));
		labels.put(addressRegion, layout.findViewById(R.id.region_label));

		TextView header = (TextView) findViewById(R.id.header);
		// The View(Context, AttributeSet) constructor has already read android:contentDescription,
		// so that XML attribute becomes the header text.
		header.setText(getContentDescription());
	}

	/**
	 * Applies one visibility to a field and its label; the field must be one of the seven keys in
	 * labels, otherwise the label lookup returns null.
	 */
	public void setVisibility(View addressElement, int visibility) {
		addressElement.setVisibility(visibility);
		View label = labels.get(addressElement);
		label.setVisibility(visibility);
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.ViewGroup#onFinishInflate()
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public void setAddress(AddressData addressData) {
		// The assert is checked only when assertions are enabled; otherwise a null address fails
		// with a NullPointerException where it is first used below.
		assert addressData != null : "AddressData cannot be null";

		this.addressData = addressData;

		// GONE rather than INVISIBLE, so hidden rows take up no space in the layout.
		if (addressesManager.showCountry()) {
			setVisibility(country, VISIBLE);
			// The country name, and the postal code decision below, both come from the stored Land
			// with the address's land id.
			country.setText(addressesManager.getCountry(addressData));
		} else {
			setVisibility(country, GONE);
		}

		addressLine1.setText(StringUtil.stringOrDash(addressData.getAddressLine1()));

		if (addressesManager.showAddressLine2()) {
			setVisibility(addressLine2, VISIBLE);

			addressLine2.setText(StringUtil.stringOrDash(addressData.getAddressLine2()));
		} else {
			setVisibility(addressLine2, GONE);
		}

		addressCity.setText(StringUtil.stringOrDash(addressData.getCity()));

		// Postal code is shown only when postal codes are enabled for the land.
		if (addressesManager.showPostalCode(addressData)) {
			setVisibility(addressPostalCode, VISIBLE);
			addressPostalCode.setText(StringUtil.stringOrDash(addressData.getPostalCode()));
		} else {
			setVisibility(addressPostalCode, GONE);
		}

		if (addressesManager.showState()) {
			setVisibility(addressState, VISIBLE);
			// Depending on the subsystem's state type, the text is a state name looked up by code,
			// the stored state string, or null, which is passed to stringOrDash like the other
			// values.
			addressState.setText(StringUtil.stringOrDash(addressesManager.getStateToDisplay(addressData)));
		} else {
			setVisibility(addressState, GONE);
		}

		if (addressesManager.showRegion()) {
			setVisibility(addressRegion, VISIBLE);

			addressRegion.setText(StringUtil.stringOrDash(addressData.getRegion()));
		} else {
			setVisibility(addressRegion, GONE);
		}
	}

	/**
	 * Returns the object passed to the last setAddress call, or null before the first call.
	 */
	public AddressData getAddress() {
		return addressData;
	}
}
