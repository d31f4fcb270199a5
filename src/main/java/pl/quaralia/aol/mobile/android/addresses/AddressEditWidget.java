/*
 * An address-entry view that shows, reads and validates one address, with country-specific rules
 * for the state, city, region and postal-code fields. setAddress must run first because it stores
 * the address that getAddress copies and decides which city and state views are visible. In
 * postal-code-index countries, an UpdateTask looks up cities, states and regions for the postal
 * code, either from setAddress or from the postal-code button, and fills those views with the
 * result. validate reads the same views through getAddress and records the first invalid field.
 * Saved instance state keeps the current address and passes it back through setAddress on restore.
 */
package pl.quaralia.aol.mobile.android.addresses;

import static pl.quaralia.aol.mobile.android.addresses.AddressesCountrySpecificConstants.getStateType;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import pl.quaralia.aol.mobile.android.addresses.AddressesCountrySpecificConstants.AddressFieldValidation;
import pl.quaralia.aol.mobile.android.addresses.AddressesCountrySpecificConstants.StateType;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.widget.SimpleSpinnerAdapter;
import pl.quaralia.aol.mobile.or.Land;
import pl.quaralia.aol.mobile.or.State;

/**
 * Component to edit address. Automatically fetches cities, states and regions
 * using postal code.
 * 
 * You should call setActivity() using your context object to make connection
 * with online dictionary possible.
 */
public class AddressEditWidget extends LinearLayout {
	/**
	 * Bundle key under which onSaveInstanceState stores the serialized current address and
	 * onRestoreInstanceState reads it back.
	 */
	private static final String ADDRESS_DATA = "ADDRESS_DATA";
	private Activity activity;
	/**
	 * State code from the first state a postal-code lookup returned; getAddress writes it into the
	 * result, and it stays null until a lookup with states completes.
	 */
	private String addressStateCode;
	/**
	 * Address last passed to setAddress; getAddress clones it, so fields the widget does not show
	 * keep their original values.
	 */
	private AddressData originalAddressData;
	/**
	 * Reset at the start of validate and filled by setFirstError, so it holds the first invalid
	 * view in check order; a lookup with no cities can also set it outside validate.
	 */
	private View firstFieldWithError = null;
	/**
	 * True while no lookup has produced cities for a non-empty postal code, or no postal code was
	 * given; in index mode validate then rejects the postal code.
	 */
	private boolean enterPostalCodeFirstError = false;

