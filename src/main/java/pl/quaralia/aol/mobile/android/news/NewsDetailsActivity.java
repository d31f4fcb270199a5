package pl.quaralia.aol.mobile.android.news;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

/**
 * Phone host for the news details. Intent extras, with the news "id", are handed on unchanged as
 * the fragment's arguments.
 */
public class NewsDetailsActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_details);

		NewsDetailsFragment detailsFragment = new NewsDetailsFragment();
		detailsFragment.setArguments(getIntent().getExtras());
		includeDynamicFragment(R.id.news_detailsActivityFragmentContainer, detailsFragment, savedInstanceState);
	}

}
