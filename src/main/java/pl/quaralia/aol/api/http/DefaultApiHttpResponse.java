/*
 * Holds the four response values given to the constructor and returns them unchanged, with no
 * setters. The content stream is the same object that was passed in, and nothing here reads or
 * closes it.
 */
package pl.quaralia.aol.api.http;

import java.io.InputStream;

public class DefaultApiHttpResponse implements ApiHttpResponse {
	private int statusCode;
	private long contentLength;
	private String contentType;
	/**
	 * Body stream; the caller that consumes it is responsible for closing it.
	 */
	private InputStream content;

	public DefaultApiHttpResponse(int statusCode, long contentLength,
			String contentType, InputStream content) {
		this.statusCode = statusCode;
		this.contentLength = contentLength;
		this.contentType = contentType;
		this.content = content;
	}

	@Override
	public int getStatusCode() {
		return statusCode;
	}

	@Override
	public long getContentLength() {
		return contentLength;
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public InputStream getContent() {
		return content;
	}

}
