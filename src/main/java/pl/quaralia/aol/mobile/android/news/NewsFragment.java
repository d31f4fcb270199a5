/*
 * Lists the user's news newest first in a pull-to-refresh list and opens the chosen item in
 * NewsDetailsFragment. onCreateView loads the news, sorts it and binds a NewsListAdapter. A pull
 * runs NewsSynchronizationTask: doSync calls SyncManager.syncNews, then onPostSync reloads,
 * re-sorts and rebinds the list. On tablets the details appear through the navigator. On phones a
 * click starts NewsDetailsActivity with the "id" extra.
 */
package pl.quaralia.aol.mobile.android.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import eu.bravimex.mobile.businessapp.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.Navigator;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.News;

/**
 * News view hosting fragment
 */
public class NewsFragment extends AolFragment {
	
	private PullToRefreshListView newsListView;
	private RelativeLayout mainView;
	
	private NewsManager newsManager;
	private List<News> news;
	private NewsListAdapter newsListViewAdapter;
	private SiteCatalystManager siteCatalystManager;

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsManager = AppController.getManager(NewsManager.class);
		
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		
		//SiteCatalyst tag 
		siteCatalystManager.tagNews();
    }
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_news, container,
				false);
		
		newsListView = (PullToRefreshListView) mainView.findViewById(R.id.news_list);
		
		news = newsManager.getNews();
		// Comparing rhs to lhs sorts in descending order, so the newest item comes first: items
		// dated on day 3 and day 5 end with day 5 at index 0. The list returned by the manager is
		// sorted in place.
		Collections.sort(news, new Comparator<News>() {
			@Override
			public int compare(News lhs, News rhs) {
				return rhs.getPublicationDate().compareTo(lhs.getPublicationDate());
			}
		});
		newsListViewAdapter = new NewsListAdapter(this, news);
		newsListView.setAdapter(newsListViewAdapter);
		
		// setting up pull-to-sync mechanism:
		newsListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The task needs the hosting activity as an AolActivity, and its constructor
				// passes the list view on to the base task.
				new NewsSynchronizationTask((AolActivity) getActivity()).executeIfConnected();
            }
        });
		
		newsListView.setOnItemClickListener(new NewsOnClickListener());
        return mainView;
    }
    
   @Override
    protected void onTabletInitialLoad() {
	 // Guards index 0, which would throw on an empty list; the newest item becomes the first
	 // details view on tablets.
	 if (!news.isEmpty()) {
		Bundle arguments = new Bundle();
		arguments.putInt("id", news.get(0).getId());
		NewsDetailsFragment details = new NewsDetailsFragment();
		details.setArguments(arguments);
		getNavigator().changeDetails(details);
	 }
	  newsListView.requestFocusFromTouch();
	  newsListView.setSelection(1);

  }
    
    class NewsOnClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id){
			News push = (News) newsListView.getItemAtPosition(position);
			
			if(AppController.isTablet()) {
				Bundle arguments = new Bundle();
				arguments.putInt("id", push.getId());
				NewsDetailsFragment details = new NewsDetailsFragment();
				details.setArguments(arguments);
				NewsFragment master = NewsFragment.this;

				// From the home view a new NewsFragment is navigated to first, and its
				// transactions run at once, so the details change goes through the new master's
				// navigator.
				if(Navigator.ViewType.HOME.equals(getNavigator().getViewType())) {
					master = new NewsFragment();
					master.setIsInitialLoad(false);
					getNavigator().navigate(master);
					getNavigator().executePendingTransactions();
				}
				master.getNavigator().changeDetails(details);
				newsListView.requestFocusFromTouch();
				newsListView.setSelection(position);
			}else {
				// On phones the details open as a separate activity, which gets the same "id" key
				// that NewsDetailsFragment reads.
				Intent i = new Intent(getActivity(), NewsDetailsActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra("id", push.getId());
				startActivity(i);
			}
		}
    }

	/**
	 * News synchronization task.
	 */
	public class NewsSynchronizationTask extends PullToSynchronizeTask<Void, Void> {

		public NewsSynchronizationTask(AolActivity activity) {
			super(activity, newsListView);
		}

		@Override
		protected void onPostSync(Void result) {
			// After a sync the list is fetched again, sorted newest first as in onCreateView, and
			// bound through a new adapter instead of updating the old one.
			List<News> news = newsManager.getNews();
			Collections.sort(news, new Comparator<News>() {
				@Override
				public int compare(News lhs, News rhs) {
					return rhs.getPublicationDate().compareTo(lhs.getPublicationDate());
				}
			});
			newsListViewAdapter = new NewsListAdapter(NewsFragment.this, news);
	        newsListView.setAdapter(newsListViewAdapter);
	        // Runs last, so the refresh state ends only once the refreshed data is bound.
	        newsListView.onRefreshComplete();
		}

		@Override
		protected Void doSync(Void... params) {
			SyncManager syncManager = AppController.getManager(SyncManager.class);
            syncManager.syncNews();
			return null;
		}

	}

}
