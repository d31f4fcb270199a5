/*
 * Reads and changes locally stored shopping lists, their items and reminders through DAOs taken
 * from AppController. Totals for a list (price, PV, unit count) are computed by loading the list's
 * items and looking up each product in turn. Adding, removing or re-quantifying a product ends by
 * stamping the parent list with the last shopping-list sync timestamp and marking it modified.
 * insertShoppingListItem, deleteShoppingListItems and updateCreatedAtTimestamp leave the list row
 * untouched.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.or.SelectionBuilder;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductDAO;
import pl.quaralia.aol.mobile.or.ShoppingList;
import pl.quaralia.aol.mobile.or.ShoppingListDAO;
import pl.quaralia.aol.mobile.or.ShoppingListItem;
import pl.quaralia.aol.mobile.or.ShoppingListItemDAO;
import pl.quaralia.aol.mobile.or.ShoppingListReminder;
import pl.quaralia.aol.mobile.or.ShoppingListReminderDAO;

public class ShoppingListsManagerImpl implements ShoppingListsManager {
  /** Shopping List DAO. */
  private ShoppingListDAO shoppingListDAO;

  /** Product DAO. */
  private ProductDAO productDAO;

  /** Shopping List Item DAO. */
  private ShoppingListItemDAO shoppingListItemDAO;

  /** Shopping List Reminder DAO. */
  private ShoppingListReminderDAO shoppingListReminderDAO;

  /** Last sync timestamp Manager. */
  private SyncTimestampManager syncTimestampManager;

  /**
   * Resolves every DAO and the sync timestamp manager from AppController once, so all later calls
   * work against these same instances.
   */
  public ShoppingListsManagerImpl(final Context context) {
    DaoManager daoManager = AppController.getManager(DaoManager.class);

    shoppingListDAO = daoManager.getDao(ShoppingListDAO.class);
    productDAO = daoManager.getDao(ProductDAO.class);
    shoppingListItemDAO = daoManager.getDao(ShoppingListItemDAO.class);
    shoppingListReminderDAO = daoManager.getDao(ShoppingListReminderDAO.class);
    syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
  }

  @Override
  public List<ShoppingList> getShoppingLists() {
    // No selection or arguments are passed, so every list comes back, ordered by the NAME column.
    return shoppingListDAO.getShoppingListList(null, null, "NAME");
  }

  @Override
  public List<Product> getProducts(final Integer shoppingListId) {
    List<Product> list;

    ShoppingList sl = shoppingListDAO.getByPK(shoppingListId);
    List<ShoppingListItem> items = shoppingListItemDAO.getShoppingListItemList(sl);

    // A list with no items gets a fresh empty result without building an IN selection or querying
    // products.
    if (items.size() == 0) {
      list = new ArrayList<Product>();
    } else {
      // The Guava transform is a lazy view, so apply only runs when toArray copies it. IDs become
      // strings because they go in as selection arguments, one per item: items for products 4 and
      // 9 give {"4","9"}.
      Collection<String> productIds = Collections2.transform(items, new Function<ShoppingListItem, String>() {
        @Override
        public String apply(final ShoppingListItem item) {
          return item.getProductId().toString();
        }
      });
      String[] productIdsParams = productIds.toArray(new String[0]);
      String selection = SelectionBuilder.in("ID", productIdsParams);

      list = productDAO.getProductList(selection, productIdsParams);
    }
    return list;
  }

  @Override
  public ShoppingListItem getItem(final Integer shoppingListId, final Integer productId) {
    return shoppingListItemDAO.getByPK(shoppingListId, productId);
  }

  @Override
  public BigDecimal getPriceValue(final Integer shoppingListId) {
    // Starts at zero, so a list with no items totals 0. Each item adds quantity times main price:
    // 2 × 10.50 plus 1 × 4.00 gives 25.00. If any product has no main price, the whole total
    // becomes null rather than a partial sum.
    BigDecimal sum = new BigDecimal(0);
    ShoppingList sl = shoppingListDAO.getByPK(shoppingListId);

    List<ShoppingListItem> items = shoppingListItemDAO.getShoppingListItemList(sl);
    for (ShoppingListItem item : items) {
      Product p = productDAO.getByPK(item.getProductId());
      BigDecimal q = new BigDecimal(item.getQuantity().intValue());
      if (p.getMainPrice() == null) {
        sum = null;
        break;
      }
      sum = sum.add(q.multiply(p.getMainPrice()));
    }

    return sum;
  }

  @Override
  public BigDecimal getPvValue(final Integer shoppingListId) {
    // Same walk as getPriceValue but over PV: zero for no items, and null as soon as one product
    // has no PV.
    BigDecimal sum = new BigDecimal(0);
    ShoppingList sl = shoppingListDAO.getByPK(shoppingListId);

    List<ShoppingListItem> items = shoppingListItemDAO.getShoppingListItemList(sl);
    for (ShoppingListItem item : items) {
      Product p = productDAO.getByPK(item.getProductId());
      BigDecimal q = new BigDecimal(item.getQuantity().intValue());
      if (p.getPv() == null) {
        sum = null;
        break;
      }
      sum = sum.add(q.multiply(p.getPv()));
    }
    return sum;
  }

  @Override
  public Integer getItemsCount(final Integer shoppingListId) {
    // Counts units, not distinct products: items with quantities 3 and 2 give 5.
    Integer count = 0;

    ShoppingList sl = shoppingListDAO.getByPK(shoppingListId);
    List<ShoppingListItem> items = shoppingListItemDAO.getShoppingListItemList(sl);
    for (ShoppingListItem item : items) {
      count += item.getQuantity();
    }
    return count;
  }

  @Override
  public Long insertShoppingList(final ShoppingList shoppingList) {
    return shoppingListDAO.insert(shoppingList);
  }

  @Override
  public void updateShoppingList(final ShoppingList shoppingList) {
    shoppingListDAO.update(shoppingList);
  }

  @Override
  public ShoppingList getShoppingList(final Integer shoppingListId) {
    return shoppingListDAO.getByPK(shoppingListId);
  }

  @Override
  public ShoppingList getShoppingListByServerId(final Integer serverId) {
    ShoppingList list = null;
    // Returns null when no list has the server ID and the single match when there is one. It
    // throws a RuntimeException when two or more lists share it.
    List<ShoppingList> result = shoppingListDAO.getShoppingListList("SERVER_ID = ?", new String[] {
      serverId.toString() });
    if (result != null && result.size() != 0) {
      if (result.size() != 1) {
        throw new RuntimeException("There are more then 1 shopping lists with server id: " + result.size());
      } else {
        list = result.get(0);
      }
    }
    return list;
  }

  @Override
  public boolean shoppingListExists(final String name) {
    List<ShoppingList> result = shoppingListDAO.getShoppingListList("NAME = ?", new String[] { name });
    // Matches the name exactly with =, unlike getByName, which uses LIKE.
    return result != null && result.size() != 0;
  }

  @Override
  public void deleteShoppingList(final Integer shoppingListId) {
    // Reminders and items that point at the list by SHOPPING_LIST_ID are deleted first, then the
    // list row, so no child rows are left referring to a removed list.
    shoppingListReminderDAO.delete("SHOPPING_LIST_ID = ?", new String[] { shoppingListId.toString() });
    shoppingListItemDAO.delete("SHOPPING_LIST_ID = ?", new String[] { shoppingListId.toString() });
    shoppingListDAO.delete("ID = ?", new String[] { shoppingListId.toString() });
  }

  @Override
  public void deleteShoppingListItems(final Integer shoppingListId) {
    // Removes only the items; the list row, its reminders and its timestamp stay as they were.
    shoppingListItemDAO.delete("SHOPPING_LIST_ID = ?", new String[] { shoppingListId.toString() });
  }

  @Override
  public void deleteAllShoppingLists() {
    // Clears all three tables, children before lists, in the same order as deleteShoppingList.
    shoppingListReminderDAO.delete();
    shoppingListItemDAO.delete();
    shoppingListDAO.delete();
  }

  @Override
  public void addProductToShoppingList(final Integer productId, final Integer shoppingListId, final Integer quantity) {
    // A Java assert runs only when assertions are enabled, so with them off a zero or negative
    // quantity still reaches the code below.
    assert quantity > 0 : "Quantity must be a positive number!";

    ShoppingListItem item = shoppingListItemDAO.getByPK(shoppingListId, productId);

    // An existing item has its quantity raised rather than a second row added: 2 already in the
    // list plus 3 gives 5.
    if (item != null) {
      item.setQuantity(item.getQuantity() + quantity);
      shoppingListItemDAO.update(item);
    }
    else {
      ShoppingListItem newItem = new ShoppingListItem();
      newItem.setShoppingListId(shoppingListId);
      newItem.setQuantity(quantity);
      newItem.setProductId(productId);
      // The new item's added time is the last shopping-list sync timestamp, not the current clock
      // time.
      newItem.setAddedAt(syncTimestampManager.getShoppingListsLastSyncTimestamp());
      shoppingListItemDAO.insert(newItem);
    }
    // Runs after either branch, so every add marks the list modified.
    updateShoppingListTimestamp(shoppingListId);
  }

  @Override
  public void deleteProductFromShoppingList(final Integer productId, final Integer shoppingListId) {
    shoppingListItemDAO.delete("PRODUCT_ID = ? AND SHOPPING_LIST_ID = ?",
        new String[] { productId.toString(), shoppingListId.toString() });
    updateShoppingListTimestamp(shoppingListId);
  }

  @Override
  public void updateProductQuantity(final Integer productId, final Integer shoppingListId, final Integer quantity) {

    ShoppingListItem item = shoppingListItemDAO.getByPK(shoppingListId, productId);

    // Existing item with quantity above 0 is overwritten; existing item with 0 is deleted; missing
    // item with quantity above 0 is inserted. Any other case, such as a negative quantity or a
    // missing item with 0, changes nothing.
    if (item != null && quantity > 0) {
      item.setQuantity(quantity);
      shoppingListItemDAO.update(item);
    }
    else if (item != null && quantity == 0) {
      shoppingListItemDAO.delete(item);
    }
    else if (item == null && quantity > 0) {
      ShoppingListItem newItem = new ShoppingListItem();
      newItem.setShoppingListId(shoppingListId);
      newItem.setQuantity(quantity);
      newItem.setProductId(productId);
      newItem.setAddedAt(syncTimestampManager.getShoppingListsLastSyncTimestamp());
      shoppingListItemDAO.insert(newItem);
    }
    else {
      // nothing changed, so the list keeps its timestamp
      return;
    }

    updateShoppingListTimestamp(shoppingListId);
  }

  @Override
  public void insertShoppingListItem(final ShoppingListItem shoppingListItem) {
    // Inserts the item as given only when its product row exists, otherwise it only logs a
    // warning. In neither case is the list's timestamp or modified flag touched.
    if (productDAO.getByPK(shoppingListItem.getProductId()) != null) {
      shoppingListItemDAO.insert(shoppingListItem);
    } else {
      AppLog.w(this, "Shopping list item %s not added because the product does not exists.",
          shoppingListItem.getProductId());
    }
  }

  @Override
  public List<ShoppingListItem> getShoppingListItem(final ShoppingList shoppingList) {
    return shoppingListItemDAO.getShoppingListItemList(shoppingList);
  }

  @Override
  public void updateCreatedAtTimestamp(final ShoppingList shoppingList, final Timestamp timestamp) {
    // Sets the added time of every item in the list to the given timestamp, with one update per
    // item.
    for (ShoppingListItem item : shoppingListItemDAO.getShoppingListItemList(shoppingList)) {
      item.setAddedAt(timestamp);
      shoppingListItemDAO.update(item);
    }
  }

  /**
   * Precondition: the list must exist, since the looked-up row is used without a null check. It
   * takes the last shopping-list sync timestamp, sets the modified flag, then saves the list.
   */
  private void updateShoppingListTimestamp(final Integer shoppingListId) {
    ShoppingList shoppingList = shoppingListDAO.getByPK(shoppingListId);

    shoppingList.setUpdateTimestamp(syncTimestampManager.getShoppingListsLastSyncTimestamp());
    shoppingList.setIsModified(true);

    shoppingListDAO.update(shoppingList);
  }

  @Override
  public ShoppingList getByName(String shoppingListName) {
    ShoppingList list = null;
    // A null or empty name returns null without a query. The name is used as a LIKE pattern, so %
    // and _ in it act as wildcards, and only the first matching row is returned.
    if (!Strings.isNullOrEmpty(shoppingListName)) {
      List<ShoppingList> lists = shoppingListDAO.getShoppingListList("NAME like ?", new String[] { shoppingListName });
      if (!lists.isEmpty()) {
        list = lists.get(0);
      }
    }
    return list;
  }

  @Override
  public ShoppingListReminder getShoppingListReminder(final Integer shoppingListId) {
    // The reminder is looked up by the list ID alone, used as its key.
    return shoppingListReminderDAO.getByPK(shoppingListId);
  }

  @Override
  public void addShoppingListReminder(final Integer shoppingListId, final String reminderEventCode) {
    shoppingListReminderDAO.insert(new ShoppingListReminder(shoppingListId, reminderEventCode));
  }

  @Override
  public void deleteShoppingListReminder(final Integer shoppingListId) {
    // Deletes by SHOPPING_LIST_ID, so every reminder row for the list is removed.
    shoppingListReminderDAO.delete("SHOPPING_LIST_ID = ? ", new String[] { shoppingListId.toString() });
  }
}
