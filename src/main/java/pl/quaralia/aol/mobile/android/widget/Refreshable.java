package pl.quaralia.aol.mobile.android.widget;

/**
 * Defines implementation of refreshable view such as ListView or
 * {@code ExpandableListView} 
 */
public interface Refreshable
{
    /**
     * Method which provides notification about finished refresh operation 
     */
    public void onRefreshComplete();
}
