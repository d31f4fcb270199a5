/*
 * Walks the phone catalogue from the home screen through CategoryListActivity to product lists,
 * product details, presentation mode, the TNA and promotions lists, and search. Each step checks
 * the started activity's class and the visible texts against the products seeded on the stub
 * server. The package-level helpers openCatalog, openCategory, productRow and clickRow form the
 * shared path, and the tablet test reuses them. clickRow and swipeLeft give input as a finger
 * would, as an item click on the row's own view or as a stream of touch events. That way the list
 * and pager handlers run as they do in use. After each input the tests wait through
 * AppRun.idleUntil before they read any text.
 */
package pl.quaralia.aol.mobile.android.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.ModuleScreens.find;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshExpandableListView;
import stubs.apiserver.ApiServer;

/**
 * The catalogue on a phone after sign-in and the full sync, with the products of the replacement
 * server: categories, a category's products, product details, presentation mode, all promotions and
 * TNAs, and search.
 */
@RunWith(AppTestRunner.class)
public class CatalogTest {

	@Test
	public void homeIconAndDropDownOpenTheSyncedCategoriesWithTheTnaAndPromotionGroups() {
		Activity categories = openCatalog();
		String shown = AppRun.texts(categories.findViewById(R.id.catalog_categoriesListView));
		assertTrue(shown, shown.contains("Odżywianie\nWitaminy\nUroda\nPielęgnacja skóry"));
		// The two group rows, temporarily unavailable and all promotions, come after all real
		// categories.
		assertTrue(shown, shown.endsWith("\nAll temporarily unavailable\nAll promotions\n"));

		categories.findViewById(R.id.menu_dropDown).performClick();
		// The main looper is advanced by 100 ms so the drop-down's list is built before a row is
		// looked up in it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ListView menu = (ListView) categories.findViewById(R.id.menu_content);
		clickRow(menu, find(menu, 0, categories.getString(R.string.menu_catalog)));
		// Picking the catalogue from the menu while it is already open starts a new
		// CategoryListActivity, and the test follows it.
		Activity again = AppRun.follow(categories);
		assertEquals(CategoryListActivity.class, again.getClass());
		assertTrue(AppRun.texts(again.findViewById(R.id.catalog_categoriesListView)).contains("Pielęgnacja skóry"));
	}

	@Test
	public void pullingTheCategoriesDownRunsTheCatalogSync() {
		Activity categories = openCatalog();
		// The new subcategory is added on the server only after the first sync, so only a new sync
		// can bring it to the list.
		Map<String, Object> makeup = new HashMap<>();
		makeup.put("id", 17);
		makeup.put("name", "Makijaż");
		makeup.put("parentId", 13);
		makeup.put("seq", 2);
		makeup.put("rgbColor", "B0457B");
		makeup.put("updateTimestamp", "2030-01-01 00:00:00.000");
		ApiServer.addRecord("categories", makeup);

		PullToRefreshExpandableListView list = (PullToRefreshExpandableListView) categories.findViewById(R.id.catalog_categoriesListView);
		ModuleScreens.pull(list);
		// The expected text shows the new subcategory joined with ", " after the existing one
		// under the same root.
		AppRun.idleUntil(() -> AppRun.texts(list).contains("Pielęgnacja skóry, Makijaż"));
	}

	@Test
	public void categoryProductListShowsPricesAndPointsAndTheSubcategoryFilterNarrowsIt() {
		Activity products = openCategory(openCatalog(), "Odżywianie", "Witaminy");
		ListView list = (ListView) products.findViewById(R.id.catalog_categoryProductListView);
		String shown = AppRun.texts(list);
		assertTrue(shown, shown.contains("A0001\nDaily Multivitamin\n89,90 PLN\n10,50 PV\n35,00 BV\n"));
		assertTrue(shown, shown.contains("A0107\nVitamin D3 Drops\n49,50 PLN\n5,25 PV\n18,00 BV\n"));
		ImageView image = (ImageView) productRow(list, "Daily Multivitamin").findViewById(R.id.productListItem_productImageListView);
		// Robolectric reports -1 when a drawable was not created from a resource id, so the row
		// shows a loaded product image and not a bundled drawable.
		assertEquals(-1, shadowOf(image.getDrawable()).getCreatedFromResId());

		Spinner filter = (Spinner) products.findViewById(R.id.catalog_subcategoriesFilterSpinner);
		// The second filter entry is chosen, which the assertion below expects to be "Witamina C".
		// After the filter, the vitamin D product must be gone and the multivitamin must remain.
		filter.setSelection(1);
		AppRun.idleUntil(() -> true);
		assertEquals("Witamina C", ((TextView) filter.getSelectedView()).getText().toString());
		shown = AppRun.texts(list);
		assertTrue(shown, shown.contains("Daily Multivitamin"));
		assertFalse(shown, shown.contains("Vitamin D3 Drops"));
	}

