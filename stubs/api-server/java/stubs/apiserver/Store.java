/*
 * Stand-in for the company's API server (replacement for tests and local runs): the store.
 */
package stubs.apiserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

/**
 * The replacement API server's data: everything loaded from the plain data file, plus the sessions
 * and the clock. Timestamps are wall-clock strings in UTC ("yyyy-MM-dd HH:mm:ss.SSS"); keys that
 * start with "_" are the server's own and never leave it.
 */
public class Store {

	private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
			.withZone(ZoneOffset.UTC);

	final JSONObject data;

	final Map<String, String> sessions = new HashMap<>();

	final Map<String, String> accessTokens = new HashMap<>();

	private long lastMillis;

	private int lastId;

	public Store(Path dataFile) throws IOException {
		data = (JSONObject) JSONValue.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
		lastId = maxId(data);
	}

	/** Strictly monotonic clock, in milliseconds. */
	long nowMillis() {
		lastMillis = Math.max(System.currentTimeMillis(), lastMillis + 1);
		return lastMillis;
	}

	String now() {
		return format(nowMillis());
	}

	static String format(long millis) {
		return TS.format(Instant.ofEpochMilli(millis));
	}

	/** Parses "yyyy-MM-dd HH:mm:ss[.f…]" read as UTC; null or blank gives null. */
	static Long parse(String ts) {
		if (ts == null || ts.isEmpty()) {
			return null;
		}
		return Timestamp.valueOf(ts).toLocalDateTime().toInstant(ZoneOffset.UTC).toEpochMilli();
	}

	int nextId() {
		return ++lastId;
	}

	private static int maxId(Object node) {
		int max = 0;
		if (node instanceof JSONObject) {
			for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
				if (e.getKey().endsWith("id") || e.getKey().endsWith("Id") || e.getKey().equals("requestNumber")) {
					if (e.getValue() instanceof Integer) {
						max = Math.max(max, (Integer) e.getValue());
					}
				}
				max = Math.max(max, maxId(e.getValue()));
			}
		} else if (node instanceof JSONArray) {
			for (Object o : (JSONArray) node) {
				max = Math.max(max, maxId(o));
			}
		}
		return max;
	}

	JSONObject obj(JSONObject parent, String key) {
		return (JSONObject) parent.get(key);
	}

	/** A table: a list of records in {@code parent}, created empty when absent. */
	@SuppressWarnings("unchecked")
	List<JSONObject> table(JSONObject parent, String key) {
		Object list = parent.get(key);
		if (list == null) {
			list = new JSONArray();
			parent.put(key, list);
		}
		return (List<JSONObject>) (List<?>) list;
	}

	List<JSONObject> table(String key) {
		return table(data, key);
	}

	static JSONObject find(List<JSONObject> table, String key, Object value) {
		for (JSONObject rec : table) {
			if (value != null && String.valueOf(value).equals(String.valueOf(rec.get(key)))) {
				return rec;
			}
		}
		return null;
	}

	static JSONObject byId(List<JSONObject> table, Object id) {
		return find(table, "id", id);
	}

	JSONObject user(String login) {
		return find(table("users"), "login", login);
	}

	/** The distributor directory entry for an agreement number, or null. */
	JSONObject distributor(Object agreementNumber) {
		return find(table("distributors"), "agreementNumber", agreementNumber);
	}

	/** Bytes of a named blob, or null. */
	byte[] blob(Object name) {
		JSONObject blob = name == null ? null : obj(obj(data, "blobs"), name.toString());
		return blob == null ? null : Base64.getDecoder().decode(blob.getAsString("base64"));
	}

	String blobType(Object name) {
		JSONObject blob = name == null ? null : obj(obj(data, "blobs"), name.toString());
		return blob == null ? null : blob.getAsString("contentType");
	}

	/** A copy of a record without the server's own ("_") keys, at every depth. */
	static Object out(Object node) {
		if (node instanceof JSONObject) {
			JSONObject copy = new JSONObject();
			for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
				if (!e.getKey().startsWith("_")) {
					copy.put(e.getKey(), out(e.getValue()));
				}
			}
			return copy;
		} else if (node instanceof List) {
			JSONArray copy = new JSONArray();
			for (Object o : (List<?>) node) {
				copy.add(out(o));
			}
			return copy;
		}
		return node;
	}

	static JSONArray outAll(List<JSONObject> records) {
		return (JSONArray) out(new ArrayList<>(records));
	}
}
