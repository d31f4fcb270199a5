/*
 * Screen for business materials. Any touch that reaches the activity shows an indicator view, and
 * a Handler hides it again one second after the latest touch.
 */
package pl.quaralia.aol.mobile.android.business_materials;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppLog;

public class BusinessMaterialsActivity extends AolActivity {

	private Handler		indicatorViewHandler;
	private Runnable	indicatorViewRunnable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLog.d(this, "BussinessMaterials - onCreate");
		setContentView(R.layout.activity_business_materials);
		indicatorViewHandler = new Handler();
		// Built once and reused, so that removeCallbacks can find and drop the pending hide posted
		// by an earlier touch.
		indicatorViewRunnable = new Runnable() {
			@Override
			public void run() {
				LinearLayout layout = (LinearLayout) findViewById(R.id.business_materials_indicatorView);
				layout.setVisibility(View.GONE);
			}
		};
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LinearLayout indicatorView = (LinearLayout) findViewById(R.id.business_materials_indicatorView);
		indicatorView.setVisibility(View.VISIBLE);
		hideIndicatorViewAfterXSeconds(1);
		return super.onTouchEvent(event);
	}

	private void hideIndicatorViewAfterXSeconds(int seconds) {
		// Cancels any pending hide first, so repeated touches restart the timer: touches at 0 s
		// and 0.8 s hide the view at 1.8 s, not at 1 s.
		indicatorViewHandler.removeCallbacks(indicatorViewRunnable);
		indicatorViewHandler.postDelayed(indicatorViewRunnable, seconds * 1000);
	}

}
