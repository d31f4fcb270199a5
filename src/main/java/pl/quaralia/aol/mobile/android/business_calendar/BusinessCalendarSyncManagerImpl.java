/*
 * Incremental sync of business calendars from the server into local storage.
 * synchronizeBusinessCalendar asks for the ids changed since the last stored timestamp. It fetches
 * details for ids that are new locally or flagged modified, and overwrites them through
 * storeOverride. It then deletes local calendars whose id was absent from the server list. The
 * stored timestamp advances to the server's timestamp only when the detail fetch succeeded or was
 * not needed.
 */
package pl.quaralia.aol.mobile.android.business_calendar;

import android.content.Context;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.business_calendar.ApiBusinessCalendar;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.BusinessCalendar;

public class BusinessCalendarSyncManagerImpl implements BusinessCalendarSyncManager {

	private SyncTimestampManager syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
	private BusinessCalendarManager businessCalendarManager =  AppController.getManager(BusinessCalendarManager.class);
	
	public BusinessCalendarSyncManagerImpl(Context context) {
	}

	@Override
	public void synchronizeBusinessCalendar(ApiClient apiClient) {
		
		Timestamp modifiedSince = syncTimestampManager.getBusinessCalendarLastSyncTimestamp();
		
		ApiData<List<ModificationTuple>> apiData = apiClient.businessCalendarList(modifiedSince);
		List<ModificationTuple> webList = apiData.getData();
		boolean syncCompleted = true;	
		
		// A null list means no answer arrived. Nothing is fetched or deleted and the timestamp
		// stays put, so the next run asks again from the same point.
		if (webList == null) {
			AppLog.w(this, "Business calendar list synchronization failed, answer not received.");
		} else {
			Set<Integer> foundOnTheWeb = new HashSet<Integer>();
			Set<Integer> newAndModifiedOnTheWeb = new HashSet<Integer>();
			
			for (ModificationTuple modification : webList) {
				foundOnTheWeb.add(modification.getId());
				BusinessCalendar businessCalendar = businessCalendarManager.getBusinessCalendar(modification.getId());
				// Example: the server lists ids 1 and 2, id 1 exists locally unmodified, and id 2
				// is missing locally; only id 2 is fetched.
				if (businessCalendar == null || modification.isModified()) {
					newAndModifiedOnTheWeb.add(modification.getId());
				}
			}
			

			if (!newAndModifiedOnTheWeb.isEmpty()) {
				boolean result = retrieveBusinessCalendars(apiClient, newAndModifiedOnTheWeb);
				if (result == false) {
					AppLog.w(this, "Business calendar synchronization braked at retrieveBusinessCalendar");
					syncCompleted = false;
				}
			}			
			
			// Runs even when the detail fetch failed, because it depends only on the id list. Any
			// local calendar missing from that list is removed.
			for (BusinessCalendar businessCalendar : businessCalendarManager.getBusinessCalendars()) {
                if (!foundOnTheWeb.contains(businessCalendar.getId())) {
                	businessCalendarManager.deleteBusinessCalendar(businessCalendar);
                }
            }
			
			if (syncCompleted) {
			    syncTimestampManager.setBusinessCalendarLastSyncTimestamp(apiData.getTimestamp());
			    AppLog.d(this, "Synchronization of business calendar successfully completed.");
			} else {
				AppLog.d(this, "Synchronization of business calendar not completed.");
			}			
		}
		
	}

	private boolean retrieveBusinessCalendars(ApiClient apiClient, Collection<Integer> ids) {

		boolean retrieved = false;
		ApiData<List<ApiBusinessCalendar>> apiData = apiClient.businessCalendarDetails(ids);
		List<ApiBusinessCalendar> apiBusinessCalendars = apiData.getData();
		// When this is null nothing is stored, and the false result keeps the old timestamp for
		// the next run.
		if (apiBusinessCalendars == null) {
			AppLog.w(this, "Retrieving business calendars failed.");
		} else {
			for (ApiBusinessCalendar apiBusinessCalendar : apiBusinessCalendars) {
				BusinessCalendar businessCalendar = new BusinessCalendar(
					apiBusinessCalendar.getId(),
					apiBusinessCalendar.getGoogleCalendarUid(),
					apiBusinessCalendar.getGoogleCalendarPublicUrl(),
					apiBusinessCalendar.getName(),
					apiBusinessCalendar.getIsSubscribed(),
					apiBusinessCalendar.getUpdateTimestamp()
				);
				
				storeOverride(businessCalendar);
			}
			retrieved = true;
		}
		return retrieved;
	}


	private void storeOverride(BusinessCalendar businessCalendar) {

		AppLog.d(this, "Save business calendar: %s", businessCalendar.getId());
		// Deleting before inserting replaces any existing row for this id, so a modified calendar
		// is not stored twice.
		businessCalendarManager.deleteBusinessCalendar(businessCalendar);
		businessCalendarManager.insertBusinessCalendar(businessCalendar);	
	}

}
