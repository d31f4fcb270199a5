package pl.quaralia.aol.mobile.android.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

/**
 * General utilities for views.
 */
public class WidgetUtil {

	/**
	 * Hides the soft keyboard shown for the window of the given view.
	 * 
	 * @param v
	 *            any view attached to the window
	 */
	public static void hideKeyboard(View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Loads an HTML text into the web view. The text is passed as UTF-8 data, so national
	 * characters are shown correctly; a null text shows an empty page.
	 * 
	 * @param html
	 *            HTML text to show
	 * @param view
	 *            target web view
	 */
	public static void loadUtf8DataToWebView(String html, WebView view) {
		view.loadDataWithBaseURL(null, html != null ? html : "", "text/html", "UTF-8", null);
	}

}
