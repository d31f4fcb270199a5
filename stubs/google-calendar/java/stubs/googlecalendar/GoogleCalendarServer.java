/*
 * Replacement for the three calls of Google's Calendar API (v3) that the app makes, not the real
 * service: adding a calendar to the user's calendar list, removing it, and listing a calendar's
 * events with the instances of a recurring one. It serves them over HTTPS from its own store
 * (data.json) on this machine. The app's URLs stay as written: the test JVM resolves
 * www.googleapis.com to this machine through its hosts file (-Djdk.net.hosts.file) and trusts the
 * certificate that the build makes for that name (-Djavax.net.ssl.trustStore).
 */
package stubs.googlecalendar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

/**
 * Serves, for a bearer token it has issued to a Google account:
 * POST /calendar/v3/users/me/calendarList, DELETE /calendar/v3/users/me/calendarList/{calendarId},
 * GET /calendar/v3/calendars/{calendarId}/events/ and
 * GET /calendar/v3/calendars/{calendarId}/events/{eventId}/instances/?timeMin=…&timeMax=….
 */
public class GoogleCalendarServer {

	/** The form of the times the app parses (GoogleApiClient.rfc3339DateTime). */
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

	private static GoogleCalendarServer running;

	private final HttpsServer server;

	private final JSONObject data;

	/** Issued OAuth tokens and the account each was issued to. */
	private final Map<String, String> tokens = new HashMap<>();

