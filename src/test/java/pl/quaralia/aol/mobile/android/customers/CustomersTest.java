/*
 * Runs the "my customers" screens on a phone against the stub ApiServer, and reads the server
 * records back after each change to show it arrived. Tests seed per-user records with addCustomer
 * and addClientOrder before the app signs in, so the first sync brings them. Afterwards
 * serverCustomer and serverRegistration look the records up again for the assertions.
 * removeAddedRecords runs after every test and deletes what the tests add. The navigation helpers
 * chain: openHub, openList, openRow and openEdit each tap something and follow the started
 * activity. Screens that end by launching another activity are read through
 * AppRun.awaitStartedActivity and AppRun.start.
 */
package pl.quaralia.aol.mobile.android.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.quaralia.aol.mobile.android.ModuleScreens.answerAlert;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.ModuleScreens;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.Country;
import pl.quaralia.aol.mobile.or.ClientRegistration;
import stubs.apiserver.ApiServer;

/**
 * My customers on a phone, signed in as the replacement server's user: the hub, the list
 * and card, edit, delete, the web account and the registration wizard, each change checked on the
 * server.
 */
@RunWith(AppTestRunner.class)
public class CustomersTest {

	/** Ids of the customers a test adds on the server; removed again after it. */
	static final int EDITED = 5901, DELETED = 5902, WITH_ACCOUNT = 5903, REFUSED = 5904;

	/**
	 * This email is typed into the registration wizard, used to find the sent registration, and
	 * used to remove it after the test.
	 */
	static final String NEW_CUSTOMER_EMAIL = "jan.nowak@example.com";

	@After
	public void removeAddedRecords() {
		// The thresholds cover the ids the tests add: customers 5901–5904 fall at or above 5900,
		// and orders 9402 and 9403 are above 9401. Records with lower ids are kept.
		ApiServer.removeUserRecords(AppSession.LOGIN, "customers", c -> ((Number) c.get("id")).intValue() >= 5900);
		ApiServer.removeUserRecords(AppSession.LOGIN, "registrations", r -> NEW_CUSTOMER_EMAIL.equals(r.get("emailAddress")));
		ApiServer.removeUserRecords(AppSession.LOGIN, "clientOrders", o -> ((Number) o.get("id")).intValue() > 9401);
	}

	@Test
	public void hubLeadsToCustomersAndRegistrations() {
		Activity hub = openHub();
		assertEquals(CustomersSubmodulesActivity.class, hub.getClass());

		hub.findViewById(R.id.my_customers_go_to_customer_registrations_list).performClick();
		Activity registrations = AppRun.follow(hub);
		assertEquals(CustomersRegistrationListActivity.class, registrations.getClass());

		hub.findViewById(R.id.my_customers_go_to_customers_list).performClick();
		Activity list = AppRun.follow(hub);
		assertEquals(CustomersListActivity.class, list.getClass());
	}

	@Test
	public void listFilterAndCardShowTheCustomer() {
		Activity list = openList();
		// Before any test data is added, the user has two customers.
		assertEquals(2, customerRows(list));

		((EditText) list.findViewById(R.id.my_customers_customerNameTextField)).setText("Tomasz");
		// Typing part of a name narrows the list to one row. The text is then cleared so that only
		// the account checkbox narrows the next count.
		assertEquals(1, customerRows(list));
		((EditText) list.findViewById(R.id.my_customers_customerNameTextField)).setText("");
		((CheckBox) list.findViewById(R.id.my_customers_showCustomersWithAccountCheckbox)).setChecked(true);
		assertEquals(1, customerRows(list));

		Activity card = openRow(list, "Maria Wiśniewska");
		String texts = AppRun.texts(card.getWindow().getDecorView());
		for (String shown : new String[] { "Maria Wiśniewska", "11", "ul. Długa 5", "31-147", "Kraków", "48 12 4112233",
				"maria.w@example.com", "12-03-1985", "mariaw", "Active", "Prefers evening calls" }) {
			// Each value must be followed by a newline, so it must end a line of text. A short
			// value such as "11" therefore does not match inside a longer number unless that
			// number ends with it.
			assertTrue(shown + " in\n" + texts, texts.contains(shown + "\n"));
		}
	}

