/*
 * Describes the sponsoringInvitations.historyActionTypes call to JsonFunctionHandler: a fixed
 * function name, no parameters, and a parser that turns the reply into a list of
 * ApiOnlineRegHistoryActionType objects.
 */
package pl.quaralia.aol.api.sponsoring;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class SponsoringInvitationHistoryActionTypesHandler extends JsonFunctionHandler<List<ApiOnlineRegHistoryActionType>>
{

   public static final String FUNCTION_NAME = "sponsoringInvitations.historyActionTypes";

   @Override
   public String getFunctionName()
   {
      return FUNCTION_NAME;
   }

   @Override
   public Map<String, String> getFunctionParams()
   {
      // No parameters are given; the method returns null, not an empty map.
      return null;
   }

   @Override
   public List<ApiOnlineRegHistoryActionType> handleResponse(JsonObjectWrapper jsonData) throws JsonException
   {
      List<ApiOnlineRegHistoryActionType> result = new ArrayList<ApiOnlineRegHistoryActionType>();
      JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper("historyActionTypes");
      // Each array element becomes one action type with its id, code and name, added in the
      // array's order; an empty array gives an empty list, and a fresh list is built on every
      // call.
      for (JsonObjectWrapper jsonMaterial : array)
      {
         ApiOnlineRegHistoryActionType type = new ApiOnlineRegHistoryActionType();
         type.setId(jsonMaterial.getInteger("id"));
         type.setCode(jsonMaterial.getString("code"));
         type.setName(jsonMaterial.getString("name"));
         result.add(type);
      }
      return result;
   }
}
