/*
 * Opens the app launcher as a dialog when the view it is attached to is clicked. onClick builds
 * the dialog around a list view whose adapter is filled by prepareApps. prepareApps keeps only the
 * ExternalApp entries that have no permission checker, or whose checker accepts the country code
 * from PreferencesManager. A visibility flag is set before the dialog is shown and cleared when
 * the dialog is cancelled. The opening is reported to SiteCatalystManager after the dialog is
 * shown.
 */
package pl.quaralia.aol.mobile.android.app_launcher;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;

public class AppLauncherOnClickListener implements View.OnClickListener {

    private SiteCatalystManager siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
    /**
     * Read through getIsAppLauncherVisible. It is set true on each open and set false only by the
     * dialog's cancel listener below, so other ways of closing the dialog leave it true.
     */
    private Boolean isAppLauncherVisible = false;

    @Override
    public void onClick(View v) {
        Context context = v.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View appLauncherView = prepareAppLauncherView(context);
        builder.setView(appLauncherView);

        builder.setNeutralButton(R.string.cancel, new DialogOnClickCancelListener());

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                isAppLauncherVisible = false;
            }
        });

        isAppLauncherVisible = true;
        builder.create().show();
        siteCatalystManager.tagAppLauncher();
    }

    private View prepareAppLauncherView(Context ctx) {
        LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View appLauncherView = inflater.inflate(R.layout.app_launcher, null);

        ListView appLauncherListView = (ListView)appLauncherView.findViewById(R.id.app_launcher_list);
        appLauncherListView.setAdapter(new AppLauncherListAdapter(ctx, prepareApps()));
        appLauncherListView.setBackgroundColor(0xFFFFFFFF);

        return appLauncherView;
    }

    private List<ExternalApp> prepareApps() {
        PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);

        List<ExternalApp> externalApps = new ArrayList<ExternalApp>();

        // Candidates follow the enum's declaration order, so the launcher lists apps in that
        // order, minus those rejected for the current country.
        for (ExternalApp app : ExternalApp.values()) {
            ExternalApp.PermissionChecker permissionChecker = app.getPermissionChecker();

            if (permissionChecker == null || permissionChecker.check(preferencesManager.getCountryCode())) {
                externalApps.add(app);
            }
        }

        return externalApps;
    }

    public Boolean getIsAppLauncherVisible() {
        return isAppLauncherVisible;
    }



}
