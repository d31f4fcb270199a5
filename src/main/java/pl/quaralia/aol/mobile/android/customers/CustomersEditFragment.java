/*
 * Shows an edit form for one stored customer, checks it when Save is pressed and sends the changes
 * to the backend. onCreate gets the managers and restores the saved fill flag. onCreateView
 * inflates the form and wires the Cancel and Save buttons. onResume loads the customer named by
 * the fragment arguments and fills the form only once. Save either scrolls to the first invalid
 * field, or copies the entered values into the shared customer object and runs UpdateCustomerTask,
 * which sends it together with customerAdditionalDetails, syncs customers again and returns to the
 * details screen. Both buttons read customer, so onResume must have loaded it first.
 */
package pl.quaralia.aol.mobile.android.customers;

import static pl.quaralia.aol.mobile.android.customers.CustomersConstants.LACK_OF_PARAMETER_MARKER;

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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Date;
import java.util.Calendar;
import java.util.Map;
import java.util.regex.Pattern;

import pl.quaralia.aol.mobile.android.addresses.AddressData;
import pl.quaralia.aol.mobile.android.addresses.AddressEditWidget;
import pl.quaralia.aol.mobile.android.addresses.PhoneNumberData;
import pl.quaralia.aol.mobile.android.addresses.PhoneNumberEditWidget;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.android.widget.EditTextDatePicker;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;

public class CustomersEditFragment extends AolFragment {

	/**
	 * Bundle key under which onSaveInstanceState stores isFormFilledWithCustomerData, so a
	 * recreated fragment skips fillFormWithCustomerData in onResume.
	 */
	private static final String IS_FORM_FILLED_WITH_CUSTOMER_DATA = "IS_FORM_FILLED_WITH_CUSTOMER_DATA";

	private EditText name;
	
	private EditText email;
	
	/**
	 * Compiled once in onCreate and reused on every Save click.
	 */
	private Pattern emailPattern;
	
	private EditTextDatePicker birthDate;
	
	private PhoneNumberEditWidget phoneNumber;
	
	private AddressEditWidget shippingAddress;
	
	private RadioGroup disclaimerGroup;
	
	private TextView emailDisclaimer;
	
	private TextView birthDateError;
	
	private TextView disclaimerError;
	
	private AdditionalDetailsWidget additionalDetails;			
	
	private ScrollView mainScrollView;

	private CustomersManager customersManager;
	
	private I18nManager i18nManager;
	
	private PreferencesManager preferencesManager;
	
	private UserManager userManager;
	
	/**
	 * Loaded in onResume, changed by the Save handler, read by UpdateCustomerTask and replaced
	 * again in onPostSync.
	 */
	Client customer;
	
	/**
	 * Read from the store in onResume, replaced by the widget's values on Save when the widget
	 * returns any, and sent in doSync.
	 */
	private Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> customerAdditionalDetails;
	
	/**
	 * First invalid view found during one Save click; it is reset at the start of each click and
	 * written only through setFirstError.
	 */
	View firstFieldWithError = null;
	
	/**
	 * Becomes true after the form has been filled from the customer, so later resumes keep what
	 * the user typed.
	 */
	private Boolean isFormFilledWithCustomerData;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emailPattern = Pattern.compile("^[\\w\\-\\_+]+(\\.[\\w\\-\\_+]+)*@[\\w\\-\\_]+(\\.[\\w\\-\\_]+)*(\\.[\\w\\-\\_]{2,})$");
		
