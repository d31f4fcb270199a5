/*
 * Defines how gift coupon status records map onto their table and which queries and changes the
 * DAO offers. Constants name the table and its four columns. Two shared converters carry data
 * across the database boundary: the row provider flattens an object into ContentValues for writes,
 * and the row handler rebuilds an object from the cursor's current row. The handler reads columns
 * by index, so it relies on the cursor listing columns in the order given in COLUMNS.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Interface for querying and manipulating 'GIFT_COUPON_STATUS' table.
 */
public interface GiftCouponStatusDAO {

    String TABLE = "'GIFT_COUPON_STATUS'";

    String ID = "ID";

    String CODE = "CODE";

    String AS400_CODE = "AS400_CODE";

    String NAME = "NAME";

    Class<GiftCouponStatus> POJO_CLASS = GiftCouponStatus.class;

    /**
     * Order matters here: the row handler reads index 0 as ID, 1 as CODE, 2 as AS400_CODE and 3 as
     * NAME. Reordering this array without changing those indices would put values into the wrong
     * fields.
     */
    String[] COLUMNS = new String[]{
		ID,
    	CODE,
    	AS400_CODE,
    	NAME
	};

    public GiftCouponStatus getByPK(Integer id);

    public GiftCouponStatus getByCode(String code);

    public GiftCouponStatus getByAs400Code(String as400Code);

    public GiftCouponStatus getGiftCouponStatus(GiftCoupon giftCoupon);

    public List<GiftCouponStatus> getGiftCouponStatusList();

    public List<GiftCouponStatus> getGiftCouponStatusList(String where, String[] whereArgs);

    public List<GiftCouponStatus> getGiftCouponStatusList(String where, String[] whereArgs, String orderBy);

    public Long insert(GiftCouponStatus giftCouponStatus);

    public Integer insert(List<GiftCouponStatus> giftCouponStatusList);

    public Integer update(GiftCouponStatus giftCouponStatus);

    public Integer delete(GiftCouponStatus giftCouponStatus);

    public Integer delete(List<GiftCouponStatus> giftCouponStatusList);

    public Integer delete(String where, String[] whereArgs);

    public Integer delete();

    /**
     * The result type V comes from the handler passed in, not from ROW_HANDLER, so a caller can
     * run its own SQL and read rows that are not GiftCouponStatus objects.
     */
    public <V> V selectObject(String sql, String[] selectionArgs, RowHandler<V> rowHandler);

    class GiftCouponStatusRowProvider implements RowProvider<GiftCouponStatus> {
        /**
         * Every field, the integer ID included, is stored as a string, so id 12 is put as "12". A
         * null field becomes an explicit null entry rather than being left out of the
         * ContentValues.
         */
        @Override
        public ContentValues getRow(GiftCouponStatus baseObject) {
            ContentValues result = new ContentValues();
            Integer id = baseObject.getId();
            result.put(ID, (id == null) ? null : id.toString());
            String code = baseObject.getCode();
            result.put(CODE, (code == null) ? null : code.toString());
            String as400Code = baseObject.getAs400Code();
            result.put(AS400_CODE, (as400Code == null) ? null : as400Code.toString());
            String name = baseObject.getName();
            result.put(NAME, (name == null) ? null : name.toString());
            return result;
        }
    }

    GiftCouponStatusRowProvider ROW_PROVIDER = new GiftCouponStatusRowProvider();

    class GiftCouponStatusRowHandler implements RowHandler<GiftCouponStatus> {
        @Override
        public GiftCouponStatus getObject(Cursor cursor) {
            GiftCouponStatus result = new GiftCouponStatus();
			// isNull is checked first because the result of Cursor.getInt on SQL NULL is
			// implementation-defined; the check keeps a missing ID as null instead of turning it
			// into a number.
			if (cursor.isNull(0)) {
				result.setId(null);
			} else {
				result.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				result.setCode(null);
			} else {
				result.setCode(cursor.getString(1));
			}
			if (cursor.isNull(2)) {
				result.setAs400Code(null);
			} else {
				result.setAs400Code(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				result.setName(null);
			} else {
				result.setName(cursor.getString(3));
			}
            return result;
        }
    }

    /**
     * Interface fields are implicitly static and final, so each caller shares this one handler;
     * that works only because it keeps no state between rows.
     */
    GiftCouponStatusRowHandler ROW_HANDLER = new GiftCouponStatusRowHandler();
}
