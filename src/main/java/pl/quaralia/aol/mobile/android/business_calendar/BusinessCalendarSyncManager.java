/*
 * Contract for bringing local business calendars in line with the server through a caller-supplied
 * ApiClient.
 */
package pl.quaralia.aol.mobile.android.business_calendar;

import pl.quaralia.aol.api.ApiClient;

public interface BusinessCalendarSyncManager {

    void synchronizeBusinessCalendar(ApiClient apiClient);
    
}
