/*
 * Edits a phone number made of three text fields: country code, area code and number.
 * setPhoneNumber loads a PhoneNumberData into the fields and keeps it as the original.
 * getPhoneNumber returns a clone of that original with the trimmed field texts written over it, so
 * setPhoneNumber must be called first. validate accepts the three fields either all empty or all
 * filled, shows any error on the number field, and records that field for callers to focus. The
 * original data survives instance-state saving inside a Bundle.
 */
package pl.quaralia.aol.mobile.android.addresses;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppLog;

public class PhoneNumberEditWidget extends LinearLayout {

	/** Key for storing phone number state (via SavedInstanceState). */
	private static final String PHONE_NUMBER_DATA = "PHONE_NUMBER_DATA";

	/**
	 * Country code field of the widget.
	 */
	private EditText countryCode;

	/**
	 * Area code field of the widget.
	 */
	private EditText areaCode;

	/**
	 * Number field of the widget.
	 */
	private EditText number;

	/**
	 * Keeps data to modify.
	 */
	PhoneNumberData phoneNumberData;

	/**
	 * Cleared at the start of each validate call; it stays null when the last validation passed.
	 */
	View firstFieldWithError = null;

	/**
	 * Maps the three input fields to their label views, for setVisibility and getLabel.
	 */
	Map<View, View> labels;

	/**
	 * Constructor for {@link PhoneNumberEditWidget}.
	 * 
	 * @param context instance of Context.
	 * @param attrs an AttributeSet object.
	 */
	public PhoneNumberEditWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.phone_number_edit_widget, this);
		countryCode = (EditText) layout.findViewById(R.id.country_code);
		areaCode = (EditText) layout.findViewById(R.id.area_code);
		number = (EditText) layout.findViewById(R.id.number);

		labels = new HashMap<View, View>();
		labels.put(countryCode, layout.findViewById(R.id.country_code_label));
		labels.put(areaCode, layout.findViewById(R.id.area_code_label));
		labels.put(number, layout.findViewById(R.id.number_label));

		TextView header = (TextView) findViewById(R.id.header);
		header.setText(getContentDescription());
	}

	/**
	 * Views without a label entry change only their own visibility.
	 */
	public void setVisibility(View addressElement, int visibility) {
		addressElement.setVisibility(visibility);
		View label = labels.get(addressElement);
		if (label != null) {
			label.setVisibility(visibility);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.ViewGroup#onFinishInflate()
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public boolean validate() {
		firstFieldWithError = null;
		String countryCode = this.countryCode.getText().toString().trim();
		String areaCode = this.areaCode.getText().toString().trim();
		String number = this.number.getText().toString().trim();
		// Example: "48", "" and "123" are not all empty and the area code is blank, so the number
		// field gets the error. Three blank fields pass, and whitespace-only text counts as blank
		// because of trim.
		if ((countryCode + areaCode + number).length() > 0) {
			if (countryCode.equals("") || areaCode.equals("") || number.equals("")) {
				this.number.setError(getResources().getString(R.string.phone_number_not_filled));
				setFirstError(this.number);
			} else {
				this.number.setError(null);
			}
		} else {
			this.number.setError(null);
		}

		return firstFieldWithError == null;
	}

	/**
	 * Keeps the earliest failing view when several fields are checked in one pass.
	 */
	private void setFirstError(View viewWithError) {
		if (firstFieldWithError == null) {
			firstFieldWithError = viewWithError;
		}
	}

	public View getFirstFieldWithError() {
		return firstFieldWithError;
	}

	public PhoneNumberData getPhoneNumber() {
		PhoneNumberData currentPhoneNumberData = null;
		try {
			// The current field text is written onto a clone of the original, not onto the stored
			// object.
			currentPhoneNumberData = (PhoneNumberData) phoneNumberData.clone();
		} catch (CloneNotSupportedException e) {
			AppLog.e(this, e, "Impossible happend.");
		}
		// Empty fields are stored as empty strings.
		currentPhoneNumberData.setCountryCode(countryCode.getText().toString().trim());
		currentPhoneNumberData.setAreaCode(areaCode.getText().toString().trim());
		currentPhoneNumberData.setNumber(number.getText().toString().trim());

		return currentPhoneNumberData;
	}

	public void setPhoneNumber(PhoneNumberData phoneNumberData) {
		// Checked only when assertions are enabled; otherwise a null fails with a
		// NullPointerException at getCountryCode.
		assert phoneNumberData != null : "PhoneNumberData cannot be null";

		this.phoneNumberData = phoneNumberData;

		countryCode.setText(phoneNumberData.getCountryCode());

		areaCode.setText(phoneNumberData.getAreaCode());

		number.setText(phoneNumberData.getNumber());
	}

	public PhoneNumberData getOrginialPhoneNumberData() {
		return phoneNumberData;
	}

	/**
	 * Related with address element.
	 * 
	 * @param addressElement for getting label.
	 * @return view of label.
	 */
	public View getLabel(View addressElement) {
		return labels.get(addressElement);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle b = new Bundle();

		// The base View state is nested under its own key so that it can travel in the same Bundle
		// as the phone data.
		b.putParcelable("instanceState", super.onSaveInstanceState());

		// Saves the data given to setPhoneNumber, not the text currently in the fields;
		// PhoneNumberData must be Serializable for this call.
		b.putSerializable(PHONE_NUMBER_DATA, phoneNumberData);

		return b;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle b = (Bundle) state;

			PhoneNumberData phoneNumberData = (PhoneNumberData) b.getSerializable(PHONE_NUMBER_DATA);
			if (phoneNumberData != null) {
				// Runs before the base state is restored; setPhoneNumber rewrites all three fields
				// from the saved data and makes it the original again.
				setPhoneNumber(phoneNumberData);
			}

			super.onRestoreInstanceState(b.getParcelable("instanceState"));
		} else {
			// State that is not a Bundle is passed to the base class unchanged.
			super.onRestoreInstanceState(state);
		}
	}
}
