/*
 * Root of the package's unchecked exceptions. Both constructors pass straight to RuntimeException,
 * so no throws clauses are needed.
 */
package pl.quaralia.aol.api.exception;

public class RuntimeApiException extends RuntimeException {

    public RuntimeApiException(String detailMessage) {
        super(detailMessage);
    }

    public RuntimeApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
