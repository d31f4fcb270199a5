/*
 * Closes a resource and turns a failed close into a logged RequestException, so callers need no
 * checked-exception handling.
 */
package pl.quaralia.aol.api.io;

import java.io.Closeable;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.quaralia.aol.api.exception.RequestException;

public class IOUtils {
	private static final Logger log = LoggerFactory.getLogger(IOUtils.class);

	public static void close(Closeable closeable) {
		try {
			// A null argument fails here with a NullPointerException.
			closeable.close();
		} catch (IOException e) {
			final String msg = "Closing stream failed.";
			log.error(msg, e);
			throw new RequestException(msg, e);
		}
	}
}
