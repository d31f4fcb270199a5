package pl.quaralia.aol.mobile.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;

/**
 * Opens modules from the home screens and finds the rows a user taps, for the module tests.
 */
public final class ModuleScreens {

	private ModuleScreens() {
	}

	/**
	 * Taps the module labelled with the string in the phone home grid and returns the module's
	 * screen; on the tablet taps it in the left menu and returns the tablet home.
	 */
	public static Activity open(Activity home, int labelId) {
		View root = home.getWindow().getDecorView();
		View item = labelled(root, home.getString(labelId));
		if (item == null) {
			throw new AssertionError("no module " + home.getString(labelId) + " on the home screen");
		}
		if (AppController.isTablet()) {
			item.performClick();
			AppRun.idleUntil(() -> true);
			return home;
		}
		item.findViewById(R.id.main_moduleLauncherButton).performClick();
		return AppRun.start(AppRun.awaitStartedActivity());
	}

	/** The module icon layout (home grid or tablet menu) whose label shows the text. */
	private static View labelled(View view, String label) {
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			TextView text = (TextView) group.findViewById(R.id.main_iconText);
			if (text != null && text.getParent() == group && label.equals(text.getText().toString())) {
				View icon = group.findViewById(R.id.main_moduleLauncherButton);
				return AppController.isTablet() ? icon : group;
			}
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = labelled(group.getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The row the list's adapter makes for the first item whose texts hold the text, with the
	 * listeners the adapter sets; null when there is none.
	 */
	public static View row(ListView list, String text) {
		int position = position(list, text);
		return position < 0 ? null : list.getAdapter().getView(position, null, list);
	}

	/** The list position (header rows counted) of the first item whose texts hold the text, or -1. */
	public static int position(ListView list, String text) {
		ListAdapter adapter = list.getAdapter();
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
			if (AppRun.texts(adapter.getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the item whose texts hold the text, as the list's item click listener sees it. */
	public static void tapItem(ListView list, String text) {
		int position = position(list, text);
		if (position < 0) {
			throw new AssertionError("no " + text + " in " + rows(list));
		}
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	/** The first pull-to-refresh list under the view. */
	public static ListView list(View view) {
		if (view instanceof PullToRefreshListView && view.isShown()) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ListView found = list(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The texts of every row the list's adapter makes, in order, without the header rows. */
	public static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
			out.append(AppRun.texts(adapter.getView(i, null, list)));
		}
		return out.toString();
	}
}
