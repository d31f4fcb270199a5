/*
 * Runs a blocking postal-code dictionary query on a background thread, shows a please-wait dialog
 * while it runs, and passes the outcome to one of two hooks. onPreExecute calls onPreRequest and
 * then shows the progress dialog if showProgress is still true. doInBackground runs the subclass's
 * doQuery and records an API or IO failure in requestException instead of throwing it.
 * onPostExecute closes the dialog, then calls onPostRequest on success, or on failure shows an
 * error alert or calls onPostError. executeIfConnected is the entry point, and it shows a
 * no-network alert instead of running when the device is offline.
 */
package pl.quaralia.aol.mobile.android.addresses;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.api.exception.RequestException;
import pl.quaralia.aol.api.exception.RuntimeApiException;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.io.RuntimeIOException;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;

/**
 * Base background task which performs request to postal codes dictionary.
 * 
 * @param <Params> parameters passed to doQuery() method.
 * @param <Result> return type of doQuery() method.
 */
public abstract class AddressOnlineDictionaryAsyncTask<Params, Result> extends AsyncTask<Params, Integer, Result> {

	protected Activity activity;
	protected Dialog progressDialog;
	/**
	 * Read in onPreExecute after onPreRequest has run, so a subclass can turn the dialog off from
	 * that hook.
	 */
	protected boolean showProgress = true;
	protected boolean showErrors = true;
	/**
	 * Written by doInBackground on the worker thread and read in onPostExecute; when it is
	 * non-null the query failed and the result passed on is null.
	 */
	protected RuntimeApiException requestException;

	public AddressOnlineDictionaryAsyncTask(Activity activity, boolean showErrors) {
		this.activity = activity;
		this.showErrors = showErrors;
	}

	public AddressOnlineDictionaryAsyncTask(Activity activity) {
		this(activity, true);
	}

	@Override
	protected void onPreExecute() {
		onPreRequest();

		if (showProgress) {
			progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.sync_simple_please_wait));
		}
		requestException = null;
	}

	protected void onPreRequest() {
		// For overriding.
	}

	@Override
	protected final void onPostExecute(Result result) {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.cancel();
			}
			progressDialog = null;
		}

		// On failure onPostRequest is skipped entirely; with showErrors the subclass hears about
		// the error only through onPostError, called from the alert's cancel listener.
		if (requestException != null) {
			if (showErrors) {
				showError();
			} else {
				onPostError();
			}
		} else {
			onPostRequest(result);
		}
	}

	protected void onPostRequest(Result result) {
		// For overriding.
	}

	protected void onPostError() {
		// For overriding.
	}

	protected void showError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.error);
		builder.setNeutralButton(R.string.ok, new DialogOnClickCancelListener());

		// onPostError runs only when the alert is cancelled, not when it is shown.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				onPostError();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected final Result doInBackground(Params... params) {
		Result result = null;
		// A RuntimeApiException is stored as is, and a RuntimeIOException is wrapped in a
		// RequestException so the field holds a single exception type; any other exception
		// propagates out of the task.
		try {
			result = doQuery(params);
		} catch (RuntimeApiException e) {
			requestException = e;

			String message = "Exception thrown when quering dictionary.";
			AppLog.e(this, e, message);
		} catch (RuntimeIOException e) {
			String message = "Runtime IO exception thrown when quering dictionary.";
			AppLog.e(this, e, message);

			requestException = new RequestException(message, e);
		}
		return result;
	}

	/**
	 * Actual *blocking* request. (It means AsyncTask for that request should be used.)
	 * 
	 * @param params passed to request method.
	 * @return result returned to onPostRequest method.
	 */
	protected abstract Result doQuery(Params... params);

	protected void onNotConnected() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.no_network);
		AlertDialog alert = builder.create();
		alert.show();
	}

	public AddressOnlineDictionaryAsyncTask<Params, Result> executeIfConnected(Params... params) {
		NetworkManager networkManager = AppController.getManager(NetworkManager.class);
		if (networkManager.isConnected()) {
			// AsyncTask.execute must be called on the UI thread; returning this lets the caller
			// keep the task, for example to cancel it.
			super.execute(params);
		} else {
			onNotConnected();
		}
		return this;
	}
}
