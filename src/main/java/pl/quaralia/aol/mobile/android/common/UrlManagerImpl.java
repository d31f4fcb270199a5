/*
 * Builds application URLs for the country code stored in preferences. Each getter joins its
 * property-name prefix with that code, reads the property and puts http or https in front; the two
 * getters differ only in the prefix.
 */
package pl.quaralia.aol.mobile.android.common;

import android.content.Context;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;

public class UrlManagerImpl implements UrlManager {

	private PreferencesManager preferencesManager;

	private PropertiesManager propertiesManager;

	public UrlManagerImpl(Context context) {
		this.preferencesManager = AppController.getManager(PreferencesManager.class);
		this.propertiesManager = AppController.getManager(PropertiesManager.class);
	}

	/**
	 * Each prefix is completed by the country code, for example "user_application_url_pl".
	 */
	private static final String USER_APPLICATION_URL_PROP_PREFIX = "user_application_url_";
	private static final String USER_LIGHT_APPLICATION_URL_PROP_PREFIX = "user_light_application_url_";

	@Override
	public String getUserApplicationUrl(boolean httpsServerExists) {
		String countryCode = preferencesManager.getCountryCode();
		String propName = USER_APPLICATION_URL_PROP_PREFIX + countryCode;
		String url = String.format("http%s://%s", httpsServerExists ? "s" : "", propertiesManager.getProperty(propName));
		return url;
	}

	@Override
	public String getLightApplicationUrl(boolean httpsServerExists) {
		String countryCode = preferencesManager.getCountryCode();
		String propName = USER_LIGHT_APPLICATION_URL_PROP_PREFIX + countryCode;
		String url = String.format("http%s://%s", httpsServerExists ? "s" : "", propertiesManager.getProperty(propName));
		return url;
	}
}
