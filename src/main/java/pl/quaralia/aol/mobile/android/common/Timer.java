/*
 * Measures wall-clock milliseconds from construction until stop(); elapsed and prettyElapsed read
 * that span, so stop() must come first.
 */
package pl.quaralia.aol.mobile.android.common;

public class Timer {

	private long start;

	private long end;

	public Timer() {
		this.start = System.currentTimeMillis();
	}

	public void stop() {
		end = System.currentTimeMillis();
	}

	public long elapsed() {
		assert end != 0 : "Timer not stopped.";
		return end - start;
	}

	public String prettyElapsed() {
		long ms = elapsed();
		long tms = ms % 1000;
		long s = ms / 1000;
		long ts = s % 60;
		long tm = s / 60;
		// For 125250 ms this gives "2m5s250m".
		return String.format("%dm%ds%dm", tm, ts, tms);
	}
}