	private GoogleCalendarServer(int port, JSONObject data) throws Exception {
		this.data = data;
		char[] password = System.getProperty("googlecalendar.keystorePassword", "changeit").toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("googlecalendar.keystore")))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/calendar/v3/", this::handle);
		server.start();
	}

	/** Starts the server on port 443 (or googlecalendar.port), or returns the one running in this JVM. */
	public static synchronized GoogleCalendarServer start() {
		if (running == null) {
			try {
				Object data = JSONValue.parse(new String(Files.readAllBytes(
						Paths.get(System.getProperty("googlecalendar.data", "stubs/google-calendar/data.json"))), StandardCharsets.UTF_8));
				running = new GoogleCalendarServer(Integer.getInteger("googlecalendar.port", 443), (JSONObject) data);
			} catch (Exception e) {
				throw new IllegalStateException("Google Calendar replacement not started", e);
			}
		}
		return running;
	}

	/** Stops the server; the next start loads data.json afresh. */
	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running = null;
		}
	}

	/** Issues a new OAuth token for the account, as Google's authenticator on the device obtains one. */
	public static synchronized String issueToken(String accountName) {
		String token = "ya29." + UUID.randomUUID();
		start().tokens.put(token, accountName);
		return token;
	}

	/** The ids of the calendars on the account's calendar list, as the device's calendar sync reads them. */
	public static synchronized List<String> calendarList(String accountName) {
		List<String> ids = new ArrayList<>();
		for (Object id : start().list(accountName)) {
			ids.add((String) id);
		}
		return ids;
	}

	private JSONArray list(String accountName) {
		JSONObject accounts = (JSONObject) data.get("accounts");
		JSONObject account = (JSONObject) accounts.get(accountName);
		if (account == null) {
			account = new JSONObject();
			account.put("calendarList", new JSONArray());
			accounts.put(accountName, account);
		}
		return (JSONArray) account.get("calendarList");
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			synchronized (GoogleCalendarServer.class) {
				Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
				String auth = exchange.getRequestHeaders().getFirst("Authorization");
				String account = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
				if (!data.get("apiKey").equals(query.get("key"))) {
					error(exchange, 400, "keyInvalid");
				} else if (account == null) {
					error(exchange, 401, "authError");
				} else {
					route(exchange, account, exchange.getRequestURI().getRawPath().substring("/calendar/v3/".length()).split("/"), query);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			error(exchange, 500, String.valueOf(e));
		} finally {
			exchange.close();
		}
	}

	private void route(HttpExchange exchange, String account, String[] path, Map<String, String> query) throws IOException {
		String method = exchange.getRequestMethod();
		JSONObject calendars = (JSONObject) data.get("calendars");
		if (path.length == 3 && path[2].equals("calendarList") && method.equals("POST")) {
			JSONObject body = (JSONObject) JSONValue.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String id = body.getAsString("id");
			JSONObject calendar = (JSONObject) calendars.get(id);
			if (calendar == null) {
				error(exchange, 404, "notFound");
				return;
			}
			if (!list(account).contains(id)) {
				list(account).add(id);
			}
			JSONObject entry = new JSONObject();
			entry.put("kind", "calendar#calendarListEntry");
			entry.put("id", id);
			entry.put("summary", calendar.get("summary"));
			entry.put("defaultReminders", body.get("defaultReminders"));
			send(exchange, 200, entry.toJSONString());
		} else if (path.length == 4 && path[2].equals("calendarList") && method.equals("DELETE")) {
			if (!list(account).remove(decode(path[3]))) {
				error(exchange, 404, "notFound");
				return;
			}
			exchange.sendResponseHeaders(204, -1);
		} else if (path[0].equals("calendars") && path.length >= 3 && path[2].equals("events") && method.equals("GET")) {
			JSONObject calendar = (JSONObject) calendars.get(decode(path[1]));
			if (calendar == null) {
				error(exchange, 404, "notFound");
				return;
			}
			JSONArray items = new JSONArray();
			for (Object o : (JSONArray) calendar.get("events")) {
				JSONObject event = (JSONObject) o;
				if (path.length == 3) {
					items.add(event);
				} else if (path.length == 5 && path[4].equals("instances") && path[3].equals(event.get("id"))) {
					items.addAll(instances(event, OffsetDateTime.parse(query.get("timeMin"), DATE_TIME),
							OffsetDateTime.parse(query.get("timeMax"), DATE_TIME)));
				}
			}
			JSONObject answer = new JSONObject();
			answer.put("kind", "calendar#events");
			answer.put("summary", calendar.get("summary"));
			answer.put("items", items);
			send(exchange, 200, answer.toJSONString());
		} else {
			error(exchange, 404, "notFound");
		}
	}

	/** The weekly instances of a recurring event (RRULE:FREQ=WEEKLY) that start within the window. */
	private static List<JSONObject> instances(JSONObject event, OffsetDateTime timeMin, OffsetDateTime timeMax) {
		List<JSONObject> instances = new ArrayList<>();
		OffsetDateTime start = OffsetDateTime.parse(((JSONObject) event.get("start")).getAsString("dateTime"), DATE_TIME);
		OffsetDateTime end = OffsetDateTime.parse(((JSONObject) event.get("end")).getAsString("dateTime"), DATE_TIME);
		for (int week = 0; !start.plusWeeks(week).isAfter(timeMax); week++) {
			if (!start.plusWeeks(week).isBefore(timeMin)) {
				JSONObject instance = new JSONObject();
				instance.putAll(event);
				instance.remove("recurrence");
				instance.put("id", event.get("id") + "_" + LocalDate.from(start.plusWeeks(week)).toString().replace("-", ""));
				instance.put("recurringEventId", event.get("id"));
				instance.put("start", time(start.plusWeeks(week), (JSONObject) event.get("start")));
				instance.put("end", time(end.plusWeeks(week), (JSONObject) event.get("end")));
				instances.add(instance);
			}
		}
		return instances;
	}

	private static JSONObject time(OffsetDateTime dateTime, JSONObject like) {
		JSONObject time = new JSONObject();
		time.putAll(like);
		time.put("dateTime", DATE_TIME.format(dateTime));
		return time;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
		return query;
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static void error(HttpExchange exchange, int code, String reason) throws IOException {
		send(exchange, code, "{\"error\":{\"code\":" + code + ",\"message\":\"" + JSONValue.escape(reason) + "\"}}");
	}

	private static void send(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
