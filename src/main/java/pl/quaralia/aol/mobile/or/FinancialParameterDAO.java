/*
 * Declares the storage mapping for FinancialParameter: the table and column names, a RowHandler
 * that builds a bean from a Cursor row, a RowProvider that turns a bean into ContentValues, and
 * the operations FinancialParameterDAOImpl implements. Amounts travel as decimal strings and the
 * timestamp as epoch milliseconds in both directions, so the handler and the provider have to
 * change together. The COLUMNS array fixes the positions that the handler reads by index.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

@SuppressWarnings("unused")
public interface FinancialParameterDAO {

	public static final String TABLE = "'FINANCIAL_PARAMETER'";
	public static final Class<FinancialParameter> POJO_CLASS = FinancialParameter.class;

	public static final String ID = "ID";
	public static final String AR_VALUE = "AR_VALUE";
	public static final String MEMBER_TURNOVER_AUTO_RENEW = "MEMBER_TURNOVER_AUTO_RENEW";
	public static final String DEFERRED_PAYMENT_CREDIT = "DEFERRED_PAYMENT_CREDIT";
	public static final String MEMBER_PLUS_DISCOUNT = "MEMBER_PLUS_DISCOUNT";
	public static final String TAR_VALUE = "TAR_VALUE";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";

	/**
	 * Order matters: the row handler reads cursor positions 0 to 6, which line up with this array
	 * from ID at 0 to UPDATE_TIMESTAMP at 6.
	 */
	public static final String[] COLUMNS = new String[]{
			FinancialParameterDAO.ID,
			FinancialParameterDAO.AR_VALUE,
			FinancialParameterDAO.MEMBER_TURNOVER_AUTO_RENEW,
			FinancialParameterDAO.DEFERRED_PAYMENT_CREDIT,
			FinancialParameterDAO.MEMBER_PLUS_DISCOUNT,
			FinancialParameterDAO.TAR_VALUE,
			FinancialParameterDAO.UPDATE_TIMESTAMP,
	};

	/**
	 * Neither nested class has fields, so one shared instance of each serves every caller.
	 */
	public static final FinancialParameterRowHandler ROW_HANDLER = new FinancialParameterRowHandler();

	public static class FinancialParameterRowHandler implements RowHandler<FinancialParameter> {
		@Override
		public FinancialParameter getObject(Cursor cursor) {
			FinancialParameter object = new FinancialParameter();

			// Each column is checked with isNull first, so SQL NULL becomes a null field instead
			// of whatever getInt or getString would return; for the amount columns, a null string
			// passed to new BigDecimal would throw.
			if (cursor.isNull(0)) {
				object.setId(null);
			} else {
				object.setId(cursor.getInt(0));
			}

			if (cursor.isNull(1)) {
				object.setArValue(null);
			} else {
				// Parsing the stored text keeps the scale that toString wrote, so "2.50" reads
				// back as 2.50 with scale 2; text that is not a decimal number throws
				// NumberFormatException.
				object.setArValue(new BigDecimal(cursor.getString(1)));
			}

			if (cursor.isNull(2)) {
				object.setMemberTurnoverAutoRenew(null);
			} else {
				object.setMemberTurnoverAutoRenew(new BigDecimal(cursor.getString(2)));
			}

			if (cursor.isNull(3)) {
				object.setDeferredPaymentCredit(null);
			} else {
				object.setDeferredPaymentCredit(new BigDecimal(cursor.getString(3)));
			}

			if (cursor.isNull(4)) {
				object.setMemberPlusDiscount(null);
			} else {
				object.setMemberPlusDiscount(new BigDecimal(cursor.getString(4)));
			}

			if (cursor.isNull(5)) {
				object.setTarValue(null);
			} else {
				object.setTarValue(new BigDecimal(cursor.getString(5)));
			}

			if (cursor.isNull(6)) {
				object.setUpdateTimestamp(null);
			} else {
				// Rebuilds the value from epoch milliseconds, matching getTime() in the provider;
				// nanoseconds below a millisecond were already dropped when the row was written.
				object.setUpdateTimestamp(new Timestamp(cursor.getLong(6)));
			}

			return object;
		}
	}

	public static final FinancialParameterRowProvider ROW_PROVIDER = new FinancialParameterRowProvider();

	public static class FinancialParameterRowProvider implements RowProvider<FinancialParameter> {
		@Override
		public ContentValues getRow(FinancialParameter object) {
			ContentValues values = new ContentValues();

			Integer id = object.getId();
			// The id is written as text, and a null id is written as SQL NULL.
			values.put(FinancialParameterDAO.ID, id == null ? null : id.toString());

			BigDecimal arValue = object.getArValue();
			values.put(FinancialParameterDAO.AR_VALUE, arValue == null ? null : arValue.toString());

			BigDecimal memberTurnoverAutoRenew = object.getMemberTurnoverAutoRenew();
			values.put(FinancialParameterDAO.MEMBER_TURNOVER_AUTO_RENEW, memberTurnoverAutoRenew == null ? null : memberTurnoverAutoRenew.toString());

			BigDecimal deferredPaymentCredit = object.getDeferredPaymentCredit();
			values.put(FinancialParameterDAO.DEFERRED_PAYMENT_CREDIT, deferredPaymentCredit == null ? null : deferredPaymentCredit.toString());

			BigDecimal memberPlusDiscount = object.getMemberPlusDiscount();
			values.put(FinancialParameterDAO.MEMBER_PLUS_DISCOUNT, memberPlusDiscount == null ? null : memberPlusDiscount.toString());

			BigDecimal tarValue = object.getTarValue();
			values.put(FinancialParameterDAO.TAR_VALUE, tarValue == null ? null : tarValue.toString());

			Timestamp updateTimestamp = object.getUpdateTimestamp();
			// The conditional's type is Long, so a null timestamp is written as NULL without
			// unboxing, and a set one as its millisecond count.
			values.put(FinancialParameterDAO.UPDATE_TIMESTAMP, updateTimestamp == null ? null : updateTimestamp.getTime());

			return values;
		}
	}

	List<FinancialParameter> getFinancialParameterList();

	/**
	 * selection is a WHERE clause whose ? placeholders take their values from selectionArgs in
	 * order, the same form the implementation uses for its ID = ? lookups.
	 */
	List<FinancialParameter> getFinancialParameterList(String selection, String[] selectionArgs);

	List<FinancialParameter> getFinancialParameterList(String selection, String[] selectionArgs, String orderBy);

	FinancialParameter getByPK(Integer id);

	Long insert(FinancialParameter object);

	Integer insert(List<FinancialParameter> objects);

	Integer update(FinancialParameter object);

	Integer delete();

	Integer delete(FinancialParameter object);

	Integer delete(String where, String[] whereArgs);

	Integer delete(List<FinancialParameter> objects);

	/**
	 * Accepts raw SQL and a handler of any result type, so the caller decides how the cursor maps
	 * to V.
	 */
	public <V> V selectObject(String sql, String[] selectionArgs, RowHandler<V> selectionRowHandler);
}
