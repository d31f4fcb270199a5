/*
 * Base activity for the app. Each create and each resume first reapplies the saved language
 * through LanguageUtil. Each resume also closes the activity unless the subclass allows use
 * without signing in or SyncManager reports a signed-in user. The class also locks the screen to
 * its current orientation or unlocks it, and offers a helper that adds a fragment into a layout
 * only on first creation.
 */
package pl.quaralia.aol.mobile.android.app;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Surface;

import pl.quaralia.aol.mobile.android.common.LanguageUtil;
import pl.quaralia.aol.mobile.android.sync.SyncManager;

@SuppressLint("Registered")
public class AolActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LanguageUtil.restoreLanguage(getBaseContext());
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		LanguageUtil.restoreLanguage(getBaseContext());
		super.onResume();
		// close the activity if the user is not signed in
		if (!allowedWithoutSigningIn() && !AppController.getManager(SyncManager.class).isSignedIn()) {
			finish();
		}
	}

	/**
	 * Activities that could be used without signing in should override this
	 */
	protected boolean allowedWithoutSigningIn() {
		return false;
	}

	public void disableRotation() {
		int orientation = this.getResources().getConfiguration().orientation;
		// The configuration gives portrait or landscape, and the display rotation picks between
		// normal and reversed; for example, portrait at ROTATION_180 locks to reverse portrait.
		int rotation = getWindowManager().getDefaultDisplay().getOrientation();
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			}
		} else {
			if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			}
		}
	}

	public void enableRotation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	protected void includeDynamicFragment(int layoutId, Fragment fragment, Bundle savedInstanceState) {
		// On recreation with saved state, the fragment manager restores the existing fragments, so
		// the add is skipped; setRetainInstance keeps the fragment instance across configuration
		// changes.
		if (savedInstanceState == null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(layoutId, fragment);
			fragment.setRetainInstance(true);
			fragmentTransaction.commit();
		}
	}
}
