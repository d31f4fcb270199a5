/*
 * Stand-in for the company's API server (replacement for tests and local runs): the functions.
 */
package stubs.apiserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

/**
 * Answers each API function from the {@link Store} and the request, as the client's handlers parse
 * it (see /work/shared/catalog/api-functions.md §3). Functions without a case answer HTTP 404.
 */
class Dispatcher {

	/** A refusal with one of the client's status names. */
	static class ApiError extends Exception {
		final String status;

		ApiError(String status) {
			super(status);
			this.status = status;
		}
	}

	private final Store store;

	private final String baseUrl;

	Dispatcher(Store store, String baseUrl) {
		this.store = store;
		this.baseUrl = baseUrl;
	}

	synchronized String now() {
		return store.now();
	}

	synchronized boolean knowsLanguage(String language) {
		return ((List<?>) store.data.get("languages")).contains(language);
	}

	private JSONObject signedIn(Map<String, String> p) throws ApiError {
		String login = store.sessions.get(p.get("token"));
		if (login == null) {
			throw new ApiError("AUTHORIZATION_ERROR");
		}
		return store.user(login);
	}

	/** The data object of a JSON function, or null for an unknown function. */
	synchronized JSONObject call(String fn, Map<String, String> p) throws ApiError {
		if (fn.equals("auth.signin")) {
			JSONObject user = store.user(p.get("login"));
			if (user == null || !user.getAsString("password").equals(p.get("password"))) {
				throw new ApiError("AUTHORIZATION_ERROR");
			}
			String token = UUID.randomUUID().toString();
			store.sessions.put(token, user.getAsString("login"));
			return of("token", token);
		}
		JSONObject dictionary = store.obj(store.obj(store.data, "dictionaries"), fn);
		if (dictionary != null) {
			signedIn(p);
			return (JSONObject) Store.out(dictionary);
		}
		JSONObject u = signedIn(p);
		JSONObject me = store.obj(u, "data");
		String since = p.get("modifiedSince");
		switch (fn) {
		case "auth.signout":
			store.sessions.remove(p.get("token"));
			return of();
		case "auth.refreshToken":
			return of();
		case "auth.getAccessToken": {
			String accessToken = UUID.randomUUID().toString();
			store.accessTokens.put(accessToken, u.getAsString("login"));
			return of("accessToken", accessToken);
		}
		case "user.data":
			return (JSONObject) Store.out(me);
		case "user.permissions":
			return of("permissions", Store.out(u.get("permissions")));
		case "points.myPoints": {
			JSONObject points = (JSONObject) Store.out(u.get("points"));
			// a month stored as "_monthsAgo" counts back from the current month
			List<?> stored = (List<?>) store.obj(u, "points").get("monthlyPoints");
			for (int i = 0; i < stored.size(); i++) {
				Object monthsAgo = ((JSONObject) stored.get(i)).get("_monthsAgo");
				if (monthsAgo != null) {
					java.time.YearMonth month = java.time.YearMonth.now().minusMonths(((Number) monthsAgo).longValue());
					((JSONObject) ((List<?>) points.get("monthlyPoints")).get(i)).putAll(of("year", month.getYear(), "month", month.getMonthValue()));
				}
			}
			return points;
		}
		case "common.distributorInformationPage": {
			JSONObject d = checkDistributor(p.get("agreementNumber"), p.get("countryCode"), p.get("lastName"));
			return of("name", name(d), "phoneNumber", d.get("phoneNumber"), "email", d.get("email"));
		}
		case "news.heads": {
			JSONArray news = new JSONArray();
			for (JSONObject n : store.table("news")) {
				if (((List<?>) n.get("_tags")).contains(p.get("tagFilter"))) {
					news.add(of("id", n.get("id"), "date", n.get("date"), "title", n.get("title"), "updateTimestamp", n.get("updateTimestamp")));
				}
			}
			return of("news", news);
		}
		case "news.content":
			return keyed(store.table("news"), p.get("id"), false);
		case "catalogue.icons":
			return of("icons", Store.outAll(store.table("icons")));
		case "catalogue.categories":
			return of("categoryTuples", tuples(store.table("categories"), since));
		case "catalogue.categoryData":
			return keyed(store.table("categories"), p.get("id"), false);
		case "catalogue.products":
			return of("productTuples", tuples(store.table("products"), since));
		case "catalogue.productData":
			return keyed(store.table("products"), p.get("id"), true);
		case "catalogue.categoriesProducts": {
			JSONArray links = new JSONArray();
			for (JSONObject product : store.table("products")) {
				List<?> categories = (List<?>) product.get("_categories");
				for (int i = 0; categories != null && i < categories.size(); i++) {
					links.add(of("isDefault", i == 0, "productCategoryId", categories.get(i), "productId", product.get("id")));
				}
			}
			return of("categoryProducts", links);
		}
		case "catalogue.productsVariations": {
			JSONArray links = new JSONArray();
			for (JSONObject product : store.table("products")) {
				List<?> variations = (List<?>) product.get("_variations");
				for (int i = 0; variations != null && i < variations.size(); i++) {
					links.add(of("variationId", variations.get(i), "groupProductId", product.get("id"), "seq", i + 1, "isDefault", i == 0));
				}
			}
			return of("variations", links);
		}
		case "shoppingLists.list":
			return of("listTuples", tuples(store.table(u, "shoppingLists"), since));
		case "shoppingLists.details":
			return (JSONObject) Store.out(record(store.table(u, "shoppingLists"), p.get("id")));
		case "shoppingLists.new": {
			List<JSONObject> lists = store.table(u, "shoppingLists");
			if (Store.find(lists, "name", p.get("name")) != null) {
				throw new ApiError("ALREADY_EXIST");
			}
			String created = Store.format(Long.parseLong(p.get("creationDate")));
			JSONObject list = of("id", store.nextId(), "name", p.get("name"), "creationDate", created, "updateTimestamp", store.now(),
					"clientId", integer(p.get("clientId")), "businessPartnerId", integer(p.get("businessPartnerId")), "items", new JSONArray());
			lists.add(list);
			return of("id", list.get("id"), "creationDate", created);
		}
		case "shoppingLists.send": {
			JSONObject list = record(store.table(u, "shoppingLists"), p.get("id"));
			String now = store.now();
			JSONArray items = new JSONArray();
			for (Object o : (List<?>) JSONValue.parse(p.get("items"))) {
				JSONObject item = (JSONObject) o;
				JSONObject old = Store.find(store.table(list, "items"), "productId", item.get("productId"));
				items.add(of("productId", item.get("productId"), "quantity", item.get("quantity"), "addedAt", old == null ? now : old.get("addedAt")));
			}
			list.putAll(of("name", p.get("name"), "clientId", integer(p.get("clientId")), "businessPartnerId", integer(p.get("businessPartnerId")),
					"items", items, "updateTimestamp", now));
			return of("updateTimestamp", now);
		}
		case "shoppingLists.delete":
			store.table(u, "shoppingLists").remove(record(store.table(u, "shoppingLists"), p.get("id")));
			return of();
		case "shoppingLists.sendAsUplineOrder":
			sendAsUplineOrder(u, me, p);
			return of();
		case "sponsoringInvitations.list": {
			JSONArray items = new JSONArray();
			for (JSONObject invitation : store.table(u, "invitations")) {
				if (Store.parse(invitation.getAsString("updateTimestamp")) > Store.parse(p.get("dateFrom"))
						&& ("yes".equals(p.get("archived")) || !Boolean.TRUE.equals(invitation.get("isArchived")))) {
					items.add(Store.out(invitation));
				}
			}
			return of("items", items);
		}
		case "sponsoringInvitations.verifySponsor":
			return verifySponsor(p);
		case "sponsoringInvitations.send":
			return sendInvitation(u, p);
		case "customers.list":
			return of("listTuples", tuples(store.table(u, "customers"), since));
		case "customers.details":
			return keyed(store.table(u, "customers"), p.get("id"), false);
		case "customers.delete": {
			JSONObject customer = record(store.table(u, "customers"), p.get("id"));
			store.table(u, "customers").remove(customer);
			store.table(u, "clientOrders").removeIf(o -> customer.get("id").equals(o.get("clientId")));
			for (JSONObject list : store.table(u, "shoppingLists")) {
				if (customer.get("id").equals(list.get("clientId"))) {
					list.putAll(of("clientId", null, "updateTimestamp", store.now()));
				}
			}
			return of();
		}
		case "customers.registrationList":
			return of("listTuples", tuples(store.table(u, "registrations"), since));
		case "customers.registrationDetails":
			return keyed(store.table(u, "registrations"), p.get("id"), false);
		case "customers.createAccount": {
			JSONObject customer = record(store.table(u, "customers"), p.get("id"));
			if (customer.get("account") != null) {
				throw new ApiError("ALREADY_EXIST");
			}
			checkLogin(p.get("login"), p.get("password"));
			JSONObject account = of("login", p.get("login"), "lastLoginDate", null, "expirationDate", null, "lockDate", null,
					"isWaiting", false, "profileId", store.data.get("customerAccountProfileId"), "accountCreationDate", store.now(),
					"accountDeletionDate", null);
			customer.putAll(of("account", account, "updateTimestamp", store.now()));
			return of("updateTimestamp", customer.get("updateTimestamp"), "account", account);
		}
		case "customers.deleteAccount":
			account(u, p.get("id"));
			record(store.table(u, "customers"), p.get("id")).putAll(of("account", null, "updateTimestamp", store.now()));
			return of();
		case "customers.lockAccount": {
			JSONObject account = account(u, p.get("id"));
			if (!p.get("lock").equals("true") && !p.get("lock").equals("false")) {
				throw new ApiError("REJECTED");
			}
			if (p.get("lock").equals("true") == (account.get("lockDate") != null)) {
				throw new ApiError("FORBIDDEN");
			}
			account.put("lockDate", p.get("lock").equals("true") ? store.now() : null);
			record(store.table(u, "customers"), p.get("id")).put("updateTimestamp", store.now());
			return of();
		}
		case "customers.send": {
			JSONObject customer = record(store.table(u, "customers"), p.get("id"));
			customer.putAll(person(p, "additionalDetailValue"));
			customer.put("updateTimestamp", store.now());
			return of();
		}
		case "customers.sendNotes":
			record(store.table(u, "customers"), p.get("id")).putAll(of("notes", p.get("notes"), "updateTimestamp", store.now()));
			return of();
		case "customers.new":
			newRegistration(u, p);
			return of();
		case "giftCoupons.list":
			return of("items", tuples(store.table(u, "giftCoupons"), since));
		case "giftCoupons.details":
			return keyed(store.table(u, "giftCoupons"), p.get("id"), false);
		case "orders.incomingOrdersInOtherCountries":
			return incomingOrders(u, me);
		case "orders.clientOrders":
			return of("orders", tuples(store.table(u, "clientOrders"), since));
		case "orders.clientOrderDetails":
			return withSums(keyed(store.table(u, "clientOrders"), p.get("id"), true), "items", "sum", "quantity", "mainPrice", "pv", "bv");
		case "orders.uplineOrders":
			return of("orders", tuples(uplineOrders(me), since));
		case "orders.uplineOrderDetails":
			return withSums(keyed(uplineOrders(me), p.get("id"), true), "items", "sum", "quantity",
					"senPriceDistribInclVat", "senPriceDistribExclVat", "senPv", "senBv", "recPriceDistribInclVat", "recPriceDistribExclVat", "recPv", "recBv");
		case "orders.specialItems":
			return of("items", tuples(store.table("specialItems"), since));
		case "orders.specialItemDetails": {
			JSONObject items = keyed(store.table("specialItems"), p.get("id"), true);
			for (Object item : items.values()) {
				((JSONObject) item).put("contentType", store.blobType(record(store.table("specialItems"), ((JSONObject) item).get("id")).get("_blob")));
			}
			return items;
		}
		case "orders.orders":
			return of("orders", tuples(store.table(u, "orders"), since));
		case "orders.orderDetails":
			return orderDetails(keyed(store.table(u, "orders"), p.get("id"), true));
		case "orders.clientOrderToArchive":
		case "orders.uplineOrderToArchive": {
			List<JSONObject> orders = fn.startsWith("orders.client") ? store.table(u, "clientOrders") : uplineOrders(me);
			JSONObject order = record(orders, p.get("id"));
			order.putAll(of("clientUplineOrderStatusId", statusId("handled"), "updateTimestamp", store.now()));
			return of("updateTimestamp", order.get("updateTimestamp"));
		}
		case "businessPartners.list":
			return of("items", tuples(store.table(u, "businessPartners"), since));
		case "businessPartners.details":
			return keyed(store.table(u, "businessPartners"), p.get("id"), false);
		case "businessPartners.create": {
			checkPartner(u, me, p, null);
			String now = store.now();
			JSONObject partner = of("id", store.nextId(), "creationDate", now, "updateTimestamp", now);
			partner.putAll(partner(p));
			store.table(u, "businessPartners").add(partner);
			return of("id", partner.get("id"), "creationDate", now, "updateTimestamp", now);
		}
		case "businessPartners.update": {
			JSONObject partner = record(store.table(u, "businessPartners"), p.get("id"));
			checkPartner(u, me, p, partner);
			partner.putAll(partner(p));
			partner.put("updateTimestamp", store.now());
			return of("updateTimestamp", partner.get("updateTimestamp"));
		}
		case "businessPartners.delete":
			store.table(u, "businessPartners").remove(record(store.table(u, "businessPartners"), p.get("id")));
			return of("updateTimestamp", store.now());
		case "productSets.list":
			return of("items", tuples(store.table(u, "productSets"), since));
		case "productSets.details":
			return keyed(store.table(u, "productSets"), p.get("id"), false);
		case "businessCalendars.list":
			return of("items", tuples(store.table(u, "calendars"), since));
		case "businessCalendars.details":
			return keyed(store.table(u, "calendars"), p.get("id"), false);
		case "notifications.all": {
			JSONArray notifications = new JSONArray();
			for (JSONObject n : store.table(u, "notifications")) {
				if (p.get("since") == null || Store.parse(n.getAsString("eventTimestamp")) > Store.parse(p.get("since"))) {
					notifications.add(Store.out(n));
				}
			}
			return of("notifications", notifications);
		}
		case "notifications.register":
			if (Store.find(store.table(u, "devices"), "deviceId", p.get("deviceId")) == null) {
				store.table(u, "devices").add(of("deviceId", p.get("deviceId"), "platform", p.get("platform")));
			}
			return of();
		case "notifications.unregister":
			store.table(u, "devices").clear();
			return of();
		case "materials.all": {
			JSONArray items = new JSONArray();
			for (JSONObject material : store.table("materials")) {
				JSONObject item = (JSONObject) Store.out(material);
				if (Boolean.TRUE.equals(material.get("_external"))) {
					item.put("externalResourceUrl", baseUrl + "/files/" + material.get("id"));
				}
				items.add(item);
			}
			return of("items", items);
		}
		case "cart.add":
			cartAdd(u, p);
			return of();
		case "directEntitlement.products": {
			JSONObject products = new JSONObject();
			for (JSONObject product : store.table(u, "entitlementProducts")) {
				products.put(product.getAsString("productId"), of("countryCode", product.get("countryCode"),
						"languageCode", product.get("languageCode"), "productCode", product.get("productCode")));
			}
			return products;
		}
		case "directEntitlement.verifyProducts": {
			// Standing in for the entitlement service, which grants nothing here.
			JSONObject verified = new JSONObject();
			for (String id : p.get("adobeProductId").split(",")) {
				if (!id.isEmpty()) {
					verified.put(id, false);
				}
			}
			return verified;
		}
		default:
			return null;
		}
	}

