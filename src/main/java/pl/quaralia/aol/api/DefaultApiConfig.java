/*
 * Holds the five ApiConfig values exactly as given to the constructor, with no checks.
 */
package pl.quaralia.aol.api;

public class DefaultApiConfig implements ApiConfig {

	private Integer key;
	private String secret;
	private String url;
	private String languageCode;
	/**
	 * DefaultFunctionCaller reads this on every call. If it is null, any handler that requires a
	 * token fails with NotSignedInException before a request is sent.
	 */
	private String token;

	public DefaultApiConfig(Integer key, String secret, String url,
			String languageCode, String token) {
		this.key = key;
		this.secret = secret;
		this.url = url;
		this.languageCode = languageCode;
		this.token = token;
	}

	@Override
	public Integer getKey() {
		return key;
	}

	@Override
	public String getSecret() {
		return secret;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	@Override
	public String getToken() {
		return token;
	}

}
