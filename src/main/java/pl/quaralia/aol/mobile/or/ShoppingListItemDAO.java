/*
 * Maps rows of the SHOPPING_LIST_ITEM table, each pairing a shopping list id with a product id
 * plus a quantity and an added-at time, to ShoppingListItem objects and back, and declares the
 * access operations. The row handler reads a Cursor by position in COLUMNS order, while the row
 * provider writes ContentValues keyed by column name. The added-at time is kept as epoch
 * milliseconds.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ShoppingListItemDAO {

	public static final String TABLE = "'SHOPPING_LIST_ITEM'";

	public static final String SHOPPING_LIST_ID = "SHOPPING_LIST_ID";
	public static final String PRODUCT_ID = "PRODUCT_ID";
	public static final String QUANTITY = "QUANTITY";
	public static final String ADDED_AT = "ADDED_AT";

    public static final Class<ShoppingListItem> POJO_CLASS = ShoppingListItem.class;

    /**
     * getObject reads index 0 as SHOPPING_LIST_ID, 1 as PRODUCT_ID, 2 as QUANTITY and 3 as
     * ADDED_AT, so this order and that method must change together.
     */
    public static final String[] COLUMNS =
        new String[] {
            SHOPPING_LIST_ID
            ,PRODUCT_ID
            ,QUANTITY
            ,ADDED_AT
        };

    public static final ShoppingListItemRowHandler ROW_HANDLER = new ShoppingListItemRowHandler();

    public static class ShoppingListItemRowHandler implements RowHandler<ShoppingListItem> {

        @Override
        public ShoppingListItem getObject(Cursor cursor) {
            ShoppingListItem instance = new ShoppingListItem();
            int columnIndex = 0;
    
            if (cursor.isNull(columnIndex)) {
                instance.setShoppingListId(null);
            } else {
                instance.setShoppingListId(cursor.getInt(columnIndex));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setProductId(null);
            } else {
                instance.setProductId(cursor.getInt(columnIndex));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setQuantity(null);
            } else {
                instance.setQuantity(cursor.getInt(columnIndex));
            }
            ++columnIndex;
            if (cursor.isNull(columnIndex)) {
                instance.setAddedAt(null);
            } else {
                // Milliseconds since the epoch, e.g. 1000 becomes a Timestamp one second after the
                // epoch.
                instance.setAddedAt(new Timestamp((cursor.getLong(columnIndex))));
            }

            return instance;
        }

    }

    public static final ShoppingListItemRowProvider ROW_PROVIDER = new ShoppingListItemRowProvider();

    public static class ShoppingListItemRowProvider implements RowProvider<ShoppingListItem> {
        /**
         * Null fields are still put as null, so the written row sets those columns to NULL;
         * integers go in as decimal strings and addedAt as its getTime long, which getObject reads
         * back with getLong.
         */
        public ContentValues getRow(ShoppingListItem instance) {
            ContentValues row = new ContentValues();
            Integer shoppingListId = instance.getShoppingListId();
            row.put(SHOPPING_LIST_ID,  (shoppingListId == null)? null: shoppingListId.toString());
            Integer productId = instance.getProductId();
            row.put(PRODUCT_ID,  (productId == null)? null: productId.toString());
            Integer quantity = instance.getQuantity();
            row.put(QUANTITY,  (quantity == null)? null: quantity.toString());
            Timestamp addedAt = instance.getAddedAt();
            row.put(ADDED_AT,  (addedAt == null)? null: addedAt.getTime());
            return row;
        }
    }

    public Long insert(ShoppingListItem shoppingListItem);

    public Integer insert(List<ShoppingListItem> shoppingListItemList);

    public Integer update(ShoppingListItem shoppingListItem);

    public Integer delete(ShoppingListItem shoppingListItem);

    public Integer delete(List<ShoppingListItem> shoppingListItemList);

    public Integer delete(String where, String[] whereArgs);

    public Integer delete();
    
    /**
     * The key is the pair of shopping list id and product id, as the where clauses in the
     * implementation show.
     */
    public ShoppingListItem getByPK(Integer shoppingListId, Integer productId);
    public List<ShoppingListItem> getShoppingListItemList(Product product);
    public List<ShoppingListItem> getShoppingListItemList(Product product, String sort);
    public List<ShoppingListItem> getShoppingListItemList(ShoppingList shoppingList);
    public List<ShoppingListItem> getShoppingListItemList(ShoppingList shoppingList, String sort);
    public List<ShoppingListItem> getShoppingListItemList();
    public List<ShoppingListItem> getShoppingListItemList(String where, String[] whereArgs);
    public List<ShoppingListItem> getShoppingListItemList(String where, String[] whereArgs, String sort);

	public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);

}
