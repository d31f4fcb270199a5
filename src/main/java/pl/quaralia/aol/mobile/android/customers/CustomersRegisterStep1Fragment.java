/*
 * Runs the first step of registering a new customer: it builds a fresh registration record and
 * publishes it through the customers manager, so the later steps read and extend the same object.
 * The form is filled from that record when the view is created. On Next, every field is checked
 * and the view scrolls to the first invalid one. If all checks pass, the form values are copied
 * into the shared record, which is then published again. The screen then moves to the account step
 * or straight to step 3, depending on the create-account flag. Tablets swap fragments through the
 * navigator and phones start a separate activity.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Date;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import pl.quaralia.aol.mobile.android.addresses.AddressData;
import pl.quaralia.aol.mobile.android.addresses.AddressEditWidget;
import pl.quaralia.aol.mobile.android.addresses.AddressesManager;
import pl.quaralia.aol.mobile.android.addresses.PhoneNumberData;
import pl.quaralia.aol.mobile.android.addresses.PhoneNumberEditWidget;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.android.widget.EditTextDatePicker;
import pl.quaralia.aol.mobile.or.ClientRegistration;

public class CustomersRegisterStep1Fragment extends AolFragment {

	private AddressesManager addressesManager;
	private I18nManager i18nManager;
	private CustomersManager customersManager;
	private PreferencesManager preferencesManager;
	private UserManager userManager;
	private SiteCatalystManager siteCatalystManager;
	private CustomersAddState state;
	private ScrollView mainScrollView;

	private AdditionalDetailsWidget additionalDetails;
	private EditText name;
	private EditText email;
	private TextView emailDisclaimer;
	private EditTextDatePicker birthDate;
	private TextView birthDateError;
	private PhoneNumberEditWidget phoneNumber;
	private AddressEditWidget shippingAddress;
	private RadioGroup disclaimerGroup;
	private TextView disclaimerError;
	private CheckBox createAccount;

	/**
	 * Cleared at the start of each next() call and set only by setFirstError(), so it holds the
	 * first invalid view in check order. That view is the scroll target.
	 */
	private View firstFieldWithError = null;

	private Pattern emailPattern;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		emailPattern = Pattern
				.compile("^[\\w\\-\\_+]+(\\.[\\w\\-\\_+]+)*@[\\w\\-\\_]+"
						+ "(\\.[\\w\\-\\_]+)*(\\.[\\w\\-\\_]{2,})$");

		customersManager = AppController.getManager(CustomersManager.class);
		i18nManager = AppController.getManager(I18nManager.class);
		addressesManager = AppController.getManager(AddressesManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		userManager = AppController.getManager(UserManager.class);
		siteCatalystManager = AppController
				.getManager(SiteCatalystManager.class);

		// The create-account flag starts as null when offline customers are enabled for the
		// country, so the checkbox decides it later. Otherwise it is true, which forces the
		// account step.
		state = new CustomersAddState(new ClientRegistration(),
				new HashMap<>(),
				CountrySpecificConstants
						.isOfflineCustomersEnabled(preferencesManager
								.getCountryCode()) ? null : true, null);
		// The shipping address starts on the default land, so the address widget opens with that
		// country selected.
		state.customerRegistration.setAddressLandId(addressesManager
				.getDefaultLand().getId());
		// Both acceptances start false, so fill() selects the "no" radio button until the user
		// changes it.
		state.customerRegistration.setPrivacyPolicyAccepted(false);
		state.customerRegistration.setTermsOfUseAccepted(false);

		// This is the same country setting that fill() uses to choose the email disclaimer text,
		// so the stored flag and the shown note agree.
		state.customerRegistration
				.setEmailVerificationPending(CountrySpecificConstants
						.isOfflineCustomersEmailVerificationEnabled(preferencesManager
								.getCountryCode()));

		state.customerRegistration.setSentByCustomer(false);

		// Published here so that step 2 and step 3 get this same object from
		// getAddCustomerState().
		customersManager.setAddCustomerState(state);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mainScrollView = (ScrollView) inflater.inflate(
				R.layout.fragment_customers_register_step1, container, false);

		additionalDetails = (AdditionalDetailsWidget) mainScrollView
				.findViewById(R.id.my_customers_registrations_edit_additional_details);

		name = (EditText) mainScrollView.findViewById(R.id.name);
		email = (EditText) mainScrollView.findViewById(R.id.email);
		emailDisclaimer = (TextView) mainScrollView
				.findViewById(R.id.email_disclaimer);
		birthDate = (EditTextDatePicker) mainScrollView
				.findViewById(R.id.birth_date);
		birthDateError = (TextView) mainScrollView
				.findViewById(R.id.birth_date_alert);
		shippingAddress = (AddressEditWidget) mainScrollView
				.findViewById(R.id.shipping_address);
		phoneNumber = (PhoneNumberEditWidget) mainScrollView
				.findViewById(R.id.phone_number);
		disclaimerGroup = (RadioGroup) mainScrollView
				.findViewById(R.id.disclaimer);
		disclaimerError = (TextView) mainScrollView
				.findViewById(R.id.disclaimer_alert);
		createAccount = (CheckBox) mainScrollView
				.findViewById(R.id.create_account_for_this_customer);

		// fill() writes into every view looked up above, so it must run after all of the
		// findViewById calls.
		fill();

		Button cancelButton = (Button) mainScrollView
				.findViewById(R.id.button_cancel);
		// Cancel only leaves the screen. Nothing in this handler clears the state held by the
		// customers manager.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppController.isTablet()) {
					getNavigator().back();
				} else {
					getActivity().finish();
				}
			}
		});

		Button nextButton = (Button) mainScrollView
				.findViewById(R.id.button_next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		});

		return mainScrollView;
	}

	private void fill() {
		name.setText(state.customerRegistration.getName());
		email.setText(state.customerRegistration.getEmailAddress());
		if (CountrySpecificConstants
				.isOfflineCustomersEmailVerificationEnabled(preferencesManager
						.getCountryCode())) {
			emailDisclaimer
					.setText(R.string.my_customers_edit_create_account_note_email_verification_enabled);
		} else {
			emailDisclaimer
					.setText(R.string.my_customers_edit_create_account_note_email_verification_disabled);
		}
		// The picker opens at midnight 18 years ago, the latest birth date that passes the age
		// check in next(). A stored date replaces it only when one exists.
		birthDate.setDefaultCalendar(createCalendar18YearsBack());
		if (state.customerRegistration.getBirthDate() != null) {
			birthDate.setDate(state.customerRegistration.getBirthDate());
		}
		phoneNumber.setPhoneNumber(new PhoneNumberData(
				state.customerRegistration));
		shippingAddress.setAddress(new AddressData(state.customerRegistration));
		shippingAddress.setActivity(this.getActivity());

		this.additionalDetails.setClientRegistrationValues(null);

		TextView disclaimerText = (TextView) mainScrollView
				.findViewById(R.id.disclaimer_text);
		// Tapping the disclaimer opens the country's privacy policy link with ACTION_VIEW, which
		// lets the system pick a viewer.
		disclaimerText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(CountrySpecificConstants
						.getPrivacyPolicyLink(preferencesManager
								.getCountryCode())));
				startActivity(intent);
			}
		});
		// The span runs from 0 to the full length, so the whole text set by the layout is
		// underlined and looks like a link.
		String disclaimerString = disclaimerText.getText().toString();
		SpannableString content = new SpannableString(disclaimerString);
		content.setSpan(new UnderlineSpan(), 0, disclaimerString.length(), 0);
		disclaimerText.setText(content);
		if (state.customerRegistration.getPrivacyPolicyAccepted()) {
			disclaimerGroup.check(R.id.disclaimer_yes);
		} else {
			disclaimerGroup.check(R.id.disclaimer_no);
		}

		View offlineCustomersAllowedPanel = mainScrollView
				.findViewById(R.id.offline_customers_allowed_panel);

		// When offline customers are enabled, the checkbox is shown and restored only if the flag
		// already has a value. Otherwise the panel is hidden and the flag is forced to true, so
		// next() always routes to step 2.
		if (CountrySpecificConstants
				.isOfflineCustomersEnabled(preferencesManager.getCountryCode())) {
			offlineCustomersAllowedPanel.setVisibility(View.VISIBLE);
			if (state.createAccount != null) {
				createAccount.setChecked(state.createAccount);
			}
		} else {
			offlineCustomersAllowedPanel.setVisibility(View.GONE);
			state.createAccount = true;
		}

	}

	/**
	 * Only the first call after a reset takes effect, so the field checked earliest wins even when
	 * several fields fail.
	 */
	private void setFirstError(View viewWithError) {
		if (firstFieldWithError == null) {
			firstFieldWithError = viewWithError;
		}
	}

	/**
	 * Every check runs without returning early, so each invalid field shows its own error in one
	 * pass. The order is name, email, birth date, phone, address, disclaimer, then additional
	 * details.
	 */
	private void next() {
		firstFieldWithError = null;

		if (name.getText().toString().trim().length() == 0) {
			Map<String, String> params = MapUtil.asMap("field", getResources()
					.getString(R.string.my_customers_customer_details_name));
			name.setError(i18nManager.s(
					R.string.field_cannot_be_empty, params));
			setFirstError(name);
		} else {
			name.setError(null);
		}

		// The email checks run in order: empty, then format, then a match with the logged-in
		// user's own email. That last check is an exact, case-sensitive comparison of the trimmed
		// text.
		String emailString = email.getText().toString().trim();
		if (emailString.length() == 0) {
			Map<String, String> params = MapUtil.asMap("field", getResources()
					.getString(R.string.my_customers_customer_details_email));
			email.setError(i18nManager.s(
					R.string.field_cannot_be_empty, params));
			setFirstError(email);
		} else if (!emailPattern.matcher(emailString).matches()) {
			email.setError(getResources().getString(
					R.string.my_customers_invalid_email_format));
			setFirstError(email);
		} else if (emailString.equals(userManager.getPersonalInfo()
				.getEmailAddress())) {
			email.setError(getResources().getString(
					R.string.my_customers_own_email_provided));
			setFirstError(email);
		} else {
			email.setError(null);
		}

		// The birth date is optional. A blank field skips the check and leaves the error view as
		// it was. before() is strict, so a birth date equal to the cutoff passes, and any later
		// birth date (a person younger than 18) fails.
		if (birthDate.getText().toString().trim().length() != 0) {
			Calendar back18years = createCalendar18YearsBack();
			if (back18years.before(birthDate.getCalendar())) {
				birthDateError.setVisibility(View.VISIBLE);
				setFirstError(birthDate);
			} else {
				birthDateError.setVisibility(View.GONE);
			}
		}

		// The phone and address widgets show their own messages. This code only asks them for
		// their first invalid inner field.
		if (!phoneNumber.validate()) {
			setFirstError(phoneNumber.getFirstFieldWithError());
		}

		if (!shippingAddress.validate()) {
			setFirstError(shippingAddress.getFirstFieldWithError());
		}

		// Anything other than the "yes" button counts as not accepted. Success then stores the
		// acceptance as true.
		if (disclaimerGroup.getCheckedRadioButtonId() != R.id.disclaimer_yes) {
			disclaimerError.setVisibility(View.VISIBLE);
			setFirstError(disclaimerGroup);
		} else {
			disclaimerError.setVisibility(View.GONE);
		}

		if (!additionalDetails.validate()) {
			setFirstError(additionalDetails.getFirstFieldWithError());
		}

		// The scroll is posted so that it runs after this click handling returns, once error views
		// made visible here can be laid out. getTop() is relative to the parent view.
		if (firstFieldWithError != null) {
			final ScrollView scrollView = (ScrollView) mainScrollView
					.findViewById(R.id.main_scrolled_view);
			Handler handler = new Handler();
			handler.post(new Runnable() {
				public void run() {
					int scrollToYPosition = firstFieldWithError.getTop();

					// These are identity checks. A field inside the phone or address widget is
					// reached at the widget's top plus its label's top within the widget. For
					// example, a widget at 800 with a label at 40 scrolls to 840.
					if (firstFieldWithError == phoneNumber.getFirstFieldWithError()) {
						scrollToYPosition = phoneNumber.getTop()
								+ phoneNumber.getLabel(
										phoneNumber.getFirstFieldWithError())
										.getTop();
					} else if (firstFieldWithError == shippingAddress.getFirstFieldWithError()) {
						scrollToYPosition = shippingAddress.getTop()
								+ shippingAddress.getLabel(
										shippingAddress.getFirstFieldWithError())
										.getTop();
					}

					scrollView.smoothScrollTo(0, scrollToYPosition);
				}
			});
		} else {
			// From here on, every check has passed. Trimmed form values overwrite the shared
			// record.
			state.customerRegistration.setName(name.getText().toString().trim());
			state.customerRegistration.setPrivacyPolicyAccepted(true);
			state.customerRegistration.setEmailAddress(email.getText()
					.toString().trim());
			// The birth date is stored as java.sql.Date from the calendar's millis only when the
			// picker holds a calendar. Otherwise the record keeps its earlier value.
			if (birthDate.getCalendar() != null) {
				state.customerRegistration.setBirthDate(new Date(birthDate
						.getCalendar().getTimeInMillis()));
			}

			PhoneNumberData updatedPhoneNumber = phoneNumber.getPhoneNumber();
			state.customerRegistration.setPhoneNumberCountryCode(updatedPhoneNumber
					.getCountryCode());
			state.customerRegistration.setPhoneNumberAreaCode(updatedPhoneNumber
					.getAreaCode());
			state.customerRegistration.setPhoneNumberNumber(updatedPhoneNumber
					.getNumber());

			AddressData updatedShippingAddress = shippingAddress.getAddress();
			state.customerRegistration.setAddressLandId(updatedShippingAddress
					.getLandId());
			state.customerRegistration
					.setAddressLine1(updatedShippingAddress.getAddressLine1());
			state.customerRegistration
					.setAddressLine2(updatedShippingAddress.getAddressLine2());
			state.customerRegistration.setAddressCity(updatedShippingAddress
					.getCity());
			state.customerRegistration
					.setAddressPostalCode(updatedShippingAddress
							.getPostalCode());
			state.customerRegistration.setAddressState(updatedShippingAddress
					.getState());
			state.customerRegistration
					.setAddressStateCode(updatedShippingAddress.getStateCode());
			state.customerRegistration.setAddressRegion(updatedShippingAddress
					.getRegion());

			state.additionalDetails = additionalDetails
					.getValuesForClientRegistration();

			// The checkbox is read only when it is visible. Otherwise the flag keeps the true
			// value that fill() set.
			if (CountrySpecificConstants
					.isOfflineCustomersEnabled(preferencesManager
							.getCountryCode())) {
				state.createAccount = createAccount.isChecked();
			}

			// The state is published again so the next step sees the updates. The analytics tag
			// fires on every successful Next, including after the user returns and presses it
			// again.
			customersManager.setAddCustomerState(state);
			siteCatalystManager.tagCustomerRegistrationStart();

			// A true flag leads to the login and password step. A false one skips straight to step
			// 3.
			if (state.createAccount) {
				if (AppController.isTablet()) {
					CustomersRegisterStep2Fragment next = new CustomersRegisterStep2Fragment();
					getNavigator().changeDetails(next);
				} else {
					Intent intent = new Intent(getActivity(),
							CustomersRegisterStep2Activity.class);
					startActivity(intent);
				}
			} else {
				if (AppController.isTablet()) {
					CustomersRegisterStep3Fragment next = new CustomersRegisterStep3Fragment();
					getNavigator().changeDetails(next);
				} else {
					Intent intent = new Intent(getActivity(),
							CustomersRegisterStep3Activity.class);
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Gives local midnight today minus 18 years. For a Feb 29 today, Calendar.add clamps the
	 * result to Feb 28 when the target year has no leap day.
	 */
	private Calendar createCalendar18YearsBack() {
		Calendar back18years = Calendar.getInstance();
		back18years.set(Calendar.HOUR_OF_DAY, 0);
		back18years.set(Calendar.MINUTE, 0);
		back18years.set(Calendar.SECOND, 0);
		back18years.set(Calendar.MILLISECOND, 0);
		back18years.add(Calendar.YEAR, -18);
		return back18years;
	}

}
