/*
 * Forwards sync progress to a SynchronizeTask, accepting either a SyncWeights entry, converted to
 * its integer weight, or a raw integer.
 */
package pl.quaralia.aol.mobile.android.sync;

public class SyncManagerListener
{
	private SynchronizeTask<?, ?> synchronizeTask;

	public SyncManagerListener(SynchronizeTask<?, ?> synchronizeTask)
	{
		this.synchronizeTask = synchronizeTask;
	}

	public void publishSyncProgress(SyncWeights weight)
	{
		synchronizeTask.publishSyncProgress(weight.getWeight());
	}
	
	public void publishSyncProgress(Integer weight)
	{
		synchronizeTask.publishSyncProgress(weight);
	}
}
