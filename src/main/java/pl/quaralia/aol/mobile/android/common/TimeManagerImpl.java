/*
 * Renders dates and shifts GMT instants into the time zone of the country code held in
 * preferences. The three public format methods each pass a TimeManager pattern to the private
 * formatDate. That method looks the zone up through CountrySpecificConstants on every call, so a
 * changed country applies at once; gmtTimestampToLocalDate reuses gmtToLocal.
 */
package pl.quaralia.aol.mobile.android.common;

import android.content.Context;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;

/**
 * <b>Class responsible for changing dates format when it depends on user country.</b>
 */
public class TimeManagerImpl implements TimeManager {

	private PreferencesManager preferencesManager;

	public TimeManagerImpl(Context context) {
		preferencesManager = AppController.getManager(PreferencesManager.class);
	}

	@Override
	public String formatDateWithTime(Date otherTimeZoneTime) {
		return formatDate(otherTimeZoneTime, PATTERN_DATE_TIME);
	}

	@Override
	public String formatDate(Date otherGMT) {
		return formatDate(otherGMT, PATTERN_DATE);
	}

	@Override
	public String formatTimezone(Date otherGMT) {
		return formatDate(otherGMT, PATTERN_TIMEZONE);
	}

	private String formatDate(Date otherGMT, String pattern) {
		String code = preferencesManager.getCountryCode();
		TimeZone appTimeZone = CountrySpecificConstants.getWwwTimeZone(code);
		// A new SimpleDateFormat per call means that non-thread-safe class is never shared between
		// callers.
		DateFormat dateFormat = new SimpleDateFormat(pattern);
		if (!(otherGMT instanceof java.sql.Date)) {
			// sql dates are formatted as they are; other dates are converted to the country timezone
			dateFormat.setTimeZone(appTimeZone);
		}
		String formattedDate = dateFormat.format(otherGMT);
		return formattedDate;
	}

	@Override
	public long gmtToLocal(long gmt) {
		String code = preferencesManager.getCountryCode();
		TimeZone appTimeZone = CountrySpecificConstants.getWwwTimeZone(code);
		// The offset is taken at the given instant, so daylight saving for that date applies:
		// Europe/Warsaw in summer gives 7200000 ms, turning 10:00 GMT into a value that reads
		// 12:00 as GMT.
		return gmt + appTimeZone.getOffset(gmt);
	}

	@Override
	public java.sql.Date gmtTimestampToLocalDate(Timestamp timestamp) {
		return new java.sql.Date(gmtToLocal(timestamp.getTime()));
	}
}
