/*
 * Drives the news module through a signed-in session, with news items that come from the server.
 * The phone test opens the list screen, checks which items it shows and in what order, pulls to
 * refresh and then opens one item on its own details screen. The tablet test opens the module
 * inside the home activity instead. There the newest item already fills the details frame, and
 * tapping another row replaces it. Both tests rely on the news titles 'Seminarium w Krakowie' and
 * 'Nowy katalog 2024'.
 */
package pl.quaralia.aol.mobile.android.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.AppRun.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;

/**
 * The news list from the home screen, newest first, and the details of one news item: a screen
 * of its own on a phone, the details pane on a tablet.
 */
@RunWith(AppTestRunner.class)
public class NewsTest {

	@Test
	public void newsListShowsTheMobileNewsNewestFirstAndATapOpensTheDetails() {
		Activity home = AppSession.signIn();
		Activity news = ModuleScreens.open(home, R.string.main_news);
		assertEquals(NewsActivity.class, news.getClass());
		ListView list = ModuleScreens.list(news.getWindow().getDecorView());
		String rows = ModuleScreens.rows(list);
		// The seminar's day and year come just before its title, each as a line of its own in the
		// joined row text.
		assertTrue(rows, rows.contains("15\n2024\nSeminarium w Krakowie\n"));
		// The seminar must come before the catalog item, which the test name reads as newest
		// first.
		assertTrue(rows, rows.indexOf("Seminarium w Krakowie") < rows.indexOf("Nowy katalog 2024"));
		// The item titled 'Tylko w serwisie www' must not appear, since the list holds only the
		// mobile news.
		assertTrue(rows, !rows.contains("Tylko w serwisie www"));

		((PullToRefreshListView) list).getOnRefreshListener().onRefresh();
		// After the refresh the rows must come back equal to the text captured before it, so a
		// refresh neither drops, duplicates nor reorders the items.
		AppRun.idleUntil(() -> ModuleScreens.rows(list).equals(rows));

		ModuleScreens.tapItem(list, "Nowy katalog 2024");
		// The tap launches a new activity; awaitStartedActivity yields its intent and start brings
		// that activity up so its views can be read.
		Activity details = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(NewsDetailsActivity.class, details.getClass());
		assertEquals("01-05-2024", text(details, R.id.news_detailsPublicationDate));
		assertEquals("Nowy katalog 2024", text(details, R.id.news_detailsTitle));
		assertEquals("Poznaj nowy katalog.", text(details, R.id.news_detailsSummary));
		WebView content = (WebView) details.findViewById(R.id.news_detailsContent);
		assertEquals(View.VISIBLE, content.getVisibility());
		// Robolectric's WebView shadow records the last loadDataWithBaseURL call, so its data
		// field holds the HTML the details screen gave the view.
		assertEquals("<p>Nowy katalog produktów jest już dostępny.</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletTheNewestOpensInTheDetailsPaneAndATapShowsAnother() {
		Activity home = AppSession.signIn();
		ModuleScreens.open(home, R.string.main_news);
		View detailsFrame = home.findViewById(R.id.mainScreenTablet_detailsFrame);
		// On a tablet no news screen is started: the seminar shows in the details frame without
		// any tap, with its title and summary as consecutive texts.
		assertTrue(AppRun.texts(detailsFrame), AppRun.texts(detailsFrame).contains("Seminarium w Krakowie\nZapraszamy na seminarium.\n"));

		ListView list = ModuleScreens.list(home.findViewById(R.id.mainScreenTablet_masterFrame));
		ModuleScreens.tapItem(list, "Nowy katalog 2024");
		// A tap on another row in the master list swaps the details frame's content, and the wait
		// ends once the catalog item's title and summary appear there.
		AppRun.idleUntil(() -> AppRun.texts(detailsFrame).contains("Nowy katalog 2024\nPoznaj nowy katalog.\n"));
	}
}
