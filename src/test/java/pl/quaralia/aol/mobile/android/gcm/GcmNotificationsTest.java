/*
 * Drives push notifications end to end under Robolectric. After sign-in the registration id must
 * reach the server's device list, and a broadcast shaped like a GCM message must become a
 * status-bar notification with a filled-in ticker. Tapping that notification must open the
 * notifications screen, or on a tablet the tablet home showing NotificationsFragment. Robolectric
 * only records started services, so every wait calls runStartedServices inside AppRun.idleUntil.
 * The phone test then logs out and waits for the stored registration id to be cleared.
 */
package pl.quaralia.aol.mobile.android.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.gcm.GCMRegistrar;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.login.LoginActivity;
import pl.quaralia.aol.mobile.android.notifications.NotificationsActivity;
import pl.quaralia.aol.mobile.android.notifications.NotificationsFragment;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;
import stubs.apiserver.ApiServer;

/**
 * Push notifications through the GCM stand-in: the home screen registers, a message delivered as
 * GCM delivers it becomes a status-bar notification whose tap opens the notifications.
 */
@RunWith(AppTestRunner.class)
public class GcmNotificationsTest {

	/**
	 * Formats times in UTC with milliseconds, the form in which the server record's eventTimestamp
	 * is written.
	 */
	private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

	@Test
	public void phoneHomeRegistersAndAPushedMessageBecomesANotificationThatOpensTheNotifications() throws Exception {
		Activity home = AppSession.signIn();
		String registrationId = awaitRegistration();

		TextView badge = (TextView) home.findViewById(R.id.main_notificationsTextView);
		// The badge holds a plain number; parseInt throws if it holds anything else.
		int before = Integer.parseInt(badge.getText().toString());
		// The server record is added before the push, and the badge check below expects the count
		// to rise by exactly one.
		couponStatusChangeOnTheServer();
		push("notifications_single_gift_coupon_status_change", "GC50", "used");

		// the status code comes as its name from the local dictionary
		Notification notification = awaitNotification();
		// The ticker is the string resource with {sku} replaced by GC50 and {status} by the
		// dictionary name of the "used" code.
		assertEquals(home.getString(R.string.notifications_single_gift_coupon_status_change)
				.replace("{sku}", "GC50").replace("{status}", "Wykorzystany"), notification.tickerText.toString());
		AppRun.idleUntil(() -> badge.getText().toString().equals(String.valueOf(before + 1)));

		// Sending the PendingIntent starts an activity; AppRun.follow(home) returns the one
		// started.
		notification.contentIntent.send();
		assertEquals(NotificationsActivity.class, AppRun.follow(home).getClass());

		// logging out unregisters the device
		home.findViewById(R.id.main_settingsButton).performClick();
		Activity settings = AppRun.follow(home);
		settings.findViewById(R.id.system_settings_logout).performClick();
		// The unregistration runs in a started service, so services are run on each pass until the
		// registrar's stored id is empty.
		AppRun.idleUntil(() -> {
			runStartedServices();
			return "".equals(GCMRegistrar.getRegistrationId(RuntimeEnvironment.getApplication()));
		});
		assertEquals(LoginActivity.class, AppRun.start(AppRun.awaitStartedActivity()).getClass());
		assertTrue(registrationId.length() > 0);
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletTheNotificationOpensTheTabletHomesNotifications() throws Exception {
		Activity home = AppSession.signIn();
		awaitRegistration();
		// A new-coupon message carries only the SKU, so param2 is null.
		push("notifications_single_new_gift_coupon", "GC50", null);

		Notification notification = awaitNotification();
		assertTrue(notification.tickerText.toString().contains("GC50"));
		notification.contentIntent.send();
		Activity shown = AppRun.follow(home);
		assertEquals(MainTabletActivity.class, shown.getClass());
		assertEquals(NotificationsFragment.class,
				((MainTabletActivity) shown).getSupportFragmentManager().findFragmentById(R.id.mainScreenTablet_topFrame).getClass());
	}

	/** Lets the GCM stand-in deliver the registration id; returns it once the server has it. */
	private static String awaitRegistration() {
		Context app = RuntimeEnvironment.getApplication();
		AppRun.idleUntil(() -> {
			runStartedServices();
			String id = GCMRegistrar.getRegistrationId(app);
			List<Map<String, Object>> devices = ApiServer.userRecords(AppSession.LOGIN, "devices");
			// Waits for two things together: a non-empty id on the device and a device record on
			// the server whose deviceId equals it.
			return !id.isEmpty() && devices.stream().anyMatch(d -> id.equals(d.get("deviceId")));
		});
		return GCMRegistrar.getRegistrationId(app);
	}

	/** A gift coupon's status change, as the server records it before pushing. */
	private static void couponStatusChangeOnTheServer() {
		Map<String, Object> notification = new HashMap<String, Object>();
		notification.put("id", 9399);
		notification.put("notificationTypeId", 6);
		notification.put("eventTimestamp", SERVER_TIME.format(Instant.now().plusSeconds(1)));
		notification.put("param1", "GC50");
		notification.put("param2", "used");
		notification.put("targetIdentifier", "GC-2024-0001");
		ApiServer.addUserRecord(AppSession.LOGIN, "notifications", notification);
	}

	/** Delivers a message as GCM does: a broadcast to the app's GCM receiver. */
	private static void push(String locKey, String param1, String param2) {
		Context app = RuntimeEnvironment.getApplication();
		// GCM delivers messages with this action and the app's package as the category, so the
		// broadcast copies both for the app's receiver to match it.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
		message.addCategory(app.getPackageName());
		message.putExtra("loc-key", locKey);
		message.putExtra("param1", param1);
		message.putExtra("param2", param2);
		app.sendBroadcast(message);
	}

	private static Notification awaitNotification() {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		AppRun.idleUntil(() -> {
			runStartedServices();
			// The notification is looked up under id 0, so the app is expected to post it with
			// that id.
			return shadowOf(manager).getNotification(0) != null;
		});
		Notification notification = shadowOf(manager).getNotification(0);
		assertNotNull(notification.contentIntent);
		return notification;
	}

	/** Robolectric records started services without running them; a device runs them. */
	@SuppressWarnings("unchecked")
	private static void runStartedServices() {
		Intent intent;
		// The queue is drained until it returns null, so services started while others run are
		// picked up in the same call.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
				// Each service is created and given one start command with flags 0 and start id 1,
				// as the system would do.
				Robolectric.buildService(service, intent).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				// An unknown service class turns into an AssertionError, so the test fails without
				// a checked exception.
				throw new AssertionError(e);
			}
		}
	}
}
