/*
 * Synchronizes locally stored shopping lists with the server through an ApiClient.
 * synchronizeShoppingLists asks the server for list ids with a modified flag, passing the last
 * successful sync timestamp, and for each id either downloads the server copy over the local one,
 * asks the server to delete it, or uploads the local copy. A second pass over local lists creates
 * on the server those with no server id and removes locally those whose server id the server did
 * not report. The helpers for adding, sending and retrieving a single list each write their
 * outcome back through ShoppingListsManager, so local records carry the server id, update
 * timestamp and a cleared modified flag after each successful call. The stored sync timestamp is
 * advanced only when every step of a run reports success, so a run with failures repeats the same
 * query next time.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.content.Context;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingList;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListDetails;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListIdAndCreationTimestamp;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListItem;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.ShoppingList;
import pl.quaralia.aol.mobile.or.ShoppingListItem;

public class ShoppingListsSyncManagerImpl implements ShoppingListsSyncManager
{

	/**
	 * Local store of lists and items; every local read and write in this class goes through it.
	 */
	private ShoppingListsManager shoppingListsManager = AppController
			.getManager(ShoppingListsManager.class);

	/**
	 * Holds the timestamp sent as the modification cut-off; it is written only at the end of a
	 * fully successful run.
	 */
	private SyncTimestampManager syncTimestampManager = AppController
			.getManager(SyncTimestampManager.class);

	private I18nManager i18n = AppController.getManager(I18nManager.class);

	private TimeManager timeManager = AppController.getManager(TimeManager.class);

	public ShoppingListsSyncManagerImpl(Context context)
	{
	}

	@Override
	public List<String> synchronizeShoppingLists(ApiClient apiClient)
	{
		// Translated, user-facing messages about conflicts; stays empty when nothing conflicted or
		// when the list request fails.
		List<String> warnings = new ArrayList<String>();
		// Null when no run has yet completed; the push branch below then uploads every matched
		// local list, not only edited ones.
		Timestamp modifiedSince = syncTimestampManager
				.getShoppingListsLastSyncTimestamp();

		ApiData<List<ModificationTuple>> apiData = apiClient
				.shoppingListsList(modifiedSince);
		List<ModificationTuple> webList = apiData.getData();
		// Null data means the list request failed; nothing local changes and the timestamp is
		// kept, so the next run repeats the same query.
		if (webList == null)
		{
			AppLog.w(this, "Shopping lists synchronization failed, answer not retrieved.");
		}
		else
		{
			// Every server id in the response; the second loop uses it to find local lists the
			// server did not mention.
			Set<Integer> webLists = new HashSet<Integer>();
			// Any single failure clears this, but the loop keeps processing the remaining lists.
			boolean syncCompleted = true;

			for (ModificationTuple modification : webList)
			{
				webLists.add(modification.getId());
				ShoppingList shoppingList = shoppingListsManager
						.getShoppingListByServerId(modification.getId());
				if (shoppingList == null)
				{
					// A server list unknown locally is downloaded and inserted; passing null as
					// the local id makes storeOverride create a new record.
					if (modification.isModified())
					{
						boolean result = retrieveShoppingList(apiClient, modification.getId(), null);
						if (!result)
						{
							AppLog.w(this, "Shopping list synchronization braked at "
									+ "retrieveShoppingList %s.", modification.getId());
							syncCompleted = false;
						}
					}
					else
					{
						// assume that list like that was deleted
						deleteShoppingList(apiClient, modification.getId());
					}
				}
				else
				{
					if (modification.isModified())
					{
						// Read before retrieving because storeOverride stores the list with the
						// modified flag cleared; server changes replace unsent local edits and the
						// user is warned.
						boolean localWasModified = shoppingList.getIsModified();
						boolean result = retrieveShoppingList(apiClient, modification.getId(),
								shoppingList.getId());
						if (!result)
						{
							AppLog.w(this, "Shopping list synchronization braked at "
									+ "retrieveShoppingList %s.", modification.getId());
							syncCompleted = false;
						}
						else if (localWasModified)
						{
							Map<String, String> params = new HashMap<String, String>();
							params.put("name", shoppingList.getName());
							warnings.add(i18n.s(
									R.string.shopping_lists_list_replaced_by_online_changes, params));
						}
					}
					else if (modifiedSince == null || shoppingList.getIsModified())
					{
						// Server copy unchanged: the local list is pushed on a first run or when
						// it has local edits, stamped with the server time of the list response.
						shoppingList.setUpdateTimestamp(apiData.getTimestamp());
						Timestamp result = sendShoppingList(apiClient, shoppingList);
						shoppingListsManager.updateCreatedAtTimestamp(shoppingList, result);
						if (result == null)
						{
							AppLog.w(this, "Shopping list synchronization braked at "
									+ "sendShoppingList %s.", modification.getId());
							syncCompleted = false;
						}
					}
				}
			}
			// Second pass: local lists whose server id did not appear in the response.
			for (ShoppingList shoppingList : shoppingListsManager.getShoppingLists())
			{
				if (!webLists.contains(shoppingList.getServerId()))
				{
					if (shoppingList.getServerId() == null)
					{
						// Provisional dates from the list response time; on success
						// addShoppingList overwrites them with the server's creation timestamp.
						shoppingList.setCreationDate(new Date(apiData.getTimestamp().getTime()));
						shoppingList.setUpdateTimestamp(apiData.getTimestamp());
						ApiShoppingListIdAndCreationTimestamp idAndCreationDate = null;
						try
						{
							// On success the list receives its server id, so sendShoppingList can
							// then upload its items.
							idAndCreationDate = addShoppingList(apiClient, shoppingList);
						}
						catch (NotOkJsonStatusException e)
						{
							// Only an already-exists status yields a warning; otherwise
							// idAndCreationDate stays null, the list keeps no server id and is
							// offered for creation again next run.
							if (e.getStatus().equals(NotOkJsonStatusException.Status.ALREADY_EXIST))
							{
								Map<String, String> params = new HashMap<String, String>();
								params.put("name", shoppingList.getName());
								warnings.add(i18n.s(
										R.string.shopping_lists_list_allready_exists, params));
							}
						}
						if (idAndCreationDate != null)
						{
							Timestamp result = sendShoppingList(apiClient, shoppingList);
							shoppingListsManager.updateCreatedAtTimestamp(shoppingList, result);
							if (result == null)
							{
								AppLog.w(this, "Shopping list synchronization braked at "
										+ "sendShoppingList %s.", shoppingList.getServerId());
								// The list now has a server id but its items were not sent, so it
								// is flagged as modified to be pushed again.
								shoppingList.setIsModified(true);
								shoppingListsManager.updateShoppingList(shoppingList);
								syncCompleted = false;
							}
						}
					}
					else
					{
						// A known server id missing from the response is treated as deleted on the
						// server, so the local copy is removed.
						shoppingListsManager.deleteShoppingList(shoppingList.getId());
					}
				}
			}
			if (syncCompleted)
			{
				// Uses the time reported with the list response, not the time of later calls, so
				// changes made on the server during this run are picked up next time.
				syncTimestampManager.setShoppingListsLastSyncTimestamp(apiData.getTimestamp());
				AppLog.d(this, "Synchronization of shopping lists successfully completed.");
			}
			else
			{
				AppLog.d(this, "Synchronization of shopping lists not completed.");
			}
		}
		return warnings;
	}

	/**
	 * Creates the list on the server from its header fields only; on success stores the returned
	 * id and creation timestamp locally and clears the modified flag, on null leaves the local
	 * record untouched. Exceptions thrown by the client, such as the NotOkJsonStatusException the
	 * sync loop catches, are not handled here.
	 */
	@Override
	public ApiShoppingListIdAndCreationTimestamp addShoppingList(
			ApiClient apiClient, ShoppingList shoppingList)
	{
		ApiShoppingList apiShoppingList = toApiShoppingList(shoppingList);
		ApiShoppingListIdAndCreationTimestamp result = apiClient
				.shoppingListsNew(apiShoppingList).getData();
		if (result == null)
		{
			AppLog.w(this, "Shopping list synchronization braked at addNewShoppingList %s.", result);
		}
		else
		{
			shoppingList.setServerId(result.getId());
			shoppingList.setCreationDate(new Date(result.getCreationTimestamp().getTime()));
			shoppingList.setUpdateTimestamp(result.getCreationTimestamp());
			shoppingList.setIsModified(false);
			shoppingListsManager.updateShoppingList(shoppingList);
		}
		return result;
	}

	/**
	 * Copies header fields only; items are converted separately by toApiShoppingListItems.
	 */
	private ApiShoppingList toApiShoppingList(ShoppingList shoppingList)
	{
		ApiShoppingList apiShoppingList = new ApiShoppingList();
		apiShoppingList.setBusinessPartnerId(shoppingList.getBusinessPartnerId());
		apiShoppingList.setClientId(shoppingList.getClientId());
		apiShoppingList.setCreationDate(shoppingList.getCreationDate());
		apiShoppingList.setIsModified(shoppingList.getIsModified());
		apiShoppingList.setName(shoppingList.getName());
		apiShoppingList.setServerId(shoppingList.getServerId());
		apiShoppingList.setUpdateTimestamp(shoppingList.getUpdateTimestamp());
		return apiShoppingList;
	}

	/**
	 * Replaces a local list with the server copy. With a local id, that list's items are deleted
	 * and its record reused; if no record is found or no id is given, a new list is inserted. The
	 * server's products are then inserted as items under the resulting id.
	 */
	private void storeOverride(ApiShoppingListDetails details, Integer oldShoppingListId)
	{
		// override
		ApiShoppingList apiShoppingList = details.getShoppingList();
		AppLog.d(this, "Save shopping list: %s", apiShoppingList.getServerId());
		ShoppingList shoppingList = null;
		if (oldShoppingListId != null)
		{
			shoppingListsManager.deleteShoppingListItems(oldShoppingListId);
			shoppingList = shoppingListsManager.getShoppingList(oldShoppingListId);
		}
		if (shoppingList == null)
		{
			shoppingList = new ShoppingList();
		}
		shoppingList.setCreationDate(apiShoppingList.getCreationDate());
		shoppingList.setName(apiShoppingList.getName());
		shoppingList.setServerId(apiShoppingList.getServerId());
		shoppingList.setUpdateTimestamp(apiShoppingList.getUpdateTimestamp());
		shoppingList.setIsModified(false);
		shoppingList.setBusinessPartnerId(apiShoppingList.getBusinessPartnerId());
		shoppingList.setClientId(apiShoppingList.getClientId());
		// Keeps the given id for an update; an insert replaces it with the generated id, which the
		// items below must reference.
		Integer newId = oldShoppingListId;

		if (shoppingList.getId() != null)
		{
			shoppingListsManager.updateShoppingList(shoppingList);
		}
		else
		{
			newId = shoppingListsManager.insertShoppingList(shoppingList).intValue();
		}
		for (ApiShoppingListItem apiItem : details.getProducts())
		{
			ShoppingListItem item = new ShoppingListItem();
			item.setShoppingListId(newId);
			item.setAddedAt(apiItem.getAddedAt());
			item.setProductId(apiItem.getProductId());
			item.setQuantity(apiItem.getQuantity());
			shoppingListsManager.insertShoppingListItem(item);
		}
	}

	/**
	 * Returns true only when the details arrived and were stored; a failed request leaves local
	 * data unchanged.
	 */
	@Override
	public boolean retrieveShoppingList(ApiClient apiClient, Integer serverId,
			Integer shoppingListId)
	{
		boolean retrieved = false;
		ApiData<ApiShoppingListDetails> apiData = apiClient.shoppingListsDetails(serverId);
		ApiShoppingListDetails details = apiData.getData();

		if (details == null)
		{
			AppLog.w(this, "Retrieving shopping list %s failed.", serverId);
		}
		else
		{
			storeOverride(details, shoppingListId);
			retrieved = true;
		}
		return retrieved;
	}

	/**
	 * Uploads the list with all its items and returns the server's update timestamp; on success
	 * the local list is stored with that timestamp and its modified flag cleared, on null nothing
	 * local changes.
	 */
	@Override
	public Timestamp sendShoppingList(ApiClient apiClient, ShoppingList shoppingList)
	{
		AppLog.d(this, "Sends shopping list: %s", shoppingList.getServerId());
		List<ShoppingListItem> shoppingListItems = shoppingListsManager
				.getShoppingListItem(shoppingList);
		List<ApiShoppingListItem> apiShoppingListItems = toApiShoppingListItems(shoppingListItems);
		Timestamp updateTimestamp = apiClient.shoppingListsSend(toApiShoppingList(shoppingList),
				apiShoppingListItems).getData();

		if (updateTimestamp != null)
		{
			shoppingList.setIsModified(false);
			shoppingList.setUpdateTimestamp(updateTimestamp);
			shoppingListsManager.updateShoppingList(shoppingList);
		}

		return updateTimestamp;
	}

	/**
	 * Maps each local item one to one, keeping its local shopping list id; an empty input gives an
	 * empty list.
	 */
	private List<ApiShoppingListItem> toApiShoppingListItems(List<ShoppingListItem> shoppingListItems)
	{
		List<ApiShoppingListItem> apiShoppingListItems = new ArrayList<ApiShoppingListItem>();
		for (ShoppingListItem shoppingListItem : shoppingListItems)
		{
			ApiShoppingListItem apiShoppingListItem = new ApiShoppingListItem(shoppingListItem
					.getShoppingListId(), shoppingListItem.getProductId(), shoppingListItem
					.getQuantity(), shoppingListItem.getAddedAt());
			apiShoppingListItems.add(apiShoppingListItem);
		}
		return apiShoppingListItems;
	}

	/**
	 * Sends the list's items as an order together with the given contact fields; the response is
	 * not read and no local state changes.
	 */
	@Override
	public void sendShoppingListAsUplineOrder(ApiClient apiClient, ShoppingList shoppingList,
			String lastName, String agreementNumber, String phoneNumber, String notes)
	{
		AppLog.d(this, "Sends shopping list %s as upline order to %s", shoppingList.getServerId(),
				agreementNumber);
		List<ShoppingListItem> shoppingListItems = shoppingListsManager
				.getShoppingListItem(shoppingList);
		apiClient.shoppingListsSendAsUplineOrder(lastName, agreementNumber, phoneNumber, notes,
				toApiShoppingListItems(shoppingListItems));

	}

	/**
	 * Requests deletion on the server only; the response data is discarded and the local store is
	 * not touched.
	 */
	@Override
	public void deleteShoppingList(ApiClient apiClient, Integer serverId)
	{
		AppLog.d(this, "Delete shopping list: %s", serverId);
		apiClient.shoppingListsDelete(serverId).getData();
	}
}
