package pl.quaralia.aol.mobile.android.sync.google_api;

import pl.quaralia.aol.api.exception.RuntimeApiException;

/**
 * Thrown when a Google API call fails or returns an unexpected response.
 */
public class GoogleApiException extends RuntimeApiException
{

    public GoogleApiException(String detailMessage)
    {
        super(detailMessage);
    }
}
