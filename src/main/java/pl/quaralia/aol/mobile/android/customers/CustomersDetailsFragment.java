/*
 * Shows one stored customer and lets the user act on it. onCreate fetches the managers,
 * onCreateView looks up the views and restores whether the notes editor is open, and onResume
 * loads the customer by the id argument and fills every section. If the customer has an account,
 * the screen shows account data with lock and delete actions; otherwise it offers account creation
 * and editing. Notes saving and lock changes run as sync tasks. Each task reloads the shared
 * customer field from the manager and redraws the affected views.
 */
package pl.quaralia.aol.mobile.android.customers;

import static pl.quaralia.aol.mobile.android.customers.CustomersConstants.LACK_OF_PARAMETER_MARKER;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Timestamp;
import java.util.Map;

import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.mobile.android.addresses.AddressData;
import pl.quaralia.aol.mobile.android.addresses.AddressViewWidget;
import pl.quaralia.aol.mobile.android.addresses.AddressesManager;
import pl.quaralia.aol.mobile.android.addresses.PhoneNumberData;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.StringUtil;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.common.WidgetUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;

public class CustomersDetailsFragment extends AolFragment {

    /**
     * Bundle key for whether the notes editor is open. onSaveInstanceState writes it and
     * onCreateView reads it back.
     */
    private static final String IS_NOTES_EDITION_VISIBLE = "IS_NOTES_EDITION_VISIBLE";

    private ScrollView mainScroll;
    /**
     * Set in onResume and replaced by a fresh copy after each sync task. The click listeners read
     * this field when they fire, not when they are bound, so they always act on the latest copy.
     */
    private Client customer;
    /**
     * Extra customer fields keyed by their type. Loaded in onResume and handed whole to the
     * additional-details widget.
     */
    private Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> customerAdditionalDetails;

