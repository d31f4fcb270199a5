/*
 * Shows the stored details of one customer registration in read-only form. The registration id
 * comes from the fragment arguments. onResume loads the registration and its additional fields
 * from CustomersManager. updateAccountDetails, updateCustomerData, the shipping address widget and
 * the additional details widget then each fill their part of the inflated layout. The data is
 * reloaded on every resume, so the screen reflects the manager's current data each time the user
 * returns.
 */
package pl.quaralia.aol.mobile.android.customers;

import static pl.quaralia.aol.mobile.android.customers.CustomersConstants.LACK_OF_PARAMETER_MARKER;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.Map;

import pl.quaralia.aol.mobile.android.addresses.AddressData;
import pl.quaralia.aol.mobile.android.addresses.AddressViewWidget;
import pl.quaralia.aol.mobile.android.addresses.PhoneNumberData;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.StringUtil;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegistration;

public class CustomersRegistrationDetailsFragment extends AolFragment {
	
	private CustomersManager customersManager;
	/**
	 * Set in onResume, and only when an id argument is present.
	 */
	private ClientRegistration customerRegistration;
	private Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> customerRegAdditionalDetails;
	private ScrollView mainScrollView;
	private TimeManager timeManager;
	private AdditionalDetailsWidget additionalDetails;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		customersManager = AppController.getManager(CustomersManager.class);
		timeManager = AppController.getManager(TimeManager.class);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_customer_registration_details, container, false);
		// Kept as a field because onResume fills it after loading the data, while the address
		// widget is looked up in onResume itself.
		this.additionalDetails = (AdditionalDetailsWidget) mainScrollView.findViewById(R.id.my_customers_registration_view_additional_details);
        return mainScrollView;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Getting the datas for creating the detail page
        int customerRegistrationId = getArguments().getInt("my-customer-registration-id-param", LACK_OF_PARAMETER_MARKER);

        if (customerRegistrationId != LACK_OF_PARAMETER_MARKER) {
            customerRegistration = customersManager.getClientRegistration(customerRegistrationId);
        	// Additional fields are looked up from the loaded registration, so the registration
        	// must be fetched first.
        	customerRegAdditionalDetails = customersManager.getAdditionalFields(customerRegistration);
            updateAccountDetails();
            updateCustomerData();

            AddressViewWidget shippingAddress = (AddressViewWidget) mainScrollView
                    .findViewById(R.id.my_customers_registration_details_shipping_address);
            shippingAddress.setAddress(new AddressData(customerRegistration));
            additionalDetails.setClientRegistrationValues(customerRegAdditionalDetails);
        }
	}
	
	/**
	 * Hide or show the 'Account details' panel based on customer data
	 */
	private void updateAccountDetails(){
		View accountDetails = mainScrollView.findViewById(R.id.my_customers_registration_details_account_panel);
		
		// The account panel is shown only for a non-null, non-empty login; an empty login is
		// treated the same as none.
		if(customerRegistration.getLogin() != null && !customerRegistration.getLogin().equals("")){
			accountDetails.setVisibility(View.VISIBLE);
			TextView loginView = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_login);
			loginView.setText(customerRegistration.getLogin());
		} else {
			accountDetails.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Update the basic data about the registration based on the customer data
	 */
	private void updateCustomerData(){
		
		// Status
		TextView tv = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_status);
		// The stored status id is resolved to a display name through CustomersManager.
		tv.setText(customersManager.getClientRegistrationStatus(customerRegistration.getClientRegistrationStatusId()).getName());
		
		// Sent by customer?
		if(customerRegistration.getSentByCustomer()){
			((TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_sent_by_label)).setVisibility(View.VISIBLE);
			((TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_sent_by)).setVisibility(View.VISIBLE);
		}
		
		// Error?
		if(customerRegistration.getBeErrorAs400Code() != null && !customerRegistration.getBeErrorAs400Code().equals("")){
			((TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_be_error_label)).setVisibility(View.VISIBLE);
			
			TextView tv1 = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_be_error);
			tv1.setVisibility(View.VISIBLE);
			// The label text and the code are joined by one space; for code 512 the view reads the
			// error-number string, a space, then 512.
			tv1.setText(getResources().getString(R.string.my_customers_registration_details_error_number) + " " + customerRegistration.getBeErrorAs400Code());
		} else {
			// With a null or empty code, both the label and the value view are hidden.
			mainScrollView.findViewById(R.id.my_customers_registration_details_be_error_label).setVisibility(View.GONE);
			mainScrollView.findViewById(R.id.my_customers_registration_details_be_error).setVisibility(View.GONE);
		}
		
		// Name
		TextView tv1 = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_name);
		tv1.setText(customerRegistration.getName());
		
		// BE number
		TextView tv2 = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_customer_number);
		// A missing back-end customer number shows as a dash, and so does a missing birth date
		// below.
		tv2.setText(
				customerRegistration.getBeCustomerNumber() != null ? 
				customerRegistration.getBeCustomerNumber().toString() 
				: "-");
		
		// Birth date
		TextView tv3 = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_birth_date);
		if (customerRegistration.getBirthDate() != null) {
			tv3.setText(timeManager.formatDate(customerRegistration.getBirthDate()));
		} else {
			tv3.setText("-");
		}
		
		// Email address
		TextView tv4 = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_email);
        tv4.setText(StringUtil.stringOrDash(customerRegistration.getEmailAddress()));

		// Email verification pending?
		tv3 = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_email_verification_pending);
		// The verification-pending note is set to shown or hidden on every fill, because the same
		// views are filled again on each resume.
		if (customerRegistration.getEmailVerificationPending()) {
			tv3.setVisibility(View.VISIBLE);
		} else {
			tv3.setVisibility(View.GONE);
		}

        TextView phoneNumber = (TextView) mainScrollView.findViewById(R.id.my_customers_registration_details_phone_number);
        PhoneNumberData phoneNumberData = new PhoneNumberData(customerRegistration);
        // Unlike the wizard summary, which hides the row, an empty phone number here shows a dash.
        if (phoneNumberData.isEmpty()) {
            phoneNumber.setText("-");
        } else {
            phoneNumber.setText(phoneNumberData.toString());
        }
	}
}
