/*
 * Shows one shopping list as a scrolling list of its products and offers actions on it in a
 * sliding drawer: send to an online cart or upline, set a calendar reminder, rename, add products
 * and delete. onCreate reads the list id and fills the shared products list, framed by a header
 * row and an "add another product" row. The adapter draws that list, and updateProductsLists
 * rebuilds it in place after edits, syncs and resumes. Quantity changes and product deletions are
 * saved through ShoppingListsManager first and then pushed to the server by sendShoppintList.
 * Reminder handling takes a snapshot of the calendar's event ids before opening the calendar
 * editor, then compares it with a fresh read in onActivityResult.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersManager;
import pl.quaralia.aol.mobile.android.catalog.CatalogManager;
import pl.quaralia.aol.mobile.android.catalog.CategoryListFragment;
import pl.quaralia.aol.mobile.android.catalog.DefaultProductOnClickListener;
import pl.quaralia.aol.mobile.android.catalog.SearchActivity;
import pl.quaralia.aol.mobile.android.common.ColorUtil;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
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
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.android.widget.WrappingSlidingDrawer;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ShoppingList;
import pl.quaralia.aol.mobile.or.ShoppingListItem;
import pl.quaralia.aol.mobile.or.ShoppingListReminder;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;

public class ShoppingListsDetailsFragment extends AolFragment implements QuantityChangedListener {

	/**
	 * Content URIs of the calendar provider's reminders and events tables, used as raw strings for
	 * every query and delete against the calendar in this fragment.
	 */
	private final static String CALENDAR_ALARMS_URI = "content://com.android.calendar/reminders";
	private final static String CALENDAR_EVENTS_URI = "content://com.android.calendar/events";

	/**
	 * Request codes passed to startActivityForResult, so onActivityResult can tell a newly created
	 * reminder event from an edited one.
	 */
	private static final int ACTIVITY_REMINDER_CREATE = 1;
	private static final int ACTIVITY_REMINDER_EDIT = 2;

	/**
	 * Bundle key under which onSaveInstanceState stores whether the drawer is open; onCreateView
	 * reads it to reopen the drawer.
	 */
	private static final String IS_SLIDER_SHOWN = "IS_SLIDER_SHOWN";
	public static final String CAN_SEND_ORDER_UPLINE_PERMISSION = "can_send_order_upline";
	
	/**
	 * Id of the displayed list, parsed from the "id" argument in onCreate; every
	 * ShoppingListsManager call in this fragment is keyed by it.
	 */
	private Integer selectedShoppingListId;
	/**
	 * Product of the row last long-pressed, recorded by ShoppingListProductOnLongClickListener;
	 * the context menu actions act on this id. It is null until a row is long-pressed.
	 */
	private Integer selectedProductId = null;
	/**
	 * Calendar event ids read just before the calendar editor is launched; onActivityResult
	 * compares them with the current ids and then clears this list.
	 */
	private List<String> currentEventIds = new ArrayList<String>(); 
	private ShoppingListsManager shoppingListsManager;
	private PreferencesManager preferencesManager;
	private SyncManager syncManager;
	private UserManager userManager;
	private BusinessPartnersManager businessPartnersManager;
	private CustomersManager customersManager;
	private SiteCatalystManager siteCatalystManager;
	private SyncTimestampManager syncTimestampManager;
	/**
	 * The same list object is handed to the adapter, so it is changed in place, never replaced.
	 * Index 0 always holds an InfoPanelItem and the last index an AddAnotherProductItem, with the
	 * real products between them.
	 */
	private List<Product> products;
	private ShoppingListsProductListAdapter productsListAdapter;
	private PullToRefreshListView productsListView;
	private RelativeLayout mainView;
	private ShoppingList selectedShoppingList;
	private I18nManager i18n;
	/**
	 * Set only when the adapter inflates the header row, so it stays null until that row has been
	 * drawn; updateProductsLists checks for that.
	 */
	private TextView shoppingListName;
	private Button reminderButton = null;
	private WrappingSlidingDrawer drawer;
	/**
	 * 1 × 60 × 60 × 1000 = 3,600,000 ms, the default length of a new reminder event.
	 */
	private static final long ONE_HOUR = 1 * 60 * 60 * 1000L;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shoppingListsManager = AppController.getManager(ShoppingListsManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		userManager = AppController.getManager(UserManager.class);
		businessPartnersManager= AppController.getManager(BusinessPartnersManager.class);
		customersManager = AppController.getManager(CustomersManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
		i18n = AppController.getManager(I18nManager.class);
		
		// Needs an "id" argument holding a decimal integer string; a missing or non-numeric value
		// makes Integer.valueOf throw.
		selectedShoppingListId = Integer.valueOf( getArguments().getString("id") );
		products = shoppingListsManager.getProducts(selectedShoppingListId);
		// Frames the products with the two marker rows. For example, three products give a list of
		// five, with markers at positions 0 and 4.
		products.add(0, new InfoPanelItem());
		products.add(new AddAnotherProductItem());
		siteCatalystManager.tagShoppingListDetails();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is kept in mainView because updateTotals and the drawer listeners look up
		// child views through it later.
		mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_shopping_lists_details, container, false);
		drawer = (WrappingSlidingDrawer) mainView.findViewById(R.id.shoppingLists_slidingDrawer);
		// The two drawer listeners keep the toggle arrow pointing the way the drawer will move
		// next: up when closed, down when open.
		drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			public void onDrawerClosed() {
				ImageButton button = (ImageButton) mainView.findViewById(R.id.shoppingLists_slideOptionsButton);
				button.setImageResource(R.drawable.arrow_up);
			}
		});

		drawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			public void onDrawerOpened() {
				ImageButton button = (ImageButton) mainView.findViewById(R.id.shoppingLists_slideOptionsButton);
				button.setImageResource(R.drawable.arrow_down);
			}
		});
		
		// Reopens the drawer with an animation if it was open when the state was saved; a missing
		// key leaves it closed.
		if (savedInstanceState != null && savedInstanceState.containsKey(IS_SLIDER_SHOWN)) {
			Boolean isShown = savedInstanceState.getBoolean(IS_SLIDER_SHOWN);
			if (isShown) {
				drawer.animateOpen();
			}
		}
		
		// Loaded here because the permission checks below and the adapter's header row read it, so
		// the list must exist when the view is created.
		selectedShoppingList= shoppingListsManager.getShoppingList(selectedShoppingListId);
		
		productsListAdapter = new ShoppingListsProductListAdapter(getActivity(), products);
		productsListView = (PullToRefreshListView) mainView.findViewById(R.id.shoppingLists_productListView);
		productsListView.setAdapter(productsListAdapter);
		// Pulling the list down syncs all shopping lists in the background, then ends the refresh
		// animation, rebuilds the rows and shows each returned warning in its own dialog.
		productsListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				new PullToSynchronizeTask<Void, Void>((AolActivity) getActivity(), productsListView) {

					// Filled by the background step and read afterwards in onPostSync on the UI
					// thread.
					List<String> warnings = new ArrayList<String>();
					
					@Override
					protected Void doSync(Void... params) {
						warnings = syncManager.syncShoppingLists();
						return null;
					}

					@Override
					protected void onPostSync(Void result) {
						productsListView.onRefreshComplete();
						updateProductsLists();
						for (String warn : warnings)
							showAlertDialog(warn);
					}
					
				}.executeIfConnected();

				
			}
		});

		// Runs after mainView is assigned, because updateTotals finds its text views through it.
		updateTotals();

		ImageButton sendToCartButton = (ImageButton) mainView.findViewById(R.id.shoppingLists_sendToOnlineCartButton);
		TextView sendToCartTextView = (TextView) mainView.findViewById(R.id.shoppingLists_sendToOnlineCartTextView);

		sendToCartButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendToOnlineCart();
			}
		});
		sendToCartTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendToOnlineCart();
			}
		});
		
		// Which permission gates sending to a cart depends on what the list is linked to: partner
		// and client → other customers; partner only → other distributors; client only → own
		// customers. A list linked to neither can always be sent.
		boolean sendToCartEnabled = true;
		
		if( selectedShoppingList.getBusinessPartnerId()!=null ){
			if(selectedShoppingList.getClientId() != null)
				sendToCartEnabled = userManager.hasPermission(UserPermissionDICT.CART_ORDERING_FOR_OTHER_CUSTOMERS);
			else
				sendToCartEnabled = userManager.hasPermission(UserPermissionDICT.CART_ORDERING_FOR_OTHER_DISTRIBUTORS);	
		}
		else if( selectedShoppingList.getClientId() != null){
			sendToCartEnabled = userManager.hasPermission(UserPermissionDICT.CART_ORDERING_FOR_OWN_CUSTOMERS);
		}
		
		if (sendToCartEnabled) {
			sendToCartButton.setVisibility(Button.VISIBLE);
			sendToCartTextView.setVisibility(TextView.VISIBLE);
		} else {
			sendToCartButton.setVisibility(Button.GONE);
			sendToCartTextView.setVisibility(TextView.GONE);
		}
		
		Button sendToUnspecifiedCustomerButton = (Button) mainView.findViewById(R.id.shoppingLists_sendToUnspecifiedCustomerCart);
		sendToUnspecifiedCustomerButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendToUnspecifiedCustomerOnlineCart();
			}
		});
		
		// Shown only for countries that allow ordering for an unspecified customer; otherwise its
		// visibility stays as the layout sets it.
		if (CountrySpecificConstants.isOrderingForUnspecifiedCustomerEnabled(preferencesManager.getCountryCode()))
		sendToUnspecifiedCustomerButton.setVisibility(Button.VISIBLE);

		ImageButton sendToUplineButton = (ImageButton) mainView.findViewById(R.id.shoppingLists_sendAsOrderToUplineButton);
		TextView sendToUplineTextView = (TextView) mainView.findViewById(R.id.shoppingLists_sendAsOrderToUplineTextView);

		sendToUplineButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendToUpline();
			}
		});

		sendToUplineTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendToUpline();
			}
		});
		
		// The "send to" heading is hidden only when both the upline and the cart actions are
		// hidden, so it never sits above an empty section.
		if( userManager.hasPermission(UserPermissionDICT.CAN_SEND_ORDER_UPLINE) ){
			sendToUplineButton.setVisibility(Button.VISIBLE);
			sendToUplineTextView.setVisibility(TextView.VISIBLE);
		} 
		else{
			sendToUplineButton.setVisibility(Button.GONE);
			sendToUplineTextView.setVisibility(TextView.GONE);
			if(sendToCartEnabled == false){
				mainView.findViewById(R.id.shoppingLists_sendToTextView).setVisibility(TextView.GONE);
			}
		}
		reminderButton = (Button) mainView.findViewById(R.id.shoppingLists_reminder);
		// Picks the button label from whether a reminder is stored. A stored reminder whose
		// calendar event is gone is deleted, and the label goes back to off, so the label matches
		// the calendar. Long.parseLong throws if the stored code is not numeric.
		int i = (shoppingListsManager.getShoppingListReminder(selectedShoppingListId) == null) ? R.string.shopping_lists_reminder_off : R.string.shopping_lists_reminder_on;
		ShoppingListReminder reminder = shoppingListsManager.getShoppingListReminder(selectedShoppingListId);
		if(reminder != null && !containsCalendarEvent(Long.parseLong(reminder.getReminderEventCode()))){
			shoppingListsManager.deleteShoppingListReminder(reminder.getShoppingListId());
			i = R.string.shopping_lists_reminder_off;
		}
		
		reminderButton.setText(i);
		reminderButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Read again on each click because creating or deleting a reminder changes the
				// stored state after the view was built.
				final ShoppingListReminder reminder = shoppingListsManager.getShoppingListReminder(selectedShoppingListId);
				if(reminder == null){
					createReminder();
				}
				else{
					EditShoppingListReminderDialog dialog = new EditShoppingListReminderDialog(ShoppingListsDetailsFragment.this.getActivity(),
							new EditShoppingListReminderDialog.OnEditDeleteReminderListener() {
								@Override
								public void onEditReminderEvent() {
									String reminderEventCode = reminder.getReminderEventCode();
									editReminder(reminderEventCode);
								}
	
								@Override
								public void onDeleteReminderEvent() {
									// Removes the calendar event and its alarms first, then the
									// stored link, then resets the label.
									deleteCalendarEvent(Long.parseLong(reminder.getReminderEventCode()));
									shoppingListsManager.deleteShoppingListReminder(reminder.getShoppingListId());
									reminderButton.setText(R.string.shopping_lists_reminder_off);
								}
							}, 
							shoppingListsManager.getShoppingList(selectedShoppingListId).getName());

					dialog.show();
					drawer.animateClose();
				}
			}
			
			// Takes the id snapshot before launching the editor; onActivityResult needs it to find
			// the new event. Opens the calendar's event editor with the title "<list name>
			// <reminder suffix>", starting now, ending one hour later, with an alarm flag.
			private void createReminder() {
				currentEventIds = getCalendarEvents();
				ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
				Intent intent = new Intent(Intent.ACTION_EDIT);
	            intent.setType("vnd.android.cursor.item/event");
	            String title = shoppingList.getName() + " "+ ShoppingListsDetailsFragment.this.getResources().getString(R.string.shopping_lists_reminder_title);
	            intent.putExtra(Events.TITLE, title);
	            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, new Date().getTime());
	            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, new Date().getTime() + ONE_HOUR);
	            intent.putExtra(Events.HAS_ALARM, 1);
	            startActivityForResult(intent, ACTIVITY_REMINDER_CREATE);
			}
			
			// Takes the id snapshot, then looks up the event's start and end to prefill the
			// editor. If the event is not found or the query throws, no editor is started and
			// nothing is reported. The cursor is always closed in finally.
			private void editReminder(String reminderEventId) {
				currentEventIds = getCalendarEvents();
				Uri newUri = Uri.parse(CALENDAR_EVENTS_URI);
				Uri updateUri = ContentUris.withAppendedId(newUri, Long.parseLong(reminderEventId));
				Intent intent = new Intent(Intent.ACTION_EDIT, updateUri);
			    Cursor cur = null;
			    try {
					cur = ShoppingListsDetailsFragment.this.getActivity().getContentResolver().query(Uri.parse(CALENDAR_EVENTS_URI), 
					              new String[] { Events.DTSTART, Events.DTEND }, Events._ID + " = ?", new String[]{reminderEventId}, null);
					if(cur.getCount() > 0){
					    cur.moveToFirst();
					    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cur.getLong(cur.getColumnIndex(Events.DTSTART)));
					    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cur.getLong(cur.getColumnIndex(Events.DTEND)));
					    startActivityForResult(intent, ACTIVITY_REMINDER_EDIT);
					}
			    } catch (Exception e) {
			    } finally {
					if(cur !=null)
						cur.close();
				}
			}
		});

		Button editTitleButton = (Button) mainView.findViewById(R.id.shoppingLists_slideEditTitleButton);
		editTitleButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// After a rename, a tablet refreshes the master list and swaps in a new details
				// fragment for the same id. A phone reloads selectedShoppingList and rebuilds the
				// rows so the header shows the new name.
				EditShoppingListNameDialog dialog = new EditShoppingListNameDialog((AolActivity) getActivity(), selectedShoppingListId,
						new EditShoppingListNameDialog.OnShoppingListEditListener() {
							
							@Override
							public void onShoppingListEdit() {
								if(AppController.isTablet()) {
									ShoppingListsListFragment master = (ShoppingListsListFragment) getNavigator().getMaster();
									master.updateShoppingLists();
									
									Bundle args = new Bundle();
									args.putString("id", selectedShoppingListId.toString());
									ShoppingListsDetailsFragment fragment = new ShoppingListsDetailsFragment();
									fragment.setArguments(args);
									
									getNavigator().changeDetails(fragment);
								} else {
									selectedShoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
									updateProductsLists(); 
								}
							}
						});
				dialog.show();
				drawer.animateClose();
			}
		});
	
		Button addProductButton = (Button) mainView.findViewById(R.id.shoppingLists_slideAddProductsButton);
		addProductButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				navigateToAddProductsSearch();
			}
		});		

		// Deletion asks for confirmation, naming the list. The drawer closes on every click, even
		// when the list no longer exists and no dialog is shown.
		Button deleteButton = (Button) mainView.findViewById(R.id.shoppingLists_slideDeleteListButton);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
				if (shoppingList != null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					Map<String,String> params = new HashMap<String, String>();
					params.put("name", shoppingList.getName());
					builder.setMessage(i18n.s(R.string.shopping_lists_delete_list_question, params));
					builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
		
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// nothing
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
				drawer.animateClose();
			}
		});
		
		return mainView;
	}
	
	/**
	 * Fills the drawer's price, PV and item count fields. The "#.##" pattern drops trailing zeros
	 * and rounds to two decimals: 10.00 → "10", 3.456 → "3.46". A null sum leaves its field blank.
	 * The currency symbol depends on the country code and the catalog's last sync time.
	 */
	private void updateTotals() {
		NumberFormat formatter = new DecimalFormat("#.##");
		TextView totalPriceTV = (TextView) mainView.findViewById(R.id.shoppingLists_sliderTotal);
		BigDecimal priceSum = shoppingListsManager.getPriceValue(selectedShoppingListId);
		if (priceSum == null) {
			totalPriceTV.setText("");
		} else {
			totalPriceTV.setText(formatter.format(priceSum) + " " + PriceCountrySpecificConstants.getCurrencySymbol(preferencesManager.getCountryCode(), syncTimestampManager.getCatalogLastSyncTimestamp()));
		}
		TextView totalPricePvTV = (TextView) mainView.findViewById(R.id.shoppingLists_sliderTotalPv);
		BigDecimal pvSum = shoppingListsManager.getPvValue(selectedShoppingListId);
		if (pvSum == null) {
			totalPricePvTV.setText("");
		} else {
			totalPricePvTV.setText(formatter.format(pvSum));
		}
		TextView itemsCountTV = (TextView) mainView.findViewById(R.id.shoppingLists_sliderItems);
		itemsCountTV.setText(String.valueOf(shoppingListsManager.getItemsCount(selectedShoppingListId)));
	}

	
	protected void deleteShoppingList() {
		// The server id is read before the local delete, since the record can no longer be read
		// afterwards. Only a list that has a server id needs a delete on the server.
		Integer serverId = null;
		
		ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
		if (shoppingList != null) {
			serverId = shoppingList.getServerId();
		}
		shoppingListsManager.deleteShoppingList(selectedShoppingListId);
		drawer.close();
		if (serverId != null)
		{
			new SynchronizeTask<Integer, Void>((AolActivity) getActivity()) {

				@Override
				protected Void doSync(Integer... params) {
					syncManager.shoppingListsDelete(params[0]);
					return null;
				}

				@Override
				protected void onPostSync(Void result) {
					// Once the server delete is done, a tablet refreshes the master list and shows
					// an empty details pane; a phone closes the activity.
					if (AppController.isTablet()) {
						AolFragment master = getNavigator().getMaster();
						
						ShoppingListsListFragment actualMaster = (ShoppingListsListFragment) master;
						actualMaster.updateShoppingLists();

						EmptyFragment fragment = new EmptyFragment();
						
						getNavigator().changeDetails(fragment);
					}
					else {
						getActivity().finish();
					}
				}
				
				@Override
				protected void onNotConnected() {
					if (AppController.isTablet()) {
						getNavigator().back();
					}
					else {
						getActivity().finish();
					}
				}
			}.executeIfConnected(serverId);
		}
		else
		{
			// A list never sent to the server needs no server call, so the fragment just leaves
			// the screen.
			if (AppController.isTablet()) {
				getNavigator().back();
			}
			else {
				getActivity().finish();
			}
		}
	}
	
    @Override
	public void onResume() {
		// Rebuilds the rows each time the fragment resumes, picking up products added on the
		// search screen.
		super.onResume();
		updateProductsLists();
	}


	/**
	 * Item ids for the three context menu entries on a product row.
	 */
	enum ShoppingListContextMenuOption {
    	SHOW_DETAILS(1),
    	EDIT_QUANTITY(2),
    	DELETE(3);
    	
    	private int viewId;
    	
    	ShoppingListContextMenuOption(int viewId) {
    	    this.viewId = viewId;
    	}
    	
    	int getViewId() { return viewId; }
    }
	

    /**
     * Each product row is registered for this menu in getView. The menu acts on selectedProductId,
     * which the row's long-click listener sets just before the menu appears. Each item handler
     * returns false, so the click is not marked as consumed.
     */
    @Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
    	    	
    	menu.add(0, ShoppingListContextMenuOption.SHOW_DETAILS.getViewId(), 0, getResources().getString(R.string.shopping_lists_menu_show_details)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
	        
			@Override
	        public boolean onMenuItemClick(MenuItem item) {
				
				// v is the long-pressed row, captured from this method's parameter; it opens the
				// product's details in the context of this list.
				new DefaultProductOnClickListener(ShoppingListsDetailsFragment.this, productsListView, selectedProductId , selectedShoppingListId).onClick(v);

	        	return false;
	        }				

		});

    	menu.add(0, ShoppingListContextMenuOption.EDIT_QUANTITY.getViewId(), 0, getResources().getString(R.string.shopping_lists_menu_edit_quantity)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
	        
			@Override
	        public boolean onMenuItemClick(MenuItem item) {
				Dialog dialog;
				ShoppingListItem shlItem = shoppingListsManager.getItem(selectedShoppingListId, selectedProductId);
				// A product with no stored item starts the dialog at quantity 1.
				Integer q = (shlItem != null) ? shlItem.getQuantity() : 1;
				dialog = new QuantityDialog(getActivity(), ShoppingListsDetailsFragment.this, q, selectedProductId);
				
				dialog.show();
				
				
	        	return false;
	        }				

		});
    	
    	menu.add(0, ShoppingListContextMenuOption.DELETE.getViewId(), 0, getResources().getString(R.string.shopping_lists_menu_delete)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
	        
			@Override
	        public boolean onMenuItemClick(MenuItem item) {
				CatalogManager catalogManager = AppController.getManager(CatalogManager.class);  
				Product product = catalogManager.getProduct(selectedProductId);
				if (product != null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					Map<String,String> params = new HashMap<String, String>();
					params.put("name", product.getName());
					builder.setMessage(i18n.s(R.string.shopping_lists_delete_product_question, params));
					builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// nothing
						}
					});
					builder.setPositiveButton(R.string.shopping_lists_menu_delete, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Deletes locally, then pushes the changed list; the rows refresh when
							// the push ends or when there is no connection.
							shoppingListsManager.deleteProductFromShoppingList(selectedProductId, selectedShoppingListId);
							ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
		    				sendShoppintList(shoppingList);
						}
					});
					
					AlertDialog dialog = builder.create();
					dialog.show();
				}
	        	return false;
	        }				

		});
    	
    	
	}

	
	@Override
	public void quantityChanged(Integer productId, Integer quantity) {
		if (quantity == 0) {
			shoppingListsManager.deleteProductFromShoppingList(productId, selectedShoppingListId);
			ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);
			sendShoppintList(shoppingList);
			Toast.makeText(getActivity(), i18n.s(R.string.shopping_lists_quantity_product_deleted), Toast.LENGTH_SHORT ).show();
		} else {
			shoppingListsManager.updateProductQuantity(productId, selectedShoppingListId, quantity);
			ShoppingList shoppingList = shoppingListsManager.getShoppingList(selectedShoppingListId);

			sendShoppintList(shoppingList);
		}
	}
	
	/**
	 * Sends the list to the server in the background. The rows are rebuilt whether the send ran or
	 * the device was offline, so local changes always appear.
	 */
	private void sendShoppintList(ShoppingList shoppingList) {
		
		new SynchronizeTask<ShoppingList, Void>((AolActivity) getActivity()) {

			@Override
			protected Void doSync(ShoppingList... params) {
				syncManager.shoppingListsSend(params[0]);
				return null;
			}

			@Override
			protected void onPostSync(Void result) {
				updateProductsLists();
			}
			
			@Override
			protected void onNotConnected() {
				updateProductsLists();
			}
		}.executeIfConnected(shoppingList); 
	}
	
	/**
	 * If the list was deleted, for example by a sync, it shows a toast and leaves the screen.
	 * Otherwise it rebuilds the products in place, keeping the two marker rows first and last,
	 * then refreshes the totals and the header name.
	 */
	private void updateProductsLists() {
		ShoppingList list = shoppingListsManager.getShoppingList(selectedShoppingListId);
		if (list == null) {
			Toast.makeText(getActivity(), i18n.s(R.string.shopping_lists_current_list_was_deleted), Toast.LENGTH_LONG).show();
			if (AppController.isTablet()) {
				getNavigator().back();
			}
			else {
				getActivity().finish();
			}
		} else {
			products.clear();
			products.add(new InfoPanelItem());
			products.addAll(shoppingListsManager.getProducts(selectedShoppingListId));
			products.add(new AddAnotherProductItem());
			productsListAdapter.notifyDataSetChanged();
			updateTotals();
			if (shoppingListName != null) {
				// A leading "*" marks a list whose getIsModified flag is set.
				if (list.getIsModified()) {
					shoppingListName.setText("*"+list.getName());
				} else {
					shoppingListName.setText(list.getName());
				}
			}
		}
	}
	
	/**
	 * Draws three kinds of row, chosen by the item's type: the header, the "add another product"
	 * row, and product rows.
	 */
	class ShoppingListsProductListAdapter extends ArrayAdapter<Product> {
		
		// products are defined in ShoppingListsDetailsFragment

		public ShoppingListsProductListAdapter(Context context, List<Product> products) {
			super(context, R.layout.shopping_lists_product_row, products);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater li = getActivity().getLayoutInflater();
			Product product = products.get(position);

			if (product instanceof AddAnotherProductItem) {
				// A recycled view is reused only when its id equals the layout resource id;
				// otherwise a new row is inflated.
				if (convertView == null || convertView.getId() != R.layout.shopping_lists_add_another_product) {
					RelativeLayout addProductRow = (RelativeLayout) li.inflate(R.layout.shopping_lists_add_another_product, null, true);
					addProductRow.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							navigateToAddProductsSearch();
						}
					});
					convertView = addProductRow;
				}
			} else if (product instanceof InfoPanelItem) {
				if (convertView == null || convertView.getId() != R.layout.shopping_lists_details_info_panel_row) {
					RelativeLayout infoPanelRow = (RelativeLayout) li.inflate(R.layout.shopping_lists_details_info_panel_row, null, true);

					infoPanelRow.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());
					// Kept in the field so updateProductsLists can later change the title without
					// redrawing this row.
					shoppingListName = (TextView) infoPanelRow.findViewById(R.id.shoppingLists_listName);
					if (selectedShoppingList.getIsModified()) {
						shoppingListName.setText("*"+selectedShoppingList.getName());
					} else {
						shoppingListName.setText(selectedShoppingList.getName());
					}
					
					TextView shoppingListLinkedTo = (TextView) infoPanelRow.findViewById(R.id.shoppingLists_linkedTo);
					TextView shoppingListLinkedToLabel = (TextView) infoPanelRow.findViewById(R.id.shoppingLists_linkedToLabel);
					
					// A linked business partner is shown before a linked client. With neither, the
					// label and the value are both hidden; a lookup that finds nothing leaves the
					// text as the layout has it.
					if (selectedShoppingList.getBusinessPartnerId() != null) {
						BusinessPartner bp = businessPartnersManager.getBusinessPartner(selectedShoppingList.getBusinessPartnerId());
						if (bp != null) {
							shoppingListLinkedTo.setText(bp.getName());
						}
					} else if (selectedShoppingList.getClientId() != null ) { 
						Client client = customersManager.getCustomer(selectedShoppingList.getClientId());
						if (client != null) {
							shoppingListLinkedTo.setText(client.getName());
						}
					} else {
						shoppingListLinkedTo.setVisibility(View.GONE);
						shoppingListLinkedToLabel.setVisibility(View.GONE);
					}
					
					convertView = infoPanelRow;
				}
			} else {
				ShoppingListProductItemLayout productLayout;
				// Product rows are recycled whenever the view is a ShoppingListProductItemLayout.
				// Every listener is bound again each time, so a reused row acts on its new
				// product.
				if (convertView != null && convertView instanceof ShoppingListProductItemLayout) {
					productLayout = (ShoppingListProductItemLayout) convertView;
				} else {
					productLayout = (ShoppingListProductItemLayout) li.inflate(R.layout.shopping_lists_product_row, null, true);
				}
				
				productLayout.setProductId(product.getId());
			
				productLayout.setOnClickListener(new DefaultProductOnClickListener(ShoppingListsDetailsFragment.this, productsListView, product.getId(), selectedShoppingListId));
				productLayout.setShoppingListId(selectedShoppingListId);
				productLayout.setEditQuantityOnClickListener(new ShoppingListEditQuantityListener(product.getId()));
				registerForContextMenu(productLayout);
				
				// Uses the id just set on the layout, so the long press records the product this
				// row now shows.
				productLayout.setOnLongClickListener(new ShoppingListProductOnLongClickListener(productLayout.getProductId()));
				
				convertView = productLayout;
			}
			
			return convertView;
		}
		
		/**
		 * Records the row's product for the context menu. It returns false so the long press is
		 * not consumed and the context menu still opens.
		 */
		class ShoppingListProductOnLongClickListener implements View.OnLongClickListener {
			
			private Integer productId;

			ShoppingListProductOnLongClickListener(Integer productId) {
				this.productId = productId;
	        }
			
			@Override
			public boolean onLongClick(View v) {
				selectedProductId = productId;
				
				return false;
			}
		}
		
		/**
		 * Opens QuantityDialog at the stored quantity, or 1 if none is stored; the chosen value
		 * comes back through quantityChanged.
		 */
		class ShoppingListEditQuantityListener implements View.OnClickListener {
			
			private Integer productId;

			public ShoppingListEditQuantityListener(Integer productId) {
				this.productId = productId;
	        }
			
		    @Override
		    public void onClick(View v) {
		    	Dialog dialog;
				ShoppingListItem shlItem = shoppingListsManager.getItem(selectedShoppingListId, productId);
				Integer q = (shlItem != null) ? shlItem.getQuantity() : 1;
				dialog = new QuantityDialog(getActivity(), ShoppingListsDetailsFragment.this, q, productId);
				
				dialog.show();
		    }
		}
	}
	
	/**
	 * Shows one sync warning in a titled dialog whose only button closes it.
	 */
	private void showAlertDialog(String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(text);
		builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// nothing
			}
		});
		builder.setTitle(R.string.warning);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	
	
	/**
	 * Marker items with no data of their own; the adapter tells them apart from real products with
	 * instanceof.
	 */
	private class AddAnotherProductItem extends Product {
		private static final long serialVersionUID = 627493612168725007L;
	}
	
	private class InfoPanelItem extends Product {
		private static final long serialVersionUID = 51132877218069987L;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ACTIVITY_REMINDER_CREATE) {
        	List<String> newEventIds = getCalendarEvents();
        	List<String> diff = new ArrayList<String>();
        	if (newEventIds.size() > currentEventIds.size()) {
        		for (String eventId : newEventIds) {
        			if (!currentEventIds.contains(eventId)) {
        				diff.add(eventId);
        			}
        		}
        		shoppingListsManager.addShoppingListReminder(selectedShoppingListId, diff.get(0));
        		reminderButton.setText(R.string.shopping_lists_reminder_on);
        	}
		} else if (requestCode == ACTIVITY_REMINDER_EDIT) {
			// After an edit, fewer events than in the snapshot means the event was deleted in the
			// editor, so the stored reminder is dropped.
			List<String> newEventIds = getCalendarEvents();
			if (newEventIds.size() < currentEventIds.size()) {
				shoppingListsManager.deleteShoppingListReminder(selectedShoppingListId);
				reminderButton.setText(R.string.shopping_lists_reminder_off);
        	}
		}
      // The snapshot is cleared on every result, so the next launch starts from a fresh one.
      currentEventIds.clear();
  }
	
	/**
	 * Deletes the event's alarm rows first, matched on EVENT_ID, then the event through its id
	 * URI, for example .../events/42.
	 */
	private void deleteCalendarEvent(long eventId){
		deleteAlarms(eventId);
		Uri newUri = Uri.parse(CALENDAR_EVENTS_URI);
		Uri deleteUri = ContentUris.withAppendedId(newUri, eventId);
		getActivity().getContentResolver().delete(deleteUri, null, null);
	}
	
	private void deleteAlarms(long eventId){
		getActivity().getContentResolver().delete(Uri.parse(CALENDAR_ALARMS_URI), Reminders.EVENT_ID + " = ?", new String[] { eventId +""});
	}

	/**
	 * Lists every event id in the calendar provider. If the query or the reading throws, it
	 * returns the ids read so far, which may be none. The cursor is closed in every case.
	 */
	private List<String> getCalendarEvents(){
		List<String> eventIds = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = getActivity().getContentResolver().query(Uri.parse(CALENDAR_EVENTS_URI), 
				new String[] { Events._ID }, 
				null, 
				null,
				null);
			cursor.moveToFirst();
			for(int i =0; i<cursor.getCount(); i++){
				eventIds.add(cursor.getString(0));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			return eventIds;
		} finally {
			if(cursor != null)
				cursor.close();
		}
		return eventIds;
	}
	
	/**
	 * True only when an event with exactly this id exists; a failed query counts as absent.
	 */
	private boolean containsCalendarEvent(long eventId){
		Cursor cursor = null;
		try {
			cursor = getActivity().getContentResolver().query(Uri.parse(CALENDAR_EVENTS_URI), 
				new String[] { Events._ID }, 
				Events._ID + " = ?", 
				new String[]{eventId + ""},
				null);
			cursor.moveToFirst();
			if(cursor.getCount() > 0){
				return true;
			}
		} catch (Exception e) {
			return false;
		} finally {
			if(cursor != null)
				cursor.close();
		}
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the drawer's open state so onCreateView can restore it.
		outState.putBoolean(IS_SLIDER_SHOWN, drawer.isOpened());

	}

	/**
	 * Each send action passes the current list id to its own task, which does the work.
	 */
	private void sendToOnlineCart() {	
		new SendToOnlineCartTask((AolActivity) getActivity()).execute(selectedShoppingListId);
  }
	
	private void sendToUnspecifiedCustomerOnlineCart() {
		new SendToUnspecifiedCustomerOnlineCartTask((AolActivity) getActivity()).execute(selectedShoppingListId);
  }
	
	private void sendToUpline(){
		new SendToUpline((AolActivity) getActivity()).sendToUpline(selectedShoppingListId);
	}
	
	
	/**
	 * Closes the drawer and passes the list id as an Integer "id" extra. On a tablet the same
	 * extras go to a CategoryListFragment: it replaces the details pane when this fragment is the
	 * master and is pushed onto the navigator otherwise. On a phone it starts SearchActivity.
	 */
	public void navigateToAddProductsSearch(){
		drawer.close();
		
		Intent intent = new Intent(getActivity(), SearchActivity.class);
		
		if (selectedShoppingListId!=null)
			intent.putExtra("id", selectedShoppingListId);
		
		if( AppController.isTablet() ){
			CategoryListFragment fragment = new CategoryListFragment();
			fragment.setArguments(intent.getExtras());
			if(isMaster()){
				getNavigator().changeDetails(fragment);
			}
			else{
				getNavigator().navigate(fragment);
			}
		}
		else{
			startActivity(intent);
		}
	}
}
