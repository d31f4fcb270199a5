/*
 * Unchecked wrapper that carries an IOException as its cause through methods that do not declare
 * it.
 */
package pl.quaralia.aol.mobile.android.io;

import java.io.IOException;

public class RuntimeIOException extends RuntimeException {

    public RuntimeIOException(String msg, IOException e) {
        super(msg, e);
    }

    public RuntimeIOException(IOException e) {
        super(e);
    }

}
