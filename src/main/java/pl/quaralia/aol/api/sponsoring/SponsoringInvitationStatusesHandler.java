/*
 * Describes the sponsoringInvitations.statuses call: a fixed function name, no parameters, and a
 * parser that turns the "statuses" array of the reply into ApiOnlineRegistrationStatus objects.
 */
package pl.quaralia.aol.api.sponsoring;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class SponsoringInvitationStatusesHandler extends JsonFunctionHandler<List<ApiOnlineRegistrationStatus>>
{

   public static final String FUNCTION_NAME = "sponsoringInvitations.statuses";

   @Override
   public String getFunctionName()
   {
      return FUNCTION_NAME;
   }

   @Override
   public Map<String, String> getFunctionParams()
   {
      // No parameters are given; null is returned, not an empty map, as in the history action
      // types handler.
      return null;
   }

   @Override
   public List<ApiOnlineRegistrationStatus> handleResponse(JsonObjectWrapper jsonData) throws JsonException
   {
      List<ApiOnlineRegistrationStatus> result = new ArrayList<ApiOnlineRegistrationStatus>();
      JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper("statuses");
      // Each element yields one status with id, code, name and as400Code, kept in array order;
      // as400Code is the one field read here beyond what the history action types carry.
      for (JsonObjectWrapper jsonMaterial : array)
      {
         ApiOnlineRegistrationStatus status = new ApiOnlineRegistrationStatus();
         status.setId(jsonMaterial.getInteger("id"));
         status.setCode(jsonMaterial.getString("code"));
         status.setName(jsonMaterial.getString("name"));
         status.setAs400Code(jsonMaterial.getString("as400Code"));
         result.add(status);
      }
      return result;
   }
}
