/*
 * Holds one navigation entry: the permission required to show it, or null for none, its icon and
 * label resource ids, and the listener run when it is selected. It has no setters, so the static
 * menu table cannot be changed after construction.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.view.View;

import pl.quaralia.aol.mobile.or.UserPermission;

public class MenuItem {
	private UserPermission permission;
	private int iconId;
	private int labelId;
	private View.OnClickListener onClickListener;

	public MenuItem(UserPermission permission, int iconId, int labelId, View.OnClickListener onClickListener) {
		this.permission = permission;
		this.iconId = iconId;
		this.labelId = labelId;
		this.onClickListener = onClickListener;
	}

	/**
	 * This constructor leaves labelId at 0.
	 */
	public MenuItem(UserPermission permission, int iconId, View.OnClickListener onClickListener) {
		this.permission = permission;
		this.iconId = iconId;
		this.onClickListener = onClickListener;
	}

	public UserPermission getPermission() {
		return permission;
	}

	public int getIconId() {
		return iconId;
	}

	public int getLabelId() {
		return labelId;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}
}
