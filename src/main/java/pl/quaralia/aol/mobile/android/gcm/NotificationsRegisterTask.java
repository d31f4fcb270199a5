/*
 * Background task that sends one GCM registration id to the server through SyncManager and logs a
 * failure together with the id. The not-connected and cancelled callbacks are overridden to do
 * nothing.
 */
package pl.quaralia.aol.mobile.android.gcm;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public class NotificationsRegisterTask extends SynchronizeTask<Void, Void> {

  private final String regId;

  public NotificationsRegisterTask(String regId) {
    super(null, false, false);
    this.regId = regId;
  }
  
  @Override
  protected Void doSync(Void... params) {
    // regId is fixed at construction, so each task reports exactly one id.
    AppController.getManager(SyncManager.class).notificationsRegister(regId);
    return null;
  }
  
  @Override
  protected void onPostError() {
    AppLog.e(this, "[GCM] Registration on AOL web failed. RegistartionId: %s"
        , regId);
  }

  @Override
  protected void onNotConnected() {
    /* do nothing */
  }

  @Override
  protected void onCancelled() {
    /* do nothing */
  }
}
