/*
 * Opens a fixed URL with an ACTION_VIEW intent when a view is clicked, logging the URL first.
 */
package pl.quaralia.aol.mobile.android.app_launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import pl.quaralia.aol.mobile.android.app.AppLog;

public class OpenUrlOnClickListener implements View.OnClickListener {

    private String url;

    public OpenUrlOnClickListener(String nUrl) {
        url = nUrl;
    }

    @Override
    public void onClick(View v) {
        AppLog.d(this, "Opening URL in browser: %s", url);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Setting the text/html type together with the URI limits matching to activities that
        // accept that MIME type.
        intent.setDataAndType(Uri.parse(url), "text/html");

        v.getContext().startActivity(intent);
    }
}
