/*
 * Login screen where the user picks a country, enters credentials and signs in through SyncManager
 * on a background SynchronizeTask. Choosing a country runs changeCountry, which refills the
 * language and CLOS spinners and then restores saved or locale-based selections. Choosing a
 * language saves a locale and relabels the form. On success the login is stored and SyncActivity
 * is started. The keepAlive flag then makes this screen finish itself when the user returns to it,
 * and users who are already signed in are sent straight on from onResume.
 */
package pl.quaralia.aol.mobile.android.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.LanguageUtil;
import pl.quaralia.aol.mobile.android.common.WidgetUtil;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.sync.SyncActivity;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.widget.ClearErrorTextWatcher;
import pl.quaralia.aol.mobile.android.widget.ToStringArrayAdapter;
import pl.quaralia.aol.mobile.or.Country;
import pl.quaralia.aol.mobile.or.Language;

public class LoginActivity extends AolActivity {

    /**
     * Upper bound for the widths of the login panel and the logo, converted to pixels in onCreate;
     * at a density of 2.0 it becomes 600 px.
     */
    private static final float LOGIN_PANEL_WIDTH_DIP = 300.0f;
    private Spinner countrySpinner;
    private LoginManager loginManager;
    private SyncManager syncManager;
    private PropertiesManager propertiesManager;
    private PreferencesManager preferencesManager;
    private NetworkManager networkManager;
    private Spinner languageSpinner;
    private EditText loginTextView;
    private EditText passwordTextView;
    private Spinner closSpinner;
    private LinearLayout loginPanel;
    private ImageView logoImage;
    /**
     * Set in onCreate and onNewIntent and cleared by gotoSync; onResume finishes the activity
     * whenever it is false.
     */
    private boolean keepAlive;

