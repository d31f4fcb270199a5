/*
 * Looks up localized strings by resource id, optionally filling named placeholders.
 */
package pl.quaralia.aol.mobile.android.i18n;

import java.util.Map;

public interface I18nManager {

    public String s(int resourceId);
    
    public String s(int resourceId, Map<String, String> replacements);

}
