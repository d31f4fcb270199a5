/*
 * Phone-layout tests of the partners module: each one signs in, drives the screens with clicks and
 * typed text, and checks what the views show and what the server holds. The server is read through
 * a new DefaultApiClient built from the app's own properties and preferences. Pull-to-refresh
 * brings in partners created on the server and sends deletions made on the device. The add form
 * checks the agreement number and last name with the server before it fills in the partner, and
 * the address-book import reads from the Contacts provider. Details, edit and delete are checked
 * on the server too, and the static helpers are shared with the tablet test.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.AppRun.text;
import static pl.quaralia.aol.mobile.android.ModuleScreens.answerAlert;
import static pl.quaralia.aol.mobile.android.ModuleScreens.awaitDialog;
import static pl.quaralia.aol.mobile.android.ModuleScreens.pull;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.api.DefaultApiClient;
import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.business_partners.ApiBusinessPartner;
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
 * Business partners on a phone, against the replacement server, which starts afresh
 * from its data file for each test: the list, adding, the details with delete, and editing.
 */
@RunWith(AppTestRunner.class)
public class BusinessPartnersTest {

	@Test
	public void listShowsSyncedPartnersAndPullToRefreshSyncsBothWays() throws Exception {
		Activity list = openList(AppSession.signIn());
		assertEquals(BusinessPartnersListActivity.class, list.getClass());
		// Each row is its drawn texts, each followed by a newline; the last entry is the add-new
		// row.
		assertEquals("[Jan Novák\n1000004\n, " + list.getString(R.string.business_partners_add_new_business_partner) + "\n]", rows(list).toString());

		// a partner added elsewhere comes in with a pull
		ApiBusinessPartner partner = new ApiBusinessPartner();
		partner.setName("Éva Horváth");
		partner.setBravimexAgreementNumber(1000003L);
		partner.setCountryCode("hu");
		// Created directly through the API client, so the app sees the partner only after the pull
		// that follows.
		Integer id = server().businessPartnersCreate(partner, "Horváth").getData().getId();
		pull(list(list));
		AppRun.idleUntil(() -> rows(list).contains("Éva Horváth\n1000003\n"));

		// a partner gone from this device is deleted on the server with the next pull
		BusinessPartnersManager manager = AppController.getManager(BusinessPartnersManager.class);
		// The manager deletes on the device only; the next pull sends the deletion, after which
		// serverPartner finds no record with this id.
		manager.deleteBusinessPartner(manager.getBusinessPartner(id));
		pull(list(list));
		AppRun.idleUntil(() -> !rows(list).contains("Éva Horváth\n1000003\n"));
		assertNull(serverPartner(id));

		// the list's last row opens the add form
		assertEquals(BusinessPartnersAddActivity.class,
				openPartner(list, list.getString(R.string.business_partners_add_new_business_partner) + "\n").getClass());
	}

	@Test
	public void partnerAddedFromQuickAccessIsCheckedAndSavedOnTheServer() {
		Activity home = AppSession.signIn();
		home.findViewById(R.id.main_quickAccessNewBusinessPartnerButton).performClick();
		Activity form = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(BusinessPartnersAddActivity.class, form.getClass());
		EditText number = (EditText) form.findViewById(R.id.businessPartners_agreementNumber);
		EditText lastName = (EditText) form.findViewById(R.id.businessPartners_lastName);
		View check = form.findViewById(R.id.businessPartners_lastNameCheck);

		// With both fields empty, the check sets an error on each field.
		check.performClick();
		assertEquals(form.getString(R.string.business_partners_agreement_number_required), String.valueOf(number.getError()));
		assertEquals(form.getString(R.string.business_partners_last_name_required), String.valueOf(lastName.getError()));

		// A known number with the wrong last name gives the mismatch dialog, an unknown number
		// gives not-found, and only the matching pair fills the partner's data.
		number.setText("1000002");
		lastName.setText("Nowak");
		check.performClick();
		awaitDialog(form.getString(R.string.business_partners_last_name_does_not_match));

		number.setText("1000009");
		check.performClick();
		awaitDialog(form.getString(R.string.business_partners_not_found));

		number.setText("1000002");
		lastName.setText("Kowalski");
		check.performClick();
		// The check's answer arrives asynchronously, so the test waits for the name field to be
		// filled before reading it.
		AppRun.idleUntil(() -> text(form, R.id.businessPartners_name).length() > 0);
		assertEquals("Piotr Kowalski", text(form, R.id.businessPartners_name));
		assertEquals("piotr.kowalski@example.com", text(form, R.id.businessPartners_email));
		assertEquals("+48600200300", text(form, R.id.businessPartners_phoneNumber));

		((EditText) form.findViewById(R.id.businessPartners_notes)).setText("Wants the starter kit");
		form.findViewById(R.id.businessPartners_editSave).performClick();
		AppRun.idleUntil(form::isFinishing);
		// The new partner's server id is not known, so every listed partner is fetched and the one
		// with agreement number 1000002 is kept.
		ApiBusinessPartner saved = null;
		for (ModificationTuple tuple : server().businessPartnersList(null).getData()) {
			ApiBusinessPartner partner = serverPartner(tuple.getId());
			if (partner.getBravimexAgreementNumber() == 1000002L) {
				saved = partner;
			}
		}
		assertEquals("Piotr Kowalski", saved.getName());
		assertEquals("Wants the starter kit", saved.getNotes());
		assertEquals("pl", saved.getCountryCode());

		Activity list = openList(home);
		assertTrue(rows(list).toString(), rows(list).contains("Piotr Kowalski\n1000002\n"));
	}

