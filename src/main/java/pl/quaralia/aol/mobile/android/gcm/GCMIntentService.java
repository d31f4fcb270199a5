/*
 * Handles Google Cloud Messaging callbacks. An incoming message triggers a NOTIFICATION_RECEIVED
 * broadcast. Its loc-key is then resolved to a string resource, filled with parameters from the
 * message extras, and shown as a status-bar notification that opens the notifications screen.
 * Registration and unregistration callbacks pass their result to the server through background
 * tasks, and errors are only logged.
 */
package pl.quaralia.aol.mobile.android.gcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

import eu.bravimex.mobile.businessapp.R;

import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.notifications.NotificationsActivity;
import pl.quaralia.aol.mobile.android.notifications.NotificationsManager;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;

public class GCMIntentService extends GCMBaseIntentService {

  public static final String NOTIFICATION_RECEIVED_BROADCAST = "pl.quaralia.aol.mobile.android.NOTIFICATION_RECEIVED";
  public static final String SENDER_ID_KEY = "gcm_sender_project_number";

  public static final String NOTIFICATION_LOC_KEY_EXTRA = "loc-key";
  public static final String NOTIFICATION_PARAM1_EXTRA = "param1";
  public static final String NOTIFICATION_PARAM2_EXTRA = "param2";
  public static final String NOTIFICATION_PARAM3_EXTRA = "param3";
  public static final String NOTIFICATION_PARAM4_EXTRA = "param4";
  public static final String NOTIFICATION_TARGET_ID_EXTRA = "target-id";

  private I18nManager i18nManager;
  private NotificationsManager notificationsManager;

  public GCMIntentService() {
    // The sender id comes from the app properties under SENDER_ID_KEY, the same key GcmManagerImpl
    // checks before registering.
    super(AppController.getManager(PropertiesManager.class).getProperty(SENDER_ID_KEY));
    i18nManager = AppController.getManager(I18nManager.class);
    notificationsManager = AppController.getManager(NotificationsManager.class);
  }

  @Override
  protected void onError(Context context, String errorId) {
    AppLog.w(this, "[GCM] ERROR: %s", errorId);
  }

  @Override
  protected boolean onRecoverableError(Context context, String errorId) {
    AppLog.w(this, "[GCM] Recoverable ERROR: %s", errorId);
    // Keeps the base class's decision on whether to retry.
    return super.onRecoverableError(context, errorId);
  }

  @Override
  protected void onMessage(Context context, Intent intent) {
    AppLog.i(this, "[GCM] Received message %s", intent.getExtras());
    Intent notificationReceivedIntent = new Intent(NOTIFICATION_RECEIVED_BROADCAST);
    // The broadcast goes out before the text is built, so listeners hear of the message even if
    // building the notification fails afterwards.
    context.sendBroadcast(notificationReceivedIntent);

    String locKey = intent.getStringExtra(NOTIFICATION_LOC_KEY_EXTRA);
    // loc-key names a string resource; getIdentifier returns 0 when no string has that name.
    int locKeyId = context.getResources().getIdentifier(locKey, "string", context.getPackageName());
    // The parameter map is built from the target id and the param1 to param3 extras of the
    // message.
    Map<String, String> locParams = notificationsManager.
        prepareParamsForLocKey(
            locKeyId,
            1,
            intent.getStringExtra(NOTIFICATION_TARGET_ID_EXTRA),
            intent.getStringExtra(NOTIFICATION_PARAM1_EXTRA),
            intent.getStringExtra(NOTIFICATION_PARAM2_EXTRA),
            intent.getStringExtra(NOTIFICATION_PARAM3_EXTRA)
        );
    String message = i18nManager.s(locKeyId, locParams);
    generateNotification(context, message);
  }

  @Override
  protected void onRegistered(Context context, String registrationId) {
    AppLog.i(this, "[GCM] Registered with id: %s", registrationId);
    // Hands the new registration id to NotificationsRegisterTask, which reports it to the server.
    new NotificationsRegisterTask(registrationId).executeIfConnected();
  }

  @Override
  protected void onUnregistered(Context context, String registrationId) {
    AppLog.i(this, "[GCM] Unregistered with id: %s", registrationId);
    new NotificationsUnregisterTask().executeIfConnected();
  }

  private void generateNotification(Context context, String message) {
    NotificationManager notificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);

    Notification notification = new Notification(R.drawable.bravimex_icon, message, System.currentTimeMillis());

    String title = context.getString(R.string.app_name);
    Class<? extends Activity> notificationActivity;
    // Tablets open the main tablet activity and phones open the notifications activity; both
    // receive the SHOW_NOTIFICATIONS extra.
    if (AppController.isTablet()) {
      notificationActivity = MainTabletActivity.class;
    } else {
      notificationActivity = NotificationsActivity.class;
    }
    Intent notificationIntent = new Intent(context, notificationActivity);

    notificationIntent.putExtra("SHOW_NOTIFICATIONS", true);
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // CLEAR_TOP brings an existing instance of the activity forward by closing activities above
    // it. CANCEL_CURRENT replaces any earlier pending intent, so the extras match this
    // notification.
    PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    notification.setLatestEventInfo(context, title, message, intent);
    // Auto-cancel removes the notification when it is tapped.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;

    // With a fixed id, each new message replaces the previous notification instead of adding
    // another.
    int id = 0;
    notificationManager.notify(id, notification);
  }
}
