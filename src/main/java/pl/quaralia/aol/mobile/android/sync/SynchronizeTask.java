package pl.quaralia.aol.mobile.android.sync;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import eu.bravimex.mobile.businessapp.R;

import java.util.Map;

import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.api.exception.NotOkStatusException;
import pl.quaralia.aol.api.exception.NotSignedInException;
import pl.quaralia.aol.api.exception.RequestException;
import pl.quaralia.aol.api.exception.RuntimeApiException;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.io.RuntimeIOException;
import pl.quaralia.aol.mobile.android.login.LoginActivity;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;

/**
 * Abstract synchronization task.<br/>
 * <br/>
 * Generic parameters: {@link AsyncTask}'s generic parameters.
 */
public abstract class SynchronizeTask<Params, Result> extends AsyncTask<Params, Integer, Result> {

	/**
	 * {@link AolActivity} displaying this synchronization dialog.
	 */
	protected AolActivity activity;

	/**
	 * Progress dialog.
	 */
	protected Dialog progressDialog;

	/**
	 * If <code>true</code>, progress dialog will be displayed during
	 * synchronization.
	 */
	protected boolean showProgress;

	/**
	 * If <code>true</code>, an error dialog will be shown on operation failure.
	 */
	protected boolean showErrors;

	/**
	 * Critical error that occured during synchronization.
	 */
	protected RuntimeApiException apiException;

	protected SiteCatalystManager siteCatalystManager;

	/**
	 * New synchronization task for the specified {@link AolActivity}. It shows
	 * an error dialog if an error occurred.
	 * 
	 * @param activity
	 *            {@link AolActivity} that shows this task's progress dialog
	 */
	public SynchronizeTask(AolActivity activity) {
		this(activity, true, true);
	}

	/**
	 * Creates a new synchronization task for the specified {@link AolActivity}.
	 * 
	 * @param activity
	 *            {@link AolActivity} that shows this task's progress dialog
	 * @param showProgress
	 *            if <code>true</code> than a progress dialog is displayed
	 *            during the synchronization
	 * @param showErrors
	 *            if <code>true</code> error dialog will be shown on errors.
	 */
	public SynchronizeTask(AolActivity activity, boolean showProgress, boolean showErrors) {
		this.activity = activity;
		this.showProgress = showProgress;
		this.showErrors = showErrors;
		this.siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
	}
	
	/**
	 * Creates the progress bar and disables the activity rotation.
	 */
	@Override
	protected void onPreExecute() {
		// Rotation is locked before the dialog is shown, because rotation recreates the activity
		// that owns the dialog.
		disableRotation();
		onPreSync();
		
		if (showProgress) {
			progressDialog = ProgressDialog.show(activity, null, // No title
					activity.getString(R.string.sync_simple_please_wait));		
		}
		
		// Cleared before doInBackground runs, so onPostExecute reacts only to an error set during
		// this run.
		apiException = null;
	}

	protected void disableRotation() {
		if (activity != null) {
			activity.disableRotation();
		}
	}
	
	protected void onPreSync() {
	}
	
