/*
 * Tests pull-to-refresh on the shopping-lists overview, which merges lists both ways between the
 * app and the test server. Each test changes the server through otherDevice and changes the app
 * while offline, so neither side sees the other's edits until the refresh. online switches the
 * shadowed connectivity off and back on, keeping the network it removed in a shared static field;
 * createList and addProduct make local changes through the app's own dialogs, and pullToRefresh
 * fires the refresh listener. warnings collects the messages of alert dialogs still showing, which
 * tells a clean merge from a clash.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.createOnServer;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.dialog;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.listed;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.otherDevice;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.serverItems;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.serverList;
import static pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsScreens.tap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingList;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListItem;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.catalog.ProductDetailsActivity;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.or.ShoppingList;

/** Pull to refresh on the overview merges the lists both ways. */
@RunWith(AppTestRunner.class)
public class ShoppingListsSyncTest {

	/**
	 * The network that was active when going offline, kept so online(true) can restore it;
	 * online(true) before any online(false) sets null and leaves the device offline.
	 */
	private static NetworkInfo network;

	private static void online(boolean on) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!on) {
			// Only switching off records the network, so a second off in a row would store null
			// and lose it.
			network = connectivity.getActiveNetworkInfo();
		}
		shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
	}

	private static void createList(Activity lists, String name) {
		tap(lists.getWindow().getDecorView(), lists.getString(R.string.shopping_lists_add_new_list));
		Dialog dialog = dialog();
		((EditText) dialog.findViewById(R.id.shoppingLists_newListNameEditText)).setText(name);
		dialog.findViewById(R.id.shoppingLists_nameSaveButton).performClick();
		AppRun.idleUntil(() -> true);
	}

	/** Adds the product to the list from its details screen. */
	private static void addProduct(Activity home, int productId, String list) {
		// Opens the product's details directly, passing its id as an extra.
		Intent intent = new Intent(home, ProductDetailsActivity.class);
		intent.putExtra("id", productId);
		Activity product = AppRun.start(intent);
		product.findViewById(R.id.catalog_addProductToShoppingListButton).performClick();
		Dialog choose = dialog();
		Spinner lists = (Spinner) choose.findViewById(R.id.shopping_lists_shoppingListChooser);
		// Position 0 is skipped; only later entries are read as ShoppingList, and the last one
		// whose name matches is selected.
		for (int i = 1; i < lists.getCount(); i++) {
			if (list.equals(((ShoppingList) lists.getItemAtPosition(i)).getName())) {
				lists.setSelection(i);
			}
		}
		AppRun.idleUntil(() -> true);
		choose.findViewById(R.id.shoppingLists_addButton).performClick();
		AppRun.idleUntil(() -> true);
	}

	private static void pullToRefresh(Activity lists) {
		PullToRefreshListView list = (PullToRefreshListView) lists.findViewById(R.id.shopping_list_list);
		// Calls the listener directly instead of simulating the pull gesture.
		list.getOnRefreshListener().onRefresh();
	}

	private static List<String> warnings() {
		List<String> warnings = new ArrayList<>();
		// Goes through every dialog shown so far, in the order shown, but counts only alerts that
		// are still open.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing()) {
				warnings.add(String.valueOf(ShoppingListsScreens.messageOf((AlertDialog) dialog)));
			}
		}
		return warnings;
	}

	@Test
	public void newAndChangedListsGoBothWaysAndDeletionsFollowTheServer() {
		AppSession.startServer();
		ApiClient device = otherDevice();
		// The id is kept so the list can be deleted on the server after the app has it.
		Integer goneId = createOnServer(device, "Gone soon", 101, 1);
		createOnServer(device, "Local edit", 101, 1);
		Activity home = AppSession.signIn();
		Activity lists = ModuleScreens.open(home, R.string.main_shopping_lists);
		View screen = lists.getWindow().getDecorView();

		// These server changes come after sign-in, so the app only learns of them at the refresh.
		createOnServer(device, "New online", 102, 2);
		device.shoppingListsDelete(goneId);
		// Offline, the new list and both additions stay in the app; the assertion checks nothing
		// reached the server before the refresh.
		online(false);
		createList(lists, "Made offline");
		addProduct(home, 106, "Made offline");
		addProduct(home, 105, "Local edit");
		online(true);
		assertNull(serverList("Made offline"));

		pullToRefresh(lists);
		// the rows are read once the sync has ended, as the list then shows them
		AppRun.settle();
		// Waits until the refresh both adds the server's new list and drops the one deleted there.
		AppRun.idleUntil(() -> listed(screen).contains("\nNew online\n") && !listed(screen).contains("\nGone soon\n"));
		assertEquals(Arrays.asList("106 x 1"), serverItems("Made offline"));
		// The offline addition merges with the server's item: 101 x 1 stays and 105 x 1 is added.
		assertEquals(Arrays.asList("101 x 1", "105 x 1"), serverItems("Local edit"));
		// After a clean merge Local edit shows without the leading "*" that the clash test expects
		// on a conflicting list.
		assertTrue(listed(screen).contains("\nMade offline\n") && !listed(screen).contains("\n*Local edit\n") && listed(screen).contains("\nLocal edit\n"));
		// A merge with no clashes shows no alert.
		assertTrue(warnings().isEmpty());
	}

	@Test
	public void theServerWinsAClashWithAWarning() {
		AppSession.startServer();
		ApiClient device = otherDevice();
		Integer bothId = createOnServer(device, "Both edited", 101, 1);
		Activity home = AppSession.signIn();
		Activity lists = ModuleScreens.open(home, R.string.main_shopping_lists);
		View screen = lists.getWindow().getDecorView();

		online(false);
		addProduct(home, 105, "Both edited");
		createList(lists, "Clash");
		online(true);
		// The server replaces the list's items with 102 x 4 while the app has added 105 offline,
		// and a list named Clash now exists on both sides.
		ApiShoppingList changed = new ApiShoppingList();
		changed.setServerId(bothId);
		changed.setName("Both edited");
		device.shoppingListsSend(changed, Arrays.asList(new ApiShoppingListItem(null, 102, 4, null)));
		createOnServer(device, "Clash");

		pullToRefresh(lists);
		// Each clash raises its own alert, so the wait is for exactly two, in the order Both
		// edited then Clash.
		AppRun.idleUntil(() -> warnings().size() == 2);
		assertTrue(warnings().toString(), warnings().get(0).contains("Both edited") && warnings().get(1).contains("Clash"));
		// The server's items win, so the app's offline 105 is not uploaded.
		assertEquals(Arrays.asList("102 x 4"), serverItems("Both edited"));
		assertTrue(listed(screen).contains("\nBoth edited\n"));
		// The app's own Clash is kept on screen with a leading "*".
		assertTrue(listed(screen).contains("\n*Clash\n"));
	}
}
