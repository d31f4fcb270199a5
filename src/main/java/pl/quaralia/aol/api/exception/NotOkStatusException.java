package pl.quaralia.aol.api.exception;

/**
 * Thrown when the server answers with an HTTP status other than 200. Carries that status code.
 */
public class NotOkStatusException extends RuntimeApiException {
    private int statusCode;

    public NotOkStatusException(String detailMessage, int statusCode) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

}
