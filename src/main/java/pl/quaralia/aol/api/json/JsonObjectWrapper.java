/*
 * Typed reader over one parsed JSON object. Each getter comes in two forms: the "Opt" form returns
 * null for a missing or null key, and the plain form calls it and then throws if the result is
 * null. Any value of the wrong type raises JsonException instead of a ClassCastException. Dates
 * and timestamps are read from strings, and numbers accept the several boxed types the parser may
 * produce. Iteration walks the object's keys.
 */
package pl.quaralia.aol.api.json;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Iterator;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class JsonObjectWrapper implements Iterable<String> {
	private JSONObject jsonObject;

	public JsonObjectWrapper(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}

	/**
	 * Used by the required getters after the optional lookup has returned null.
	 */
	private void checkRequired(Object o) throws JsonException {
		if (o == null) {
			throw new JsonException("Required field is null.");
		}
	}

	/**
	 * The caller must pass a non-null value. Subclasses of the expected class are accepted.
	 */
	private void checkType(Object o, Class<?> clazz) throws JsonException {
		if (!clazz.isAssignableFrom(o.getClass())) {
			throw new JsonException(String.format(
					"Expected type '%s' but got '%s'", clazz, o.getClass()));
		}
	}

	public String getOptString(String key) throws JsonException {
		Object object = jsonObject.get(key);
		String result = null;
		// A missing key and an explicit JSON null both give null here.
		if (object == null) {
			result = null;
		} else {
			checkType(object, String.class);
			result = (String) object;
		}
		return result;
	}

	public String getString(String key) throws JsonException {
		String string = getOptString(key);
		checkRequired(string);
		return string;
	}

	public Timestamp getOptTimestamp(String key) throws JsonException {
		String string = getOptString(key);
		Timestamp timestamp = null;
		if (string == null) {
			timestamp = null;
		} else {
			try {
				// Expects the JDBC escape form "yyyy-mm-dd hh:mm:ss[.f...]", and anything else
				// becomes a JsonException.
				timestamp = Timestamp.valueOf(string);
				// Resetting the time through setTime keeps only millisecond precision, so
				// ".123456789" becomes ".123".
				timestamp.setTime(timestamp.getTime());
			} catch (IllegalArgumentException e) {
				throw new JsonException(String.format(
						"Unable to convert '%s' to Timestamp.", string));
			}
		}
		return timestamp;
	}

	public Timestamp getTimestamp(String key) throws JsonException {
		Timestamp timestamp = getOptTimestamp(key);
		checkRequired(timestamp);
		return timestamp;
	}

	public JsonObjectWrapper getOptJsonObjectWrapper(String key)
			throws JsonException {
		Object object = jsonObject.get(key);
		JsonObjectWrapper jsonObjectWrapper = null;
		if (object == null) {
			jsonObjectWrapper = null;
		} else {
			// A nested value must itself be a JSON object; arrays and scalars are rejected.
			checkType(object, JSONObject.class);
			jsonObjectWrapper = new JsonObjectWrapper((JSONObject) object);
		}
		return jsonObjectWrapper;
	}

	public JsonObjectWrapper getJsonObjectWrapper(String key)
			throws JsonException {
		JsonObjectWrapper jsonObjectWrapper = getOptJsonObjectWrapper(key);
		checkRequired(jsonObjectWrapper);
		return jsonObjectWrapper;
	}

	public JsonObjectArrayWrapper getJsonObjectArrayWrapper(String key)
			throws JsonException {
		// Unlike most getters here, this one has no optional form, so a missing key always throws.
		Object object = jsonObject.get(key);
		checkRequired(object);
		checkType(object, JSONArray.class);
		return new JsonObjectArrayWrapper((JSONArray) object);
	}

	public <T> JsonArrayWrapper<T> getJsonArrayWrapper(String key)
			throws JsonException {
		Object object = jsonObject.get(key);
		checkRequired(object);
		checkType(object, JSONArray.class);
		return new JsonArrayWrapper<T>((JSONArray) object);
	}

	public <T> JsonArrayWrapper<T> getOptJsonArrayWrapper(String key)
			throws JsonException {
		Object object = jsonObject.get(key);

		JsonArrayWrapper<T> result = null;
		if (object == null) {
			result = null;
		} else {
			checkRequired(object);
			checkType(object, JSONArray.class);

			result = new JsonArrayWrapper<T>((JSONArray) object);
		}
		return result;
	}

	public Integer getOptInteger(String key) throws JsonException {
		Object object = jsonObject.get(key);

		Integer result = null;
		if (object == null) {
			result = null;
		} else {
			// Only an Integer is accepted, so a number too large for int, which the parser holds
			// as a Long, is rejected.
			checkType(object, Integer.class);
			result = (Integer) object;
		}

		return result;
	}

	public Integer getInteger(String key) throws JsonException {
		Integer integer = getOptInteger(key);
		checkRequired(integer);
		return integer;
	}

	public Long getOptLong(String key) throws JsonException {
		Object object = jsonObject.get(key);

		Long result = null;
		if (object == null) {
			result = null;
		} else {
			try {
				// Small numbers arrive as Integer and are widened. When the Integer check fails, a
				// Long is accepted, and any other type throws from the second check.
				checkType(object, Integer.class);
				result = ((Integer) object).longValue();
			} catch (JsonException e) {
				checkType(object, Long.class);
				result = (Long) object;
			}
		}

		return result;
	}

	public Long getLong(String key) throws JsonException {
		Long value = getOptLong(key);
		checkRequired(value);
		return value;
	}

	public Boolean getOptBoolean(String key) throws JsonException {
		Object object = jsonObject.get(key);

		Boolean result = null;
		if (object == null) {
			result = null;
		} else {
			checkType(object, Boolean.class);
			result = (Boolean) object;
		}

		return result;
	}

	public Boolean getBoolean(String key) throws JsonException {
		Boolean value = getOptBoolean(key);
		checkRequired(value);
		return value;
	}

	public BigDecimal getOptBigDecimal(String key) throws JsonException {
		Object object = jsonObject.get(key);

		BigDecimal result = null;
		if (object == null) {
			result = null;
		} else {
			// Tries Integer, then Long, then Double, then a numeric string, so 5, 5000000000, 1.5
			// and "1.5" all convert.
			try {
				checkType(object, Integer.class);
				result = new BigDecimal(((Integer) object).intValue());
			} catch (JsonException e) {
				try {
					checkType(object, Long.class);
					result = new BigDecimal(((Long) object).longValue());
				} catch (JsonException e2) {
					try {
						checkType(object, Double.class);
						// BigDecimal(double) keeps the exact binary value, so 0.1 becomes
						// 0.1000000000000000055511151231257827021181583404541015625, not 0.1.
						result = new BigDecimal(((Double) object).doubleValue());
					} catch (JsonException e3) {
						// A value that is neither numeric nor a string fails the type check inside
						// getOptString.
						String string = getOptString(key);
						if (string == null) {
							result = null;
						} else {
							try {
								result = new BigDecimal(string);
							} catch (NumberFormatException e4) {
								throw new JsonException(
										String.format(
												"Unable to convert '%s' to BigDecimal.",
												string));
							}
						}
					}
				}
			}
		}

		return result;
	}

	public BigDecimal getBigDecimal(String key) throws JsonException {
		BigDecimal value = getOptBigDecimal(key);
		checkRequired(value);
		return value;
	}

	public Date getOptDate(String key) throws JsonException {
		String string = getOptString(key);
		Date date = null;
		if (string == null) {
			date = null;
		} else {
			try {
				// Expects "yyyy-mm-dd", and other formats become a JsonException.
				date = Date.valueOf(string);
			} catch (IllegalArgumentException e) {
				throw new JsonException(String.format(
						"Unable to convert '%s' to Date.", string));
			}
		}
		return date;
	}

	public Date getDate(String key) throws JsonException {
		Date date = getOptDate(key);
		checkRequired(date);
		return date;
	}

	@Override
	public Iterator<String> iterator() {
		// Iterates the live key set, so remove() on this iterator deletes that entry from the
		// object.
		return jsonObject.keySet().iterator();
	}
}
