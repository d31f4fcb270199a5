/*
 * Tests the shopping-lists overview screen: the texts of its rows, deleting a list through a row's
 * context menu so it also leaves the server, creating a list linked to a customer, and the name
 * checks of the create dialog. Lists made from otherDevice exist on the server before sign-in, so
 * the app shows them as rows. The name test works through three refusals in one dialog: an empty
 * name and a local duplicate mark the field, while a name taken only on the server comes back as
 * an alert.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.quaralia.aol.mobile.android.ModuleScreens.answerAlert;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.awaitAlert;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.contextMenu;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.createOnServer;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.dialog;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.listed;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.otherDevice;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.row;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.serverList;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.tap;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.or.Client;

/** The overview of the shopping lists, and creating one. */
@RunWith(AppTestRunner.class)
public class ShoppingListsListTest {

	@Test
	public void overviewShowsTheListsAndDeletesOneAlsoOnTheServer() {
		AppSession.startServer();
		// Created before sign-in so that it appears among the overview's rows.
		createOnServer(otherDevice(), "Old stock", 106, 2);
		Activity lists = ModuleScreens.open(AppSession.signIn(), R.string.main_shopping_lists);
		View screen = lists.getWindow().getDecorView();

		// Each row gives its texts line by line: name, total, date, a figure and the linked
		// customer's name; the whole listing is the failure message.
		assertTrue(listed(screen), listed(screen).contains("\nMaria - monthly\n243,80 PLN\n01-05-2024\n29.00\nMaria Wiśniewska\n"));
		contextMenu(row(screen, "Old stock"), lists.getString(R.string.shopping_lists_menu_delete));
		assertTrue(answerAlert(DialogInterface.BUTTON_POSITIVE).contains("Old stock"));
		// the rows are read once the deleting task has ended, as the list then shows them
		AppRun.settle();
		AppRun.idleUntil(() -> serverList("Old stock") == null && !listed(screen).contains("\nOld stock\n"));
		// Only the deleted list goes; other rows stay.
		assertTrue(listed(screen).contains("\nMy reorder\n"));
	}

	@Test
	public void aNewListLinkedToMyCustomerReachesTheServer() {
		Activity lists = ModuleScreens.open(AppSession.signIn(), R.string.main_shopping_lists);
		View screen = lists.getWindow().getDecorView();

		tap(screen, lists.getString(R.string.shopping_lists_add_new_list));
		Dialog dialog = dialog();
		((EditText) dialog.findViewById(R.id.shoppingLists_newListNameEditText)).setText("For Maria");
		((CheckBox) dialog.findViewById(R.id.shoppingLists_linkWith)).setChecked(true);
		Spinner customers = (Spinner) dialog.findViewById(R.id.shoppingLists_linkWithCustomerSpinner);
		// The loop does not stop at a match, so if names repeat, the last matching customer is
		// selected.
		for (int i = 0; i < customers.getCount(); i++) {
			if ("Maria Wiśniewska".equals(((Client) customers.getItemAtPosition(i)).getName())) {
				customers.setSelection(i);
			}
		}
		// Idling lets the spinner deliver its selection before save reads it.
		AppRun.idleUntil(() -> true);
		dialog.findViewById(R.id.shoppingLists_nameSaveButton).performClick();

		AppRun.idleUntil(() -> serverList("For Maria") != null && listed(screen).contains("\nFor Maria\n"));
		// The server record carries the selected customer's id.
		assertEquals(5001, serverList("For Maria").get("clientId"));
		// A new list has no items, so its total is 0,00 PLN.
		assertTrue(listed(screen).contains("\nFor Maria\n0,00 PLN\n"));
	}

	@Test
	public void anEmptyOrUsedNameIsRefused() {
		Activity lists = ModuleScreens.open(AppSession.signIn(), R.string.main_shopping_lists);
		View screen = lists.getWindow().getDecorView();
		tap(screen, lists.getString(R.string.shopping_lists_add_new_list));
		Dialog dialog = dialog();
		EditText name = (EditText) dialog.findViewById(R.id.shoppingLists_newListNameEditText);
		View save = dialog.findViewById(R.id.shoppingLists_nameSaveButton);

		save.performClick();
		// An empty name is refused by an error on the field itself.
		assertEquals(lists.getString(R.string.shopping_lists_empty_name_message), String.valueOf(name.getError()));

		name.setText("My reorder");
		save.performClick();
		// A name already held locally is refused with an error naming it, and the dialog stays
		// open.
		assertTrue(String.valueOf(name.getError()).contains("My reorder"));
		assertTrue(dialog.isShowing());

		// taken on the server by another device since the last sync
		createOnServer(otherDevice(), "Taken online");
		name.setText("Taken online");
		save.performClick();
		// A name taken only on the server is refused by an alert from the server's reply, and
		// nothing is stored locally.
		String error = awaitAlert(null);
		assertTrue(error, error.contains("Taken online"));
		assertNull(AppController.getManager(ShoppingListsManager.class).getByName("Taken online"));
	}
}
