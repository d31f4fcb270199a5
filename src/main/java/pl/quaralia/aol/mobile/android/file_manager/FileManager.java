package pl.quaralia.aol.mobile.android.file_manager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File access for the app; public folders live under ROOT_DIR on external storage.
 */
public interface FileManager {
  
  static final String TEMP_FILE_PREFIX = "temp_";
  /**
   * Folder created at the root of external storage that holds every public folder.
   */
  static final String ROOT_DIR = "acme-mobile";

  /**
   * Sprawdza czy zewnetrzna pamiec (karta SD) jest wykryta.
   */
  boolean externalStoragePresent();

  /**
   * Zwraca katalog na danych prywatnych.<br />
   * Gdy zewnetrzna pamiec (karta SD) jest wykryta folder zostanie stworzony na niej, w przeciwnym wypadku
   * zostanie stworzony katalog wewnatrz samej aplikacji.
   * 
   * @param dir nazwa katalogu jaki ma zostac utworzony
   * @return zwraca folder
   */  
  File getPrivateDir(String dir);

  /**
   * Zwraca dostepne miejsce w magazynie prywatnym (zew karta sd lub wewnetrzna pamiec aplikacji).
   */
  long getPrivateAvailableSpace();

  /**
   * Zwraca katalog publiczny na zewnetrznej pamieci (karcie SD).
   * 
   * @param dir nazwa katalogu jaki ma zostac utworzony
   * @return zwraca folder
   * @throws ExternalStorageNotMountedException gdy zewnetrzna pamiec nie jest wykryta
   */
  File getPublicDir(String dir) throws ExternalStorageNotMountedException;

  /**
   * Zwraca dostepne miejsce w magazynie uzywanym publicznie.
   * 
   * @return -1 gdy zewnetrzna pamiec nie jest wykryta
   */
  long getPublicAvailableSpace();

  /**
   * Usuwa katalog i jego pliki.
   * 
   * @param dir katalog do usuniecia
   */
  void deleteDir(File dir);

  /**
   * The stream truncates an existing file, and the caller must close it.
   */
  OutputStream getFileStream(File dir, String fileId);

  /**
   * The input stream is left open; saveToFileAndClose closes it.
   */
  void saveToFile(InputStream is, File dir, String fileId);

  /**
   * The input stream is closed even when the copy fails.
   */
  void saveToFileAndClose(InputStream is, File dir, String fileName);

  /**
   * Pobiera plik z dysku i kasuje go.
   * 
   * @return zawartosc pliku albo null gdy plik nie istnieje
   */
  byte[] readAndRemoveFile(File dir, String fileId);

  /**
   * Zmienia nazwe pliku albo go kasuje, gdy nowa nazwa to null.
   * <p>
   * Loguje w nastepujacych warunkach:<br />
   * 1. originalFileId nie istnieje<br />
   * 2. jesli newFileId == null: kasowanie sie nie powiodlo<br />
   * 3. jesli newFileId != null: zmiana nazwy sie nie powiodla<br />
   * 
   * @param originalFileId Nazwa pliku zrodlowego
   * @param newFileId Nowa nazwa pliku albo null dla jego skasowania
   */
  void renameFile(File dir, String originalFileId, String newFileId);
}
