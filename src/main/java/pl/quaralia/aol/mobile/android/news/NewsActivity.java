/*
 * Activity that, after the base AolActivity setup, only sets the news layout as its content.
 */
package pl.quaralia.aol.mobile.android.news;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class NewsActivity extends AolActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
	}
	
}
