/*
 * Signs in, opens sponsoring screens and checks what they draw, reaching the server directly when
 * a test needs data from outside the app. Under Robolectric a started activity is only recorded,
 * so each step awaits the started Intent and starts it itself before reading its views. The static
 * helpers find the list, read its rows as "last first\nstatus\n" texts, pick spinner items by
 * their drawn label and fill the applicant fields; the tablet test reuses them. Tests expect the
 * seeded data of the replacement server, such as sponsor numbers 1000001 to 1000004 and the
 * invitations of Ewa Mazur and Marek Lis.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.AppRun.text;
import static pl.quaralia.aol.mobile.android.ModuleScreens.awaitDialog;
import static pl.quaralia.aol.mobile.android.ModuleScreens.pull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.api.DefaultApiClient;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.http.AndroidApiHttpClient;
import pl.quaralia.aol.mobile.android.http.HttpUtil;
import pl.quaralia.aol.mobile.android.sync.AndroidApiConfig;

/**
 * Sponsoring invitations on a phone, against the replacement server, which starts afresh
 * from its data file for each test: the list and its filter, the details, sending an invitation
 * and changing the sponsor.
 */
@RunWith(AppTestRunner.class)
public class SponsoringTest {

	@Test
	public void listShowsSyncedInvitationsAndPullToRefreshBringsNewOnes() throws Exception {
		// openList returns the module's list activity, checked to be the phone list screen.
		Activity list = openList(AppSession.signIn());
		assertEquals(SponsoringListActivity.class, list.getClass());
		List<String> rows = rows(list);
		assertTrue(rows.toString(), rows.contains("Mazur Ewa\nZaakceptowane\n"));
		// archived invitations are hidden until asked for
		assertFalse(rows.toString(), rows.toString().contains("Lis Marek"));

		// another device sends an invitation: the list shows it after a pull
		server().sponsoringSendInvitation("1000001", "Nowak", "pl", "Olga", "", "Pulled", "olga.pulled@example.com");
		// Sending through the server does not touch the app's local data, so the row is absent
		// until the pull.
		assertFalse(rows(list).toString().contains("Pulled Olga"));
		pull(list(list));
		AppRun.idleUntil(() -> rows(list).toString().contains("Pulled Olga"));
	}

