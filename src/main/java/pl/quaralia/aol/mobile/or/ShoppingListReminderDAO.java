/*
 * Maps rows of the SHOPPING_LIST_REMINDER table, a shopping list id and a reminder event code, to
 * ShoppingListReminder objects and back, and declares the access operations. The row handler reads
 * a Cursor by position in COLUMNS order, and the row provider writes ContentValues keyed by column
 * name.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ShoppingListReminderDAO {

	public static final String TABLE = "'SHOPPING_LIST_REMINDER'";

	public static final String SHOPPING_LIST_ID = "SHOPPING_LIST_ID";
	public static final String REMINDER_EVENT_CODE = "REMINDER_EVENT_CODE";

    public static final Class<ShoppingListReminder> POJO_CLASS = ShoppingListReminder.class;

    /**
     * getObject reads index 0 as SHOPPING_LIST_ID and 1 as REMINDER_EVENT_CODE, so this order must
     * match it.
     */
    public static final String[] COLUMNS =
        new String[] {
            SHOPPING_LIST_ID
            ,REMINDER_EVENT_CODE
        };

    public static final ShoppingListReminderRowHandler ROW_HANDLER = new ShoppingListReminderRowHandler();

    public static class ShoppingListReminderRowHandler implements RowHandler<ShoppingListReminder> {

        /**
         * Tests each column with isNull so a SQL NULL leaves the field null; the cursor must
         * already sit on a row.
         */
        public ShoppingListReminder getObject(Cursor cursor) {
            ShoppingListReminder instance = new ShoppingListReminder();
            int columnIndex = 0;

            if (cursor.isNull(columnIndex)) {
                instance.setShoppingListId(null);
            } else {
                instance.setShoppingListId(cursor.getInt(columnIndex));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setReminderEventCode(null);
            } else {
                instance.setReminderEventCode(cursor.getString(columnIndex));
            }

            return instance;
        }

    }

    public static final ShoppingListReminderRowProvider ROW_PROVIDER = new ShoppingListReminderRowProvider();

    public static class ShoppingListReminderRowProvider implements RowProvider<ShoppingListReminder> {
        /**
         * Both keys are always put, with null when the field is null, so the written row sets that
         * column to NULL; the id goes in as a decimal string, e.g. 5 as "5".
         */
        public ContentValues getRow(ShoppingListReminder instance) {
            ContentValues row = new ContentValues();
            Integer shoppingListId = instance.getShoppingListId();
            row.put(SHOPPING_LIST_ID,  (shoppingListId == null)? null: shoppingListId.toString());
            String reminderEventCode = instance.getReminderEventCode();
            row.put(REMINDER_EVENT_CODE,  (reminderEventCode == null)? null: reminderEventCode.toString());
            return row;
        }
    }

    public Long insert(ShoppingListReminder shoppingListReminder);

    public Integer insert(List<ShoppingListReminder> shoppingListReminderList);

    public Integer update(ShoppingListReminder shoppingListReminder);

    public Integer delete(ShoppingListReminder shoppingListReminder);

    public Integer delete(List<ShoppingListReminder> shoppingListReminderList);

    public Integer delete(String where, String[] whereArgs);

    public Integer delete();
    
    /**
     * getByPK takes only the shopping list id, and getShoppingListReminder returns a single
     * reminder for a list rather than a list of them.
     */
    public ShoppingListReminder getByPK(Integer shoppingListId);
    public ShoppingListReminder getShoppingListReminder(ShoppingList shoppingList);
    public List<ShoppingListReminder> getShoppingListReminderList();
    public List<ShoppingListReminder> getShoppingListReminderList(String where, String[] whereArgs);
    public List<ShoppingListReminder> getShoppingListReminderList(String where, String[] whereArgs, String sort);

	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

}
