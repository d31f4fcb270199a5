/*
 * Defines the points table's name and columns, the data access contract for points rows keyed by
 * year and month, and the two converters between database rows and points objects. Reads go from a
 * cursor to BravimexRepresentativePointsRowHandler, which fills a new object by column position.
 * Writes go from an object to BravimexRepresentativePointsRowProvider, which builds ContentValues
 * keyed by column name. Both converters use the same encoding: integers and decimals as text, the
 * flag as a boolean and the timestamp as epoch milliseconds. The implementing class takes TABLE,
 * COLUMNS and the two shared converter instances from here.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * DAO Interface for pl.quaralia.aol.mobile.or.BravimexRepresentativePoints
 */
public interface BravimexRepresentativePointsDAO {

	/**
	 * Returned by getTable in the implementing class; the single quotes are part of the string as
	 * given.
	 */
	public static final String TABLE = "'BRAVIMEX_REPRESENTATIVE_POINTS'";
	/**
	 * These names serve both as the COLUMNS entries and as the ContentValues keys in the row
	 * provider; the implementing class also builds its key selection from YEAR and MONTH.
	 */
	public static final String YEAR = "YEAR";
	public static final String MONTH = "MONTH";
	public static final String PERSONAL_PV = "PERSONAL_PV";
	public static final String GROUP_PV = "GROUP_PV";
	public static final String TOTAL_STARS = "TOTAL_STARS";
	public static final String JOKER_MONTH = "JOKER_MONTH";
	public static final String BONUS_LEVEL = "BONUS_LEVEL";
	public static final String PERSONAL_BV = "PERSONAL_BV";
	public static final String GROUP_BV = "GROUP_BV";
	public static final String AWARD_PV = "AWARD_PV";
	public static final String MONTH_STARS = "MONTH_STARS";
	public static final String PERFORMANCE_BONUS = "PERFORMANCE_BONUS";
	public static final String GROUP_AWARD_BV = "GROUP_AWARD_BV";
	public static final String QUALIFIED_LEGS = "QUALIFIED_LEGS";
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";

	/**
	 * Class token pairing this interface with its value class, the counterpart of
	 * DAO_INTERFACE_CLASS there.
	 */
	public static final Class<BravimexRepresentativePoints> POJO_CLASS = BravimexRepresentativePoints.class;
	/**
	 * This order must match the cursor indices in BravimexRepresentativePointsRowHandler.getObject.
	 * For example, index 5 is JOKER_MONTH and index 14 is UPDATE_TIMESTAMP, so reordering here
	 * without changing the handler assigns values to the wrong fields.
	 */
	public static final String[] COLUMNS = {YEAR, MONTH, PERSONAL_PV, GROUP_PV, TOTAL_STARS, JOKER_MONTH, BONUS_LEVEL, PERSONAL_BV, GROUP_BV, AWARD_PV, MONTH_STARS, PERFORMANCE_BONUS, GROUP_AWARD_BV, QUALIFIED_LEGS, UPDATE_TIMESTAMP};

	/**
	 * Neither converter class has fields, so these single instances are shared by every DAO and
	 * every call.
	 */
	public static final BravimexRepresentativePointsRowHandler ROW_HANDLER = new BravimexRepresentativePointsRowHandler();
	public static final BravimexRepresentativePointsRowProvider ROW_PROVIDER = new BravimexRepresentativePointsRowProvider();

	/**
	 * Looks up the row whose YEAR and MONTH equal the given values; the implementation turns both
	 * into text with toString, so neither may be null.
	 */
	public BravimexRepresentativePoints getByPK(Integer year, Integer month);
	
	/**
	 * List queries; selection uses ? placeholders filled from selectionArgs, the same form getByPK
	 * uses for its key.
	 */
	public List<BravimexRepresentativePoints> getBravimexRepresentativePointsList();
	public List<BravimexRepresentativePoints> getBravimexRepresentativePointsList(String selection, String[] selectionArgs);
	public List<BravimexRepresentativePoints> getBravimexRepresentativePointsList(String selection, String[] selectionArgs, String orderBy);
	
	/**
	 * The implementation throws IllegalArgumentException for a null object or list before reaching
	 * the base class.
	 */
	public Long insert(BravimexRepresentativePoints bravimexRepresentativePoints);
	public Integer insert(List<BravimexRepresentativePoints> bravimexRepresentativePointsList);

	/**
	 * Targets the row with the object's own year and month, so it cannot move a row to another
	 * key.
	 */
	public Integer update(BravimexRepresentativePoints bravimexRepresentativePoints);
	
