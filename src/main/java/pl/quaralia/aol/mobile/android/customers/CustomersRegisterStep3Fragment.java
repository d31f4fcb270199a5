/*
 * Shows the last step of the customer registration wizard: a read-only summary of the data
 * gathered in earlier steps, with buttons to go back or submit. The wizard data is the
 * CustomersAddState held by CustomersManager. onCreate fetches it, onCreateView fills the views
 * from it, and RegisterCustomerTask sends it. After a send, the tablet layout goes back through
 * the navigator. The phone layout instead reopens the submodules screen with the activities above
 * it cleared and opens the registrations list on top.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.addresses.AddressData;
import pl.quaralia.aol.mobile.android.addresses.AddressViewWidget;
import pl.quaralia.aol.mobile.android.addresses.PhoneNumberData;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;

public class CustomersRegisterStep3Fragment extends AolFragment {

    private ScrollView mainScrollView;
    private TextView name;
    private TextView email;
    private TextView emailDisclaimer;
    private TextView login;
    private TextView birthDate;
    private AddressViewWidget shippingAddress;
    private TextView phoneNumber;
    private CustomersManager customersManager;
    /**
     * Shared wizard data read from CustomersManager. Its customerRegistration, additionalDetails,
     * createAccount and password fields feed both the summary and the submission. It is null when
     * no earlier step stored any.
     */
    private CustomersAddState state;
    private TimeManager timeManager;
    private PreferencesManager preferencesManager;
    private AdditionalDetailsWidget additionalDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customersManager = AppController.getManager(CustomersManager.class);
        timeManager = AppController.getManager(TimeManager.class);
        preferencesManager = AppController.getManager(PreferencesManager.class);
        // Must be set before onCreateView runs, because that method uses state to decide whether
        // the views are filled.
        state = customersManager.getAddCustomerState();

        if (state == null) {
            // No saved state, the previous steps were skipped
            Intent intent = new Intent(getActivity(),
                    CustomersRegisterStep1Activity.class);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        mainScrollView = (ScrollView) inflater.inflate(
                R.layout.fragment_customers_register_step3, container, false);

        name = (TextView) mainScrollView.findViewById(R.id.name);
        login = (TextView) mainScrollView.findViewById(R.id.login);
        email = (TextView) mainScrollView.findViewById(R.id.email);
        emailDisclaimer = (TextView) mainScrollView
                .findViewById(R.id.email_disclaimer);
        birthDate = (TextView) mainScrollView.findViewById(R.id.birth_date);
        shippingAddress = (AddressViewWidget) mainScrollView
                .findViewById(R.id.shipping_address);
        phoneNumber = (TextView) mainScrollView.findViewById(R.id.phone_number);
        additionalDetails = (AdditionalDetailsWidget) mainScrollView
                .findViewById(R.id.my_customers_view_additional_details);

        // fill reads state fields directly, so it runs only when onCreate found stored wizard
        // data; otherwise the views stay as inflated.
        if (state != null) {
            fill();
        }

        Button backButton = (Button) mainScrollView
                .findViewById(R.id.button_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On tablets the navigator's back stack returns to the previous step. On phones
                // there is no such stack, so this activity is finished and the previous step's
                // activity is started again: with createAccount true the target is step 2, with
                // false it is step 1.
                if(AppController.isTablet()){
                    getNavigator().back();
                } else {
				/*
				 * Should be handled in transition viewer. No element in the
				 * stack so we have to handle it for ourself.
				 */
                    getActivity().finish();
                    Intent intent;

                    if (state.createAccount) {
                        intent = new Intent(getActivity(),
                                CustomersRegisterStep2Activity.class);
                    } else {
                        intent = new Intent(getActivity(),
                                CustomersRegisterStep1Activity.class);
                    }

                    startActivity(intent);
                }

            }
        });

        Button registerButton = (Button) mainScrollView
                .findViewById(R.id.button_register);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission runs in RegisterCustomerTask, started through executeIfConnected;
                // navigation away happens later in its onPostSync.
                new RegisterCustomerTask((AolActivity) getActivity())
                        .executeIfConnected();
            }
        });

        return mainScrollView;
    }

    /**
     * Copies the wizard data from state into the views; state must be non-null here.
     */
    private void fill() {
        name.setText(state.customerRegistration.getName());

        // The login row is shown only when an account is being created; otherwise GONE removes it
        // from the layout.
        if (state.createAccount) {
            login.setText(state.customerRegistration.getLogin());
            login.setVisibility(View.VISIBLE);
        } else {
            login.setVisibility(View.GONE);
        }

        email.setText(state.customerRegistration.getEmailAddress());

        // The disclaimer text is chosen by the country code from preferences: one string when
        // offline email verification is enabled for that country, the other when it is not.
        if (CountrySpecificConstants.isOfflineCustomersEmailVerificationEnabled(preferencesManager.getCountryCode())) {
            emailDisclaimer
                    .setText(getResources()
                            .getString(
                                    R.string.my_customers_edit_create_account_note_email_verification_enabled));
        }
        else {
            emailDisclaimer
                    .setText(getResources()
                            .getString(
                                    R.string.my_customers_edit_create_account_note_email_verification_disabled));
        }


        // With no birth date the text view keeps whatever text the layout gives it.
        if (state.customerRegistration.getBirthDate() != null) {
            birthDate.setText(timeManager.formatDate(state.customerRegistration
                    .getBirthDate()));
        }

        // An empty phone number hides the row instead of showing blank text.
        PhoneNumberData phoneNumberData = new PhoneNumberData(state.customerRegistration);
        if ( phoneNumberData.isEmpty()) {
            phoneNumber.setVisibility(View.GONE);
        } else {
            phoneNumber.setText(phoneNumberData.toString());
            phoneNumber.setVisibility(View.VISIBLE);
        }

        shippingAddress.setAddress(new AddressData(
                state.customerRegistration));

        additionalDetails.setClientRegistrationValues(state.additionalDetails);
    }

    /**
     * Background task that submits the wizard data and then refreshes the stored registrations;
     * doSync does the sync work and onPostSync navigates away.
     */
    private class RegisterCustomerTask extends
            CustomersSynchronizeTask<String, Void> {

        private SyncManager syncManager = AppController
                .getManager(SyncManager.class);

        public RegisterCustomerTask(AolActivity activity) {
            super(activity);
        }

        @Override
        protected void onPostSync(Void result) {
            if(AppController.isTablet()){
                getNavigator().back();
            } else {
                Intent clearStackIntent = new Intent(getActivity(), CustomersSubmodulesActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing submodules
                // activity in the task, which removes the wizard screens. The list activity is
                // then started on top, so pressing back from the list lands on the submodules
                // screen.
                clearStackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(clearStackIntent);
                Intent intent = new Intent(getActivity(), CustomersRegistrationListActivity.class);
                startActivity(intent);
            }
        }

        @Override
        protected Void doSync(String... params) {
            // The API function name is set only around the customers.new call and is reset to null
            // afterwards, so the registrations sync that follows runs without it.
            setApiFunction("customers.new");

            syncManager.customersNewCustomer(state.customerRegistration,
                    state.additionalDetails, state.createAccount, state.password);

            setApiFunction(null);

            // Registrations are pulled after the new customer is sent, so the list opened in
            // onPostSync reads data synced after the submission.
            syncManager.syncCustomerRegistrations();

            return null;
        }
    }

}
