/*
 * Unchecked RuntimeApiException subtype that keeps the underlying cause alongside its message.
 */
package pl.quaralia.aol.api.exception;

public class RequestException extends RuntimeApiException {

    public RequestException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
