/*
 * Unchecked API error that pairs a message with a Status value, so a caller can branch on the enum
 * instead of parsing the message text. The Status constants are grouped into three blocks
 * separated by blank lines.
 */
package pl.quaralia.aol.api.exception;

public class NotOkJsonStatusException extends RuntimeApiException {
    /**
     * Set only in the constructor. It is null if the caller passed null.
     */
    private Status status;

    public NotOkJsonStatusException(String detailMessage, Status status) {
        super(detailMessage);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        API_NOT_SUPPORTED_ERROR,
        AUTHORIZATION_ERROR,
        LANGUAGE_NOT_SUPPORTED_ERROR,
        INVALID_ARGUMENTS_ERROR,
        ERROR,

        ALREADY_EXIST,
        AUTOSPONSORING_ERROR,
        AUTO_REGISTRATION,
        INVALID_ADDRESS,
        INVALID_DATA,
        LOGIN_ALREADY_USED,
        LOGIN_INVALID_LENGTH,
        LOGIN_INVALID_FORMAT,
        LOGIN_CONTAINS_FORBIDDEN_WORDS,
        NO_ACCOUNT,

        NOT_FOUND,
        FORBIDDEN,
        REJECTED,
        INVALID_CLIENT_ID,
        INVALID_BUSINESS_PARTNER_ID,
        LAST_NAME_DOES_NOT_MATCH,
        CANNOT_ORDER,
        INVALID_EMAIL,
        OWN_AGREEMENT_NUMBER
    }
}
