/*
 * Stand-in for the company's API server (replacement for tests and local runs): HTTP and the wire
 * protocol. Start: see stubs/api-server/README.md.
 */
package stubs.apiserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

/**
 * Replacement for the company's API server. Serves {@code /v6/<language>/<function>} (signed JSON)
 * and {@code /v6/binary/<function>}, plus the postal-code dictionary, the access-token web tools
 * and the external material downloads, all from a {@link Store} loaded from
 * {@code stubs/api-server/data.json}. The api key, secret and address come from the app's
 * {@code raw/profile}.
 *
 * <p>System properties: {@code apiserver.profile} (default {@code res/raw/profile}) and
 * {@code apiserver.data} (default {@code stubs/api-server/data.json}), both relative to the working
 * directory.
 */
public class ApiServer {

	public static final String VERSION = "v6";

	private static ApiServer running;

	private final HttpServer server;

	private final ExecutorService executor = Executors.newFixedThreadPool(4);

	private final Dispatcher dispatcher;

	private final Store store;

	private final String apiKey;

	private final String secret;

	private ApiServer(int port, Properties profile, Store store) throws IOException {
		this.apiKey = profile.getProperty("api_key");
		this.secret = profile.getProperty("api_secret");
		this.dispatcher = new Dispatcher(store, "http://localhost:" + port);
		this.store = store;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	/** Starts the server on the port of the profile's {@code api_url}, or returns the running one. */
	public static synchronized ApiServer start() throws IOException {
		return start(URI.create(profile().getProperty("api_url")).getPort());
	}

	/** Starts the server on {@code port}, or returns the one already running in this JVM. */
	public static synchronized ApiServer start(int port) throws IOException {
		if (running == null) {
			Path data = Paths.get(System.getProperty("apiserver.data", "stubs/api-server/data.json"));
			running = new ApiServer(port, profile(), new Store(data));
		}
		return running;
	}

	/** Stops the server; a later start loads the data file afresh. */
	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running.executor.shutdown();
			running = null;
		}
	}

	/** For tests: a copy of a user's table as the server holds it, e.g. "devices" (notifications.register). */
	public static synchronized List<Map<String, Object>> userRecords(String login, String table) {
		synchronized (running.dispatcher) {
			return new ArrayList<Map<String, Object>>(running.store.table(running.store.user(login), table));
		}
	}

	/** For tests: adds a record to a user's table, as an event on the server's side would. */
	public static synchronized void addUserRecord(String login, String table, Map<String, ?> record) {
		synchronized (running.dispatcher) {
			running.store.table(running.store.user(login), table).add(stored(record));
		}
	}

	/** For tests: removes the records of a user's table that match, e.g. the ones a test added. */
	public static synchronized void removeUserRecords(String login, String table, Predicate<Map<String, Object>> which) {
		synchronized (running.dispatcher) {
			running.store.table(running.store.user(login), table).removeIf(which::test);
		}
	}

	/** For tests: adds a record to a shared table, e.g. "categories", as a change on the server's side would. */
	public static synchronized void addRecord(String table, Map<String, ?> record) {
		synchronized (running.dispatcher) {
			running.store.table(table).add(stored(record));
		}
	}

	/** A test's record as the store holds its own, nested maps and lists too. */
	private static JSONObject stored(Map<String, ?> record) {
		return (JSONObject) JSONValue.parse(JSONValue.toJSONString(record));
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private static Properties profile() throws IOException {
		Properties profile = new Properties();
		try (InputStream in = Files.newInputStream(
				Paths.get(System.getProperty("apiserver.profile", "res/raw/profile")))) {
			profile.load(in);
		}
		return profile;
	}

	public static void main(String[] args) throws IOException {
		ApiServer server = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
		System.out.println("API server replacement listening on http://localhost:" + server.getPort());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String[] parts = path.split("/");
			if (parts.length == 4 && parts[1].matches("v\\d+")) {
				api(exchange, parts[1], parts[2], parts[3]);
			} else if (path.endsWith("/postalCodesDictionary")) {
				Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
				send(exchange, 200, "text/xml; charset=UTF-8", dispatcher.postalCodes(query.get("column"), query.get("post_code")));
			} else if (path.startsWith("/files/")) {
				byte[][] file = dispatcher.file(path.substring("/files/".length()));
				send(exchange, file == null ? 404 : 200, file == null ? "text/plain" : new String(file[0], StandardCharsets.UTF_8),
						file == null ? new byte[0] : file[1]);
			} else if (path.startsWith("/ua/") || path.startsWith("/ula/")) {
				Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
				String page = dispatcher.webPage(path, query.get("action"), query.get("token"));
				send(exchange, page == null ? 403 : 200, "text/html; charset=UTF-8",
						(page == null ? "<html><body>Not signed in</body></html>" : page).getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	private void api(HttpExchange exchange, String version, String language, String function) throws IOException {
		boolean binary = "binary".equals(language);
		Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String status = null;
		if (!VERSION.equals(version)) {
			status = "API_NOT_SUPPORTED_ERROR";
		} else if (!apiKey.equals(params.get("apiKey")) || !checksumOk(params)) {
			status = "INVALID_ARGUMENTS_ERROR";
		} else if (!binary && !dispatcher.knowsLanguage(language)) {
			status = "LANGUAGE_NOT_SUPPORTED_ERROR";
		}
		if (binary) {
			if (status != null) {
				send(exchange, 403, "text/plain", new byte[0]);
				return;
			}
			byte[][] result;
			try {
				result = dispatcher.binary(function, params);
			} catch (Dispatcher.ApiError e) {
				send(exchange, e.status.equals("AUTHORIZATION_ERROR") ? 403 : 404, "text/plain", new byte[0]);
				return;
			}
			if (result == null) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else {
				send(exchange, 200, new String(result[0], StandardCharsets.UTF_8), result[1]);
			}
			return;
		}
		String timestamp = dispatcher.now();
		JSONObject data = null;
		if (status == null) {
			try {
				data = dispatcher.call(function, params);
				if (data == null) {
					send(exchange, 404, "text/plain", new byte[0]);
					return;
				}
			} catch (Dispatcher.ApiError e) {
				status = e.status;
			}
		}
		String body;
		if (status != null) {
			body = "{\"status\":\"" + status + "\"}";
		} else {
			String body0 = "{\"status\":\"OK\",\"timestamp\":\"" + timestamp + "\",\"data\":" + data.toJSONString() + "}";
			body = "{\"checksum\":\"" + sha512(body0 + secret) + "\"," + body0.substring(1);
		}
		send(exchange, 200, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}

	/** SHA-512 over every field but checksum, by name in String order, name+value, then the secret. */
	private boolean checksumOk(Map<String, String> params) {
		StringBuilder buffer = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (!e.getKey().equals("checksum")) {
				buffer.append(e.getKey()).append(e.getValue());
			}
		}
		return sha512(buffer.append(secret).toString()).equals(params.get("checksum"));
	}

	static String sha512(String text) {
		try {
			return Base64.getEncoder().encodeToString(
					MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Form or query fields, sorted by name; a bare name or {@code name=} gives "". */
	private static Map<String, String> form(String text) {
		Map<String, String> fields = new TreeMap<>();
		if (text != null && !text.isEmpty()) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
	}
}
