/*
 * Checks the recommended product sets module against a single set, 'Healthy start'. On a phone the
 * list screen opens a details activity, where the test checks the name, the two dates and the
 * public link. It then checks the share chooser, the two-section information accordion and a
 * product row's add button and tap. On a tablet the set's details fill the details frame without
 * any tap. Launched intents are read through Robolectric's application shadow, and the dialog
 * through ShadowDialog.
 */
package pl.quaralia.aol.mobile.android.recommended_product_sets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.AppRun.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.catalog.ProductDetailsActivity;

/**
 * The recommended product sets from the home screen: the list of sets and the details of one, with
 * its public link to share, the information accordion and its products.
 */
@RunWith(AppTestRunner.class)
public class RecommendedProductSetsTest {

	@Test
	public void setsListShowsTheSetAndItsDetailsShareTheLinkShowTheInformationAndOpenAProduct() {
		Activity home = AppSession.signIn();
		Activity sets = ModuleScreens.open(home, R.string.main_recommended_product_sets);
		assertEquals(RecommendedProductSetsListActivity.class, sets.getClass());
		ListView list = ModuleScreens.list(sets.getWindow().getDecorView());
		// The whole list text is one set's name and time, so the module shows exactly one set.
		assertEquals("Healthy start\n01-05-2024, 12:00 CEST\n", ModuleScreens.rows(list));

		ModuleScreens.row(list, "Healthy start").performClick();
		Activity details = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(RecommendedProductSetsDetailsActivity.class, details.getClass());
		assertEquals("Healthy start", text(details, R.id.recommendedProductSets_detailsName));
		assertEquals("01-05-2024, 12:00 CEST", text(details, R.id.recommendedProductSets_detailsCreated));
		assertEquals("01-05-2024, 12:00 CEST", text(details, R.id.recommendedProductSets_detailsUpdated));
		String information = AppRun.texts(details.findViewById(R.id.recommendedProductSets_infoAndProductsView));
		assertTrue(information, information.contains("A set for a good start\n"));
		assertTrue(information, information.contains("Zestaw na dobry początek\n"));
		assertTrue(information, information.contains("Total\n9\n40\n"));
		// The link shown is the same one the share action sends, as checked below.
		assertEquals("http://localhost:18765/ula/set/9001", text(details, R.id.recommendedProductSets_detailsLink));

		details.findViewById(R.id.recommendedProductSets_detailsShare).performClick();
		// Share starts a chooser intent, and the actual send intent is carried inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("http://localhost:18765/ula/set/9001", send.getStringExtra(Intent.EXTRA_TEXT));

		// the products part of the accordion: one row a product, which opens it or adds it to a list
		ViewGroup accordion = (ViewGroup) details.findViewById(R.id.recommendedProductSets_infoAndProductsView);
		// Clicking the second section's header expands it.
		accordion.getChildAt(1).findViewById(R.id.recommendedProductSets_accordionHeader).performClick();
		AppRun.idleUntil(() -> true);
		View products = accordion.getChildAt(1).findViewById(R.id.recommendedProductSets_accordionRowContent);
		assertEquals(View.VISIBLE, products.getVisibility());
		// Opening the products section leaves the first section collapsed.
		assertEquals(View.GONE, accordion.getChildAt(0).findViewById(R.id.recommendedProductSets_accordionRowContent).getVisibility());
		String productRows = AppRun.texts(products);
		assertTrue(productRows, productRows.contains("Daily Multivitamin"));

		ViewGroup first = (ViewGroup) ((ViewGroup) products).getChildAt(0);
		// The row's add-to-list button shows a dialog, which is dismissed before the row itself is
		// tapped.
		first.findViewById(R.id.productListItem_addToShoppingList).performClick();
		assertNotNull(ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		first.performClick();
		Intent product = AppRun.awaitStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
		// Tapping the row opens the details of product 101.
		assertEquals(101, product.getIntExtra("id", -1));
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletTheFirstSetOpensInTheDetailsPane() {
		Activity home = AppSession.signIn();
		ModuleScreens.open(home, R.string.main_recommended_product_sets);
		// On a tablet the sets list sits in the master frame.
		ListView list = ModuleScreens.list(home.findViewById(R.id.mainScreenTablet_masterFrame));
		assertEquals("Healthy start\n01-05-2024, 12:00 CEST\n", ModuleScreens.rows(list));
		String details = AppRun.texts(home.findViewById(R.id.mainScreenTablet_detailsFrame));
		// The details frame already shows the first set's name, created time, updated time and
		// link in that order.
		assertTrue(details, details.contains("Healthy start\n01-05-2024, 12:00 CEST\n01-05-2024, 12:00 CEST\nhttp://localhost:18765/ula/set/9001\n"));
	}
}
