/*
 * A SynchronizeTask tied to a Refreshable view. On error it calls onRefreshComplete, so a failed
 * synchronisation returns the pull-to-refresh header to its idle state.
 */
package pl.quaralia.aol.mobile.android.widget;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public abstract class PullToSynchronizeTask<Params, Result>
    extends SynchronizeTask<Params, Result>
{
    private Refreshable refreshable;
    
    public PullToSynchronizeTask(AolActivity aolActivity, Refreshable refreshable)
    {
        super( aolActivity );
        
        this.refreshable = refreshable;
    }

    @Override
    protected void onPostError()
    {
        refreshable.onRefreshComplete();
    }
}
