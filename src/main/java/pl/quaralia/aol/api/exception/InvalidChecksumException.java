/*
 * Unchecked RuntimeApiException subtype carrying only a message, so it can be caught apart.
 */
package pl.quaralia.aol.api.exception;

public class InvalidChecksumException extends RuntimeApiException {

    public InvalidChecksumException(String detailMessage) {
        super(detailMessage);
    }

}
