/*
 * Runs a Google Calendar call off the main thread, authorised by an OAuth2 token for the calendar
 * scope from the first Google account on the device. onPreExecute locks rotation, runs the
 * subclass hook, optionally shows a progress dialog and clears apiException. doInBackground gets a
 * fresh token and passes it to the subclass's doExecute, storing any RuntimeApiException instead
 * of throwing it. onPostExecute closes the dialog, then either shows an error dialog or calls
 * onPostExecuteTask, and finally re-enables rotation. executeIfConnected starts the task only when
 * the network is connected.
 */
package pl.quaralia.aol.mobile.android.sync.google_api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import java.io.IOException;
import java.util.Map;

import pl.quaralia.aol.api.exception.RuntimeApiException;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;

public abstract class GoogleApiTask<Params, Result> extends AsyncTask<Params, Integer, Result>
{
    /**
     * Property key read in the constructor; its value is the API key handed to
     * GoogleApiClientImpl.
     */
    protected static final String PROPERTIES_GOOGLE_API_KEY = "business_calendar_google_api_key";
    /**
     * Index into the accounts returned by AccountManager, so only the first Google account is ever
     * used.
     */
    private static final int GOOGLE_ACCOUNT_NUMBER = 0;
    private static final String ACCOUNT_TYPE = "com.google";
    /**
     * Token type for AccountManager.getAuthToken: an OAuth2 token limited to the calendar scope.
     */
    private static final String AUTHORIZATION_TOKEN_TYPE = "oauth2:https://www.googleapis.com/auth/calendar";
    /**
     * Chooses whether onPreExecute shows a progress dialog; SubscribeGoogleCalendarTask passes
     * false.
     */
    private final boolean showProgress;
    protected AolActivity activity;
    protected Dialog progressDialog;
    /**
     * Written on the background thread by doInBackground and read in onPostExecute to choose
     * between showError and onPostExecuteTask.
     */
    protected RuntimeApiException apiException;
    protected GoogleApiClient googleApiClient;

    public GoogleApiTask(AolActivity activity)
    {
        this(activity, true);
    }

    public GoogleApiTask(AolActivity activity, boolean showProgress)
    {
        this.activity = activity;
        this.showProgress = showProgress;
        // The key is read when the task is built, so PropertiesManager must already be available
        // from AppController.
        PropertiesManager propertiesManager = AppController.getManager(PropertiesManager.class);
        googleApiClient = new GoogleApiClientImpl(propertiesManager.getProperty(PROPERTIES_GOOGLE_API_KEY));
    }

