/*
 * Serves sponsoring invitation data to the app from local DAOs and refreshes those tables from an
 * ApiClient. Read methods delegate to the DAOs, and the filtered queries build an SQL where clause
 * with positional ? arguments; the sorting overloads fetch first and then sort in memory.
 * Synchronization methods upsert rows by primary key, while invitation sync also replaces each
 * registration's history and error rows and advances a stored last-sync timestamp only after every
 * returned invitation has been written. All DAOs are resolved from the DaoManager during field
 * initialization, so AppController must already supply that manager when this class is
 * constructed.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.content.Context;

import com.google.common.base.Strings;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegHistoryActionType;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegistration;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegistrationError;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegistrationHistory;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegistrationStatus;
import pl.quaralia.aol.api.sponsoring.ApiSponsoringInvitationInfo;
import pl.quaralia.aol.api.sponsoring.ApiVerifiedSponsorInfo;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.StringUtil;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringFilter.DateOption;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.OnlineRegHistoryActionType;
import pl.quaralia.aol.mobile.or.OnlineRegHistoryActionTypeDAO;
import pl.quaralia.aol.mobile.or.OnlineRegistration;
import pl.quaralia.aol.mobile.or.OnlineRegistrationDAO;
import pl.quaralia.aol.mobile.or.OnlineRegistrationError;
import pl.quaralia.aol.mobile.or.OnlineRegistrationErrorDAO;
import pl.quaralia.aol.mobile.or.OnlineRegistrationHistory;
import pl.quaralia.aol.mobile.or.OnlineRegistrationHistoryDAO;
import pl.quaralia.aol.mobile.or.OnlineRegistrationStatus;
import pl.quaralia.aol.mobile.or.OnlineRegistrationStatusDAO;
import pl.quaralia.aol.mobile.or.OnlineRegistrationView;
import pl.quaralia.aol.mobile.or.OnlineRegistrationViewDAO;

/**
 * Default implementation of SponsoringManager.
 */
public class SponsoringManagerImpl implements SponsoringManager
{
    // ---------------------------------------
    // Attributes
    // ---------------------------------------

    private DaoManager daoManager = AppController.getManager(DaoManager.class);
    /**
     * Holds the sponsoring last-sync timestamp that synchronizeSponsoringInvitations reads before
     * calling the API and writes after a successful pass.
     */
    private SyncTimestampManager syncTimestampManager = AppController.getManager(SyncTimestampManager.class);

    /**
     * Field initializers run top to bottom, so these DAO lookups depend on daoManager being
     * declared above them; moving one above it would call getDao on a null reference.
     */
    private OnlineRegistrationStatusDAO onlineRegistrationStatusDAO = daoManager
            .getDao(OnlineRegistrationStatusDAO.class);
    private OnlineRegistrationDAO onlineRegistrationDAO = daoManager
            .getDao(OnlineRegistrationDAO.class);
    private OnlineRegistrationViewDAO onlineRegistrationViewDAO = daoManager
            .getDao(OnlineRegistrationViewDAO.class);
    private OnlineRegistrationHistoryDAO onlineRegistrationHistoryDAO = daoManager
            .getDao(OnlineRegistrationHistoryDAO.class);
    private OnlineRegHistoryActionTypeDAO onlineRegHistoryActionTypeDAO = daoManager
            .getDao(OnlineRegHistoryActionTypeDAO.class);
    private OnlineRegistrationErrorDAO onlineRegistrationErrorDAO = daoManager
            .getDao(OnlineRegistrationErrorDAO.class);

    // ---------------------------------------
    // Constructor
    // ---------------------------------------

    public SponsoringManagerImpl(Context applicationContext)
    {
    }

    // ---------------------------------------
    // Methods
    // ---------------------------------------

    @Override
    public OnlineRegistrationStatus getOnlineRegistrationStatus(Integer onlineRegistrationStatusId)
    {
        return onlineRegistrationStatusDAO.getByPK(onlineRegistrationStatusId);
    }

    @Override
    public List<OnlineRegistrationStatus> getOnlineRegistrationStatuses()
    {
        return onlineRegistrationStatusDAO.getOnlineRegistrationStatusList();
    }

