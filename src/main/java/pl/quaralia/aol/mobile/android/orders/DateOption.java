package pl.quaralia.aol.mobile.android.orders;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;

/**
 * Enumeration of possible date filter application states.
 * 
 *
 */
public enum DateOption implements ViewHelper.SpinnerOption 
{
	//------------------------------------------------------------------------
	// ENUMERAL VALUES
	//------------------------------------------------------------------------
	
	ANY(R.string.orders_history_filter_any_date),
	LAST_24_HOURS(R.string.orders_history_filter_last_24h),
	LAST_7_DAYS(R.string.orders_history_filter_last_7_days),
	LAST_30_DAYS(R.string.orders_history_filter_last_30_days);
	
	//------------------------------------------------------------------------
	// MEMBERS
	//------------------------------------------------------------------------
	
	private int resId;
	
	/**
	 * Fetched when the enum class is initialised, so the I18nManager must be registered with
	 * AppController before DateOption is first used.
	 */
	private I18nManager i18nManager;
	
	//------------------------------------------------------------------------
	// CONSTRUCTORS
	//------------------------------------------------------------------------
	
	/**
	 * Creates the enumeral value.
	 * 
	 * @param resId resource identifier containing option name
	 */
	private DateOption(int resId) 
	{
		this.resId = resId;
		this.i18nManager = AppController.getManager(I18nManager.class);
	}
	
	//------------------------------------------------------------------------
	// SPINNER OPTION INTERFACE IMPLEMENTATION
	//------------------------------------------------------------------------
	
	@Override
	public String getName() 
	{
		// Looked up on each call, so the current language is used.
		return i18nManager.s(resId);
	}
	
	//------------------------------------------------------------------------
	// PUBLIC METHODS
	//------------------------------------------------------------------------
	
	/**
	 * Test whether the date is valid according to enumeral value date filter rules. 
	 * 
	 * @param date date to test
	 * @return true if the date is allowed according to option rules
	 */
	public boolean acceptDate(Timestamp date)
	{
		// ANY accepts everything and never reads the date, so null passes only for ANY; the other
		// options throw on null.
		boolean accepted = true;
		
		Calendar calendar = new GregorianCalendar();
		if (!ANY.equals(this))
		{
			if (LAST_24_HOURS.equals(this))
			{
				// HOUR with -24 moves exactly 24 hours back from now.
				calendar.add(Calendar.HOUR, -24);
			}
			else if (LAST_7_DAYS.equals(this))
			{
				calendar.add(Calendar.DATE, -7);
			}
			else if (LAST_30_DAYS.equals(this))
			{
				calendar.add(Calendar.DATE, -30);
			}
			
			// The cutoff is exclusive and is taken from the current time on each call. For
			// example, LAST_7_DAYS at 12:00 on the 10th accepts only dates after 12:00 on the 3rd.
			if (!date.after(calendar.getTime()))
			{
				accepted = false;
			}
		}
		
		return accepted;
	}
}
