/*
 * Acts as the app's single gateway to the server API: it builds one ApiClient from configured HTTP
 * credentials and API settings, then hands that client to feature managers that pull or push each
 * kind of data. Session calls keep the API token in preferences, and isSignedIn only checks that a
 * token is stored. syncAll runs a fixed sequence of pull steps and reports weighted progress
 * through a SyncManagerListener. Most sync methods wrap one delegate call with a Timer and a debug
 * log of the elapsed time; the other methods pass straight through to a manager or to the
 * ApiClient.
 */
package pl.quaralia.aol.mobile.android.sync;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiConfig;
import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.DefaultApiClient;
import pl.quaralia.aol.api.cart.CartItem;
import pl.quaralia.aol.api.common.ApiDistributorInformationPage;
import pl.quaralia.aol.api.customers.ApiCreateAccountSummary;
import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.api.http.ApiHttpClient;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListIdAndCreationTimestamp;
import pl.quaralia.aol.api.sponsoring.ApiVerifiedSponsorInfo;
import pl.quaralia.aol.mobile.android.addresses.AddressesManager;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.business_calendar.BusinessCalendarSyncManager;
import pl.quaralia.aol.mobile.android.business_materials.BusinessMaterialsSyncManager;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersSyncManager;
import pl.quaralia.aol.mobile.android.catalog.CatalogSyncManager;
import pl.quaralia.aol.mobile.android.common.Timer;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.customers.CustomersManager;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsSyncManager;
import pl.quaralia.aol.mobile.android.http.AndroidApiHttpClient;
import pl.quaralia.aol.mobile.android.http.HttpUtil;
import pl.quaralia.aol.mobile.android.news.NewsSyncManager;
import pl.quaralia.aol.mobile.android.notifications.NotificationsSyncManager;
import pl.quaralia.aol.mobile.android.orders.OrdersSyncManager;
import pl.quaralia.aol.mobile.android.recommended_product_sets.RecommendedProductSetsSyncManager;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsSyncManager;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringManager;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegistration;
import pl.quaralia.aol.mobile.or.ShoppingList;

/**
 * Holds no per-call state: every field is set once, at construction, so each method can be called
 * on its own, and syncAll is just one ordering of them.
 */
public class SyncManagerImpl implements SyncManager
{
	/**
	 * Initialized as a field, so it is already set when the constructor body runs and passes it to
	 * AndroidApiConfig; the token methods also read and write through it.
	 */
	private PreferencesManager preferencesManager = AppController.getManager(PreferencesManager.class);
	/**
	 * One client shared by every call in this class, so all requests use the same HTTP credentials
	 * and configuration.
	 */
	private ApiClient apiClient;
	private UserManager userManager;
	private CatalogSyncManager catalogSyncManager;
	private NewsSyncManager newsSyncManager;
	private SponsoringManager sponsoringManager;
	private BusinessMaterialsSyncManager businessMaterialsSyncManager;
	private ShoppingListsSyncManager shoppingListsSyncManager;
	private NotificationsSyncManager notificationsSyncManager;
	private CustomersManager customerManager;
	private AddressesManager addressesManager;
	private OrdersSyncManager myOrdersSyncManager;
	private BusinessPartnersSyncManager businessPartnersSyncManager;
	private RecommendedProductSetsSyncManager recommendedProductSetsSyncManager;
	private BusinessCalendarSyncManager businessCalendarSyncManager;
	private GiftCouponsSyncManager giftCouponsSyncManager;

