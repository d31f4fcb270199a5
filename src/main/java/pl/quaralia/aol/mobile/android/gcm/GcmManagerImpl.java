/*
 * Checks whether Google Cloud Messaging can be used and drives device registration through
 * GCMRegistrar. When no id is stored, register starts a new registration, whose id later reaches
 * GCMIntentService.onRegistered. Otherwise it resends the stored id to the server through a task
 * that is kept so destroy can cancel it.
 */
package pl.quaralia.aol.mobile.android.gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public class GcmManagerImpl implements GcmManager {

  private Context ctx;
  private SynchronizeTask<Void, Void> registerTask;
  
  public GcmManagerImpl(Context ctx) {
    this.ctx = ctx;
    this.registerTask = null;
  }
  
  @Override
  public boolean isGcmAvailable() {
    boolean available = false;
    // Once register has stored a task, availability is reported as false.
    if (registerTask != null) {
      AppLog.e(this, "[GCM] Registration task already exists.");
    } else {
      String senderId = AppController.getManager(PropertiesManager.class).getProperty(GCMIntentService.SENDER_ID_KEY);
      if (senderId == null) {
        AppLog.e(this, "[GCM] Sender id properties not set! notification will not work.");
      } else {
        try {
          // checkDevice throws UnsupportedOperationException when the device cannot use GCM, and
          // checkManifest throws IllegalStateException when the manifest lacks required entries.
          GCMRegistrar.checkDevice(ctx);
        } catch (UnsupportedOperationException e) {
          AppLog.e(this, e, "[GCM] Google cloud messaging not available: %s", e.getMessage());
          return available;
        }
        try {
          GCMRegistrar.checkManifest(ctx);
          available = true;
        } catch (IllegalStateException e) {
          AppLog.e(this, "[GCM] Google cloud messaging not available: %s", e.getMessage());
        }        
      }
    }
    return available;
  }
  
  @Override
  public void register() {
    String senderId = AppController.getManager(PropertiesManager.class).getProperty(GCMIntentService.SENDER_ID_KEY);
    String regId = GCMRegistrar.getRegistrationId(ctx);
    // An empty id means no stored registration; GCMRegistrar.register is asynchronous, and its
    // result arrives in GCMIntentService.onRegistered.
    if (regId.equals("")) {
      GCMRegistrar.register(ctx, senderId);
      AppLog.d(this, "[GCM] Registered for senderId: %s and with ID: %s"
          , senderId, GCMRegistrar.getRegistrationId(ctx));
    } else {
      AppLog.d(this, "[GCM] Already registered for senderId: %s and with ID: %s"
          , senderId, regId);
      registerTask = new NotificationsRegisterTask(regId).executeIfConnected(new Void[]{null, null});
    }
  }

  @Override
  public void unregister() {
    GCMRegistrar.unregister(ctx);
    AppLog.d(this, "[GCM] Device unregistered.");
  }

  @Override
  public void destroy() {
    // Only an unfinished task is cancelled, with interruption, before GCMRegistrar releases its
    // resources.
    if (registerTask != null && registerTask.getStatus() != AsyncTask.Status.FINISHED) {
      registerTask.cancel(true);
      AppLog.d(this, "[GCM] Registration task stopped.");
    }
    GCMRegistrar.onDestroy(ctx);
  }
}
