/*
 * Caldroid fragment that builds each month's date grid with BusinessCalendarCaldroidGridAdapter,
 * passing the fragment's caldroid data and extraData through unchanged.
 */
package pl.quaralia.aol.mobile.android.business_calendar;

import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidFragment;
import pl.quaralia.aol.mobile.android.widget.caldroid.CaldroidGridAdapter;

public class BusinessCalendarCaldroidFragment extends CaldroidFragment {
	
	@Override
	public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
		return new BusinessCalendarCaldroidGridAdapter(getActivity(), month, year, getCaldroidData(), extraData);
	}
}
