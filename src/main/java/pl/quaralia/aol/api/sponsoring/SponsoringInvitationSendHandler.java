/*
 * Describes the sponsoringInvitations.send call: the constructor takes the sponsor's number, last
 * name and country code and the applicant's first, middle and last names and e-mail.
 * getFunctionParams turns these into seven named parameters, and handleResponse reads the reply
 * into an ApiVerifiedSponsorInfo. The reply is parsed the same way as in
 * SponsoringInvitationVerifySponsorHandler, so both return sponsor details only when the status is
 * "ok".
 */
package pl.quaralia.aol.api.sponsoring;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class SponsoringInvitationSendHandler extends JsonFunctionHandler<ApiVerifiedSponsorInfo>
{
   private static final String APPLICANT_EMAIL_PARAM = "applicantEmail";
   private static final String APPLICANT_FIRST_NAME_PARAM = "applicantFirstName";
   private static final String APPLICANT_LAST_NAME_PARAM = "applicantLastName";
   private static final String APPLICANT_MIDDLE_NAME_PARAM = "applicantMiddleName";

   public static final String FUNCTION_NAME = "sponsoringInvitations.send";

   private static final String SPONSOR_COUNTRY_CODE_PARAM = "sponsorCountryCode";
   private static final String SPONSOR_LAST_NAME_PARAM = "sponsorLastName";
   private static final String SPONSOR_NUMBER_PARAM = "sponsorNumber";

   private String sponsorNumber;
   private String sponsorLastName;
   private String sponsorCountryCode;

   private String applicantFirstName;
   private String applicantMiddleName;
   private String applicantLastName;
   private String applicantEmail;

   /**
    * All values are kept as strings exactly as given, including the sponsor number, which the
    * reply returns as a long; nothing is checked or trimmed here.
    */
   public SponsoringInvitationSendHandler(String sponsorNumber, String sponsorLastName, String sponsorCountryCode,
         String applicantFirstName, String applicantMiddleName, String applicantLastName, String applicantEmail)
   {
      super();
      this.sponsorNumber = sponsorNumber;
      this.sponsorLastName = sponsorLastName;
      this.sponsorCountryCode = sponsorCountryCode;
      this.applicantFirstName = applicantFirstName;
      this.applicantMiddleName = applicantMiddleName;
      this.applicantLastName = applicantLastName;
      this.applicantEmail = applicantEmail;
   }

   @Override
   public String getFunctionName()
   {
      return FUNCTION_NAME;
   }

   @Override
   public Map<String, String> getFunctionParams()
   {
      // A new HashMap is built on each call, so a caller can change it freely; a null argument,
      // such as a missing middle name, is still put in under its key with a null value.
      Map<String, String> param = new HashMap<String, String>();
      param.put(SPONSOR_NUMBER_PARAM, sponsorNumber);
      param.put(SPONSOR_LAST_NAME_PARAM, sponsorLastName);
      param.put(SPONSOR_COUNTRY_CODE_PARAM, sponsorCountryCode);
      param.put(APPLICANT_FIRST_NAME_PARAM, applicantFirstName);
      param.put(APPLICANT_MIDDLE_NAME_PARAM, applicantMiddleName);
      param.put(APPLICANT_LAST_NAME_PARAM, applicantLastName);
      param.put(APPLICANT_EMAIL_PARAM, applicantEmail);
      return param;
   }

   @Override
   public ApiVerifiedSponsorInfo handleResponse(JsonObjectWrapper jsonData) throws JsonException
   {
      ApiVerifiedSponsorInfo sponsorInfo = new ApiVerifiedSponsorInfo();
      sponsorInfo.setStatus(jsonData.getString("status"));
      // Only an exact, case-sensitive "ok" fills the sponsor fields; for any other status, for
      // example "error", they are not set here and only the status is read.
      if (sponsorInfo.getStatus().equals("ok"))
      {
         sponsorInfo.setDisplayName(jsonData.getString("sponsorDisplayName"));
         sponsorInfo.setLastName(jsonData.getString("sponsorLastName"));
         sponsorInfo.setNumber(jsonData.getLong("sponsorNumber"));
         sponsorInfo.setCountryCode(jsonData.getString("sponsorCountryCode"));
      }
      return sponsorInfo;
   }
}
