package pl.quaralia.aol.mobile.android.shopping_lists;

import static org.junit.Assert.assertNotNull;
import static pl.quaralia.aol.mobile.android.ModuleScreens.find;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiConfig;
import pl.quaralia.aol.api.DefaultApiClient;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingList;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListItem;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.http.AndroidApiHttpClient;
import pl.quaralia.aol.mobile.android.http.HttpUtil;
import pl.quaralia.aol.mobile.android.sync.AndroidApiConfig;
import stubs.apiserver.ApiServer;

/**
 * What the shopping-list tests do on the screens, and what they look at on the replacement server
 * (its records, and its API as another device of the same user).
 */
final class ShoppingListsScreens {

	private ShoppingListsScreens() {
	}

	/** Signs in, opens the shopping lists from the home screen and taps the list; returns its details screen. */
	static Activity openList(String name) {
		Activity lists = ModuleScreens.open(AppSession.signIn(), R.string.main_shopping_lists);
		tap(lists.getWindow().getDecorView(), name);
		return AppRun.start(AppRun.awaitStartedActivity());
	}

	/** The texts of all rows of the screen's list (also those scrolled away), each on its lines, starting with a line break. */
	static String listed(View root) {
		return "\n" + ModuleScreens.rows(ModuleScreens.list(root));
	}

	/** The row (the nearest view with a click listener) that shows the text, scrolled into view. */
	static View row(View root, String text) {
		View view = find(root, 0, text);
		ListView list = (ListView) ModuleScreens.list(root);
		if (view == null && list != null && ModuleScreens.position(list, text) >= 0) {
			list.setSelection(ModuleScreens.position(list, text));
			AppRun.idleUntil(() -> find(root, 0, text) != null);
			view = find(root, 0, text);
		}
		assertNotNull("no \"" + text + "\" on the screen:\n" + AppRun.texts(root), view);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		return view;
	}

	static void tap(View root, String text) {
		row(root, text).performClick();
		AppRun.idleUntil(() -> true);
	}

	/** Long-presses the row and picks the item of the context menu it opens. */
	static void contextMenu(View row, String item) {
		row.performLongClick();
		AppRun.idleUntil(() -> true);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = menu.getListView();
		for (int i = 0; i < items.getCount(); i++) {
			if (item.equals(items.getItemAtPosition(i).toString())) {
				items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
				AppRun.idleUntil(() -> true);
				return;
			}
		}
		throw new AssertionError("no " + item + " in the menu");
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static String texts(Dialog dialog) {
		return AppRun.texts(dialog.getWindow().getDecorView());
	}

	/** The message of the latest alert dialog (not a progress one) once it shows, while background tasks run. */
	static String awaitAlert(String previous) {
		AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& !String.valueOf(messageOf(ShadowAlertDialog.getLatestAlertDialog())).equals(previous));
		return String.valueOf(messageOf(ShadowAlertDialog.getLatestAlertDialog()));
	}

	static CharSequence messageOf(AlertDialog alert) {
		return ((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(alert)).getMessage();
	}

	/** The user's shopping list of that name as the server holds it now, or null. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> serverList(String name) {
		List<?> lists = ApiServer.userRecords(AppSession.LOGIN, "shoppingLists");
		for (Object list : lists) {
			if (name.equals(((Map<String, Object>) list).get("name"))) {
				return (Map<String, Object>) list;
			}
		}
		return null;
	}

	/** "productId x quantity" of each item of the server's list. */
	@SuppressWarnings("unchecked")
	static List<String> serverItems(String name) {
		List<String> items = new ArrayList<>();
		for (Object item : (List<?>) serverList(name).get("items")) {
			Map<String, Object> fields = (Map<String, Object>) item;
			items.add(fields.get("productId") + " x " + fields.get("quantity"));
		}
		return items;
	}

	/** The user signed in on another device, through the same API library. */
	static ApiClient otherDevice() {
		final ApiConfig app = new AndroidApiConfig(AppController.getManager(PropertiesManager.class),
				AppController.getManager(PreferencesManager.class));
		final String[] token = new String[1];
		ApiConfig config = new ApiConfig() {
			public Integer getKey() {
				return app.getKey();
			}

			public String getSecret() {
				return app.getSecret();
			}

			public String getUrl() {
				return app.getUrl();
			}

			public String getLanguageCode() {
				return AppSession.LANGUAGE;
			}

			public String getToken() {
				return token[0];
			}
		};
		ApiClient client = new DefaultApiClient(new AndroidApiHttpClient(HttpUtil.getHttpClient(null, null)), config);
		token[0] = client.signIn(AppSession.LOGIN, AppSession.PASSWORD, "").getData();
		return client;
	}

	/** Creates a list with items (product id, quantity pairs) on the server from the other device; returns its server id. */
	static Integer createOnServer(ApiClient device, String name, int... productsAndQuantities) {
		ApiShoppingList list = new ApiShoppingList();
		list.setName(name);
		list.setCreationDate(new Date(System.currentTimeMillis()));
		Integer id = device.shoppingListsNew(list).getData().getId();
		list.setServerId(id);
		List<ApiShoppingListItem> items = new ArrayList<>();
		for (int i = 0; i < productsAndQuantities.length; i += 2) {
			items.add(new ApiShoppingListItem(null, productsAndQuantities[i], productsAndQuantities[i + 1], null));
		}
		device.shoppingListsSend(list, items);
		return id;
	}

	/** The page the web application shows at the URL, fetched over plain HTTP as the replacement serves it. */
	static String webPage(String url) throws Exception {
		try (InputStream in = new URL(url.replaceFirst("^https:", "http:")).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
