/*
 * Edits one shopping list on its details screen and checks that each change lands in the test
 * server's records; it also drives the calendar reminder button. The editing test runs its steps
 * in order on one list: the quantity, then removing an item, renaming, adding from search and
 * finally deleting the list, each waiting for both the server and the screen. The reminder test
 * registers a stub calendar provider and acts as the calendar app itself, inserting the event and
 * its alarm before returning a result. productRow climbs from a product's text to its row layout,
 * and count reads how many rows a provider URI holds.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.AppRun.text;
import static pl.quaralia.aol.mobile.android.ModuleScreens.answerAlert;
import static pl.quaralia.aol.mobile.android.ModuleScreens.find;
import static pl.quaralia.aol.mobile.android.ModuleScreens.first;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.contextMenu;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.createOnServer;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.dialog;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.openList;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.otherDevice;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.serverItems;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.serverList;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.tap;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.catalog.SearchActivity;
import stubs.calendarprovider.CalendarProvider;

/** Editing a shopping list, and its calendar reminder. */
@RunWith(AppTestRunner.class)
public class ShoppingListsDetailsTest {

	/**
	 * Climbs parents from the text view to the enclosing product row; the text must show on screen
	 * and lie inside such a row, or the loop fails on null or on a non-View parent.
	 */
	private static View productRow(View screen, String product) {
		View view = find(screen, 0, product);
		while (!(view instanceof ShoppingListProductItemLayout)) {
			view = (View) view.getParent();
		}
		return view;
	}

	@Test
	public void quantityRemoveRenameAddAndDeleteEachReachTheServer() {
		AppSession.startServer();
		createOnServer(otherDevice(), "Edit me", 101, 2, 104, 1);
		Activity details = openList("Edit me");
		View screen = details.getWindow().getDecorView();
		// The slider counts the quantities, not the products: 2 + 1 = 3.
		assertEquals("3", text(details, R.id.shoppingLists_sliderItems));

		productRow(screen, "Daily Multivitamin").findViewById(R.id.productListItem_quantityButton).performClick();
		Dialog quantity = dialog();
		EditText quantityField = (EditText) quantity.findViewById(R.id.shoppingLists_quantity);
		// a cleared field keeps the last quantity for plus
		quantityField.setText("");
		// After clearing the field, plus starts from the last quantity, 2, and gives 3.
		quantity.findViewById(R.id.shoppingLists_quantityPlus).performClick();
		assertEquals("3", quantityField.getText().toString());
		quantityField.setText("5");
		quantity.findViewById(R.id.shoppingLists_quantityOk).performClick();
		// Saving is asynchronous, so the wait covers both the server record (Daily Multivitamin is
		// product 101) and the slider count, 5 + 1 = 6.
		AppRun.idleUntil(() -> serverItems("Edit me").contains("101 x 5") && "6".equals(text(details, R.id.shoppingLists_sliderItems)));
		// The total drops to 449,5 once Face Cream Light goes, so the multivitamin costs 449,5 / 5
		// = 89,9 and the cream 513,5 - 449,5 = 64,0.
		assertEquals("513,5 PLN", text(details, R.id.shoppingLists_sliderTotal));

		contextMenu(productRow(screen, "Face Cream Light"), details.getString(R.string.shopping_lists_menu_delete));
		// answerAlert returns the confirmation's message, which must name the product being
		// removed.
		assertTrue(answerAlert(DialogInterface.BUTTON_POSITIVE).contains("Face Cream Light"));
		// The server list must now hold exactly one item, not just contain it.
		AppRun.idleUntil(() -> serverItems("Edit me").equals(Arrays.asList("101 x 5")) && find(screen, 0, "Face Cream Light") == null);
		assertEquals("449,5 PLN", text(details, R.id.shoppingLists_sliderTotal));

		details.findViewById(R.id.shoppingLists_slideEditTitleButton).performClick();
		Dialog rename = dialog();
		((EditText) rename.findViewById(R.id.shoppingLists_newListNameEditText)).setText("Edited");
		rename.findViewById(R.id.shoppingLists_nameSaveButton).performClick();
		// The rename must reach the server and the title on screen.
		AppRun.idleUntil(() -> serverList("Edited") != null && find(screen, 0, "Edited") != null);

		tap(screen, details.getString(R.string.shopping_lists_slider_add_product));
		Intent search = AppRun.awaitStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		// Robolectric only records started activities, so the search screen is started by hand
		// from the recorded intent.
		Activity searchScreen = AppRun.start(search);
		// The first EditText on the search screen is the phrase field.
		EditText phrase = (EditText) first(searchScreen.getWindow().getDecorView(), v -> v instanceof EditText);
		phrase.setText("Hand");
		AppRun.idleUntil(() -> find(searchScreen.getWindow().getDecorView(), 0, "Hand Lotion") != null);
		View result = find(searchScreen.getWindow().getDecorView(), 0, "Hand Lotion");
		// Climbs from the result's text to the ancestor that holds its add-to-list button.
		while (result.findViewById(R.id.productListItem_addToShoppingList) == null) {
			result = (View) result.getParent();
		}
		result.findViewById(R.id.productListItem_addToShoppingList).performClick();
		// Hand Lotion, product 106, is added with quantity 1 to the list, which by now is named
		// Edited.
		AppRun.idleUntil(() -> serverItems("Edited").contains("106 x 1"));

		details.findViewById(R.id.shoppingLists_slideDeleteListButton).performClick();
		assertTrue(answerAlert(DialogInterface.BUTTON_POSITIVE).contains("Edited"));
		// Deleting the list also finishes the details activity.
		AppRun.idleUntil(() -> serverList("Edited") == null && details.isFinishing());
	}

