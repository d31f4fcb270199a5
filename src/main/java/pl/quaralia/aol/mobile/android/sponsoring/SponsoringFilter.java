/*
 * Holds the criteria for filtering sponsoring invitations: a date range option, a registration
 * status, a request number text and a flag for showing archived requests. It is a plain mutable
 * holder; nothing in it applies the criteria. DateOption pairs each supported date range with the
 * string resource used to label it.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.or.OnlineRegistrationStatus;

public class SponsoringFilter {

    private DateOption date;
    private OnlineRegistrationStatus status;
    private String requestNumber;

    /**
     * Boxed Boolean, so it is null until set by the full constructor or the setter.
     */
    private Boolean showArchivedRequests;

    /**
     * Leaves all four criteria null.
     */
    public SponsoringFilter() {
    }

    public SponsoringFilter(DateOption date, OnlineRegistrationStatus status, String requestNumber, Boolean showArchivedRequests) {
        this.date = date;
        this.status = status;
        this.requestNumber = requestNumber;
        this.showArchivedRequests = showArchivedRequests;
    }

    public DateOption getDate() {
        return date;
    }

    public void setDate(DateOption date) {
        this.date = date;
    }

    public OnlineRegistrationStatus getStatus() {
        return status;
    }

    public void setStatus(OnlineRegistrationStatus status) {
        this.status = status;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public void setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
    }

    public Boolean getShowArchivedRequests() {
        return showArchivedRequests;
    }

    public void setShowArchivedRequests(Boolean archivedRequests) {
        showArchivedRequests = archivedRequests;
    }

    /**
     * Date ranges offered by the filter, from no limit through the last 30 days.
     */
    public static enum DateOption {
        ANY(R.string.sponsoring_filter_any_date),
        LAST_24_HOURS(R.string.sponsoring_filter_last_24h),
        LAST_7_DAYS(R.string.sponsoring_filter_last_7_days),
        LAST_30_DAYS(R.string.sponsoring_filter_last_30_days);

        /**
         * String resource id of this option's display label.
         */
        private int locKeyId;

        private DateOption(int locKeyId) {
            this.locKeyId = locKeyId;
        }

        public int getLocKeyId() {
            return locKeyId;
        }
    }

}
