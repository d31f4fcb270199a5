/*
 * Thrown by GoogleApiTask.getToken when the device has no Google account; showError turns it into
 * its own message.
 */
package pl.quaralia.aol.mobile.android.sync.google_api;

import pl.quaralia.aol.api.exception.RuntimeApiException;

public class GoogleNoAccountException extends RuntimeApiException
{

    public GoogleNoAccountException(String detailMessage)
    {
        super(detailMessage);
    }

    public GoogleNoAccountException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }
}
