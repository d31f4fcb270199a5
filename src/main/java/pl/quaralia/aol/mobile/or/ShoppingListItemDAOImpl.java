/*
 * Implements ShoppingListItemDAO on BaseDAO by supplying the table, columns, row handler and row
 * provider from the interface, and building where clauses with ? placeholders for each lookup. An
 * item is identified by its shopping list id together with its product id, so getByPK, update and
 * single delete all bind both values in that order. Relation lookups filter on PRODUCT_ID or
 * SHOPPING_LIST_ID alone, and the list delete sums the single deletes.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ShoppingListItemDAOImpl extends BaseDAO<ShoppingListItem> implements ShoppingListItemDAO {

    public ShoppingListItemDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    @Override
    protected String getTable() {
        return ShoppingListItemDAO.TABLE;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<ShoppingListItem> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ShoppingListItem> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ShoppingListItem getByPK(Integer shoppingListId, Integer productId) {
        // Arguments must follow placeholder order, e.g. (3, 15) gives "SHOPPING_LIST_ID = ? and
        // PRODUCT_ID = ?" with {"3", "15"}; a null in either throws NullPointerException before
        // the query.
        return super.queryFirst(
                    new StringBuilder().append(SHOPPING_LIST_ID).append(" = ? and ").append(PRODUCT_ID).append(" = ?").toString()
                    , new String[] { shoppingListId.toString(), productId.toString() });
    }
    
    @Override
	public List<ShoppingListItem> getShoppingListItemList(Product product) {
    	// Finds every item that refers to the given product, whichever list it is on.
    	return super.query(
		    new StringBuilder().append(PRODUCT_ID).append(" = ?").toString()
		    , new String[] { product.getId().toString() });
	}

    @Override
    public List<ShoppingListItem> getShoppingListItemList(Product product, String sort) {
		return super.query(
		    new StringBuilder().append(PRODUCT_ID).append(" = ?").toString()
		    , new String[] { product.getId().toString() }
		    , sort);
    }

    @Override
	public List<ShoppingListItem> getShoppingListItemList(ShoppingList shoppingList) {
    	// Finds every item on one list; the list and its id must be non-null.
    	return super.query(
		    new StringBuilder().append(SHOPPING_LIST_ID).append(" = ?").toString()
		    , new String[] { shoppingList.getId().toString() });
	}

    @Override
    public List<ShoppingListItem> getShoppingListItemList(ShoppingList shoppingList, String sort) {
		return super.query(
		    new StringBuilder().append(SHOPPING_LIST_ID).append(" = ?").toString()
		    , new String[] { shoppingList.getId().toString() }
		    , sort);
    }

    @Override
    public List<ShoppingListItem> getShoppingListItemList() {
        return super.query();
    }

    @Override
    public List<ShoppingListItem> getShoppingListItemList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<ShoppingListItem> getShoppingListItemList(String where, String[] whereArgs, String sort) {
        return super.query(where, whereArgs, sort);
    }

    @Override
    public Long insert(ShoppingListItem shoppingListItem) {
        // Rejects null with IllegalArgumentException before BaseDAO is reached.
        if (shoppingListItem == null) {
            throw new IllegalArgumentException("shoppingListItem is null");
        }
        return super.insert(shoppingListItem);
    }

    @Override
    public Integer insert(List<ShoppingListItem> shoppingListItemList) {
        if (shoppingListItemList == null) {
            throw new IllegalArgumentException("shoppingListItemList is null");
        }
        return super.insert(shoppingListItemList);
    }

    @Override
    public Integer update(ShoppingListItem shoppingListItem) {
        if (shoppingListItem == null) {
            throw new IllegalArgumentException("shoppingListItem is null");
        }
        // The where arguments and the new row both come from the same instance, so the key columns
        // are rewritten with the values they were matched on; this cannot move an item to another
        // list or product.
        return super.update(
            shoppingListItem
            , new StringBuilder().append(SHOPPING_LIST_ID).append(" = ? and ").append(PRODUCT_ID).append(" = ?").toString()
            , new String[] { shoppingListItem.getShoppingListId().toString(), shoppingListItem.getProductId().toString() });
    }

    @Override
    public Integer delete(ShoppingListItem shoppingListItem) {
        if (shoppingListItem == null) {
            throw new IllegalArgumentException("shoppingListItem is null");
        }
        // Removes at most the row matching both key values of the instance; both must be non-null.
        return super.delete(
                    new StringBuilder().append(SHOPPING_LIST_ID).append(" = ? and ").append(PRODUCT_ID).append(" = ?").toString()
                    , new String[] { shoppingListItem.getShoppingListId().toString(), shoppingListItem.getProductId().toString() });
    }

    @Override
    public Integer delete(List<ShoppingListItem> shoppingListItemList) {
        if (shoppingListItemList == null) {
            throw new IllegalArgumentException("shoppingListItemList is null");
        }
        // Adds the per-element counts; a null element throws IllegalArgumentException after
        // earlier elements were already deleted.
        int result = 0;
        for (ShoppingListItem shoppingListItem: shoppingListItemList) {
        	result += this.delete(shoppingListItem).intValue();
        }
        return result;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        // Passes the caller's clause and arguments straight to BaseDAO with no checks.
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        return super.delete();
    }

}
