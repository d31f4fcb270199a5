/*
 * Declares the data-access contract for the ORDER_ITEM_DISPOSITION table and its mapping to
 * OrderItemDisposition objects. COLUMNS fixes the five columns in the order the row handler reads
 * them by position, and the row provider writes the same columns by name. Besides key and
 * free-selection lookups and single or list writes, it offers single-row lookups by AS400 code, by
 * code, and from an OrderItem's disposition id.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OrderItemDispositionDAO {

	String TABLE="'ORDER_ITEM_DISPOSITION'";
	Class<OrderItemDisposition> POJO_CLASS=OrderItemDisposition.class;

	String ID="ID";
	String NAME="NAME";
	String AS400_CODE="AS400_CODE";
	String IS_SHIPPED="IS_SHIPPED";
	String CODE="CODE";

	/**
	 * Position matters: the row handler reads index 3 as IS_SHIPPED and index 4 as CODE.
	 */
	String[] COLUMNS=new String[]{ID, NAME, AS400_CODE, IS_SHIPPED, CODE};

	OrderItemDispositionRowHandler ROW_HANDLER=new OrderItemDispositionRowHandler();

	OrderItemDispositionRowProvider ROW_PROVIDER=new OrderItemDispositionRowProvider();

	OrderItemDisposition getByPK(Integer id);

	<V>V selectObject(String selection, String[] selectionArgs, RowHandler<V> handler);

	OrderItemDisposition getByAs400Code(String as400Code);

	OrderItemDisposition getByCode(String code);

	/**
	 * Follows an item's ORDER_ITEM_DISPOSITION_ID to the disposition row with that ID.
	 */
	OrderItemDisposition getOrderItemDisposition(OrderItem orderItem);

	List<OrderItemDisposition> getOrderItemDispositionList();

	List<OrderItemDisposition> getOrderItemDispositionList(String selection, String[] selectionArgs);

	List<OrderItemDisposition> getOrderItemDispositionList(String selection, String[] selectionArgs, String orderBy);

	Long insert(OrderItemDisposition object);

	Integer insert(List<OrderItemDisposition> objectList);

	Integer update(OrderItemDisposition object);

	Integer delete(OrderItemDisposition object);

	Integer delete(List<OrderItemDisposition> objectList);

	Integer delete(String selection, String[] selectionArgs);

	Integer delete();

	class OrderItemDispositionRowHandler implements RowHandler<OrderItemDisposition> {

		@Override
		public OrderItemDisposition getObject(Cursor cursor) {
			OrderItemDisposition object=new OrderItemDisposition();
			if (cursor.isNull(0)) {object.setId(null);} else {object.setId(Integer.valueOf(cursor.getInt(0)));}
			if (cursor.isNull(1)) {object.setName(null);} else {object.setName(cursor.getString(1));}
			if (cursor.isNull(2)) {object.setAs400Code(null);} else {object.setAs400Code(cursor.getString(2));}
			// The flag is read as an integer: 0 gives FALSE and any other value, not only 1, gives
			// TRUE, while NULL stays null so an unknown flag stays apart from not shipped.
			if (cursor.isNull(3)) {object.setIsShipped(null);} else {object.setIsShipped(cursor.getInt(3)==0?Boolean.FALSE:Boolean.TRUE);}
			if (cursor.isNull(4)) {object.setCode(null);} else {object.setCode(cursor.getString(4));}
			return object;
		}

	}

	class OrderItemDispositionRowProvider implements RowProvider<OrderItemDisposition> {

		@Override
		public ContentValues getRow(OrderItemDisposition object) {
			ContentValues values=new ContentValues();
			Integer tmpID=object.getId();
			values.put(ID, tmpID==null?null:tmpID.toString());
			String tmpNAME=object.getName();
			values.put(NAME, tmpNAME==null?null:tmpNAME.toString());
			String tmpAS400_CODE=object.getAs400Code();
			values.put(AS400_CODE, tmpAS400_CODE==null?null:tmpAS400_CODE.toString());
			Boolean tmpIS_SHIPPED=object.getIsShipped();
			// Unlike the other columns, the flag is put as a Boolean rather than converted to
			// text; a null flag is put as null.
			values.put(IS_SHIPPED, tmpIS_SHIPPED);
			String tmpCODE=object.getCode();
			values.put(CODE, tmpCODE==null?null:tmpCODE.toString());
			return values;
		}

	}

}
