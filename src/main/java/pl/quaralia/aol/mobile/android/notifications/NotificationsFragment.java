/*
 * Shows stored notifications newest first in a pull-to-refresh list. Pulling the list starts a
 * background task that calls the sync manager, then rebuilds the adapter and ends the refresh. An
 * empty result is replaced by a single NoNotification item.
 */
package pl.quaralia.aol.mobile.android.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.bravimex.mobile.businessapp.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.Notification;

public class NotificationsFragment extends AolFragment {
    private NotificationsManager notificationsManager;
    private SiteCatalystManager siteCatalystManager;
    private PullToRefreshListView notificationsListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Managers are fetched here because onCreate runs before onCreateView, and onCreateView
        // already reads notifications through this manager.
        notificationsManager = AppController.getManager(NotificationsManager.class);
        siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

        siteCatalystManager.tagNotifications();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated list is also the fragment's root view, and it must be assigned before
        // updateNotifications, which sets the adapter on it.
        notificationsListView = (PullToRefreshListView) inflater.inflate(R.layout.fragment_notifications, container, false);
        updateNotifications();
        notificationsListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                // A new task instance is created for each pull.
                new NotificationsSynchronizationTask().executeIfConnected();
            }
        });
        return notificationsListView;
    }

    private void updateNotifications() {
        // The returned list is changed in place by the sort and by the placeholder add below.
        List<Notification> notifications = notificationsManager.getNotifications();

        // show newer on top
        Collections.sort(notifications, new Comparator<Notification>() {
            public int compare(Notification notification1, Notification notification2) {
                // Comparing the second timestamp to the first sorts in descending order; for
                // example, events at 10 and 20 are listed as 20, then 10.
                return notification2.getEventTimestamp().compareTo(notification1.getEventTimestamp());
            }
        });

        if (notifications.isEmpty()) {
            // The list is never handed to the adapter empty; the placeholder is its only item.
            notifications.add(new NoNotification());
        }

        // A new adapter is built on every refresh rather than updating the old one.
        NotificationsListAdapter notificationsListViewAdapter = new NotificationsListAdapter(getActivity(), notifications, this);
        notificationsListView.setAdapter(notificationsListViewAdapter);
    }

    /**
     * Non-static so it can reach the fragment's activity and list view; the constructor casts
     * getActivity() to AolActivity, so it must run while the fragment is attached.
     */
    private class NotificationsSynchronizationTask extends PullToSynchronizeTask<Void, String[]> {
        private SyncManager syncManager;

        public NotificationsSynchronizationTask() {
            super((AolActivity) getActivity(), notificationsListView);
            syncManager = AppController.getManager(SyncManager.class);
        }

        @Override
        protected void onPostSync(String[] result) {
            // Reloads from local storage after the sync, then stops the refresh indicator.
            updateNotifications();
            notificationsListView.onRefreshComplete();
        }

        @Override
        protected String[] doSync(Void... params) {
            syncManager.syncNotifications();

            // The result is not used by onPostSync, so null is returned.
            return null;
        }

    }

    /**
     * Empty marker subclass used as the placeholder item.
     */
    public static class NoNotification extends Notification {
    }

}
