/*
 * Describes the sponsoringInvitations.verifySponsor call: the constructor takes a sponsor's
 * number, last name and country code, getFunctionParams turns them into three named parameters,
 * and handleResponse reads the reply into an ApiVerifiedSponsorInfo. It covers only the sponsor,
 * while SponsoringInvitationSendHandler adds the applicant's details to the same three values.
 */
package pl.quaralia.aol.api.sponsoring;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class SponsoringInvitationVerifySponsorHandler extends JsonFunctionHandler<ApiVerifiedSponsorInfo>
{
   public static final String FUNCTION_NAME = "sponsoringInvitations.verifySponsor";

   private static final String SPONSOR_COUNTRY_CODE_PARAM = "sponsorCountryCode";
   private static final String SPONSOR_LAST_NAME_PARAM = "sponsorLastName";
   private static final String SPONSOR_NUMBER_PARAM = "sponsorNumber";

   private String sponsorNumber;
   private String sponsorLastName;
   private String sponsorCountryCode;

   public SponsoringInvitationVerifySponsorHandler(String sponsorNumber, String sponsorLastName,
         String sponsorCountryCode)
   {
      super();
      this.sponsorNumber = sponsorNumber;
      this.sponsorLastName = sponsorLastName;
      this.sponsorCountryCode = sponsorCountryCode;
   }

   @Override
   public String getFunctionName()
   {
      return FUNCTION_NAME;
   }

   @Override
   public Map<String, String> getFunctionParams()
   {
      // A new map is built on each call; null values stay in the map under their keys.
      Map<String, String> param = new HashMap<String, String>();
      param.put(SPONSOR_NUMBER_PARAM, sponsorNumber);
      param.put(SPONSOR_LAST_NAME_PARAM, sponsorLastName);
      param.put(SPONSOR_COUNTRY_CODE_PARAM, sponsorCountryCode);
      return param;
   }

   @Override
   public ApiVerifiedSponsorInfo handleResponse(JsonObjectWrapper jsonData) throws JsonException
   {
      ApiVerifiedSponsorInfo sponsorInfo = new ApiVerifiedSponsorInfo();
      sponsorInfo.setStatus(jsonData.getString("status"));
      // Sponsor details are read only when the status equals "ok" exactly; for any other status
      // only the status is set. When filled, sponsorNumber is read as a long although it was
      // passed in as a string.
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