    @Override
    protected void onPreExecute()
    {
        // Rotation stays locked until onPostExecute or onCancelled calls enableRotation.
        disableRotation();
        onPreExecuteTask();

        if (showProgress)
        {
            progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.sync_simple_please_wait));
        }

        apiException = null;
    }

    protected void disableRotation()
    {
        if (activity != null)
        {
            activity.disableRotation();
        }
    }

    @Override
    protected void onPostExecute(Result result)
    {
        // Any IllegalArgumentException from cancel is logged and not rethrown, so error or result
        // handling and enableRotation still run.
        if (progressDialog != null)
        {
            if (progressDialog.isShowing())
            {
                try
                {
                    progressDialog.cancel();
                }
                catch (IllegalArgumentException e)
                {
                    AppLog.e(this, e, "Exception thrown when trying to close progress dialog.");
                }
            }

            progressDialog = null;
        }

        // On failure onPostExecuteTask is skipped; the subclass learns of the error only through
        // onPostError, when the error dialog is cancelled.
        if (apiException != null)
        {
            showError();
        }
        else
        {
            onPostExecuteTask(result);
        }

        enableRotation();
    }

    protected void enableRotation()
    {
        if (activity != null)
        {
            activity.enableRotation();
        }
    }

    @Override
    protected final Result doInBackground(Params... params)
    {
        // Stays null when a RuntimeApiException was caught; other exceptions are not caught here.
        Result result = null;
        try
        {
            result = authorizeAndExecute(params);
        }
        catch (RuntimeApiException e)
        {
            apiException = e;
        }

        return result;
    }

    @Override
    protected void onCancelled()
    {
        // AsyncTask does not call onPostExecute after a cancel, so rotation has to be restored
        // here as well.
        super.onCancelled();
        enableRotation();
    }

    private Result authorizeAndExecute(Params... params)
    {
        Result result;
        // Passing true makes getToken throw away the cached token and request a new one before
        // doExecute uses it.
        String token = getToken(true);
        result = doExecute(token, params);
        return result;
    }

    private String getToken(boolean invalidate)
    {
        // getResult blocks until AccountManager answers, so this must run off the main thread.
        // With invalidate true, the cached token is invalidated and getToken calls itself once
        // with false, so there are at most two requests. Passing activity lets AccountManager show
        // its own prompt if the account needs the user's consent.
        String token = null;
        AccountManager accountManager = AccountManager.get(activity);
        // xxx: add account selection dialog, in case there are more than one account
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        // With no Google account, GoogleNoAccountException is thrown; showError maps it to the
        // no-account message.
        if (accounts.length > 0)
        {
            AccountManagerFuture<Bundle> accFut = accountManager.getAuthToken(accounts[GOOGLE_ACCOUNT_NUMBER], AUTHORIZATION_TOKEN_TYPE, null, activity, null, null);
            // All three failure kinds log and throw the same message, without the original
            // exception as the cause.
            final String message = "Google account authorization failed.";
            try
            {
                Bundle authTokenBundle = accFut.getResult();
                token = authTokenBundle.getString(AccountManager.KEY_AUTHTOKEN);
                if (invalidate)
                {
                    // Drop the cached token and request a fresh one
                    accountManager.invalidateAuthToken(ACCOUNT_TYPE, token);
                    token = getToken(false);
                }
            }
            catch (OperationCanceledException e)
            {
                AppLog.e(this, message);
                throw new GoogleApiException(message);
            }
            catch (AuthenticatorException e)
            {
                AppLog.e(this, message);
                throw new GoogleApiException(message);
            }
            catch (IOException e)
            {
                AppLog.e(this, message);
                throw new GoogleApiException(message);
            }
        }
        else
        {
            throw new GoogleNoAccountException("Couldn't find any google accounts on this device.");
        }

        return token;
    }

    /**
     * Called on the background thread with a fresh token. A RuntimeApiException thrown from here
     * is reported through showError.
     */
    protected abstract Result doExecute(String token, Params... params);

    /**
     * When offline, onNotConnected runs on the caller's thread and the task never starts, so no
     * rotation lock or progress dialog is involved. Returns this in both cases.
     */
    public GoogleApiTask<Params, Result> executeIfConnected(Params... params)
    {
        NetworkManager networkManager = AppController.getManager(NetworkManager.class);

        if (networkManager.isConnected())
        {
            super.execute(params);
        }
        else
        {
            onNotConnected();
        }

        return this;
    }

    /**
     * If replaceParams is not null, the message goes through I18nManager with those substitutions;
     * otherwise the resource id is used directly. onPostError is tied to the dialog's cancel
     * event, and a null title leaves the dialog untitled.
     */
    protected void showErrorDialog(Integer title, int messageKey, Map<String, String> replaceParams)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (replaceParams != null)
        {
            I18nManager i18nManager = AppController.getManager(I18nManager.class);
            builder.setMessage(i18nManager.s(messageKey, replaceParams));
        }
        else
        {
            builder.setMessage(messageKey);
        }
        builder.setNeutralButton(R.string.ok, new DialogOnClickCancelListener());
        builder.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                onPostError();
            }
        });

        if (title != null)
        {
            builder.setTitle(title);
        }

        builder.create().show();
    }

    /**
     * Shows the no-network message without a title.
     */
    protected void onNotConnected()
    {
        showErrorDialog(null, R.string.no_network, null);
    }

    /**
     * Empty hook, run in onPreExecute before the progress dialog appears.
     */
    protected void onPreExecuteTask()
    {
    }

    /**
     * Empty hook, called only when no apiException was stored.
     */
    protected void onPostExecuteTask(Result result)
    {
    }

    /**
     * Empty hook, called when the error dialog is cancelled.
     */
    protected void onPostError()
    {
    }

    /**
     * The title is always R.string.error. The message defaults to sync_error and is replaced for
     * the two Google exception types.
     */
    protected void showError()
    {
        Integer errorTitle = R.string.error;
        int errorMessage = R.string.sync_error;

        if (apiException instanceof GoogleApiException)
        {
            errorMessage = R.string.business_calendar_google_error;
        }
        else if (apiException instanceof GoogleNoAccountException)
        {
            errorMessage = R.string.business_calendar_no_google_account;
        }

        showErrorDialog(errorTitle, errorMessage, null);
    }
}
