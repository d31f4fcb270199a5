/*
 * Base class for API calls whose reply is a JSON envelope; a subclass supplies only the conversion
 * of the envelope's "data" object into T. handleResponse rejects non-200 replies, then reads the
 * whole body as UTF-8 and parses it. The "status" field must be "OK", and the "checksum" field
 * must match a SHA-512 over the body plus the API secret. After that, the optional "timestamp" and
 * the converted data are packed into ApiData. Parse, read and unmarshalling failures are rethrown
 * as the API's own ParseException, and the stream is closed on every path that reaches the try
 * block.
 */
package pl.quaralia.aol.api.json;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Timestamp;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;
import net.minidev.json.parser.ParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.FunctionHandler;
import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.api.exception.NotOkStatusException;
import pl.quaralia.aol.api.io.IOUtils;
import pl.quaralia.aol.api.util.DigestUtil;

public abstract class JsonFunctionHandler<T> implements
		FunctionHandler<ApiData<T>> {
	public static final String CHECKSUM = "checksum";

	private static final String DATA = "data";

	private static final String STATUS = "status";
	public static final String TIMESTAMP = "timestamp";

	private static final Logger log = LoggerFactory
			.getLogger(JsonFunctionHandler.class);

	@Override
	public boolean requireToken() {
		return true;
	}

	@Override
	public String getFunctionPath(String languageCode) {
		// Language code first, then function name: "pl" and "getItems" give "pl/getItems".
		return String.format("%s/%s", languageCode, getFunctionName());
	}

	@Override
	public ApiData<T> handleResponse(Content response, String apiSecret) {
		int statusCode = response.getStatusCode();
		// Only 200 is accepted; the stream is closed here because this path never reaches the
		// finally block below.
		if (statusCode != 200) {
			IOUtils.close(response.getStream());
			final String message = String.format("Non 200 status received: %d.",
					statusCode);
			log.error(message);
			throw new NotOkStatusException(message, statusCode);
		}
		try {
			log.trace("Response content length: {}", response.getLength());

			JsonObjectWrapper jsonResponse = parseResponse(
					response.getStream(), apiSecret);
			if (jsonResponse == null) {
				return null;
			}

			// Timestamp is optional, but "data" is required, so a reply without it fails as an
			// unmarshalling error.
			Timestamp timestamp = jsonResponse.getOptTimestamp(TIMESTAMP);
			JsonObjectWrapper jsonData = jsonResponse.getJsonObjectWrapper(DATA);
			return new ApiData<T>(timestamp, handleResponse(jsonData));
		} catch (ParseException e) {
			final String message = "Response parsing failed.";
			log.error(message, e);
			throw new pl.quaralia.aol.api.exception.ParseException(message, e);
		} catch (IOException e) {
			final String message = "Response reading failed.";
			log.error(message, e);
			throw new pl.quaralia.aol.api.exception.ParseException(message, e);
		} catch (JsonException e) {
			final String message = "Response unmarshalling failed.";
			log.error(message, e);
			throw new pl.quaralia.aol.api.exception.ParseException(message, e);
		} finally {
			// Runs on success and on each wrapped failure, so the body is never left open after
			// this try block is entered.
			IOUtils.close(response.getStream());
		}
	}

	private JsonObjectWrapper parseResponse(InputStream responseStream,
			String apiSecret) throws ParseException, IOException, JsonException {
		// The body is read fully into a string first, because the checksum is computed over the
		// exact raw text, not over the parsed object.
		Reader responseReader = new BufferedReader(new InputStreamReader(
				responseStream, "UTF-8"));
		StringBuilder responseBuilder = new StringBuilder();
		char[] buffer = new char[4096];
		int read;
		while ((read = responseReader.read(buffer)) != -1) {
			responseBuilder.append(buffer, 0, read);
		}
		String responseString = responseBuilder.toString();
		JSONObject jsonObject = (JSONObject) JSONValue
				.parseWithException(responseString);
		JsonObjectWrapper jsonResponse = new JsonObjectWrapper(jsonObject);

		String status = jsonResponse.getString(STATUS);
		// Any status other than "OK" is mapped by name onto NotOkJsonStatusException.Status.
		if (!status.equals("OK")) {
			final String message = String.format("Not OK status: %s", status);
			log.error(message);
			throw new NotOkJsonStatusException(message,
					NotOkJsonStatusException.Status.valueOf(status));
		}

		// A missing checksum field fails as a JsonException from getString before any digest is
		// computed.
		String checksum = jsonResponse.getString(CHECKSUM);
		if (!checkChecksum(checksum, responseString, apiSecret)) {
			final String message = "Response checksum does not match.";
			log.error(message);
			throw new JsonException(message);
		}
		return jsonResponse;
	}

	private boolean checkChecksum(String checksum, String responseString,
			String apiSecret) {
		// The first "checksum":"…" pair and its trailing comma are cut out of the raw text. The
		// secret is appended to the rest, and the result is digested. For example,
		// {"status":"OK","checksum":"ab","data":{}} becomes {"status":"OK","data":{}} followed by
		// the secret, and that text must digest to "ab".
		Pattern checksumPattern = Pattern.compile("\"checksum\":\"[^\"]+\",?");
		StringBuilder responseToCheckBuilder = new StringBuilder(responseString);
		Matcher checksumMatcher = checksumPattern.matcher(responseString);
		boolean result;
		if (!checksumMatcher.find()) {
			// No checksum pair in the raw text means the check fails.
			result = false;
		} else {
			responseToCheckBuilder.replace(checksumMatcher.start(),
					checksumMatcher.end(), "");
			responseToCheckBuilder.append(apiSecret);
			result = checksum.equals(DigestUtil.sha512(responseToCheckBuilder
					.toString()));
		}
		return result;
	}

	/**
	 * Converts the required "data" object into the result type; a JsonException thrown here is
	 * reported as an unmarshalling failure.
	 */
	protected abstract T handleResponse(JsonObjectWrapper data)
			throws JsonException;
}
