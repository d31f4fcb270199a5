/*
 * Calls the user.permissions function and copies the string array under the permissions key into a
 * new ArrayList, keeping the array's order.
 */
package pl.quaralia.aol.api.user;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonArrayWrapper;
import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class UserPermissionsHandler extends JsonFunctionHandler<List<String>>{

  private static final String FUNCTION_NAME ="user.permissions";
  private static final String PERMISSIONS = "permissions";

  @Override
  public String getFunctionName() {
    return FUNCTION_NAME;
  }

  @Override
  public Map<String, String> getFunctionParams() {
    // The function takes no arguments, so null is returned instead of a parameter map.
    return null;
  }

  @Override
  protected List<String> handleResponse(JsonObjectWrapper jsonData) throws JsonException{
    JsonArrayWrapper<String> permissionsArray = jsonData.getJsonArrayWrapper(PERMISSIONS);
    // Copying into a new ArrayList yields a plain List separate from the wrapper type.
    List<String> result = new ArrayList<String>();
    for (String permission : permissionsArray) {
      result.add(permission);
    }
    return result;
  }
}
