/*
 * Calls orders.incomingOrdersInOtherCountries and returns one count for each requested country
 * found in the response's data object. getFunctionParams returns null. The countries list given to
 * the constructor is read only in handleResponse, where it picks keys out of the response.
 */
package pl.quaralia.aol.api.orders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public class OrdersIncomingOrdersInOtherCountriesHandler extends JsonFunctionHandler<List<ApiIncomingOrdersInOtherCountries>> {

	public static final String FUNCTION_NAME = "orders.incomingOrdersInOtherCountries";

	private static final String DATA = "data";
	
	private List<String> countries;
	
	
	public OrdersIncomingOrdersInOtherCountriesHandler(List<String> countries) {
		
		this.countries = countries;
	}


	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	
	@Override
	public Map<String, String> getFunctionParams() {
		return null;
	}
	
	
	@Override
	protected List<ApiIncomingOrdersInOtherCountries> handleResponse(JsonObjectWrapper jsonData) throws JsonException 
	{		
		List<ApiIncomingOrdersInOtherCountries> result = new ArrayList<ApiIncomingOrdersInOtherCountries>();		
		
		// A missing data object gives an empty list rather than an error.
		JsonObjectWrapper data = jsonData.getOptJsonObjectWrapper(DATA);
		
		if( data != null ) {
		
			// The result follows the order of the countries list. A country with no count in data
			// is skipped, and a country listed twice yields two entries. For example, countries
			// [A, B] with data {B: 3} give a single entry: B with count 3.
			for( String country : countries ) {
				
				Integer count = data.getOptInteger(country);
				
				if( count != null ) {
					
					ApiIncomingOrdersInOtherCountries incomingOrdersInCountry = new ApiIncomingOrdersInOtherCountries();
					
					incomingOrdersInCountry.setCountry(country);
					incomingOrdersInCountry.setCount(count);
					
					result.add(incomingOrdersInCountry);
				}
			}
		}
		
		return result;
	}

}
