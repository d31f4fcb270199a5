/*
 * Runs the account step of customer registration. It reuses the state that step 1 published in the
 * customers manager, shows the name and email read-only, and asks for a login and password. On
 * Next, all three fields are checked and the view scrolls to the first error. If they pass, the
 * login and password are written into the same state, which is published again, and step 3 opens.
 * When no state exists, the fragment leaves and on phones starts step 1 again.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;

public class CustomersRegisterStep2Fragment extends AolFragment {

	private I18nManager i18nManager;
	private CustomersManager customersManager;
	private PreferencesManager preferencesManager;
	private CustomersAddState state;
	private ScrollView mainScrollView;

	private TextView name;
	private TextView email;
	private TextView emailDisclaimer;
	private EditText login;
	private EditText password;
	private EditText retypedPassword;

	private View firstFieldWithError = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		customersManager = AppController.getManager(CustomersManager.class);
		i18nManager = AppController.getManager(I18nManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);

		// A missing state means step 1 has not published one. Tablets go back and phones finish
		// and restart step 1, but onCreateView can still run, so it guards fill().
		state = customersManager.getAddCustomerState();
		if (state == null) {
			if (AppController.isTablet()) {
				getNavigator().back();
			} else {
				getActivity().finish();
				Intent intent = new Intent(getActivity(),
						CustomersRegisterStep1Activity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainScrollView = (ScrollView) inflater.inflate(
				R.layout.fragment_customers_register_step2, container, false);

		name = (TextView) mainScrollView.findViewById(R.id.name);
		email = (TextView) mainScrollView.findViewById(R.id.email);
		emailDisclaimer = (TextView) mainScrollView
				.findViewById(R.id.email_disclaimer);
		login = (EditText) mainScrollView.findViewById(R.id.login);
		password = (EditText) mainScrollView.findViewById(R.id.password);
		retypedPassword = (EditText) mainScrollView
				.findViewById(R.id.retyped_password);

		// fill() reads from the state directly, so it is skipped when there is none.
		if (state != null) {
			fill();
		}

		Button backButton = (Button) mainScrollView
				.findViewById(R.id.button_back);
		// On phones, Back starts a new step-1 activity. Its fragment builds and publishes a fresh
		// registration state in onCreate, which replaces this one.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppController.isTablet()) {
					getNavigator().back();
				} else {
					getActivity().finish();

					Intent intent = new Intent(getActivity(),
							CustomersRegisterStep1Activity.class);
					startActivity(intent);
				}
			}
		});

		Button nextButton = (Button) mainScrollView
				.findViewById(R.id.button_next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		});

		return mainScrollView;
	}

	private void setFirstError(View viewWithError) {
		if (firstFieldWithError == null) {
			firstFieldWithError = viewWithError;
		}
	}

	protected void fill() {
		name.setText(state.customerRegistration.getName());
		email.setText(state.customerRegistration.getEmailAddress());

		if (CountrySpecificConstants
				.isOfflineCustomersEmailVerificationEnabled(preferencesManager
						.getCountryCode())) {
			emailDisclaimer
					.setText(getResources()
							.getString(
									R.string.my_customers_edit_create_account_note_email_verification_enabled));
		} else {
			emailDisclaimer
					.setText(getResources()
							.getString(
									R.string.my_customers_edit_create_account_note_email_verification_disabled));
		}

		login.setText(state.customerRegistration.getLogin());

		// The password is restored from the state, but the retype field stays empty. The user must
		// therefore type it again to pass the match check.
		password.setText(state.password);
	}

	/**
	 * All three checks run without stopping, so each invalid field gets its own error and the
	 * first one is kept for scrolling.
	 */
	private void next() {
		firstFieldWithError = null;

		String loginString = login.getText().toString().trim();

		// The trimmed login must be 6 to 25 characters, both limits included. For example, "abc"
		// (3) gets the length error and an empty value gets the empty-field message.
		if (loginString.length() == 0) {
			Map<String, String> params = MapUtil.asMap("field", login.getHint());
			login.setError(i18nManager.s(
					R.string.field_cannot_be_empty, params));
			setFirstError(login);
		} else if (loginString.length() < 6 || loginString.length() > 25) {
			login.setError(i18nManager
					.s(R.string.my_customers_invalid_login_Length));
			setFirstError(login);
		} else {
			login.setError(null);
		}

		String passwordString = password.getText().toString().trim();

		// The pattern accepts only strings with no whitespace. Because the value is already
		// trimmed, only inner spaces can fail it: "ab cdef" (7 characters) is rejected.
		Pattern p = Pattern.compile("^[\\S]*$");
		Matcher m = p.matcher(passwordString);

		if (passwordString.length() == 0) {
			Map<String, String> params = MapUtil.asMap("field", password
					.getHint());
			password.setError(i18nManager.s(
					R.string.field_cannot_be_empty, params));
			setFirstError(password);
		} else if (passwordString.length() >= 6
				&& passwordString.length() <= 16) {

			if (!m.matches()) {
				password.setError(i18nManager
						.s(R.string.my_customers_invalid_password_WhitespaceCharacters));
				setFirstError(password);
			} else {
				password.setError(null);
			}

		} else {
			password.setError(i18nManager
					.s(R.string.my_customers_invalid_password_Length));
			setFirstError(password);
		}

		// The retyped value is trimmed the same way, so it is compared with the trimmed password.
		if (!retypedPassword.getText().toString().trim().equals(passwordString)) {
			retypedPassword
					.setError(i18nManager
							.s(R.string.my_customers_invalid_retyped_password_Different));
			setFirstError(retypedPassword);
		} else {
			retypedPassword.setError(null);
		}

		// The scroll is posted to run after this click handling and targets the first failing
		// field's top within its parent.
		if (firstFieldWithError != null) {
			final ScrollView scrollView = (ScrollView) mainScrollView
					.findViewById(R.id.main_scrolled_view);
			Handler handler = new Handler();
			handler.post(new Runnable() {
				public void run() {
					int scrollToYPosition = firstFieldWithError.getTop();
					scrollView.smoothScrollTo(0, scrollToYPosition);
				}
			});
		} else {
			// The stored password is the same trimmed text that was validated and compared with
			// the retyped value.
			state.customerRegistration.setLogin(loginString);
			state.password = password.getText().toString().trim();
			customersManager.setAddCustomerState(state);

			// After this step the flow always continues to step 3, on tablets by swapping the
			// details fragment and on phones by starting its activity.
			if (AppController.isTablet()) {
				CustomersRegisterStep3Fragment next = new CustomersRegisterStep3Fragment();
				getNavigator().changeDetails(next);
			} else {
				Intent intent = new Intent(getActivity(),
						CustomersRegisterStep3Activity.class);
				startActivity(intent);
			}
		}
	}

}
