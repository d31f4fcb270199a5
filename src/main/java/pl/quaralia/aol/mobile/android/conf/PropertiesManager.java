/*
 * Declares lookup of named configuration values and a boolean test.
 */
package pl.quaralia.aol.mobile.android.conf;

public interface PropertiesManager {

  String getProperty(String key);
  
  boolean isTrue(String key);

}
