/*
 * Shows one news item. onCreate reads the item ID from the "id" argument and gets its managers
 * from AppController. onCreateView then loads the item by that ID and fills the publication date,
 * title, optional summary and content views. The arguments must be set before the fragment is
 * created, because the lookup in onCreateView depends on the ID read in onCreate.
 */
package pl.quaralia.aol.mobile.android.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.common.base.Strings;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.common.WidgetUtil;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.News;

public class NewsDetailsFragment extends AolFragment {
	
	private Integer newsId;
	private NewsManager newsManager;
	private SiteCatalystManager siteCatalystManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		newsManager = AppController.getManager(NewsManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		Bundle arguments = getArguments();
		if(arguments != null) {
			// The "id" key matches the one NewsFragment puts into the bundle when it opens a
			// details view.
			newsId = arguments.getInt("id");
		}
		//SiteCatalyst tag 
		siteCatalystManager.tagNewsDetails();
	}
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		News news = newsManager.getNews(newsId);
		View fragment = inflater.inflate(R.layout.fragment_news_details, container, false);
		TextView publicationDate = (TextView) fragment.findViewById(R.id.news_detailsPublicationDate);
		TimeManager tm = AppController.getManager(TimeManager.class);
		publicationDate.setText(tm.formatDate(news.getPublicationDate()));
		TextView title = (TextView) fragment.findViewById(R.id.news_detailsTitle);
		title.setText(news.getTitle());
		TextView summary = (TextView) fragment.findViewById(R.id.news_detailsSummary);
		// A null or empty summary hides its view completely rather than leaving a blank line; the
		// else branch shows it again, since the view may have been hidden.
		if(Strings.isNullOrEmpty(news.getSummary()))
			summary.setVisibility(View.GONE);
		else {
			summary.setText(news.getSummary());
			summary.setVisibility(View.VISIBLE);
		}
		WebView content = (WebView) fragment.findViewById(R.id.news_detailsContent);
		// Unlike the other fields, which are plain TextViews, the body goes into a WebView through
		// WidgetUtil, and the WebView is then given a white background.
		WidgetUtil.loadUtf8DataToWebView(news.getContent(), content);
		content.setVisibility(View.VISIBLE);
		content.setBackgroundColor(getResources().getColor(android.R.color.white));
		return fragment;
	}
	
}
