package pl.quaralia.aol.mobile.android.common;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Class for time-related operations.
 */
public interface TimeManager {

	/**
	 * The z letter prints the formatter's zone abbreviation, e.g. "23-04-2014, 11:00 CEST". The
	 * abbreviation follows daylight saving at that instant.
	 */
	final String PATTERN_DATE_TIME = "dd-MM-yyyy, HH:mm z";

	final String PATTERN_DATE = "dd-MM-yyyy";

	/**
	 * Formats only the zone abbreviation, so the result depends on the date passed in, e.g. CET in
	 * winter, CEST in summer.
	 */
	final String PATTERN_TIMEZONE = "z";

	/**
	 * Formats date for current preference java timezone. Result will be like, for example, 23-04-2014, 11:00 CEST
	 * 
	 * @param otherGmt
	 * @return
	 */
	String formatDateWithTime(Date otherGmt);

	/**
	 * Format date for an other gmt date, accordingly to preferences java timezone.
	 * 
	 * @param otherGmt
	 * @return
	 */
	String formatDate(Date otherGmt);

	/**
	 * Gets {@code formatted timezone} with given {@code otherGmt} date, like 'CEST' , 'UTC' , etc.
	 * 
	 * @param otherGMT
	 * @return
	 */
	String formatTimezone(Date otherGMT);

	/**
	 * Converts GMT time to local time accordingly to the country code from preferences.
	 * 
	 * @param gmt
	 * @return
	 */
	long gmtToLocal(long gmt);

	/**
	 * Converts gmt timestamp to local datetime.
	 * 
	 * @param timestamp
	 * @return
	 */
	java.sql.Date gmtTimestampToLocalDate(Timestamp timestamp);
}
