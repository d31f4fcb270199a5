/*
 * Collects a name and optional customer or partner link for a new shopping list, stores it
 * locally, then pushes it to the server. The save click rejects an empty name or a name already
 * held by a local list by setting an error on the text field. Otherwise it inserts the list and
 * starts a SynchronizeTask that sends it when connected. The listener is told the new id after a
 * successful sync or when there is no connection. If the server answers that the name already
 * exists, the local row is deleted and an error dialog is shown instead.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.os.Bundle;
import android.view.View;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.WidgetUtil;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.or.ShoppingList;

public class AddNewShoppingListDialog extends ShoppingListNameDialog {
		
	/**
	 * Receives the id of the stored list once it is synced or kept offline; it is not called when
	 * the server rejects the name.
	 */
	public interface OnAddShoppingListListener {
		public void onShoppingListAdd(Integer newShoppingListId);
	}	
	
	private ShoppingListsManager shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
	
	private I18nManager i18nManager = AppController.getManager(I18nManager.class);
	private OnAddShoppingListListener listener;
	/**
	 * Kept in a field rather than a local so the anonymous sync task callbacks can read the id
	 * assigned by the insert.
	 */
	private Integer newListId;
	private AolActivity activity;
	
	public AddNewShoppingListDialog(AolActivity context, OnAddShoppingListListener listener) {
		super(context);
		this.listener = listener;
		this.activity = context;
		this.newListId = null;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				String enteredName = listNameEditText.getText().toString();
				// An empty name sets an inline error and leaves the dialog open.
				if(enteredName == null || enteredName.equals("")) {
					I18nManager i18n = AppController.getManager(I18nManager.class);
					listNameEditText.setError(i18n.s(R.string.shopping_lists_empty_name_message));
				} 
				else {
					SyncTimestampManager syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
					
					ShoppingList newShoppingList = new ShoppingList();
					// Creation date and update timestamp come from the last shopping-list sync
					// timestamp, not the device clock, so both carry the same instant.
					newShoppingList.setCreationDate(new Date(syncTimestampManager.getShoppingListsLastSyncTimestamp().getTime()));
					newShoppingList.setUpdateTimestamp(syncTimestampManager.getShoppingListsLastSyncTimestamp());
					// Flagged as modified so the list counts as having local changes until synced.
					newShoppingList.setIsModified(true);
					newShoppingList.setName(enteredName);
					// A link is stored only while the link checkbox is ticked and the matching
					// selection exists; otherwise the id is null.
					newShoppingList.setClientId(
							linkedWithCheckbox.isChecked() && selectedClient != null ?
							selectedClient.getId() : null);
					newShoppingList.setBusinessPartnerId(
							linkedWithCheckbox.isChecked() && selectedBusinessPartner != null ?
							selectedBusinessPartner.getId() : null);

					// Local duplicate check by name, so an existing name never reaches the insert.
					if(shoppingListsManager.shoppingListExists(newShoppingList.getName())) {
						Map<String, String> params = new HashMap<String,String>();
						params.put("name", newShoppingList.getName());

						listNameEditText.setError(i18nManager.s(R.string.shopping_lists_list_allready_exists, params));
					}
					else {
						newListId = shoppingListsManager.insertShoppingList(newShoppingList).intValue();
						// Reloaded by id so the object handed to the sync task is the stored row
						// carrying the new id.
						newShoppingList = shoppingListsManager.getShoppingList(newListId);

						new SynchronizeTask<ShoppingList, Boolean>(activity) {
							
							@Override
							protected Boolean doSync(final ShoppingList... params) {
								SyncManager syncManager = AppController.getManager(SyncManager.class);
								syncManager.shoppingListsNew(params[0]);
								return true;
							}
							
							@Override
							protected void onPostSync(Boolean result) {
								listener.onShoppingListAdd(newListId);
							}
							
							@Override
							protected void onNotConnected() {
								listener.onShoppingListAdd(newListId);
							}
							
							@Override
							protected void showError() {
								// A server ALREADY_EXIST status undoes the local insert; any other
								// failure falls back to the default error handling.
								if( apiException instanceof NotOkJsonStatusException ) {
									NotOkJsonStatusException notOkJsonStatusException = (NotOkJsonStatusException) apiException;
									if( NotOkJsonStatusException.Status.ALREADY_EXIST.equals(notOkJsonStatusException.getStatus()) ) {
										Map<String, String> i18nParameters = new HashMap<String, String>();
										i18nParameters.put("name", listNameEditText.getText().toString());
										// Removes the local row so a name the server rejected does
										// not remain on the device.
										shoppingListsManager.deleteShoppingList(newListId);
										super.showErrorDialog( R.string.error, R.string.shopping_lists_list_allready_exists, false, i18nParameters);
									}
									else {
										super.showError();
									}
								}
								else { 
									super.showError(); 
								}
							}
							
						}.executeIfConnected(newShoppingList);	    

						// The dialog closes right after the task starts, so the listener may fire
						// after dismissal.
						AddNewShoppingListDialog.this.dismiss();
						WidgetUtil.hideKeyboard(v);
					}
				}
			}
		});
	}
}
