package pl.quaralia.aol.mobile.android;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import stubs.apiserver.ApiServer;
import stubs.googlecalendar.GoogleCalendarServer;

/**
 * Robolectric, with the app's Apache HttpClient taken from its own jar: android-all carries a
 * few legacy org.apache.http classes that would otherwise hide httpclient's newer ones. The
 * replacement API server and the Google Calendar replacement are loaded once for the JVM, outside
 * the sandboxes; each test starts them afresh from their data files.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http")
				.doNotAcquirePackage("stubs.apiserver")
				.doNotAcquirePackage("stubs.googlecalendar")
				.build();
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		awaitBackgroundTasks(sandbox);
		ApiServer.stop();
		GoogleCalendarServer.stop();
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}

	/**
	 * Lets the background tasks that an earlier test left running end first: the app reaches its
	 * managers through a static container, so a late task would otherwise work on the next test's
	 * application.
	 */
	private static void awaitBackgroundTasks(Sandbox sandbox) throws Exception {
		Method idle = sandbox.getRobolectricClassLoader().loadClass(AppRun.class.getName()).getMethod("serialExecutorIdle");
		long end = System.currentTimeMillis() + 30000;
		while (!(Boolean) idle.invoke(null) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
	}
}
