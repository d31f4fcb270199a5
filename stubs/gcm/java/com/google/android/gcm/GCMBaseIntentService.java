/*
 * Stand-in for Google's GCM client library (gcm.jar), not the real one. It keeps only the members
 * the application's GCMIntentService uses and handles the intents that the stand-in GCMRegistrar
 * sends it, or that are delivered to it as messages.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Intent service that turns registration results and messages into calls of its abstract
 * methods.
 */
public abstract class GCMBaseIntentService extends IntentService {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    static final String EXTRA_REGISTRATION_ID = "registration_id";

    static final String EXTRA_UNREGISTERED = "unregistered";

    static final String EXTRA_ERROR = "error";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    /**
     * Called when a message arrives; its data is in the intent extras.
     */
    protected abstract void onMessage(Context context, Intent intent);

    /**
     * Called when registering or unregistering failed for good.
     */
    protected abstract void onError(Context context, String errorId);

    /**
     * Called after the device has been registered and its id stored.
     */
    protected abstract void onRegistered(Context context, String registrationId);

    /**
     * Called after the device has been unregistered, with the id it had.
     */
    protected abstract void onUnregistered(Context context, String registrationId);

    /**
     * Called when registering failed in a way that may pass. Returns true to retry.
     */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            String error = intent.getStringExtra(EXTRA_ERROR);
            if (registrationId != null) {
                GCMRegistrar.setRegistrationId(context, registrationId);
                onRegistered(context, registrationId);
            } else if (intent.getStringExtra(EXTRA_UNREGISTERED) != null) {
                String oldRegistrationId = GCMRegistrar.getRegistrationId(context);
                GCMRegistrar.setRegistrationId(context, "");
                onUnregistered(context, oldRegistrationId);
            } else if (error != null) {
                onError(context, error);
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(context, intent);
        }
    }
}
