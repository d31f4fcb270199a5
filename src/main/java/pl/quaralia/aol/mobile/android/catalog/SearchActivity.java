/*
 * Hosts a SearchFragment together with a SearchMenu and runs a search with the menu's current
 * phrase both when the action button is pressed and after every edit of the phrase.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.common.ColorUtil;
import pl.quaralia.aol.mobile.android.menu.SearchMenu;

public class SearchActivity extends AolActivity {

	private SearchFragment fragment;
	private SearchMenu menu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_catalog_search);

		// The existing fragment is looked up first because, after recreation, the fragment manager
		// may already have restored it; creating one only when none is found avoids putting two
		// fragments in the frame.
		this.fragment = (SearchFragment) getSupportFragmentManager()
				.findFragmentById(
						R.id.catalog_searchFragmentFrame);

		if (this.fragment == null) {
			this.fragment = new SearchFragment();
			this.fragment.setArguments(getIntent().getExtras());

			includeDynamicFragment(R.id.catalog_searchFragmentFrame,
					this.fragment, savedInstanceState);
		}
		
		this.menu = (SearchMenu) findViewById(R.id.catalog_searchMenu);
		this.menu.setBackgroundColor(ColorUtil.getBravimexBackgroundColor());
		this.menu.setActionButtonOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fragment.doSearch(menu.getSearchPhrase());
			}
		});
		
		TextWatcher searchPhraseTextWatcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit starts a search, and SearchFragment.doSearch cancels the previous
				// task, so results follow the latest phrase.
				fragment.doSearch(menu.getSearchPhrase());
			}
		};
		this.menu.setSearchPhraseTextWatcher(searchPhraseTextWatcher);
	}
}
