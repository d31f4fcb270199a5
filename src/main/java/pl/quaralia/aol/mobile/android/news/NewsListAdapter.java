/*
 * Adapter that draws each news row as its publication month, day and year in three separate views,
 * plus its title. It reuses a recycled row view whenever the list supplies one.
 */
package pl.quaralia.aol.mobile.android.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.quaralia.aol.mobile.or.News;

public class NewsListAdapter extends ArrayAdapter<News> {

	/**
	 * The three patterns split one date into parts: the short month name in the default locale, a
	 * two-digit day (day 5 shows as "05") and a four-digit year.
	 */
	private SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMM");
	private SimpleDateFormat dateFormatDay= new SimpleDateFormat("dd");
	private SimpleDateFormat dateFormatYear= new SimpleDateFormat("yyyy");
	
	public NewsListAdapter(NewsFragment context, List<News> objects) {
		super(context.getActivity(), R.layout.news_list_row, objects);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View newsView;
		// A recycled convertView already has the row layout, so only new rows are inflated; every
		// field is rewritten below, so no text from an earlier item remains.
		if (convertView != null) {
			newsView = convertView;
		} else {
			LinearLayout tempLayout = new LinearLayout(getContext());
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			newsView = vi.inflate(R.layout.news_list_row, null, false);
		}
		News currentPush = this.getItem(position);
		TextView publicationDateMonth = (TextView) newsView.findViewById(R.id.news_publicationDateMonth);
		// getTime turns the stored publication date into a java.util.Date before formatting, and
		// this is repeated for each of the three parts.
		publicationDateMonth.setText(dateFormatMonth.format(new Date(currentPush.getPublicationDate().getTime())));
		TextView publicationDateDay = (TextView) newsView.findViewById(R.id.news_publicationDateDay);
		publicationDateDay.setText(dateFormatDay.format(new Date(currentPush.getPublicationDate().getTime())));
		TextView publicationDateYear = (TextView) newsView.findViewById(R.id.news_publicationDateYear);
		publicationDateYear.setText(dateFormatYear.format(new Date(currentPush.getPublicationDate().getTime())));
		TextView title =(TextView) newsView.findViewById(R.id.news_title);
		title.setText(currentPush.getTitle());
		return newsView;
	}

}