		customersManager = AppController.getManager(CustomersManager.class);
		i18nManager = AppController.getManager(I18nManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		userManager = AppController.getManager(UserManager.class);
		isFormFilledWithCustomerData = false;
		// Without a saved value the flag stays false, so the first onResume fills the form.
		if(savedInstanceState != null && savedInstanceState.containsKey(IS_FORM_FILLED_WITH_CUSTOMER_DATA)){
			isFormFilledWithCustomerData = savedInstanceState.getBoolean(IS_FORM_FILLED_WITH_CUSTOMER_DATA);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mainScrollView = (ScrollView)inflater.inflate(R.layout.fragment_customers_edit, container, false);

		name = (EditText)mainScrollView.findViewById(R.id.my_customers_edit_customer_name);
		
		email = (EditText)mainScrollView.findViewById(R.id.my_customers_edit_customer_email);
		
		emailDisclaimer = (TextView)mainScrollView.findViewById(R.id.my_customers_edit_customer_email_edit_email_disclaimer);
		
		birthDate = (EditTextDatePicker)mainScrollView.findViewById(R.id.my_customers_edit_customer_birth_date);
		
		birthDateError = (TextView)mainScrollView.findViewById(R.id.my_customers_edit_customer_birth_date_alert);
		
		shippingAddress = (AddressEditWidget)mainScrollView.findViewById(R.id.my_customers_edit_customer_shipping_address);
		shippingAddress.setActivity(getActivity());
		
		phoneNumber = (PhoneNumberEditWidget)mainScrollView.findViewById(R.id.my_customers_edit_customer_phone_number);
		
		disclaimerGroup = (RadioGroup)mainScrollView.findViewById(R.id.my_customers_edit_customer_disclaimer);
		
		disclaimerError = (TextView)mainScrollView.findViewById(R.id.my_customers_edit_customer_disclaimer_alert);
		
		additionalDetails = (AdditionalDetailsWidget)mainScrollView.findViewById(R.id.my_customers_edit_additional_details);
		
		Button cancelButton = (Button)mainScrollView.findViewById(R.id.my_customers_edit_customer_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// On tablets the navigator goes back inside the same screen; on phones the host
				// activity is closed and CustomersDetailsActivity is opened for the same customer
				// id, which is the same navigation onPostSync uses.
				if(AppController.isTablet()){
					getNavigator().back();
				} else {
					getActivity().finish();
					Intent intent = new Intent(getActivity(), CustomersDetailsActivity.class);
					intent.putExtra("my-customer-id-param", customer.getId().intValue());
					startActivity(intent);
				}
			}
		});
		
		Button saveButton = (Button)mainScrollView.findViewById(R.id.my_customers_edit_customer_save);
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Without this reset, an error from an earlier click would stay the scroll target
				// after it has been corrected.
				firstFieldWithError = null;
				
				//fields validation
				
				//name
				if(name.getText().toString().trim().length() == 0){
					// The params map fills the "field" placeholder of the shared empty-field
					// message with the localized field label.
					Map<String, String> params = MapUtil.asMap("field", getResources().getString(R.string.my_customers_customer_details_name));
					name.setError(i18nManager.s(R.string.field_cannot_be_empty,
							params));
					setFirstError(name);
				} else {
					name.setError(null);
				}
				
				//email
				String emailString = email.getText().toString().trim();
				// Only the first failing check is reported, in this order: empty, wrong format,
				// equal to the signed-in user's own email address.
				if(emailString.length() == 0){
					Map<String, String> params = MapUtil.asMap("field", getResources().getString(R.string.my_customers_customer_details_email));
					email.setError(i18nManager.s(R.string.field_cannot_be_empty,
							params));
					setFirstError(email);
				} else if(!emailPattern.matcher(emailString).matches()){
					email.setError(getResources().getString(R.string.my_customers_invalid_email_format));
					setFirstError(email);
				} else if(emailString.equals(userManager.getPersonalInfo().getEmailAddress())){
					email.setError(getResources().getString(R.string.my_customers_own_email_provided));
					setFirstError(email);
				} else {
					email.setError(null);
				}
				
				//birth date must not be after the start of today
				if(birthDate.getText().toString().trim().length() != 0){
					
					// back18years is set to midnight of the current day in the device's time zone.
					// An empty birth date skips this check entirely.
					Calendar back18years = Calendar.getInstance(); 
					back18years.set(Calendar.HOUR_OF_DAY, 0);
					back18years.set(Calendar.MINUTE, 0);
					back18years.set(Calendar.SECOND, 0);
					
					// Example: a picked date of tomorrow is after today's midnight, so the alert
					// is shown and the picker becomes an error target.
					if(birthDate.getCalendar().after(back18years)){
						birthDateError.setVisibility(View.VISIBLE);
						setFirstError(birthDate);
					} else {
						birthDateError.setVisibility(View.GONE);
					}
				}
				
				//phone number
				if(!phoneNumber.validate()){
					// Each widget validates its own fields and reports its own first invalid
					// child, which is not a direct child of the scroll view.
					setFirstError(phoneNumber.getFirstFieldWithError());
				}
				
				//shipping address
				if(!shippingAddress.validate()){
					setFirstError(shippingAddress.getFirstFieldWithError());
				}
				
