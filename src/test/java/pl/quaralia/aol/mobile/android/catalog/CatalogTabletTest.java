/*
 * Drives the catalogue on a tablet layout, where the category list, a category's products and a
 * product's details all stay inside the one home activity. Because of that, each tap is checked by
 * reading the texts of the master and details frames again rather than by following a new
 * activity. Both tests start from openCatalog, which first asserts the tablet home activity. Rows
 * are tapped through the phone test's clickRow and productRow, so both layouts receive the same
 * finger-like input. Only presentation mode opens an activity of its own.
 */
package pl.quaralia.aol.mobile.android.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.quaralia.aol.mobile.android.ModuleScreens.find;
import static pl.quaralia.aol.mobile.android.catalog.CatalogTest.clickRow;
import static pl.quaralia.aol.mobile.android.catalog.CatalogTest.productRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;

/**
 * The catalogue on a tablet-size screen, opened from the left menu after sign-in: categories in
 * the master pane, product lists, details, promotions and search beside them.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = AppSession.TABLET)
public class CatalogTabletTest {

	@Test
	public void leftMenuCatalogueShowsCategoriesProductsDetailsAndPresentationMode() {
		Activity home = openCatalog();
		String master = AppRun.texts(home.findViewById(R.id.mainScreenTablet_masterFrame));
		// The expected master text lists the "Witaminy" subcategory twice, while the phone list
		// check expects it only once.
		assertTrue(master, master.contains("Odżywianie\nWitaminy\nWitaminy\nUroda\nPielęgnacja skóry"));
		assertTrue(master, master.endsWith("\nAll temporarily unavailable\nAll promotions\n"));
		// No category has been tapped yet, so the products in the details frame come from the
		// first category.
		String details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		assertTrue(details, details.contains("A0001\nDaily Multivitamin\n89,90 PLN\n10,50 PV\n35,00 BV\nA0107\nVitamin D3 Drops\n"));

		ListView categories = (ListView) home.findViewById(R.id.catalog_categoriesListView);
		clickRow(categories, find(categories, R.id.catalog_mainCategoryLabel, "Uroda"));
		details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		assertTrue(details, details.contains("B0106\nHand Lotion\n39,90 PLN\n4,00 PV\n13,50 BV\nFace Cream\nMultiple variants\n"));

		productRow(home.findViewById(R.id.catalog_categoryProductListView), "Hand Lotion").performClick();
		// The condition is already true when the wait starts, so the call only lets the work
		// queued by the tap run before the details frame is read.
		AppRun.idleUntil(() -> true);
		details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		assertTrue(details, details.contains("Uroda\nHand Lotion\nB0106\n"));
		// The expected net price is the retail price divided by 1.23 and rounded to two places:
		// 39,90 / 1.23 = 32,44.
		assertTrue(details, details.contains("Cena netto:\n32,44 PLN\n"));

		home.findViewById(R.id.catalog_productPresentationModeButton).performClick();
		// Presentation mode is still a separate activity on a tablet, so it is followed from the
		// home activity.
		Activity presentation = AppRun.follow(home);
		assertEquals(ProductPresentationModeActivity.class, presentation.getClass());
	}

	@Test
	public void promotionsAndTheInlineSearchShowBesideTheCategories() {
		Activity home = openCatalog();
		ListView categories = (ListView) home.findViewById(R.id.catalog_categoriesListView);
		clickRow(categories, find(categories, R.id.catalog_mainCategoryLabel, "All promotions"));
		String details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		// The whole details text is compared, so the promotions view must show exactly these two
		// products; the one with variants shows "Multiple variants" in place of its price and
		// points.
		assertEquals("A0001\nDaily Multivitamin\n89,90 PLN\n10,50 PV\n35,00 BV\nFace Cream\nMultiple variants\n", details);

		EditText phrase = (EditText) home.findViewById(R.id.catalog_search_field);
		View results = home.findViewById(R.id.catalog_categoryListSearchFragmentFrame);
		// The lower-case phrase matches the upper-case SKU, so the inline search ignores case.
		phrase.setText("b0106");
		AppRun.idleUntil(() -> AppRun.texts(results).equals("B0106\nHand Lotion\n39,90 PLN\n4,00 PV\n13,50 BV\n"));
		// While the search field has a phrase, the categories list is hidden.
		assertEquals(View.GONE, categories.getVisibility());
		phrase.setText("zzz");
		AppRun.idleUntil(() -> AppRun.texts(results).equals(home.getString(R.string.catalog_search_no_results) + "\n"));
		// Clearing the phrase brings the categories back at once; the visibility check that
		// follows has no wait before it.
		phrase.setText("");
		assertEquals(View.VISIBLE, categories.getVisibility());
	}

	/** Signs in and taps the catalogue in the tablet's left menu. */
	private static Activity openCatalog() {
		Activity home = AppSession.signIn();
		// This check fails the test early when the tablet qualifier did not give the tablet home
		// activity.
		assertEquals(MainTabletActivity.class, home.getClass());
		return ModuleScreens.open(home, R.string.main_product_catalog);
	}
}
