/*
 * Wraps Guava stream helpers so that an IOException is logged and rethrown as the unchecked
 * RuntimeIOException. Each helper closes the stream it consumes: the output for copy and the input
 * for the reading methods.
 */
package pl.quaralia.aol.mobile.android.io;

import com.google.common.io.ByteStreams;
import com.google.common.io.CharStreams;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import pl.quaralia.aol.mobile.android.app.AppLog;

public class IOUtils {

    /**
     * Close failures also become a RuntimeIOException. When this is called from a finally block,
     * that exception replaces any exception already thrown.
     */
    public static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            String msg = "Closing stream failed.";
            AppLog.e(IOUtils.class, e, msg);
            throw new RuntimeIOException(msg, e);
        }
    }

    /**
     * Returns the number of bytes copied. The input stream is left open for the caller to close.
     */
    public static long copy(InputStream from, OutputStream to) {
        try {
            return ByteStreams.copy(from, to);
        } catch (IOException e) {
            String msg = "Copying from stream to stream failed.";
            AppLog.e(IOUtils.class, e, msg);
            throw new RuntimeIOException(msg, e);
        } finally {
            close(to);
        }
    }

    public static byte[] toByteArray(InputStream in) {
        try {
            return ByteStreams.toByteArray(in);
        } catch (IOException e) {
            String msg = "Reading stream to byte array failed.";
            AppLog.e(IOUtils.class, e, msg);
            throw new RuntimeIOException(msg, e);
        } finally {
            close(in);
        }
    }

    public static String toString(InputStream in) {
        try {
            return CharStreams.toString(new InputStreamReader(in, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            String message = "UTF-8 not supported.";
            AppLog.e(IOUtils.class, e, message);
            throw new RuntimeException(e);
        } catch (IOException e) {
            String msg = "Reading stream to byte array failed.";
            AppLog.e(IOUtils.class, e, msg);
            throw new RuntimeIOException(msg, e);
        } finally {
            close(in);
        }
    }

}