	@Test
	public void contactImportedFromTheAddressBookFillsTheForm() {
		// Registers Contacts under the contacts authority, so the form's queries after the pick
		// are answered by this provider.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Activity list = openList(AppSession.signIn());
		// the header's action opens the form
		list.findViewById(R.id.menu_actionButton).performClick();
		Activity form = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(BusinessPartnersAddActivity.class, form.getClass());

		form.findViewById(R.id.businessPartners_importFromAdressBook).performClick();
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answers the pick with contact 7; the provider returns the same contact for any URI, so
		// the id only needs to be well formed.
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		// A condition that holds at once, used so the form can handle the picked contact before
		// its fields are read.
		AppRun.idleUntil(() -> true);

		assertEquals("Ola Kontakt", text(form, R.id.businessPartners_name));
		assertEquals("ola@example.com", text(form, R.id.businessPartners_email));
		// The provider's "600-700-800" arrives without dashes, so the form strips them from the
		// phone number.
		assertEquals("600700800", text(form, R.id.businessPartners_phoneNumber));
	}

	@Test
	public void detailsShowThePartnerAndDeleteReachesTheServer() {
		Activity home = AppSession.signIn();
		Activity list = openList(home);
		Activity details = openPartner(list, "Jan Novák\n1000004\n");
		assertEquals(BusinessPartnersDetailsActivity.class, details.getClass());
		assertEquals("Jan Novák", text(details, R.id.businessPartners_detailsName));
		assertEquals("1000004", text(details, R.id.businessPartners_detailsAgreementNumber));
		assertEquals("jan.novak@example.com", text(details, R.id.businessPartners_detailsEmail));
		assertEquals("+420602111222", text(details, R.id.businessPartners_detailsPhoneNumber));
		assertEquals("Met at the Prague seminar", text(details, R.id.businessPartners_detailsNotes));
		assertTrue(text(details, R.id.businessPartners_detailsCountry).length() > 0);

		details.findViewById(R.id.businessPartners_detailsAddToAddressBook).performClick();
		// Add-to-address-book starts an insert-or-edit intent that carries the partner's name,
		// phone and email as extras.
		Intent contact = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, contact.getAction());
		assertEquals("Jan Novák", contact.getStringExtra("name"));
		assertEquals("+420602111222", contact.getStringExtra("phone"));
		assertEquals("jan.novak@example.com", contact.getStringExtra("email"));

