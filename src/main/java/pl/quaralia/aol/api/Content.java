/*
 * Carries a raw HTTP response: status code, content type, declared length and body stream.
 * DefaultFunctionCaller builds it from an ApiHttpResponse and passes it to a FunctionHandler.
 */
package pl.quaralia.aol.api;

import java.io.InputStream;

public class Content {

	private int statusCode;
	private String type;
	private long length;
	private InputStream stream;

	public Content(int statusCode, String contentType, final long length, final InputStream inputStream) {
		this.statusCode = statusCode;
		this.type = contentType;
		this.length = length;
		this.stream = inputStream;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getType() {
		return type;
	}

	public long getLength() {
		return length;
	}

	public InputStream getStream() {
		return stream;
	}

}
