/*
 * Provides the form for adding a business partner: text fields, an optional CLOS country spinner,
 * and buttons to check, import, cancel and save. Check validates the agreement number and last
 * name, then runs a distributor-page lookup that fills only the name, phone and email fields that
 * are still blank. Import opens the system contact picker, and onActivityResult copies in the
 * contact's name, first email and first phone. Save validates every field, builds a
 * BusinessPartner and sends it through SyncManager in a SynchronizeTask, mapping known server
 * statuses to specific error dialogs. On tablets, Cancel and a successful save empty the detail
 * pane; on phones they finish the activity.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pl.quaralia.aol.api.common.ApiDistributorInformationPage;
import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.WidgetUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.EmptyFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.BusinessPartner;

public class BusinessPartnersAddFragment extends AolFragment {

	protected static final String GO_TO_DETAILS = "goToDetails";

	private EditText nameEditText;
	private EditText agreementNumberEditText;
	private EditText lastNameEditText;
	private EditText phoneNumberEditText;
	private EditText emailEditText;
	private EditText notesEditText;

	/**
	 * Hidden when the user's country belongs to no CLOS. In that case getClos returns the country
	 * code instead of reading the spinner.
	 */
	private Spinner closSpinner;

	private ScrollView mainScrollView;

	private PreferencesManager preferencesManager;
	private SyncTimestampManager syncTimestampManager;
	private SyncManager syncManager;
	private SiteCatalystManager siteCatalystManager;
	private UserManager userManager;

	/**
	 * Compiled once in onCreate from EMAIL_PATTERN and reused on every Save click.
	 */
	private Pattern emailPattern;

	public static final String EMAIL_PATTERN = "^[\\w\\-\\_+]+(\\.[\\w\\-\\_+]+)*@[\\w\\-\\_]+(\\.[\\w\\-\\_]+)*(\\.[\\w\\-\\_]{2,})$";

	private I18nManager i18n;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		userManager = AppController.getManager(UserManager.class);
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

		emailPattern = Pattern.compile(EMAIL_PATTERN);

		siteCatalystManager.tagAddNewBusinessPartner();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The cast requires the layout's root to be a ScrollView. Every field lookup goes through
		// this root, and the root is returned at the end.
		mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_business_partners_add, container, false);

		nameEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_name);
		agreementNumberEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_agreementNumber);
		lastNameEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_lastName);
		phoneNumberEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_phoneNumber);
		emailEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_email);
		notesEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_notes);

		i18n = AppController.getManager(I18nManager.class);

		closSpinner = (Spinner) mainScrollView.findViewById(R.id.businessPartners_closSpinner);
		// initClosSpinner must run before selectInitialClos, because the initial selection is
		// looked up in the adapter that initClosSpinner installs.
		if (!CountrySpecificConstants.isCountryInAnyCLOS(preferencesManager.getCountryCode())) {
			closSpinner.setVisibility(View.GONE);
		} else {
			initClosSpinner(closSpinner);
			selectInitialClos(closSpinner);
		}

		Button checkButton = (Button) mainScrollView.findViewById(R.id.businessPartners_lastNameCheck);
		checkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every check runs even after one fails, so all invalid fields show their errors
				// at once. Each field's error is cleared first so that a corrected field loses its
				// old message.
				boolean noErrors = true;

				String agreementNumber = agreementNumberEditText.getText().toString();
				agreementNumberEditText.setError(null);
				// The agreement number must be non-empty, contain only digits ("12a" fails, "0123"
				// passes), and not equal the logged-in user's own number compared as text.
				if (agreementNumber == null || agreementNumber.equals("")) {
					agreementNumberEditText.setError(i18n.s(R.string.business_partners_agreement_number_required));
					noErrors = false;
				} else if (!agreementNumber.matches("[0-9]+")) {
					agreementNumberEditText.setError(i18n
							.s(R.string.business_partners_agreement_number_invalid));
					noErrors = false;
				} else if (agreementNumber.equals(userManager.getPersonalInfo().getBravimexAgreementNumber().toString())) {
					agreementNumberEditText
							.setError(i18n.s(R.string.business_partners_own_agreement_number));
					noErrors = false;
				}

				String lastName = lastNameEditText.getText().toString();
				lastNameEditText.setError(null);
				if (lastName == null || lastName.equals("")) {
					lastNameEditText.setError(i18n.s(R.string.business_partners_last_name_required));
					noErrors = false;
				}

				// Name, phone and email are not checked here, because the lookup only fills them
				// in.
				String clos = getClos();

				if (noErrors) {
					// The arguments are positional: agreement number, then last name, then CLOS
					// code.
					new AddBPGetDistributorPersonalPageSynchronizeTask((AolActivity) getActivity())
							.executeIfConnected(new String[] { agreementNumber, lastName, clos });
				}
			}
		});

		ImageButton importButton = (ImageButton) mainScrollView
				.findViewById(R.id.businessPartners_importFromAdressBook);
		importButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// ACTION_PICK on the contacts URI returns the chosen contact's URI to
				// onActivityResult with CONTACT_PICKER_RESULT as the request code.
				Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(contactPickerIntent, CONTACT_PICKER_RESULT);
			}
		});

		Button cancelButton = (Button) mainScrollView.findViewById(R.id.businessPartners_editCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppController.isTablet()) {
					EmptyFragment edf = new EmptyFragment();
					getNavigator().changeDetails(edf);
				} else {

					getActivity().finish();
				}
			}
		});

		Button saveButton = (Button) mainScrollView.findViewById(R.id.businessPartners_editSave);
		saveButton.setOnClickListener(new View.OnClickListener() {

			// Kept as a field of the listener rather than a local variable so that the anonymous
			// SynchronizeTask below can read it in doSync. It holds the value from the most recent
			// click.
			private String lastName = null;

			@Override
			public void onClick(View v) {
				boolean noErrors = true;

				String name = nameEditText.getText().toString();
				nameEditText.setError(null);
				if (name == null || name.equals("")) {
					nameEditText.setError(i18n.s(R.string.business_partners_name_required));
					noErrors = false;
				}

				String agreementNumber = agreementNumberEditText.getText().toString();
				agreementNumberEditText.setError(null);
				if (agreementNumber == null || agreementNumber.equals("")) {
					agreementNumberEditText.setError(i18n.s(R.string.business_partners_agreement_number_required));
					noErrors = false;
				} else if (!agreementNumber.matches("[0-9]+")) {
					agreementNumberEditText.setError(i18n
							.s(R.string.business_partners_agreement_number_invalid));
					noErrors = false;
				} else if (agreementNumber.equals(userManager.getPersonalInfo().getBravimexAgreementNumber().toString())) {
					agreementNumberEditText
							.setError(i18n.s(R.string.business_partners_own_agreement_number));
					noErrors = false;
				}

				lastName = lastNameEditText.getText().toString();
				lastNameEditText.setError(null);
				if (lastName == null || lastName.equals("")) {
					lastNameEditText.setError(i18n.s(R.string.business_partners_last_name_required));
					noErrors = false;
				}
				
				// Phone and email are optional: each is validated only when it is non-empty, and
				// an empty value is saved as it is. The phone may contain only digits and plus
				// signs, so "+48600100200" passes but "600 100 200" fails.
				String phoneNumber = phoneNumberEditText.getText().toString();
				phoneNumberEditText.setError(null);
				if (phoneNumber != null && !phoneNumber.equals(""))
					if (!phoneNumber.matches("[+0-9]+")) {
						phoneNumberEditText.setError(i18n
								.s(R.string.business_partners_phone_number_invalid));
						noErrors = false;
					}

				String email = emailEditText.getText().toString();
				emailEditText.setError(null);
				if (email != null && !email.equals(""))
					if (!emailPattern.matcher(email).matches()) {
						emailEditText.setError(i18n
								.s(R.string.business_partners_email_invalid));
						noErrors = false;
					} else if (email.equals(userManager.getPersonalInfo().getEmailAddress())) {
						emailEditText.setError(getResources().getString(
								R.string.my_customers_own_email_provided));
						noErrors = false;
					}				
					
				String notes = notesEditText.getText().toString();

				String clos = getClos();

				// Reached only when every check passed, so the agreement number is all digits
				// before Long.valueOf parses it.
				if (noErrors) {
					BusinessPartner businessPartner = new BusinessPartner();					
					businessPartner.setName(name);
					businessPartner.setBravimexAgreementNumber(Long.valueOf(agreementNumber));
					businessPartner.setEmail(email);
					businessPartner.setPhoneNumber(phoneNumber);
					businessPartner.setNotes(notes);
					businessPartner.setCountryCode(clos);
					// Both the creation date and the update timestamp come from the shopping
					// lists' last sync timestamp, not from the device clock.
					businessPartner.setCreationDate(syncTimestampManager.getShoppingListsLastSyncTimestamp());
					businessPartner.setUpdateTimestamp(syncTimestampManager
							.getShoppingListsLastSyncTimestamp());

					new SynchronizeTask<BusinessPartner, Void>((AolActivity) getActivity()) {

						@Override
						protected Void doSync(BusinessPartner... params) {
							// The params array is ignored. The partner and the listener's lastName
							// field are captured from the enclosing click handler, which is why
							// the task is started with an empty array.
							BusinessPartnersAddFragment.this.syncManager.businessPartnersCreate(businessPartner, lastName);
							return null;
						}

						@Override
						protected void onPostSync(Void result) {

							// On tablets the master pane is cast to BusinessPartnersListFragment
							// and refreshed so the new partner appears, and then the detail pane
							// is emptied.
							if (AppController.isTablet()) {
								((BusinessPartnersListFragment) BusinessPartnersAddFragment.this.getNavigator().getMaster())
										.updateBusinessPartnersList();
								EmptyFragment edf = new EmptyFragment();
								BusinessPartnersAddFragment.this.getNavigator().changeDetails(edf);
							} else {
								BusinessPartnersAddFragment.this.getActivity().finish();
							}
						}

						@Override
						protected void showError() {
							// Each recognised server status gets its own message. Any other
							// status, or an inherited apiException that is not a
							// NotOkJsonStatusException, falls back to the generic error handling.
							if (apiException instanceof NotOkJsonStatusException) {
								NotOkJsonStatusException notOkJsonStatusException = (NotOkJsonStatusException) apiException;
								if (NotOkJsonStatusException.Status.NOT_FOUND.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_not_found,
											false, null);
								} else if (NotOkJsonStatusException.Status.ALREADY_EXIST.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error,
											R.string.business_partners_already_exists, false, null);
								} else if(NotOkJsonStatusException.Status.INVALID_EMAIL.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_invalid_email,
									false, null);
								} else if(NotOkJsonStatusException.Status.LAST_NAME_DOES_NOT_MATCH.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_last_name_does_not_match,
									false, null);
								} else if(NotOkJsonStatusException.Status.OWN_AGREEMENT_NUMBER.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_own_agreement_number,
									false, null);
								} else {

									super.showError();
								}
							} else {
								super.showError();
							}
						}
					}.executeIfConnected(new BusinessPartner[0]);
					// Runs right after the task starts, without waiting for its result, and only
					// when validation passed.
					WidgetUtil.hideKeyboard(v);
				}
			}
		});

		return mainScrollView;
	}

	/**
	 * Reuses the distributor-page lookup and overrides only postSync, so the result never replaces
	 * text the user already typed. A field counts as blank when its trimmed text is empty.
	 */
	private class AddBPGetDistributorPersonalPageSynchronizeTask extends
			GetDistributorPersonalPageSynchronizeTask {

		public AddBPGetDistributorPersonalPageSynchronizeTask(AolActivity activity) {
			super(activity);
		}

		@Override
		protected void postSync(ApiDistributorInformationPage result) {
			if (nameEditText.getText() == null || nameEditText.getText().toString().trim().length() == 0) {
				nameEditText.setText(result.getName());
			}

			if (phoneNumberEditText.getText() == null || phoneNumberEditText.getText().toString().trim().length() == 0) {
				String phoneNumber = result.getPhoneNumber();
				if (phoneNumber != null) {
					// Spaces are stripped, so "600 100 200" becomes "600100200". A null phone
					// leaves the field unchanged.
					phoneNumberEditText.setText(phoneNumber.replace(" ", ""));
				}
			}

			if (emailEditText.getText() == null || emailEditText.getText().toString().trim().length() == 0) {
				emailEditText.setText(result.getEmail());
			}
		}
	}

	/**
	 * Request code that connects the picker started by the import button to the case handled in
	 * onActivityResult.
	 */
	protected static final int CONTACT_PICKER_RESULT = 1001;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and other request codes are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case CONTACT_PICKER_RESULT:
				Uri contactURI = data.getData();
				// The contact ID is the last path segment of the picked URI, and it selects the
				// rows in the email and phone queries below.
				String contactId = contactURI.getLastPathSegment();
				Cursor cursor = null;
				String name = "";
				List<String> allNumbers = new ArrayList<String>();
				List<String> allEmails = new ArrayList<String>();

				try {
					cursor = this
							.getActivity()
							.getContentResolver()
							.query(contactURI, null, null, null,
									null);
					// The first query reads the display name from the picked contact's row. If the
					// query returns no row, name stays an empty string.
					if (cursor.moveToFirst()) {
						name = cursor
								.getString(cursor
										.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
					}

					// Each cursor is closed before the variable is reassigned, because the finally
					// block closes only the last one.
					cursor.close();
					cursor = getActivity()
							.getContentResolver()
							.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
									ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?", new String[] {
											contactId }, null);

					int emailIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

					if (cursor.moveToFirst()) {
						// Collects every email row for the contact in query order. Only the first
						// one is used below.
						while (!cursor.isAfterLast()) {
							allEmails.add(cursor.getString(emailIdx));
							cursor.moveToNext();
						}
					}

					cursor.close();
					cursor = getActivity()
							.getContentResolver()
							.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
									new String[] { contactId }, null);

					int phoneIdx = cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);

					if (cursor.moveToFirst()) {
						while (!cursor.isAfterLast()) {
							allNumbers.add(cursor.getString(phoneIdx));
							cursor.moveToNext();
						}
					}
				} catch (Exception e) {
					// import failures are ignored; fields get whatever was read so far
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}

				// The name field is always overwritten and its error cleared, even if nothing was
				// read. Email and phone keep their current text when the contact has none.
				nameEditText.setText(name);
				nameEditText.setError(null);

				if (!allEmails.isEmpty()) {
					emailEditText.setText(allEmails.get(0));
					emailEditText.setError(null);
				}

				if (!allNumbers.isEmpty()) {
					// Hyphens are removed from the first number, so "600-100-200" becomes
					// "600100200".
					phoneNumberEditText.setText(allNumbers.get(0).replace("-", ""));
					phoneNumberEditText.setError(null);
				}

				break;
			}

		}

	}

	/**
	 * Fills the spinner with the country codes in the user's country's CLOS, shown as plain
	 * strings.
	 */
	private void initClosSpinner(Spinner spinner) {
		List<String> countryCodes = CountrySpecificConstants
				.getCountriesInCLOS(preferencesManager.getCountryCode());
		ArrayAdapter<String> closSpinnerAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, countryCodes);
		closSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(closSpinnerAdapter);
	}

	/**
	 * Prefers the saved CLOS choice and falls back to the user's country code. The position is
	 * found by matching the string in the adapter's list.
	 */
	private void selectInitialClos(Spinner spinner) {
		String closCode;

		if (preferencesManager.getClos() != null)
			closCode = preferencesManager.getClos();
		else
			closCode = preferencesManager.getCountryCode();
		
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> spinnerAdapter = (ArrayAdapter<String>) spinner.getAdapter();
		spinner.setSelection(spinnerAdapter.getPosition(closCode));
	}

	/**
	 * Reads the spinner only when it exists and is visible. Otherwise it returns the user's
	 * country code, so users whose country is in no CLOS always submit their own country.
	 */
	private String getClos() {
		String clos;

		if (closSpinner != null && closSpinner.getVisibility() == View.VISIBLE)
			clos = (String) closSpinner.getSelectedItem();
		else
			clos = preferencesManager.getCountryCode();

		return clos;
	}
}
