/*
 * Integration tests that run the API client over HTTP against the server AppSession starts before
 * each test. They cover sign-in, incremental shopping-list sync, checksum rejection, a binary
 * download and entitlement checks. Signed-in tests store the token in the same preferences the
 * client config was built from.
 */
package pl.quaralia.aol.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import pl.quaralia.aol.api.direct_entitlement.ApiDirectEntitlementProduct;
import pl.quaralia.aol.api.exception.ParseException;
import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.api.http.ApiHttpClient;
import pl.quaralia.aol.api.http.ApiHttpRequest;
import pl.quaralia.aol.api.http.ApiHttpResponse;
import pl.quaralia.aol.api.http.DefaultApiHttpResponse;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingList;
import pl.quaralia.aol.mobile.android.AppSession;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.http.HttpUtil;
import pl.quaralia.aol.mobile.android.sync.AndroidApiConfig;
import pl.quaralia.aol.mobile.android.http.AndroidApiHttpClient;

/**
 * The API library as the app joins it (DefaultApiClient over AndroidApiHttpClient and
 * AndroidApiConfig), against the replacement API server.
 */
@RunWith(AppTestRunner.class)
public class ApiLibraryTest {

	private PreferencesManager preferences;

	@Before
	public void startServer() {
		// Runs before each test, writing the session's country and language into the preferences
		// every client here is built from.
		AppSession.startServer();
		preferences = AppController.getManager(PreferencesManager.class);
		preferences.setCountryCode(AppSession.COUNTRY);
		preferences.setLanguageCode(AppSession.LANGUAGE);
	}

	/**
	 * Takes the transport as a parameter so that a test can wrap the real one and alter responses
	 * before the client parses them.
	 */
	private ApiClient client(ApiHttpClient httpClient) {
		return new DefaultApiClient(httpClient,
				new AndroidApiConfig(AppController.getManager(PropertiesManager.class), preferences));
	}

	private ApiClient signedInClient() {
		ApiClient client = client(new AndroidApiHttpClient(HttpUtil.getHttpClient(null, null)));
		// The token is written to preferences before the client is returned, so every later call
		// happens after sign-in.
		preferences.setApiToken(client.signIn(AppSession.LOGIN, AppSession.PASSWORD, null).getData());
		return client;
	}

	@Test
	public void signInGivesATokenForTheRightPasswordAndRefusesAWrongOne() {
		ApiClient client = client(new AndroidApiHttpClient(HttpUtil.getHttpClient(null, null)));
		assertNotNull(client.signIn(AppSession.LOGIN, AppSession.PASSWORD, null).getData());
		try {
			client.signIn(AppSession.LOGIN, "wrong", null);
			fail("signed in with a wrong password");
		} catch (NotOkJsonStatusException e) {
			assertEquals(NotOkJsonStatusException.Status.AUTHORIZATION_ERROR, e.getStatus());
		}
	}

	@Test
	public void incrementalListMarksOnlyWhatChangedSinceTheLastCall() {
		ApiClient client = signedInClient();
		// The first call passes no timestamp. Its list must be non-empty so that the check below
		// also covers lists that did not change.
		ApiData<List<ModificationTuple>> before = client.shoppingListsList(null);
		assertFalse(before.getData().isEmpty());

		ApiShoppingList list = new ApiShoppingList();
		list.setName("Incremental " + System.nanoTime());
		list.setCreationDate(new java.sql.Date(System.currentTimeMillis()));
		Integer newId = client.shoppingListsNew(list).getData().getId();

		// Passes the first answer's timestamp. If there were 3 lists before, 4 must come back, and
		// isModified must be true for the new id alone and false for the other 3.
		List<ModificationTuple> after = client.shoppingListsList(before.getTimestamp()).getData();
		assertEquals(before.getData().size() + 1, after.size());
		for (ModificationTuple tuple : after) {
			assertEquals("list " + tuple.getId(), tuple.getId().equals(newId), tuple.isModified());
		}
	}

	@Test
	public void aResponseWhoseChecksumDoesNotMatchIsRefused() {
		final AndroidApiHttpClient real = new AndroidApiHttpClient(HttpUtil.getHttpClient(null, null));
		ApiClient client = client(new ApiHttpClient() {
			@Override
			public ApiHttpResponse post(ApiHttpRequest request) throws IOException {
				ApiHttpResponse response = real.post(request);
				// the signed answer, with one value of its data changed on the way
				String body = new String(response.getContent().readAllBytes(), StandardCharsets.UTF_8).replaceFirst("\"data\":\\{\"", "\"data\":{\"x");
				InputStream content = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
				return new DefaultApiHttpResponse(response.getStatusCode(), -1, response.getContentType(), content);
			}

			@Override
			public void close() throws IOException {
				real.close();
			}
		});
		try {
			client.signIn(AppSession.LOGIN, AppSession.PASSWORD, null);
			fail("a tampered answer was accepted");
		} catch (ParseException expected) {
			// Checking the cause's message ties the failure to the checksum check rather than to
			// any other parse error. A ParseException with no cause would make this line throw.
			assertEquals("Response checksum does not match.", expected.getCause().getMessage());
		}
	}

	@Test
	public void binaryFunctionServesTheUsersPhoto() throws IOException {
		Content photo = signedInClient().personalPhoto();
		assertEquals("image/png", photo.getType());
		assertTrue(photo.getLength() > 0);
		// The declared length must equal the bytes actually read, so a stream cut short or a wrong
		// length fails here.
		assertEquals(photo.getLength(), photo.getStream().readAllBytes().length);
	}

	@Test
	public void directEntitlementListsTheStoresProductsAndRefusesEveryOne() {
		ApiClient client = signedInClient();
		List<ApiDirectEntitlementProduct> products = client.directEntitlementProducts().getData();
		assertFalse(products.isEmpty());

		// Pairs one product id the server listed with one it did not list. Both ids must appear as
		// keys in the answer.
		List<String> ids = Arrays.asList(products.get(0).getProductId(), "unknown.product");
		Map<String, Boolean> verified = client.directEntitlementVerifyProducts(ids).getData();
		// Both must be FALSE, so being listed does not make a product verified; a missing key
		// yields null and fails as well.
		assertEquals(Boolean.FALSE, verified.get(ids.get(0)));
		assertEquals(Boolean.FALSE, verified.get(ids.get(1)));
	}
}
