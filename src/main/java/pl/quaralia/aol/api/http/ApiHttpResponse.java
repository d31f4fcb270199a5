/*
 * Read-only view of a response: status, length, type and body stream.
 */
package pl.quaralia.aol.api.http;

import java.io.InputStream;

public interface ApiHttpResponse {
	int getStatusCode();

	long getContentLength();

	String getContentType();

	InputStream getContent();
}
