/*
 * Subscribes the Google account to the calendar whose uid is the first execute argument, using
 * googleApiClient and the token supplied by GoogleApiTask. On success it calls an optional
 * callback. It runs without a progress dialog and leaves screen rotation alone.
 */
package pl.quaralia.aol.mobile.android.sync.google_api;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class SubscribeGoogleCalendarTask extends GoogleApiTask<String, Void>
{
    private final SubscribePublicCalendarCallback callback;

    public SubscribeGoogleCalendarTask(AolActivity activity, SubscribePublicCalendarCallback callback)
    {
        // false turns off the progress dialog for this task.
        super(activity, false);
        this.callback = callback;
    }

    @Override
    protected Void doExecute(String token, String... params)
    {
        // params[0] - calendar uid
        String googleCalendarUid = params[0];
        // At least one argument is required; only params[0] is read.
        googleApiClient.subscribeGoogleCalendar(token, googleCalendarUid);
        return null;
    }

    @Override
    protected void onPostExecuteTask(Void result)
    {
        // Runs only when no apiException was stored; the callback gets no arguments, and a null
        // callback is skipped.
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

    public interface SubscribePublicCalendarCallback
    {
        void execute(String... params);
    }
}
