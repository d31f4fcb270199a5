/*
 * Contract for sending a request by POST and getting its response.
 */
package pl.quaralia.aol.api.http;

import java.io.Closeable;
import java.io.IOException;

public interface ApiHttpClient extends Closeable {
	ApiHttpResponse post(ApiHttpRequest apiHttpRequest) throws IOException;
}
