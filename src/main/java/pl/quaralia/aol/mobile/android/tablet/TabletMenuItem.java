/*
 * Extends the menu item with a selected-state icon and a way to open its screen. The item either
 * holds a fragment class that is built on demand in a given launch mode, or a click listener with
 * DIALOG mode and no fragment class.
 */
package pl.quaralia.aol.mobile.android.tablet;

import android.view.View;

import pl.quaralia.aol.mobile.android.menu.MenuItem;
import pl.quaralia.aol.mobile.or.UserPermission;

public class TabletMenuItem extends MenuItem {
	private int selectedIconId;
	private Class<? extends AolFragment> fragmentClass;
	private TabletLaunchMode launchMode;

	public TabletMenuItem(UserPermission permission, int iconId, int selectedIconId, int labelId, Class<? extends AolFragment> fragmentClass, TabletLaunchMode launchMode) {
		super(permission, iconId, labelId, null);
		this.selectedIconId = selectedIconId;
		this.fragmentClass = fragmentClass;
		this.launchMode = launchMode;
	}

	public TabletMenuItem(UserPermission permission, int iconId, int selectedIconId, int labelId, View.OnClickListener onClickListener) {
		super(permission, iconId, labelId, onClickListener);
		this.selectedIconId = selectedIconId;
		this.fragmentClass = null;
		this.launchMode = TabletLaunchMode.DIALOG;
	}

	public TabletMenuItem(UserPermission permission, int iconId, int selectedIconId, View.OnClickListener onClickListener) {
		super(permission, iconId, onClickListener);
		this.selectedIconId = selectedIconId;
		this.fragmentClass = null;
		this.launchMode = TabletLaunchMode.DIALOG;
	}

	public int getSelectedIconId() {
		return selectedIconId;
	}

	public void setSelectedIconId(int selectedIconId) {
		this.selectedIconId = selectedIconId;
	}

	/**
	 * Builds a new instance through the class's public no-argument constructor. For items built
	 * with a click listener, fragmentClass is null; the resulting NullPointerException is caught
	 * and rethrown as a RuntimeException.
	 */
	public AolFragment instantiateFragment() {
		try {
			return fragmentClass.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("Cannot instantiate fragment class: " + e);
		}
	}

	public TabletLaunchMode getLaunchMode() {
		return launchMode;
	}

	public Class<? extends AolFragment> getFragmentClass() {
		return fragmentClass;
	}
}