	/**
	 * The caller supplies its own RowHandler, so the result type V need not be a points object.
	 */
	public <V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> rowHandler);
	
	public Integer delete(BravimexRepresentativePoints bravimexRepresentativePoints);
	/**
	 * Deletes the items one by one and returns the sum of the per-item counts.
	 */
	public Integer delete(List<BravimexRepresentativePoints> bravimexRepresentativePointsList);
	public Integer delete(String where, String[] whereArgs);
	public Integer delete();

	/**
	 * Reads the cursor by fixed position, not by name, so the cursor must have been queried with
	 * COLUMNS in that order.
	 */
	public static class BravimexRepresentativePointsRowHandler implements RowHandler<BravimexRepresentativePoints> {

		@Override
		public BravimexRepresentativePoints getObject(Cursor cr) {
			// Each call returns a fresh object; the handler keeps nothing between rows.
			BravimexRepresentativePoints bravimexRepresentativePoints = new BravimexRepresentativePoints();
			
			// Each column is checked with isNull first, because getInt and getLong would turn an
			// SQL NULL into 0 and new BigDecimal cannot take the null string that getString
			// returns.
			if (cr.isNull(0)) {
				bravimexRepresentativePoints.setYear(null);
			} else {
				bravimexRepresentativePoints.setYear(cr.getInt(0));
			}
			if (cr.isNull(1)) {
				bravimexRepresentativePoints.setMonth(null);
			} else {
				bravimexRepresentativePoints.setMonth(cr.getInt(1));
			}
			if (cr.isNull(2)) {
				bravimexRepresentativePoints.setPersonalPv(null);
			} else {
				// Decimals are parsed from text, and text that is not a number makes new
				// BigDecimal throw NumberFormatException. The text keeps its scale, so "12.50"
				// reads back as 12.50, which equals in the value class tells apart from 12.5.
				bravimexRepresentativePoints.setPersonalPv(new BigDecimal(cr.getString(2)));
			}
			if (cr.isNull(3)) {
				bravimexRepresentativePoints.setGroupPv(null);
			} else {
				bravimexRepresentativePoints.setGroupPv(new BigDecimal(cr.getString(3)));
			}
			if (cr.isNull(4)) {
				bravimexRepresentativePoints.setTotalStars(null);
			} else {
				bravimexRepresentativePoints.setTotalStars(new BigDecimal(cr.getString(4)));
			}
			if (cr.isNull(5)) {
				bravimexRepresentativePoints.setJokerMonth(null);
			} else {
				// Any nonzero integer reads as true, so 1 and 2 both give true and only 0 gives
				// false.
				if (cr.getInt(5) == 0) {
					bravimexRepresentativePoints.setJokerMonth(false);
				} else {
					bravimexRepresentativePoints.setJokerMonth(true);
				}
			}
			if (cr.isNull(6)) {
				bravimexRepresentativePoints.setBonusLevel(null);
			} else {
				bravimexRepresentativePoints.setBonusLevel(new BigDecimal(cr.getString(6)));
			}
			if (cr.isNull(7)) {
				bravimexRepresentativePoints.setPersonalBv(null);
			} else {
				bravimexRepresentativePoints.setPersonalBv(new BigDecimal(cr.getString(7)));
			}
			if (cr.isNull(8)) {
				bravimexRepresentativePoints.setGroupBv(null);
			} else {
				bravimexRepresentativePoints.setGroupBv(new BigDecimal(cr.getString(8)));
			}
			if (cr.isNull(9)) {
				bravimexRepresentativePoints.setAwardPv(null);
			} else {
				bravimexRepresentativePoints.setAwardPv(new BigDecimal(cr.getString(9)));
			}
			if (cr.isNull(10)) {
				bravimexRepresentativePoints.setMonthStars(null);
			} else {
				bravimexRepresentativePoints.setMonthStars(new BigDecimal(cr.getString(10)));
			}
			if (cr.isNull(11)) {
				bravimexRepresentativePoints.setPerformanceBonus(null);
			} else {
				bravimexRepresentativePoints.setPerformanceBonus(new BigDecimal(cr.getString(11)));
			}
			if (cr.isNull(12)) {
				bravimexRepresentativePoints.setGroupAwardBv(null);
			} else {
				bravimexRepresentativePoints.setGroupAwardBv(new BigDecimal(cr.getString(12)));
			}
			if (cr.isNull(13)) {
				bravimexRepresentativePoints.setQualifiedLegs(null);
			} else {
				bravimexRepresentativePoints.setQualifiedLegs(cr.getInt(13));
			}
			if (cr.isNull(14)) {
				bravimexRepresentativePoints.setUpdateTimestamp(null);
			} else {
				// The long is taken as milliseconds since the epoch, matching getTime in the row
				// provider; nanoseconds finer than a millisecond were already dropped on write.
				bravimexRepresentativePoints.setUpdateTimestamp(new Timestamp(cr.getLong(14)));
			}
			
			return bravimexRepresentativePoints;
		}

	}

	/**
	 * Builds the ContentValues for insert and update. A null field is put as an explicit null, so
	 * the column is written as NULL rather than left out.
	 */
	public static class BravimexRepresentativePointsRowProvider implements RowProvider<BravimexRepresentativePoints> {
	
		@Override
		public ContentValues getRow(BravimexRepresentativePoints bravimexRepresentativePoints) {
			ContentValues values = new ContentValues();
			
	 		Integer year = bravimexRepresentativePoints.getYear();
			// Integers and decimals are put as their toString text, for example month 3 as "3" and
			// a decimal 12.50 as "12.50"; the row handler reads them back with getInt or new
			// BigDecimal.
			values.put(BravimexRepresentativePointsDAO.YEAR, year == null ? null : year.toString());
	 		Integer month = bravimexRepresentativePoints.getMonth();
			values.put(BravimexRepresentativePointsDAO.MONTH, month == null ? null : month.toString());
	 		BigDecimal personalPv = bravimexRepresentativePoints.getPersonalPv();
			values.put(BravimexRepresentativePointsDAO.PERSONAL_PV, personalPv == null ? null : personalPv.toString());
	 		BigDecimal groupPv = bravimexRepresentativePoints.getGroupPv();
			values.put(BravimexRepresentativePointsDAO.GROUP_PV, groupPv == null ? null : groupPv.toString());
	 		BigDecimal totalStars = bravimexRepresentativePoints.getTotalStars();
			values.put(BravimexRepresentativePointsDAO.TOTAL_STARS, totalStars == null ? null : totalStars.toString());
	 		Boolean jokerMonth = bravimexRepresentativePoints.getJokerMonth();
			// The Boolean is put as is through the ContentValues Boolean overload, and the row
			// handler reads it back with getInt, treating 0 as false.
			values.put(BravimexRepresentativePointsDAO.JOKER_MONTH, jokerMonth == null ? null : jokerMonth);
	 		BigDecimal bonusLevel = bravimexRepresentativePoints.getBonusLevel();
			values.put(BravimexRepresentativePointsDAO.BONUS_LEVEL, bonusLevel == null ? null : bonusLevel.toString());
	 		BigDecimal personalBv = bravimexRepresentativePoints.getPersonalBv();
			values.put(BravimexRepresentativePointsDAO.PERSONAL_BV, personalBv == null ? null : personalBv.toString());
	 		BigDecimal groupBv = bravimexRepresentativePoints.getGroupBv();
			values.put(BravimexRepresentativePointsDAO.GROUP_BV, groupBv == null ? null : groupBv.toString());
	 		BigDecimal awardPv = bravimexRepresentativePoints.getAwardPv();
			values.put(BravimexRepresentativePointsDAO.AWARD_PV, awardPv == null ? null : awardPv.toString());
	 		BigDecimal monthStars = bravimexRepresentativePoints.getMonthStars();
			values.put(BravimexRepresentativePointsDAO.MONTH_STARS, monthStars == null ? null : monthStars.toString());
	 		BigDecimal performanceBonus = bravimexRepresentativePoints.getPerformanceBonus();
			values.put(BravimexRepresentativePointsDAO.PERFORMANCE_BONUS, performanceBonus == null ? null : performanceBonus.toString());
	 		BigDecimal groupAwardBv = bravimexRepresentativePoints.getGroupAwardBv();
			values.put(BravimexRepresentativePointsDAO.GROUP_AWARD_BV, groupAwardBv == null ? null : groupAwardBv.toString());
	 		Integer qualifiedLegs = bravimexRepresentativePoints.getQualifiedLegs();
			values.put(BravimexRepresentativePointsDAO.QUALIFIED_LEGS, qualifiedLegs == null ? null : qualifiedLegs.toString());
	 		Timestamp updateTimestamp = bravimexRepresentativePoints.getUpdateTimestamp();
			// getTime gives epoch milliseconds as a long, the form the row handler turns back into
			// a Timestamp.
			values.put(BravimexRepresentativePointsDAO.UPDATE_TIMESTAMP, updateTimestamp == null ? null : updateTimestamp.getTime());
			
			return values;
		}

	}

}