	/**
	 * Checks if the task has finished succesfully or in error and shows error
	 * dialog if task wasn't finished with success.
	 */
	@Override
	protected final void onPostExecute(Result result) {
		// The dialog's window may already be gone by now. In that case cancel throws
		// IllegalArgumentException, which is logged and not rethrown so that rotation is still
		// re-enabled.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				try {
					progressDialog.cancel();
				} catch (IllegalArgumentException ex) {
					AppLog.e(this, ex, "Exception thrown when trying to close progress dialog.");
				}
			}
			progressDialog = null;
		}

		// Only one outcome hook runs. onPostSync runs on success. onPostError runs directly when
		// errors are hidden. When the dialog is shown, its cancel listener calls onPostError only
		// if it does not log out.
		if (apiException != null) {
			if (showErrors) {
				showError();
			} else {
				onPostError();
			}
		} else {
			onPostSync(result);
		}
		
		// Runs on every completed outcome. A cancelled task does not reach here, so onCancelled
		// re-enables rotation itself.
		enableRotation();
	}

	protected void enableRotation() {
		if (activity != null) {
			activity.enableRotation();
		}
	}
	
	/**
	 * Shows an error dialog with error message based on the synchronization
	 * result, and and optionally logs user out on some failures.
	 */
	protected void showError() {
		Integer titleTextId = R.string.error;
		int errorTextId = R.string.sync_error;
		// By default the user is logged out. This covers NotSignedInException,
		// NotOkJsonStatusException and any other RuntimeApiException. Only NotOkStatusException
		// and RequestException clear it.
		boolean logout = true;

		if (apiException instanceof NotSignedInException) {
			errorTextId = R.string.sync_authorization_error;

		}  else if (apiException instanceof NotOkJsonStatusException) {
			NotOkJsonStatusException notOkJsonStatusException = (NotOkJsonStatusException) apiException;
			switch (notOkJsonStatusException.getStatus()) {
			case AUTHORIZATION_ERROR:
				errorTextId = R.string.sync_authorization_error;
				break;
			case API_NOT_SUPPORTED_ERROR:
				errorTextId = R.string.sync_api_not_supported_error;
				break;
			}
		} else if (apiException instanceof NotOkStatusException) {
			NotOkStatusException notOkStatusException = (NotOkStatusException) apiException;
			switch (notOkStatusException.getStatusCode()) {
			// HTTP 503 shows the service-unavailable message without a title. Other HTTP statuses
			// keep the generic error text but do not log out.
			case 503:
				logout = false;
				titleTextId = null;
				errorTextId = R.string.sync_service_not_available;
				break;
			default:
				logout = false;
				break;
			}
		} else if (apiException instanceof RequestException) {
			logout = false;
			titleTextId = null;
			errorTextId = R.string.sync_service_not_available;
		}

		showErrorDialog(titleTextId, errorTextId, logout, null);
	}

	/**
	 * Shows an error dialog.
	 * 
	 * @param titleTextId
	 *            text of a title
	 * @param errorTextId
	 *            text of an error message
	 * @param logout
	 *            <code>true</code> if should logout after clicking "OK"
	 */
	protected void showErrorDialog(Integer titleTextId, int errorTextId, final boolean logout, Map<String, String> params) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		// When params are present, the message is formatted through I18nManager. Otherwise the
		// resource text is used as it is.
		if (params != null) {
			I18nManager i18nManager = AppController.getManager(I18nManager.class);
			builder.setMessage(i18nManager.s(errorTextId, params));
		} else {
			builder.setMessage(errorTextId);
		}

		builder.setNeutralButton(R.string.ok, new DialogOnClickCancelListener());

		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				// Logging out clears the stored API token before opening LoginActivity. Otherwise
				// the error is passed to onPostError.
				if (logout) {
					PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);
					preferencesManager.setApiToken(null);
					Intent loginIntent = new Intent(activity.getBaseContext(), LoginActivity.class);
					activity.startActivity(loginIntent);
				} else {
					onPostError();
				}
			}
		});

		if (titleTextId != null) {
			builder.setTitle(titleTextId);
		}

		AlertDialog errorAlert = builder.create();
		errorAlert.show();
	}

	/**
	 * Overridable post operation.
	 * 
	 * @param result 
	 */
	protected void onPostSync(Result result) {
		// Overrides that do not call super skip this tagging.
		siteCatalystManager.tagSynchronizing();
	}
	
	protected void onPostError() {
	}
	
	/**
	 * Internal synchronization.
	 */
	@Override
	final protected Result doInBackground(Params... params) {
		// Stays null on failure. Only RuntimeApiException and RuntimeIOException are caught, and
		// any other exception propagates.
		Result result = null;
		try {
			result = doSync(params);
		} catch (RuntimeApiException apiException) {
			this.apiException = apiException;
			AppLog.e(this, apiException, "Api exception thrown when synchronizing.");
		} catch (RuntimeIOException ioException) {
			String msg = "Runtime IO exception thrown when synchronizing.";
			AppLog.e(this, ioException, msg);
			// Wrapped as RequestException so that showError treats IO failures as service
			// unavailable, with no logout.
			this.apiException = new RequestException(msg, ioException);
		}
		return result;
	}

	/**
	 * Does the actual synchronization during the synchronizing progress
	 * dialog.
	 * 
	 * @param params
	 */
	protected abstract Result doSync(Params... params);

	/*
	 * Notifies user when there is no internet connection.
	 */
	protected void onNotConnected() {
		showErrorDialog(null, R.string.no_network, false, null);
	}

	/**
	 * Executes synchronization task if there is internet connection. If there
	 * isn't syncing is cancelled and user is notified with alert dialog.
	 */
	public SynchronizeTask<Params, Result> executeIfConnected(Params... params) {
		// When offline the task never executes. No pre or post hooks run, and only the no-network
		// dialog appears, which never logs out.
		NetworkManager networkManager = AppController.getManager(NetworkManager.class);
		if (networkManager.isConnected()) {
			super.execute(params);
		} else {
			onNotConnected();
		}
		// Returns this in both cases, so the caller cannot tell from the return value whether the
		// task started.
		return this;
	}

	public void publishSyncProgress(Integer progress) {
		// A public wrapper around AsyncTask's protected publishProgress, so other objects can
		// report progress for this task.
		publishProgress(progress);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		enableRotation();
	}
	
}
