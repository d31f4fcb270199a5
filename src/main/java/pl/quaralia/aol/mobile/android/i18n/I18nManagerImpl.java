/*
 * Reads strings from the Android resources of the given Context and fills {key} placeholders in
 * them.
 */
package pl.quaralia.aol.mobile.android.i18n;

import android.content.Context;

import java.util.Map;
import java.util.regex.Matcher;

public class I18nManagerImpl implements I18nManager {

    Context context;

    public I18nManagerImpl(Context c) {
        this.context = c;
    }

    @Override
    public String s(int resourceId) {
        return context.getResources().getString(resourceId);
    }

    @Override
    public String s(int resourceId, Map<String, String> replacements) {
        String text = context.getResources().getString(resourceId);
        // Every occurrence of each key is replaced. Example: "{n} of {n}" with n set to 3 gives "3
        // of 3". A key with no matching placeholder leaves the text unchanged.
        for (String key : replacements.keySet()) {
            // replacement values are inserted literally
            text = text.replaceAll("\\{" + key + "\\}", Matcher.quoteReplacement(replacements.get(key)));
        }
        return text;
    }

}
