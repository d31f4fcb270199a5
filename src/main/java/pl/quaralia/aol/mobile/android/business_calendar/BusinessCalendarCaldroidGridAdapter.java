package pl.quaralia.aol.mobile.android.business_calendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidGridAdapter;

/**
 * Month grid of the business calendar. Days of the neighbouring months, past days and today each
 * have their own look, and a day with events of the selected calendar shows an indicator.
 */
public class BusinessCalendarCaldroidGridAdapter extends CaldroidGridAdapter {

	/**
	 * Key of the calendar's events (a list of CalendarEvent) in the extra data, as
	 * BusinessCalendarFragment puts them there.
	 */
	private static final String CALENDAR_EVENTS = "CALENDAR_EVENTS";

	public BusinessCalendarCaldroidGridAdapter(Context context, int month, int year,
			HashMap<String, Object> caldroidData, HashMap<String, Object> extraData) {
		super(context, month, year, caldroidData, extraData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = LayoutInflater.from(context).inflate(R.layout.business_calendar_date_cell, parent, false);
		}
		TextView dayTextView = (TextView) cell.findViewById(R.id.calendar_tv);
		View eventIndicator = cell.findViewById(R.id.calendar_eventIndicator);

		Date date = getItem(position);
		dayTextView.setText(String.valueOf(getDayOfMonth(date)));

		Resources resources = context.getResources();
		int textColor;
		if (!isInMonth(date)) {
			cell.setBackgroundResource(isToday(date) ? R.drawable.calendar_today_cell_disabled
					: R.drawable.calendar_disabled_cell);
			textColor = R.color.calendar_date_in_the_past;
		} else if (isToday(date)) {
			cell.setBackgroundResource(R.drawable.calendar_today_cell);
			textColor = R.color.calendar_today;
		} else if (date.before(today)) {
			cell.setBackgroundResource(R.drawable.calendar_cell_bg_date_in_the_past);
			textColor = R.color.calendar_date_in_the_past;
		} else {
			cell.setBackgroundResource(R.drawable.calendar_cell_bg);
			textColor = R.color.calendar_date;
		}
		boolean selected = isSelected(date);
		cell.setSelected(selected);
		if (selected) {
			textColor = R.color.calendar_selected_date;
		}
		dayTextView.setTextColor(resources.getColor(textColor));

		eventIndicator.setVisibility(hasEvents(date) ? View.VISIBLE : View.INVISIBLE);

		return cell;
	}

	/**
	 * Returns true if the day has an event. As in the event list of the day, an event counts when it
	 * lies wholly within the day, and an all-day event when it starts within the day.
	 */
	@SuppressWarnings("unchecked")
	private boolean hasEvents(Date date) {
		List<CalendarEvent> events = (List<CalendarEvent>) extraData.get(CALENDAR_EVENTS);
		if (events == null) {
			return false;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		long dayStart = date.getTime();
		long dayEnd = calendar.getTimeInMillis();
		for (CalendarEvent event : events) {
			boolean withinDay = dayStart <= event.getDateStart() && event.getDateEnd() <= dayEnd;
			boolean allDayStartingWithinDay = event.isAllDayEvent() && dayStart <= event.getDateStart()
					&& event.getDateStart() < dayEnd;
			if (withinDay || allDayStartingWithinDay) {
				return true;
			}
		}
		return false;
	}
}