    private CustomersManager customersManager;
    private PreferencesManager preferencesManager;
    private TimeManager timeManager;
    private TextView notesView;
    private EditText notesEditView;
    private ImageButton editNotesButton;
    private AdditionalDetailsWidget additionalDetails;
    private View notesEditPanel;
    private View createAccountPanel;
    private View accountDetails;
    /**
     * Kept equal to the editor's visibility by showNotesEditionPanel and hideNotesEditionPanel.
     * onCreateView sets it to false before anything reads it.
     */
    private Boolean isNotesEditionVisible;
    private AddressesManager addressesManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once per fragment instance. onResume, the listeners and the inner tasks all use
        // these same references.
        customersManager = AppController.getManager(CustomersManager.class);
        preferencesManager = AppController.getManager(PreferencesManager.class);
        addressesManager = AppController.getManager(AddressesManager.class);
        timeManager = AppController.getManager(TimeManager.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ScrollView root is both the returned view and the base for every later findViewById.
        // Because of that, the data methods only work after this method has run.
        mainScroll = (ScrollView) inflater.inflate(R.layout.fragment_customers_details, container, false);
        notesView = (TextView) mainScroll.findViewById(R.id.my_customers_customer_details_notes_view);
        notesEditPanel = mainScroll.findViewById(R.id.my_customers_customer_details_notes_edit_panel);
        notesEditView = (EditText) mainScroll.findViewById(R.id.my_customers_customer_details_notes_edit);
        editNotesButton = (ImageButton) mainScroll.findViewById(R.id.my_customers_edit_customer_notes_button);
        additionalDetails = (AdditionalDetailsWidget) mainScroll
                .findViewById(R.id.my_customers_view_additional_details);
        createAccountPanel = mainScroll.findViewById(R.id.my_customers_customer_details_create_account_info);
        accountDetails = mainScroll.findViewById(R.id.my_customers_customer_account_details);
        
        // Defaults to closed when there is no saved state or the bundle lacks the key.
        isNotesEditionVisible = false;
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(IS_NOTES_EDITION_VISIBLE)) {
                isNotesEditionVisible = (Boolean) savedInstanceState.get(IS_NOTES_EDITION_VISIBLE);
            }
        }

        // The panel state is applied before onResume fills in data. That matters because
        // updateNotes skips writing the notes text while the editor is open.
        if (isNotesEditionVisible) {
            showNotesEditionPanel();
        } else {
            hideNotesEditionPanel();
        }
        
        return mainScroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key must match the one every launcher here puts into the extras. With no id, or
        // no stored customer, nothing is filled in.
        int customerId = getArguments().getInt("my-customer-id-param", LACK_OF_PARAMETER_MARKER);
        if (customerId != LACK_OF_PARAMETER_MARKER) {
            customer = customersManager.getCustomer(customerId);
            if (customer != null) {
                // Extra fields are loaded only once a stored customer was found. With an unknown
                // id, every view keeps its layout defaults.
                customerAdditionalDetails = customersManager.getAdditionalFields(customer);
                updateAccountDetails();
                updateCustomerData();
                AddressViewWidget shippingAddress = (AddressViewWidget) mainScroll
                .findViewById(R.id.my_customers_customer_details_shipping_address);
                // The shipping address is built from the customer object itself, not from a
                // separate address record.
                shippingAddress.setAddress(new AddressData(customer));
                additionalDetails.setClientValues(customerAdditionalDetails);
                updateNotes();
            }
        }
    }

    /**
     * Chooses between the account panel and the create-account panel by checking hasAccount. It is
     * called from onResume and from both customer-sync tasks. Each call sets the listeners again,
     * and setOnClickListener replaces the old one, so repeated calls do not stack handlers.
     */
    private void updateAccountDetails() {
        ImageButton editCustomerButton = (ImageButton) mainScroll.findViewById(R.id.my_customers_edit_customer_data);
        ImageButton deleteCustomerButton = (ImageButton) mainScroll
                .findViewById(R.id.my_customers_delete_offline_customer);
        
        // With an account, the edit button is hidden and the delete icon uses its plain variant.
        // Without one, the edit button is shown and the delete icon uses the right-hand variant.
        if (customersManager.hasAccount(customer)) {
        	accountDetails.setVisibility(View.VISIBLE);
            createAccountPanel.setVisibility(View.GONE);
            editCustomerButton.setVisibility(View.GONE);
            deleteCustomerButton.setImageResource(R.drawable.my_customers_delete);
            final ImageButton lockButton = (ImageButton) mainScroll.findViewById(R.id.my_customers_lock_account);
            TextView accountStatusText = (TextView) mainScroll.findViewById(R.id.my_customers_customer_details_account_status);
            // A null lock date means the account is active. The "_left" icon variants are used
            // when offline customers are enabled for the country, because the delete-account
            // button is then shown beside the lock button.
            if (customer.getLockDate() == null) {
                if (CountrySpecificConstants.isOfflineCustomersEnabled(preferencesManager.getCountryCode())) {
                	lockButton.setImageResource(R.drawable.my_customers_unlock_left);
                } else {
                	lockButton.setImageResource(R.drawable.my_customers_unlock);
                }
            	accountStatusText.setText(R.string.my_customers_customer_details_account_status_active);
            } else {
                if (CountrySpecificConstants.isOfflineCustomersEnabled(preferencesManager.getCountryCode())) {
                	lockButton.setImageResource(R.drawable.my_customers_lock_left);
                } else {
                	lockButton.setImageResource(R.drawable.my_customers_lock);
                }
            	accountStatusText.setText(R.string.my_customers_customer_details_account_status_locked);
            }
             // The dialog text is chosen when the button is clicked, from the lock date at that
             // moment. That way it matches the state after any later refresh.
             lockButton.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                     AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                     // The message and buttons are set on the built dialog, not on the builder.
                     // Both buttons share one listener that tells them apart by the button id.
                     AlertDialog alert = builder.create();
                     if (customer.getLockDate() == null) {
                         alert.setMessage(getResources().getString(R.string.my_customers_lock_account_confirmation));
                     } else {
                         alert.setMessage(getResources().getString(R.string.my_customers_unlock_account_confirmation));
                     }
                     LockConfirmationClickListener lockConfirmationListener = new LockConfirmationClickListener();
                     alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.No),
                             lockConfirmationListener);
                     alert.setButton(AlertDialog.BUTTON_POSITIVE,
                             getResources().getString(R.string.Yes), lockConfirmationListener);
                     alert.show();
                 }
             });
             
             ImageButton deleteUserAccountButton = (ImageButton) mainScroll.findViewById(R.id.my_customers_delete_account);
             // The delete-account button exists only when offline customers are enabled for the
             // country code. Otherwise it is hidden and the lock button is anchored to the
             // parent's right edge to take its place.
             if (CountrySpecificConstants.isOfflineCustomersEnabled(preferencesManager.getCountryCode())) {
                 deleteUserAccountButton.setVisibility(View.VISIBLE);
                 deleteUserAccountButton.setOnClickListener(new View.OnClickListener() {
                     public void onClick(View v) {
                         Intent deleteCustomerAccountIntent = new Intent(getActivity(),
                                 CustomersDeleteAccountActivity.class);
                         deleteCustomerAccountIntent.putExtra("my-customer-id-param", customer.getId().intValue());
                         // On tablets, the same extras are passed as fragment arguments and shown
                         // through the navigator. On phones, the activity is started directly, so
                         // both paths receive the customer id under the same key.
                         if (AppController.isTablet()) {
                             CustomersDeleteAccountFragment deleteCustomerAccountFragment = new CustomersDeleteAccountFragment();
                             deleteCustomerAccountFragment.setArguments(deleteCustomerAccountIntent.getExtras());
                             getNavigator().navigate(deleteCustomerAccountFragment);
                         } else {
                             startActivity(deleteCustomerAccountIntent);
                         }
                     }
                 });
             } else {
                 deleteUserAccountButton.setVisibility(View.GONE);
                 RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lockButton.getLayoutParams();
                 layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                 lockButton.setLayoutParams(layoutParams);
             }
             

            TextView userLoginText = (TextView) mainScroll.findViewById(R.id.my_customers_customer_details_login);
            userLoginText.setText(customer.getLogin());
            TextView userRegisteredText = (TextView) mainScroll
                    .findViewById(R.id.my_customers_customer_details_date_registered);
            // Registration, last login and last order dates each show "-" when they are missing.
            if (customer.getRegistrationDate() != null) {
                userRegisteredText.setText(timeManager.formatDateWithTime(customer.getRegistrationDate()));
            } else {
                userRegisteredText.setText("-");
            }
            TextView userLastLoginText = (TextView) mainScroll
                    .findViewById(R.id.my_customers_customer_details_date_last_login);
            if (customer.getLastLoginDate() != null) {
                userLastLoginText.setText(timeManager.formatDateWithTime(customer.getLastLoginDate()));
            } else {
                userLastLoginText.setText("-");
            }
            TextView userLastPurchaseText = (TextView) mainScroll
                    .findViewById(R.id.my_customers_customer_details_date_last_order);
            Timestamp lastOrderDate = customer.getLastOrderDate();
            if (lastOrderDate != null) {
                userLastPurchaseText.setText(StringUtil.stringOrDash(timeManager.formatDateWithTime(lastOrderDate)));
            } else {
                userLastPurchaseText.setText("-");
            }
            TextView userAnnualVisitsText = (TextView) mainScroll
                    .findViewById(R.id.my_customers_customer_details_number_of_visits);
            // The visit total comes from the customer record, while the order count is asked from
            // the manager by customer id.
            userAnnualVisitsText.setText(String.valueOf(customer.getVisitsTotal()));
            TextView ordersCountText = (TextView) mainScroll.findViewById(R.id.my_customers_customer_details_number_of_orders);
            ordersCountText.setText(String.valueOf(customersManager.getCustomerOrdersCount(customer.getId())));
        } else {
            // if customer account is not created yet
            accountDetails.setVisibility(View.GONE);
            // The account-detail views are hidden here, not cleared, so their text keeps any
            // values from an earlier account display.
            createAccountPanel.setVisibility(View.VISIBLE);
                
            Button createCustomerButton = (Button) mainScroll.findViewById(R.id.my_customers_customer_details_create_account_button);
            createCustomerButton.setVisibility(View.VISIBLE);
            createCustomerButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent createCustomerAccountIntent = new Intent(getActivity(), CustomersCreateAccountActivity.class);
                    createCustomerAccountIntent.putExtra("my-customer-id-param", customer.getId().intValue());
                    if (AppController.isTablet()) {
                        CustomersCreateAccountFragment createAccountFragment = new CustomersCreateAccountFragment();
                        createAccountFragment.setArguments(createCustomerAccountIntent.getExtras());
                        // Account creation replaces the detail pane through changeDetails, not
                        // navigate. On phones, the current activity is finished before the create
                        // screen starts, so it is not on the back stack.
                        getNavigator().changeDetails(createAccountFragment);
                    } else {
                        getActivity().finish();
                        startActivity(createCustomerAccountIntent);
                    }
                }
            });
            editCustomerButton.setVisibility(View.VISIBLE);
            // With the edit button visible, the delete icon uses its right-hand variant so the two
            // buttons fit side by side.
            deleteCustomerButton.setImageResource(R.drawable.my_customers_delete_right);
            editCustomerButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent editCustomerIntent = new Intent(getActivity(),
                            CustomersEditActivity.class);
                    editCustomerIntent.putExtra("my-customer-id-param", customer.getId().intValue());
                    if (AppController.isTablet()) {
                        CustomersEditFragment editFragment = new CustomersEditFragment();
                        editFragment.setArguments(editCustomerIntent.getExtras());
                        getNavigator().navigate(editFragment);
                    } else {
                        startActivity(editCustomerIntent);
                    }

                }
            });
        }
        // Bound in both branches, so the customer can always be deleted. On tablets, the id goes
        // into a new Bundle; on phones, this activity is finished first and the delete screen is
        // started with the id as an extra.
        deleteCustomerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (AppController.isTablet()) {
					Bundle deleteArguments = new Bundle();
					deleteArguments.putInt("my-customer-id-param", customer.getId());
					CustomersDeleteFragment deleteCustomerFragment = new CustomersDeleteFragment();
					deleteCustomerFragment.setArguments(deleteArguments);
					getNavigator().navigate(deleteCustomerFragment);
				} else {
					getActivity().finish();
					Intent deleteCustomerIntent = new Intent(getActivity(), CustomersDeleteActivity.class);
					deleteCustomerIntent.putExtra("my-customer-id-param", customer.getId().intValue());
					startActivity(deleteCustomerIntent);
				}
			}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    
    /**
     * Fills the identity and contact views from the customer field, then binds the
     * add-to-address-book button. A missing birth date or phone shows "-", and stringOrDash
     * handles the email.
     */
    private void updateCustomerData() {
        TextView nameText = (TextView) mainScroll.findViewById(R.id.my_customers_customer_details_name);
        nameText.setText(customer.getName());
        TextView beCustomerNumberText = (TextView) mainScroll
                .findViewById(R.id.my_customers_customer_details_customer_number);
        beCustomerNumberText.setText(String.valueOf(customer.getBeCustomerNumber()));
        TextView birthDateText = (TextView) mainScroll.findViewById(R.id.my_customers_customer_details_birth_date);
        if (customer.getBirthDate() != null) {
            birthDateText.setText(timeManager.formatDate(customer.getBirthDate()));
        } else {
            birthDateText.setText("-");
        }
        TextView emailText = (TextView) mainScroll.findViewById(R.id.my_customers_customer_details_email);
        emailText.setText(StringUtil.stringOrDash(customer.getEmailAddress()));
        TextView emailVerificationPendingText = (TextView) mainScroll
                .findViewById(R.id.my_customers_customer_details_email_verification_pending);
        // The "verification pending" notice is shown or removed from layout on each refresh,
        // depending on the flag.
        if (customer.getEmailVerificationPending()) {
            emailVerificationPendingText.setVisibility(View.VISIBLE);
        } else {
            emailVerificationPendingText.setVisibility(View.GONE);
        }
        final TextView phoneNumber = (TextView) mainScroll.findViewById(R.id.my_customers_customer_details_phone_number);
        // Built once and captured by the listener, so the phone number sent to the contacts app
        // comes from when this method ran. Name, email and notes are read from the customer field
        // at click time.
        final PhoneNumberData phoneNumberData = new PhoneNumberData(customer);
        if (phoneNumberData.isEmpty()) {
            phoneNumber.setText("-");
        } else {
            phoneNumber.setText(phoneNumberData.toString());
        }

        ImageButton addToAddressbook = (ImageButton) mainScroll.findViewById(R.id.my_customers_details_add_to_addressbook);
        addToAddressbook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
      	
                // ACTION_INSERT_OR_EDIT with the contact item type lets the contacts app add a new
                // contact or merge into an existing one. The "phone", "email", "name", "notes" and
                // "postal" keys are the ones it reads for prefilling.
                Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT); 
                // The phone value carries the same formatting as on screen, and is left out when
                // there is no phone.
                if (!phoneNumberData.isEmpty()) {
                    intent.putExtra("phone", phoneNumberData.toString());
                }
                intent.putExtra("email", customer.getEmailAddress());
                intent.putExtra("name", customer.getName());
                intent.putExtra("notes", customer.getClientNotes());

                AddressData data = new AddressData(customer);

                StringBuffer buffer = new StringBuffer();
                if (addressesManager.showCountry()) {
                	buffer.append(addressesManager.getCountry(data));
                	buffer.append(", ");
                }
				buffer.append(data.getAddressLine1());
				// Address line 2
				if (addressesManager.showAddressLine2()) {
					buffer.append(", ");
					buffer.append(data.getAddressLine2());
				}
				// Postal code + city
				if (addressesManager.showPostalCode(data)) {
					buffer.append(", ");
					buffer.append(data.getPostalCode());
					buffer.append(" ");
					buffer.append(data.getCity());
				} else {
					buffer.append(", ");
					buffer.append(data.getCity());
				}
				// State
				if (addressesManager.showState()) {
					buffer.append(", ");
					buffer.append(data.getState());
				}
				// Region is the only part also checked for null. The other parts are appended as
				// they are whenever the manager says to show them.
				if (addressesManager.showRegion() && data.getRegion() != null) {
					buffer.append(", ");
					buffer.append(data.getRegion());
				}
				
				intent.putExtra("postal", buffer.toString());
              
                intent.setType("vnd.android.cursor.item/contact");
                // keep the request code within 16 bits
                int code = customer.getId()%65535;
                startActivityForResult(intent, code);
           }
        });
    }

    /**
     * These two methods are the only writers of the visibility flag, so the saved state always
     * matches what is on screen.
     */
    protected void showNotesEditionPanel() {
        editNotesButton.setVisibility(View.GONE);
        notesView.setVisibility(View.GONE);
        notesEditPanel.setVisibility(View.VISIBLE);
        isNotesEditionVisible = true;
    }
    
    protected void hideNotesEditionPanel() {
        editNotesButton.setVisibility(View.VISIBLE);
        notesView.setVisibility(View.VISIBLE);
        notesEditPanel.setVisibility(View.GONE);
        isNotesEditionVisible = false;
    }

    /**
     * Writes the notes into both the read-only view and the editor, but only when notes exist and
     * the editor is closed, so text being edited is not overwritten. Then it binds edit, cancel
     * and save. Cancel only hides the editor and leaves the edited text in the EditText.
     */
    private void updateNotes() {
        if (customer.getClientNotes() != null && !isNotesEditionVisible) {
            notesView.setText(customer.getClientNotes());
            notesEditView.setText(customer.getClientNotes());
        }
        editNotesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showNotesEditionPanel();
            }
        });

        Button notesEditCancelButton = (Button) mainScroll
                .findViewById(R.id.my_customers_customer_details_edit_notes_cancel_button);
        notesEditCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideNotesEditionPanel();
            }
        });

        Button notesEditSaveButton = (Button) mainScroll
                .findViewById(R.id.my_customers_customer_details_edit_notes_save_button);
        notesEditSaveButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                WidgetUtil.hideKeyboard(v);
                // Surrounding whitespace is trimmed before sending. An empty result is still sent
                // as the new notes.
                String newNotes = notesEditView.getText().toString().trim();
                UpdateCustomerNotesTask updateCustomerNotesTask = new UpdateCustomerNotesTask((AolActivity) getActivity(), newNotes);
                // The editor is closed only by the task's onPostSync, after the server call and
                // the resync.
                updateCustomerNotesTask.executeIfConnected();
            }

        });
    }

    /**
     * Sends the trimmed notes passed to the constructor; the varargs params are not read. The
     * notes update is sent first and then customers are synced. onPostSync reloads the customer
     * from the manager and shows the stored notes, not the local string, before closing the
     * editor.
     */
    private class UpdateCustomerNotesTask extends CustomersSynchronizeTask<String, Void> {

        private SyncManager syncManager;
        private String notes;

        public UpdateCustomerNotesTask(AolActivity activity, String notes) {
            super(activity);
            this.notes = notes;
            this.syncManager = AppController.getManager(SyncManager.class);
        }

        @Override
        protected void onPostSync(Void result) {
            customer = customersManager.getCustomer(customer.getId());
            notesView.setText(customer.getClientNotes());
            notesEditView.setText(customer.getClientNotes());
            hideNotesEditionPanel();
        }

        @Override
        protected Void doSync(String... params) {
            setApiFunction("customers.send");
            syncManager.customersUpdateNotes(customer.getId(), notes);
            syncManager.syncCustomers();
            return null;
        }

    }

    /**
     * Only resyncs customers and redraws the account panel. The lock task's error handler starts
     * it after a FORBIDDEN status, so the screen picks up the server's real lock state.
     */
    private class SynchronizeCustomersTask extends SynchronizeTask<Void, Void> {

        private SyncManager syncManager;

        public SynchronizeCustomersTask(AolActivity activity) {
            super(activity);
            this.syncManager = AppController.getManager(SyncManager.class);
        }

        @Override
        protected Void doSync(Void... params) {
            syncManager.syncCustomers();
            return null;
        }

        protected void onPostSync(Void result) {
            customer = customersManager.getCustomer(customer.getId());
            updateAccountDetails();
        }
    }
    
    /**
     * Expects two string params: the customer id and the target lock state as "true" or "false".
     * doSync parses them back with Integer.valueOf and Boolean.valueOf, then resyncs customers
     * before onPostSync redraws the panel.
     */
    private class LockCustomerUserAccountTask extends CustomersSynchronizeTask<String, Void> {

        private SyncManager syncManager;

        public LockCustomerUserAccountTask(AolActivity activity) {
            super(activity);
            this.syncManager = AppController.getManager(SyncManager.class);
        }

        @Override
        protected void onPostSync(Void result) {
            customer = customersManager.getCustomer(customer.getId());
            updateAccountDetails();
        }

        @Override
        protected Void doSync(String... params) {
        	setApiFunction("customers.lockAccount");
        	//params[0] - customerId
        	//params[1] - lock value (true/false)
            syncManager.customersLockUserAccount(Integer.valueOf(params[0]), Boolean.valueOf(params[1]));
            syncManager.syncCustomers();
            return null;
        }

		/**
		 * Handles failures by status. REJECTED gets its own message. FORBIDDEN means the server
		 * already has the requested state: with no local lock date the user was locking, so it
		 * reports "already locked", otherwise "already unlocked", and in both cases a customer
		 * resync refreshes the panel. All other errors use the default handling.
		 */
		@Override
		protected void showError() {
			if (apiException instanceof NotOkJsonStatusException) {
				NotOkJsonStatusException.Status error = ((NotOkJsonStatusException)apiException).getStatus();
				if (error.equals(NotOkJsonStatusException.Status.REJECTED)) {
					super.showErrorDialog(R.string.error, R.string.my_customers_lock_account_error_REJECTED, false, null);
				} else if (error.equals(NotOkJsonStatusException.Status.FORBIDDEN) && customer.getLockDate() == null) {
					SynchronizeCustomersTask synchronizeCustomersTask = new SynchronizeCustomersTask((AolActivity) getActivity());
					synchronizeCustomersTask.executeIfConnected();
					super.showErrorDialog(R.string.error, R.string.my_customers_lock_account_error_FORBIDDEN_already_locked, false, null);
				} else if (error.equals(NotOkJsonStatusException.Status.FORBIDDEN)) {
					SynchronizeCustomersTask synchronizeCustomersTask = new SynchronizeCustomersTask((AolActivity) getActivity());
					synchronizeCustomersTask.executeIfConnected();
					super.showErrorDialog(R.string.error, R.string.my_customers_lock_account_error_FORBIDDEN_already_unlocked, false, null);
				} else {
					super.showError();
				}
			} else {
				super.showError();
			}
		}
        
    }
    
    /**
     * Shared by both dialog buttons and tells them apart through the which argument.
     */
    private class LockConfirmationClickListener implements DialogInterface.OnClickListener {

    	public void onClick(DialogInterface dialog, int which) {
               // One listener serves both buttons, so only "Yes" starts the task, and the dialog
               // is dismissed either way.
               if (which == DialogInterface.BUTTON_POSITIVE) {
            	   // The second param is "true" when the customer is currently unlocked, so the
            	   // task requests the opposite of the current state. Example: an unlocked
            	   // customer with id 42 sends ("42", "true").
            	   new LockCustomerUserAccountTask((AolActivity) getActivity()).executeIfConnected(String.valueOf(customer.getId()), String.valueOf(customer.getLockDate() == null));
    		} 
           dialog.dismiss();
       }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the editor's visibility is saved here; the fragment does not store the notes text
        // itself.
        outState.putBoolean(IS_NOTES_EDITION_VISIBLE, isNotesEditionVisible);
    }
    
}
