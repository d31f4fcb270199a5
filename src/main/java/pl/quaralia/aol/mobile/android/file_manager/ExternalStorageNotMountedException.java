/*
 * Checked IOException signalling that external storage is not mounted.
 */
package pl.quaralia.aol.mobile.android.file_manager;

import java.io.IOException;

public class ExternalStorageNotMountedException extends IOException {

  private static final long serialVersionUID = -867201954263209929L;

}
