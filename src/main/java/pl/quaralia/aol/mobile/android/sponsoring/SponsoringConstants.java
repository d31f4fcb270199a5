/*
 * Defines the extra key and missing-value marker that pass a registration id to the details
 * screen. Also defines the two shared orderings: the registration list sorts newest first, and a
 * registration's history sorts oldest first.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import java.util.Comparator;

import pl.quaralia.aol.mobile.or.OnlineRegistrationHistory;
import pl.quaralia.aol.mobile.or.OnlineRegistrationView;

public class SponsoringConstants {
    /**
     * Key of the int extra carrying the online registration id, read back by
     * SponsoringDetailsFragment.
     */
    public static final String ONLINE_REGISTRATION_ID_PARAM = "online-registration-id-param";
    /**
     * Default returned by getInt when the id extra is absent; callers compare against it to skip
     * loading.
     */
    public static final int LACK_OF_PARAMETER_MARKER = -1;

    public static final Comparator<OnlineRegistrationView> COMPARATOR_ONLINE_REGISTRATION_REGISTRY_DATE_DESC = new Comparator<OnlineRegistrationView>() {
        @Override
        public int compare(OnlineRegistrationView object1, OnlineRegistrationView object2) {
            // Negating the natural result reverses the order, so later registration dates come
            // first.
            return object1.getRegistrationDate().compareTo(object2.getRegistrationDate())*(-1);
        }
    };

    public static final Comparator<OnlineRegistrationHistory> COMPARATOR_ONLINE_REGISTRATION_HISTORY_TIMESTAMP_ASC = new Comparator<OnlineRegistrationHistory>() {
        @Override
        public int compare(OnlineRegistrationHistory object1, OnlineRegistrationHistory object2) {
            // Earlier timestamps come first, so the details screen lists history actions in
            // chronological order.
            return object1.getActionTimestamp().compareTo(object2.getActionTimestamp());
        }
    };


}
