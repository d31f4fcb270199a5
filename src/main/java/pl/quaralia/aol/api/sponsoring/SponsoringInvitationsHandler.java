/*
 * Builds the request for the sponsoringInvitations.list function and turns its JSON reply into a
 * list of invitation beans. The constructor fixes the lower date bound, and getFunctionParams
 * sends it together with a fixed archived flag. handleResponse walks the items array and maps each
 * item into an ApiOnlineRegistration plus its history and error lists. Besides dateFrom the
 * handler keeps no state, so one instance gives the same parameters each time it is asked.
 */
package pl.quaralia.aol.api.sponsoring;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Gets list of sponsoring invitations.
 */
public class SponsoringInvitationsHandler extends JsonFunctionHandler<List<ApiSponsoringInvitationInfo>> {

  /**
   * Request parameter names; getFunctionParams sends both on every call.
   */
  private static final String ARCHIVED_PARAM  = "archived";
  private static final String DATE_FROM_PARAM = "dateFrom";

  public static final String FUNCTION_NAME = "sponsoringInvitations.list";

  /**
   * Set once in the constructor and read only when parameters are built; a null value makes
   * getFunctionParams throw NullPointerException.
   */
  private Timestamp dateFrom;


  public SponsoringInvitationsHandler(Timestamp dateFrom) {
    this.dateFrom = dateFrom;
  }

  @Override
  public String getFunctionName() {
    return FUNCTION_NAME;
  }

  @Override
  public Map<String, String> getFunctionParams() {
    Map<String, String> param = new HashMap<String, String>();
    // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff, so that is the
    // text sent as dateFrom.
    param.put(DATE_FROM_PARAM, dateFrom.toString());
    // Archived invitations are always requested too; this handler has no way to turn that off.
    param.put(ARCHIVED_PARAM, "yes");
    return param;
  }

  @Override
  public List<ApiSponsoringInvitationInfo> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
    List<ApiSponsoringInvitationInfo> result = new ArrayList<ApiSponsoringInvitationInfo>();
    JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper("items");
    for (JsonObjectWrapper jsonMaterial : array) {
      ApiSponsoringInvitationInfo invitationBean = new ApiSponsoringInvitationInfo();
      // The bean is added to the result before it is filled, and the setters below change that
      // same object. If any read throws, the exception leaves handleResponse and no list is
      // returned.
      result.add(invitationBean);
      ApiOnlineRegistration invitation= new ApiOnlineRegistration();
      invitationBean.setInvitation(invitation);

      invitation.setId(jsonMaterial.getInteger("id"));
      invitation.setRegistrationDate(jsonMaterial.getTimestamp("registrationDate"));
      invitation.setOnlineRegistrationStatusId(jsonMaterial.getInteger("onlineRegistrationStatusId"));
      invitation.setRequestNumber(jsonMaterial.getInteger("requestNumber"));
      invitation.setStatusUpdateTimestamp(jsonMaterial.getTimestamp("updateTimestamp"));
      invitation.setIsArchived(jsonMaterial.getBoolean("isArchived"));
      invitation.setIsSelfRegistration(jsonMaterial.getBoolean("isSelfRegistration"));

      // Applicant and sponsor are nested objects inside each item. Their middle and display names
      // are read with the getOpt variants, while the other fields use the plain getters.
      JsonObjectWrapper applicant = jsonMaterial.getJsonObjectWrapper("applicant");
      invitation.setRegisteredIboNumber(applicant.getOptLong("registeredIboNumber"));
      invitation.setMainApplicantFirstName(applicant.getString("mainApplicantFirstName"));
      invitation.setMainApplicantMiddleName(applicant.getOptString("mainApplicantMiddleName"));
      invitation.setMainApplicantLastName(applicant.getString("mainApplicantLastName"));
      invitation.setMainApplicantDisplayName(applicant.getOptString("mainApplicantDisplayName"));
      invitation.setMainApplicantEmailAddress(applicant.getString("mainApplicantEmailAddress")); 

      JsonObjectWrapper sponsor = jsonMaterial.getJsonObjectWrapper("sponsor");
      invitation.setSponsorNumber(sponsor.getLong("sponsorNumber"));
      invitation.setSponsorCountryOfOriginCode(sponsor.getString("sponsorCountryOfOriginCode"));
      invitation.setSponsorFirstName(sponsor.getString("sponsorFirstName"));
      invitation.setSponsorMiddleName(sponsor.getOptString("sponsorMiddleName"));
      invitation.setSponsorLastName(sponsor.getString("sponsorLastName"));
      invitation.setSponsorDisplayName(sponsor.getOptString("sponsorDisplayName"));

      JsonObjectArrayWrapper historyArray = jsonMaterial.getJsonObjectArrayWrapper("history");
      List<ApiOnlineRegistrationHistory> invitationHistory = new ArrayList<ApiOnlineRegistrationHistory>();
      for (JsonObjectWrapper historyJson : historyArray) {
        ApiOnlineRegistrationHistory historyItem = new ApiOnlineRegistrationHistory();
        historyItem.setId(historyJson.getInteger("id"));
        // The owning registration id comes from the parent item, not from the history entry, so
        // every history row of an item carries that item's id.
        historyItem.setOnlineRegistrationId(jsonMaterial.getInteger("id"));
        historyItem.setOnlineRegHistoryActionTypeId(historyJson.getInteger("onlineRegHistoryActionTypeId"));
        historyItem.setOnlineRegistrationStatusId(historyJson.getInteger("onlineRegistrationStatusId"));
        historyItem.setDescription(historyJson.getOptString("description"));
        historyItem.setActionTimestamp(historyJson.getTimestamp("actionTimestamp"));

        invitationHistory.add(historyItem);
      }
      invitationBean.setHistory(invitationHistory);

      JsonObjectArrayWrapper errorsArray = jsonMaterial.getJsonObjectArrayWrapper("errors");
      List<ApiOnlineRegistrationError> invitationErrors = new ArrayList<ApiOnlineRegistrationError>();
      for (JsonObjectWrapper errorJson : errorsArray) {
        ApiOnlineRegistrationError errorItem = new ApiOnlineRegistrationError();
        errorItem.setId(errorJson.getInteger("id"));
        // Errors are linked the same way as history: each error row gets the parent item's id.
        errorItem.setOnlineRegistrationId(jsonMaterial.getInteger("id"));
        errorItem.setAs400Code(errorJson.getString("as400Code"));
        errorItem.setInfo(errorJson.getOptString("info"));

        invitationErrors.add(errorItem);
      }
      invitationBean.setErrors(invitationErrors);
    }

    return result;
  }
}
