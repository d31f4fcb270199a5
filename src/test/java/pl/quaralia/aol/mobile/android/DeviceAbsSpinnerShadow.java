package pl.quaralia.aol.mobile.android;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import android.widget.AbsSpinner;

/**
 * A spinner as on a device: setSelection reports the new selection at the next layout, not at
 * once (Robolectric's own shadow calls the listener inside setSelection).
 */
@Implements(AbsSpinner.class)
public class DeviceAbsSpinnerShadow extends ShadowAbsSpinner {

	@RealObject
	private AbsSpinner realSpinner;

	@Implementation
	@Override
	protected void setSelection(int position) {
		reflector(AbsSpinnerReflector.class, realSpinner).setSelection(position);
	}

	@ForType(AbsSpinner.class)
	interface AbsSpinnerReflector {
		@Direct
		void setSelection(int position);
	}
}
