package pl.quaralia.aol.mobile.android;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Runs the app in Robolectric the way the device would: builds an activity, lets the main looper
 * and the app's background tasks run, and follows the activities the app starts itself.
 */
public final class AppRun {

	private static final long TIMEOUT_MS = 20000;

	private AppRun() {
	}

	/** Builds the activity from the intent, then follows every activity the app starts in turn. */
	public static Activity start(Intent intent) {
		Activity activity = build(intent);
		return follow(activity);
	}

	public static Activity start(Class<? extends Activity> activityClass) {
		return start(new Intent(RuntimeEnvironment.getApplication(), activityClass));
	}

	/** Follows the activities started since, until none is left; returns the last one shown. */
	public static Activity follow(Activity current) {
		Intent next;
		while ((next = nextStartedActivity()) != null) {
			current = build(next);
		}
		return current;
	}

	/** Waits, running the main looper, until the app starts another activity; returns its intent. */
	public static Intent awaitStartedActivity() {
		final Intent[] started = new Intent[1];
		idleUntil(() -> (started[0] = nextStartedActivity()) != null);
		return started[0];
	}

	/** Runs the main looper until the condition holds, while background tasks run on their own threads. */
	public static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idle();
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			looper.idle();
		}
	}

	/**
	 * Runs the main looper until no background task of the app is running or waiting, and the
	 * results they posted have been handled. The app starts its tasks with AsyncTask.execute, so
	 * they run one after another on the serial executor, which holds the current one from the
	 * moment it is handed on until it has ended (the pool's counters miss a task just handed on).
	 */
	public static void settle() {
		idleUntil(() -> serialExecutorIdle() && shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** Whether the serial executor holds no task; AppTestRunner calls it through the sandbox's class loader. */
	public static boolean serialExecutorIdle() {
		Object serial = AsyncTask.SERIAL_EXECUTOR;
		try {
			Field active = serial.getClass().getDeclaredField("mActive");
			active.setAccessible(true);
			synchronized (serial) {
				return active.get(serial) == null;
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Intent nextStartedActivity() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null && next.getComponent() == null) {
			// an implicit intent (browser, contacts...) leaves the app: nothing to build here
			return null;
		}
		return next;
	}

	@SuppressWarnings("unchecked")
	private static Activity build(Intent intent) {
		try {
			Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The text of the activity's text view with the id. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits, running the main looper, until the app shows a toast; returns its text. */
	public static String awaitToast() {
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts of the visible text views under the view, in layout order. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collectTexts(view, out);
		return out.toString();
	}

	private static void collectTexts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
			if (text != null && text.length() > 0) {
				out.append(text).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), out);
			}
		}
	}

	/** Draws the activity's window into a PNG file. */
	public static void screenshot(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
