/*
 * Implements ShoppingListDAO on BaseDAO by handing it the table name, column list, row handler and
 * row provider from the interface, then phrasing each lookup as a where clause with ? placeholders
 * plus string arguments. Key operations (getByPK, update, single delete) match on ID; the relation
 * lookups match on CLIENT_ID or BUSINESS_PARTNER_ID, or on ID taken from an item's or reminder's
 * shopping list id. The list delete calls the single delete for each element and adds up the
 * counts.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ShoppingListDAOImpl extends BaseDAO<ShoppingList> implements ShoppingListDAO {

    public ShoppingListDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    @Override
    protected String getTable() {
        return ShoppingListDAO.TABLE;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<ShoppingList> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ShoppingList> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ShoppingList getByPK(Integer id) {
        // The id becomes a bound string argument; a null id throws NullPointerException at
        // toString before any query runs.
        return super.queryFirst(
                    new StringBuilder().append(ID).append(" = ?").toString()
                    , new String[] { id.toString() });
    }

    @Override
	public List<ShoppingList> getShoppingListList(Client client) {
    	// A client with id 7 gives the clause "CLIENT_ID = ?" with arguments {"7"}; the client and
    	// its id must be non-null.
    	return super.query(
		    new StringBuilder().append(CLIENT_ID).append(" = ?").toString()
		    , new String[] { client.getId().toString() });
	}

    @Override
    public List<ShoppingList> getShoppingListList(Client client, String sort) {
		// The sort string is handed unchanged to BaseDAO.query alongside the same clause as the
		// unsorted overload.
		return super.query(
		    new StringBuilder().append(CLIENT_ID).append(" = ?").toString()
		    , new String[] { client.getId().toString() }
		    , sort);
    }
    
    @Override
	public List<ShoppingList> getShoppingListList(BusinessPartner businessPartner) {
    	return super.query(
		    new StringBuilder().append(BUSINESS_PARTNER_ID).append(" = ?").toString()
		    , new String[] { businessPartner.getId().toString() });
	}

    @Override
    public List<ShoppingList> getShoppingListList(BusinessPartner businessPartner, String sort) {
		return super.query(
		    new StringBuilder().append(BUSINESS_PARTNER_ID).append(" = ?").toString()
		    , new String[] { businessPartner.getId().toString() }
		    , sort);
    }

    @Override
	public ShoppingList getShoppingList(ShoppingListItem shoppingListItem) {
		// The item's shopping list id is matched against this table's ID, e.g. an item with
		// shoppingListId 12 gives "ID = ?" with {"12"}.
		return super.queryFirst(
		    new StringBuilder().append(ID).append(" = ?").toString()
		    , new String[] { shoppingListItem.getShoppingListId().toString() });	
	}

    @Override
	public ShoppingList getShoppingList(ShoppingListReminder shoppingListReminder) {
    	return super.queryFirst(
    		    new StringBuilder().append(ID).append(" = ?").toString()
    		    , new String[] { shoppingListReminder.getShoppingListId().toString() });
	}

    @Override
    public List<ShoppingList> getShoppingListList() {
        // No where clause, so every row of the table is mapped.
        return super.query();
    }

    @Override
    public List<ShoppingList> getShoppingListList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<ShoppingList> getShoppingListList(String where, String[] whereArgs, String sort) {
        return super.query(where, whereArgs, sort);
    }

    @Override
    public Long insert(ShoppingList shoppingList) {
        // Rejects null with IllegalArgumentException before BaseDAO is reached.
        if (shoppingList == null) {
            throw new IllegalArgumentException("shoppingList is null");
        }
        return super.insert(shoppingList);
    }

    @Override
    public Integer insert(List<ShoppingList> shoppingListList) {
        if (shoppingListList == null) {
            throw new IllegalArgumentException("shoppingListList is null");
        }
        return super.insert(shoppingListList);
    }

    @Override
    public Integer update(ShoppingList shoppingList) {
        if (shoppingList == null) {
            throw new IllegalArgumentException("shoppingList is null");
        }
        // Matches the row by the instance's own ID, which must be non-null or toString throws
        // NullPointerException.
        return super.update(
            shoppingList
            , new StringBuilder().append(ID).append(" = ?").toString()
            , new String[] { shoppingList.getId().toString() });
    }

    @Override
    public Integer delete(ShoppingList shoppingList) {
        if (shoppingList == null) {
            throw new IllegalArgumentException("shoppingList is null");
        }
        return super.delete(
                    new StringBuilder().append(ID).append(" = ?").toString()
                    , new String[] { shoppingList.getId().toString() });
    }

    @Override
    public Integer delete(List<ShoppingList> shoppingListList) {
        if (shoppingListList == null) {
            throw new IllegalArgumentException("shoppingListList is null");
        }
        // Adds the per-element counts, e.g. deletes returning 1, 0 and 1 give 2; a null element
        // makes the single delete throw IllegalArgumentException after earlier elements are
        // already deleted.
        int result = 0;
        for (ShoppingList shoppingList: shoppingListList) {
        	result += this.delete(shoppingList).intValue();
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
