package pl.quaralia.aol.mobile.android;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;

/**
 * Opens modules from the home screens, finds the rows a user taps, pulls lists to refresh and
 * answers alert dialogs, for the module tests.
 */
public final class ModuleScreens {

	private ModuleScreens() {
	}

	/**
	 * Taps the module labelled with the string in the phone home grid and returns the module's
	 * screen; on the tablet taps it in the left menu and returns the tablet home.
	 */
	public static Activity open(Activity home, int labelId) {
		// the home screen's own syncs end first, as a user sees the screen settle before tapping
		AppRun.settle();
		tapModule(home, labelId);
		if (AppController.isTablet()) {
			AppRun.idleUntil(() -> true);
			return home;
		}
		return AppRun.start(AppRun.awaitStartedActivity());
	}

	/** Taps the launcher icon of the module labelled with the string, in the phone home grid or the tablet's left menu. */
	public static void tapModule(Activity home, int labelId) {
		View icon = launcher(home.getWindow().getDecorView(), home.getString(labelId));
		if (icon == null) {
			throw new AssertionError("no module " + home.getString(labelId) + " on the home screen");
		}
		icon.performClick();
	}

	/** The launcher icon of the module icon layout (home grid or tablet menu) whose label shows the text. */
	private static View launcher(View view, String label) {
		View text = find(view, R.id.main_iconText, label);
		return text == null ? null : ((View) text.getParent()).findViewById(R.id.main_moduleLauncherButton);
	}

	/** Drags the list down past its refresh border, holds for more than half a second and lets go. */
	public static void pull(View list) {
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 10; y <= 250; y += 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		try {
			Thread.sleep(600);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 250, 0));
	}

	/** Presses a button of the latest alert dialog and returns the dialog's message. */
	public static String answerAlert(int whichButton) {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(shadowOf(alert).getMessage());
		alert.getButton(whichButton).performClick();
		AppRun.idleUntil(() -> true);
		return message;
	}

	/** Waits until the latest alert dialog shows the message. */
	public static void awaitDialog(String message) {
		AppRun.idleUntil(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
		});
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
		return (ListView) first(view, v -> v instanceof PullToRefreshListView && v.isShown());
	}

	/** The visible text view under the view that shows exactly the text (and has the id, unless 0), or null. */
	public static View find(View view, int id, String text) {
		return first(view, v -> v instanceof TextView && (id == 0 || v.getId() == id) && text.contentEquals(((TextView) v).getText()));
	}

	/**
	 * The first view under the view, in layout order, that the condition accepts, or null; a view
	 * that is not visible is passed over with all it holds, as a user sees none of it.
	 */
	public static View first(View view, Predicate<View> condition) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (condition.test(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = first(((ViewGroup) view).getChildAt(i), condition);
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

	/** The texts of each entry of the list, as the adapter draws them, without the header and footer rows. */
	public static List<String> rowTexts(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			rows.add(AppRun.texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}
}
