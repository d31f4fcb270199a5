/*
 * Static logging facade that tags each message with the full class name of the source object and
 * formats it with String.format. Verbose and debug output is dropped when AppController reports
 * production, while info, warning and error always log.
 */
package pl.quaralia.aol.mobile.android.app;

import android.util.Log;

public class AppLog {

	public static void v(Object source, String msg, Object... args) {
		if (!AppController.isProduction()) {
			Log.v(getTag(source), formatMsg(msg, args));
		}
	}

	public static void d(Object source, String msg, Object... args) {
		if (!AppController.isProduction()) {
			Log.d(getTag(source), formatMsg(msg, args));
		}
	}

	public static void i(Object source, String msg, Object... args) {
		Log.i(getTag(source), formatMsg(msg, args));
	}

	public static void w(Object source, String msg, Object... args) {
		Log.w(getTag(source), formatMsg(msg, args));
	}

	public static void e(Object source, String msg, Object... args) {
		Log.e(getTag(source), formatMsg(msg, args));
	}

	public static void e(Object source, Throwable t, String msg, Object... args) {
		Log.e(getTag(source), formatMsg(msg, args), t);
	}

	private static String getTag(Object source) {
		return source.getClass().getName();
	}

	private static String formatMsg(String msg, Object... args) {
		// Every message goes through String.format, so a literal percent sign must be written as
		// %% even with no args.
		return String.format(msg, args);
	}

}