	@Test
	public void aReminderIsSetEditedAndDeletedInTheDeviceCalendar() {
		// Backs the content resolver with the stub provider, so the event and reminder inserts and
		// queries below work.
		CalendarProvider.register();
		Activity details = openList("My reorder");
		ContentResolver calendar = details.getContentResolver();
		ShadowActivity shadow = shadowOf(details);
		Button reminder = (Button) details.findViewById(R.id.shoppingLists_reminder);
		assertEquals(details.getString(R.string.shopping_lists_reminder_off), reminder.getText().toString());

		reminder.performClick();
		// Setting the first reminder starts the calendar's edit screen for a result, with the
		// title built from the list name.
		Intent create = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_EDIT, create.getAction());
		assertEquals("vnd.android.cursor.item/event", create.getType());
		assertEquals("My reorder " + details.getString(R.string.shopping_lists_reminder_title), create.getStringExtra(Events.TITLE));
		// the calendar app saves the event with its alarm
		long begin = create.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
		// Stores the event in calendar 1 with the times from the intent, plus a 15-minute alarm
		// tied to its id.
		ContentValues event = new ContentValues();
		event.put(Events.CALENDAR_ID, 1);
		event.put(Events.TITLE, create.getStringExtra(Events.TITLE));
		event.put(Events.DTSTART, begin);
		event.put(Events.DTEND, create.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
		event.put(Events.HAS_ALARM, 1);
		long eventId = ContentUris.parseId(calendar.insert(Events.CONTENT_URI, event));
		ContentValues alarm = new ContentValues();
		alarm.put(Reminders.EVENT_ID, eventId);
		alarm.put(Reminders.MINUTES, 15);
		calendar.insert(Reminders.CONTENT_URI, alarm);
		// A RESULT_OK result is what turns the button to its reminder-on text.
		shadow.receiveResult(create, Activity.RESULT_OK, null);
		assertEquals(details.getString(R.string.shopping_lists_reminder_on), reminder.getText().toString());

		reminder.performClick();
		// With a reminder set, the button opens a dialog to change or delete it instead of
		// creating a new event.
		dialog().findViewById(R.id.shoppingLists_setReminder).performClick();
		Intent edit = shadow.getNextStartedActivityForResult().intent;
		// Editing targets the stored event by its URI and keeps its begin time.
		assertEquals(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), edit.getData());
		assertEquals(begin, edit.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
		shadow.receiveResult(edit, Activity.RESULT_OK, null);
		assertEquals(details.getString(R.string.shopping_lists_reminder_on), reminder.getText().toString());

		reminder.performClick();
		dialog().findViewById(R.id.shoppingLists_deleteReminder).performClick();
		assertEquals(details.getString(R.string.shopping_lists_reminder_off), reminder.getText().toString());
		// Deleting removes both the event row and its alarm row from the provider.
		assertEquals(0, count(calendar, Events.CONTENT_URI));
		assertEquals(0, count(calendar, Reminders.CONTENT_URI));
	}

	/**
	 * Counts every row at the URI; try-with-resources closes the cursor, and a null cursor would
	 * throw.
	 */
	private static int count(ContentResolver resolver, Uri uri) {
		try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
			return cursor.getCount();
		}
	}
}