    @Override
    protected boolean allowedWithoutSigningIn() {
        // The login screen has to be reachable before any session exists.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        loginManager = AppController.getManager(LoginManager.class);
        syncManager = AppController.getManager(SyncManager.class);
        propertiesManager = AppController.getManager(PropertiesManager.class);
        preferencesManager = AppController.getManager(PreferencesManager.class);
        networkManager = AppController.getManager(NetworkManager.class);

        // The country spinner is set up and given its initial selection first; its selection
        // listener then fills the language and CLOS spinners through changeCountry.
        initCountrySpinner();
        initLanguageSpinner();
        initClosSpinner();

        loginTextView = (EditText) findViewById(R.id.login_loginEditText);
        // Prefills the last successful login; savePreferences clears it before each attempt, and
        // onPostSync stores it again only on success.
        loginTextView.setText(preferencesManager.getLogin());
        loginTextView.addTextChangedListener(new ClearErrorTextWatcher(loginTextView));

        passwordTextView = (EditText) findViewById(R.id.login_passwordEditText);
        passwordTextView.addTextChangedListener(new ClearErrorTextWatcher(passwordTextView));

        loginPanel = (LinearLayout) findViewById(R.id.login_loginPanel);
        keepAlive = true;

        // Pixel width of the dip cap for this screen's density, shared by both layout listeners
        // below.
        final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOGIN_PANEL_WIDTH_DIP, getResources()
                .getDisplayMetrics());
        ViewTreeObserver loginPanelTreeViewObserver = loginPanel.getViewTreeObserver();
        // Runs after every layout pass; once the panel is wider than px it is fixed at exactly px,
        // so later passes measure a width equal to px and make no further change.
        loginPanelTreeViewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                final float loginPanelWidth = loginPanel.getMeasuredWidth();
                if (loginPanelWidth > px) {
                    loginPanel.setLayoutParams(new LinearLayout.LayoutParams((int) px, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        });

        logoImage = (ImageView) findViewById(R.id.login_appImageView);
        ViewTreeObserver logoImageViewTreeObserver = logoImage.getViewTreeObserver();
        // Same width cap as the panel, applied to the logo on each layout pass.
        logoImageViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                final float logoImageWidth = logoImage.getMeasuredWidth();
                if (logoImageWidth > px) {
                    logoImage.setLayoutParams(new LinearLayout.LayoutParams((int) px, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        keepAlive = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After gotoSync has run, coming back to this screen closes it instead of showing the form
        // again.
        if (!keepAlive) {
            finish();
        } else if (syncManager.isSignedIn()) {
            // A session already exists, so the sync step is skipped.
            gotoSync(true);
        } else {
            // Restores the logo width from retained state keyed by the logo's view id;
            // SparseIntArray.get returns 0 when that key is absent.
            SparseIntArray logoImageState = (SparseIntArray) getLastCustomNonConfigurationInstance();
            if (logoImageState != null) {
                Integer width = logoImageState.get(logoImage.getId());
                logoImage.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The password is cleared on every resume, so a typed password does not stay in the
            // field after returning.
            passwordTextView.setText("");

            // With the dev_mode property set, both fields are prefilled with fixed development
            // values.
            boolean devMode = propertiesManager.isTrue("dev_mode");
            if (devMode) {
                loginTextView.setText("abo1");
                passwordTextView.setText("DEV_PASSWORD_PLACEHOLDER");
            }
        }
    }

    private void initCountrySpinner() {
        countrySpinner = (Spinner) findViewById(R.id.login_countrySpinner);
        // The spinner shows the countries in the order that loginManager returns them.
        List<Country> countries = loginManager.getCountries();

        ArrayAdapter<Country> countrySpinnerAdapter =
                new ToStringArrayAdapter<Country>(getBaseContext(), android.R.layout.simple_spinner_item, countries) {
                    @Override
                    public String toString(Country item) {
                        return item.getName();
                    }
                };
        countrySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countrySpinnerAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                changeCountry(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        selectInitialCountry();
    }

    private void initLanguageSpinner() {
        languageSpinner = (Spinner) findViewById(R.id.login_languageSpinner);

        // Starts with an empty list; refreshLanguages refills that same list for each chosen
        // country.
        LanguageSpinnerAdapter languageSpinnerAdapter = new LanguageSpinnerAdapter(getBaseContext(), new ArrayList<Language>());
        languageSpinner.setAdapter(languageSpinnerAdapter);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                changeLanguage(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initClosSpinner() {
        closSpinner = (Spinner) findViewById(R.id.login_closSpinner);
        // Stays empty until refreshClos adds the CLOS country codes of the selected country.
        ArrayAdapter<String> closSpinnerAdapter = new ArrayAdapter<String>(getBaseContext(),
                android.R.layout.simple_spinner_item);
        closSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        closSpinner.setAdapter(closSpinnerAdapter);
    }

    /**
     * The language and CLOS adapters are refilled before the initial selections are made, because
     * both selections look up positions in the adapters' current contents.
     */
    private void changeCountry(int position) {
        Country country = (Country) countrySpinner.getItemAtPosition(position);

        refreshLanguages(country);
        refreshClos(country);

        selectInitialLanguage();
        selectInitialClos(country);
    }

    private void refreshClos(Country country) {
        // The CLOS spinner is shown only for a country that belongs to a CLOS; the login field
        // switches to WRAP_CONTENT to leave room for it, and back to MATCH_PARENT when it is
        // hidden.
        if (CountrySpecificConstants.isCountryInAnyCLOS(country.getCode())) {
            loginTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            closSpinner.setVisibility(View.VISIBLE);

            @SuppressWarnings("unchecked")
            ArrayAdapter<String> closSpinnerAdapter = (ArrayAdapter<String>) closSpinner.getAdapter();

            List<String> countryCodes = CountrySpecificConstants.getCountriesInCLOS(country.getCode());
            // Clearing first ensures that no codes from the previously chosen country remain.
            closSpinnerAdapter.clear();
            for (String countryCode : countryCodes) {
                closSpinnerAdapter.add(countryCode);
            }
            closSpinnerAdapter.notifyDataSetChanged();
        } else {
            closSpinner.setVisibility(View.GONE);
            loginTextView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    private void selectInitialClos(Country country) {
        String clos;
        // A saved CLOS takes precedence over the country's own code; getPosition then finds that
        // code's index in the freshly filled adapter.
        if (preferencesManager.getClos() != null) {
            clos = preferencesManager.getClos();
        } else {
            clos = country.getCode();
        }

        @SuppressWarnings("unchecked")
        ArrayAdapter<String> closSpinnerAdapter = (ArrayAdapter<String>) closSpinner.getAdapter();
        closSpinner.setSelection(closSpinnerAdapter.getPosition(clos));
    }

    private void refreshLanguages(Country country) {
        LanguageSpinnerAdapter languageSpinnerAdapter = (LanguageSpinnerAdapter) languageSpinner.getAdapter();
        List<Language> languages = loginManager.getLanguages(country);
        languageSpinnerAdapter.setLanguages(languages);
    }

    private void selectInitialCountry() {

        String countryCode;
        // Without a saved preference, a default locale of de_DE gives the code "de".
        if (preferencesManager.getCountryCode() != null) {
            countryCode = preferencesManager.getCountryCode();
        } else {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }

        @SuppressWarnings("unchecked")
        List<Country> countries = ((ToStringArrayAdapter<Country>) countrySpinner.getAdapter()).getObjects();
        final String s = countryCode;
        AppLog.d(this, "Selecting country: %s", countryCode);
        // Picks the first country whose code equals the chosen code exactly.
        int countryPosition = findPosition(countries, new Predicate<Country>() {
            @Override
            public boolean apply(Country country) {
                return country.getCode().equals(s);
            }
        });

        // An unknown code falls back to the first country in the list.
        if (countryPosition == -1) {
            AppLog.d(this, "Country %s not found on the list, selecting first.", countryCode);
            countryPosition = 0;
        }

        countrySpinner.setSelection(countryPosition);
    }

    private void selectInitialLanguage() {
        String languageCode;
        if (preferencesManager.getLanguageCode() != null) {
            languageCode = preferencesManager.getLanguageCode();
        } else {
            languageCode = Locale.getDefault().getLanguage();
        }

        @SuppressWarnings("unchecked")
        List<Language> language = ((ToStringArrayAdapter<Language>) languageSpinner.getAdapter()).getObjects();
        final String s = languageCode;
        AppLog.d(this, "Selecting language: %s", languageCode);
        int languagePosition = findPosition(language, new Predicate<Language>() {
            @Override
            public boolean apply(Language language) {
                return language.getCode().equals(s);
            }
        });

        if (languagePosition == -1) {
            // If the language is not available, select the first one
            AppLog.d(this, "Language %s not found on the list, selecting first.", languageCode);
            languagePosition = 0;
        }
        // Spinner.setSelection does not call onItemSelected when the position does not change, so
        // changeLanguage is called directly; for example, if the spinner is at 0 and the saved
        // language is also at 0, the locale is still saved and the labels refreshed.
        int previouslySelectedPosition = languageSpinner.getSelectedItemPosition();
        languageSpinner.setSelection(languagePosition);
        if (previouslySelectedPosition == languagePosition) {
            changeLanguage(languagePosition);
        }
    }

    /**
     * Linear scan that returns the index of the first element the predicate accepts, or -1 when
     * none match, which includes an empty list.
     */
    private <T> int findPosition(List<T> list, Predicate<T> predicate) {
        int i;
        for (i = 0; i < list.size(); i++) {
            T t = list.get(i);
            if (predicate.apply(t)) {
                break;
            }
        }

        // Reaching the end without a break means no element matched.
        if (i == list.size()) {
            return -1;
        }

        return i;
    }

    private void changeLanguage(int position) {
        Country country = (Country) countrySpinner.getSelectedItem();
        Language language = (Language) languageSpinner.getItemAtPosition(position);

        // Builds the locale from the selected language code and the selected country's code, then
        // re-applies every label and hint from resources.
        LanguageUtil.saveLocale(getBaseContext(), new Locale(language.getCode(), country.getCode()));

        ((TextView) findViewById(R.id.login_countryTextView)).setText(R.string.login_country);
        ((TextView) findViewById(R.id.login_languageTextView)).setText(R.string.login_language);
        ((TextView) findViewById(R.id.login_loginEditText)).setHint(R.string.login_login);
        ((TextView) findViewById(R.id.login_passwordEditText)).setHint(R.string.login_password);
        ((TextView) findViewById(R.id.login_okButton)).setText(R.string.login_button_login);
    }

    private boolean validate() {
        boolean valid = true;
        // Each error is cleared before its check, and both fields are checked without stopping at
        // the first failure, so both errors can show at once; whitespace-only input counts as
        // empty.
        this.loginTextView.setError(null);
        if (Strings.isNullOrEmpty(this.loginTextView.getText().toString().trim())) {
            this.loginTextView.setError(getResources().getString(R.string.login_login_required));
            valid = false;
        }

        this.passwordTextView.setError(null);
        if (Strings.isNullOrEmpty(this.passwordTextView.getText().toString().trim())) {
            this.passwordTextView.setError(getResources().getString(R.string.login_password_required));
            valid = false;
        }
        return valid;
    }

    private void savePreferences() {
        // The API token and the login are dropped before every attempt; the login is written back
        // only after a successful sign-in.
        preferencesManager.setApiToken(null);
        preferencesManager.setLogin(null);

        Country country = (Country) countrySpinner.getSelectedItem();
        AppLog.d(this, "Selected country: %s", country);
        preferencesManager.setCountryCode(country.getCode());

        Language language = (Language) languageSpinner.getSelectedItem();
        AppLog.d(this, "Selected language: %s", language);
        preferencesManager.setLanguageCode(language.getCode());

        // Stored as null whenever the CLOS spinner is hidden.
        String clos = getClos();
        AppLog.d(this, "Selected clos: %s", clos);
        preferencesManager.setClos(clos);
    }

    private String getClos() {
        // The CLOS is taken only while the spinner is visible, so for a country outside any CLOS
        // it is null.
        return (closSpinner.getVisibility() == View.VISIBLE) ? (String) closSpinner.getSelectedItem() : null;
    }

    /**
     * Runs in this order: field validation, hiding the keyboard, a network check, saving the
     * selections, then the background sign-in.
     */
    public void login(View v) {
        if (!validate()) {
            return;
        }

        WidgetUtil.hideKeyboard(v);

        if (!networkManager.isConnected()) {
            Toast.makeText(getBaseContext(), R.string.no_network, Toast.LENGTH_LONG).show();
            return;
        }

        savePreferences();

        // Captured as finals for the anonymous task; these are the raw, untrimmed texts, because
        // validate trims only for its emptiness check.
        final String login = loginTextView.getText().toString();
        final String password = passwordTextView.getText().toString();
        final String clos = getClos();

        new SynchronizeTask<Void, Boolean>(this) {

            @Override
            protected void onPreExecute() {
                onPreSync();

                // The progress dialog is cancelable, and cancelling it aborts the sign-in task.
                if (showProgress) {
                    progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.sync_simple_please_wait),
                            false, true, new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancels only a task that has not yet finished, so a late cancel
                            // after completion does nothing.
                            if (getStatus() != AsyncTask.Status.FINISHED) {
                                AppLog.i(this, "Cancel Login.");
                                cancel(true);
                            }
                        }
                    });
                }

                apiException = null;
            }

            @Override
            protected Boolean doSync(Void... params) {
                // Performs the sign-in through doSync and returns its boolean result to
                // onPostSync.
                return LoginActivity.this.syncManager.signIn(login, password, clos);
            }

            @Override
            protected void onPostSync(Boolean result) {
                // On success the login is remembered and the app moves to SyncActivity with a full
                // sync; on failure a toast is shown and the form remains.
                if (result) {
                    LoginActivity.this.preferencesManager.setLogin(login);
                    LoginActivity.this.gotoSync(false);
                    siteCatalystManager.tagLogin();
                } else {
                    Toast.makeText(LoginActivity.this.getBaseContext(), R.string.login_auth_failed, Toast.LENGTH_LONG).show();
                }
            }
        }.executeIfConnected();
    }

    private void gotoSync(boolean skipSync) {
        Intent syncIntent = new Intent(getBaseContext(), SyncActivity.class);

        // skipSync is true only when onResume finds an existing session.
        syncIntent.putExtra("skipSync", skipSync);
        startActivity(syncIntent);
        // Makes the next onResume of this screen finish it.
        keepAlive = false;
    }

    /**
     * Keeps a reference to the list passed to the superclass, so setLanguages can change the shown
     * items by mutating that list in place.
     */
    private static class LanguageSpinnerAdapter extends ToStringArrayAdapter<Language> {

        private List<Language> languages;

        public LanguageSpinnerAdapter(Context context, List<Language> languages) {
            super(context, android.R.layout.simple_spinner_item, languages);
            this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.languages = languages;
        }

        public void setLanguages(List<Language> languages) {
            // Copies the new languages into the shared list instead of replacing it, so the
            // adapter keeps showing the same list object.
            this.languages.clear();
            this.languages.addAll(languages);
            notifyDataSetChanged();
        }

        @Override
        public String toString(Language item) {
            return item.getName();
        }
    }
}