	@Test
	public void filterNarrowsTheList() {
		Activity list = openList(AppSession.signIn());
		list.findViewById(R.id.sponsoring_expandButton).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.sponsoring_filterDetailsBox).getVisibility());

		// The archived checkbox sits in the filter box, which the expand button has just shown.
		list.findViewById(R.id.sponsoring_archivedRequsetsCheckbox).performClick();
		AppRun.idleUntil(() -> true);
		assertTrue(rows(list).toString(), rows(list).contains("Lis Marek\nOdrzucone\n"));
		assertTrue(rows(list).contains("Mazur Ewa\nZaakceptowane\n"));

		select((Spinner) list.findViewById(R.id.sponsoring_statusSelector), "Odrzucone");
		assertTrue(rows(list).contains("Lis Marek\nOdrzucone\n"));
		assertFalse(rows(list).contains("Mazur Ewa\nZaakceptowane\n"));

		// The status goes back to any first, or the rejected filter would still hide Mazur Ewa,
		// whom the number search expects as the first of its two rows.
		select((Spinner) list.findViewById(R.id.sponsoring_statusSelector), list.getString(R.string.sponsoring_filter_any_status));
		((EditText) list.findViewById(R.id.sponsoring_requestNumberTextField)).setText("8001");
		AppRun.idleUntil(() -> true);
		assertEquals(2, rows(list).size());
		assertEquals("Mazur Ewa\nZaakceptowane\n", rows(list).get(0));

		// both seeded invitations are older than 30 days
		select((Spinner) list.findViewById(R.id.sponsoring_dateSelector), list.getString(R.string.sponsoring_filter_last_30_days));
		// The date filter keeps two rows but drops Mazur Ewa.
		assertEquals(2, rows(list).size());
		assertFalse(rows(list).toString().contains("Mazur Ewa"));
	}

	@Test
	public void detailsShowStatusHistoryAndErrors() {
		Activity list = openList(AppSession.signIn());
		list.findViewById(R.id.sponsoring_expandButton).performClick();
		list.findViewById(R.id.sponsoring_archivedRequsetsCheckbox).performClick();
		AppRun.idleUntil(() -> true);
		ListView listView = list(list);
		// ListView item positions count header views, while rows() indexes only the adapter's
		// entries, so the header count is added.
		int position = rows(list).indexOf("Lis Marek\nOdrzucone\n") + listView.getHeaderViewsCount();
		listView.performItemClick(null, position, 0);
		// The click only records the Intent, so the details activity is built here from it.
		Activity details = AppRun.start(AppRun.awaitStartedActivity());

		assertEquals(SponsoringDetailsActivity.class, details.getClass());
		String texts = AppRun.texts(details.findViewById(R.id.sponsoring_detailsFragmentFrame));
		assertTrue(texts, texts.startsWith("Marek Lis\nmarek.lis@example.com\n"));
		assertTrue(texts, texts.contains("88002\n"));
		assertEquals("Odrzucone", text(details, R.id.sponsoring_invitationCurrentStatus));
		assertEquals("Anna Nowak", text(details, R.id.sponsoring_invitationSponsorName));
		// AppRun.texts ends each text with a newline, so the error list's code and message read as
		// two lines.
		assertEquals("E17\nApplicant already registered\n", AppRun.texts(details.findViewById(R.id.sponsoring_invitationProcessingErrorsList)));
		String history = AppRun.texts(details.findViewById(R.id.sponsoring_invitationProcessingHistoryList));
		// The sent status must appear in the history before the rejected one.
		assertTrue(history, history.indexOf("Wysłane") >= 0 && history.indexOf("Wysłane") < history.indexOf("Odrzucone"));
	}

	@Test
	public void invitationSentFromQuickAccessIsOnTheList() {
		Activity home = AppSession.signIn();
		home.findViewById(R.id.main_quickAccessNewSponsoringInvitationButton).performClick();
		Activity form = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(SponsoringAddInvitationActivity.class, form.getClass());
		// The form is prefilled with the signed-in user as the sponsor.
		assertEquals("Anna Nowak", text(form, R.id.sponsoring_addInvitationSponsorDisplayName));
		assertEquals("1000001", text(form, R.id.sponsoring_addInvitationSponsorNumber));

		// Sending with empty applicant fields marks each of them with an error instead of sending.
		form.findViewById(R.id.sponsoring_addInvitationSendInvitationButton).performClick();
		EditText email = (EditText) form.findViewById(R.id.sponsoring_addInvitationApplicantEmail);
		// The email error is the empty-field message with {field} replaced by the field's hint.
		assertEquals(form.getString(R.string.sponsoring_add_cannot_be_empty_message).replace("{field}", email.getHint()),
				String.valueOf(email.getError()));
		assertNotNull(((EditText) form.findViewById(R.id.sponsoring_addInvitationApplicantFirstName)).getError());
		assertNotNull(((EditText) form.findViewById(R.id.sponsoring_addInvitationApplicantLastName)).getError());

		fillApplicant(form, "Adam", "Quick", "adam.quick@example.com");
		form.findViewById(R.id.sponsoring_addInvitationSendInvitationButton).performClick();
		Activity list = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(SponsoringListActivity.class, list.getClass());
		// After a send the form finishes and the list it started shows the new row.
		assertTrue(form.isFinishing());
		assertTrue(rows(list).toString(), rows(list).contains("Quick Adam\nWysłane\n"));
	}

	@Test
	public void serverRefusalOfTheSponsorShowsInline() {
		AppSession.signIn();
		// the form as the sponsor check hands it on, for a sponsor who cannot sponsor
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SponsoringAddInvitationActivity.class);
		// The sponsor number goes as a long extra.
		intent.putExtra("INTENT_EXTRA_SPONSOR_NUMBER", 1000003L);
		intent.putExtra("INTENT_EXTRA_SPONSOR_LAST_NAME", "Horváth");
		intent.putExtra("INTENT_EXTRA_SPONSOR_DISPLAY_NAME", "Éva Horváth");
		intent.putExtra("INTENT_EXTRA_SPONSOR_COUNTRY_CODE", "hu");
		Activity form = AppRun.start(intent);
		assertEquals("Éva Horváth", text(form, R.id.sponsoring_addInvitationSponsorDisplayName));

		fillApplicant(form, "Bela", "Refused", "bela.refused@example.com");
		form.findViewById(R.id.sponsoring_addInvitationSendInvitationButton).performClick();
		// The refusal comes back asynchronously and shows in the error holder on the form, not in
		// a dialog.
		AppRun.idleUntil(() -> form.findViewById(R.id.sponsoring_send_invitation_error_holder).getVisibility() == View.VISIBLE);
		assertEquals(form.getString(R.string.sponsoring_error_sponsor_cannot_sponsor),
				text(form, R.id.sponsoring_send_invitation_error_holder));
		// A refused send keeps the form open.
		assertFalse(form.isFinishing());
	}

	@Test
	public void changedSponsorIsVerifiedAndSponsorsTheInvitation() {
		Activity list = openList(AppSession.signIn());
		// the header's action opens the form
		list.findViewById(R.id.menu_actionButton).performClick();
		Activity form = AppRun.start(AppRun.awaitStartedActivity());
		form.findViewById(R.id.sponsoring_addInvitationChangeSponsorButton).performClick();
		Activity change = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(SponsoringChangeSponsorActivity.class, change.getClass());

		((EditText) change.findViewById(R.id.sponsoring_changeSponsorSponsorNumber)).setText("1000004");
		((EditText) change.findViewById(R.id.sponsoring_changeSponsorSponsorLastName)).setText("Novák");
		// Country items are chosen by their drawn code label.
		select((Spinner) change.findViewById(R.id.sponsoring_changeSponsorCountrySelector), "cz");
		change.findViewById(R.id.sponsoring_changeSponsorOkButton).performClick();
		// A verified sponsor opens a new form carrying that sponsor, and the change screen
		// finishes.
		Activity changedForm = AppRun.start(AppRun.awaitStartedActivity());
		assertTrue(change.isFinishing());
		assertEquals(SponsoringAddInvitationActivity.class, changedForm.getClass());
		assertEquals("Jan Novák", text(changedForm, R.id.sponsoring_addInvitationSponsorDisplayName));
		assertEquals("1000004", text(changedForm, R.id.sponsoring_addInvitationSponsorNumber));

		// the sponsor's own address is refused by the server
		fillApplicant(changedForm, "Jan", "Self", "jan.novak@example.com");
		changedForm.findViewById(R.id.sponsoring_addInvitationSendInvitationButton).performClick();
		// This refusal comes as a dialog, which is dismissed so the form can be filled again.
		awaitDialog(changedForm.getString(R.string.sponsoring_add_email_same_as_sponsors));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// fillApplicant only overwrites the fields, so the same form is sent a second time.
		fillApplicant(changedForm, "Karol", "Novaksponsored", "karol.n@example.com");
		changedForm.findViewById(R.id.sponsoring_addInvitationSendInvitationButton).performClick();
		Activity newList = AppRun.start(AppRun.awaitStartedActivity());
		int position = rows(newList).indexOf("Novaksponsored Karol\nWysłane\n");
		assertTrue(rows(newList).toString(), position >= 0);
		// The header count shifts the row's index to the ListView position, as in the details
		// test.
		list(newList).performItemClick(null, position + list(newList).getHeaderViewsCount(), 0);
		Activity details = AppRun.start(AppRun.awaitStartedActivity());
		// The details show the changed sponsor, not the signed-in user.
		assertEquals("Jan Novák", text(details, R.id.sponsoring_invitationSponsorName));
		assertEquals("1000004", text(details, R.id.sponsoring_invitationSponsorNumber));
	}

	@Test
	public void sponsorCheckRefusalsShowTheirMessage() {
		AppSession.signIn();
		Activity change = AppRun.start(SponsoringChangeSponsorActivity.class);
		EditText number = (EditText) change.findViewById(R.id.sponsoring_changeSponsorSponsorNumber);
		EditText lastName = (EditText) change.findViewById(R.id.sponsoring_changeSponsorSponsorLastName);
		View ok = change.findViewById(R.id.sponsoring_changeSponsorOkButton);
		// the user's country is preselected
		assertEquals("pl", ((Spinner) change.findViewById(R.id.sponsoring_changeSponsorCountrySelector)).getSelectedItem());

		// With both fields empty the check is not sent; each field gets an error.
		ok.performClick();
		assertNotNull(number.getError());
		assertNotNull(lastName.getError());

		number.setText("1000002");
		lastName.setText("Nowak");
		ok.performClick();
		// The check answers asynchronously, so the test waits for the error holder to be filled.
		AppRun.idleUntil(() -> text(change, R.id.sponsoring_sponsor_verification_error_holder).length() > 0);
		assertEquals(change.getString(R.string.sponsoring_error_last_name_do_not_match),
				text(change, R.id.sponsoring_sponsor_verification_error_holder));

		number.setText("1000003");
		lastName.setText("Horváth");
		select((Spinner) change.findViewById(R.id.sponsoring_changeSponsorCountrySelector), "hu");
		ok.performClick();
		// The holder still shows the previous message, so only waiting for the new text proves the
		// second answer arrived.
		AppRun.idleUntil(() -> text(change, R.id.sponsoring_sponsor_verification_error_holder)
				.equals(change.getString(R.string.sponsoring_error_sponsor_cannot_sponsor)));

		number.setText("1000009");
		ok.performClick();
		AppRun.idleUntil(() -> text(change, R.id.sponsoring_sponsor_verification_error_holder)
				.equals(change.getString(R.string.sponsoring_error_sponsor_not_exists)));
		// None of the refused checks started the form.
		assertNull(shadowOf(change).getNextStartedActivity());
	}

	/** Opens the sponsoring module from the home screen's module grid. */
	static Activity openList(Activity home) {
		return ModuleScreens.open(home, R.string.main_sponsoring);
	}

	/**
	 * The same view id holds the list on phone and tablet layouts.
	 */
	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.sponsoring_list);
	}

	/** The texts of each entry of the list, as the adapter draws them. */
	static List<String> rows(Activity activity) {
		return ModuleScreens.rowTexts(list(activity));
	}

	/**
	 * Each item is drawn by the adapter and its text trimmed of the trailing newline AppRun.texts
	 * adds, then compared with the label; the first match is selected and pending work is let run,
	 * and no match fails the test.
	 */
	static void select(Spinner spinner, String label) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (label.equals(AppRun.texts(spinner.getAdapter().getView(i, null, spinner)).trim())) {
				spinner.setSelection(i);
				AppRun.idleUntil(() -> true);
				return;
			}
		}
		throw new AssertionError("no " + label + " in the spinner");
	}

	/**
	 * Only sets the texts; the caller sends the form.
	 */
	static void fillApplicant(Activity form, String firstName, String lastName, String email) {
		((EditText) form.findViewById(R.id.sponsoring_addInvitationApplicantFirstName)).setText(firstName);
		((EditText) form.findViewById(R.id.sponsoring_addInvitationApplicantLastName)).setText(lastName);
		((EditText) form.findViewById(R.id.sponsoring_addInvitationApplicantEmail)).setText(email);
	}

	/** The server as the signed-in app reaches it, to change or read what is stored there. */
	static DefaultApiClient server() {
		// The client uses the same HTTP credentials and API configuration as the app, so it talks
		// to the server as the signed-in user.
		PropertiesManager properties = AppController.getManager(PropertiesManager.class);
		return new DefaultApiClient(new AndroidApiHttpClient(HttpUtil.getHttpClient(properties.getProperty("ht_user"),
				properties.getProperty("ht_pass"))), new AndroidApiConfig(properties, AppController.getManager(PreferencesManager.class)));
	}
}
