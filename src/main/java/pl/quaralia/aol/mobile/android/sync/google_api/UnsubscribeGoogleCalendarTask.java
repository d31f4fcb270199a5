/*
 * Unsubscribes the Google account from the calendar whose uid is the first execute argument, using
 * googleApiClient and the token from GoogleApiTask. On success it calls an optional callback.
 * Unlike the subscribe task it shows the default progress dialog, but like it, it leaves screen
 * rotation untouched.
 */
package pl.quaralia.aol.mobile.android.sync.google_api;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class UnsubscribeGoogleCalendarTask extends GoogleApiTask<String, Void>
{
    private final UnsubscribePublicCalendarCallback callback;

    public UnsubscribeGoogleCalendarTask(AolActivity activity, UnsubscribePublicCalendarCallback callback)
    {
        // The single-argument constructor keeps the progress dialog on.
        super(activity);
        this.callback = callback;
    }

    @Override
    protected Void doExecute(String token, String... params)
    {
        // params[0] - calendar uid
        String googleCalendarUid = params[0];
        // At least one argument is required; only params[0] is read.
        googleApiClient.unsubscribeGoogleCalendar(token, googleCalendarUid);
        return null;
    }

    @Override
    protected void onPostExecuteTask(Void result)
    {
        // Runs only after a call without a stored apiException; the callback gets no arguments,
        // and a null callback is skipped.
        if (callback != null)
        {
            callback.execute();
        }
    }

    /**
     * Leaves the screen rotation setting untouched.
     */
    @Override
    protected void enableRotation()
    {
    }

    /**
     * Leaves the screen rotation setting untouched.
     */
    @Override
    protected void disableRotation()
    {
    }

    public interface UnsubscribePublicCalendarCallback
    {
        void execute(String... params);
    }
}
