package pl.quaralia.aol.api.exception;

/**
 * Thrown when a response cannot be read or parsed. Keeps the underlying cause.
 */
public class ParseException extends RuntimeApiException {

    public ParseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
