/*
 * An outgoing request: a URL plus named string parameters.
 */
package pl.quaralia.aol.api.http;

import java.util.Map;

public interface ApiHttpRequest {
	String getUrl();

	Map<String, String> getParams();

}
