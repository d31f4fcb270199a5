package pl.quaralia.aol.mobile.android.sync;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.aol.mobile.android.MainActivity;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;

/**
 * The way from signing in to the home screen. Unless the "skipSync" extra is true, it first runs
 * the full synchronization with its progress shown, then opens the home screen for a phone or a
 * tablet.
 */
public class SyncActivity extends AolActivity
{
	/**
	 * Boolean intent extra. True when the user is already signed in and the data is in place, so
	 * the home screen opens at once.
	 */
	public static final String SKIP_SYNC = "skipSync";

	private ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (getIntent().getBooleanExtra(SKIP_SYNC, false))
		{
			gotoMain(null);
			return;
		}

		setContentView(R.layout.activity_sync);

		// The full sync may download a lot of data, which the user is told about when not on WiFi.
		if (!AppController.getManager(NetworkManager.class).isConnectedToWifi())
		{
			((TextView) findViewById(R.id.sync_messageTextView)).setText(R.string.sync_transfer_warning);
		}

		// Every part of the sync publishes its weight once, so the bar is full when all are done.
		int max = 0;
		for (SyncWeights weight : SyncWeights.values())
		{
			max += weight.getWeight();
		}
		progressBar = (ProgressBar) findViewById(R.id.sync_progressBar);
		progressBar.setMax(max);
		progressBar.setProgress(0);

		new SyncAllTask(this).executeIfConnected();
	}

	/**
	 * Opens the home screen and closes this screen. The home screen replaces any home screen
	 * already open below it.
	 * 
	 * @param warnings
	 *            messages shown on the home screen, or null
	 */
	private void gotoMain(List<String> warnings)
	{
		Intent intent;
		if (AppController.isTablet())
		{
			intent = new Intent(getBaseContext(), MainTabletActivity.class);
		}
		else
		{
			intent = new Intent(getBaseContext(), MainActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (warnings != null)
		{
			intent.putExtra(MainActivity.WARNINGS, warnings.toArray(new String[warnings.size()]));
		}
		startActivity(intent);
		finish();
	}

	/**
	 * Runs the full synchronization. Its progress goes to the progress bar of the screen instead
	 * of a progress dialog, and a failure is reported like in every other synchronization task.
	 */
	private class SyncAllTask extends SynchronizeTask<Void, List<String>>
	{
		public SyncAllTask(AolActivity activity)
		{
			super(activity, false, true);
		}

		@Override
		protected List<String> doSync(Void... params)
		{
			return AppController.getManager(SyncManager.class).syncAll(new SyncManagerListener(this));
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{
			for (Integer value : values)
			{
				progressBar.incrementProgressBy(value);
			}
		}

		@Override
		protected void onPostSync(List<String> warnings)
		{
			super.onPostSync(warnings);
			AppController.getManager(SyncTimestampManager.class).setLastSyncTimestamp(
					new Timestamp(System.currentTimeMillis()));
			gotoMain(warnings);
		}

		/**
		 * Reached when the error needs no new sign-in, and when there is no connection. The data
		 * stored so far stays in use, so the home screen still opens.
		 */
		@Override
		protected void onPostError()
		{
			gotoMain(null);
		}
	}
}