	/** {content type, bytes} of a binary function, or null when there is nothing to serve. */
	synchronized byte[][] binary(String fn, Map<String, String> p) throws ApiError {
		JSONObject u = signedIn(p);
		switch (fn) {
		case "personalPhoto":
			return blob(u.get("photo"));
		case "productIconImage":
			return blob(field(store.table("icons"), p.get("iconId"), "_blob"));
		case "productDetailsImage":
		case "productListImage":
		case "productMaxImage": {
			if (fn.equals("productDetailsImage")) {
				return zip("details_image_", p.get("imageId"), id -> productImage(id));
			}
			return blob(productImage(p.get("imageId")));
		}
		case "variantImage":
			return zip("variant_image_", p.get("productId"), id -> field(store.table("products"), id, "_variantBlob"));
		case "specialItemImage":
			return blob(field(store.table("specialItems"), p.get("itemId"), "_blob"));
		case "file":
			return file(p.get("id"));
		default:
			return null;
		}
	}

	/** A business-material file or thumbnail by its id, for binary/file and /files/&lt;id&gt;. */
	synchronized byte[][] file(String id) {
		for (JSONObject material : store.table("materials")) {
			if (id.equals(String.valueOf(material.get("id")))) {
				return blob(material.get("_blob"));
			}
			if (id.equals(String.valueOf(material.get("thumbnailId")))) {
				return blob(material.get("_thumbnailBlob"));
			}
		}
		return null;
	}

