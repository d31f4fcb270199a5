/*
 * Shopping-lists header that only sets the add-list icon on the action button; any click behaviour
 * is attached elsewhere through setActionButtonOnClickListener.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.content.Context;
import android.util.AttributeSet;

import eu.bravimex.mobile.businessapp.R;

public class ShoppingListsMenu extends BaseAolMenu {
	public ShoppingListsMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
		
	@Override
	protected void initMenu() {
		super.initMenu();
		
		setActionButtonDrawable(getResources().getDrawable(
				R.drawable.shopping_list_add_shopping_list_menu_icon));
	}

}
