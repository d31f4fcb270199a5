/*
 * Runs notification synchronization through the shared SynchronizeTask machinery: the inherited
 * flow calls doSync, which hands all work to the app-wide SyncManager, and a missing connection
 * gets no reaction here.
 */
package pl.quaralia.aol.mobile.android.notifications;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public class NotificationsSynchronizeTask extends SynchronizeTask<Void, Void> 
{
	//------------------------------------------------------------------------
	// CONSTRUCTORS
	//------------------------------------------------------------------------

	public NotificationsSynchronizeTask(AolActivity activity, boolean showProgress, boolean showErrors) 
	{
		super(activity, showProgress, showErrors);
	}
	
	//------------------------------------------------------------------------
	// OVERRIDDEN METHODS
	//------------------------------------------------------------------------

	@Override
	protected Void doSync(Void... params) 
	{
		SyncManager syncManager = AppController.getManager(SyncManager.class);
		// All fetching and storing happens in SyncManager; this task passes no arguments and
		// returns no result.
		syncManager.syncNotifications();
		
		return null;
	}

	/**
	 * Left empty so that being offline is not reported by this task.
	 */
	@Override
	protected void onNotConnected() 
	{
		// Do nothing.
	}
}
