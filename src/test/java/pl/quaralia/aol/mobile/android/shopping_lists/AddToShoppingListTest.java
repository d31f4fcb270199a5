/*
 * Signs in, opens the details of product 102 directly by intent and adds the product through the
 * list chooser dialog. With no list chosen, the add button opens a second dialog that asks for a
 * new list's name. Saving 'Weekend' selects that list in the chooser. A second add then puts the
 * product into it, which the toast and serverItems confirm.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.dialog;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.serverItems;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.catalog.ProductDetailsActivity;
import pl.quaralia.aol.mobile.or.ShoppingList;

/** Adding a product to a shopping list from the catalog. */
@RunWith(AppTestRunner.class)
public class AddToShoppingListTest {

	@Test
	public void withNoListChosenANewListIsMadeAndTheProductLandsInItOnTheServer() {
		Activity home = AppSession.signIn();
		Intent intent = new Intent(home, ProductDetailsActivity.class);
		intent.putExtra("id", 102);
		Activity product = AppRun.start(intent);

		product.findViewById(R.id.catalog_addProductToShoppingListButton).performClick();
		Dialog choose = dialog();
		Spinner lists = (Spinner) choose.findViewById(R.id.shopping_lists_shoppingListChooser);
		// Selection 0 means no list is chosen, so the add button next opens the dialog for a new
		// list's name.
		lists.setSelection(0);
		AppRun.idleUntil(() -> true);
		choose.findViewById(R.id.shoppingLists_addButton).performClick();
		AppRun.idleUntil(() -> true);

		Dialog newList = dialog();
		((EditText) newList.findViewById(R.id.shoppingLists_newListNameEditText)).setText("Weekend");
		newList.findViewById(R.id.shoppingLists_nameSaveButton).performClick();
		// The wait ends once the chooser's selected list is the new one, named Weekend.
		AppRun.idleUntil(() -> "Weekend".equals(((ShoppingList) lists.getSelectedItem()).getName()));

		choose.findViewById(R.id.shoppingLists_addButton).performClick();
		String toast = AppRun.awaitToast();
		assertTrue(toast, toast.contains("Weekend"));
		// The server list holds a single entry for product 102, in the form serverItems produces.
		assertEquals(Arrays.asList("102 x 1"), serverItems("Weekend"));
	}
}