    @Override
    public List<OnlineRegistrationStatus> getOnlineRegistrationStatusesWithNullLabel(String nullLabel)
    {
        // The placeholder has a null id, which getOnlineRegistrationsView reads as no status
        // filter, so a picker can offer the given label as an "all statuses" choice ahead of the
        // real ones.
        OnlineRegistrationStatus nullLabelStatus = new OnlineRegistrationStatus(null, nullLabel, null, null);
        List<OnlineRegistrationStatus> list = getOnlineRegistrationStatuses();
        // Capacity is one more than the DAO list to make room for the placeholder that goes first.
        List<OnlineRegistrationStatus> resultList = new ArrayList<OnlineRegistrationStatus>(list.size() + 1);
        resultList.add(nullLabelStatus);
        resultList.addAll(list);
        return resultList;
    }

    /**
     * Each active criterion appends one "?" fragment and adds its value to whereArgsList in the
     * same order, keeping placeholders and arguments aligned. The and flag records whether an
     * earlier condition exists so later ones are joined with AND. If no criterion applies, an
     * empty where string and an empty argument array go to the DAO.
     */
    @Override
    public List<OnlineRegistrationView> getOnlineRegistrationsView(SponsoringFilter sponsoringFilter)
    {
        List<String> whereArgsList = new ArrayList<String>();
        StringBuilder where = new StringBuilder();
        boolean and = false;

        // A null date option or ANY adds no date restriction.
        if (sponsoringFilter.getDate() != null && !SponsoringFilter.DateOption.ANY.equals(sponsoringFilter.getDate()))
        {
            DateOption dateOption = sponsoringFilter.getDate();
            // The cutoff is the current time moved back by the chosen span; for example,
            // LAST_7_DAYS at 10:00 on the 15th gives 10:00 on the 8th.
            Calendar now = Calendar.getInstance();

            if (DateOption.LAST_24_HOURS.equals(dateOption))
            {
                now.add(Calendar.HOUR, -24);
            }
            else if (DateOption.LAST_7_DAYS.equals(dateOption))
            {
                now.add(Calendar.DAY_OF_MONTH, -7);
            }
            else if (DateOption.LAST_30_DAYS.equals(dateOption))
            {
                now.add(Calendar.DAY_OF_MONTH, -30);
            }
            else
            {
                // For any other option the calendar is left at the current time, and the condition
                // below is still appended with that cutoff.
                AppLog.e(this, "Unhnandled date option id", dateOption);
            }

            where.append("registration_date").append(" >= ? ");
            // The cutoff is bound as a decimal string of epoch milliseconds, the same value
            // now.getTimeInMillis() holds.
            String arg = String.valueOf((new Timestamp(now.getTimeInMillis())).getTime());
            whereArgsList.add(arg);
            and = true;
        }

        // A status whose id is null, such as the placeholder from
        // getOnlineRegistrationStatusesWithNullLabel, adds no status condition.
        if (sponsoringFilter.getStatus() != null && sponsoringFilter.getStatus().getId() != null)
        {
            if (and)
            {
                where.append(" AND ");
            }
            and = true;
            where.append("status_code").append(" = ? ");
            // The match is on the status code, not the id that was checked above.
            whereArgsList.add(String.valueOf(sponsoringFilter.getStatus().getCode()));
        }

        if (!Strings.isNullOrEmpty(sponsoringFilter.getRequestNumber()))
        {
            if (and)
            {
                where.append(" AND ");
            }
            and = true;
            where.append("request_number").append(" like ? ");
            // Wrapping the value in % turns it into a substring match, so "123" matches "A1234";
            // any % or _ the user types also acts as a wildcard.
            whereArgsList.add("%" + sponsoringFilter.getRequestNumber() + "%");
        }

        // The archive condition is added only when archived requests are hidden, so the bound
        // value is always the bit string for false; showing archived requests returns archived and
        // non-archived rows alike.
        if (!sponsoringFilter.getShowArchivedRequests())
        {
            if (and)
            {
                where.append(" AND ");
            }
            where.append("is_archived").append(" = ? ");
            whereArgsList.add(StringUtil.convertBooleanToBitString(sponsoringFilter.getShowArchivedRequests()));
        }

        String[] whereArgs = whereArgsList.toArray(new String[whereArgsList.size()]);
        return onlineRegistrationViewDAO.getOnlineRegistrationViewList(where.toString(), whereArgs);
    }

    @Override
    public List<OnlineRegistrationView> getOnlineRegistrationsView(SponsoringFilter sponsoringFilter,
            Comparator<OnlineRegistrationView> comparator)
    {
        // Sorts the list returned by the DAO in place, so that list must be modifiable.
        List<OnlineRegistrationView> onlineRegistrations = getOnlineRegistrationsView(sponsoringFilter);
        Collections.sort(onlineRegistrations, comparator);
        return onlineRegistrations;
    }

