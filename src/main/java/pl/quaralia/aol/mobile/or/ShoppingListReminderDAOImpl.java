/*
 * Reads and writes shopping list reminder rows by giving BaseDAO a table name, a column list, a
 * row handler and a row provider through the four hook methods; the public wrappers then call
 * BaseDAO's query, insert, update and delete. Rows are keyed by SHOPPING_LIST_ID, so single-row
 * lookups, updates and deletes all build the same "SHOPPING_LIST_ID = ?" clause with the id passed
 * as a string argument. Each write method rejects a null argument with IllegalArgumentException
 * before BaseDAO is reached.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ShoppingListReminderDAOImpl extends BaseDAO<ShoppingListReminder> implements ShoppingListReminderDAO {
	public ShoppingListReminderDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	@Override
	protected String getTable() {
		// The table name is written out here rather than taken from a constant, and the single
		// quotes are part of the string handed to BaseDAO.
		return "'SHOPPING_LIST_REMINDER'";
	}

	@Override
	protected String[] getColumns() {
		return COLUMNS;
	}

	@Override
	protected RowHandler<ShoppingListReminder> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<ShoppingListReminder> getRowProvider() {
		return ROW_PROVIDER;
	}

	/**
	 * The key is a shopping list id, not a separate reminder id. A null argument throws
	 * NullPointerException from toString before any query runs.
	 */
	public ShoppingListReminder getByPK(Integer shoppingListId) {
		return super.queryFirst("SHOPPING_LIST_ID = ?", new String[] {shoppingListId.toString()});
	}

	
	/**
	 * Runs the same lookup as getByPK, with the key taken from the list's own id.
	 */
	public ShoppingListReminder getShoppingListReminder(ShoppingList shoppingList) {
		return super.queryFirst("SHOPPING_LIST_ID = ?", new String[] {shoppingList.getId().toString()});
	}

	public List<ShoppingListReminder> getShoppingListReminderList() {
		return super.query();
	}

	public List<ShoppingListReminder> getShoppingListReminderList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<ShoppingListReminder> getShoppingListReminderList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(ShoppingListReminder shoppingListReminder) {
		if (shoppingListReminder == null) {
			throw new IllegalArgumentException("shoppingListReminder is null");
		}
		return super.insert(shoppingListReminder);
	}

	public Integer insert(List<ShoppingListReminder> shoppingListReminderList) {
		if (shoppingListReminderList == null) {
			throw new IllegalArgumentException("shoppingListReminderList is null");
		}
		return super.insert(shoppingListReminderList);
	}

	public Integer update(ShoppingListReminder shoppingListReminder) { 
		if (shoppingListReminder == null) {
			throw new IllegalArgumentException("shoppingListReminder is null");
		}
		// The row to change is found by the reminder's own shopping list id, so that id must be
		// set; if it is null, toString throws NullPointerException.
		return super.update(shoppingListReminder, "SHOPPING_LIST_ID = ?", new String[] {shoppingListReminder.getShoppingListId().toString()});
	}

	public Integer delete(ShoppingListReminder shoppingListReminder) {
		if (shoppingListReminder == null) {
			throw new IllegalArgumentException("shoppingListReminder is null");
		}
		return super.delete("SHOPPING_LIST_ID = ?", new String[] {shoppingListReminder.getShoppingListId().toString()});
	}

	public Integer delete(List<ShoppingListReminder> shoppingListReminderList) {
		if (shoppingListReminderList == null) {
			throw new IllegalArgumentException("shoppingListReminderList is null");
		}
		// Sums the counts returned by the per-item deletes. An empty list gives 0, and a null
		// element stops the loop with IllegalArgumentException after the earlier deletes have
		// already run.
		int rowsDeleted = 0;
		for (ShoppingListReminder shoppingListReminder : shoppingListReminderList) {
			rowsDeleted += this.delete(shoppingListReminder);
		}
		return rowsDeleted;
	}

	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	public Integer delete() {
		return super.delete();
	}
}
