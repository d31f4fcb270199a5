/*
 * Fetches details for a given set of business calendar ids. The ids are sent as one
 * comma-separated id parameter, and the response is expected to be a JSON object keyed by each id
 * as a string. Each id found there becomes an ApiBusinessCalendar, while ids absent from the
 * response are skipped.
 */
package pl.quaralia.aol.api.business_calendar;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

/**
 * API function handler implementation, that calls businessCalendars.details.
 */
public class BusinessCalendarDetailsHandler extends JsonFunctionHandler<List<ApiBusinessCalendar>> {

    public static final String FUNCTION_NAME = "businessCalendars.details";
    private static final String ID = "id";
    private static final String GOODLE_CALENDAR_UID = "googleCalendarUid";
    private static final String GOOGLE_CALENDAR_PUBLIC_URL = "googleCalendarPublicUrl";
    private static final String NAME = "name";
    private static final String UPDATE_TIMESTAMP = "updateTimestamp";

    /**
     * The same collection is used both to build the request and to read the response, so it must
     * not change between the two calls; its iteration order sets the order of the result.
     */
    private Collection<Integer> calendarIds;

    public BusinessCalendarDetailsHandler(Collection<Integer> calendarIds) {
        this.calendarIds = calendarIds;
    }

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        // Ids 3 and 7 give "3,7", and an empty collection gives an empty string; Guava's Joiner
        // throws NullPointerException if any element is null.
        return MapUtil.asMap(ID, Joiner.on(",").join(calendarIds));
    }

    @Override
    protected List<ApiBusinessCalendar> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiBusinessCalendar> result = new ArrayList<ApiBusinessCalendar>();
        for (Integer id : calendarIds) {
            // The key is the id's decimal text, such as "3".
            JsonObjectWrapper jsonObject = jsonData.getOptJsonObjectWrapper(id.toString());
            // A missing entry is dropped silently, so the result can be shorter than calendarIds.
            if (jsonObject != null) {
                ApiBusinessCalendar calendarDetails = new ApiBusinessCalendar();
                calendarDetails.setId(id);
                calendarDetails.setGoogleCalendarUid(jsonObject.getString(GOODLE_CALENDAR_UID));
                calendarDetails.setGoogleCalendarPublicUrl(jsonObject.getString(GOOGLE_CALENDAR_PUBLIC_URL));
                calendarDetails.setName(jsonObject.getString(NAME));
                calendarDetails.setUpdateTimestamp(jsonObject.getTimestamp(UPDATE_TIMESTAMP));
                // Always false here, because the response carries no subscription state.
                calendarDetails.setIsSubscribed(false);
                result.add(calendarDetails);
            }
        }
        return result;
    }
}
