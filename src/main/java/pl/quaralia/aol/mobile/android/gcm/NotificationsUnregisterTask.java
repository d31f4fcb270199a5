/*
 * Background task that reports this device's unregistration to the server through SyncManager. It
 * logs a failure and does nothing when not connected.
 */
package pl.quaralia.aol.mobile.android.gcm;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public class NotificationsUnregisterTask extends SynchronizeTask<Void, Void> {
  
  public NotificationsUnregisterTask() {
    super(null, false, false);
  }
  
  @Override
  protected Void doSync(Void... params) {
    AppController.getManager(SyncManager.class).notificationsUnregister();
    return null;
  }

  @Override
  protected void onPostError() {
    AppLog.e(this, "[GCM] Unregistration on AOL web failed.");
  }

  @Override
  protected void onNotConnected() {
    /* do nothing */
  }
}
