/*
 * Declares how GiftCoupon beans map to rows: the quoted table name, nine column names in read
 * order, a RowHandler that builds a coupon from a Cursor and a RowProvider that turns one into
 * ContentValues. It also declares the lookups GiftCouponDAOImpl implements, which beyond key and
 * raw-selection queries include lookup by identifier and by GiftCouponStatus. The value column
 * travels as decimal text, and both dates and the update timestamp as epoch milliseconds, written
 * and read the same way.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

@SuppressWarnings("unused")
public interface GiftCouponDAO {

	public static final String TABLE = "'GIFT_COUPON'";
	public static final Class<GiftCoupon> POJO_CLASS = GiftCoupon.class;

	public static final String ID = "ID";
	public static final String GIFT_COUPON_STATUS_ID = "GIFT_COUPON_STATUS_ID";
	public static final String IDENTIFIER = "IDENTIFIER";
	public static final String SKU = "SKU";
	public static final String VALUE = "VALUE";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	public static final String DESCRIPTION = "DESCRIPTION";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";

	/**
	 * The positions in this array are the indexes 0 to 8 that the row handler reads, so inserting
	 * or reordering a column means shifting those indexes too.
	 */
	public static final String[] COLUMNS = new String[]{
			GiftCouponDAO.ID,
			GiftCouponDAO.GIFT_COUPON_STATUS_ID,
			GiftCouponDAO.IDENTIFIER,
			GiftCouponDAO.SKU,
			GiftCouponDAO.VALUE,
			GiftCouponDAO.VALID_FROM,
			GiftCouponDAO.VALID_TO,
			GiftCouponDAO.DESCRIPTION,
			GiftCouponDAO.UPDATE_TIMESTAMP,
	};

	public static final GiftCouponRowHandler ROW_HANDLER = new GiftCouponRowHandler();

	public static class GiftCouponRowHandler implements RowHandler<GiftCoupon> {
		@Override
		public GiftCoupon getObject(Cursor cursor) {
			GiftCoupon object = new GiftCoupon();

			// Every column is checked for null first so that SQL NULL maps to a null field;
			// without the check, new BigDecimal(null) would throw and the numeric getters would
			// never return null.
			if (cursor.isNull(0)) {
				object.setId(null);
			} else {
				object.setId(cursor.getInt(0));
			}

			if (cursor.isNull(1)) {
				object.setGiftCouponStatusId(null);
			} else {
				object.setGiftCouponStatusId(cursor.getInt(1));
			}

			if (cursor.isNull(2)) {
				object.setIdentifier(null);
			} else {
				object.setIdentifier(cursor.getString(2));
			}

			if (cursor.isNull(3)) {
				object.setSku(null);
			} else {
				object.setSku(cursor.getString(3));
			}

			if (cursor.isNull(4)) {
				object.setValue(null);
			} else {
				// Decimal text keeps its scale, so "10.00" comes back with scale 2; non-numeric
				// text throws NumberFormatException.
				object.setValue(new BigDecimal(cursor.getString(4)));
			}

			if (cursor.isNull(5)) {
				object.setValidFrom(null);
			} else {
				// Dates are rebuilt from epoch milliseconds, the same long the provider writes
				// with getTime().
				object.setValidFrom(new Date(cursor.getLong(5)));
			}

			if (cursor.isNull(6)) {
				object.setValidTo(null);
			} else {
				object.setValidTo(new Date(cursor.getLong(6)));
			}

			if (cursor.isNull(7)) {
				object.setDescription(null);
			} else {
				object.setDescription(cursor.getString(7));
			}

			if (cursor.isNull(8)) {
				object.setUpdateTimestamp(null);
			} else {
				object.setUpdateTimestamp(new Timestamp(cursor.getLong(8)));
			}

			return object;
		}
	}

	public static final GiftCouponRowProvider ROW_PROVIDER = new GiftCouponRowProvider();

	public static class GiftCouponRowProvider implements RowProvider<GiftCoupon> {
		@Override
		public ContentValues getRow(GiftCoupon object) {
			ContentValues values = new ContentValues();

			Integer id = object.getId();
			values.put(GiftCouponDAO.ID, id == null ? null : id.toString());

			Integer giftCouponStatusId = object.getGiftCouponStatusId();
			values.put(GiftCouponDAO.GIFT_COUPON_STATUS_ID, giftCouponStatusId == null ? null : giftCouponStatusId.toString());

			String identifier = object.getIdentifier();
			// Calling toString on a String returns that same string, so the text fields are stored
			// unchanged.
			values.put(GiftCouponDAO.IDENTIFIER, identifier == null ? null : identifier.toString());

			String sku = object.getSku();
			values.put(GiftCouponDAO.SKU, sku == null ? null : sku.toString());

			BigDecimal value = object.getValue();
			values.put(GiftCouponDAO.VALUE, value == null ? null : value.toString());

			Date validFrom = object.getValidFrom();
			// The conditional's type is Long, so a null date is put as NULL with no unboxing.
			values.put(GiftCouponDAO.VALID_FROM, validFrom == null ? null : validFrom.getTime());

			Date validTo = object.getValidTo();
			values.put(GiftCouponDAO.VALID_TO, validTo == null ? null : validTo.getTime());

			String description = object.getDescription();
			values.put(GiftCouponDAO.DESCRIPTION, description == null ? null : description.toString());

			Timestamp updateTimestamp = object.getUpdateTimestamp();
			values.put(GiftCouponDAO.UPDATE_TIMESTAMP, updateTimestamp == null ? null : updateTimestamp.getTime());

			return values;
		}
	}

	List<GiftCoupon> getGiftCouponList();

	List<GiftCoupon> getGiftCouponList(String selection, String[] selectionArgs);

	List<GiftCoupon> getGiftCouponList(String selection, String[] selectionArgs, String orderBy);

	GiftCoupon getByPK(Integer id);

	/**
	 * Looks up a coupon by its IDENTIFIER column rather than by the key.
	 */
	GiftCoupon getByIdentifier(String identifier);

	/**
	 * Filters on the status's id, not on the status object itself.
	 */
	List<GiftCoupon> getGiftCouponList(GiftCouponStatus giftCouponStatus);

	List<GiftCoupon> getGiftCouponList(GiftCouponStatus giftCouponStatus, String orderBy);

	Long insert(GiftCoupon object);

	Integer insert(List<GiftCoupon> objects);

	Integer update(GiftCoupon object);

	Integer delete();

	Integer delete(GiftCoupon object);

	Integer delete(String where, String[] whereArgs);

	Integer delete(List<GiftCoupon> objects);

	/**
	 * Accepts raw SQL and any RowHandler, so the results need not be GiftCoupon rows.
	 */
	public <V> V selectObject(String sql, String[] selectionArgs, RowHandler<V> selectionRowHandler);
}
