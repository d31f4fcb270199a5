/*
 * Archive-sync task for upline orders: doSync hands the order id in its first parameter to
 * syncManager.uplineOrderToArchive and returns no result.
 */
package pl.quaralia.aol.mobile.android.orders;

import pl.quaralia.aol.mobile.android.tablet.AolFragment;

public class MoveToArchiveUplineOrderSynchronizationTask extends AbstractMoveToArchiveSynchronizationTask {

	public MoveToArchiveUplineOrderSynchronizationTask(final AolFragment fragment) {
		super(fragment);
	}

	@Override
	protected Void doSync(final Integer... params) {
		// Only params[0] is read, so callers must pass at least one id.
		syncManager.uplineOrderToArchive(params[0]);
		return null;
	}
}
