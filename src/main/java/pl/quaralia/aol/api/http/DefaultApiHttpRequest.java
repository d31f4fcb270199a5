package pl.quaralia.aol.api.http;

import java.util.Map;

/**
 * Plain holder. The params map is stored as given, not copied.
 */
public class DefaultApiHttpRequest implements ApiHttpRequest {
	private String url;
	private Map<String, String> params;

	public DefaultApiHttpRequest(String url, Map<String, String> params) {
		this.url = url;
		this.params = params;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

}