		details.findViewById(R.id.businessPartners_detailsDelete).performClick();
		// answerAlert returns the alert's message, which must be the delete confirmation, and its
		// positive button confirms the deletion.
		assertEquals(details.getString(R.string.business_partners_delete_confirm), answerAlert(AlertDialog.BUTTON_POSITIVE));
		AppRun.idleUntil(details::isFinishing);
		assertNull(serverPartner(6001));
		// The list is opened again from home, so it is drawn from the data as it is after the
		// deletion.
		assertFalse(rows(openList(home)).toString().contains("Jan Novák"));
	}

	@Test
	public void editedPartnerIsSavedOnTheServerAndShownInTheDetails() {
		Activity details = openPartner(openList(AppSession.signIn()), "Jan Novák\n1000004\n");
		details.findViewById(R.id.businessPartners_detailsEdit).performClick();
		Activity edit = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(BusinessPartnersEditActivity.class, edit.getClass());
		// Opening the edit form finishes the details screen, so the save below opens a new details
		// screen.
		assertTrue(details.isFinishing());
		assertEquals("Jan Novák", text(edit, R.id.businessPartners_name));
		assertEquals("1000004", text(edit, R.id.businessPartners_agreementNumberEdit));

		((EditText) edit.findViewById(R.id.businessPartners_name)).setText("Zofia W.");
		((EditText) edit.findViewById(R.id.businessPartners_email)).setText("zofia.w@example.com");
		((EditText) edit.findViewById(R.id.businessPartners_phoneNumber)).setText("+48600300400");
		((EditText) edit.findViewById(R.id.businessPartners_notes)).setText("Took over from Jan");

		// the agreement number is changed in its popup, verified by the server
		edit.findViewById(R.id.businessPartners_agreementNumberChangeButton).performClick();
		AppRun.idleUntil(() -> true);
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) popup.findViewById(R.id.businessPartners_agreementNumberPopup)).setText("1000005");
		((EditText) popup.findViewById(R.id.businessPartners_lastNamePopup)).setText("Nowak");
		// The wrong last name gives the mismatch dialog, and after it is dismissed the popup stays
		// open for another try; with the matching name the popup closes and the form takes
		// 1000005.
		popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitDialog(edit.getString(R.string.business_partners_last_name_does_not_match));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertTrue(popup.isShowing());
		((EditText) popup.findViewById(R.id.businessPartners_lastNamePopup)).setText("Wójcik");
		popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.idleUntil(() -> !popup.isShowing());
		assertEquals("1000005", text(edit, R.id.businessPartners_agreementNumberEdit));

		edit.findViewById(R.id.businessPartners_editSave).performClick();
		// Save starts a new details activity, whose texts and the server record must both show
		// every edited field.
		Activity changed = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(BusinessPartnersDetailsActivity.class, changed.getClass());
		assertEquals("Zofia W.", text(changed, R.id.businessPartners_detailsName));
		assertEquals("1000005", text(changed, R.id.businessPartners_detailsAgreementNumber));
		assertEquals("Took over from Jan", text(changed, R.id.businessPartners_detailsNotes));
		ApiBusinessPartner saved = serverPartner(6001);
		assertEquals("Zofia W.", saved.getName());
		assertEquals(Long.valueOf(1000005L), saved.getBravimexAgreementNumber());
		assertEquals("zofia.w@example.com", saved.getEmail());
		assertEquals("+48600300400", saved.getPhoneNumber());
		assertEquals("Took over from Jan", saved.getNotes());
	}

	/** Opens the module from the home screen's module grid. */
	static Activity openList(Activity home) {
		return ModuleScreens.open(home, R.string.main_business_partners);
	}

	/** Taps the row with these texts and returns the screen it opens. */
	static Activity openPartner(Activity list, String row) {
		ListView listView = list(list);
		// indexOf gives the position among the rows, and the header count is added to get the
		// adapter's position: a row at index 0 under one header is position 1. A row that is not
		// found gives -1 plus the header count.
		int position = rows(list).indexOf(row) + listView.getHeaderViewsCount();
		// Builds a fresh view for that position and clicks it, which runs the row's own click
		// handling.
		listView.getAdapter().getView(position, null, listView).performClick();
		// Waits for the activity the click started, then starts it so its views can be read.
		return AppRun.start(AppRun.awaitStartedActivity());
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.business_partners_list);
	}

	/** The texts of each entry of the list, as the adapter draws them. */
	static List<String> rows(Activity activity) {
		return ModuleScreens.rowTexts(list(activity));
	}

	/** The server as the signed-in app reaches it, to change or read what is stored there. */
	static DefaultApiClient server() {
		// A new client is built on each call, with HTTP credentials from the ht_user and ht_pass
		// properties and the same preferences the app uses, so it reaches the app's server.
		PropertiesManager properties = AppController.getManager(PropertiesManager.class);
		return new DefaultApiClient(new AndroidApiHttpClient(HttpUtil.getHttpClient(properties.getProperty("ht_user"),
				properties.getProperty("ht_pass"))), new AndroidApiConfig(properties, AppController.getManager(PreferencesManager.class)));
	}

	/** The partner as the server holds it, or null when it has none with that id. */
	static ApiBusinessPartner serverPartner(Integer id) {
		// Only a listed id is asked for details, so an unknown id returns null instead of making a
		// details call for it.
		for (ModificationTuple tuple : server().businessPartnersList(null).getData()) {
			if (tuple.getId().equals(id)) {
				return server().businessPartnersDetails(Collections.singletonList(id)).getData().get(0);
			}
		}
		return null;
	}

	/** The address book with one contact, as the contacts app would answer the form's queries. */
	public static class Contacts extends ContentProvider {

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			MatrixCursor cursor;
			// Chooses by URI prefix: email URIs get one email row and phone URIs one phone row,
			// and any other URI gets the display name. The projection, selection and sort order
			// are ignored.
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Email.CONTENT_URI.toString())) {
				cursor = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Email.DATA });
				cursor.addRow(new Object[] { "ola@example.com" });
			} else if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				cursor = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.DATA });
				cursor.addRow(new Object[] { "600-700-800" });
			} else {
				cursor = new MatrixCursor(new String[] { ContactsContract.Contacts.DISPLAY_NAME });
				cursor.addRow(new Object[] { "Ola Kontakt" });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Only query returns data; the other overrides return null or 0.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