    @Override
    public OnlineRegistration getOnlineRegistration(Integer onlineRegistrationId)
    {
        return onlineRegistrationDAO.getByPK(onlineRegistrationId);
    }

    @Override
    public OnlineRegistration getOnlineRegistrationByRequestNumber(Integer requestNumber)
    {
        return onlineRegistrationDAO.getByRequestNumber(requestNumber);
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistory(Integer onlineRegistrationId)
    {
        List<String> whereArgsList = new ArrayList<String>();
        StringBuilder where = new StringBuilder();

        where.append("ONLINE_REGISTRATION_ID").append(" = ? ");
        whereArgsList.add(String.valueOf(onlineRegistrationId));

        String[] whereArgs = whereArgsList.toArray(new String[whereArgsList.size()]);
        return onlineRegistrationHistoryDAO.getOnlineRegistrationHistoryList(where.toString(), whereArgs);
    }

    @Override
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistory(Integer onlineRegistrationId,
            Comparator<OnlineRegistrationHistory> comparator)
    {
        // Sorts the DAO's list in place with the caller's comparator.
        List<OnlineRegistrationHistory> onlineRegistrationsHistoryList = getOnlineRegistrationHistory(onlineRegistrationId);
        Collections.sort(onlineRegistrationsHistoryList, comparator);
        return onlineRegistrationsHistoryList;
    }

    @Override
    public OnlineRegHistoryActionType getOnlineRegistrationHistoryActionType(
            OnlineRegistrationHistory onlineRegistrationHistoryAction)
    {
        // Looks up the action type by the id carried on the history row; the row argument must not
        // be null.
        return onlineRegHistoryActionTypeDAO.getByPK(onlineRegistrationHistoryAction.getOnlineRegHistoryActionTypeId());
    }

    // --------------------------------
    // Api synchronization
    // --------------------------------

    @Override
    public void synchronizeSponsoringInvitations(ApiClient apiClient)
    {
        // get data from Api
        ApiData<List<ApiSponsoringInvitationInfo>> apiData = apiClient.sponsoringInvitations(syncTimestampManager
                .getSponsoringLastSyncTimestamp());

        // With no data the method returns before the timestamp update, so the next call requests
        // changes from the same point again.
        List<ApiSponsoringInvitationInfo> sponsoringInvitations = apiData.getData();
        if (sponsoringInvitations == null || sponsoringInvitations.isEmpty())
        {
            return;
        }

        // Each invitation is upserted first, and then its history and error rows are replaced as a
        // whole.
        for (ApiSponsoringInvitationInfo invitationBean : sponsoringInvitations)
        {
            // update/insert OnlineRegistration
            ApiOnlineRegistration apiInvitation = invitationBean.getInvitation();
            OnlineRegistration newInvitation = new OnlineRegistration(apiInvitation.getId(),
                    apiInvitation.getOnlineRegistrationStatusId(), apiInvitation.getRegistrationDate(),
                    apiInvitation.getRequestNumber(), apiInvitation.getSponsorNumber(),
                    apiInvitation.getSponsorCountryOfOriginCode(), apiInvitation.getSponsorFirstName(),
                    apiInvitation.getSponsorMiddleName(), apiInvitation.getSponsorLastName(),
                    apiInvitation.getSponsorDisplayName(), apiInvitation.getMainApplicantEmailAddress(),
                    apiInvitation.getMainApplicantFirstName(), apiInvitation.getMainApplicantMiddleName(),
                    apiInvitation.getMainApplicantLastName(), apiInvitation.getMainApplicantDisplayName(), apiInvitation
                            .getRegisteredIboNumber(), apiInvitation.getStatusUpdateTimestamp(), apiInvitation
                            .getIsArchived(), apiInvitation.getIsSelfRegistration());
            // An existing row with the same primary key selects update; otherwise the row is
            // inserted.
            OnlineRegistration oldInvitation = getOnlineRegistration(newInvitation.getId());
            if (oldInvitation != null)
            {
                onlineRegistrationDAO.update(newInvitation);
            }
            else
            {
                onlineRegistrationDAO.insert(newInvitation);
            }

            // delete previous and insert OnlineRegistrationHistory
            onlineRegistrationHistoryDAO.delete("ONLINE_REGISTRATION_ID=?",
                    new String[] { newInvitation.getId().toString() });
            // Deleting all stored history for this registration before inserting keeps entries the
            // server no longer returns from lingering locally.
            for (ApiOnlineRegistrationHistory apiHistoryItem : invitationBean.getHistory())
            {
                OnlineRegistrationHistory historyItem = new OnlineRegistrationHistory(apiHistoryItem.getId(),
                        apiHistoryItem.getOnlineRegistrationId(), apiHistoryItem.getOnlineRegHistoryActionTypeId(),
                        apiHistoryItem.getOnlineRegistrationStatusId(), apiHistoryItem.getDescription(),
                        apiHistoryItem.getActionTimestamp());
                onlineRegistrationHistoryDAO.insert(historyItem);
            }

            // delete previous and insert OnlineRegistrationErrors
            onlineRegistrationErrorDAO.delete("ONLINE_REGISTRATION_ID=?",
                    new String[] { newInvitation.getId().toString() });
            // Errors follow the same delete-then-insert replacement as history, keyed by the
            // registration id.
            for (ApiOnlineRegistrationError apiErrorItem : invitationBean.getErrors())
            {
                OnlineRegistrationError errorItem = new OnlineRegistrationError(apiErrorItem.getId(),
                        apiErrorItem.getOnlineRegistrationId(), apiErrorItem.getAs400Code(), apiErrorItem.getInfo());
                onlineRegistrationErrorDAO.insert(errorItem);
            }
        }

        // update last sync timestamp
        syncTimestampManager.setSponsoringLastSyncTimestamp(apiData.getTimestamp());
    }

    @Override
    public void synchronizeSponsoringInvitationStatuses(ApiClient apiClient)
    {
        // Statuses are upserted with no sync timestamp and no deletes, so a status missing from
        // the API response stays in the local table.
        List<ApiOnlineRegistrationStatus> apiStatuses = apiClient.sponsoringInvitationStatuses().getData();

        // update/insert all data
        for (ApiOnlineRegistrationStatus apiStatus : apiStatuses)
        {
            OnlineRegistrationStatus newStatus = new OnlineRegistrationStatus(apiStatus.getId(), apiStatus.getName(),
                    apiStatus.getCode(), apiStatus.getAs400Code());
            // The primary key lookup decides between update and insert, as in invitation sync.
            OnlineRegistrationStatus oldStatus = onlineRegistrationStatusDAO.getByPK(newStatus.getId());
            if (oldStatus != null)
            {
                onlineRegistrationStatusDAO.update(newStatus);
            }
            else
            {
                onlineRegistrationStatusDAO.insert(newStatus);
            }
        }

    }

    @Override
    public void synchronizeSponsoringInvitationHistoryActionTypes(ApiClient apiClient)
    {
        // Action types are upserted the same way as statuses; local rows absent from the response
        // are kept.
        List<ApiOnlineRegHistoryActionType> apiTypes = apiClient.sponsoringInvitationHistoryActionTypes().getData();

        // update/insert all data
        for (ApiOnlineRegHistoryActionType apiType : apiTypes)
        {
            OnlineRegHistoryActionType newType = new OnlineRegHistoryActionType(apiType.getId(), apiType.getName(),
                    apiType.getCode());
            OnlineRegHistoryActionType oldType = onlineRegHistoryActionTypeDAO.getByPK(newType.getId());
            if (oldType != null)
            {
                onlineRegHistoryActionTypeDAO.update(newType);
            }
            else
            {
                onlineRegHistoryActionTypeDAO.insert(newType);
            }
        }
    }

    @Override
    public ApiVerifiedSponsorInfo verifySponsor(ApiClient apiClient, String sponsorNumber, String sponsorLastName,
            String sponsorCountryCode)
    {
        // Only the payload is returned; the response timestamp is not stored.
        return apiClient.sponsoringVerifySponsor(sponsorNumber, sponsorLastName, sponsorCountryCode).getData();
    }

    @Override
    public ApiVerifiedSponsorInfo sendInvitation(ApiClient apiClient, String sponsorNumber, String sponsorLastName,
            String sponsorCountryCode, String applicantFirstName, String applicantMiddleName, String applicantLastName,
            String applicantEmail)
    {
        // The payload is returned to the caller, and local tables are not updated here.
        return apiClient.sponsoringSendInvitation(sponsorNumber, sponsorLastName, sponsorCountryCode,
                applicantFirstName, applicantMiddleName, applicantLastName, applicantEmail).getData();
    }

    @Override
    public List<OnlineRegistrationError> getOnlineRegistrationErrors(OnlineRegistration onlineRegistration)
    {
        // The DAO is given the whole registration object and returns its stored error rows.
        return onlineRegistrationErrorDAO.getOnlineRegistrationErrorList(onlineRegistration);
    }

}
