/*
 * Activity that, beyond what AolActivity does, only sets the activity_my_points layout as its
 * content view.
 */
package pl.quaralia.aol.mobile.android.my_points;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class MyPointsActivity extends AolActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_points);
	}
	
}
