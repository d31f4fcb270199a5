/*
 * Hosts the shopping lists fragment and a menu whose action button opens AddNewShoppingListDialog,
 * refreshing the fragment once a list is added. A boolean intent extra asks the activity to open
 * the add dialog; it is honoured once, in the next onResume, after the lists are refreshed, and
 * then reset so that later resumes do not reopen it.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.menu.ShoppingListsMenu;

public class ShoppingListsListActivity extends AolActivity {

  /**
   * Boolean extra key; a caller puts true under it to have the add dialog opened on arrival.
   */
  final static public String OPEN_ADD_DIALOG_INTENT_EXTRA = "add";
  
  private boolean openAddDialog;
  
  private ShoppingListsListFragment fragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shopping_lists_list);

    // The flag is read here on first creation and again in onNewIntent, because a reused activity
    // receives later intents there instead of through onCreate.
    if (savedInstanceState == null) {
      setOpenAddDialog(getIntent());
    }
    
    // After a recreation the fragment manager already holds the fragment, so it is reused rather
    // than a second one being added.
    fragment = (ShoppingListsListFragment) getSupportFragmentManager().findFragmentById(R.id.shoppingLists_shoppingListsList);
    if (fragment == null) {
      fragment = new ShoppingListsListFragment();
      fragment.setArguments(getIntent().getExtras());
      includeDynamicFragment(R.id.shoppingLists_shoppingListsList, fragment, savedInstanceState);
    }
    
    ShoppingListsMenu menu = ((ShoppingListsMenu)findViewById(R.id.shoppingLists_listMenu));
    menu.setActionButtonOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        Dialog dialog = new AddNewShoppingListDialog(ShoppingListsListActivity.this, new AddNewShoppingListDialog.OnAddShoppingListListener() {

          @Override
          public void onShoppingListAdd(Integer newListId) {
            // A newly added list appears at once because the fragment reloads its lists.
            fragment.updateShoppingLists();
          }
        });
        dialog.show();
      }
    });  
    
  }
  
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setOpenAddDialog(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Lists are reloaded on every resume, so changes made on other screens show when the user
    // returns.
    fragment.updateShoppingLists();
    if (openAddDialog) {
      fragment.showAddNewShoppingListDialog();
      openAddDialog = false;
    }
  }
  
  private void setOpenAddDialog(Intent intent) {
    // A missing extra yields false, so plain launches never open the dialog.
    openAddDialog = intent.getBooleanExtra(OPEN_ADD_DIALOG_INTENT_EXTRA, false);
  }

}
