/*
 * Starts an installed app by package name when a view is clicked. It falls back to the app's store
 * page when the package has no launch intent or when starting it throws ActivityNotFoundException.
 */
package pl.quaralia.aol.mobile.android.app_launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public class LaunchAppOnClickListener implements View.OnClickListener {

    private String packageName;
    
    public LaunchAppOnClickListener(String nPackageName) {
        packageName = nPackageName;
    }

    @Override
    public void onClick(View v) {
        PackageManager packageManager = v.getContext().getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and both cases go to the store.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        
        if (launchIntent != null) {
            try {
                v.getContext().startActivity(launchIntent);
            } catch (ActivityNotFoundException e) {
                launchExternalAppInGooglePlay(v, packageName);
            }
       } else {
           launchExternalAppInGooglePlay(v, packageName);
       }
        
    }
    
    /** 
     * Try to open the application in Google Play. If no market app handles the intent,
     * the Google Play website is opened in the browser instead.
     */
    private void launchExternalAppInGooglePlay(View v, String packageName) {
        // For package com.amagram this yields details?id=com.amagram, which is appended both to
        // the market: scheme and to the web store URL below.
        String defaultUrl = "details?id=" + packageName;

        try {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + defaultUrl)));
        } catch (ActivityNotFoundException e) {
             v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + defaultUrl)));
        }
    }
}
