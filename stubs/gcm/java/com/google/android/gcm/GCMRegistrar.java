/*
 * Stand-in for Google's GCM client library (gcm.jar), not the real one. The real library is not
 * served by any package registry and the GCM service itself has been shut down, so this class
 * keeps only the members the application calls and registers locally: it makes up a registration
 * id and hands it to the application's GCMBaseIntentService subclass, as the real library does
 * with the id it receives from the GCM service by broadcast.
 */
package com.google.android.gcm;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * Static entry points for registering the device for push messages.
 */
public final class GCMRegistrar {

    private static final String PREFERENCES_NAME = "com.google.android.gcm";

    private static final String REGISTRATION_ID = "regId";

    private GCMRegistrar() {
    }

    /**
     * Checks that the device can use push messages. Every device can use this stand-in, so it
     * never throws UnsupportedOperationException.
     */
    public static void checkDevice(Context context) {
    }

    /**
     * Checks that the application's manifest declares a service extending
     * {@link GCMBaseIntentService}.
     *
     * @throws IllegalStateException
     *             if no such service is declared
     */
    public static void checkManifest(Context context) {
        findIntentService(context);
    }

    /**
     * Returns the registration id of this device, or an empty string if it is not registered.
     */
    public static String getRegistrationId(Context context) {
        return getPreferences(context).getString(REGISTRATION_ID, "");
    }

    /**
     * Registers the device. The registration id is delivered later to the application's intent
     * service, which stores it and calls its onRegistered.
     */
    public static void register(Context context, String... senderIds) {
        Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
        intent.setClass(context, findIntentService(context));
        intent.putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, UUID.randomUUID().toString());
        context.startService(intent);
    }

    /**
     * Unregisters the device. The application's intent service clears the stored id and calls its
     * onUnregistered.
     */
    public static void unregister(Context context) {
        Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
        intent.setClass(context, findIntentService(context));
        intent.putExtra(GCMBaseIntentService.EXTRA_UNREGISTERED, context.getPackageName());
        context.startService(intent);
    }

    /**
     * Releases what registering holds for the given context. This stand-in holds nothing.
     */
    public static void onDestroy(Context context) {
    }

    static void setRegistrationId(Context context, String registrationId) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(REGISTRATION_ID, registrationId);
        editor.commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the class of the first service in the manifest that extends GCMBaseIntentService.
     */
    static Class<?> findIntentService(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Application package not found: " + context.getPackageName());
        }
        if (packageInfo.services != null) {
            for (ServiceInfo service : packageInfo.services) {
                try {
                    Class<?> serviceClass = Class.forName(service.name, false, context.getClassLoader());
                    if (GCMBaseIntentService.class.isAssignableFrom(serviceClass)) {
                        return serviceClass;
                    }
                } catch (ClassNotFoundException e) {
                    // A service that cannot be loaded is not the one looked for.
                }
            }
        }
        throw new IllegalStateException("No service extending " + GCMBaseIntentService.class.getName()
                + " is declared in the manifest.");
    }
}