	/**
	 * Feature managers are looked up once from AppController here and kept for the object's
	 * lifetime, so no method below looks them up again.
	 */
	public SyncManagerImpl(Context ctx)
	{
		// Api client
		PropertiesManager propertiesManager = AppController.getManager(PropertiesManager.class);
		// The credentials come from properties under the keys ht_user and ht_pass and are bound
		// into the HTTP client itself, not into each request.
		String user = propertiesManager.getProperty("ht_user");
		String pass = propertiesManager.getProperty("ht_pass");
		ApiHttpClient apiHttpClient = new AndroidApiHttpClient(HttpUtil.getHttpClient(user, pass));
		// The config draws on both properties and preferences, which is why preferencesManager
		// must already be initialized at this point.
		ApiConfig apiConfig = new AndroidApiConfig(propertiesManager, preferencesManager);
		apiClient = new DefaultApiClient(apiHttpClient, apiConfig);

		// Sync managers
		userManager = AppController.getManager(UserManager.class);
		catalogSyncManager = AppController.getManager(CatalogSyncManager.class);
		newsSyncManager = AppController.getManager(NewsSyncManager.class);
		sponsoringManager = AppController.getManager(SponsoringManager.class);
		businessMaterialsSyncManager = AppController.getManager(BusinessMaterialsSyncManager.class);
		shoppingListsSyncManager = AppController.getManager(ShoppingListsSyncManager.class);
		notificationsSyncManager = AppController.getManager(NotificationsSyncManager.class);
		customerManager = AppController.getManager(CustomersManager.class);
		addressesManager = AppController.getManager(AddressesManager.class);
		myOrdersSyncManager = AppController.getManager(OrdersSyncManager.class);
		businessPartnersSyncManager = AppController.getManager(BusinessPartnersSyncManager.class);
		recommendedProductSetsSyncManager = AppController.getManager(RecommendedProductSetsSyncManager.class);
		businessCalendarSyncManager = AppController.getManager(BusinessCalendarSyncManager.class);
		giftCouponsSyncManager = AppController.getManager(GiftCouponsSyncManager.class);
	}

	/* * * * * * * * * * * * * *
	 * Session
	 */

	@Override
	public boolean isSignedIn()
	{
		// A stored non-null token counts as signed in; the token is not checked with the server,
		// so a token the server no longer accepts still yields true.
		return (preferencesManager.getApiToken() != null);
	}

	/**
	 * Returns true and stores the token on success, and false only for an authorization-error
	 * status. Any other non-OK status is rethrown and other exceptions propagate; in every failing
	 * case the stored token is left unchanged.
	 */
	@Override
	public boolean signIn(String login, String password, String clos)
	{
		boolean result;
		try
		{
			// Response data of a type other than String fails here with ClassCastException, and no
			// token is stored.
			String apiToken = apiClient.signIn(login, password, clos).getData();
			preferencesManager.setApiToken(apiToken);
			result = true;
		}
		catch (NotOkJsonStatusException notOkStatusException)
		{
			// Only the authorization-error status becomes a false return; callers must handle any
			// other status as an exception.
			if (notOkStatusException.getStatus() != NotOkJsonStatusException.Status.AUTHORIZATION_ERROR)
			{
				throw notOkStatusException;
			}
			result = false;
		}
		return result;
	}

	@Override
	public void signOut()
	{
		// The server call comes first: if it throws, the local token is kept and isSignedIn still
		// returns true.
		apiClient.signOut();
		preferencesManager.setApiToken(null);
	}

	/* * * * * * * * * * * * * *
	 * Access Token
	 */

	@Override
	public String getAccessToken()
	{
		// Fetched from the server on each call; nothing is cached here.
		return apiClient.getAccessToken().getData();
	}

	/* * * * * * * * * * * * * *
	 * Synchronization
	 */

	@Override
	public List<String> syncAll(SyncManagerListener synchronizationManagerListener)
	{
		// Steps run one after another with no exception handling, so a failure in any step stops
		// the remaining steps, skips the total-time log and returns no warnings.
		AppLog.d(this, "Starting synchronization...");

		// Only the shopping-list step contributes warnings; every other step either completes or
		// throws.
		List<String> warnings = new ArrayList<String>();

		Timer timer = new Timer();

		// Lands, then states, go through AddressesManager directly, without the timer and log that
		// most steps below get.
		addressesManager.syncLands(apiClient);
		// After each step a SyncWeights entry is published, so overall progress grows by that
		// step's weight.
		synchronizationManagerListener.publishSyncProgress(SyncWeights.AddressLands);

		addressesManager.syncStates(apiClient);
		synchronizationManagerListener.publishSyncProgress(SyncWeights.AddressStates);

		// User data comes before permissions; both are handled by UserManager.
		syncUser();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.User);

