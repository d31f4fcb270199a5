/*
 * Logs the user out. doSync unregisters from GCM through GcmManager and signs out through
 * SyncManager. onPostSync then clears the stored API token and opens LoginActivity. When there is
 * no connection, onNotConnected skips the server calls and does only the local logout.
 */
package pl.quaralia.aol.mobile.android.sync.task;

import android.content.Intent;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.gcm.GcmManager;
import pl.quaralia.aol.mobile.android.login.LoginActivity;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public class LogoutTask extends SynchronizeTask<Void, Void>
{
    public LogoutTask(AolActivity activity)
    {
        super(activity);
    }

    @Override
    protected Void doSync(Void... params)
    {
        AppController.getManager(GcmManager.class).unregister();
        AppController.getManager(SyncManager.class).signOut();
        return null;
    }

    @Override
    protected void onPostSync(Void result)
    {
        logout();
    }

    private void logout()
    {
        // The API token is cleared before the login screen starts.
        AppController.getManager(PreferencesManager.class).setApiToken(null);

        Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onNotConnected()
    {
        // Offline logout still clears the local token and shows the login screen.
        logout();
    }
}
