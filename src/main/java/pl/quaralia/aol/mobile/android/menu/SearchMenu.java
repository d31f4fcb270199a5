/*
 * Search header that hides the label and shows a focused text field in its place. Callers read the
 * typed phrase or watch changes through two accessors that need initMenu to have run first.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

public class SearchMenu extends BaseAolMenu {

	private EditText searchEditText;

	public SearchMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initMenu() {
		super.initMenu();

		// hide menu label
		TextView menuLabel = (TextView) findViewById(R.id.menu_module_label);
		menuLabel.setVisibility(View.GONE);

		// show edit text field
		searchEditText = (EditText) findViewById(R.id.menu_search_field);
		searchEditText.setVisibility(View.VISIBLE);
		searchEditText.requestFocus();
	}

	public String getSearchPhrase() {
		return searchEditText.getText().toString();
	}

	public void setSearchPhraseTextWatcher(TextWatcher textWatcher) {
		// Each call adds another watcher, so registering twice notifies both.
		searchEditText.addTextChangedListener(textWatcher);
	}
}
