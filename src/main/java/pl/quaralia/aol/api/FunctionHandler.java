package pl.quaralia.aol.api;

import java.util.Map;

/**
 * Describes one API function: its path per language, its name, its request parameters, whether it
 * needs a token, and how to turn the response into T.
 */
public interface FunctionHandler<T> {

	public String getFunctionPath(String languageCode);

	public String getFunctionName();

	public Map<String, String> getFunctionParams();

	public T handleResponse(Content response, String apiSecret);

	public boolean requireToken();

}
