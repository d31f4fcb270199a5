/*
 * Shows the user's shopping lists as a pull-to-refresh list that ends with an extra row, which
 * opens a dialog for creating a new list. The adapter and updateShoppingLists share the
 * shoppingLists instance loaded in onCreate. That instance is refilled in place from
 * ShoppingListsManager after each refresh, sync, add or delete, so notifyDataSetChanged redraws
 * the rows. A long press records selectedShoppingListId, which the context menu's send and delete
 * actions then read. Tapping a row opens its details in the tablet details pane, or in
 * ShoppingListsDetailsActivity on phones.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersManager;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.customers.CustomersManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.EmptyFragment;
import pl.quaralia.aol.mobile.android.tablet.Navigator;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ShoppingList;

public class ShoppingListsListFragment extends AolFragment {
	
	/**
	 * Put before a row's name when the list reports getIsModified, so a modified list named Weekly
	 * is shown as *Weekly.
	 */
	public static final String MODIFIED_ASTERIX = "*";
	private PullToRefreshListView shoppingListsListView;
	private I18nManager i18n;
	/**
	 * The same list instance is shared with shoppingListsAdapter. It is only cleared and refilled,
	 * never reassigned once the adapter exists, so the adapter keeps seeing its contents.
	 */
	private List<ShoppingList> shoppingLists;
	private SiteCatalystManager siteCatalystManager;
	private RelativeLayout mainView;
	private ShoppingListsManager shoppingListsManager;
	private ShoppingListsAdapter shoppingListsAdapter;
	/**
	 * Holds the id of the row last long-pressed, and both context menu actions act on it. It is
	 * reset to null each time the view is created.
	 */
	private Integer selectedShoppingListId;
	private SyncManager syncManager;
	private BusinessPartnersManager businessPartnersManager;
	private CustomersManager customersManager;
	private PreferencesManager preferencesManager;
	/**
	 * Read in onCreateView and passed, together with the catalog sync timestamp, to choose the
	 * currency symbol shown after prices.
	 */
	private String countryCode;
	private SyncTimestampManager syncTimestampManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		i18n = AppController.getManager(I18nManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		businessPartnersManager = AppController.getManager(BusinessPartnersManager.class);
		customersManager = AppController.getManager(CustomersManager.class);
		// Loaded before onCreateView, which hands this same list to the adapter.
		shoppingLists = shoppingListsManager.getShoppingLists();
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
		// Records a tag for this screen through siteCatalystManager each time the fragment is
		// created.
		siteCatalystManager.tagShoppingLists();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_shopping_lists_list, container, false);
		shoppingListsListView = (PullToRefreshListView) mainView.findViewById(R.id.shopping_list_list);
		
		shoppingListsAdapter = new ShoppingListsAdapter(getActivity(), shoppingLists);
		shoppingListsListView.setAdapter(shoppingListsAdapter);
		shoppingListsListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Pulling down starts a shopping-list sync through executeIfConnected. Afterwards
				// it ends the refresh animation, reloads the rows and shows one warning dialog per
				// message the sync returned.
				new PullToSynchronizeTask<Void, Void>((AolActivity) getActivity(), shoppingListsListView) {
					
					// Starts empty, so no dialogs appear unless doSync has replaced it with the
					// sync's messages.
					List<String> warnings = new ArrayList<String>();
					
					@Override
					protected Void doSync(Void... params) {
						warnings = syncManager.syncShoppingLists();
						return null;
					}
					
					@Override
					protected void onPostSync(Void result) {
						shoppingListsListView.onRefreshComplete();
						updateShoppingLists();
						for(String warn : warnings) {
							showAlertDialog(warn);
						}
					}
				}.executeIfConnected();
			}
		});
		
		selectedShoppingListId = null;
		countryCode = preferencesManager.getCountryCode();
		return mainView;
	}
	
	@Override
	protected void onTabletInitialLoad() {
		// On tablets the details pane opens the first list. Adapter item 0 is list row 1, hence
		// setSelection(1). With no lists an empty details fragment is shown instead.
		if(!shoppingLists.isEmpty()) {
			Bundle b = new Bundle();
			b.putString("id", shoppingLists.get(0).getId().toString());
			ShoppingListsDetailsFragment fragment = new ShoppingListsDetailsFragment();
			fragment.setArguments(b);
			getNavigator().changeDetails(fragment);
			shoppingListsListView.requestFocusFromTouch();
			shoppingListsListView.setSelection(1);
		} else {
			EmptyFragment fragment = new EmptyFragment();
			getNavigator().changeDetails(fragment);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AddNewShoppingListItem addNewShoppingListItem = new AddNewShoppingListItem();
		shoppingLists.add(addNewShoppingListItem);
		// Reloads from the manager each time the fragment resumes; the rebuilt list ends with
		// exactly one placeholder row.
		updateShoppingLists();
	}
	
	class ShoppingListsAdapter extends ArrayAdapter<ShoppingList> {
		
		public ShoppingListsAdapter(Context context, List<ShoppingList> shoppingLists) {
			super(context, R.layout.shopping_lists_shopping_list_row, shoppingLists);
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ShoppingList list = getItem(position);
			RelativeLayout rowView = new RelativeLayout(getContext());
			
			LayoutInflater li = getActivity().getLayoutInflater();
			if(list instanceof AddNewShoppingListItem) {
				li.inflate(R.layout.shopping_lists_add_new_shopping_list_item, rowView, true);
				
				rowView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showAddNewShoppingListDialog();
					}
					
				});
			} else if(list instanceof ShoppingList) {
				//default actions
				li.inflate(R.layout.shopping_lists_shopping_list_row, rowView, true);
				TextView nameTV = (TextView) rowView.findViewById(R.id.shoppingLists_listItemNameTextView);
				if(list.getIsModified()) {
					nameTV.setText(MODIFIED_ASTERIX + list.getName());
				} else {
					nameTV.setText(list.getName());
				}
				TextView priceTV = (TextView) rowView.findViewById(R.id.shoppingLists_listItemPriceTextView);
				// A null total leaves the cell blank. Otherwise it is shown with two decimals, a
				// space and the currency symbol, so 12.5 becomes 12.50 followed by the symbol.
				BigDecimal priceSum = shoppingListsManager.getPriceValue(list.getId());
				if(priceSum == null) {
					priceTV.setText("");
				} else {
					NumberFormat formatter = new DecimalFormat("0.00");
					priceTV.setText(formatter.format(priceSum) + " " + PriceCountrySpecificConstants.getCurrencySymbol(countryCode, syncTimestampManager.getCatalogLastSyncTimestamp()));
				}
				TextView creationDateTV = (TextView) rowView.findViewById(R.id.shoppingLists_listItemCreationDateTextView);
				TimeManager timeManager = AppController.getManager(TimeManager.class);
				creationDateTV.setText(timeManager.formatDate(list.getCreationDate()));
				
				TextView pvTV = (TextView) rowView.findViewById(R.id.shoppingLists_listItemPVTextView);
				BigDecimal pv = shoppingListsManager.getPvValue(list.getId());
				if(pv == null) {
					pvTV.setText("");
				} else {
					// toPlainString avoids exponent notation, so a PV of 1E+2 prints as 100.
					pvTV.setText("" + pv.toPlainString());
				}

				// A linked business partner takes precedence over a client. When neither id is
				// set, or the record is not found, setVisibility is not called on the label.
				if(list.getBusinessPartnerId() != null) {
					TextView linkedTo = (TextView) rowView.findViewById(R.id.shoppingLists_listItemLinkedTo);
					BusinessPartner bp = businessPartnersManager.getBusinessPartner(list.getBusinessPartnerId());
					if(bp != null) {
						linkedTo.setText(bp.getName());
						linkedTo.setVisibility(View.VISIBLE);
					}
				} else if(list.getClientId() != null) {
					TextView linkedTo = (TextView) rowView.findViewById(R.id.shoppingLists_listItemLinkedTo);
					Client client = customersManager.getCustomer(list.getClientId());
					if(client != null) {
						linkedTo.setText(client.getName());
						linkedTo.setVisibility(View.VISIBLE);
					}
				}
				
				
				// Registering each row lets a long press open the menu built in
				// onCreateContextMenu.
				registerForContextMenu(rowView);
				// The click listener gets position + 1 because selection indices in this list view
				// are one ahead of adapter positions, the same offset as setSelection(1) for the
				// first list.
				rowView.setOnClickListener(new ShoppingListItemOnClickListener(list, position + 1));
				rowView.setOnLongClickListener(new ShoppingListItemOnLongClickListener(list));
			}
			return rowView;
		}
	}
	
	class ShoppingListItemOnClickListener implements View.OnClickListener {

		private ShoppingList list;
		private int position;

		ShoppingListItemOnClickListener(ShoppingList list, int position) {
			this.list = list;
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			launchShoppingListDetails(list.getId());
			shoppingListsListView.requestFocusFromTouch();
			shoppingListsListView.setSelection(position);
		}
	}
	
	class ShoppingListItemOnLongClickListener implements View.OnLongClickListener {
		private ShoppingList list;
		
		ShoppingListItemOnLongClickListener(ShoppingList list) {
			this.list = list;
		}
		
		@Override
		public boolean onLongClick(View v) {
			// Returning false leaves the long press unconsumed, so Android goes on to show the
			// context menu, whose actions read the id stored here.
			selectedShoppingListId = list.getId();
			return false;
		}
		
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(R.string.shopping_lists_slider_send_to_online_cart).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The task receives the local id of the list last long-pressed.
				new SendToOnlineCartTask((AolActivity) getActivity()).execute(selectedShoppingListId);
				return false;
			}
		});
		
		menu.add(R.string.shopping_lists_menu_delete).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Asks for confirmation with the list name in the message. If the list can no
				// longer be found, no dialog appears.
				ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
				if(shoppingList!=null){
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					Map<String, String> params = new HashMap<String, String>();
					params.put("name", shoppingList.getName());
					builder.setMessage(i18n.s(R.string.shopping_lists_delete_list_question, params));
					builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// do nothing
						}
					});
					builder.setPositiveButton(R.string.shopping_lists_menu_delete, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteShoppingList();
						}
					});
					
					AlertDialog dialog = builder.create();
					dialog.show();
				}
				return false;
			}
		});
	}
	
	protected void deleteShoppingList() {
		// The server id must be read before the local delete removes the record. A list with a
		// server id is also deleted remotely when connected. The rows are reloaded after the
		// remote call, or at once when offline or when the list never reached the server.
		ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
		Integer serverId = null;
		if(shoppingList != null) {
			serverId = shoppingList.getServerId();
		}
		shoppingListsManager.deleteShoppingList(selectedShoppingListId);
		if(serverId != null) {
			new SynchronizeTask<Integer, Void>((AolActivity) getActivity()) {
				
				@Override
				protected Void doSync(Integer... params) {
					syncManager.shoppingListsDelete(params[0]);
					return null;
				}
				
				@Override
				protected void onPostSync(Void result) {
					updateShoppingLists();
				}

				@Override
				protected void onNotConnected() {
					updateShoppingLists();
				}
			}.executeIfConnected(serverId);
		} else {
			updateShoppingLists();
		}
		
	}
	
	private void launchShoppingListDetails(Integer shoppingListId) {
		Intent intent = new Intent(getActivity(), ShoppingListsDetailsActivity.class);
		intent.putExtra("id", shoppingListId.toString());
		// Tablets swap the details pane. From the HOME view, a new list fragment marked as not an
		// initial load is navigated to first. Its transaction is run immediately so that
		// changeDetails applies next to it.
		if(AppController.isTablet()){
			ShoppingListsDetailsFragment fragment = new ShoppingListsDetailsFragment();
			fragment.setArguments(intent.getExtras());
			if(Navigator.ViewType.HOME.equals(getNavigator().getViewType())) {
				ShoppingListsListFragment masterFragment = new ShoppingListsListFragment();
				masterFragment.setIsInitialLoad(false);
				getNavigator().navigate(masterFragment);
				getNavigator().executePendingTransactions();
			}
			getNavigator().changeDetails(fragment);
		} else {
			startActivity(intent);	
		}
	}
	
	/**
	 * Pairs each option with an integer id returned by getViewId.
	 */
	enum ShoppingListContextMenuOption {
		SHOW_DETAILS(1),
		ADD_PRODUCTS(2),
		DELETE(3);
		
		private int viewId;
		
		ShoppingListContextMenuOption(int viewId) {
			this.viewId = viewId;
		}

		int getViewId() {
			return viewId;
		}
	}
	
	/**
	 * Marker item appended last to shoppingLists. getView tells it apart with instanceof and draws
	 * the add-new row instead of list data.
	 */
	private class AddNewShoppingListItem extends ShoppingList {
		
		AddNewShoppingListItem() {
			super();
		}
	}
	
	void showAddNewShoppingListDialog() {
		Dialog dialog = new AddNewShoppingListDialog((AolActivity) getActivity(), new AddNewShoppingListDialog.OnAddShoppingListListener() {
			
			@Override
			public void onShoppingListAdd(Integer newListId) {
				// Reloads the rows so the newly created list appears.
				updateShoppingLists();
			}
		});
		dialog.show();	
	}
	
	/**
	 * Shows one sync warning with a warning title and a close button that only dismisses the
	 * dialog.
	 */
	public void showAlertDialog(String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		builder.setMessage(text);
		builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		builder.setTitle(R.string.warning);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	public void updateShoppingLists() {
		// Refills in place so that the adapter, which holds this same instance, sees the change; a
		// null list is replaced by a new one first. The placeholder is always appended last.
		if(shoppingLists == null) {
			shoppingLists = new ArrayList<ShoppingList>();
		}
		shoppingLists.clear();
		shoppingLists.addAll(shoppingListsManager.getShoppingLists());
		shoppingLists.add(new AddNewShoppingListItem());
		shoppingListsAdapter.notifyDataSetChanged();
	}
}
