/*
 * Maps rows of the SHOPPING_LIST table to ShoppingList objects and back, and declares the read,
 * insert, update and delete operations for that table. COLUMNS fixes the column order, and the row
 * handler reads a Cursor by position in that same order, so any query it maps must select the
 * columns exactly as COLUMNS lists them. The row provider works the other way, turning an instance
 * into ContentValues keyed by column name. Dates and timestamps travel as epoch-millisecond longs,
 * and the modified flag is read back from an integer.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ShoppingListDAO {

	/**
	 * The name carries its own single quotes, so it is used as-is wherever the table is named.
	 */
	public static final String TABLE = "'SHOPPING_LIST'";

	public static final String ID = "ID";
	public static final String NAME = "NAME";
	public static final String CREATION_DATE = "CREATION_DATE";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
	public static final String SERVER_ID = "SERVER_ID";
	public static final String IS_MODIFIED = "IS_MODIFIED";
	public static final String BUSINESS_PARTNER_ID = "BUSINESS_PARTNER_ID";
	public static final String CLIENT_ID = "CLIENT_ID";

    public static final Class<ShoppingList> POJO_CLASS = ShoppingList.class;

    /**
     * Order is load-bearing: getObject reads index 0 as ID, 1 as NAME and so on up to 7 as
     * CLIENT_ID, so reordering this array without changing getObject would shift every field.
     */
    public static final String[] COLUMNS =
        new String[] {
            ID
            ,NAME
            ,CREATION_DATE
            ,UPDATE_TIMESTAMP
            ,SERVER_ID
            ,IS_MODIFIED
            ,BUSINESS_PARTNER_ID
            ,CLIENT_ID
        };

    /**
     * The handler keeps no fields, so this one shared instance can map rows for every query.
     */
    public static final ShoppingListRowHandler ROW_HANDLER = new ShoppingListRowHandler();

    public static class ShoppingListRowHandler implements RowHandler<ShoppingList> {

        @Override
        public ShoppingList getObject(Cursor cursor) {
            ShoppingList instance = new ShoppingList();
            int columnIndex = 0;
    		// Holds only the raw integer of the IS_MODIFIED column, at index 5.
    		int colorValue;

            if (cursor.isNull(columnIndex)) {
                instance.setId(null);
            } else {
                instance.setId(cursor.getInt(columnIndex));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setName(null);
            } else {
                instance.setName(cursor.getString(columnIndex));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setCreationDate(null);
            } else {
                // The column holds milliseconds since the epoch, e.g. 86400000 becomes the
                // java.sql.Date one day after the epoch, matching what getRow writes with getTime.
                instance.setCreationDate(new Date((cursor.getLong(columnIndex))));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setUpdateTimestamp(null);
            } else {
                instance.setUpdateTimestamp(new Timestamp((cursor.getLong(columnIndex))));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setServerId(null);
            } else {
                instance.setServerId(cursor.getInt(columnIndex));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
            	 instance.setIsModified(null);
    		 } else {
    			 colorValue = cursor.getInt(columnIndex);
    			 // Any nonzero integer reads as TRUE, so 1 and 2 both mean modified; only 0 reads
    			 // as FALSE.
    			 instance.setIsModified(colorValue == 0 ? Boolean.FALSE :
    			 Boolean.TRUE);
    		 }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setBusinessPartnerId(null);
            } else {
                instance.setBusinessPartnerId(cursor.getInt(columnIndex));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setClientId(null);
            } else {
                instance.setClientId(cursor.getInt(columnIndex));
            }
            return instance; 
        }
       
    }

    /**
     * Like the row handler, the provider keeps no fields, so one shared instance serves every
     * write.
     */
    public static final ShoppingListRowProvider ROW_PROVIDER = new ShoppingListRowProvider();

    public static class ShoppingListRowProvider implements RowProvider<ShoppingList> {
        /**
         * Every column gets a key even when its value is null, so the written row sets that column
         * to NULL instead of leaving it out; Integer fields go in as decimal strings, e.g. 42 as
         * "42", and dates as getTime longs that getObject reads back with getLong.
         */
        public ContentValues getRow(ShoppingList instance) {
            ContentValues row = new ContentValues();
            Integer id = instance.getId();
            row.put(ID,  (id == null)? null: id.toString());
            String name = instance.getName();
            row.put(NAME,  (name == null)? null: name.toString());
            Date creationDate = instance.getCreationDate();
            row.put(CREATION_DATE,  (creationDate == null)? null: creationDate.getTime());
            Timestamp updateTimestamp = instance.getUpdateTimestamp();
            row.put(UPDATE_TIMESTAMP,  (updateTimestamp == null)? null: updateTimestamp.getTime());
            Integer serverId = instance.getServerId();
            row.put(SERVER_ID,  (serverId == null)? null: serverId.toString());
            Boolean isModified = instance.getIsModified();
            // Put as a Boolean, while getObject reads this column back as an integer where 0 means
            // false.
            row.put(IS_MODIFIED,  (isModified == null)? null: isModified.booleanValue());
            Integer businessPartnerId = instance.getBusinessPartnerId();
            row.put(BUSINESS_PARTNER_ID,  (businessPartnerId == null)? null: businessPartnerId.toString());
            Integer clientId = instance.getClientId();
            row.put(CLIENT_ID,  (clientId == null)? null: clientId.toString());            
            return row;
        }
    }

    public Long insert(ShoppingList shoppingList);

    public Integer insert(List<ShoppingList> shoppingListList);

    public Integer update(ShoppingList shoppingList);

    public Integer delete(ShoppingList shoppingList);

    public Integer delete(List<ShoppingList> shoppingListList);

    public Integer delete(String where, String[] whereArgs);

    public Integer delete();
    
    /**
     * Both overloads find the list that an item or reminder points at, by matching its shopping
     * list id against ID.
     */
    public ShoppingList getShoppingList(ShoppingListItem shoppingListItem);
    public ShoppingList getShoppingList(ShoppingListReminder shoppingListReminder);
    public ShoppingList getByPK(Integer id);
    public List<ShoppingList> getShoppingListList(Client client);
    public List<ShoppingList> getShoppingListList(Client client, String sort);
    public List<ShoppingList> getShoppingListList(BusinessPartner businessPartner);
    public List<ShoppingList> getShoppingListList(BusinessPartner businessPartner, String sort);
    public List<ShoppingList> getShoppingListList();
    public List<ShoppingList> getShoppingListList(String where, String[] whereArgs);
    public List<ShoppingList> getShoppingListList(String where, String[] whereArgs, String sort);

	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

}
