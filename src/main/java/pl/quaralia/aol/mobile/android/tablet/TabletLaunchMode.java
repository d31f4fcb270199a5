/*
 * Ways a tablet menu entry opens its screen.
 */
package pl.quaralia.aol.mobile.android.tablet;

public enum TabletLaunchMode {
	SINGLE_WINDOW_MODE,
	MASTER_DETAIL_MODE,
	DIALOG
}