	@Test
	public void cardCountsTheCustomersOrdersAndFollowsTheOrdersSync() {
		addCustomer(WITH_ACCOUNT, "Lena Berger", true);
		// The order is added for customer 5001, the record the new customer was copied from, so
		// that card's count becomes 2 while the new customer's count is 0.
		addClientOrder(9402, 5001, "2024-06-20 09:00:00.000");
		Activity home = AppSession.signIn();
		Activity hub = openHub(home);
		hub.findViewById(R.id.my_customers_go_to_customers_list).performClick();
		Activity list = AppRun.follow(hub);
		assertEquals("2", AppRun.text(openRow(list, "Maria Wiśniewska"), R.id.my_customers_customer_details_number_of_orders));
		assertEquals("0", AppRun.text(openRow(list, "Lena Berger"), R.id.my_customers_customer_details_number_of_orders));

		// a new order from Lena comes with a pull on the incoming orders
		addClientOrder(9403, WITH_ACCOUNT, "2024-07-01 09:00:00.000");
		Activity orders = ModuleScreens.open(home, R.string.main_orders);
		orders.findViewById(R.id.orders_go_to_incoming_orders_list).performClick();
		ListView incoming = AppRun.follow(orders).findViewById(R.id.incoming_orders_list);
		int before = incoming.getCount();
		ModuleScreens.pull(incoming);
		AppRun.idleUntil(() -> incoming.getCount() == before + 1);
		assertEquals("1", AppRun.text(openRow(list, "Lena Berger"), R.id.my_customers_customer_details_number_of_orders));
	}

