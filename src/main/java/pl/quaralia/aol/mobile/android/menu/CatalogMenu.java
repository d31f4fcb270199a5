/*
 * Header menu whose action button opens SearchActivity from the menu's own context. super.initMenu
 * runs first so that the action button exists before its listener is set.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import pl.quaralia.aol.mobile.android.catalog.SearchActivity;

public class CatalogMenu extends BaseAolMenu {

	public CatalogMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initMenu() {
		super.initMenu();

		// handle search button
		super.setActionButtonOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getContext(), SearchActivity.class);
				getContext().startActivity(intent);
			}

		});
	}
}
