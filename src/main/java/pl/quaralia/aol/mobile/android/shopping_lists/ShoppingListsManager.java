/*
 * Declares storage operations for shopping lists, their product items, reminders and totals, keyed
 * by local Integer ids, with lookups by name and by server id. ShoppingListsListFragment uses it
 * to load the lists, fetch or delete one by id, and read each list's price and PV totals. That
 * screen treats a null total as no value and leaves the cell blank.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ShoppingList;
import pl.quaralia.aol.mobile.or.ShoppingListItem;
import pl.quaralia.aol.mobile.or.ShoppingListReminder;

public interface ShoppingListsManager {

	List<ShoppingList> getShoppingLists();

	Long insertShoppingList(ShoppingList shoppingList);

	void addShoppingListReminder(Integer shoppingListId, String date);

	void deleteShoppingList(Integer id);

	ShoppingList getShoppingList(Integer id);

	ShoppingListReminder getShoppingListReminder(Integer shoppingListId);
	
	List<ShoppingListItem> getShoppingListItem(ShoppingList list);

	void updateShoppingList(ShoppingList list);

	void deleteShoppingListReminder(Integer shoppingListId);

	ShoppingListItem getItem(Integer shoppingListId, Integer productId);

	void insertShoppingListItem(ShoppingListItem item);

	void deleteShoppingListItems(Integer shoppingListId);

	ShoppingList getByName(String name);

	void deleteAllShoppingLists();

	boolean shoppingListExists(String name);

	void deleteProductFromShoppingList(Integer productId, Integer shoppingListId);

	void addProductToShoppingList(Integer productId, Integer shoppingListId, Integer quantity);

	void updateProductQuantity(Integer productId, Integer shoppingListId, Integer quantity);

	List<Product> getProducts(Integer shoppingListId);

	BigDecimal getPriceValue(Integer idInt);
	
	BigDecimal getPvValue(Integer idInt);

	Integer getItemsCount(Integer idInt);

	void updateCreatedAtTimestamp(ShoppingList shoppingList, Timestamp createdAt);

	/**
	 * Lists carry a server id separate from getId. The list screen reads it before deleting, to
	 * decide whether a remote delete is also needed.
	 */
	ShoppingList getShoppingListByServerId(Integer serverId);

}
