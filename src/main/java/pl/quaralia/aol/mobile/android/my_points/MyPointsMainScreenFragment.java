/*
 * Shows the current month's points in a single panel, using the same page layout and table filler
 * as the pages of MyPointsFragment's pager. onCreate reads the managers, the country code and its
 * currency symbol, and onCreateView builds the panel and sizes it by whether the points table is
 * shown.
 */
package pl.quaralia.aol.mobile.android.my_points;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.Calendar;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.BravimexRepresentativePoints;

public class MyPointsMainScreenFragment extends AolFragment {
	UserManager userManager;
	private I18nManager i18nManager;
	/**
	 * Fixed panel height, in dp, used when the points table is hidden.
	 */
	private static final int NO_POINTS_PANEL_HEIGHT_DIP = 150;

	private String countryCode;
	private String currency;
	RelativeLayout mainView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userManager = AppController.getManager(UserManager.class);
		i18nManager = AppController.getManager(I18nManager.class);
		countryCode = AppController.getManager(PreferencesManager.class).getCountryCode();
		currency = PriceCountrySpecificConstants.getCurrencySymbol(countryCode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = (RelativeLayout) inflater.inflate(R.layout.my_points_swapable_area, container, false);

		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so adding 1 requests the calendar month 1 to 12 for the
		// current year.
		BravimexRepresentativePoints points = userManager.getMyPoints(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
		TableLayout table = (TableLayout) mainView.findViewById(R.id.my_points_pvDataTableView);
		TextView noPoints = (TextView) mainView.findViewById(R.id.my_points_noPointsValueTextView);

		PersonalInfoTableProvider personalInfoProvider = new PersonalInfoTableProvider(countryCode, currency, getActivity(), i18nManager);

		personalInfoProvider.fillPvData(table, noPoints, points, 4);
		// With the table shown, the panel wraps its content; otherwise it gets a fixed height
		// converted from dp to pixels by screen density, e.g. 150 dp at density 2.0 gives 300 px.
		if(table.getVisibility() == View.VISIBLE){
			mainView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		} else{
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NO_POINTS_PANEL_HEIGHT_DIP, getResources().getDisplayMetrics());
			mainView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)px));
		}
		return mainView;
	}
}
