/*
 * Describes the SPECIAL_ITEM table and the contract its DAO implements: column name constants, the
 * column order, and a shared row handler and row provider. The handler reads a Cursor row into a
 * new SpecialItem, and the provider turns a SpecialItem back into ContentValues, so both must
 * agree with COLUMNS on names and order. The picture bytes are kept out of this mapping and are
 * reached through getPicture and setPicture.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface SpecialItemDAO {
	static final Class<SpecialItem> POJO_CLASS = SpecialItem.class;
	 
	static final String TABLE = "'SPECIAL_ITEM'";
	static final String ID = "ID";
	static final String SPECIAL_ITEM_TYPE_ID = "SPECIAL_ITEM_TYPE_ID";
	static final String SKU = "SKU";
	static final String NAME = "NAME";
	static final String PICTURE_CONTENT_TYPE = "PICTURE_CONTENT_TYPE";
	static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";

	/**
	 * The row handler reads columns by index in this order, from 0 for ID to 5 for
	 * UPDATE_TIMESTAMP. PICTURE is not listed, so row mapping never loads the blob.
	 */
	static final String[] COLUMNS = {
		ID,
		SPECIAL_ITEM_TYPE_ID,
		SKU,
		NAME,
		PICTURE_CONTENT_TYPE,
		UPDATE_TIMESTAMP
	};

	/**
	 * Neither converter has fields, so these single instances are shared by every DAO that uses
	 * them.
	 */
	SpecialItemRowHandler ROW_HANDLER = new SpecialItemRowHandler(); 
	SpecialItemRowProvider ROW_PROVIDER = new SpecialItemRowProvider(); 

	static class SpecialItemRowHandler implements RowHandler<SpecialItem> {
		public SpecialItem getObject(Cursor cursor) {
			SpecialItem specialItem = new SpecialItem();
			// Each column is checked with isNull first because getInt and getLong return
			// primitives that cannot carry NULL. A NULL therefore stays null on the object instead
			// of turning into 0.
			if (cursor.isNull(0)) {
				specialItem.setId(null);
			} else {
				specialItem.setId(cursor.getInt(0));
			}
		    if (cursor.isNull(1)) {
				specialItem.setSpecialItemTypeId(null);
			} else {
				specialItem.setSpecialItemTypeId(cursor.getInt(1));
			}
		    if (cursor.isNull(2)) {
				specialItem.setSku(null);
			} else {
				specialItem.setSku(cursor.getString(2));
			}
		    if (cursor.isNull(3)) {
				specialItem.setName(null);
			} else {
				specialItem.setName(cursor.getString(3));
			}
		    if (cursor.isNull(4)) {
				specialItem.setPictureContentType(null);
			} else {
				specialItem.setPictureContentType(cursor.getString(4));
			}
		    if (cursor.isNull(5)) {
				specialItem.setUpdateTimestamp(null);
			} else {
				// The timestamp is stored as epoch milliseconds, matching the getTime call in the
				// provider; a stored 1500 becomes a Timestamp 1.5 seconds after the epoch.
				specialItem.setUpdateTimestamp(new Timestamp(cursor.getLong(5)));
			}
			return specialItem; 
		}
	}

	static class SpecialItemRowProvider implements RowProvider<SpecialItem> {
		public ContentValues getRow(SpecialItem specialItem) {
			final ContentValues cv = new ContentValues();
			Integer id = specialItem.getId();
			// Numbers are put as their decimal strings, and a null field is still put as an
			// explicit null, so ID is present in the values even when it is unset.
			cv.put(ID, (id==null)?null:id.toString());
			Integer specialItemTypeId = specialItem.getSpecialItemTypeId();
			cv.put(SPECIAL_ITEM_TYPE_ID, (specialItemTypeId==null)?null:specialItemTypeId.toString());
			String sku = specialItem.getSku();
			cv.put(SKU, (sku==null)?null:sku.toString());
			String name = specialItem.getName();
			cv.put(NAME, (name==null)?null:name.toString());
			String pictureContentType = specialItem.getPictureContentType();
			cv.put(PICTURE_CONTENT_TYPE, (pictureContentType==null)?null:pictureContentType.toString());
			Timestamp updateTimestamp = specialItem.getUpdateTimestamp();
			cv.put(UPDATE_TIMESTAMP, (updateTimestamp==null)?null:updateTimestamp.getTime());
			return cv;
		}
	}

	 public SpecialItem getByPK(Integer id);

	 public List<SpecialItem> getSpecialItemList(SpecialItemType specialItemType);

	 public List<SpecialItem> getSpecialItemList(SpecialItemType specialItemType, String orderBy);

	 public List<SpecialItem> getSpecialItemList();

	 public List<SpecialItem> getSpecialItemList(String where, String[] whereArgs);

	 public List<SpecialItem> getSpecialItemList(String where, String[] whereArgs, String orderBy);

	 public Long insert(SpecialItem specialItem);

	 public Integer insert(List<SpecialItem> specialItemList);

	 public Integer update(SpecialItem specialItem);

	 public Integer delete(SpecialItem specialItem);

	 public Integer delete(List<SpecialItem> specialItemList);

	 public Integer delete(String where, String[] whereArgs);

	 public Integer delete(); 

	 /**
	  * The picture is read and written apart from the other columns, one item id at a time.
	  */
	 public byte[] getPicture(Integer id);

	 public void setPicture(Integer id, byte[] pictureBlob);

	 public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);
}
