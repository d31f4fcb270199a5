/*
 * Loads key-value settings once, when constructed, from the raw profile resource, and answers
 * lookups from memory.
 */
package pl.quaralia.aol.mobile.android.conf;

import android.content.Context;

import eu.bravimex.mobile.businessapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import pl.quaralia.aol.mobile.android.app.AppLog;

public class PropertiesManagerImpl implements PropertiesManager {
  
  private Properties properties = new Properties();

  public PropertiesManagerImpl(Context ctx) {
    try (InputStream in = ctx.getResources().openRawResource(R.raw.profile)) {
      properties.load(in);
    } catch (IOException e) {
      AppLog.e(this, e, "Loading of properties failed.");
    }
  }

  @Override
  public String getProperty(String key) {
    return properties.getProperty(key);
  }

  @Override
  public boolean isTrue(String key) {
    // Case-sensitive: "TRUE" or a missing key gives false.
    return "true".equals(getProperty(key));
  }

}
