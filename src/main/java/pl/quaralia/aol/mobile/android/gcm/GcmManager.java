/*
 * Contract for checking, registering, unregistering and releasing push messaging.
 */
package pl.quaralia.aol.mobile.android.gcm;

public interface GcmManager {
  
  boolean isGcmAvailable();

  void register();

  void unregister();

  void destroy();
}
