/*
 * Stand-in for Google's GCM client library (gcm.jar), not the real one. The manifest declares this
 * receiver for the broadcasts by which GCM delivers registration results and messages; like the
 * real receiver it hands each of them on to the application's GCMBaseIntentService subclass. This
 * stand-in finds that service the way the stand-in GCMRegistrar does, as the service in the
 * manifest that extends GCMBaseIntentService.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives GCM's broadcasts and starts the application's intent service with them.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setClass(context, GCMRegistrar.findIntentService(context));
        context.startService(serviceIntent);
    }
}
