package pl.quaralia.aol.api;

import java.io.Closeable;

/**
 * Runs a FunctionHandler and returns its typed result; closing releases the underlying transport.
 */
public interface FunctionCaller extends Closeable {

	public <T> T call(FunctionHandler<T> handler);

}
