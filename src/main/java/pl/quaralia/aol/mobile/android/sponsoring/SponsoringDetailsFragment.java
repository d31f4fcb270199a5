/*
 * Shows one online registration on the details screen, looked up by the id passed in the fragment
 * arguments. onCreate reads that id and, when it is present, fetches the managers and tags the
 * view for analytics. onCreateView then reads the registration, its status, its error list and its
 * history from SponsoringManager and fills fixed text fields. It also adds one inflated row per
 * error and one per history action. The manager field set in onCreate is used by onCreateView, so
 * the two must run in that order.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.common.base.Joiner;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.StringUtil;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.OnlineRegistration;
import pl.quaralia.aol.mobile.or.OnlineRegistrationError;
import pl.quaralia.aol.mobile.or.OnlineRegistrationHistory;
import pl.quaralia.aol.mobile.or.OnlineRegistrationStatus;

public class SponsoringDetailsFragment extends AolFragment {
    private ScrollView mainScrollView;
    /**
     * Holds the id from the arguments, or LACK_OF_PARAMETER_MARKER when the arguments carry no id.
     */
    private Integer onlineRegistrationId;

    private SponsoringManager sponsoringManager;
    private SiteCatalystManager siteCatalystManager;

    private TextView sponsoring_invitationApplicantName;
    private TextView sponsoring_invitationApplicantEmail;
    private TextView sponsoring_invitationApplicantAgreementNumber;
    private TextView sponsoring_invitationRequestDate;
    private TextView sponsoring_invitationRequestNumber;
    private TextView sponsoring_invitationCurrentStatus;
    private TextView sponsoring_invitationSponsorName;
    private TextView sponsoring_invitationSponsorNumber;
    private LinearLayout sponsoring_invitationProcessingHistoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here; the hosting activity sets them from its intent
        // extras.
        onlineRegistrationId = getArguments().getInt(SponsoringConstants.ONLINE_REGISTRATION_ID_PARAM, SponsoringConstants.LACK_OF_PARAMETER_MARKER);
        // The managers are fetched and the analytics tag is sent only when an id was supplied.
        if(onlineRegistrationId != SponsoringConstants.LACK_OF_PARAMETER_MARKER) {
            sponsoringManager = AppController.getManager(SponsoringManager.class);
            siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

            siteCatalystManager.tagSponsoringInvitationDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_sponsoring_details, container, false);
        // Joins the first and last name with a space and drops null parts, so a missing last name
        // leaves only the first name without a trailing space.
        Joiner joiner = Joiner.on(" ").skipNulls();
        TimeManager timeManager = AppController.getManager(TimeManager.class);

        sponsoring_invitationApplicantName = (TextView) mainScrollView.findViewById(R.id.sponsoring_invitationApplicantName);
        sponsoring_invitationApplicantEmail = (TextView) mainScrollView.findViewById(R.id.sponsoring_invitationApplicantEmail);
        sponsoring_invitationApplicantAgreementNumber = (TextView) mainScrollView.findViewById(R.id.sponsoring_invitationApplicantAgreementNumber);
        sponsoring_invitationRequestDate = (TextView) mainScrollView.findViewById(R.id.sponsoring_invitationRequestDate);
        sponsoring_invitationRequestNumber = (TextView) mainScrollView.findViewById(R.id.sponsoring_invitationRequestNumber);
        sponsoring_invitationCurrentStatus = (TextView) mainScrollView.findViewById(R.id.sponsoring_invitationCurrentStatus);
        sponsoring_invitationSponsorName = (TextView) mainScrollView.findViewById(R.id.sponsoring_invitationSponsorName);
        sponsoring_invitationSponsorNumber = (TextView) mainScrollView.findViewById(R.id.sponsoring_invitationSponsorNumber);
        sponsoring_invitationProcessingHistoryList = (LinearLayout) mainScrollView.findViewById(R.id.sponsoring_invitationProcessingHistoryList);

        // Returns null when no registration matches the id.
        OnlineRegistration onlineRegistration = sponsoringManager.getOnlineRegistration(onlineRegistrationId);

        if(onlineRegistration == null){
           // When no registration is found, the inflated layout is returned with no text filled in
           // and no rows added.
           return mainScrollView;
        } else {
            OnlineRegistrationStatus onlineRegistrationStatus = sponsoringManager.getOnlineRegistrationStatus(onlineRegistration.getOnlineRegistrationStatusId());
            // History comes back sorted by action timestamp, oldest first.
            List<OnlineRegistrationHistory> onlineRegistrationHistoryActions = sponsoringManager.getOnlineRegistrationHistory(onlineRegistrationId, SponsoringConstants.COMPARATOR_ONLINE_REGISTRATION_HISTORY_TIMESTAMP_ASC);

            sponsoring_invitationApplicantName.setText(joiner.join(onlineRegistration.getMainApplicantFirstName(), onlineRegistration.getMainApplicantLastName()));
            sponsoring_invitationApplicantEmail.setText(onlineRegistration.getMainApplicantEmailAddress());
            // Numeric fields go through StringUtil for display rather than straight to setText.
            sponsoring_invitationApplicantAgreementNumber.setText(StringUtil.convertNumberToString(onlineRegistration.getRegisteredIboNumber()));
            sponsoring_invitationRequestDate.setText(timeManager.formatDateWithTime(onlineRegistration.getRegistrationDate()));
            // The request number must not be null, because toString is called on it directly.
            sponsoring_invitationRequestNumber.setText(onlineRegistration.getRequestNumber().toString());
            sponsoring_invitationCurrentStatus.setText(onlineRegistrationStatus.getName());

            // The status code is mapped through invitationStatusCode2dotMap to a drawable resource
            // id. That drawable is placed on the left of the status text, and the null arguments
            // leave the other three sides empty.
            if(sponsoring_invitationCurrentStatus.getCompoundDrawables().length > 0) {
                sponsoring_invitationCurrentStatus.setCompoundDrawablesWithIntrinsicBounds(
                        getActivity().getResources().getDrawable(SponsoringManager.invitationStatusCode2dotMap.get(onlineRegistrationStatus.getCode())), null, null, null);
            }

            sponsoring_invitationSponsorName.setText(joiner.join(onlineRegistration.getSponsorFirstName(), onlineRegistration.getSponsorLastName()));
            sponsoring_invitationSponsorNumber.setText(StringUtil.convertNumberToString(onlineRegistration.getSponsorNumber()));

            // This inflater is shared by the error-row loop and the history-row loop below.
            LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            List<OnlineRegistrationError> onlineRegistrationErrors = sponsoringManager.getOnlineRegistrationErrors(onlineRegistration);
            //error list section
            if (!onlineRegistrationErrors.isEmpty()) {
                LinearLayout sponsoring_invitationsProcessingErrorsList = (LinearLayout) mainScrollView.findViewById(R.id.sponsoring_invitationProcessingErrorsList);

                // Tracks the separator of the most recently added row. For three errors, the
                // separators under rows one and two stay visible and the one under row three is
                // hidden.
                View lastSeparator = null;

                for (OnlineRegistrationError onlineRegistrationError : onlineRegistrationErrors) {
                    // Rows are inflated with no parent, so the layout params are supplied
                    // explicitly when the row is added.
                    View rowView = li.inflate(R.layout.sponsoring_invitation_processing_errors_list_row, null, false);

                    TextView errorCodeText = (TextView) rowView.findViewById(R.id.sponsoring_invitationProcessingErrorCode);
                    // Each row shows the error's code alongside its info text.
                    errorCodeText.setText(onlineRegistrationError.getAs400Code());

                    TextView infoCodeText = (TextView) rowView.findViewById(R.id.sponsoring_invitationProcessingErrorInfo);
                    infoCodeText.setText(onlineRegistrationError.getInfo());

                    sponsoring_invitationsProcessingErrorsList.addView(rowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    lastSeparator = rowView.findViewById(R.id.sponsoring_invitationErrorSeparator);
                }

                lastSeparator.setVisibility(View.GONE);

                View sponsoring_invitationsProcessingErrorsView = mainScrollView.findViewById(R.id.sponsoring_invitationProcessingErrorsView);
                // The whole errors block is switched to visible only on this non-empty path.
                sponsoring_invitationsProcessingErrorsView.setVisibility(View.VISIBLE);
            }

            //history list section
            for (OnlineRegistrationHistory onlineRegHistory : onlineRegistrationHistoryActions) {
                View rowView = li.inflate(R.layout.sponsoring_invitation_processing_history_list_row, null, false);

                TextView actionDateText = (TextView) rowView.findViewById(R.id.sponsoring_invitationHistoryActionDate);
                TextView actionDescriptionText = (TextView) rowView.findViewById(R.id.sponsoring_invitationHistoryActionDescription);

                actionDateText.setText(timeManager.formatDateWithTime(onlineRegHistory.getActionTimestamp()));
                // Each action's status id is resolved through the manager to a status name, which
                // is used as the action description.
                actionDescriptionText.setText(sponsoringManager.getOnlineRegistrationStatus(onlineRegHistory.getOnlineRegistrationStatusId()).getName());

                sponsoring_invitationProcessingHistoryList.addView(rowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

        }

        // Both the found and not-found paths return the same root view.
        return mainScrollView;
    }
}
