/*
 * Phone host for the shopping list details: inflates a layout with a frame and places a new
 * ShoppingListsDetailsFragment in it, passing the launching intent's extras unchanged as the
 * fragment's arguments.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class ShoppingListsDetailsActivity extends AolActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shopping_lists_details);

    ShoppingListsDetailsFragment fragment = new ShoppingListsDetailsFragment();
    fragment.setArguments(getIntent().getExtras());
    includeDynamicFragment(R.id.shoppingLists_detailsFrameLayout, fragment, savedInstanceState);
  }

}
