/*
 * Lets the user send a stored shopping list as an order to an upline, identified by agreement
 * number. onCreate resolves the managers from AppController and reads the list id from the
 * arguments. onCreateView then builds the form, shows the list name and totals, and wires three
 * buttons. The select button opens a dialog of business partners whose rows fill in the agreement
 * number. The send button validates the fields and passes them to sendShoppingListAsUplineOrder,
 * which runs the sync call in a SynchronizeTask and turns server statuses into error dialogs.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersManager;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.ShoppingList;

public class ShoppingListsSendToUplineFragment extends AolFragment {
	/** The shopping list ID. */
	private Integer shoppingListId;
	
	/**
	 * Resolved in onCreate and then used by onCreateView, the button listeners and the background
	 * task, so onCreate must run first.
	 */
	private ShoppingListsManager shoppingListsManager;
	private PreferencesManager preferencesManager;
	private SyncManager syncManager;
	private UserManager userManager;
	private BusinessPartnersManager businessPartnersManager;
	private SyncTimestampManager syncTimestampManager;
	private I18nManager i18n;
	
	/**
	 * Assigned in onCreateView; the click listeners and the adapter read these later, so they hold
	 * views only once onCreateView has run.
	 */
	private RelativeLayout mainView;
	private EditText agreementNumberEditText;
	private EditText phoneNumberEditText;
	private EditText lastNameEditText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// resolve the dependencies
		shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		userManager = AppController.getManager(UserManager.class);
		businessPartnersManager = AppController.getManager(BusinessPartnersManager.class);
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
		i18n = AppController.getManager(I18nManager.class);
		
		// extract the shopping list id
		Bundle arguments = getArguments();
		// The id arrives as a String and is parsed, so a non-numeric value makes Integer.valueOf
		// throw NumberFormatException. Without the key, shoppingListId stays null and is passed as
		// null to every manager lookup below.
		if (arguments.containsKey("id")) {
			shoppingListId = Integer.valueOf(arguments.getString("id"));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_shopping_lists_send_to_upline, container, false);
		
		// Loaded once per view creation and captured by the send listener, which hands this same
		// object to the sync call.
		ShoppingList shoppingList = shoppingListsManager.getShoppingList(shoppingListId);
		
		TextView shoppingListName = (TextView) mainView.findViewById(R.id.shoppingLists_listName);
		shoppingListName.setText(shoppingList.getName());
		
		agreementNumberEditText = (EditText) mainView.findViewById(R.id.shoppingLists_agreementNumber);
		phoneNumberEditText = (EditText) mainView.findViewById(R.id.shoppingLists_phoneNumber);
		lastNameEditText = (EditText) mainView.findViewById(R.id.shoppingLists_lastName);
		
		// Hiding the field also turns off its validation, because the send listener checks
		// lastNameEditText.isShown() before reading it.
		if (!CountrySpecificConstants.isLastNameOfUplineRequired(preferencesManager.getCountryCode())) {
			lastNameEditText.setVisibility(View.GONE);
		}
		
		// display the items count and totals
		updateTotals();
		
		// select business partner button
		Button selectBusinessPartner = (Button)mainView.findViewById(R.id.shoppingLists_selectBusinessPartner);
		selectBusinessPartner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is rebuilt on every click, so it lists the business partners returned
				// at that moment.
				View popupLayout = getActivity().getLayoutInflater().inflate(R.layout.business_partners_selection_list, null);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setView(popupLayout);
				builder.setInverseBackgroundForced(true);
				builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				
		        // Created before the adapter so each row can dismiss this dialog once a partner is
		        // picked.
		        final AlertDialog alertDialog = builder.create();
		        
		        List<BusinessPartner> businessPartners = businessPartnersManager.getBusinessPartners();
		        
				TextView message = (TextView)popupLayout.findViewById(R.id.businessPartners_selectionNoBusinessPartners);
				ListView listView = (ListView)popupLayout.findViewById(R.id.businessPartners_selectionList);
				
				// With no partners, the message replaces the list, and only the cancel button
				// closes the dialog.
				if (businessPartners.isEmpty()) {
					message.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					
				} else {
					message.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					
					BusinessPartnersListAdapter listAdapter = new BusinessPartnersListAdapter(
							getActivity(), businessPartners, alertDialog);
					
					listView.setAdapter(listAdapter);
				}
				
				alertDialog.show();
			}
		});

		// cancel send to upline button
		Button cancelButton = (Button) mainView.findViewById(R.id.shoppingLists_sendOrderCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On tablets the fragment is popped through the navigator; otherwise it owns its
				// activity, so finishing the activity closes the screen.
				if(AppController.isTablet()){
					getNavigator().back();
				}
				else{
					getActivity().finish();
				}
			}
		});

		// send order to upline button
		Button sendButton = (Button) mainView.findViewById(R.id.shoppingLists_sendOrder);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every check runs even after one fails, so each invalid field shows its error at
				// once; the order is sent only if none failed.
				boolean noErrors = true;
				
	    		// validate the agreement number
	    		String agreementNumber = agreementNumberEditText.getText().toString();
	    		// Checks run in order and only the first failure sets the error. For example, ""
	    		// gets the empty message, "12a" the digits-only message, and "12345" passes this
	    		// step when it differs from the user's own number.
	    		if (agreementNumber == null || agreementNumber.equals("")) {
	    			agreementNumberEditText.setError(i18n.s(R.string.shopping_lists_agreement_number_empty_message));
	    			noErrors = false;
	    		} else if (!agreementNumber.matches("[0-9]+")) {
	    			agreementNumberEditText.setError(i18n.s(R.string.shopping_lists_agreement_number_digits_only_message));
	    			noErrors = false;
	    		} else if (agreementNumber.equals(userManager.getPersonalInfo().getBravimexAgreementNumber().toString())) {
	    			agreementNumberEditText.setError(i18n.s(R.string.shopping_lists_agreement_number_own_number));
	    			noErrors = false;
	    		}
				
	    		// validate the last name
	    		String lastName = "";
	    		// When the field is hidden, lastName stays "" rather than null, and that empty
	    		// string is what gets sent.
	    		if (lastNameEditText.isShown()) {
		    		lastName = lastNameEditText.getText().toString();
		    		if (lastName == null || lastName.equals("")) {
		    			lastNameEditText.setError(i18n.s(R.string.shopping_lists_last_name_empty_message));
		    			noErrors = false;
		    		}	    			
	    		}
	    		
	    		// validate the phone number
	    		String phoneNumber = null;
	    		if (CountrySpecificConstants.isPhoneNumberInOrderingMandatory(preferencesManager.getCountryCode())) {
		    		phoneNumber = phoneNumberEditText.getText().toString();
		    		if (phoneNumber == null || phoneNumber.equals("")) {
		    			phoneNumberEditText.setError(i18n.s(R.string.shopping_lists_phone_number_empty_message));
		    			noErrors = false;
		    		} else if (!phoneNumber.matches("[+0-9]+")) {
		    			phoneNumberEditText.setError(i18n.s(R.string.shopping_lists_phone_number_digits_only_message));
		    			noErrors = false;
		    		}
	    		}
				
	    		// extract the notes
	    		EditText notesEditText = (EditText) mainView.findViewById(R.id.shoppingLists_notes);
	    		String notes = notesEditText.getText().toString();
	    		
	    		if (noErrors) {
					sendShoppingListAsUplineOrder(shoppingList, lastName, agreementNumber, phoneNumber, notes);
	    		}
			}
		});
		
		return mainView;
	}

	private void sendShoppingListAsUplineOrder(final ShoppingList shoppingList, final String lastName, final String agreementNumber, 
	    		final String phoneNumber, final String notes) {
		
        // doSync ignores its params and works on the captured arguments. onPostSync handles the
        // success case, and showError handles a failed call.
        new SynchronizeTask<String, Void>((AolActivity) getActivity()) {
        	
			@Override
			protected Void doSync(String... params) {
				syncManager.shoppingListsSendAsUplineOrder(shoppingList, lastName, agreementNumber, phoneNumber, notes);
				return null;
			}
			
		    @Override
		    protected void onPostSync(Void result) {
		        // Shown only after the sync call finishes without error; it receives this
		        // fragment.
		        Dialog dialog = new ShoppingListsAfterSendingOrderDialog(ShoppingListsSendToUplineFragment.this);
		        dialog.show();
		    }
		    
		    @Override
		    protected void showError() {
		    	// apiException is inherited from SynchronizeTask. Three specific statuses get
		    	// their own messages, and any other status or exception type falls back to the
		    	// base error handling.
		    	if( apiException instanceof NotOkJsonStatusException ) {
			    	
		    		NotOkJsonStatusException notOkJsonStatusException = (NotOkJsonStatusException) apiException;
			    	if (NotOkJsonStatusException.Status.NOT_FOUND.equals(notOkJsonStatusException.getStatus())) {
						super.showErrorDialog(R.string.error, R.string.shopping_lists_upline_not_found, false, null);
					} else if (NotOkJsonStatusException.Status.CANNOT_ORDER.equals(notOkJsonStatusException.getStatus())) {
						super.showErrorDialog(R.string.error, R.string.shopping_lists_agreement_number_no_permission_message, false, null);
					} else if (NotOkJsonStatusException.Status.LAST_NAME_DOES_NOT_MATCH.equals(notOkJsonStatusException.getStatus())) {
						super.showErrorDialog(R.string.error, R.string.shopping_lists_agreement_number_and_last_name_do_not_match_message, false, null);
					} else {
			    		super.showError();
			    	}
			    	
		    	} else {
		    		super.showError();
		    	}
		    }
		}.executeIfConnected();
    }
	
	/**
	 * Updates the shopping list items count and totals value on the side slider.
	 */
	private void updateTotals() {
		
		// One decimal place, so 12.345 shows as "12.3" and 7 shows as "7.0"; the same formatter is
		// used for both price and PV.
		NumberFormat formatter = new DecimalFormat("0.0");
		
	    TextView totalPriceTV = (TextView) mainView.findViewById(R.id.shoppingLists_sliderTotal);
	    BigDecimal priceSum = shoppingListsManager.getPriceValue(shoppingListId);
	    // A null sum from the manager leaves the label empty instead of showing "0.0".
	    if (priceSum == null) {
	    	totalPriceTV.setText("");
	    } else {
	    	// The currency symbol is looked up from the country code together with the catalog's
	    	// last sync timestamp.
	    	totalPriceTV.setText(formatter.format(priceSum) + " " 
	    			+ PriceCountrySpecificConstants.getCurrencySymbol(preferencesManager.getCountryCode(), 
	    					syncTimestampManager.getCatalogLastSyncTimestamp()));
	    }
	    
	    TextView totalPricePvTV = (TextView) mainView.findViewById(R.id.shoppingLists_sliderTotalPv);
	    BigDecimal pvSum = shoppingListsManager.getPvValue(shoppingListId);
	    if (pvSum == null) {
	    	totalPricePvTV.setText("");
	    } else {
	    	totalPricePvTV.setText(formatter.format(pvSum));
	    }
		
	    TextView itemsCountTV = (TextView) mainView.findViewById(R.id.shoppingLists_sliderItems);
	    // The items count is shown as a plain integer string with no formatting.
	    itemsCountTV.setText(String.valueOf(shoppingListsManager.getItemsCount(shoppingListId)));
	}
	
	/**
	 * An inner class, so rows can write into agreementNumberEditText; it keeps the dialog so a
	 * pick can close it.
	 */
	class BusinessPartnersListAdapter extends ArrayAdapter<BusinessPartner> {
		
		private final AlertDialog dialog;

		public BusinessPartnersListAdapter(Context context, List<BusinessPartner> businessPartners, AlertDialog dialog) {
			super(context, R.layout.business_partners_list_row, businessPartners);
			this.dialog = dialog;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final BusinessPartner businessPartner = getItem(position);

			// A new row is inflated on every call and convertView is ignored, so rows are never
			// reused.
			RelativeLayout rowView = new RelativeLayout(getContext());
			getActivity().getLayoutInflater().inflate(R.layout.business_partners_list_row, rowView, true);
			
			TextView name = (TextView) rowView.findViewById(R.id.businessPartners_listItemName);
			name.setText(businessPartner.getName());
			
			TextView agreementNumber = (TextView) rowView.findViewById(R.id.businessPartners_listItemAgreementNumber);
			agreementNumber.setText(businessPartner.getBravimexAgreementNumber().toString());
			
			rowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Picking only copies the partner's agreement number into the field, and it is
					// validated again when Send is pressed.
					agreementNumberEditText.setText(businessPartner.getBravimexAgreementNumber().toString());
					dialog.dismiss();
				}
			});
			
			return rowView;
		}
	}
}
