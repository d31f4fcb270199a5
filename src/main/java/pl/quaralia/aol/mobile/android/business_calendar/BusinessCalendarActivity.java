/*
 * Activity that shows the business calendar layout on top of AolActivity. super.onCreate runs
 * first, so the base setup precedes setContentView.
 */
package pl.quaralia.aol.mobile.android.business_calendar;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class BusinessCalendarActivity extends AolActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_calendar);
	}
}