				//disclaimer
				if(disclaimerGroup.getCheckedRadioButtonId() == R.id.my_customers_edit_customer_disclaimer_no){
					// Only an explicit "no" blocks saving; if neither button is checked, this
					// check passes.
					disclaimerError.setVisibility(View.VISIBLE);
					setFirstError(disclaimerGroup);
				} else {
					disclaimerError.setVisibility(View.GONE);
				}
				
				//additional details
				if(!additionalDetails.validate()){
					setFirstError(additionalDetails.getFirstFieldWithError());
				}
				
				if(firstFieldWithError != null){
					// Posting runs the scroll after this click handler has returned, once the
					// error states set above are in place.
					new Handler().post(new Runnable() {
					    @Override
					    public void run() {
					    	// getTop is relative to the view's parent, so for direct children of
					    	// the form it is already the scroll offset.
					    	int scrollToYPosition = firstFieldWithError.getTop();
					    	// getTop of a field nested in the phone or address widget is relative
					    	// to that widget. The field's label offset is therefore added to the
					    	// widget's own top when firstFieldWithError is inside one of them.
					    	if(firstFieldWithError == phoneNumber.getFirstFieldWithError()){
					    		scrollToYPosition = phoneNumber.getLabel(phoneNumber.getFirstFieldWithError()).getTop() + phoneNumber.getTop();
					    	} else if(firstFieldWithError == shippingAddress.getFirstFieldWithError()){
					    		scrollToYPosition = shippingAddress.getLabel(shippingAddress.getFirstFieldWithError()).getTop() + shippingAddress.getTop();
					    	}
							mainScrollView.smoothScrollTo(0, scrollToYPosition);
					    }
					});
				} else {
				
					//fill the customer form object with entered data
					customer.setName(name.getText().toString().trim());
					// Values are trimmed the same way as during validation, so the saved email is
					// the one that passed the checks.
					customer.setEmailAddress(email.getText().toString().trim());
					
					// When the picker has no calendar, the customer's stored birth date is left
					// unchanged.
					if(birthDate.getCalendar() != null){
						customer.setBirthDate(new Date(birthDate.getCalendar().getTimeInMillis()));
					}
					
					PhoneNumberData updatedPhoneNumber = phoneNumber.getPhoneNumber();
					customer.setPhoneNumberCountryCode(updatedPhoneNumber.getCountryCode());
					customer.setPhoneNumberAreaCode(updatedPhoneNumber.getAreaCode());
					customer.setPhoneNumberNumber(updatedPhoneNumber.getNumber());
					
					AddressData updatedShippingAddress = shippingAddress.getAddress();
					customer.setLandId(updatedShippingAddress.getLandId());
					customer.setAddressLine1(updatedShippingAddress.getAddressLine1());
					customer.setAddressLine2(updatedShippingAddress.getAddressLine2());
					customer.setAddressCity(updatedShippingAddress.getCity());
					customer.setAddressPostalCode(updatedShippingAddress.getPostalCode());
					customer.setAddressState(updatedShippingAddress.getState());
					customer.setAddressStateCode(updatedShippingAddress.getStateCode());
					customer.setAddressRegion(updatedShippingAddress.getRegion());
					
					// Only true is ever written here. A checked "no" never reaches this branch,
					// and with nothing checked the stored value is kept.
					if(disclaimerGroup.getCheckedRadioButtonId() == R.id.my_customers_edit_customer_disclaimer_yes){
						customer.setPrivacyPolicyAccepted(true);
					}
					
					// Without a country-specific widget there are no values from the form, and the
					// details read in onResume are sent unchanged.
					if (additionalDetails.getValuesForClient() != null) {
						// The non-null result replaces the map loaded in onResume.
						customerAdditionalDetails = additionalDetails.getValuesForClient();
					}
					
					//sync with backend
					UpdateCustomerTask updateCustomerTask = new UpdateCustomerTask((AolActivity)getActivity());
					updateCustomerTask.executeIfConnected();

				}

			}
		});
		
		return mainScrollView;
	}
	
	/**
	 * Keeps the earliest invalid view in validation order (name, email, birth date, phone,
	 * address, disclaimer, additional details); later errors are still marked but not scrolled to.
	 */
	private void setFirstError(View viewWithError){
		if(firstFieldWithError == null){
			firstFieldWithError = viewWithError;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Without the id argument, customer stays null and nothing is filled in.
		int customerId = getArguments().getInt("my-customer-id-param", LACK_OF_PARAMETER_MARKER);
		if(customerId != LACK_OF_PARAMETER_MARKER){
			// The customer and details are read again on every resume, even when the form is
			// already filled.
			customer = customersManager.getCustomer(customerId);
			customerAdditionalDetails = customersManager.getAdditionalFields(customer);
			if(!isFormFilledWithCustomerData){
				fillFormWithCustomerData();
			}
		}
	}
	
	/**
	 * fills form with customer data
	 */
	protected void fillFormWithCustomerData(){
		name.setText(customer.getName());
			
		email.setText(customer.getEmailAddress());
		
		// The note under the email field depends on whether email verification is enabled for the
		// configured country.
		if(CountrySpecificConstants.isOfflineCustomersEmailVerificationEnabled(preferencesManager.getCountryCode())){
			emailDisclaimer.setText(getResources().getString(R.string.my_customers_edit_create_account_note_email_verification_enabled));
		} else {
			emailDisclaimer.setText(getResources().getString(R.string.my_customers_edit_create_account_note_email_verification_disabled));
		}
		
		if(customer.getBirthDate() != null){
			birthDate.setDate(customer.getBirthDate());
		}
		
		// Both widgets take their initial values from the customer's phone and address fields.
		phoneNumber.setPhoneNumber(new PhoneNumberData(customer));
				
		shippingAddress.setAddress(new AddressData(customer));
		
		// For the country code "it", additional details are shown in view mode.
		if(preferencesManager.getCountryCode().equals("it")){
			additionalDetails.setMode(CountrySpecificAdditionalDetailsWidget.WidgetMode.VIEW_MODE);
		}
		
		//additional details
		additionalDetails.setClientValues(customerAdditionalDetails);
				
		TextView disclaimer = (TextView)mainScrollView.findViewById(R.id.my_customers_edit_disclaimer);
		disclaimer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(CountrySpecificConstants.getPrivacyPolicyLink(preferencesManager.getCountryCode())));
				startActivity(intent);
			}
		});
		String disclaimerText = disclaimer.getText().toString();
		SpannableString content = new SpannableString(disclaimerText);
		// The span covers the whole text, from index 0 to its length, so the disclaimer is
		// underlined like a link.
		content.setSpan(new UnderlineSpan(), 0, disclaimerText.length(), 0);
		disclaimer.setText(content);
				
		// The radio group mirrors the stored consent, so a customer who has not accepted starts on
		// "no" and cannot be saved until it is changed.
		if(customer.getPrivacyPolicyAccepted()){
			disclaimerGroup.check(R.id.my_customers_edit_customer_disclaimer_yes);
		} else {
			disclaimerGroup.check(R.id.my_customers_edit_customer_disclaimer_no);
		}
		
		isFormFilledWithCustomerData = true;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the fill flag is saved; the field contents are left to the views themselves.
		outState.putBoolean(IS_FORM_FILLED_WITH_CUSTOMER_DATA, isFormFilledWithCustomerData);
	}
				
	/**
	 * Runs the backend update for the edited customer: doSync does the network work, then
	 * onPostSync reloads the customer and leaves the edit screen.
	 */
	private class UpdateCustomerTask extends CustomersSynchronizeTask<String, Void> {
		
		private SyncManager syncManager = AppController.getManager(SyncManager.class);
		
		public UpdateCustomerTask(AolActivity activity) {
			super(activity);
		}

		@Override
		protected void onPostSync(Void result) {
			// Reloads the customer from the manager after the sync, so the id used for navigation
			// comes from the stored record.
			customer = customersManager.getCustomer(customer.getId());
			if(AppController.isTablet()){
				getNavigator().back();
			} else {
				getActivity().finish();
				Intent intent = new Intent(getActivity(), CustomersDetailsActivity.class);
				intent.putExtra("my-customer-id-param", customer.getId().intValue());
				startActivity(intent);
			}
		}

		@Override
		protected Void doSync(String... params) {
			setApiFunction("customers.send");
			// The edited customer and details are sent first, and the full customer list is synced
			// afterwards, before onPostSync runs.
			syncManager.customersUpdateCustomer(customer, customerAdditionalDetails);
			syncManager.syncCustomers();
			return null;
		}
	}
	
}
