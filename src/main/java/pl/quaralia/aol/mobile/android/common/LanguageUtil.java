package pl.quaralia.aol.mobile.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the locale chosen by the user and applies it to the application resources. The locale is
 * kept in its own preferences file, because it is saved before the language preference is.
 */
public class LanguageUtil {

	private static final String PREFERENCES_NAME = "LanguagePreferences";

	private static final String LANGUAGE = "language";

	private static final String COUNTRY = "country";

	/**
	 * Applies the saved locale to the resources of the given context. Does nothing if no locale has
	 * been saved yet, so the device locale stays in use.
	 * 
	 * @param context
	 *            context whose resources are updated
	 */
	public static void restoreLanguage(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		String language = preferences.getString(LANGUAGE, null);
		if (language != null) {
			applyLocale(context, new Locale(language, preferences.getString(COUNTRY, "")));
		}
	}

	/**
	 * Saves the locale and applies it at once, so strings read right after this call are already
	 * in the new language.
	 * 
	 * @param context
	 *            context whose resources are updated
	 * @param locale
	 *            locale to save and apply
	 */
	public static void saveLocale(Context context, Locale locale) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(LANGUAGE, locale.getLanguage());
		editor.putString(COUNTRY, locale.getCountry());
		editor.commit();

		applyLocale(context, locale);
	}

	private static void applyLocale(Context context, Locale locale) {
		Locale.setDefault(locale);
		Resources resources = context.getResources();
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.locale = locale;
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

}
