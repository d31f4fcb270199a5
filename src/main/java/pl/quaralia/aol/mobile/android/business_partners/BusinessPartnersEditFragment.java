/*
 * Edits one stored business partner: onCreate loads the partner named by the string "id" argument,
 * and onCreateView fills the form from it and wires the buttons, so the argument must name an
 * existing partner. The change button opens a popup that validates a new agreement number and last
 * name, then runs an online distributor lookup whose postSync writes them into the form and fills
 * blank name, phone and email fields. Save validates the form, copies it into the loaded partner
 * and sends it through SyncManager, then leaves like cancel does. A picked address-book contact
 * fills name, first email and first phone. closSpinner links the popup to save through getClos.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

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
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;
import pl.quaralia.aol.mobile.or.BusinessPartner;

public class BusinessPartnersEditFragment extends AolFragment {
	/**
	 * Request code passed to startActivityForResult for the contact picker and matched again in
	 * onActivityResult.
	 */
	protected static final int CONTACT_PICKER_RESULT = 1001;
	protected static final String GO_TO_DETAILS = "goToDetails";
	public static final String EMAIL_PATTERN = "^[\\w\\-\\_+]+(\\.[\\w\\-\\_+]+)*@" + "[\\w\\-\\_]+(\\.[\\w\\-\\_]+)*(\\.[\\w\\-\\_]{2,})$";
	private BusinessPartnersManager businessPartnersManager;
	private PreferencesManager preferencesManager;
	private TextView agreementNumberTextView;
	private TextView lastNameTextView;
	private TextView lastNameLabelTextView;
	private EditText phoneNumberEditText;
	private EditText notesEditText;
	private EditText emailEditText;
	private EditText nameEditText;
	private Pattern emailPattern;
	private UserManager userManager;
	private SyncTimestampManager syncTimestampManager;
	/**
	 * Loaded once in onCreate and then changed in place by save, so the object sent to the server
	 * is the one the form was filled from.
	 */
	private BusinessPartner businessPartner = null;
	private SyncManager syncManager;
	/**
	 * Kept for cancel on phones, which reopens the details screen for this id.
	 */
	private Integer businessPartnerId;
	private ScrollView mainScrollView;
	/**
	 * Set only when the change popup is opened, and replaced on each opening; null until then,
	 * which getClos treats as "keep the partner's stored country code".
	 */
	private Spinner closSpinner;
	private I18nManager i18n;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		businessPartnersManager = AppController.getManager(BusinessPartnersManager.class);
		userManager = AppController.getManager(UserManager.class);
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		emailPattern = Pattern.compile(EMAIL_PATTERN);
		Bundle arguments = getArguments();
		// The id arrives as a string and is parsed here, so a non-numeric value throws
		// NumberFormatException.
		businessPartnerId = (arguments != null && arguments.containsKey("id")) ? Integer.valueOf(arguments.getString("id")) : null;

		if (businessPartnerId != null) {
			businessPartner = businessPartnersManager.getBusinessPartner(businessPartnerId);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_business_partners_edit, container, false);
		nameEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_name);
		phoneNumberEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_phoneNumber);
		emailEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_email);
		notesEditText = (EditText) mainScrollView.findViewById(R.id.businessPartners_notes);

		i18n = AppController.getManager(I18nManager.class);

		// Agreement number and last name are shown read-only elsewhere; in edit mode those layouts
		// are hidden and the editable layout with the change button is shown instead.
		RelativeLayout agreementNumberLayout = (RelativeLayout) mainScrollView.findViewById(R.id.businessPartners_agreementNumberLayout);
		agreementNumberLayout.setVisibility(View.GONE);

		RelativeLayout lastNameLayout = (RelativeLayout) mainScrollView.findViewById(R.id.businessPartners_lastNameLayout);
		lastNameLayout.setVisibility(View.GONE);

		lastNameLabelTextView = (TextView) mainScrollView.findViewById(R.id.businessPartners_lastNameLabel);
		lastNameLabelTextView.setVisibility(View.GONE);

		RelativeLayout agreementNumberEditLayout = (RelativeLayout) mainScrollView.findViewById(R.id.businessPartners_agreementNumberEditLayout);
		agreementNumberEditLayout.setVisibility(View.VISIBLE);

		agreementNumberTextView = (TextView) mainScrollView.findViewById(R.id.businessPartners_agreementNumberEdit);
		agreementNumberTextView.setText(businessPartner.getBravimexAgreementNumber().toString());

		// Filled only by a successful lookup; until then save reads whatever text the layout gives
		// it and passes it as the last name.
		lastNameTextView = (TextView) mainScrollView.findViewById(R.id.businessPartners_lastNameEdit);

		Button changeButton = (Button) mainScrollView.findViewById(R.id.businessPartners_agreementNumberChangeButton);
		// The two String fields live as long as this listener, so reopening the popup shows the
		// values typed on the last apply.
		changeButton.setOnClickListener(new View.OnClickListener() {
			private String agreementNumberPopup = null;
			private String lastNamePopup = null;
			private EditText agreementNumberEditTextPopup;
			private EditText lastNameEditTextPopup;

			@Override
			public void onClick(View v) {
				View popupLayout = getActivity().getLayoutInflater().inflate(R.layout.business_partners_edit_agreement_number, null);

				closSpinner = (Spinner) popupLayout.findViewById(R.id.businessPartners_closSpinnerPopup);

				// The country picker appears only when the user's country belongs to a CLOS group;
				// otherwise it is hidden and getClos falls back to the preferred country code.
				if (!CountrySpecificConstants.isCountryInAnyCLOS(preferencesManager.getCountryCode())) {
					closSpinner.setVisibility(View.GONE);
				} else {
					initClosSpinner(closSpinner);
					selectInitialClos(closSpinner);
				}

				agreementNumberEditTextPopup = (EditText) popupLayout.findViewById(R.id.businessPartners_agreementNumberPopup);
				if (agreementNumberPopup != null) {
					agreementNumberEditTextPopup.setText(agreementNumberPopup);
				}
				lastNameEditTextPopup = (EditText) popupLayout.findViewById(R.id.businessPartners_lastNamePopup);
				if (lastNamePopup != null) {
					lastNameEditTextPopup.setText(lastNamePopup);
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setView(popupLayout);
				builder.setNegativeButton(getResources().getString(R.string.discard), new DialogOnClickCancelListener());
				// A null listener here, replaced in onShow, keeps apply from closing the dialog by
				// itself, so the popup stays open while fields are invalid or the lookup runs and
				// is closed only in postSync.
				builder.setPositiveButton(getResources().getString(R.string.apply), null);
				final AlertDialog alertDialog = builder.create();
				alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {
						// Dialog buttons exist only once the dialog is shown, which is why the
						// apply handler is attached from onShow.
						Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
						b.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								boolean noErrors = true;

								// Checks run in order empty, non-digits, equal to the user's own
								// number, and only the first failing one is shown; for example
								// "12a" gets the invalid message and "" the required one.
								agreementNumberPopup = agreementNumberEditTextPopup.getText().toString();
								agreementNumberEditTextPopup.setError(null);
								if (agreementNumberPopup == null || agreementNumberPopup.equals("")) {
									agreementNumberEditTextPopup.setError(i18n.s(R.string.business_partners_agreement_number_required));
									noErrors = false;
								} else if (!agreementNumberPopup.matches("[0-9]+")) {
									agreementNumberEditTextPopup.setError(i18n.s(R.string.business_partners_agreement_number_invalid));
									noErrors = false;
								} else if (agreementNumberPopup.equals(userManager.getPersonalInfo().getBravimexAgreementNumber().toString())) {
									agreementNumberEditTextPopup.setError(i18n.s(R.string.business_partners_own_agreement_number));
									noErrors = false;
								}

								lastNamePopup = lastNameEditTextPopup.getText().toString();
								lastNameEditTextPopup.setError(null);
								if (lastNamePopup == null || lastNamePopup.equals("")) {
									lastNameEditTextPopup.setError(i18n.s(R.string.business_partners_last_name_required));
									noErrors = false;
								}

								// Read before the error check so the lookup uses the spinner's
								// current choice.
								String clos = getClos();

								if (noErrors) {
									// Sent only when both fields pass; the popup is handed over so
									// the task can dismiss it after a successful lookup.
									new EditBPGetDistributorPersonalPageSynchronizeTask((AolActivity) getActivity(), alertDialog).executeIfConnected(agreementNumberPopup,
											lastNamePopup, clos);
								}
							}
						});
					}
				});
				alertDialog.show();
			}
		});

		// The form starts from the stored partner; the lookup and contact import later overwrite
		// only some of these fields.
		nameEditText.setText(businessPartner.getName());
		phoneNumberEditText.setText(businessPartner.getPhoneNumber());
		emailEditText.setText(businessPartner.getEmail());
		notesEditText.setText(businessPartner.getNotes());

		ImageButton importButton = (ImageButton) mainScrollView.findViewById(R.id.businessPartners_importFromAdressBook);
		importButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker returns the chosen contact's URI to onActivityResult under
				// CONTACT_PICKER_RESULT.
				Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
				startActivityForResult(contactPickerIntent, CONTACT_PICKER_RESULT);
			}
		});

		Button cancelButton = (Button) mainScrollView.findViewById(R.id.businessPartners_editCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tablets pop the navigator; phones open the details screen and finish this
				// activity.
				if (AppController.isTablet()) {
					getNavigator().back();
				} else
					leaveActivity(businessPartnerId);
			}
		});

		Button saveButton = (Button) mainScrollView.findViewById(R.id.businessPartners_editSave);
		saveButton.setOnClickListener(new View.OnClickListener() {
			// Held in a field so doSync, which runs later, sees the value read at this click.
			private String lastName = null;

			@Override
			public void onClick(View v) {
				boolean noErrors = true;
				String agreementNumber;
				String name = nameEditText.getText().toString();
				nameEditText.setError(null);
				if (name == null || name.equals("")) {
					nameEditText.setError(i18n.s(R.string.business_partners_name_required));
					noErrors = false;
				}
				// Holds either the stored number or one accepted by the lookup, so it is digits
				// only and Long.valueOf below can parse it.
				agreementNumber = agreementNumberTextView.getText().toString();
				lastName = lastNameTextView.getText().toString();
				String phoneNumber = phoneNumberEditText.getText().toString();
				phoneNumberEditText.setError(null);
				// Phone is optional, but when given it may hold only digits and '+', so "+48 600"
				// fails because of the space.
				if (phoneNumber != null && !phoneNumber.equals("") && !phoneNumber.matches("[+0-9]+")) {
					phoneNumberEditText.setError(i18n.s(R.string.business_partners_phone_number_invalid));
					noErrors = false;
				}
				String email = emailEditText.getText().toString();
				emailEditText.setError(null);
				// Email is optional; when given it must match EMAIL_PATTERN and differ from the
				// user's own address.
				if (email != null && !email.equals("")) {
					if (!emailPattern.matcher(email).matches()) {
						emailEditText.setError(i18n.s(R.string.business_partners_email_invalid));
						noErrors = false;
					} else if (email.equals(userManager.getPersonalInfo().getEmailAddress())) {
						emailEditText.setError(getResources().getString(R.string.my_customers_own_email_provided));
						noErrors = false;
					}
				}
				String notes = notesEditText.getText().toString();
				String clos = getClos();

				if (noErrors) {
					businessPartner.setName(name);
					businessPartner.setBravimexAgreementNumber(Long.valueOf(agreementNumber));
					businessPartner.setEmail(email);
					businessPartner.setPhoneNumber(phoneNumber);
					businessPartner.setNotes(notes);
					businessPartner.setCountryCode(clos);
					// Both creation date and update timestamp are set to the shopping-lists last
					// sync timestamp.
					businessPartner.setCreationDate(syncTimestampManager.getShoppingListsLastSyncTimestamp());
					businessPartner.setUpdateTimestamp(syncTimestampManager.getShoppingListsLastSyncTimestamp());

					// The partner object is already changed before this request runs; doSync
					// ignores its params and uses the captured partner and last name.
					new SynchronizeTask<BusinessPartner, Void>((AolActivity) getActivity()) {

						@Override
						protected Void doSync(BusinessPartner... params) {
							syncManager.businessPartnersUpdate(businessPartner, lastName);
							return null;
						}

						@Override
						protected void showError() {
							// Known server statuses get their own message; any other status or
							// exception type uses the default error display.
							if (apiException instanceof NotOkJsonStatusException) {
								NotOkJsonStatusException notOkJsonStatusException = (NotOkJsonStatusException) apiException;
								if (NotOkJsonStatusException.Status.NOT_FOUND.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_not_found, false, null);
								} else if (NotOkJsonStatusException.Status.ALREADY_EXIST.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_already_exists, false, null);
								} else if (NotOkJsonStatusException.Status.INVALID_EMAIL.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_invalid_email, false, null);
								} else if (NotOkJsonStatusException.Status.LAST_NAME_DOES_NOT_MATCH.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_last_name_does_not_match, false, null);
								} else if (NotOkJsonStatusException.Status.OWN_AGREEMENT_NUMBER.equals(notOkJsonStatusException.getStatus())) {
									super.showErrorDialog(R.string.error, R.string.business_partners_own_agreement_number, false, null);
								} else {
									super.showError();
								}
							} else {
								super.showError();
							}
						}

						@Override
						protected void onPostSync(Void result) {
							// Phones reopen details using the id of the partner object that was
							// sent.
							if (AppController.isTablet()) {
								getNavigator().back();
							} else
								leaveActivity(businessPartner.getId());
						}
					}.executeIfConnected();

					// Runs right after the task is started, without waiting for it to finish.
					WidgetUtil.hideKeyboard(v);
				}
			}
		});

		return mainScrollView;
	}

	/**
	 * The id travels as a string extra "id", the same form onCreate reads; finishing the host
	 * keeps the edit form off the back stack.
	 */
	private void leaveActivity(Integer businessPartnerId) {
		Intent intent = new Intent(getActivity(), BusinessPartnersDetailsActivity.class);
		intent.putExtra("id", businessPartnerId.toString());
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// check whether the result is ok
		if (resultCode == Activity.RESULT_OK) {
			// Only the contact picker result is handled; other request codes and cancelled results
			// change nothing.
			switch (requestCode) {
			case CONTACT_PICKER_RESULT:
				Uri contactURI = data.getData();
				// The last path segment of the contact URI is the contact id used to select its
				// email and phone rows.
				String contactId = contactURI.getLastPathSegment();
				Cursor cursor = null;
				String name = "";
				List<String> allEmails = new ArrayList<String>();
				List<String> allNumbers = new ArrayList<String>();
				try {
					cursor = getActivity().getContentResolver().query(contactURI, null, null, null, null);

					// Fetch name
					if (cursor.moveToFirst()) {
						// getColumnIndexOrThrow throws if the column is missing; the catch below
						// then leaves name as "".
						name = cursor.getString(cursor.getColumnIndexOrThrow(Contacts.DISPLAY_NAME));
					}

					// Each query reuses the cursor variable, so the previous cursor is closed
					// first and the finally block closes whichever one is still open.
					cursor.close();
					// Fetch e-mails
					cursor = getActivity().getContentResolver().query(Email.CONTENT_URI, null, Email.CONTACT_ID + "=?", new String[] { contactId }, null);
					int emailIdx = cursor.getColumnIndex(Email.DATA);

					if (cursor.moveToFirst()) {
						while (cursor.isAfterLast() == false) {
							allEmails.add(cursor.getString(emailIdx));
							cursor.moveToNext();
						}
					}

					cursor.close();
					// Fetch numbers
					cursor = getActivity().getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[] { contactId }, null);

					int phoneIdx = cursor.getColumnIndex(Phone.DATA);
					if (cursor.moveToFirst()) {
						while (cursor.isAfterLast() == false) {
							allNumbers.add(cursor.getString(phoneIdx));
							cursor.moveToNext();
						}
					}
				} catch (Exception e) {
					// Ignored; whatever was read so far is used
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}

				// The name is always overwritten, even with "" when reading it failed.
				nameEditText.setText(name);
				nameEditText.setError(null);

				// only the first e-mail and number are used
				if (!allEmails.isEmpty()) {
					emailEditText.setText(allEmails.get(0));
					emailEditText.setError(null);
				}

				if (!allNumbers.isEmpty()) {
					// Only hyphens are removed, so "600-100-200" becomes "600100200" while spaces
					// stay and would fail the phone check on save.
					phoneNumberEditText.setText(allNumbers.get(0).replace("-", ""));
					phoneNumberEditText.setError(null);
				}

				break;
			}

		}
	}

	/**
	 * Lists the country codes of the CLOS group that contains the user's preferred country.
	 */
	private void initClosSpinner(Spinner spinner) {
		List<String> countryCodes = CountrySpecificConstants.getCountriesInCLOS(preferencesManager.getCountryCode());
		ArrayAdapter<String> closSpinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, countryCodes);
		closSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(closSpinnerAdapter);
	}

	private void selectInitialClos(Spinner spinner) {
		String closCode;
		// A stored CLOS preference wins; without one the preferred country code is selected.
		if (preferencesManager.getClos() != null) {
			closCode = preferencesManager.getClos();
		} else {
			closCode = preferencesManager.getCountryCode();
		}
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> spinnerAdapter = (ArrayAdapter<String>) spinner.getAdapter();
		spinner.setSelection(spinnerAdapter.getPosition(closCode));
	}

	/**
	 * Three cases: no popup opened yet gives the partner's own code, a visible spinner gives its
	 * selected code, and a hidden spinner gives the preferred country code.
	 */
	private String getClos() {
		return (closSpinner == null) ? businessPartner.getCountryCode() : (closSpinner.getVisibility() == View.VISIBLE) ? (String) closSpinner.getSelectedItem()
				: preferencesManager.getCountryCode();
	}

	/**
	 * Lookup task used by the change popup; postSync runs with the distributor page returned by
	 * the server.
	 */
	private class EditBPGetDistributorPersonalPageSynchronizeTask extends GetDistributorPersonalPageSynchronizeTask {
		private final AlertDialog editBPPopup;

		public EditBPGetDistributorPersonalPageSynchronizeTask(AolActivity activity, AlertDialog editBPPopup) {
			super(activity);
			this.editBPPopup = editBPPopup;
		}

		@Override
		protected void postSync(ApiDistributorInformationPage result) {
			// Copies the looked-up agreement number and last name into the form, reveals the
			// last-name row and closes the popup.
			if (editBPPopup != null) {
				agreementNumberTextView.setText(agreementNumber.toString());
				lastNameTextView.setText(lastName);
				lastNameLabelTextView.setVisibility(View.VISIBLE);
				lastNameTextView.setVisibility(View.VISIBLE);
				editBPPopup.dismiss();
			}
			// Only blank or whitespace-only fields are filled, so values already typed by the user
			// are kept.
			if (nameEditText.getText() == null || nameEditText.getText().toString().trim().length() == 0) {
				nameEditText.setText(result.getName());
			}
			if (phoneNumberEditText.getText() == null || phoneNumberEditText.getText().toString().trim().length() == 0) {
				String phoneNumber = result.getPhoneNumber();
				// Spaces are removed so "600 100 200" becomes "600100200", which the phone check
				// on save accepts.
				if (phoneNumber != null)
					phoneNumberEditText.setText(phoneNumber.replace(" ", ""));
			}
			if (emailEditText.getText() == null || emailEditText.getText().toString().trim().length() == 0) {
				emailEditText.setText(result.getEmail());
			}

		}
	}
}