	/** The postal-code dictionary as the app's address dictionary parsers read it. */
	synchronized byte[] postalCodes(String column, String postCode) {
		Set<String> values = new LinkedHashSet<>();
		String key = "state".equals(column) ? "stateCode" : column;
		for (JSONObject row : store.table("postalCodes")) {
			if ((postCode == null || row.getAsString("postCode").startsWith(postCode)) && row.get(key) != null) {
				values.add(row.getAsString(key));
			}
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<select>");
		for (String value : values) {
			xml.append("<option value=\"").append(escape(value)).append("\"/>");
		}
		return xml.append("</select>\n").toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The web application's page opened with a one-time access token, or null when refused. */
	synchronized String webPage(String path, String action, String accessToken) {
		String login = "auth.loginAsThisUserFromApi".equals(action) ? store.accessTokens.remove(accessToken) : null;
		if (login == null) {
			return null;
		}
		JSONObject me = store.obj(store.user(login), "data");
		return "<html><head><title>" + escape(path) + "</title></head><body><p>Signed in as " + escape(me.getAsString("displayName"))
				+ " (" + me.get("bravimexAgreementNumber") + ")</p><p>" + escape(path) + "</p>" + (path.endsWith("/cart") ? carts(store.user(login)) : "")
				+ "</body></html>";
	}

	/** The cart page's content: each cart (agreement number/BE customer number, as cart.add got them) with its SKUs and quantities. */
	private String carts(JSONObject u) {
		StringBuilder html = new StringBuilder();
		JSONObject carts = (JSONObject) u.get("cart");
		for (String key : carts == null ? new java.util.TreeSet<String>() : new java.util.TreeSet<>(carts.keySet())) {
			html.append("<p>Cart ").append(escape(key)).append(":");
			for (JSONObject line : store.table(carts, key)) {
				html.append(" ").append(escape(line.getAsString("sku"))).append(" x ").append(line.get("quantity")).append(";");
			}
			html.append("</p>");
		}
		return html.toString();
	}

	// ---- helpers

	private static JSONObject of(Object... keysAndValues) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			o.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return o;
	}

	private static JSONArray array(Object... values) {
		JSONArray a = new JSONArray();
		a.addAll(java.util.Arrays.asList(values));
		return a;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Blank and the text "null" mean null. */
	private static String opt(String value) {
		return value == null || value.isEmpty() || value.equals("null") ? null : value;
	}

	private static Integer integer(String value) {
		return opt(value) == null ? null : Integer.valueOf(value);
	}

	private static Boolean bool(String value) {
		return opt(value) == null ? null : Boolean.valueOf(value);
	}

	private static String name(JSONObject distributor) {
		return distributor.get("firstName") + " " + distributor.get("lastName");
	}

	private JSONObject record(List<JSONObject> table, Object id) throws ApiError {
		JSONObject rec = Store.byId(table, id);
		if (rec == null) {
			throw new ApiError("NOT_FOUND");
		}
		return rec;
	}

	private static Object field(List<JSONObject> table, Object id, String key) {
		JSONObject rec = Store.byId(table, id);
		return rec == null ? null : rec.get(key);
	}

	/** {id, isModified} of every record; modified when newer than since, or when since is absent. */
	private static JSONArray tuples(List<JSONObject> records, String since) {
		Long sinceMillis = Store.parse(since);
		JSONArray tuples = new JSONArray();
		for (JSONObject rec : records) {
			tuples.add(of("id", rec.get("id"), "isModified",
					sinceMillis == null || Store.parse(rec.getAsString("updateTimestamp")) > sinceMillis));
		}
		return tuples;
	}

	/** {id → record} for the ids asked; with all, a missing id refuses the call. */
	private JSONObject keyed(List<JSONObject> records, String ids, boolean all) throws ApiError {
		JSONObject result = new JSONObject();
		for (String id : ids.split(",")) {
			JSONObject rec = id.isEmpty() ? null : Store.byId(records, id);
			if (rec != null) {
				result.put(id, Store.out(rec));
			} else if (all && !id.isEmpty()) {
				throw new ApiError("NOT_FOUND");
			}
		}
		return result;
	}

	/** Orders not archived: archiving puts an order in the status "handled". */
	private List<JSONObject> active(List<JSONObject> orders) {
		List<JSONObject> result = new ArrayList<>(orders);
		Object handled = statusId("handled");
		result.removeIf(o -> handled.equals(o.get("clientUplineOrderStatusId")));
		return result;
	}

	/** Id of the client and upline order status with the code. */
	private Object statusId(String code) {
		return Store.find(store.table(store.obj(store.obj(store.data, "dictionaries"), "orders.clientUplineOrderStatuses"), "items"), "code", code).get("id");
	}

	/** Upline orders the user sent or received. */
	private List<JSONObject> uplineOrders(JSONObject me) {
		List<JSONObject> result = new ArrayList<>();
		for (JSONObject order : store.table("uplineOrders")) {
			if (me.get("bravimexAgreementNumber").toString().equals(order.get("orderSenderNumber").toString())
					|| me.get("bravimexAgreementNumber").toString().equals(order.get("orderRecipientNumber").toString())) {
				result.add(order);
			}
		}
		return result;
	}

	private static BigDecimal dec(Object value) {
		return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
	}

	private static String money(BigDecimal value) {
		return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * Puts sum&lt;Field&gt; = Σ quantity × item field into each order of a keyed answer; item fields
	 * are unit values.
	 */
	private static JSONObject withSums(JSONObject orders, String itemsKey, String prefix, String quantityKey, String... fields) {
		for (Object o : orders.values()) {
			JSONObject order = (JSONObject) o;
			for (String field : fields) {
				BigDecimal sum = BigDecimal.ZERO;
				for (Object item : (List<?>) order.get(itemsKey)) {
					JSONObject i = (JSONObject) item;
					sum = sum.add(dec(i.get(field)).multiply(dec(i.get(quantityKey))));
				}
				order.put(prefix + Character.toUpperCase(field.charAt(0)) + field.substring(1), money(sum));
			}
		}
		return orders;
	}

	/** Order, suborder and item sums of orders.orderDetails, from the items' values. */
	private static JSONObject orderDetails(JSONObject orders) {
		String[] keys = { "sumPriceDistribInclVat", "sumPriceDistribExclVat", "sumPv", "sumBv" };
		for (Object o : orders.values()) {
			JSONObject order = (JSONObject) o;
			BigDecimal[] orderSums = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
			for (Object s : (List<?>) order.get("suborders")) {
				JSONObject suborder = (JSONObject) s;
				BigDecimal[] sums = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
				for (Object it : (List<?>) suborder.get("items")) {
					JSONObject item = (JSONObject) it;
					sums[0] = sums[0].add(dec(item.get("sumPriceDistribInclVat")));
					sums[1] = sums[1].add(dec(item.get("sumPriceDistribExclVat")));
					sums[2] = sums[2].add(dec(item.get("pvValue")).multiply(dec(item.get("quantity"))));
					sums[3] = sums[3].add(dec(item.get("bvValue")).multiply(dec(item.get("quantity"))));
				}
				for (int i = 0; i < 4; i++) {
					suborder.put(keys[i], money(sums[i]));
					orderSums[i] = orderSums[i].add(sums[i]);
				}
			}
			for (int i = 0; i < 4; i++) {
				order.put(keys[i], money(orderSums[i]));
			}
		}
		return orders;
	}

	/** The directory entry for number and country, refused as the client knows it. */
	private JSONObject checkDistributor(String agreementNumber, String countryCode, String lastName) throws ApiError {
		JSONObject d = store.distributor(agreementNumber);
		if (d == null || (opt(countryCode) != null && !countryCode.equalsIgnoreCase(d.getAsString("countryCode")))) {
			throw new ApiError("NOT_FOUND");
		}
		if (lastName != null && !lastName.trim().equalsIgnoreCase(d.getAsString("lastName"))) {
			throw new ApiError("LAST_NAME_DOES_NOT_MATCH");
		}
		return d;
	}

	private void sendAsUplineOrder(JSONObject u, JSONObject me, Map<String, String> p) throws ApiError {
		JSONObject upline = checkDistributor(p.get("agreementNumber"), null, opt(p.get("lastName")));
		if (!Boolean.TRUE.equals(upline.get("canOrder"))) {
			throw new ApiError("CANNOT_ORDER");
		}
		JSONArray items = new JSONArray();
		for (Object o : (List<?>) JSONValue.parse(p.get("items"))) {
			JSONObject item = (JSONObject) o;
			JSONObject product = record(store.table("products"), item.get("productId"));
			items.add(of("id", store.nextId(), "productId", product.get("id"), "sku", product.get("sku"), "quantity", item.get("quantity"),
					"senPv", product.get("pv"), "senBv", product.get("bv"), "senPriceDistribInclVat", product.get("mainPrice"),
					"senPriceDistribExclVat", product.get("_priceExclVat"), "recPv", product.get("pv"), "recBv", product.get("bv"),
					"recPriceDistribInclVat", product.get("mainPrice"), "recPriceDistribExclVat", product.get("_priceExclVat")));
		}
		String now = store.now();
		JSONObject order = of("id", store.nextId(), "orderDate", now, "updateTimestamp", now, "phone", opt(p.get("phoneNumber")),
				"notes", opt(p.get("notes")), "uplineOrderTypeId", first("orders.uplineOrderTypes", "items"),
				"clientUplineOrderStatusId", first("orders.clientUplineOrderStatuses", "items"),
				"orderSenderNumber", me.get("bravimexAgreementNumber"), "orderSenderDisplayName", me.get("displayName"),
				"orderRecipientNumber", upline.get("agreementNumber"), "orderRecipientDisplayName", name(upline), "items", items);
		store.table("uplineOrders").add(order);
		JSONObject recipient = null;
		for (JSONObject user : store.table("users")) {
			if (store.obj(user, "data").get("bravimexAgreementNumber").toString().equals(upline.get("agreementNumber").toString())) {
				recipient = user;
			}
		}
		if (recipient != null) {
			store.table(recipient, "notifications").add(of("id", store.nextId(), "notificationTypeId", 1, "eventTimestamp", now,
					"param1", me.get("bravimexAgreementNumber").toString(), "param2", me.get("displayName"), "param3", null, "param4", null, "targetIdentifier", order.get("id").toString()));
		}
	}

	/** The id of the first entry of a dictionary list. */
	private Object first(String dictionary, String list) {
		return ((JSONObject) ((List<?>) store.obj(store.obj(store.data, "dictionaries"), dictionary).get(list)).get(0)).get("id");
	}

	private JSONObject verifySponsor(Map<String, String> p) {
		JSONObject d = store.distributor(p.get("sponsorNumber"));
		String status;
		if (d == null || !d.getAsString("countryCode").equalsIgnoreCase(p.get("sponsorCountryCode"))) {
			status = "not_exists";
		} else if (!d.getAsString("lastName").equalsIgnoreCase(p.get("sponsorLastName").trim())) {
			status = "last_name_not_match";
		} else if (!Boolean.TRUE.equals(d.get("canSponsor"))) {
			status = "cannot_sponsor";
		} else {
			return of("status", "ok", "sponsorDisplayName", name(d), "sponsorLastName", d.get("lastName"),
					"sponsorNumber", d.get("agreementNumber"), "sponsorCountryCode", d.get("countryCode"));
		}
		return of("status", status);
	}

	private JSONObject sendInvitation(JSONObject u, Map<String, String> p) throws ApiError {
		// the signed-in user sponsors under their own number without giving a last name
		if (opt(p.get("sponsorLastName")) == null
				&& p.get("sponsorNumber").equals(store.obj(u, "data").get("bravimexAgreementNumber").toString())) {
			p.put("sponsorLastName", store.distributor(p.get("sponsorNumber")).getAsString("lastName"));
		}
		JSONObject verified = verifySponsor(p);
		if (!"ok".equals(verified.get("status"))) {
			return verified;
		}
		String email = p.get("applicantEmail").trim();
		if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			return of("status", "sponsoring_add_incorrect_email");
		}
		JSONObject d = store.distributor(p.get("sponsorNumber"));
		if (email.equalsIgnoreCase(d.getAsString("email"))) {
			throw new ApiError("AUTOSPONSORING_ERROR");
		}
		String now = store.now();
		Object status = first("sponsoringInvitations.statuses", "statuses");
		String first = p.get("applicantFirstName"), middle = opt(p.get("applicantMiddleName")), last = p.get("applicantLastName");
		store.table(u, "invitations").add(of("id", store.nextId(), "registrationDate", now, "onlineRegistrationStatusId", status,
				"requestNumber", store.nextId(), "updateTimestamp", now, "isArchived", false, "isSelfRegistration", false,
				"applicant", of("registeredIboNumber", null, "mainApplicantFirstName", first, "mainApplicantMiddleName", middle,
						"mainApplicantLastName", last, "mainApplicantDisplayName", first + " " + last, "mainApplicantEmailAddress", email),
				"sponsor", of("sponsorNumber", d.get("agreementNumber"), "sponsorCountryOfOriginCode", d.get("countryCode"),
						"sponsorFirstName", d.get("firstName"), "sponsorMiddleName", null, "sponsorLastName", d.get("lastName"),
						"sponsorDisplayName", name(d)),
				"history", array(of("id", store.nextId(), "onlineRegHistoryActionTypeId",
						first("sponsoringInvitations.historyActionTypes", "historyActionTypes"), "onlineRegistrationStatusId", status,
						"description", null, "actionTimestamp", now)),
				"errors", new JSONArray()));
		return verified;
	}

	/** Rules for a new customer web login. */
	private void checkLogin(String login, String password) throws ApiError {
		if (opt(login) == null || opt(password) == null) {
			throw new ApiError("INVALID_DATA");
		}
		if (login.length() < 6 || login.length() > 20) {
			throw new ApiError("LOGIN_INVALID_LENGTH");
		}
		if (!login.matches("[A-Za-z0-9._-]+")) {
			throw new ApiError("LOGIN_INVALID_FORMAT");
		}
		for (Object word : (List<?>) store.data.get("forbiddenLoginWords")) {
			if (login.toLowerCase().contains(word.toString())) {
				throw new ApiError("LOGIN_CONTAINS_FORBIDDEN_WORDS");
			}
		}
		for (JSONObject user : store.table("users")) {
			if (user.getAsString("login").equalsIgnoreCase(login)) {
				throw new ApiError("LOGIN_ALREADY_USED");
			}
			for (String table : new String[] { "customers", "registrations" }) {
				for (JSONObject c : store.table(user, table)) {
					Object used = c.get("account") != null ? ((JSONObject) c.get("account")).get("login") : c.get("login");
					if (login.equalsIgnoreCase(String.valueOf(used))) {
						throw new ApiError("LOGIN_ALREADY_USED");
					}
				}
			}
		}
	}

	private JSONObject account(JSONObject u, String customerId) throws ApiError {
		JSONObject account = (JSONObject) record(store.table(u, "customers"), customerId).get("account");
		if (account == null) {
			throw new ApiError("NO_ACCOUNT");
		}
		return account;
	}

	/** The customer fields of customers.send / customers.new, with additional details under detailsKey. */
	private JSONObject person(Map<String, String> p, String detailsKey) throws ApiError {
		if (opt(p.get("name")) == null) {
			throw new ApiError("INVALID_DATA");
		}
		Integer landId = integer(p.get("landId"));
		if (landId != null && Store.byId(store.table((JSONObject) store.obj(store.obj(store.data, "dictionaries"), "common.addressLands"), "lands"), landId) == null) {
			throw new ApiError("INVALID_ADDRESS");
		}
		JSONArray details = new JSONArray();
		if (p.get("additionalDetailValues") != null) {
			for (Object o : (List<?>) JSONValue.parse(p.get("additionalDetailValues"))) {
				JSONObject v = (JSONObject) o;
				details.add(of("typeId", v.get("typeId"), "value1", v.get("value1") == null ? "" : v.get("value1"),
						"value2", v.get("value2") == null ? "" : v.get("value2")));
			}
		}
		return of("name", p.get("name"), "emailAddress", opt(p.get("emailAddress")), "birthDate", opt(p.get("birthDate")),
				"privacyPolicyAccepted", Boolean.TRUE.equals(bool(p.get("privacyPolicyAccepted"))),
				"termsOfUseAccepted", Boolean.TRUE.equals(bool(p.get("termsOfUseAccepted"))),
				"address", of("addressLine1", opt(p.get("addressLine1")), "addressLine2", opt(p.get("addressLine2")),
						"addressCity", opt(p.get("addressCity")), "addressPostalCode", opt(p.get("addressPostalCode")),
						"addressStateCode", opt(p.get("addressStateCode")), "addressState", opt(p.get("addressState")),
						"addressRegion", opt(p.get("addressRegion")), "landId", landId),
				"phoneNumber", of("phoneNumberCountryCode", opt(p.get("phoneNumberCountryCode")),
						"phoneNumberAreaCode", opt(p.get("phoneNumberAreaCode")), "phoneNumberNumber", opt(p.get("phoneNumberNumber"))),
				detailsKey, details);
	}

	private void newRegistration(JSONObject u, Map<String, String> p) throws ApiError {
		JSONObject registration = person(p, "additionalDetailValue");
		JSONObject address = (JSONObject) registration.get("address");
		if (address.get("addressLine1") == null || address.get("addressCity") == null) {
			throw new ApiError("INVALID_DATA");
		}
		String email = registration.getAsString("emailAddress");
		for (String table : new String[] { "customers", "registrations" }) {
			if (email != null && Store.find(store.table(u, table), "emailAddress", email) != null) {
				throw new ApiError("ALREADY_EXIST");
			}
		}
		if (p.containsKey("login")) {
			checkLogin(p.get("login"), p.get("password"));
		}
		String now = store.now();
		registration.putAll(of("id", store.nextId(), "requestNumber", store.nextId(), "beCustomerNumber", null,
				"clientRegistrationStatusId", first("customers.registrationStatuses", "items"), "registrationDate", now,
				"sentByCustomer", Boolean.TRUE.equals(bool(p.get("registeredByCustomer"))), "emailVerificationPending", email != null,
				"beErrorAs400Code", null, "updateTimestamp", now, "login", opt(p.get("login"))));
		store.table(u, "registrations").add(registration);
	}

	private JSONObject incomingOrders(JSONObject u, JSONObject me) {
		for (Object group : (List<?>) store.data.get("closGroups")) {
			if (((List<?>) group).contains(u.get("country"))) {
				// the group's other countries that have orders for the user
				JSONObject counts = new JSONObject();
				for (JSONObject order : active(uplineOrders(me))) {
					JSONObject sender = store.distributor(order.get("orderSenderNumber"));
					String country = sender == null ? u.getAsString("country") : sender.getAsString("countryCode");
					if (order.get("orderRecipientNumber").toString().equals(me.get("bravimexAgreementNumber").toString())
							&& ((List<?>) group).contains(country) && !country.equals(u.get("country"))) {
						counts.put(country, (Integer) counts.getOrDefault(country, 0) + 1);
					}
				}
				return of("data", counts);
			}
		}
		return of();
	}

	/** Checks of businessPartners.create / update; partner is null on create. */
	private void checkPartner(JSONObject u, JSONObject me, Map<String, String> p, JSONObject partner) throws ApiError {
		String number = p.get("agreementNumber");
		boolean numberChanged = partner == null || !number.equals(partner.get("agreementNumber").toString());
		if (number.equals(me.get("bravimexAgreementNumber").toString())) {
			throw new ApiError("OWN_AGREEMENT_NUMBER");
		}
		if (numberChanged) {
			checkDistributor(number, p.get("countryCode"), p.get("lastName") == null ? "" : p.get("lastName"));
			if (Store.find(store.table(u, "businessPartners"), "agreementNumber", number) != null) {
				throw new ApiError("ALREADY_EXIST");
			}
		}
		if (p.get("email") != null && !p.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			throw new ApiError("INVALID_EMAIL");
		}
	}

	private static JSONObject partner(Map<String, String> p) {
		return of("name", p.get("name"), "agreementNumber", Long.valueOf(p.get("agreementNumber")), "countryCode", p.get("countryCode"),
				"phoneNumber", p.get("phoneNumber"), "email", p.get("email"), "notes", p.get("notes"));
	}

	private void cartAdd(JSONObject u, Map<String, String> p) throws ApiError {
		String key = p.get("agreementNumber") + "/" + p.get("beCustomerNumber");
		JSONObject carts = (JSONObject) u.get("cart");
		if (carts == null) {
			u.put("cart", carts = new JSONObject());
		}
		List<JSONObject> cart = store.table(carts, key);
		for (Object o : (List<?>) JSONValue.parse(p.get("items"))) {
			JSONObject item = (JSONObject) o;
			if (Store.find(store.table("products"), "sku", item.get("sku")) == null) {
				throw new ApiError("NOT_FOUND");
			}
			JSONObject line = Store.find(cart, "sku", item.get("sku"));
			if (line == null) {
				cart.add(of("sku", item.get("sku"), "quantity", item.get("quantity")));
			} else {
				line.put("quantity", (Integer) line.get("quantity") + (Integer) item.get("quantity"));
			}
		}
	}

	private Object productImage(String imageId) {
		for (JSONObject product : store.table("products")) {
			Object blob = field(store.table(product, "productImages"), imageId, "_blob");
			if (blob != null) {
				return blob;
			}
		}
		return null;
	}

	private byte[][] blob(Object name) {
		byte[] bytes = store.blob(name);
		return bytes == null ? null : new byte[][] { store.blobType(name).getBytes(StandardCharsets.UTF_8), bytes };
	}

	/** A flat ZIP with one entry prefix+id for each id (csv) that has an image. */
	private byte[][] zip(String prefix, String ids, java.util.function.Function<String, Object> blobOf) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (String id : ids.split(",")) {
				byte[] image = id.isEmpty() ? null : store.blob(blobOf.apply(id));
				if (image != null) {
					zip.putNextEntry(new ZipEntry(prefix + id));
					zip.write(image);
					zip.closeEntry();
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return new byte[][] { "application/zip".getBytes(StandardCharsets.UTF_8), bytes.toByteArray() };
	}
}
