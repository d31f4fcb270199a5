/*
 * Drives the tablet layout, where sponsoring opens inside the signed-in home instead of as
 * separate screens. Every step works on the one main activity and waits on views appearing in it,
 * since the list, the details and the form are panes of that screen. The helpers for reading rows
 * and filling the form are borrowed from SponsoringTest.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;

/**
 * Sponsoring on a tablet, where the list and the details or the form share the main screen.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = AppSession.TABLET)
public class SponsoringTabletTest {

	@Test
	public void invitationSentBesideTheListOpensInTheDetails() {
		Activity main = AppSession.signIn();
		// The tablet qualifier on the class must reach the app's own check, or the panes would not
		// share the screen.
		assertTrue(AppController.isTablet());
		ModuleScreens.tapModule(main, R.string.main_sponsoring);
		AppRun.idleUntil(() -> main.findViewById(R.id.sponsoring_list) != null);
		// the newest invitation opens beside the list
		AppRun.idleUntil(() -> main.findViewById(R.id.sponsoring_invitationApplicantName) != null);
		assertEquals("Ewa Mazur", AppRun.text(main, R.id.sponsoring_invitationApplicantName));

		ListView list = SponsoringTest.list(main);
		// A row view is drawn fresh from the adapter and clicked itself, so the click goes to the
		// last entry's own handler, which brings up the form in the same screen.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		AppRun.idleUntil(() -> main.findViewById(R.id.sponsoring_addInvitationSendInvitationButton) != null);
		SponsoringTest.fillApplicant(main, "Tina", "Tablet", "tina.tablet@example.com");
		main.findViewById(R.id.sponsoring_addInvitationSendInvitationButton).performClick();
		// The details pane already shows Ewa Mazur, so a plain not-null wait would pass at once;
		// waiting for the new name proves the sent invitation replaced it.
		AppRun.idleUntil(() -> main.findViewById(R.id.sponsoring_invitationApplicantName) != null
				&& AppRun.text(main, R.id.sponsoring_invitationApplicantName).equals("Tina Tablet"));
		// Rows read last name first, so Tina Tablet's row is "Tablet Tina" with the sent status.
		assertTrue(SponsoringTest.rows(main).toString(), SponsoringTest.rows(main).contains("Tablet Tina\nWysłane\n"));
	}
}