	/**
	 * These initializers run after the LinearLayout constructor and before the constructor body,
	 * so getResources() already works here.
	 */
	private PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);
	private AddressesManager addressesManager = AppController.getManager(AddressesManager.class);
	private I18nManager i18nManager = AppController.getManager(I18nManager.class);
	private String enterPostalCodeFirstString = getResources().getString(R.string.address_enter_postal_code_first);
	private List<Land> availableCountries = addressesManager.getLands();

	private Spinner country;
	private EditText addressLine1;
	private EditText addressLine2;
	private EditText addressCityEditText;
	private TextView addressCityTextView;
	private Spinner addressCitySpinner;
	private EditText addressPostalCode;
	private TextView addressStateTextView;
	private Spinner addressStateSpinner;
	private TextView addressRegion;

	/**
	 * Maps each input view to its label view so setVisibility can show or hide both together; the
	 * three city views share one label.
	 */
	Map<View, View> labels;
	private ImageButton addressPostalCodeButton;

	/**
	 * Inflates the layout with this widget as root, finds the child views, builds the label map
	 * and wires the postal-code lookup button.
	 */
	public AddressEditWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.address_widget_edit, this);
		country = (Spinner) view.findViewById(R.id.country);
		addressLine1 = (EditText) view.findViewById(R.id.address_line_1);
		addressLine2 = (EditText) view.findViewById(R.id.address_line_2);
		addressCityEditText = (EditText) view.findViewById(R.id.city_edit_text);
		addressCityTextView = (TextView) view.findViewById(R.id.city_text_view);
		addressCitySpinner = (Spinner) view.findViewById(R.id.city_spinner);
		addressPostalCode = (EditText) view.findViewById(R.id.postal_code);
		addressStateTextView = (TextView) view.findViewById(R.id.state_edit_text);
		addressStateSpinner = (Spinner) view.findViewById(R.id.state_spinner);
		addressRegion = (TextView) view.findViewById(R.id.region);

		labels = new HashMap<View, View>();
		labels.put(country, view.findViewById(R.id.country_label));
		labels.put(addressLine1, view.findViewById(R.id.address_line_1_label));
		labels.put(addressLine2, view.findViewById(R.id.address_line_2_label));
		labels.put(addressCityTextView, view.findViewById(R.id.city_label));
		labels.put(addressCityEditText, view.findViewById(R.id.city_label));
		labels.put(addressCitySpinner, view.findViewById(R.id.city_label));
		labels.put(addressPostalCode, view.findViewById(R.id.postal_code_label));

		// The state label belongs to the text view in DIRECT countries and to the spinner in
		// BY_CODE countries; with NONE it is hidden and left out of the map, so no state view
		// toggles it.
		switch (getStateType(preferencesManager.getCountryCode())) {
			case NONE:
				TextView stateLabel = (TextView) view.findViewById(R.id.state_label);
				stateLabel.setVisibility(View.GONE);
				break;
			case DIRECT:
				labels.put(addressStateTextView, view.findViewById(R.id.state_label));
				break;
			case BY_CODE:
				labels.put(addressStateSpinner, view.findViewById(R.id.state_label));
				break;
		}
		labels.put(addressRegion, view.findViewById(R.id.region_label));

		// The header text comes from the widget's content description, which the View constructor
		// reads from the XML attributes.
		TextView header = (TextView) findViewById(R.id.header);
		header.setText(getContentDescription());

		addressPostalCodeButton = (ImageButton) findViewById(R.id.postal_code_button);
		addressPostalCodeButton.setOnClickListener(new PostCodeSelectListener());
	}

	/**
	 * Sets visibility of an address element and of its label
	 * 
	 */
	public void setVisibility(View addressElement, int visibility) {
		addressElement.setVisibility(visibility);
		// Views with no entry in labels, such as the state views in a NONE country, change only
		// their own visibility.
		View label = labels.get(addressElement);
		if (label != null) {
			label.setVisibility(visibility);
		}

	}

	/**
	 * Validates address and sets errors on invalid fields. Returns true if
	 * everything is ok, false otherwise
	 */
	public boolean validate() {
		firstFieldWithError = null;
		// Read first so that the land id and the postal-code visibility rule use the same values
		// getAddress would return.
		AddressData newAddresData = getAddress();

		AddressFieldValidation afd = AddressesCountrySpecificConstants.getAddressFieldValidation(
				preferencesManager.getCountryCode(), AddressFieldValidation.AddressField.ADDRESS_LINE_1);
		String fieldName = getResources().getString(R.string.address_line_1);
		String addressLine1String = addressLine1.getText().toString().trim();

		// Each text field goes through the same chain, and only the first failing check sets a
		// message: empty when required, then too long, then too short, else the error is cleared.
		if (afd.isRequired() && addressLine1String.length() == 0) {
			Map<String, String> params = MapUtil.asMap("field", fieldName);
			addressLine1.setError(i18nManager.s(R.string.address_field_cannot_be_empty, params));
			setFirstError(addressLine1);

		} else if (afd.isTooLong(addressLine1String)) {
			Map<String, String> params = MapUtil.asMap("field", fieldName, "value", String.valueOf(afd.maxLength));
			addressLine1.setError(i18nManager.s(R.string.address_field_is_too_long, params));
			setFirstError(addressLine1);
		} else if (afd.isTooShort(addressLine1String)) {
			Map<String, String> params = MapUtil.asMap("field", fieldName, "value", String.valueOf(afd.minLength));
			addressLine1.setError(i18nManager.s(R.string.address_field_is_too_short, params));
			setFirstError(addressLine1);
		} else {
			addressLine1.setError(null);
		}

		if (addressesManager.showAddressLine2()) {
			afd = AddressesCountrySpecificConstants.getAddressFieldValidation(preferencesManager.getCountryCode(),
					AddressFieldValidation.AddressField.ADDRESS_LINE_2);
			fieldName = getResources().getString(R.string.address_line_2);
			String addressLine2String = addressLine2.getText().toString().trim();

			if (afd.isRequired() && addressLine2String.length() == 0) {
				Map<String, String> params = MapUtil.asMap("field", fieldName);
				addressLine2.setError(i18nManager.s(R.string.address_field_cannot_be_empty, params));

				setFirstError(addressLine2);
			} else if (afd.isTooLong(addressLine2String)) {
				Map<String, String> params = MapUtil
						.asMap("field", fieldName, "value", String.valueOf(afd.maxLength));
				addressLine2.setError(i18nManager.s(R.string.address_field_is_too_long, params));
				setFirstError(addressLine2);
			} else if (afd.isTooShort(addressLine2String)) {
				Map<String, String> params = MapUtil
						.asMap("field", fieldName, "value", String.valueOf(afd.minLength));
				addressLine2.setError(i18nManager.s(R.string.address_field_is_too_short, params));
				setFirstError(addressLine2);
			} else {
				addressLine2.setError(null);
			}
		}

		afd = AddressesCountrySpecificConstants.getAddressFieldValidation(preferencesManager.getCountryCode(),
				AddressFieldValidation.AddressField.CITY);
		fieldName = getResources().getString(R.string.address_city);
		String cityString;
		View cityField;
		// Same priority as getAddress, spinner then edit text then text view, so validation checks
		// exactly the value that would be returned.
		if (addressCitySpinner.getVisibility() == View.VISIBLE) {
			cityField = addressCitySpinner;
			cityString = ((String) addressCitySpinner.getSelectedItem()).trim();
		} else if (addressCityEditText.getVisibility() == View.VISIBLE) {
			cityField = addressCityEditText;
			cityString = addressCityEditText.getText().toString().trim();
		} else {
			cityField = addressCityTextView;
			cityString = addressCityTextView.getText().toString().trim();
		}
		// setCityError shows a message only on the edit text, so a spinner or text view city still
		// counts as invalid but displays no error.
		if (afd.isRequired() && cityString.length() == 0) {
			Map<String, String> params = MapUtil.asMap("field", fieldName);
			setCityError(params, R.string.address_field_cannot_be_empty);
			setFirstError(cityField);
		} else if (afd.isTooLong(cityString)) {
			Map<String, String> params = MapUtil.asMap("field", fieldName, "value", String.valueOf(afd.maxLength));
			setCityError(params, R.string.address_field_is_too_long);
			setFirstError(cityField);
		} else if (afd.isTooShort(cityString)) {
			Map<String, String> params = MapUtil.asMap("field", fieldName, "value", String.valueOf(afd.minLength));
			setCityError(params, R.string.address_field_is_too_short);
			setFirstError(cityField);
		} else {
			addressCityEditText.setError(null);
		}

		// The land comes from the country spinner when it is shown, otherwise from the stored
		// address.
		Integer selectedLandId = newAddresData.getLandId();
		if (addressesManager.showCountry()) {
			selectedLandId = ((Land) country.getSelectedItem()).getId();
		}

		Land selectedLand = addressesManager.getLand(selectedLandId);

		// Postal-code checks run in a fixed order: empty when required, longer than the land's
		// maximum, then pattern match outside index mode, then a failed index lookup.
		if (addressesManager.showPostalCode(newAddresData)) {
			String postalCodeString = addressPostalCode.getText().toString().trim();
			// Wrapping the land's pattern in anchors forces a whole-string match; with a made-up
			// pattern \d{2}-\d{3}, "12-345" passes and "12-3456" fails.
			Pattern postalCodePattern = Pattern.compile("^" + selectedLand.getPostalCodeValidationPattern() + "$");
			boolean usePostalCodesIndex = AddressesCountrySpecificConstants.usePostalCodesIndex(preferencesManager
					.getCountryCode());
			if (AddressesCountrySpecificConstants.isPostalCodeRequired(preferencesManager.getCountryCode())
					&& postalCodeString.length() == 0) {
				Map<String, String> params = MapUtil.asMap("field",
						getResources().getString(R.string.my_customers_customer_details_postal_code));
				addressPostalCode.setError(i18nManager.s(R.string.field_cannot_be_empty, params));

				setFirstError(addressPostalCode);
			} else if (postalCodeString.length() > selectedLand.getPostalCodeMaxLength()) {
				Map<String, String> params = MapUtil.asMap("max", String.valueOf(selectedLand.getPostalCodeMaxLength()));
				addressPostalCode.setError(i18nManager.s(
						R.string.my_customers_invalid_postal_code_Length, params));
				setFirstError(addressPostalCode);
			} else if (!usePostalCodesIndex && !postalCodePattern.matcher(postalCodeString).matches()) {
				addressPostalCode.setError(getResources().getString(R.string.my_customers_invalid_postal_code_Pattern));
				setFirstError(addressPostalCode);
			} else if (usePostalCodesIndex && enterPostalCodeFirstError) {
				addressPostalCode.setError(getResources().getString(R.string.address_postal_code_index));
				setFirstError(addressPostalCode);
			} else {
				addressPostalCode.setError(null);
			}
		}
		// True only when no check, and no earlier failed lookup since this call began, recorded a
		// field.
		return firstFieldWithError == null;
	}

	/**
	 * Sets the message only when the city is typed in the edit text.
	 */
	private void setCityError(Map<String, String> params, int messageId) {
		if (addressCityEditText.getVisibility() == View.VISIBLE) {
			addressCityEditText.setError(i18nManager.s(messageId, params));
		}
	}

	/**
	 * Keeps the first recorded view, so later failures in the same pass do not replace it.
	 */
	private void setFirstError(View viewWithError) {
		if (firstFieldWithError == null) {
			firstFieldWithError = viewWithError;
		}

	}

	public View getFirstFieldWithError() {
		return firstFieldWithError;
	}

	/**
	 * Returns address from the widget
	 * 
	 * @return AddressData object filled with address from the widget
	 */
	public AddressData getAddress() {
		AddressData newAddresData = null;
		// Works on a clone so that reading the widget never changes the address held in
		// originalAddressData.
		try {
			newAddresData = (AddressData) originalAddressData.clone();
		} catch (CloneNotSupportedException e) {
			AppLog.e(this, e, "Impossible happend.");
		}

		// Without a country spinner the cloned land id is kept.
		if (addressesManager.showCountry()) {
			Integer selectedLandId = originalAddressData.getLandId();
			if (addressesManager.showCountry()) {
				selectedLandId = ((Land) country.getSelectedItem()).getId();
			}
			newAddresData.setLandId(selectedLandId);
		}

		newAddresData.setAddressLine1(addressLine1.getText().toString().trim());
		if (addressesManager.showAddressLine2()) {
			newAddresData.setAddressLine2(addressLine2.getText().toString().trim());
		}

		// The city comes from whichever city view is visible, in the same order validate uses.
		if (addressCitySpinner.getVisibility() == View.VISIBLE) {
			newAddresData.setCity(((String) addressCitySpinner.getSelectedItem()).trim());
		} else if (addressCityEditText.getVisibility() == View.VISIBLE) {
			newAddresData.setCity(addressCityEditText.getText().toString().trim());
		} else {
			newAddresData.setCity(addressCityTextView.getText().toString().trim());
		}
		// Whether the postal code is read depends on the address being built, so the partly filled
		// copy is passed.
		if (addressesManager.showPostalCode(newAddresData)) {
			newAddresData.setPostalCode(addressPostalCode.getText().toString().trim());
		}

		// The state is taken from the spinner in BY_CODE non-index mode and from the text view
		// otherwise.
		if (addressesManager.showState()
				&& getStateType(preferencesManager.getCountryCode()) != AddressesCountrySpecificConstants.StateType.NONE) {
			if (addressStateSpinner.getVisibility() == View.VISIBLE) {
				newAddresData.setState(((State) addressStateSpinner.getSelectedItem()).getName());
			} else {
				newAddresData.setState(addressStateTextView.getText().toString().trim());
			}
			// Uses the code stored by the last lookup, so without a lookup the state code is null.
			newAddresData.setStateCode(addressStateCode);
		}

		// Region text is copied only when regions are shown; a lookup fills that view.
		if (addressesManager.showRegion()) {
			newAddresData.setRegion(addressRegion.getText().toString().trim());
		}

		return newAddresData;
	}

	/**
	 * Sets displayed address to the widget
	 * 
	 * @param addressData
	 *            A not <strong>null</strong> AddressData to display
	 */
	public void setAddress(AddressData addressData) {
		assert addressData != null : "AddressData cannot be null";
		// Stored first because getAddress, validate and the button listener all clone or read this
		// address.
		this.originalAddressData = addressData;

		if (addressesManager.showCountry()) {
			setVisibility(country, View.VISIBLE);
			country.setAdapter(new SimpleSpinnerAdapter<Land>(getContext(), availableCountries) {

				@Override
				public String toString(Land item) {
					return item.getName();
				}
			});

			// Selects the spinner entry equal to the address's land in the list of lands.
			Land land = addressesManager.getLand(addressData.getLandId());
			country.setSelection(availableCountries.indexOf(land));
		} else {
			setVisibility(country, View.GONE);
		}

		addressLine1.setText(addressData.getAddressLine1());
		if (addressesManager.showAddressLine2()) {
			setVisibility(addressLine2, View.VISIBLE);
			addressLine2.setText(addressData.getAddressLine2());
		} else {
			setVisibility(addressLine2, View.GONE);
		}

		StateType stateType = getStateType(preferencesManager.getCountryCode());
		boolean usePostalCodesIndex = AddressesCountrySpecificConstants.usePostalCodesIndex(preferencesManager
				.getCountryCode());
		List<State> availableStates = addressesManager.getStates();

		// All state and city views are hidden first, so only the branches below decide which one
		// is shown.
		addressStateTextView.setVisibility(View.GONE);
		addressStateSpinner.setVisibility(View.GONE);
		addressCityTextView.setVisibility(View.GONE);
		addressCityEditText.setVisibility(View.GONE);
		addressCitySpinner.setVisibility(View.GONE);
		setVisibility(addressRegion, View.GONE);

		// The state text view shows lookup results in index mode and the typed state in DIRECT
		// countries; a BY_CODE country without the index uses the spinner further down.
		if (stateType == StateType.BY_CODE && usePostalCodesIndex) {
			addressStateTextView.setVisibility(View.VISIBLE);

		} else if (stateType == StateType.DIRECT) {
			addressStateTextView.setVisibility(View.VISIBLE);
		}

		// Index mode leaves the city views hidden until the lookup or setEnterPostalCodeFirst
		// shows one of them.
		if (usePostalCodesIndex) {
			// With a stored postal code the lookup starts at once; otherwise the prompt is shown
			// and the flag blocks validation until the button is used.
			if (addressData.getPostalCode() != null && !addressData.getPostalCode().equals("")) {
				new UpdateTask(activity, addressData).executeIfConnected(addressData.getPostalCode());
			} else {
				enterPostalCodeFirstError = true;
				setEnterPostalCodeFirst();
			}
			addressPostalCodeButton.setVisibility(View.VISIBLE);
		} else {
			// Without the index the city is typed freely, and the lookup button is hidden.
			setVisibility(addressCityEditText, View.VISIBLE);
			if (stateType == StateType.BY_CODE) {
				setVisibility(addressStateSpinner, View.VISIBLE);
				addressStateSpinner.setAdapter(new SimpleSpinnerAdapter<State>(getContext(), availableStates) {

					@Override
					public String toString(State item) {
						return item.getName();
					}
				});

				// The spinner keeps its default selection when the address has no state code or
				// the code matches no known state.
				State currentState = null;
				if (addressData.getStateCode() != null
						&& addressesManager.getStateByCode(addressData.getStateCode()) != null) {
					currentState = addressesManager.getStateByCode(addressData.getStateCode());
				}

				if (currentState != null) {
					addressStateSpinner.setSelection(availableStates.indexOf(currentState));
				}
			}
			addressPostalCodeButton.setVisibility(View.GONE);
		}

		// The postal code text is filled last, independent of the lookup already started above.
		if (addressesManager.showPostalCode(addressData)) {
			addressPostalCode.setText(addressData.getPostalCode());
		}
	}

	public AddressData getOrginialAddressData() {
		return originalAddressData;
	}

	public View getLabel(View addressElement) {
		return labels.get(addressElement);
	}

	/**
	 * One postal-code lookup: doQuery stores the postal code and the three result lists, and
	 * onPostRequest reads them to update the views, so it relies on doQuery having run first on
	 * the same task.
	 */
	private class UpdateTask extends AddressOnlineDictionaryAsyncTask<String, Void> {

		AddressData addressToCheck;
		private List<String> cities;
		private List<State> states;
		private List<String> regions;
		private String postalCodeToCheck;

		public UpdateTask(Activity activity, AddressData addressData) {
			super(activity);
			addressToCheck = addressData;
		}

		@Override
		protected void onPostRequest(Void result) {
			StateType stateType = getStateType(preferencesManager.getCountryCode());
			// Cleared on every result and set again below only when a non-empty code produced no
			// cities.
			enterPostalCodeFirstError = false;
			if (stateType == StateType.BY_CODE) {
				addressStateTextView.setVisibility(View.VISIBLE);
				// The first returned state is used only for a non-empty code with at least one
				// state; BY_CODE shows the name of the known state with that code, DIRECT shows
				// the returned name.
				if (postalCodeToCheck != null && !postalCodeToCheck.equals("") && states.size() > 0
						&& states.get(0) != null) {
					addressStateCode = states.get(0).getCode();
					addressStateTextView.setText(addressesManager.getStateByCode(addressStateCode).getName());
				} else {
					setEnterPostalCodeFirst();
				}
			} else if (stateType == StateType.DIRECT) {
				addressStateTextView.setVisibility(View.VISIBLE);
				if (postalCodeToCheck != null && !postalCodeToCheck.equals("") && states.size() > 0
						&& states.get(0) != null) {
					addressStateCode = states.get(0).getCode();
					addressStateTextView.setText(states.get(0).getName());
				} else {
					setEnterPostalCodeFirst();
				}
			}

			// The region view is shown whenever regions are enabled; it gets the first region or
			// the prompt.
			if (addressesManager.showRegion()) {
				setVisibility(addressRegion, View.VISIBLE);
				if (postalCodeToCheck != null && !postalCodeToCheck.equals("") && regions.size() > 0) {
					addressRegion.setText(regions.get(0));
				} else {
					setEnterPostalCodeFirst();
				}
			}

			// One city goes into the read-only text view; several become a spinner; none shows the
			// prompt.
			if (cities.size() == 1) {
				addressCityTextView.setVisibility(View.VISIBLE);
				addressCitySpinner.setVisibility(View.GONE);
				addressCityTextView.setText(cities.get(0));
			} else if (cities.size() > 1) {
				// Choosing from several cities needs a spinner, and the text view is hidden so
				// getAddress reads the spinner.
				addressCitySpinner.setVisibility(View.VISIBLE);
				addressCityTextView.setVisibility(View.GONE);
				addressCitySpinner.setAdapter(new SimpleSpinnerAdapter<String>(getContext(), cities) {

					@Override
					public String toString(String item) {
						return item;
					}
				});

				// Keeps the city the address already had when it appears in the returned list.
				addressCitySpinner.setSelection(cities.indexOf(addressToCheck.getCity()));
			} else {
				setEnterPostalCodeFirst();
				// An empty result for a non-empty code marks the postal code as unknown and blocks
				// validation through the flag.
				if (postalCodeToCheck != null && !postalCodeToCheck.equals("")) {
					enterPostalCodeFirstError = true;
					addressPostalCode.setError(getResources().getString(R.string.address_postal_code_index));
					setFirstError(addressPostalCode);
				}
			}
		}

		@Override
		protected Void doQuery(String... params) {
			// The first parameter is the postal code; all three lists are looked up with it.
			postalCodeToCheck = params[0];
			cities = addressesManager.getCitiesFromPostalCodesDictionary(postalCodeToCheck);
			states = addressesManager.getStatesFromPostalCodesDictionary(postalCodeToCheck);
			regions = addressesManager.getRegionsFromPostalCodesDictionary(postalCodeToCheck);
			return null;
		}

	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Starts a lookup for the postal code currently typed, or shows the prompt when it is empty.
	 */
	private class PostCodeSelectListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Built from the current view contents so the lookup uses the typed code and can keep
			// the current city in the spinner.
			AddressData newAddresData = getAddress();
			if (newAddresData.getPostalCode() != null && !newAddresData.getPostalCode().equals("")) {
				new UpdateTask(activity, newAddresData).executeIfConnected(newAddresData.getPostalCode());
			} else {
				setEnterPostalCodeFirst();
			}

		}

	}

	/**
	 * Puts the prompt text into the city, region and state views and shows the city text view in
	 * place of the spinner.
	 */
	private void setEnterPostalCodeFirst() {
		addressCitySpinner.setVisibility(View.GONE);
		addressCityTextView.setVisibility(View.VISIBLE);
		addressCityTextView.setText(enterPostalCodeFirstString);
		addressRegion.setText(enterPostalCodeFirstString);
		addressStateTextView.setText(enterPostalCodeFirstString);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// Bundles the superclass state with the current address from getAddress, which needs
		// setAddress to have run.
		Bundle saveData = new Bundle();
		saveData.putParcelable("instanceState", super.onSaveInstanceState());
		saveData.putSerializable(ADDRESS_DATA, getAddress());
		return saveData;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle savedDate = (Bundle) state;
			// A saved address is passed to setAddress, which rebuilds the views and may start a
			// new lookup.
			AddressData addressData = (AddressData) savedDate.getSerializable(ADDRESS_DATA);
			if (addressData != null) {
				setAddress(addressData);
			}
			// The superclass state is restored after setAddress has applied the saved address.
			super.onRestoreInstanceState(savedDate.getParcelable("instanceState"));
		} else {
			super.onRestoreInstanceState(state);
		}
	}
}
