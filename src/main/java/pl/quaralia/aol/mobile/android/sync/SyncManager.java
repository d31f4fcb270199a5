/*
 * Declares the session, synchronization and server operations the Android app calls, with no
 * implementation of its own. isSignedIn, signIn, signOut and getAccessToken deal with the session.
 * syncAll runs a full pass and reports progress to a listener, and each sync method covers the
 * kind of data it is named after. The remaining methods send single changes such as shopping
 * lists, sponsoring invitations, customers, orders, business partners and cart items. Every
 * argument is a reference type, so nothing in the signatures rules out null.
 */
package pl.quaralia.aol.mobile.android.sync;

import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.cart.CartItem;
import pl.quaralia.aol.api.common.ApiDistributorInformationPage;
import pl.quaralia.aol.api.customers.ApiCreateAccountSummary;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListIdAndCreationTimestamp;
import pl.quaralia.aol.api.sponsoring.ApiVerifiedSponsorInfo;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegistration;
import pl.quaralia.aol.mobile.or.ShoppingList;

/**
 * Session handling, synchronization and the other server calls of the application.
 */
public interface SyncManager
{
	boolean isSignedIn();

	/**
	 * Success or failure comes back as a plain boolean; the third string, clos, goes in beside the
	 * login and password.
	 */
	boolean signIn(String login, String password, String clos);

	void signOut();

	String getAccessToken();

	/**
	 * Runs the full synchronization and publishes its progress to the listener. Returns the
	 * warnings of the shopping list sync.
	 */
	List<String> syncAll(SyncManagerListener synchronizationManagerListener);

	void syncUser();

	void syncCatalog();

	void syncBusinessMaterials();

	Content getFileContent(Integer id);

	void syncNews();

	void syncSponsoringInvitations();

	void syncSponsoringInvitationStatuses();

	void syncSponsoringInvitationHistoryActionTypes();

	void syncPermissions();

	/**
	 * Returns the same list-of-strings shape that syncAll hands back as the shopping list sync
	 * warnings.
	 */
	List<String> syncShoppingLists();

	ApiShoppingListIdAndCreationTimestamp shoppingListsNew(ShoppingList shoppingList);

	void shoppingListsSend(ShoppingList shoppingList);

	/**
	 * Takes the server id of a list, not a ShoppingList object as the other shopping list calls
	 * do.
	 */
	void shoppingListsDelete(Integer serverId);

	void shoppingListsSendAsUplineOrder(ShoppingList shoppingList, String lastName, String agreementNumber,
			String phoneNumber, String notes);

	ApiVerifiedSponsorInfo sponsoringVerifySponsor(String sponsorNumber, String sponsorLastName,
			String sponsorCountryCode);

	ApiVerifiedSponsorInfo sponsoringSendInvitation(String sponsorNumber, String sponsorLastName,
			String sponsorCountryCode, String applicantFirstName, String applicantMiddleName, String applicantLastName,
			String applicantEmail);

	void syncNotifications();

	void notificationsRegister(String registrationId);

	void notificationsUnregister();

	void syncCustomerRegistrationStatuses();

	void syncCustomers();

	void syncCustomerRegistrations();

	ApiCreateAccountSummary customersCreateUserAccount(Integer customerId, String customerAccountLoginCandidate,
			String customerAccountPasswordCandidate);

	void customersDeleteUserAccount(Integer customerId);

	void customersLockUserAccount(Integer customerId, Boolean lock);

	void customersDeleteCustomer(Integer customerId);

	/**
	 * Existing customers take ClientAdditionalDetailValue for their extra details, while
	 * customersNewCustomer below takes ClientRegAdditionalDetailValue under the same
	 * ClientAdditionalDetailType keys.
	 */
	void customersUpdateCustomer(Client customer, Map<ClientAdditionalDetailType,
			ClientAdditionalDetailValue> customerAdditionalDetails);

	void customersUpdateNotes(Integer customerId, String notes);

	void customersNewCustomer(ClientRegistration customerRegistration, Map<ClientAdditionalDetailType,
			ClientRegAdditionalDetailValue> additionalDetails, Boolean createAccount, String password);

	void syncOrders();

	/**
	 * Overload of syncOrders that also takes a progress listener, the same listener type syncAll
	 * uses.
	 */
	void syncOrders(SyncManagerListener synchronizationManagerListener);

	void uplineOrderToArchive(Integer orderId);

	void clientOrderToArchive(Integer orderId);

	void syncBusinessPartners();

	void businessPartnersDelete(Integer businessPartnerId);

	/**
	 * BusinessPartner has a single name field; the last name is a separate argument here and in
	 * businessPartnersUpdate.
	 */
	void businessPartnersCreate(BusinessPartner businessPartner, String lastName);

	void businessPartnersUpdate(BusinessPartner businessPartner, String lastName);

	/**
	 * The Long agreement number has the same type as BusinessPartner's agreement number field.
	 */
	ApiDistributorInformationPage businessPartnersGetDistributorInformationPage(Long agreementNumber,
			String lastName, String countryCode);

	void syncRecommendedProductSets();

	void syncBusinessCalendar();

	void cartAdd(Long agreementNumber, Integer beCustomerNumber, List<CartItem> items);

	void syncGiftCoupons();
}
