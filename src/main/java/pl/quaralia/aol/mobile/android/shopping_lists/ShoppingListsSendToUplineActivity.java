/*
 * Shows the send-to-upline screen by placing its fragment in the layout's frame.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.content.Intent;
import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

/**
 * Activity for share shopping list to upline.
 */
public class ShoppingListsSendToUplineActivity extends AolActivity {

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_shopping_lists_send_to_upline);

    Intent intent = getIntent();

    ShoppingListsSendToUplineFragment fraggie = new ShoppingListsSendToUplineFragment();
    // The intent's extras become the fragment's arguments unchanged, so whatever the caller put in
    // the intent is what the fragment receives.
    fraggie.setArguments(intent.getExtras());
    includeDynamicFragment(R.id.shoppingLists_sendToUplineFragmentFrame, fraggie, savedInstanceState);
  }
}
