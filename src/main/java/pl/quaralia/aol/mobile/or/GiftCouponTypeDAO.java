/*
 * Describes the gift coupon type table, its four columns and the DAO operations over it. Lookups
 * are by ID, SKU or internal name, or by caller-supplied conditions. The nested row provider turns
 * a GiftCouponType into ContentValues for inserts and updates. The row handler reads a cursor row
 * back into a new object by column position. The shared ROW_PROVIDER and ROW_HANDLER instances let
 * every DAO implementation reuse the same stateless conversion.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Interface for querying and manipulating 'GIFT_COUPON_TYPE' table.
 */
public interface GiftCouponTypeDAO {

    String TABLE = "'GIFT_COUPON_TYPE'";

    String ID = "ID";

    String SKU = "SKU";

    String INTERNAL_NAME = "INTERNAL_NAME";

    String NAME = "NAME";

    Class<GiftCouponType> POJO_CLASS = GiftCouponType.class;

    /**
     * The row handler reads positions 0 to 3 in exactly this order (ID, SKU, INTERNAL_NAME, NAME).
     * Any change here must be mirrored in its indices.
     */
    String[] COLUMNS = new String[]{
		ID,
    	SKU,
    	INTERNAL_NAME,
    	NAME
	};

    public GiftCouponType getByPK(Integer id);

    public GiftCouponType getBySku(String sku);

    public GiftCouponType getByInternalName(String internalName);

    public List<GiftCouponType> getGiftCouponTypeList();

    public List<GiftCouponType> getGiftCouponTypeList(String where, String[] whereArgs);

    public List<GiftCouponType> getGiftCouponTypeList(String where, String[] whereArgs, String orderBy);

    public Long insert(GiftCouponType giftCouponType);

    public Integer insert(List<GiftCouponType> giftCouponTypeList);

    public Integer update(GiftCouponType giftCouponType);

    public Integer delete(GiftCouponType giftCouponType);

    public Integer delete(List<GiftCouponType> giftCouponTypeList);

    public Integer delete(String where, String[] whereArgs);

    public Integer delete();

    /**
     * The handler argument decides the result type V, so this can read results of any shape, for
     * example a single count, rather than GiftCouponType rows.
     */
    public <V> V selectObject(String sql, String[] selectionArgs, RowHandler<V> rowHandler);

    class GiftCouponTypeRowProvider implements RowProvider<GiftCouponType> {
        @Override
        public ContentValues getRow(GiftCouponType baseObject) {
            // Each value is converted to a string before it is put, so an ID of 3 is written as
            // "3". A null field is stored as an explicit null, so an update clears that column
            // instead of skipping it.
            ContentValues result = new ContentValues();
            Integer id = baseObject.getId();
            result.put(ID, (id == null) ? null : id.toString());
            String sku = baseObject.getSku();
            result.put(SKU, (sku == null) ? null : sku.toString());
            String internalName = baseObject.getInternalName();
            result.put(INTERNAL_NAME, (internalName == null) ? null : internalName.toString());
            String name = baseObject.getName();
            result.put(NAME, (name == null) ? null : name.toString());
            return result;
        }
    }

    GiftCouponTypeRowProvider ROW_PROVIDER = new GiftCouponTypeRowProvider();

    class GiftCouponTypeRowHandler implements RowHandler<GiftCouponType> {
        @Override
        public GiftCouponType getObject(Cursor cursor) {
            GiftCouponType result = new GiftCouponType();
			// The null test comes before getInt because reading SQL NULL through getInt is
			// implementation-defined. Without it, a missing ID could come back as a number instead
			// of null.
			if (cursor.isNull(0)) {
				result.setId(null);
			} else {
				result.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				result.setSku(null);
			} else {
				result.setSku(cursor.getString(1));
			}
			if (cursor.isNull(2)) {
				result.setInternalName(null);
			} else {
				result.setInternalName(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				result.setName(null);
			} else {
				result.setName(cursor.getString(3));
			}
            return result;
        }
    }

    GiftCouponTypeRowHandler ROW_HANDLER = new GiftCouponTypeRowHandler();
}