	@Test
	public void notesReachTheServerAndAddToContactsHandsTheDataOn() {
		addCustomer(EDITED, "Ewa Nowicka", false);
		Activity card = openRow(openList(), "Ewa Nowicka");

		card.findViewById(R.id.my_customers_edit_customer_notes_button).performClick();
		((EditText) card.findViewById(R.id.my_customers_customer_details_notes_edit)).setText("Call on Mondays");
		card.findViewById(R.id.my_customers_customer_details_edit_notes_save_button).performClick();
		TextView notes = card.findViewById(R.id.my_customers_customer_details_notes_view);
		// Saving hides the editor and shows the notes view again. The server is read only after
		// the view is visible.
		AppRun.idleUntil(() -> notes.getVisibility() == View.VISIBLE);
		assertEquals("Call on Mondays", serverCustomer(EDITED).get("notes"));
		assertEquals("Call on Mondays", notes.getText().toString());

		card.findViewById(R.id.my_customers_details_add_to_addressbook).performClick();
		// The contact intent is recorded rather than started. The postal extra joins street, flat
		// number, postal code and city from the copied address.
		Intent contact = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, contact.getAction());
		assertEquals("Ewa Nowicka", contact.getStringExtra("name"));
		assertEquals("48 22 6281100", contact.getStringExtra("phone"));
		assertEquals("ewa@example.com", contact.getStringExtra("email"));
		assertEquals("Call on Mondays", contact.getStringExtra("notes"));
		assertEquals("ul. Polna 12, m. 4, 00-625 Warszawa", contact.getStringExtra("postal"));
	}

	@Test
	public void editWithPostalCodeLookupReachesTheServer() {
		addCustomer(EDITED, "Ewa Nowicka", false);
		Activity edit = openEdit("Ewa Nowicka");
		// the form's lookup of the stored postal code shows its one city
		TextView city = edit.findViewById(R.id.city_text_view);
		// Opening the form runs a postal code lookup. The test waits for it to fill the city
		// before changing any field.
		AppRun.idleUntil(() -> "Warszawa".equals(city.getText().toString()));

		((EditText) edit.findViewById(R.id.my_customers_edit_customer_name)).setText("Ewa Nowicka-Lis");
		((EditText) edit.findViewById(R.id.postal_code)).setText("32-050");
		edit.findViewById(R.id.postal_code_button).performClick();
		Spinner cities = edit.findViewById(R.id.city_spinner);
		AppRun.idleUntil(() -> cities.getVisibility() == View.VISIBLE);
		// The new postal code gives two cities, so a spinner replaces the city label. The second
		// entry is the city the server is expected to store.
		assertEquals(2, cities.getCount());
		cities.setSelection(1);
		edit.findViewById(R.id.my_customers_edit_customer_save).performClick();
		// Saving starts the customer card. It is started by hand so the card's texts can be
		// checked against the server record.
		Activity card = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(CustomersDetailsActivity.class, card.getClass());
		Map<String, Object> customer = serverCustomer(EDITED);
		assertEquals("Ewa Nowicka-Lis", customer.get("name"));
		assertEquals("32-050", ((Map<?, ?>) customer.get("address")).get("addressPostalCode"));
		assertEquals("Radziszów", ((Map<?, ?>) customer.get("address")).get("addressCity"));
		String texts = AppRun.texts(card.getWindow().getDecorView());
		assertTrue(texts, texts.contains("Ewa Nowicka-Lis\n") && texts.contains("Radziszów\n"));
	}

	@Test
	public void editRefusesEmptyTooLongAndPostalCodeLengthWithoutSending() {
		addCustomer(EDITED, "Ewa Nowicka", false);
		Activity edit = openEdit("Ewa Nowicka");
		AppRun.idleUntil(() -> "Warszawa".equals(((TextView) edit.findViewById(R.id.city_text_view)).getText().toString()));

		EditText name = edit.findViewById(R.id.my_customers_edit_customer_name);
		EditText line1 = edit.findViewById(R.id.address_line_1);
		EditText postalCode = edit.findViewById(R.id.postal_code);
		// Three errors are set up at once. A single space counts as an empty name. The address
		// line is 4 + 13 × 4 = 56 characters, above 50. The postal code has 7 characters, above 6.
		name.setText(" ");
		line1.setText("ul. " + "Bardzo Długa ".repeat(4));
		postalCode.setText("00-6255");
		edit.findViewById(R.id.my_customers_edit_customer_save).performClick();
		AppRun.idleUntil(() -> true);

		assertEquals("Name cannot be empty.", String.valueOf(name.getError()));
		assertEquals("Address line 1 can have at most 50 characters.", String.valueOf(line1.getError()));
		assertEquals("The postal code can have at most 6 characters.", String.valueOf(postalCode.getError()));
		// No activity is started and the server's name is unchanged, so nothing was sent while any
		// field was refused.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("Ewa Nowicka", serverCustomer(EDITED).get("name"));

		// a valid code typed with a trailing space is counted trimmed, and the customer is saved
		name.setText("Ewa Nowicka");
		line1.setText("ul. Polna 12");
		// The code is 7 characters with the trailing space but 6 once trimmed, so it passes. The
		// trimmed form is stored on the server.
		postalCode.setText("00-625 ");
		edit.findViewById(R.id.my_customers_edit_customer_save).performClick();
		AppRun.idleUntil(() -> true);
		assertNull(postalCode.getError());
		AppRun.start(AppRun.awaitStartedActivity());
		assertEquals("00-625", ((Map<?, ?>) serverCustomer(EDITED).get("address")).get("addressPostalCode"));
	}

	@Test
	public void backLeavesTheEditWithTheBirthDateFocused() {
		addCustomer(EDITED, "Ewa Nowicka", false);
		Activity edit = openEdit("Ewa Nowicka");
		AppRun.idleUntil(() -> "Warszawa".equals(((TextView) edit.findViewById(R.id.city_text_view)).getText().toString()));
		View birthDate = edit.findViewById(R.id.my_customers_edit_customer_birth_date);
		// The focus request must succeed before Back is pressed, or the test would not cover a
		// focused birth date.
		assertTrue(birthDate.findViewById(R.id.text_view_date_picker_edit_text).requestFocus());

		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppRun.idleUntil(() -> true);
		// Back must close the form without a date picker opening on the focused field.
		assertFalse(shownDialog() instanceof DatePickerDialog);
		assertTrue(edit.isFinishing());
	}

	@Test
	public void deleteReachesTheServerAndLeavesTheList() {
		addCustomer(DELETED, "Adam Kowal", false);
		Activity card = openRow(openList(), "Adam Kowal");
		card.findViewById(R.id.my_customers_delete_offline_customer).performClick();
		Activity delete = AppRun.follow(card);
		assertEquals(CustomersDeleteActivity.class, delete.getClass());

		delete.findViewById(R.id.my_customers_delete_customer_button_yes).performClick();
		// After the delete, the list is started again. The record is gone from the server and from
		// the rows.
		Activity list = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals(CustomersListActivity.class, list.getClass());
		assertNull(serverCustomer(DELETED));
		assertEquals(-1, rowOf(list, "Adam Kowal"));
	}

	@Test
	public void webAccountIsCreatedLockedAndUnlocked() {
		addCustomer(WITH_ACCOUNT, "Olga Malinowska", false);
		Activity card = openRow(openList(), "Olga Malinowska");
		card.findViewById(R.id.my_customers_customer_details_create_account_button).performClick();
		Activity create = AppRun.follow(card);
		assertEquals(CustomersCreateAccountActivity.class, create.getClass());

		fillAccount(create, "olgamal", "secret12", "secret12");
		create.findViewById(R.id.my_customers_create_account_button).performClick();
		card = AppRun.start(AppRun.awaitStartedActivity());
		assertEquals("olgamal", ((Map<?, ?>) serverCustomer(WITH_ACCOUNT).get("account")).get("login"));
		TextView status = card.findViewById(R.id.my_customers_customer_details_account_status);
		assertEquals("Active", status.getText().toString());

		card.findViewById(R.id.my_customers_lock_account).performClick();
		// answerAlert presses the positive button and returns the alert's message. The same button
		// locks and then unlocks the account, so the message alternates.
		assertEquals("Lock this web account?", answerAlert(AlertDialog.BUTTON_POSITIVE));
		AppRun.idleUntil(() -> "Locked".equals(status.getText().toString()));
		// Locking sets lockDate on the server's account map, and unlocking clears it to null.
		assertNotNull(((Map<?, ?>) serverCustomer(WITH_ACCOUNT).get("account")).get("lockDate"));

		card.findViewById(R.id.my_customers_lock_account).performClick();
		assertEquals("Unlock this web account?", answerAlert(AlertDialog.BUTTON_POSITIVE));
		AppRun.idleUntil(() -> "Active".equals(status.getText().toString()));
		assertNull(((Map<?, ?>) serverCustomer(WITH_ACCOUNT).get("account")).get("lockDate"));
	}

	@Test
	public void serverRefusalsOfTheLoginShowTheirMessages() {
		addCustomer(REFUSED, "Piotr Zając", false);
		Activity card = openRow(openList(), "Piotr Zając");
		card.findViewById(R.id.my_customers_customer_details_create_account_button).performClick();
		Activity create = AppRun.follow(card);

		// Each login breaks a different server rule. The first is the login an existing customer
		// already uses, and the second has 21 characters.
		String[][] refusals = { { "mariaw", "This login is already used." },
				{ "piotrzajac1234567890x", "The login has a wrong length." },
				{ "piotr zajac", "The login has a wrong format." },
				{ "piotr.admin", "The login contains a forbidden word." } };
		for (String[] refusal : refusals) {
			fillAccount(create, refusal[0], "secret12", "secret12");
			create.findViewById(R.id.my_customers_create_account_button).performClick();
			// the server's answer replaces the "please wait" dialog
			AppRun.idleUntil(() -> shownDialog() != null && !(shownDialog() instanceof ProgressDialog));
			Dialog dialog = shownDialog();
			String texts = AppRun.texts(dialog.getWindow().getDecorView());
			assertTrue(refusal[0] + ": " + texts, texts.contains(refusal[1] + "\n"));
			// Each refusal dialog is dismissed before the next try, so shownDialog does not return
			// an old one.
			dialog.dismiss();
		}
		// No refused login created an account.
		assertNull(serverCustomer(REFUSED).get("account"));
	}

	@Test
	public void newCustomerIsRegisteredAndShownInTheRegistrations() {
		Activity home = AppSession.signIn();
		home.findViewById(R.id.main_quickAccessRegisterNewCustomerButton).performClick();
		Activity step1 = AppRun.follow(home);
		assertEquals(CustomersRegisterStep1Activity.class, step1.getClass());

		((EditText) step1.findViewById(R.id.name)).setText("Jan Nowak");
		((EditText) step1.findViewById(R.id.email)).setText(NEW_CUSTOMER_EMAIL);
		((EditText) step1.findViewById(R.id.country_code)).setText("48");
		((EditText) step1.findViewById(R.id.area_code)).setText("12");
		((EditText) step1.findViewById(R.id.number)).setText("6010001");
		((EditText) step1.findViewById(R.id.address_line_1)).setText("ul. Lipowa 1");
		((EditText) step1.findViewById(R.id.postal_code)).setText("40-001");
		// The lookup for this postal code fills the city label directly, with no spinner, and the
		// wait ends once it does.
		step1.findViewById(R.id.postal_code_button).performClick();
		TextView city = step1.findViewById(R.id.city_text_view);
		AppRun.idleUntil(() -> "Katowice".equals(city.getText().toString()));
		((RadioGroup) step1.findViewById(R.id.disclaimer)).check(R.id.disclaimer_yes);
		step1.findViewById(R.id.button_next).performClick();

		Activity step2 = AppRun.follow(step1);
		assertEquals(CustomersRegisterStep2Activity.class, step2.getClass());
		((EditText) step2.findViewById(R.id.login)).setText("jannowak");
		((EditText) step2.findViewById(R.id.password)).setText("secret12");
		((EditText) step2.findViewById(R.id.retyped_password)).setText("secret12");
		step2.findViewById(R.id.button_next).performClick();

		Activity step3 = AppRun.follow(step2);
		assertEquals(CustomersRegisterStep3Activity.class, step3.getClass());
		String summary = AppRun.texts(step3.getWindow().getDecorView());
		assertTrue(summary, summary.contains("Jan Nowak\n") && summary.contains("jannowak\n") && summary.contains("Katowice\n"));
		step3.findViewById(R.id.button_register).performClick();

		// the stack is cleared down to the hub and the registrations open on top of it
		Intent first = AppRun.awaitStartedActivity();
		Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent hub = first.getComponent().getClassName().equals(CustomersSubmodulesActivity.class.getName()) ? first : second;
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, hub.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Activity registrations = AppRun.start(hub == first ? second : first);
		assertEquals(CustomersRegistrationListActivity.class, registrations.getClass());
		Map<String, Object> sent = serverRegistration(NEW_CUSTOMER_EMAIL);
		assertEquals("jannowak", sent.get("login"));
		assertEquals(true, sent.get("privacyPolicyAccepted"));
		assertEquals("Katowice", ((Map<?, ?>) sent.get("address")).get("addressCity"));

		Activity details = openRow(registrations, "Jan Nowak");
		assertEquals(CustomersRegistrationDetailsActivity.class, details.getClass());
		String texts = AppRun.texts(details.getWindow().getDecorView());
		// The stored phone is shown as country code, area code and number joined with spaces.
		assertTrue(texts, texts.contains("Jan Nowak\n") && texts.contains("ul. Lipowa 1\n") && texts.contains("48 12 6010001\n"));
	}

	@Test
	public void registrationAcceptsAnEmailWithALongTopLevelDomain() {
		Activity home = AppSession.signIn();
		home.findViewById(R.id.main_quickAccessRegisterNewCustomerButton).performClick();
		Activity step1 = AppRun.follow(home);
		EditText email = step1.findViewById(R.id.email);
		email.setText("jan.nowak@firma.online");
		// The other fields are still empty. Only the email's error is checked, so a refusal
		// elsewhere does not fail this test.
		step1.findViewById(R.id.button_next).performClick();
		AppRun.idleUntil(() -> true);
		assertNull(email.getError());
	}

	@Test
	public void registrationDetailsShowTheRegistration() {
		Activity hub = openHub();
		hub.findViewById(R.id.my_customers_go_to_customer_registrations_list).performClick();
		Activity details = openRow(AppRun.follow(hub), "Katarzyna Lewandowska");
		String texts = AppRun.texts(details.getWindow().getDecorView());
		// This registration comes from the server's seed data, not from the wizard test.
		for (String shown : new String[] { "Katarzyna Lewandowska", "Nowa", "21-07-1990", "ul. Krótka 3", "31-150", "k.lewandowska@example.com" }) {
			assertTrue(shown + " in\n" + texts, texts.contains(shown + "\n"));
		}
	}

	@Test
	public void whereOfflineCustomersAreOnTheHeaderOpensTheWizardAndTheAccountIsDeleted() {
		addCustomer(WITH_ACCOUNT, "Lena Berger", true);
		// Signing in with country code "si" changes the hub's header button. It must start
		// registration step 1, which is checked on the intent's class name without starting it.
		Activity hub = openHub(signIn("si"));
		hub.findViewById(R.id.menu_actionButton).performClick();
		assertEquals(CustomersRegisterStep1Activity.class.getName(), AppRun.awaitStartedActivity().getComponent().getClassName());

		hub.findViewById(R.id.my_customers_go_to_customers_list).performClick();
		Activity card = openRow(AppRun.follow(hub), "Lena Berger");
		card.findViewById(R.id.my_customers_delete_account).performClick();
		Activity delete = AppRun.follow(card);
		assertEquals(CustomersDeleteAccountActivity.class, delete.getClass());
		delete.findViewById(R.id.my_customers_delete_account_button_yes).performClick();

		// After the account is deleted, the card is started again. The server account is null, and
		// the create-account button is shown again.
		card = AppRun.start(AppRun.awaitStartedActivity());
		assertNull(serverCustomer(WITH_ACCOUNT).get("account"));
		assertEquals(View.VISIBLE, card.findViewById(R.id.my_customers_customer_details_create_account_button).getVisibility());
	}

	@Test
	@Config(qualifiers = AppSession.TABLET)
	public void onATabletTheHubShowsTheListAndTheCardBesideIt() {
		Activity home = AppSession.signIn();
		assertTrue(AppController.isTablet());
		Activity shown = ModuleScreens.open(home, R.string.main_my_customers);
		// On a tablet the list fills in later, so the wait ends when both the list and the row
		// exist. The card then appears beside the list in the same activity.
		AppRun.idleUntil(() -> ModuleScreens.list(shown.getWindow().getDecorView()) != null && rowOf(shown, "Tomasz Zieliński") >= 0);
		ModuleScreens.list(shown.getWindow().getDecorView()).performItemClick(null, rowOf(shown, "Tomasz Zieliński"), 0);
		AppRun.idleUntil(() -> ModuleScreens.find(shown.getWindow().getDecorView(), 0, "tomasz.z@example.com") != null);
		String texts = AppRun.texts(shown.getWindow().getDecorView());
		assertTrue(texts, texts.contains("Tomasz Zieliński\n") && texts.contains("ul. Polna 12\n") && texts.contains("00-625\n"));
	}

	// ---- helpers

	static Activity openHub() {
		return openHub(AppSession.signIn());
	}

	/** Taps the customers icon on the phone home screen. */
	static Activity openHub(Activity home) {
		return ModuleScreens.open(home, R.string.main_my_customers);
	}

	/** Signs in as the server's user with another country chosen on the login screen. */
	static Activity signIn(String country) {
		Activity login = AppSession.openLogin();
		AppSession.fillLogin(login, AppSession.LOGIN, AppSession.PASSWORD);
		Spinner countries = login.findViewById(R.id.login_countrySpinner);
		// Every country is checked against the code. When none matches, the spinner's default
		// country stays.
		for (int i = 0; i < countries.getCount(); i++) {
			if (country.equals(((Country) countries.getItemAtPosition(i)).getCode())) {
				countries.setSelection(i);
			}
		}
		AppRun.idleUntil(() -> true);
		login.findViewById(R.id.login_okButton).performClick();
		// Sign-in starts two activities in turn. Both are started, and the second is returned as
		// the home screen.
		AppRun.start(AppRun.awaitStartedActivity());
		return AppRun.start(AppRun.awaitStartedActivity());
	}

	static Activity openList() {
		Activity hub = openHub();
		hub.findViewById(R.id.my_customers_go_to_customers_list).performClick();
		return AppRun.follow(hub);
	}

	static Activity openEdit(String name) {
		Activity card = openRow(openList(), name);
		card.findViewById(R.id.my_customers_edit_customer_data).performClick();
		Activity edit = AppRun.follow(card);
		assertEquals(CustomersEditActivity.class, edit.getClass());
		return edit;
	}

	/** Taps the row of the customer or registration with the name; returns the screen it opens. */
	static Activity openRow(Activity list, String name) {
		ListView rows = ModuleScreens.list(list.getWindow().getDecorView());
		int position = rowOf(list, name);
		assertTrue(name + " on the list", position >= 0);
		// The click passes no row view and id 0, so the list's listener must work from the
		// position alone.
		rows.performItemClick(null, position, 0);
		return AppRun.follow(list);
	}

	static int rowOf(Activity list, String name) {
		ListView rows = ModuleScreens.list(list.getWindow().getDecorView());
		// The match can be a Client or a ClientRegistration, so one lookup serves customers and
		// registrations. The first match wins, and -1 means no row has that name.
		for (int i = 0; i < rows.getCount(); i++) {
			Object item = rows.getItemAtPosition(i);
			if (item instanceof Client && name.equals(((Client) item).getName())
					|| item instanceof ClientRegistration && name.equals(((ClientRegistration) item).getName())) {
				return i;
			}
		}
		return -1;
	}

	static int customerRows(Activity list) {
		ListView rows = ModuleScreens.list(list.getWindow().getDecorView());
		int count = 0;
		for (int i = 0; i < rows.getCount(); i++) {
			Object item = rows.getItemAtPosition(i);
			// Items of type CustomersNoResults are not counted, even when they pass the Client
			// check, so an empty list counts 0.
			if (item instanceof Client && !(item instanceof CustomersConstants.CustomersNoResults)) {
				count++;
			}
		}
		return count;
	}

	static void fillAccount(Activity create, String login, String password, String retyped) {
		((EditText) create.findViewById(R.id.my_customers_create_account_login)).setText(login);
		((EditText) create.findViewById(R.id.my_customers_create_account_password)).setText(password);
		((EditText) create.findViewById(R.id.my_customers_create_account_retyped_password)).setText(retyped);
	}

	static Dialog shownDialog() {
		Dialog dialog = ShadowAlertDialog.getLatestDialog();
		// A dismissed dialog still comes back as the latest one, so only a showing dialog is
		// returned and null otherwise.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** A customer on the server, copied from one with or without an account, before the app signs in. */
	static void addCustomer(int id, String name, boolean withAccount) {
		// The server is started before its records are read. The new customer copies every field
		// of 5001 (with an account) or 5002 (without one), then takes its own id, name, customer
		// number and email.
		AppSession.startServer();
		Map<String, Object> copy = new HashMap<>(serverCustomer(withAccount ? 5001 : 5002));
		copy.putAll(Map.of("id", id, "name", name, "beCustomerNumber", id, "emailAddress", "ewa@example.com"));
		ApiServer.addUserRecord(AppSession.LOGIN, "customers", copy);
	}

	/** An order from the customer on the server, copied from Maria Wiśniewska's with new ids, changed when given. */
	static void addClientOrder(int id, int customerId, String updated) {
		// The first of the user's orders is the template. Its first item is copied with id = order
		// id × 10, for example 9402 → 94020, and it becomes the only item.
		Map<String, Object> order = new HashMap<>(ApiServer.userRecords(AppSession.LOGIN, "clientOrders").get(0));
		Map<Object, Object> item = new HashMap<>((Map<?, ?>) ((List<?>) order.get("items")).get(0));
		item.put("id", id * 10);
		order.putAll(Map.of("id", id, "clientId", customerId, "items", List.of(item), "updateTimestamp", updated));
		ApiServer.addUserRecord(AppSession.LOGIN, "clientOrders", order);
	}

	static Map<String, Object> serverCustomer(int id) {
		return record(ApiServer.userRecords(AppSession.LOGIN, "customers"), "id", id);
	}

	static Map<String, Object> serverRegistration(String email) {
		return record(ApiServer.userRecords(AppSession.LOGIN, "registrations"), "emailAddress", email);
	}

	private static Map<String, Object> record(List<Map<String, Object>> records, String key, Object value) {
		for (Map<String, Object> r : records) {
			// Both sides are compared as strings, so an Integer id such as 5901 also matches a
			// Long or a text value of 5901 in the record. The first match is returned, or null
			// when none matches.
			if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
				return r;
			}
		}
		return null;
	}
}