		syncPermissions();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.Permissions);

		syncNews();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.News);

		// No weight is published after this step; instead the listener is handed to the catalog
		// manager through the private overload.
		syncCatalog(synchronizationManagerListener);

		warnings.addAll(syncShoppingLists());
		synchronizationManagerListener.publishSyncProgress(SyncWeights.ShoppingLists);

		// Sponsoring invitation statuses and history action types are synced before the
		// invitations themselves.
		syncSponsoringInvitationStatuses();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.SponsoringInvitationsStatuses);

		syncSponsoringInvitationHistoryActionTypes();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.SponsoringInvitationsHistoryActionTypes);

		syncSponsoringInvitations();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.SponsoringInvitations);

		// Tax offices, like lands and states, are synced without a timer or log of their own.
		customerManager.synchronizeTaxOffices(apiClient);
		synchronizationManagerListener.publishSyncProgress(SyncWeights.CustomersTaxOffices);

		// Registration statuses are synced before customers and customer registrations.
		syncCustomerRegistrationStatuses();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.CustomersRegistrationStatuses);

		syncCustomers();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.Customers);

		syncCustomerRegistrations();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.CustomerRegistrations);

		syncGiftCoupons();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.GiftCoupons);

		// As with the catalog, the listener is passed on and no weight is published here.
		syncOrders(synchronizationManagerListener);

		syncBusinessPartners();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.BusinessPartners);

		syncRecommendedProductSets();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.RecommendedProductSets);

		syncBusinessCalendar();
		synchronizationManagerListener.publishSyncProgress(SyncWeights.BusinessCalendar);

		// Reached only when every step returned normally, so the total time is logged only for
		// complete runs.
		timer.stop();

		AppLog.d(this, "SyncTime. Total synchronization time: %s.", timer.prettyElapsed());
		AppLog.d(this, "Synchronization finished.");

		// Warnings are returned rather than thrown, so a run that produced warnings still finishes
		// every step.
		return warnings;
	}

	/**
	 * Times the delegate call and logs the result with the SyncTime prefix shared by the other
	 * timed methods; if the delegate throws, nothing is logged.
	 */
	@Override
	public void syncUser()
	{
		Timer syncUserTimer = new Timer();

		userManager.syncUser(apiClient);

		syncUserTimer.stop();

		AppLog.d(this, "SyncTime. User synchronization finished after: %s.", syncUserTimer.prettyElapsed());
	}

	/**
	 * Called only from syncAll; it differs from the public overload by passing the listener to the
	 * catalog manager.
	 */
	private void syncCatalog(SyncManagerListener synchronizationManagerListener)
	{
		Timer syncCatalogtimer = new Timer();

		catalogSyncManager.synchronizeCatalog(apiClient, synchronizationManagerListener);

		syncCatalogtimer.stop();

		AppLog.d(this, "SyncTime. Catalog synchronization finished after: %s.", syncCatalogtimer.prettyElapsed());
	}

	/**
	 * Variant without progress reporting; syncAll does not call it.
	 */
	@Override
	public void syncCatalog()
	{
		Timer syncCatalogtimer = new Timer();

		catalogSyncManager.synchronizeCatalog(apiClient);

		syncCatalogtimer.stop();

		AppLog.d(this, "SyncTime. Catalog synchronization finished after: %s.", syncCatalogtimer.prettyElapsed());
	}

	/**
	 * Not part of syncAll, so business materials are refreshed only when a caller invokes this
	 * directly.
	 */
	@Override
	public void syncBusinessMaterials()
	{
		Timer businessMaterialsTimer = new Timer();

		businessMaterialsSyncManager.synchronizeBusinessMaterials(apiClient);

		businessMaterialsTimer.stop();

		AppLog.d(this, "SyncTime. Business materials synchronization finished after: %s.",
				businessMaterialsTimer.prettyElapsed());
	}

	@Override
	public Content getFileContent(Integer id)
	{
		// Goes straight to the API client with no timer or manager; the id is passed on as given.
		return apiClient.fileContent(id);
	}

	@Override
	public void syncNews()
	{
		Timer syncNewsTimer = new Timer();

		newsSyncManager.synchronizeNews(apiClient);

		syncNewsTimer.stop();

		AppLog.d(this, "SyncTime. News synchronization finished after: %s.", syncNewsTimer.prettyElapsed());
	}

	@Override
	public void syncSponsoringInvitations()
	{
		Timer syncSponsoringInvitationsTimer = new Timer();

		sponsoringManager.synchronizeSponsoringInvitations(apiClient);

		syncSponsoringInvitationsTimer.stop();

		AppLog.d(this, "SyncTime. Sponsoring invitations synchronization finished after: %s.",
				syncSponsoringInvitationsTimer.prettyElapsed());
	}

	@Override
	public void syncSponsoringInvitationStatuses()
	{
		Timer syncSponsoringInvitationStatusesTimer = new Timer();

		sponsoringManager.synchronizeSponsoringInvitationStatuses(apiClient);

		syncSponsoringInvitationStatusesTimer.stop();

		AppLog.d(this, "SyncTime. Sponsoring invitation statuses synchronization finished after: %s.",
				syncSponsoringInvitationStatusesTimer.prettyElapsed());
	}

	@Override
	public void syncSponsoringInvitationHistoryActionTypes()
	{
		Timer syncSponsoringInvitationHistoryActionTypesTimer = new Timer();

		sponsoringManager.synchronizeSponsoringInvitationHistoryActionTypes(apiClient);

		syncSponsoringInvitationHistoryActionTypesTimer.stop();

		AppLog.d(this, "SyncTime. Sponsoring invitation history action types synchronization finished after: %s.",
				syncSponsoringInvitationHistoryActionTypesTimer.prettyElapsed());
	}

	@Override
	public void syncPermissions()
	{
		Timer userPermissionTimer = new Timer();

		userManager.syncPermissions(apiClient);

		userPermissionTimer.stop();

		AppLog.d(this, "SyncTime. User permissions synchronization finished after: %s.",
				userPermissionTimer.prettyElapsed());
	}

	@Override
	public List<String> syncShoppingLists()
	{
		Timer syncShoppingListsTimer = new Timer();

		// The warnings list from the shopping-lists manager is returned unchanged; syncAll merges
		// it into its own list.
		List<String> warnings = shoppingListsSyncManager.synchronizeShoppingLists(apiClient);

		syncShoppingListsTimer.stop();

		AppLog.d(this, "SyncTime. Shopping lists synchronization finished after: %s.",
				syncShoppingListsTimer.prettyElapsed());

		return warnings;
	}

	/**
	 * This and the following shopping-list actions pass the shared client to
	 * ShoppingListsSyncManager without timing or logging, and return whatever the manager returns.
	 */
	@Override
	public ApiShoppingListIdAndCreationTimestamp shoppingListsNew(ShoppingList shoppingList)
	{
		return shoppingListsSyncManager.addShoppingList(apiClient, shoppingList);
	}

	@Override
	public void shoppingListsSend(ShoppingList shoppingList)
	{
		shoppingListsSyncManager.sendShoppingList(apiClient, shoppingList);
	}

	@Override
	public void shoppingListsDelete(Integer serverId)
	{
		shoppingListsSyncManager.deleteShoppingList(apiClient, serverId);
	}

	@Override
	public void shoppingListsSendAsUplineOrder(ShoppingList shoppingList, String lastName, String agreementNumber,
			String phoneNumber, String notes)
	{
		shoppingListsSyncManager.sendShoppingListAsUplineOrder(apiClient, shoppingList, lastName, agreementNumber,
				phoneNumber, notes);
	}

	@Override
	public ApiVerifiedSponsorInfo sponsoringVerifySponsor(String sponsorNumber, String sponsorLastName,
			String sponsorCountryCode)
	{
		// The sponsoring actions here are untimed pass-throughs to SponsoringManager.
		return sponsoringManager.verifySponsor(apiClient, sponsorNumber, sponsorLastName, sponsorCountryCode);
	}

	@Override
	public ApiVerifiedSponsorInfo sponsoringSendInvitation(String sponsorNumber, String sponsorLastName,
			String sponsorCountryCode, String applicantFirstName, String applicantMiddleName, String applicantLastName,
			String applicantEmail)
	{
		return sponsoringManager.sendInvitation(apiClient, sponsorNumber, sponsorLastName, sponsorCountryCode,
				applicantFirstName, applicantMiddleName, applicantLastName, applicantEmail);
	}

	/**
	 * Untimed and not part of syncAll.
	 */
	@Override
	public void syncNotifications()
	{
		notificationsSyncManager.synchronizeNotifications(apiClient);
	}

	@Override
	public void notificationsRegister(String registrationId)
	{
		// Skips the server call and only logs when no token is stored; with a token, the response
		// data is read and discarded.
		if (isSignedIn())
		{
			apiClient.notificationsRegister(registrationId).getData();
		}
		else
		{
			AppLog.i(this, "User already signed out, registration on server not needed.");
		}
	}

	@Override
	public void notificationsUnregister()
	{
		// Uses the same guard as registration, so after signOut has cleared the token no request
		// is made; a caller that wants the server to drop the registration must call this before
		// signOut.
		if (isSignedIn())
		{
			apiClient.notificationsUnregister().getData();
		}
		else
		{
			AppLog.i(this, "User already signed out, unregistration on server not needed.");
		}
	}

	@Override
	public void syncCustomerRegistrationStatuses()
	{
		// Timed like the other sync steps; syncAll calls it before syncCustomers.
		Timer syncMyCustomerRegistrationStatuesTimer = new Timer();

		customerManager.synchronizeCustomerRegistrationStatuses(apiClient);

		syncMyCustomerRegistrationStatuesTimer.stop();

		AppLog.d(this, "SyncTime. MyCustomer registration statues synchronization finished after: %s.",
				syncMyCustomerRegistrationStatuesTimer.prettyElapsed());
	}

	@Override
	public void syncCustomers()
	{
		Timer syncMyCustomersTimer = new Timer();

		customerManager.synchronizeCustomers(apiClient);

		syncMyCustomersTimer.stop();

		AppLog.d(this, "SyncTime. My customers synchronization finished after: %s.",
				syncMyCustomersTimer.prettyElapsed());
	}

	@Override
	public void syncCustomerRegistrations()
	{
		Timer syncMyCustomerRegistrationsTimer = new Timer();

		customerManager.synchronizeCustomerRegistrations(apiClient);

		syncMyCustomerRegistrationsTimer.stop();

		AppLog.d(this, "SyncTime. My customer registrations synchronization finished after: %s.",
				syncMyCustomerRegistrationsTimer.prettyElapsed());
	}

	/**
	 * The customer account and record changes from here on are forwarded to CustomersManager with
	 * the shared client, and none of them is timed.
	 */
	@Override
	public ApiCreateAccountSummary customersCreateUserAccount(Integer customerId, String customerAccountLoginCandidate,
			String customerAccountPasswordCandidate)
	{
		return customerManager.createUserAccount(apiClient, customerId, customerAccountLoginCandidate,
				customerAccountPasswordCandidate);
	}

	@Override
	public void customersDeleteUserAccount(Integer customerId)
	{
		customerManager.deleteUserAccount(apiClient, customerId);
	}

	@Override
	public void customersLockUserAccount(Integer customerId, Boolean lock)
	{
		customerManager.lockUserAccount(apiClient, customerId, lock);
	}

	@Override
	public void customersDeleteCustomer(Integer customerId)
	{
		customerManager.deleteCustomer(apiClient, customerId);
	}

	@Override
	public void customersUpdateCustomer(Client customer,
			Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> customerAdditionalDetails)
	{
		customerManager.updateCustomer(apiClient, customer, customerAdditionalDetails);
	}

	@Override
	public void customersUpdateNotes(Integer customerId, String notes)
	{
		customerManager.updateNotes(apiClient, customerId, notes);
	}

	@Override
	public void customersNewCustomer(ClientRegistration customerRegistration,
			Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> additionalDetails,
			Boolean createAccount, String password)
	{
		// The password is passed along with createAccount, and this class does not check it either
		// way.
		customerManager.newCustomer(apiClient, customerRegistration, additionalDetails, createAccount, password);
	}

	/**
	 * Overload without a listener, for refreshing orders outside syncAll; both overloads log under
	 * the same message.
	 */
	@Override
	public void syncOrders()
	{
		Timer syncTimer = new Timer();

		myOrdersSyncManager.synchronizeOrders(apiClient);

		syncTimer.stop();

		AppLog.d(this, "SyncTime. My orders synchronization finished after: %s.", syncTimer.prettyElapsed());
	}

	@Override
	public void syncOrders(SyncManagerListener synchronizationManagerListener)
	{
		Timer syncTimer = new Timer();

		myOrdersSyncManager.synchronizeOrders(apiClient, synchronizationManagerListener);

		syncTimer.stop();

		AppLog.d(this, "SyncTime. My orders synchronization finished after: %s.", syncTimer.prettyElapsed());
	}

	/**
	 * Archiving one order still goes through a timer and is logged as a SyncTime entry.
	 */
	@Override
	public void uplineOrderToArchive(Integer orderId)
	{
		Timer syncTimer = new Timer();

		myOrdersSyncManager.uplineOrderToArchive(apiClient, orderId);

		syncTimer.stop();

		AppLog.d(this, "SyncTime. My orders upline order to archive synchronization finished after: %s.",
				syncTimer.prettyElapsed());
	}

	/**
	 * Same as uplineOrderToArchive but for client orders, with its own log message.
	 */
	@Override
	public void clientOrderToArchive(Integer orderId)
	{
		Timer syncTimer = new Timer();

		myOrdersSyncManager.clientOrderToArchive(apiClient, orderId);

		syncTimer.stop();

		AppLog.d(this, "SyncTime. My orders client order to archive synchronization finished after: %s.",
				syncTimer.prettyElapsed());
	}

	@Override
	public void syncBusinessPartners()
	{
		Timer syncBusinessPartnersListTimer = new Timer();

		businessPartnersSyncManager.synchronizeBusinessPartners(apiClient);

		syncBusinessPartnersListTimer.stop();

		AppLog.d(this, "SyncTime. Business partners synchronization finished after: %s.",
				syncBusinessPartnersListTimer.prettyElapsed());
	}

	/**
	 * Business partner changes are untimed pass-throughs to BusinessPartnersSyncManager.
	 */
	@Override
	public void businessPartnersDelete(Integer businessPartnerId)
	{
		businessPartnersSyncManager.deleteBusinessPartner(apiClient, businessPartnerId);
	}

	@Override
	public void businessPartnersCreate(BusinessPartner businessPartner, String lastName)
	{
		businessPartnersSyncManager.createBusinessPartner(apiClient, businessPartner, lastName);
	}

	@Override
	public void businessPartnersUpdate(BusinessPartner businessPartner, String lastName)
	{
		businessPartnersSyncManager.updateBusinessPartner(apiClient, businessPartner, lastName);
	}

	@Override
	public ApiDistributorInformationPage businessPartnersGetDistributorInformationPage(Long agreementNumber,
			String lastName, String countryCode)
	{
		// Returns the manager's page unchanged.
		return businessPartnersSyncManager.getDistributorInformationPage(apiClient, agreementNumber, lastName,
				countryCode);
	}

	@Override
	public void syncRecommendedProductSets()
	{
		Timer syncRecommendedProductSetsListTimer = new Timer();

		recommendedProductSetsSyncManager.synchronizeRecommendedProductSets(apiClient);

		syncRecommendedProductSetsListTimer.stop();

		AppLog.d(this, "SyncTime. Recommended product sets synchronization finished after: %s.",
				syncRecommendedProductSetsListTimer.prettyElapsed());
	}

	@Override
	public void syncBusinessCalendar()
	{
		Timer syncBusinessCalendarListTimer = new Timer();

		businessCalendarSyncManager.synchronizeBusinessCalendar(apiClient);

		syncBusinessCalendarListTimer.stop();

		AppLog.d(this, "SyncTime. Business calendar synchronization finished after: %s.",
				syncBusinessCalendarListTimer.prettyElapsed());
	}

	@Override
	public void cartAdd(Long agreementNumber, Integer beCustomerNumber, List<CartItem> items)
	{
		// Sends the items directly through the API client; nothing is returned to the caller.
		apiClient.cartAdd(agreementNumber, beCustomerNumber, items);
	}

	/**
	 * syncAll runs this between customer registrations and orders.
	 */
	@Override
	public void syncGiftCoupons()
	{
		Timer syncGiftCouponsListTimer = new Timer();

		giftCouponsSyncManager.synchronizeGiftCoupons(apiClient);

		syncGiftCouponsListTimer.stop();

		AppLog.d(this, "SyncTime. Gift coupons synchronization finished after: %s.",
				syncGiftCouponsListTimer.prettyElapsed());
	}
}
