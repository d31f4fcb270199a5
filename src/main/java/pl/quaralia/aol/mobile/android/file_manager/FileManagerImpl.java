/*
 * Resolves app directories on external storage when it is mounted and on internal storage
 * otherwise, and reads, writes, renames and deletes files in them. Public directories live under
 * ROOT_DIR on external storage and raise an exception when it is unmounted. Private directories
 * fall back to the app's internal files directory. Failures are logged or rethrown as
 * RuntimeIOException instead of being returned.
 */
package pl.quaralia.aol.mobile.android.file_manager;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.io.IOUtils;
import pl.quaralia.aol.mobile.android.io.RuntimeIOException;

public class FileManagerImpl implements FileManager {
  
  private Context ctx;

  public FileManagerImpl(Context ctx) {
    this.ctx = ctx;
  }

  @Override
  public boolean externalStoragePresent() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  /**
   * A regular file occupying the name is deleted and replaced by a directory; mkdir creates only
   * the last level, so parent must already exist.
   */
  private File prepareDir(File parent, String name) {
    File dir = new File(parent, name);
    if (dir.exists()) {
      if (!dir.isDirectory()) {
        dir.delete();
        dir.mkdir();
      }
    } else {
      dir.mkdir();
    }
    return dir;
  }

  private File getPublicRootDir() throws ExternalStorageNotMountedException {
    if (!externalStoragePresent()) {
      throw new ExternalStorageNotMountedException();
    }
    return prepareDir(Environment.getExternalStorageDirectory(), ROOT_DIR);
  }

  @Override
  public File getPublicDir(String name) throws ExternalStorageNotMountedException {
    return prepareDir(getPublicRootDir(), name);
  }

  private long getAvailableSpaceInDir(File dir) {
    StatFs stat = new StatFs(dir.getPath());
    // The cast to long comes before the multiplication so large volumes do not overflow int; for
    // example 1,000,000 blocks of 4096 bytes give 4,096,000,000, above Integer.MAX_VALUE.
    return (long) stat.getAvailableBlocks() * stat.getBlockSize();
  }

  @Override
  public long getPublicAvailableSpace() {
    long space = -1;
    try {
      space = getAvailableSpaceInDir(getPublicRootDir());
    } catch (ExternalStorageNotMountedException e) {
      /* do nothing */
    }
    return space;
  }

  private File getPrivateRootDir() {
    // The root is chosen on each call, so the same name resolves to external storage while it is
    // mounted and to internal storage otherwise.
    return externalStoragePresent() ? ctx.getExternalFilesDir(null) : ctx.getFilesDir();
  }
  
  @Override
  public File getPrivateDir(String dir) {
    File privateDir = new File(getPrivateRootDir(), dir);
    if (!privateDir.exists()) {
      privateDir.mkdir();
    }
    return privateDir;
  }

  @Override
  public long getPrivateAvailableSpace() {
    return getAvailableSpaceInDir(getPrivateRootDir());
  }

  @Override
  public void renameFile(File dir, String originalFileId, String newFileId) {
    File tempFile = new File(dir, originalFileId);
    if (tempFile == null || !tempFile.exists()) {
      AppLog.e(this, "File not found: %s", originalFileId);
    } else {
      if (newFileId != null) {
        File old = new File(dir, newFileId);
        // Any file already under the new name is deleted first, so renameTo finds the target free.
        if (old.exists()) {
          old.delete();
        }
        boolean success = tempFile.renameTo(new File(dir, newFileId));
        if (!success) {
          AppLog.w(this, "Rename temporariry file failed. id: %s", newFileId);
        }
      } else {
        boolean success = tempFile.delete();
        if (!success) {
          AppLog.w(this, "Delete temporariry file failed. id: %s", originalFileId);
        }
      }
    }
  }

  @Override
  public void deleteDir(File folder) {
    File[] files = folder.listFiles();
    if (files != null) {
      // Children go before the folder because File.delete fails on a non-empty directory;
      // listFiles gives null for a non-directory, which leaves only the final delete.
      for (File f : files) {
        if (f.isDirectory()) {
          deleteDir(f);
        } else {
          f.delete();
        }
      }
    }
    folder.delete();
  }

  @Override
  public OutputStream getFileStream(File dir, String fileId) {
    File f = new File(dir, fileId);

    try {
      // FileOutputStream creates the file or truncates an existing one, and the caller owns the
      // returned stream.
      return new FileOutputStream(f);
    } catch (FileNotFoundException e) {
      throw new RuntimeIOException("File not found?", e);
    }
  }

  @Override
  public void saveToFile(InputStream is, File dir, String fileId) {
    OutputStream out = getFileStream(dir, fileId);
    IOUtils.copy(is, out);
  }

  @Override
  public void saveToFileAndClose(InputStream is, File dir, String fileName) {
    try {
      saveToFile(is, dir, fileName);
    } finally {
      // The input stream is closed even if copying throws.
      IOUtils.close(is);
    }
  }

  @Override
  public byte[] readAndRemoveFile(File dir, String fileId) {
    byte[] result = null;
    try {
      File f = new File(dir, fileId);
      // A missing file yields null; an existing one is read fully and then deleted.
      if (f.exists()) {
        InputStream stream = new FileInputStream(f);
        result = IOUtils.toByteArray(stream);
        f.delete();
      }
      return result;
    } catch (IOException e) {
      throw new RuntimeIOException(e);
    }
  }

}
