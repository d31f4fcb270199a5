/*
 * Unchecked RuntimeApiException subtype carrying only a message, so it can be caught apart.
 */
package pl.quaralia.aol.api.exception;

public class NotSignedInException extends RuntimeApiException {

    public NotSignedInException(String detailMessage) {
        super(detailMessage);
    }

}
