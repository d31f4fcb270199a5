/*
 * Fetches the list of tax offices with no parameters and converts each element of the taxOffices
 * array into an ApiTaxOffice with id, office number and name, in response order.
 */
package pl.quaralia.aol.api.customers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class CustomersTaxOfficesHandler extends JsonFunctionHandler<List<ApiTaxOffice>> {
    /**
     * Unlike the other handlers here, the function name is private, so callers reach it only
     * through getFunctionName.
     */
    private final static String FUNCTION_NAME = "customers.taxOffices";

    /**
     * These constants are the JSON keys of the response: the array name, followed by the three
     * fields read from each element.
     */
    private final static String TAX_OFFICES = "taxOffices";
    private final static String ID = "id";
    private final static String TAX_OFFICE_NUMBER = "taxOfficeNumber";
    private final static String NAME = "name";

    @Override
    public String getFunctionName() {
        return FUNCTION_NAME;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        return null;
    }

    @Override
    protected List<ApiTaxOffice> handleResponse(JsonObjectWrapper jsonData) throws JsonException {
        List<ApiTaxOffice> taxOffices = new ArrayList<ApiTaxOffice>();

        JsonObjectArrayWrapper jsonTaxOffices = jsonData.getJsonObjectArrayWrapper(TAX_OFFICES);
        for (JsonObjectWrapper jsonTaxOffice : jsonTaxOffices) {
            ApiTaxOffice taxOffice = new ApiTaxOffice();
            taxOffice.setId(jsonTaxOffice.getInteger(ID));
            taxOffice.setTaxOfficeNumber(jsonTaxOffice.getString(TAX_OFFICE_NUMBER));
            taxOffice.setName(jsonTaxOffice.getString(NAME));
            taxOffices.add(taxOffice);
        }

        return taxOffices;
    }

}
