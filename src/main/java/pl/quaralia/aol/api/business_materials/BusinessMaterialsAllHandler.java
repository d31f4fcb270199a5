/*
 * Lists every business material for the android platform. The request always carries
 * platform=android, and each element of the response's items array is mapped to an
 * ApiBusinessMaterial in array order. Id, display name, file timestamp and extension are read with
 * the required getters, while thumbnail id, thumbnail timestamp and external URL use the optional
 * getters and may end up null.
 */
package pl.quaralia.aol.api.business_materials;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

/**
 * Business materials API function handler implementation, that handles materials.all.
 */
public class BusinessMaterialsAllHandler extends JsonFunctionHandler<List<ApiBusinessMaterial>> {

    public static final String FUNCTION_NAME = "materials.all";
    public static final String ITEMS = "items";
    public static final String ID = "id";
    public static final String DISPLAY_NAME = "displayName";
    public static final String THUMBNAIL_ID = "thumbnailId";
    public static final String FILE_UPDATE_TIMESTAMP = "fileUpdateTimestamp";
    public static final String THUMBNAIL_UPDATE_TIMESTAMP = "thumbnailUpdateTimestamp";
    public static final String CONTENT_FILE_EXTENSION = "contentFileExtension";
    public static final String PLATFORM_TYPE_KEY = "platform";
    /**
     * A fixed value sent on every call; there is no way to ask for another platform.
     */
    public static final String PLATFORM_TYPE_VALUE = "android";
    public static final String EXTERNAL_RESOURCE_URL = "externalResourceUrl";

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // A new map is built on each call, so callers may change it without affecting later
        // requests.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PLATFORM_TYPE_KEY, PLATFORM_TYPE_VALUE);
        return params;
    }

    @Override
    public List<ApiBusinessMaterial> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiBusinessMaterial> result = new ArrayList<ApiBusinessMaterial>();

        // Read with the required getter, unlike the optional fields below.
        JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper(ITEMS);

        for (JsonObjectWrapper jsonMaterial : array) {
            ApiBusinessMaterial material = new ApiBusinessMaterial();
            // These three fields use required getters, so an item that lacks one cannot be read
            // with the optional getters' null fallback.
            material.setId(jsonMaterial.getInteger(ID));
            material.setDisplayName(jsonMaterial.getString(DISPLAY_NAME));
            material.setFileUpdateTimestamp(jsonMaterial.getTimestamp(FILE_UPDATE_TIMESTAMP));
            // The optional getters are used where an item may lack the field, leaving the matching
            // property null.
            material.setThumbnailId(jsonMaterial.getOptInteger(THUMBNAIL_ID));
            material.setThumbnailUpdateTimestamp(jsonMaterial.getOptTimestamp(THUMBNAIL_UPDATE_TIMESTAMP));
            // The extension is also read as required, while the external resource URL below is
            // optional.
            material.setExtension(jsonMaterial.getString(CONTENT_FILE_EXTENSION));
            material.setExternalResourceUrl(jsonMaterial.getOptString(EXTERNAL_RESOURCE_URL));
            result.add(material);
        }

        // An empty items array gives an empty list.
        return result;
    }
}
