/*
 * A concrete AolFragment that adds nothing to the base class.
 */
package pl.quaralia.aol.mobile.android.tablet;

public class EmptyFragment extends AolFragment {
	
	public EmptyFragment() {}
}