	@Test
	public void productDetailsShowPricePointsIconsPromotionsCharacteristicsAndCategories() {
		Activity products = openCategory(openCatalog(), "Odżywianie", "Witaminy");
		productRow((ListView) products.findViewById(R.id.catalog_categoryProductListView), "Daily Multivitamin").performClick();
		Activity details = AppRun.follow(products);
		assertEquals(ProductDetailsActivity.class, details.getClass());

		String shown = AppRun.texts(details.findViewById(R.id.catalog_productDetailsScrollViewFragment));
		assertTrue(shown, shown.startsWith("Odżywianie / Witaminy\nDaily Multivitamin\nA0001\n"));
		// Here too the net price is retail divided by 1.23: 89,90 / 1.23 = 73,09.
		assertTrue(shown, shown.contains("10,50\nPV\n35,00\nBV\nNowość\n-20%\nCena detaliczna:\n89,90 PLN\nCena netto:\n73,09 PLN\n"
				+ "Unit:\ntabl.\nSize:\n60\nOverview\nBenefits\n"));
		ImageView image = (ImageView) details.findViewById(R.id.catalog_productImageDetailsView);
		assertEquals(-1, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void choosingAVariationShowsItsPricesInsteadOfTheFirstOnes() {
		Activity products = openCategory(openCatalog(), "Uroda", "Pielęgnacja skóry");
		productRow((ListView) products.findViewById(R.id.catalog_categoryProductListView), "Face Cream").performClick();
		Activity details = AppRun.follow(products);
		View variations = details.findViewById(R.id.catalog_variationsLinearLayout);
		String shown = AppRun.texts(variations);
		// The first variation's block is shown when the screen opens. The net price of the other
		// variation, 56,10, must be absent.
		assertTrue(shown, shown.contains("Light\nB0104\n64,00 PLN\n8,00\nPV\n27,00\nBV\nCena detaliczna\n64,00 PLN\nCena netto\n52,03 PLN\n"));
		assertFalse(shown, shown.contains("56,10 PLN"));

		View rich = find(variations, R.id.catalog_variationLabelTextView, "Rich");
		// The label itself has no click listener, so the loop climbs the parents until it reaches
		// the view that handles the tap. It relies on such an ancestor being there.
		while (!rich.hasOnClickListeners()) {
			rich = (View) rich.getParent();
		}
		rich.performClick();
		shown = AppRun.texts(details.findViewById(R.id.catalog_variationsLinearLayout));
		assertTrue(shown, shown.contains("Rich\nB0105\n69,00 PLN\n8,50\nPV\n29,00\nBV\nCena detaliczna\n69,00 PLN\nCena netto\n56,10 PLN\n"));
		// After the switch the first variation's net price is gone, so only one variation's prices
		// are shown at a time.
		assertFalse(shown, shown.contains("52,03 PLN"));
	}

	@Test
	public void presentationModeShowsOneProductPerPageAndSwipesThroughTheCategory() {
		Activity products = openCategory(openCatalog(), "Odżywianie", "Witaminy");
		products.findViewById(R.id.catalog_productPresentationModeButton).performClick();
		Activity presentation = AppRun.follow(products);
		assertEquals(ProductPresentationModeActivity.class, presentation.getClass());
		TextView counter = (TextView) presentation.findViewById(R.id.productPresentationMode_topBarCounter);
		assertEquals("Witaminy", ((TextView) presentation.findViewById(R.id.productPresentationMode_topBarCategory)).getText().toString());
		// The counter reads "current / total". The category holds two products, so the first page
		// shows "1 / 2".
		assertEquals("1 / 2", counter.getText().toString());
		ViewPager pager = (ViewPager) presentation.findViewById(R.id.productPresentationMode_pagerView);
		assertEquals("Daily Multivitamin", pageName(pager));

		swipeLeft(presentation, pager);
		assertEquals("2 / 2", counter.getText().toString());
		assertEquals("Vitamin D3 Drops", pageName(pager));
	}

	@Test
	public void allTnaAndAllPromotionsListTheirProducts() {
		Activity categories = openCatalog();
		ListView groups = (ListView) categories.findViewById(R.id.catalog_categoriesListView);
		clickRow(groups, find(groups, R.id.catalog_mainCategoryLabel, "All temporarily unavailable"));
		Activity tna = AppRun.follow(categories);
		assertEquals(PromotionsTnaActivity.class, tna.getClass());
		assertEquals("A0107\nVitamin D3 Drops\n49,50 PLN\n5,25 PV\n18,00 BV\n", AppRun.texts(tna.findViewById(R.id.promotions_tna_list)));

		// The second tap goes to the same categories activity, and the TNA screen is not closed
		// first. Both groups open screens that fill promotions_tna_list.
		clickRow(groups, find(groups, R.id.catalog_mainCategoryLabel, "All promotions"));
		Activity promotions = AppRun.follow(categories);
		assertEquals("A0001\nDaily Multivitamin\n89,90 PLN\n10,50 PV\n35,00 BV\nFace Cream\nMultiple variants\n",
				AppRun.texts(promotions.findViewById(R.id.promotions_tna_list)));
	}

	@Test
	public void searchFromTheHeaderListsProductsMatchingNameOrSkuAndSaysWhenNothingMatches() {
		Activity categories = openCatalog();
		categories.findViewById(R.id.menu_actionButton).performClick();
		Activity search = AppRun.follow(categories);
		assertEquals(SearchActivity.class, search.getClass());
		EditText phrase = (EditText) search.findViewById(R.id.menu_search_field);
		View results = search.findViewById(R.id.catalog_searchFragmentFrame);

		phrase.setText("lotion");
		AppRun.idleUntil(() -> AppRun.texts(results).equals("B0106\nHand Lotion\n39,90 PLN\n4,00 PV\n13,50 BV\n"));
		// The phrase "a010" is found within A0107 and in no other SKU, so only that product is
		// listed.
		phrase.setText("a010");
		AppRun.idleUntil(() -> AppRun.texts(results).equals("A0107\nVitamin D3 Drops\n49,50 PLN\n5,25 PV\n18,00 BV\n"));
		phrase.setText("zzz");
		AppRun.idleUntil(() -> AppRun.texts(results).equals(search.getString(R.string.catalog_search_no_results) + "\n"));
	}

	/** Signs in and taps the catalogue icon of the home screen. */
	static Activity openCatalog() {
		Activity home = AppSession.signIn();
		// tapModule only taps the icon. The new activity is read with AppRun.follow, and its class
		// is asserted so later helpers can rely on the category list being there.
		ModuleScreens.tapModule(home, R.string.main_product_catalog);
		Activity categories = AppRun.follow(home);
		assertEquals(CategoryListActivity.class, categories.getClass());
		return categories;
	}

	/** Expands a root category and taps its subcategory; returns the product list it opens. */
	static Activity openCategory(Activity categories, String root, String subcategory) {
		ListView list = (ListView) categories.findViewById(R.id.catalog_categoriesListView);
		// Tapping the root row expands it. The idle step lets the subcategory rows appear before
		// one is looked up by its second-level label id.
		clickRow(list, find(list, R.id.catalog_mainCategoryLabel, root));
		AppRun.idleUntil(() -> true);
		clickRow(list, find(list, R.id.catalog_secondCategoryLabel, subcategory));
		Activity products = AppRun.follow(categories);
		assertEquals(CategoryProductListActivity.class, products.getClass());
		return products;
	}

	/** The product row showing the product name. */
	static View productRow(View list, String name) {
		View row = find(list, R.id.productListItem_categoryProductName, name);
		// find returns the name TextView, so the loop climbs to the CatalogProductListItemLayout
		// holding the whole row. performClick on that layout then runs the row's own listener.
		while (!(row instanceof CatalogProductListItemLayout)) {
			row = (View) row.getParent();
		}
		return row;
	}

	/** Taps the list row that holds the view, as a finger on the row would. */
	static void clickRow(AdapterView<?> list, View inRow) {
		View row = inRow;
		// getPositionForView needs the list's direct child, so the loop climbs until the parent is
		// the list itself.
		while (row.getParent() != list) {
			row = (View) row.getParent();
		}
		int position = list.getPositionForView(row);
		// The row view, its position and the adapter's id are passed as a real tap would pass
		// them, so the list's OnItemClickListener gets the same arguments.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		AppRun.idleUntil(() -> true);
	}

	/** Swipes the pager from right to left with a finger. */
	static void swipeLeft(Activity activity, ViewPager pager) {
		int[] at = new int[2];
		pager.getLocationInWindow(at);
		// Every event uses the vertical middle of the pager. The swipe starts 10 px inside the
		// right edge and ends 10 px inside the left edge.
		int y = at[1] + pager.getHeight() / 2;
		int right = at[0] + pager.getWidth() - 10;
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, right, y, 0));
		// The finger moves left 40 px at a time. For a 480 px pager at x 0, the moves run 470,
		// 430, … 30, twelve in all, and the release comes at 10. The short sleeps give each move a
		// later event time than the previous one.
		for (int x = right; x > at[0] + 10; x -= 40) {
			SystemClock.sleep(5);
			activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 10, y, 0));
		AppRun.idleUntil(() -> true);
	}

	/** The product name on the pager's current page. */
	private static String pageName(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// ViewPager keeps the neighbouring pages as children, so the current page is the one
			// whose left equals currentItem × width. For page 1 of a 480 px pager that is 480. The
			// method returns null when no child lines up.
			if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				return ((TextView) page.findViewById(R.id.productPresentationMode_name)).getText().toString();
			}
		}
		return null;
	}
}
