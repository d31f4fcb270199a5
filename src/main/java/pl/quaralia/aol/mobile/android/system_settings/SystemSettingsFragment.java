/*
 * Settings screen that shows the user's display name, country, app version and last sync time,
 * plus a language spinner and buttons to synchronize and log out. onCreate fetches the managers
 * from AppController and looks up the country from the stored country code. onCreateView uses
 * these fields, so it relies on onCreate having run first. Picking a different language saves a
 * locale and the language code, then opens SyncActivity; synchronize opens SyncActivity without
 * saving anything; logout starts a LogoutTask if the device is connected.
 */
package pl.quaralia.aol.mobile.android.system_settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;
import java.util.Locale;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.LanguageUtil;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.login.LoginManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncActivity;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.task.LogoutTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.Navigator;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.android.widget.ToStringArrayAdapter;
import pl.quaralia.aol.mobile.or.Country;
import pl.quaralia.aol.mobile.or.Language;

public class SystemSettingsFragment extends AolFragment
{
    private LoginManager loginManager;
    private UserManager userManager;
    private SyncTimestampManager syncTimestampManager;
    private PreferencesManager preferencesManager;
    private SiteCatalystManager siteCatalystManager;
    /**
     * Set in onCreateView; initLanguageSpinner searches it for the spinner, so it must be inflated
     * first.
     */
    public RelativeLayout mainView;
    private Country country;
    private Spinner languageSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loginManager = AppController.getManager(LoginManager.class);
        userManager = AppController.getManager(UserManager.class);
        syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
        preferencesManager = AppController.getManager(PreferencesManager.class);
        siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
        String countryCode = preferencesManager.getCountryCode();
        // Resolved once here and reused for the country label, the language list and the locale
        // built in changeLanguage.
        country = loginManager.getCountryByCode(countryCode);

        // Runs once each time the fragment is created, not on each view creation.
        siteCatalystManager.tagSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_system_settings, container, false);

        // Initialize View
        TextView loginTextView = (TextView) mainView.findViewById(R.id.system_settings_login);
        loginTextView.setText(userManager.getPersonalInfo().getDisplayName());

        TextView countryTextView = (TextView) mainView.findViewById(R.id.system_settings_country);
        countryTextView.setText(country.getName());

        mainView.findViewById(R.id.system_settings_synchronize_now).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                synchronizeNow();
            }
        });

        mainView.findViewById(R.id.system_settings_logout).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                logout();
            }
        });

        // Offers only the languages LoginManager returns for this country, preselecting the stored
        // language code.
        initLanguageSpinner(country, loginManager.getLanguages(country), preferencesManager.getLanguageCode());

        TextView versionTextView = (TextView) mainView.findViewById(R.id.system_settings_version);
        try
        {
            // The installed package's versionName X is shown as vX.
            versionTextView.setText("v" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A NameNotFoundException for the app's own package is logged and rethrown as
            // RuntimeException.
            String msg = "Application package not found.";
            AppLog.e(this, e, msg);
            throw new RuntimeException(e);
        }

        TextView lastSynchronizationDate = (TextView) mainView.findViewById(R.id.system_settings_last_synchronization_date);

        TimeManager timeManager = AppController.getManager(TimeManager.class);
        lastSynchronizationDate.setText(timeManager.formatDateWithTime(syncTimestampManager.getLastSyncTimestamp()));

        return mainView;
    }

    private void initLanguageSpinner(Country country, List<Language> languages, String initialLanguageCode)
    {
        // The adapter is set before any selection, because selectLanguageSpinnerItemByLanguageCode
        // casts getAdapter to LanguageSpinnerAdapter.
        languageSpinner = (Spinner) mainView.findViewById(R.id.system_settings_languageSpinner);
        LanguageSpinnerAdapter languageSpinnerAdapter = new LanguageSpinnerAdapter(getActivity().getBaseContext(), languages);
        languageSpinner.setAdapter(languageSpinnerAdapter);

        // Select the initial language
        selectLanguageSpinnerItemByLanguageCode(languageSpinner, initialLanguageCode);

        // The listener is added after the initial selection. The stored code is compared on each
        // event, so selecting the already stored language does nothing; only a different code
        // calls changeLanguage.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                Language language = (Language) adapterView.getSelectedItem();

                if (!language.getCode().equals(preferencesManager.getLanguageCode()))
                {
                    changeLanguage(language);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    /**
     * Linear search by code; the first match is selected and the search stops. If no item matches,
     * the selection stays as it was.
     */
    private void selectLanguageSpinnerItemByLanguageCode(Spinner spnr, String languageCode)
    {
        LanguageSpinnerAdapter adapter = (LanguageSpinnerAdapter) spnr.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++)
        {
            if (adapter.getItem(position).getCode().equals(languageCode))
            {
                spnr.setSelection(position);
                return;
            }
        }
    }

    public void changeLanguage(Language language)
    {
        // The locale combines the language code and the country code, for example language de with
        // country AT gives de_AT.
        LanguageUtil.saveLocale(getActivity().getBaseContext(), new Locale(language.getCode(), country.getCode()));
        AppLog.d(this, "Selected language: %s", language);

        // The new code is stored, so later onItemSelected events for this language are ignored.
        preferencesManager.setLanguageCode(language.getCode());

        gotoSync();
    }

    private void gotoSync()
    {
        // On tablets the navigator is set back to HOME before SyncActivity starts.
        if (AppController.isTablet())
        {
            getNavigator().setViewType(Navigator.ViewType.HOME);
        }

        Intent intent = new Intent(getActivity(), SyncActivity.class);
        startActivity(intent);
    }

    /**
     * Same navigation as a language change, without changing any setting.
     */
    private void synchronizeNow()
    {
        gotoSync();
    }

    private void logout()
    {
        AppLog.d(this, "Logout clicked.");

        if (AppController.isTablet())
        {
            getNavigator().setViewType(Navigator.ViewType.HOME);
        }

        // The hosting activity must be an AolActivity. With no connection, LogoutTask logs out
        // locally only.
        new LogoutTask((AolActivity) getActivity()).executeIfConnected();
    }

    /**
     * Shows each Language by its name, in the platform's simple spinner layouts for the closed
     * spinner and the drop-down.
     */
    private static class LanguageSpinnerAdapter extends ToStringArrayAdapter<Language>
    {
        public LanguageSpinnerAdapter(Context context, List<Language> languages)
        {
            super(context, android.R.layout.simple_spinner_item, languages);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public String toString(Language language)
        {
            return language.getName();
        }
    }
}
