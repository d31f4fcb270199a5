/*
 * Fixed catalogue of entries the app launcher can show, each pairing an icon drawable, a label, a
 * click action and an optional country filter. The label is either a literal name or, when the
 * name is null, a string resource id; the adapter reads the name first. Each click action launches
 * an installed package, opens a URL, or starts a GetAccessTokenAndGoOnlineTask with a redirect
 * key. A null PermissionChecker shows the entry in every country; otherwise
 * AppLauncherOnClickListener asks the checker with the stored country code.
 */
package pl.quaralia.aol.mobile.android.app_launcher;

import android.view.View;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.sync.task.GetAccessTokenAndGoOnlineTask;

public enum ExternalApp {
    // List of external apps available from AppLauncher
    
    amagram(R.drawable.amagram_icon, "Amagram", null, new LaunchAppOnClickListener("com.amagram"), new PermissionChecker() {
        @Override public boolean check(String countryCode) { return CountrySpecificConstants.isAmagramEnabled(countryCode); }
    }),
    bravimex_academy(R.drawable.bravimex_academy_icon, "Bravimex Academy", null, new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The clicked view's context is cast to AolActivity, so this action works only when
            // the launcher row lives in an AolActivity. Any other context throws
            // ClassCastException.
            new GetAccessTokenAndGoOnlineTask((AolActivity) v.getContext(), "BravimexAcademyRedirect").execute();
        }
    }, null),
    los_map(R.drawable.los_map_icon, null, R.string.los_map, new View.OnClickListener() {
        @Override public void onClick(View v) {
            new GetAccessTokenAndGoOnlineTask((AolActivity) v.getContext(), "LosMapRedirect").execute();
        }
    }, null),
    augementer(R.drawable.augmenter_icon, "Bravimex Augmenter", null, new LaunchAppOnClickListener("eu.com.bravimex.augmenter"), new PermissionChecker() {
        @Override public boolean check(String countryCode) { return CountrySpecificConstants.isAugmenterEnabled(countryCode); }
    }),
    bravimex_kioks(R.drawable.bravimex_kiosk_icon, "Bravimex Kiosk", null, new LaunchAppOnClickListener("com.bravimex.kiosk"), new PermissionChecker() {
        // Unlike the other checks, this one also requires AppController.isTablet(), so the kiosk
        // entry is hidden on non-tablets whatever the country.
        @Override public boolean check(String countryCode) { return AppController.isTablet() && CountrySpecificConstants.isBravimexKioskEnabled(countryCode); }
    }),
    soundcloud(R.drawable.soundcloud_icon, "SoundCloud", null, new OpenUrlOnClickListener("http://soundcloud.com/bravimex-uk-and-ireland"), new PermissionChecker() {
        @Override public boolean check(String countryCode) { return CountrySpecificConstants.isSoundcloudEnabled(countryCode); }
    });
    
    
    
    
    
    
    
    private int iconId;
    private String name;
    private Integer nameId;
    private View.OnClickListener onClickListener;
    private PermissionChecker permissionChecker;

    ExternalApp(int nIconId, String nName, Integer nNameId, View.OnClickListener nOnClickListener, PermissionChecker nPermissionChecker) {
        iconId = nIconId;
        name = nName;
        nameId = nNameId;
        onClickListener = nOnClickListener;
        permissionChecker = nPermissionChecker;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public Integer getNameId() {
        return nameId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
    
    public PermissionChecker getPermissionChecker() {
        return permissionChecker;
    }
    
    
    /**
     * Receives the country code from PreferencesManager. Returning false removes the entry from
     * the launcher list.
     */
    public interface PermissionChecker {
        public boolean check(String countryCode);
    }
}
