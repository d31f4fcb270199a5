package pl.quaralia.aol.mobile.android.widget.caldroid;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter of one month grid of {@link CaldroidFragment}. The grid is made of whole weeks, so it
 * starts and ends with days of the neighbouring months. Subclasses override getView to draw the
 * cells their own way, using the protected state and checks.
 */
public class CaldroidGridAdapter extends BaseAdapter {

	protected Context context;

	/**
	 * Shown month, one-based (January is 1), and its year.
	 */
	protected int month;
	protected int year;

	/**
	 * Data of the calendar shared by all its grids (see the keys in {@link CaldroidFragment}). It is
	 * the fragment's own map, so changes made by the fragment show on the next redraw.
	 */
	protected HashMap<String, Object> caldroidData;

	/**
	 * Data the application hands to its own adapters through the fragment.
	 */
	protected HashMap<String, Object> extraData;

	/**
	 * Days of the grid, each at midnight, in display order.
	 */
	protected ArrayList<Date> datetimeList = new ArrayList<Date>();

	/**
	 * Today at midnight, taken when the grid was last filled.
	 */
	protected Date today;

	public CaldroidGridAdapter(Context context, int month, int year, HashMap<String, Object> caldroidData,
			HashMap<String, Object> extraData) {
		this.context = context;
		this.month = month;
		this.year = year;
		this.caldroidData = caldroidData;
		this.extraData = extraData;
		populate();
	}

	/**
	 * Shows another month in this grid.
	 */
	public void setMonthYear(int month, int year) {
		this.month = month;
		this.year = year;
		populate();
		notifyDataSetChanged();
	}

	/**
	 * Fills the list of days: from the first day of the week that holds the 1st of the month, to
	 * the end of the week that holds its last day, or six weeks in all when all months are to fit
	 * the same grid.
	 */
	protected void populate() {
		today = dayOf(new Date());
		datetimeList.clear();

		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		int firstDayOfWeek = toCalendarDayOfWeek((Integer) caldroidData.get(CaldroidFragment.START_DAY_OF_WEEK));
		int daysBefore = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
		int weeks = (daysBefore + daysInMonth + 6) / 7;
		if (Boolean.TRUE.equals(caldroidData.get(CaldroidFragment.FIT_ALL_MONTHS))) {
			weeks = 6;
		}

		calendar.add(Calendar.DAY_OF_MONTH, -daysBefore);
		for (int i = 0; i < weeks * 7; i++) {
			datetimeList.add(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	@Override
	public int getCount() {
		return datetimeList.size();
	}

	@Override
	public Date getItem(int position) {
		return datetimeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = LayoutInflater.from(context).inflate(R.layout.date_cell, parent, false);
		}
		TextView dayTextView = (TextView) cell.findViewById(R.id.calendar_tv);

		Date date = getItem(position);
		dayTextView.setText(String.valueOf(getDayOfMonth(date)));

		Resources resources = context.getResources();
		if (isSelected(date)) {
			cell.setBackgroundColor(resources.getColor(R.color.caldroid_sky_blue));
		} else if (isToday(date)) {
			cell.setBackgroundColor(resources.getColor(R.color.caldroid_lighter_gray));
		} else {
			cell.setBackgroundColor(resources.getColor(R.color.caldroid_white));
		}
		dayTextView.setTextColor(resources.getColor(isInMonth(date) ? R.color.caldroid_black
				: R.color.caldroid_darker_gray));

		return cell;
	}

	/**
	 * Returns true if the day is one of the selected days of the calendar.
	 */
	@SuppressWarnings("unchecked")
	protected boolean isSelected(Date date) {
		List<Date> selectedDates = (List<Date>) caldroidData.get(CaldroidFragment.SELECTED_DATES);
		return selectedDates != null && selectedDates.contains(date);
	}

	protected boolean isToday(Date date) {
		return date.equals(today);
	}

	/**
	 * Returns true if the day belongs to the shown month, not to a neighbouring one.
	 */
	protected boolean isInMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.MONTH) + 1 == month && calendar.get(Calendar.YEAR) == year;
	}

	protected static int getDayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Returns the given moment's day at local midnight.
	 */
	public static Date dayOf(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Converts a day of the week numbered from Monday (1) to Sunday (7) into a
	 * {@link Calendar#DAY_OF_WEEK} value, which counts from Sunday (1).
	 */
	static int toCalendarDayOfWeek(int dayOfWeek) {
		return dayOfWeek % 7 + 1;
	}

}
