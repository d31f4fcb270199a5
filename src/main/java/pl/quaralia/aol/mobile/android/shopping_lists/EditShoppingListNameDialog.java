/*
 * Edits the name and customer or partner link of an existing shopping list. The list is loaded by
 * id in the constructor, and onCreate fills the inherited controls from it; a client link takes
 * precedence over a business partner link. Saving rejects an empty name or a name held by another
 * list. It then writes the change locally, marked as modified, and starts a SynchronizeTask that
 * sends the list when connected. The listener is called only from that task's onPostSync.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ShoppingList;

public class EditShoppingListNameDialog extends ShoppingListNameDialog {
	
	public interface OnShoppingListEditListener {
		public void onShoppingListEdit();
	}	

	private ShoppingListsManager shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
	private I18nManager i18nManager = AppController.getManager(I18nManager.class);
	private OnShoppingListEditListener listener;
	private ShoppingList list;
	private AolActivity activity;
	
	public EditShoppingListNameDialog(AolActivity context, Integer selectedShoppingListId, OnShoppingListEditListener listener) {
		super(context);
		this.listener = listener;
		this.activity = context;
		// Loaded before onCreate, which reads the list's name and link ids.
		list = shoppingListsManager.getShoppingList(selectedShoppingListId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		listNameEditText.setText(list.getName());
		
		Integer clientId = list.getClientId();
		Integer businessPartnerId = list.getBusinessPartnerId();
		
		// When both ids are set, only the client branch runs, so the customer radio button and
		// spinner win.
		if(clientId != null || businessPartnerId != null) {
			linkedWithCheckbox.setChecked(true);
			
			if(clientId != null) {
				linkWithBusinessPartnerRadioButton.setChecked(false);
				linkWithBusinessPartnerSpinner.setEnabled(false);				
				
				linkWithCustomerRadioButton.setChecked(true); 
				linkWithCustomerSpinner.setEnabled(true);
				// The loop matches by id; with no match, selectedClient and the spinner position
				// stay as they were.
				ArrayAdapter<Client> clientAdapter = (ArrayAdapter<Client>) linkWithCustomerSpinner.getAdapter();
				for(int i = 0; i < clientAdapter.getCount(); i++) {
					if(clientAdapter.getItem(i).getId().equals(clientId)) {
						selectedClient = clientAdapter.getItem(i);
						linkWithCustomerSpinner.setSelection(i);
						break;
					}
				}				
			}
			else {
				linkWithCustomerRadioButton.setChecked(false);
				linkWithCustomerSpinner.setEnabled(false);

				linkWithBusinessPartnerRadioButton.setChecked(true); 
				linkWithBusinessPartnerSpinner.setEnabled(true);				
				// Same lookup as for clients, used only when no client id is stored.
				ArrayAdapter<BusinessPartner> businessPartnerAdapter = (ArrayAdapter<BusinessPartner>) linkWithBusinessPartnerSpinner.getAdapter();
				for(int i = 0; i < businessPartnerAdapter.getCount(); i++) {
					if(businessPartnerAdapter.getItem(i).getId().equals(businessPartnerId)) {
						selectedBusinessPartner = businessPartnerAdapter.getItem(i);
						linkWithBusinessPartnerSpinner.setSelection(i);
						break;
					}
				}
			}
		}
		// Save is enabled up front because the field already holds the current name.
		saveButton.setEnabled(true);
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				String enteredName = listNameEditText.getText().toString();
				ShoppingList existingList = shoppingListsManager.getByName(enteredName);
				
				if(enteredName == null || enteredName.equals("")) {
					listNameEditText.setError(i18nManager.s(R.string.shopping_lists_empty_name_message));
				} else if (existingList != null && !existingList.getId().equals(list.getId())){
					Map<String, String> params = new HashMap<String,String>();
					params.put("name", enteredName);

					listNameEditText.setError(i18nManager.s(R.string.shopping_lists_list_allready_exists, params));
				} else {
					SyncTimestampManager syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
					// Uses the last sync timestamp as the update time, the same source the add
					// dialog uses.
					list.setUpdateTimestamp(syncTimestampManager.getShoppingListsLastSyncTimestamp());
					list.setIsModified(true);
					list.setName(enteredName);
					// Link ids are cleared unless the checkbox is ticked and a selection exists,
					// so unticking removes both links.
					list.setClientId(
							linkedWithCheckbox.isChecked() && selectedClient != null ? 
							selectedClient.getId() : null);
					list.setBusinessPartnerId(
							linkedWithCheckbox.isChecked() && selectedBusinessPartner != null ?
							selectedBusinessPartner.getId() : null);
					
					// Stored locally before syncing, so the edit and its modified flag persist
					// without a connection.
					shoppingListsManager.updateShoppingList(list);
					
					new SynchronizeTask<ShoppingList, Void>(activity) {

						@Override
						protected Void doSync(ShoppingList... params) {
							SyncManager syncManager = AppController.getManager(SyncManager.class);
							syncManager.shoppingListsSend(params[0]);
							return null;
						}

						@Override
						protected void onPostSync(Void result) {
							listener.onShoppingListEdit();
						}

					}.executeIfConnected(list);
					
					// Closes right after the task starts; onPostSync may run after dismissal.
					EditShoppingListNameDialog.this.dismiss();
				}
			}
		});
	}
}
