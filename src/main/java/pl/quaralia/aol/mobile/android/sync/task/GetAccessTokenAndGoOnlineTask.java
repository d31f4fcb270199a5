/*
 * Opens the online application in the device's browser, signed in as the current user. doSync asks
 * SyncManager for an access token. onPostSync builds a URL from the user application URL, the path
 * given at construction, an auth login action carrying that token, and extra transition
 * parameters, then starts an ACTION_VIEW intent.
 */
package pl.quaralia.aol.mobile.android.sync.task;

import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.UrlManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public class GetAccessTokenAndGoOnlineTask extends SynchronizeTask<Void, String>
{
    /**
     * Path appended after the base URL with a slash.
     */
    private String path;

    public GetAccessTokenAndGoOnlineTask(AolActivity activity, String path)
    {
        super(activity);
        this.path = path;
    }

    @Override
    protected String doSync(Void... params)
    {
        SyncManager syncManager = AppController.getManager(SyncManager.class);
        return syncManager.getAccessToken();
    }

    @Override
    protected void onPostSync(String token)
    {
        String onlineAppUrl = getOnlineAppUrl();
        // Base U, path P and token T give U/P?action=auth.loginAsThisUserFromApi&token=T followed
        // by a fixed query parameter; the parts are inserted as they are, without URL encoding.
        String onlineAppParameterizedUrl = String.format("%s/%s?action=auth.loginAsThisUserFromApi&token=%s&cm_mmc=VendorEuropeBusinessApp-_-Android-_-AddToCart-_-na", onlineAppUrl, path, token);

        Map<String, String> siteCatalystParams = siteCatalystManager.getMDotTransitionParameters();

        // Append Site Catalyst parameters to the online app URL.
        for (Map.Entry<String, String> entry : siteCatalystParams.entrySet())
        {
            // Each entry becomes &key=value, in the map's iteration order.
            onlineAppParameterizedUrl += "&" + entry.getKey();
            onlineAppParameterizedUrl += "=" + entry.getValue();
        }

        // Open URL in default browser.
        AppLog.d(this, "Opening URL in browser: %s", onlineAppUrl + "/" + path);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse(onlineAppParameterizedUrl), "text/html");
        activity.startActivity(i);
    }

    /**
     * Passes true to getUserApplicationUrl; subclasses can override this to change the base URL.
     */
    protected String getOnlineAppUrl()
    {
        return AppController.getManager(UrlManager.class).getUserApplicationUrl(true);
    }
}
