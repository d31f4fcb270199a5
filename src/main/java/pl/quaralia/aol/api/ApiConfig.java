/*
 * Provides the API key, signing secret, base URL, language code and token.
 */
package pl.quaralia.aol.api;

public interface ApiConfig {

	public Integer getKey();

	public String getSecret();

	public String getUrl();

	public String getLanguageCode();

	public String getToken();

}
