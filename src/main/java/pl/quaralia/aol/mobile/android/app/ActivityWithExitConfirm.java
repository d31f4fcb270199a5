/*
 * Requires a second back press, made while the prompt toast is still visible, before the default
 * back handling of this AolActivity subclass runs.
 */
package pl.quaralia.aol.mobile.android.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

@SuppressLint("Registered")
public class ActivityWithExitConfirm extends AolActivity {

	private Toast exitConfirmToast;

	@Override
	public void onBackPressed() {
		AppLog.d(this, "onBackPressed");
		// The toast is built in onCreate; while its view is shown, this press falls through to the
		// default handling.
		if (exitConfirmToast.getView().isShown()) {
			super.onBackPressed();
		} else {
			exitConfirmToast.show();
		}
	}

	@SuppressLint("ShowToast")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		exitConfirmToast = Toast.makeText(getApplicationContext(), R.string.exit_confirm_toast, Toast.LENGTH_SHORT);
	}

}
