package pl.quaralia.aol.mobile.android.sync;

import pl.quaralia.aol.api.ApiConfig;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;

/**
 * API configuration of the application. It is built once, before the user signs in, so every
 * value is read again on each call: the url, key and secret from the bundled properties, the
 * language and the token from the preferences.
 */
public class AndroidApiConfig implements ApiConfig
{
	private static final String API_URL_PROP_KEY = "api_url";
	private static final String API_KEY_PROP_KEY = "api_key";
	private static final String API_SECRET_PROP_KEY = "api_secret";

	private PropertiesManager propertiesManager;
	private PreferencesManager preferencesManager;

	public AndroidApiConfig(PropertiesManager propertiesManager, PreferencesManager preferencesManager)
	{
		this.propertiesManager = propertiesManager;
		this.preferencesManager = preferencesManager;
	}

	@Override
	public Integer getKey()
	{
		return Integer.valueOf(propertiesManager.getProperty(API_KEY_PROP_KEY));
	}

	@Override
	public String getSecret()
	{
		return propertiesManager.getProperty(API_SECRET_PROP_KEY);
	}

	@Override
	public String getUrl()
	{
		return propertiesManager.getProperty(API_URL_PROP_KEY);
	}

	@Override
	public String getLanguageCode()
	{
		return preferencesManager.getLanguageCode();
	}

	@Override
	public String getToken()
	{
		return preferencesManager.getApiToken();
	}
}
