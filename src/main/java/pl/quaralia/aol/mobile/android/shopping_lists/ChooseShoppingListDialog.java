/*
 * Lets the user put one product into a shopping list, or create a new list first. A spinner shows
 * a placeholder entry with id -1 at position 0 meaning "new list", followed by the stored lists.
 * The selection listener turns the placeholder into a null selectedShoppingListId. The add button
 * then either opens AddNewShoppingListDialog, whose callback rebuilds the spinner and selects the
 * new list, or adds the product with quantity 1, tags it for analytics, notifies the fragment and
 * closes. The id of the list last chosen is kept in a static field that other code can read.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.util.Collections;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.catalog.CatalogManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.widget.ToStringArrayAdapter;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ShoppingList;

public class ChooseShoppingListDialog extends Dialog {
	Spinner shoppingListsSpinner;
	ArrayAdapter<ShoppingList> spinnerAdapter;
	ShoppingListsManager shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
	private NetworkManager networkManager = AppController.getManager(NetworkManager.class);
	I18nManager i18n = AppController.getManager(I18nManager.class);
	private SiteCatalystManager siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
	private CatalogManager catalogManager = AppController.getManager(CatalogManager.class);

	Integer productId;
	ShoppingListChangeFragment fragment;
	private Integer selectedShoppingListId;
	
	/**
	 * Static, so it is shared by every instance and outlives the dialog; set after a product is
	 * added and after a new list is created.
	 */
	private static Integer lastSelectedShoppingListId = null;
	
	public ChooseShoppingListDialog(ShoppingListChangeFragment context, Integer productId) {
		this(context, productId, null);
	}
	
	/**
	 * selectedShoppingListId preselects a list; null leaves the "new list" placeholder selected.
	 */
	public ChooseShoppingListDialog(ShoppingListChangeFragment fragment, Integer productId, Integer selectedShoppingListId) {
		super(fragment.getActivity());
		this.productId = productId;
		this.fragment = fragment;
		this.selectedShoppingListId = selectedShoppingListId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android accepts window features only before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopping_lists_choose_shopping_list);
		setCancelable(true);		
		initShoppingListSpinner();		
		Button backButton = (Button) findViewById(R.id.shoppingLists_backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				dismiss();
			}
		});
		
		Button addButton = (Button) findViewById(R.id.shoppingLists_addButton);
		addButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				// Null means the placeholder (or nothing) is selected, so the button creates a
				// list instead of adding the product.
				if(selectedShoppingListId == null) {
					AddNewShoppingListDialog d = new AddNewShoppingListDialog((AolActivity)fragment.getActivity(), new AddNewShoppingListDialog.OnAddShoppingListListener() {									
						@Override
						public void onShoppingListAdd(Integer newShoppingListId) {
							// Runs after the new list is synced or kept offline; it refills the
							// spinner and selects that list, but leaves the dialog open so the
							// user presses add again.
							updateShoppingListsChooser(newShoppingListId);
						}
					});				
					d.show();				
				}
				else {
					AppLog.d(this, "ChooseShoppingListDialog: add productId %s into shopping listId: %s", productId, selectedShoppingListId);				
					// Always adds a quantity of 1.
					shoppingListsManager.addProductToShoppingList(productId, selectedShoppingListId, 1);
					
					Product product = catalogManager.getProduct(productId);
					siteCatalystManager.tagShoppingListAddition(Collections.singletonList(product));
					
					ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
					// The fragment is notified only when the list can still be loaded by id.
					if (shoppingList != null ) {
						fragment.shoppingListChanged(shoppingList);
					}
					// The confirmation toast is shown only while offline.
					if(networkManager.isConnected() == false) {
						Toast toast = Toast.makeText(getContext(), getContext().getResources().getString(R.string.shopping_list_add_confirmation), Toast.LENGTH_SHORT);
						toast.show();
					}
					
					lastSelectedShoppingListId = selectedShoppingListId;
					
					dismiss();
				}
			}
		});
		
	}
	
	private void initShoppingListSpinner() {
		List<ShoppingList> shoppingLists = shoppingListsManager.getShoppingLists();		
		
		// The placeholder with id -1 is inserted at index 0 of the list returned by the manager,
		// and that same list backs the adapter.
		ShoppingList newItem = new ShoppingList();
		newItem.setId(-1);
		shoppingLists.add(0, newItem);
	
		shoppingListsSpinner = (Spinner)findViewById(R.id.shopping_lists_shoppingListChooser);

		spinnerAdapter = new ToStringArrayAdapter<ShoppingList>(getContext(), android.R.layout.simple_spinner_item, shoppingLists) {

			@Override
			public String toString(ShoppingList object) {
				// The placeholder shows the localized "new list" text; a list flagged modified
				// gets a leading "*", so "Weekly" shows as "*Weekly".
				return object.getId() == -1 ? i18n.s(R.string.main_new_shopping_list) :
					(object.getIsModified() == true ? "*" + object.getName() : object.getName());
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getView(position, convertView, parent);
				v.setText(toString(getItem(position)));
				
				// Position 0 is always the placeholder, so it gets the special style in both the
				// closed view and the drop-down.
				if(position == 0) {
					v.setTextAppearance(getContext(), R.style.spinner_special_item);
				} else {
					v.setTextAppearance(getContext(), R.style.spinner_normal_item);;
				}			
				
				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getDropDownView(position, convertView, parent);
				v.setText(toString(getItem(position)));
				
				if(position == 0) {							
					v.setTextAppearance(getContext(), R.style.spinner_special_item);
				} else {
					v.setTextAppearance(getContext(), R.style.spinner_normal_item);
				}			
				
				return v;
			}
		};		
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
		shoppingListsSpinner.setAdapter(spinnerAdapter);
		shoppingListsSpinner.setOnItemSelectedListener(new ShoppingListSelectedListener());
		
		// Selects the entry whose id equals selectedShoppingListId; when that id is null or
		// matches nothing, the spinner stays on position 0.
		for(ShoppingList list : shoppingLists) {
			if(list.getId().equals(selectedShoppingListId)) {
				shoppingListsSpinner.setSelection(shoppingLists.indexOf(list));
			}
		}
	}
	
	/**
	 * Rebuilds the adapter in the same order as initShoppingListSpinner, placeholder first, then
	 * the manager's current lists.
	 */
	private void updateShoppingListsChooser(Integer newShoppingListId) {	
		spinnerAdapter.clear();
		ShoppingList newItem = new ShoppingList();
		newItem.setId(-1);
		spinnerAdapter.add(newItem);
		ShoppingList toSelect = null;
		
		List<ShoppingList> shoppingLists = shoppingListsManager.getShoppingLists(); 
		for (ShoppingList item : shoppingLists) {
			spinnerAdapter.add(item);
			if (item.getId().equals(newShoppingListId)) {
				toSelect = item;
			}
		}
		spinnerAdapter.notifyDataSetChanged();
		// Lists A (id 5) and B (id 7) with new id 7 give entries [placeholder, A, B] and position
		// 2; an id with no match falls back to the placeholder at 0.
		int position = toSelect == null ? 0 : spinnerAdapter.getPosition(toSelect);
		shoppingListsSpinner.setSelection(position);
		
		lastSelectedShoppingListId = newShoppingListId;
	}

	public static Integer getLastSelectedShoppingListId() {
		return lastSelectedShoppingListId;
	}

	/**
	 * Keeps selectedShoppingListId in step with the spinner, mapping the placeholder id -1 to
	 * null.
	 */
	public class ShoppingListSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			ShoppingList shoppingList = (ShoppingList) parent.getItemAtPosition(pos);
			if(shoppingList.getId() == -1) {
				selectedShoppingListId = null;
			}
			else{
				selectedShoppingListId = shoppingList.getId();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			selectedShoppingListId = null;
		}
	}
}
