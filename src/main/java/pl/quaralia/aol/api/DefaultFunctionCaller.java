/*
 * Runs one API function for each call to call. It builds a signed POST request from the handler's
 * parameters, sends it through ApiHttpClient, and passes the resulting Content and the configured
 * secret back to the handler for parsing. Each request carries apiKey, the current timestamp, the
 * token when one is configured, and a SHA-512 checksum over the sorted parameters followed by the
 * secret. I/O failures become RequestException, and a RuntimeApiException raised while handling
 * the response is logged and rethrown.
 */
package pl.quaralia.aol.api;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.quaralia.aol.api.exception.NotSignedInException;
import pl.quaralia.aol.api.exception.RequestException;
import pl.quaralia.aol.api.exception.RuntimeApiException;
import pl.quaralia.aol.api.http.ApiHttpClient;
import pl.quaralia.aol.api.http.ApiHttpRequest;
import pl.quaralia.aol.api.http.ApiHttpResponse;
import pl.quaralia.aol.api.http.DefaultApiHttpRequest;
import pl.quaralia.aol.api.util.DigestUtil;

public class DefaultFunctionCaller implements FunctionCaller {

	public static final String API_KEY = "apiKey";

	public static final String TIMESTAMP = "timestamp";

	public static final String TOKEN = "token";

	public static final String CHECKSUM = "checksum";

	private static final Logger log = LoggerFactory
			.getLogger(DefaultFunctionCaller.class);

	private ApiHttpClient httpClient;

	private ApiConfig config;

	public DefaultFunctionCaller(ApiHttpClient httpClient, ApiConfig config) {
		this.httpClient = httpClient;
		this.config = config;
	}

	protected Content makeRequest(ApiHttpRequest request) throws IOException {
		ApiHttpResponse response = httpClient.post(request);
		return new Content(response.getStatusCode(), response.getContentType(), response.getContentLength(), response.getContent());
	}

	/**
	 * Works on a copy, so the request keeps the real password and only the logged map shows "***".
	 * Replacing the value of an existing key is not a structural change to a HashMap, so writing
	 * during the keySet loop is allowed.
	 */
	private Map<String, String> removeUnsafeParams(Map<String, String> params) {
		Map<String, String> result = new HashMap<>(params);
		for (String param : result.keySet()) {
			if ("password".equals(param)) {
				result.put(param, "***");
			}
		}
		return result;
	}

	private ApiHttpRequest prepareRequest(FunctionHandler<?> handler,
			String token) {

		// The handler's own map is filled in place. A null map is replaced so that functions
		// without parameters still get the signing fields.
		Map<String, String> params = handler.getFunctionParams();
		if (params == null) {
			params = new HashMap<String, String>();
		}

		// Throws NullPointerException if the config has no key.
		params.put(API_KEY, config.getKey().toString());
		params.put(TIMESTAMP, new Timestamp(System.currentTimeMillis()).toString());

		// The token is added before the checksum is computed, so it is covered by the signature. A
		// missing token only fails the call when the handler requires one.
		if (token != null) {
			params.put(TOKEN, token);
		} else if (handler.requireToken()){
			String msg = "Sign in before calling other API functions.";
			log.error(msg);
			throw new NotSignedInException(msg);
		}

		// The checksum is computed before the checksum entry is added, so it never covers itself.
		String checksum = calculateChecksum(params);
		params.put(CHECKSUM, checksum);

		// For example, a base URL "base" and a function path "x/y" give "base/v6/x/y".
		String url = String.format("%s/v6/%s", config.getUrl(),
				handler.getFunctionPath(config.getLanguageCode()));
		log.debug("Url to api function: {}", url);
		log.debug("HTTP params: {}", removeUnsafeParams(params));

		return new DefaultApiHttpRequest(url, params);
	}

	@Override
	public <T> T call(FunctionHandler<T> handler) {
		// The token is read from the config on every call, so a config that returns a new token
		// takes effect on the next request.
		ApiHttpRequest request = prepareRequest(handler, config.getToken());
		log.info("Request to function: {} prepared.", handler.getFunctionName());

		Content response;
		try {
			response = makeRequest(request);
		} catch (IOException e) {
			String message = String.format("Request %s failed. Cause: %s",
					request.getUrl(), e.getMessage());
			log.error(message, e);
			log.info("Request params: {}", removeUnsafeParams(request.getParams()).toString());
			throw new RequestException(message, e);
		}
		log.info("Request to function: {} finished.", handler.getFunctionName());

		// The secret is passed so the handler can use it while processing the response.
		try{
			return handler.handleResponse(response, config.getSecret());
		} catch (RuntimeApiException e){
			String message = String.format(
					"Processing response from %s failed. Cause: %s",
					request.getUrl(), e.getMessage());
			log.error(message, e);
			log.info("Request params: {}", removeUnsafeParams(request.getParams()).toString());
			throw e;
		}
	}

	/**
	 * Keys are sorted so the signature does not depend on HashMap order. For params {timestamp=T,
	 * apiKey=7} the digested string is "apiKey7timestampT" followed by the secret, and a null
	 * value adds only its key.
	 */
	private String calculateChecksum(Map<String, String> params) {
		StringBuilder paramsBuffer = new StringBuilder();

		List<String> paramKeys = new ArrayList<>(params.keySet());
		Collections.sort(paramKeys);

		for (String key : paramKeys) {
			paramsBuffer.append(key);

			String value = params.get(key);
			if (value != null) {
				paramsBuffer.append(value);
			}
		}

		paramsBuffer.append(config.getSecret());

		return DigestUtil.sha512(paramsBuffer.toString());
	}

	@Override
	public void close() throws IOException {
		httpClient.close();
	}

}
