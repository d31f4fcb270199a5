package pl.quaralia.aol.mobile.android.shopping_lists;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListIdAndCreationTimestamp;
import pl.quaralia.aol.mobile.or.ShoppingList;

/**
 * Synchronization manager for shopping lists.
 */
public interface ShoppingListsSyncManager {
	
	/**
	 * Synchronizes all shopping lists.
	 * 
	 * @param apiClient the API client to use for synchronization.
	 * 
	 * @return list of shopping list names.
	 */
	List<String> synchronizeShoppingLists(ApiClient apiClient);
	
	
	/**
	 * Sends the new shopping list order to the API server.
	 *  
	 * @param apiClient the API client.
	 * @param shoppingList the sent shopping list.
	 * 
	 * @return the {@link Timestamp} of sending the shopping list.
	 */
	Timestamp sendShoppingList(ApiClient apiClient, ShoppingList shoppingList);
	
	
	/**
	 * Adds a new shopping list to the API server.
	 *  
	 * @param apiClient the API client.
	 * @param shoppingList the added shopping list.
	 * 
	 * @return the {@link ApiShoppingListIdAndCreationTimestamp} with data of the 
	 *              newly created remote shopping list.
	 */
	ApiShoppingListIdAndCreationTimestamp addShoppingList(ApiClient apiClient, ShoppingList shoppingList);
	
	
	/**
	 * Retrieves a shopping list from the API server.
	 * 
	 * @param apiClient the API client.
	 * @param apiShoppingListId the id of the shopping list.
	 * @param revision the revision of the shopping list.
	 */
	boolean retrieveShoppingList(ApiClient apiClient, Integer apiShoppingListId, Integer revision);
	
	
	/**
	 * Sends the new shopping list order to upline to the API server.
	 *  
	 * @param apiClient the API client.
	 * @param shoppingList the sent shopping list.
	 * @param lastName the upline's last name.
	 * @param agreementNumber the upline's agreement number.
	 * @param phoneNumber the user's phone number.
	 * @param notes the additional notes.
	 */
	void sendShoppingListAsUplineOrder(ApiClient apiClient, ShoppingList shoppingList, String lastName, 
			String agreementNumber, String phoneNumber, String notes);

	
	/**
	 * Deletes the shopping list from the server side.
	 *
	 * @param apiClient the API client.
	 * @param apiShoppingListId the id of the shopping list to be deleted.
	 */
	void deleteShoppingList(ApiClient apiClient, Integer apiShoppingListId);
}
