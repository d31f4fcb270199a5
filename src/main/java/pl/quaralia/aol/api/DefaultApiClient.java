/*
 * Implements the ApiClient operations as thin adapters. Each public method wraps its arguments in
 * its own FunctionHandler and passes it to one shared FunctionCaller, which the constructor builds
 * from the given ApiHttpClient and ApiConfig. The handler's type parameter fixes what a call
 * returns: data operations yield ApiData of the matching payload, while file and image operations
 * yield Content through BinaryFunctionHandler, which gets a function name and an optional string
 * parameter map. Many reads come in pairs, a Timestamp-filtered listing of ModificationTuple
 * entries plus a details call keyed by Integer ids, and close forwards to the shared caller.
 */
package pl.quaralia.aol.api;

import com.google.common.base.Joiner;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.auth.GetAccessTokenHandler;
import pl.quaralia.aol.api.auth.RefreshTokenHandler;
import pl.quaralia.aol.api.auth.SignInHandler;
import pl.quaralia.aol.api.auth.SignOutHandler;
import pl.quaralia.aol.api.binary.BinaryFunctionHandler;
import pl.quaralia.aol.api.business_calendar.ApiBusinessCalendar;
import pl.quaralia.aol.api.business_calendar.BusinessCalendarDetailsHandler;
import pl.quaralia.aol.api.business_calendar.BusinessCalendarListHandler;
import pl.quaralia.aol.api.business_materials.ApiBusinessMaterial;
import pl.quaralia.aol.api.business_materials.BusinessMaterialsAllHandler;
import pl.quaralia.aol.api.business_partners.ApiBusinessPartner;
import pl.quaralia.aol.api.business_partners.ApiBusinessPartnersCreationResult;
import pl.quaralia.aol.api.business_partners.BusinessPartnersCreateHandler;
import pl.quaralia.aol.api.business_partners.BusinessPartnersDeleteHandler;
import pl.quaralia.aol.api.business_partners.BusinessPartnersDetailsHandler;
import pl.quaralia.aol.api.business_partners.BusinessPartnersListHandler;
import pl.quaralia.aol.api.business_partners.BusinessPartnersUpdateHandler;
import pl.quaralia.aol.api.cart.CartAddHandler;
import pl.quaralia.aol.api.cart.CartItem;
import pl.quaralia.aol.api.catalog.ApiPriceLabel;
import pl.quaralia.aol.api.catalog.ApiProductCategory;
import pl.quaralia.aol.api.catalog.ApiProductData;
import pl.quaralia.aol.api.catalog.ApiProductIcon;
import pl.quaralia.aol.api.catalog.ApiProductProductCategory;
import pl.quaralia.aol.api.catalog.ApiProductPromotion;
import pl.quaralia.aol.api.catalog.ApiProductVariation;
import pl.quaralia.aol.api.catalog.CatalogCategoriesHandler;
import pl.quaralia.aol.api.catalog.CatalogCategoriesProductsHandler;
import pl.quaralia.aol.api.catalog.CatalogCategoryDataHandler;
import pl.quaralia.aol.api.catalog.CatalogIconsHandler;
import pl.quaralia.aol.api.catalog.CatalogPriceLabesHandler;
import pl.quaralia.aol.api.catalog.CatalogProductDataHandler;
import pl.quaralia.aol.api.catalog.CatalogProductVariationsHandler;
import pl.quaralia.aol.api.catalog.CatalogProductsHandler;
import pl.quaralia.aol.api.catalog.CatalogPromotionsHandler;
import pl.quaralia.aol.api.common.AddressLandsHandler;
import pl.quaralia.aol.api.common.AddressStatesHandler;
import pl.quaralia.aol.api.common.ApiDistributorInformationPage;
import pl.quaralia.aol.api.common.ApiLand;
import pl.quaralia.aol.api.common.ApiState;
import pl.quaralia.aol.api.common.DistributorInformationPageHandler;
import pl.quaralia.aol.api.customers.ApiClientAdditionalDetailType;
import pl.quaralia.aol.api.customers.ApiClientAdditionalDetailValue;
import pl.quaralia.aol.api.customers.ApiClientRegAdditionalDetailValue;
import pl.quaralia.aol.api.customers.ApiClientRegistration;
import pl.quaralia.aol.api.customers.ApiClientRegistrationStatus;
import pl.quaralia.aol.api.customers.ApiCreateAccountSummary;
import pl.quaralia.aol.api.customers.ApiCustomer;
import pl.quaralia.aol.api.customers.ApiCustomerDetails;
import pl.quaralia.aol.api.customers.ApiCustomerInfo;
import pl.quaralia.aol.api.customers.ApiCustomerRegistrationDetails;
import pl.quaralia.aol.api.customers.ApiCustomerRegistrationInfo;
import pl.quaralia.aol.api.customers.ApiTaxOffice;
import pl.quaralia.aol.api.customers.CustomersCreateAccountHandler;
import pl.quaralia.aol.api.customers.CustomersDeleteAccountHandler;
import pl.quaralia.aol.api.customers.CustomersDeleteCustomerHandler;
import pl.quaralia.aol.api.customers.CustomersDetailsHandler;
import pl.quaralia.aol.api.customers.CustomersListHandler;
import pl.quaralia.aol.api.customers.CustomersLockAccountHandler;
import pl.quaralia.aol.api.customers.CustomersNewCustomerHandler;
import pl.quaralia.aol.api.customers.CustomersRegistrationDetailsHandler;
import pl.quaralia.aol.api.customers.CustomersRegistrationListHandler;
import pl.quaralia.aol.api.customers.CustomersRegistrationStatusesHandler;
import pl.quaralia.aol.api.customers.CustomersTaxOfficesHandler;
import pl.quaralia.aol.api.customers.CustomersUpdateCustomerHandler;
import pl.quaralia.aol.api.customers.CustomersUpdateNotesHandler;
import pl.quaralia.aol.api.direct_entitlement.ApiDirectEntitlementProduct;
import pl.quaralia.aol.api.direct_entitlement.DirectEntitlementProductsHandler;
import pl.quaralia.aol.api.direct_entitlement.DirectEntitlementVerifyProductsHandler;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCoupon;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCouponStatus;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCouponType;
import pl.quaralia.aol.api.gift_coupons.GiftCouponsDetailsHandler;
import pl.quaralia.aol.api.gift_coupons.GiftCouponsListHandler;
import pl.quaralia.aol.api.gift_coupons.GiftCouponsStatusesHandler;
import pl.quaralia.aol.api.gift_coupons.GiftCouponsTypesHandler;
import pl.quaralia.aol.api.http.ApiHttpClient;
import pl.quaralia.aol.api.news.ApiNews;
import pl.quaralia.aol.api.news.ApiNewsContent;
import pl.quaralia.aol.api.news.NewsContentHandler;
import pl.quaralia.aol.api.news.NewsHeadsHandler;
import pl.quaralia.aol.api.notifications.ApiNotification;
import pl.quaralia.aol.api.notifications.NotificationsAllHandler;
import pl.quaralia.aol.api.notifications.NotificationsRegisterHandler;
import pl.quaralia.aol.api.notifications.NotificationsUnregisterHandler;
import pl.quaralia.aol.api.orders.ApiAbstractOrderToArchiveHandler;
import pl.quaralia.aol.api.orders.ApiClientOrderData;
import pl.quaralia.aol.api.orders.ApiClientOrderType;
import pl.quaralia.aol.api.orders.ApiClientUplineOrderStatus;
import pl.quaralia.aol.api.orders.ApiIncomingOrdersInOtherCountries;
import pl.quaralia.aol.api.orders.ApiOrderData;
import pl.quaralia.aol.api.orders.ApiOrderItemDisposition;
import pl.quaralia.aol.api.orders.ApiOrderStatus;
import pl.quaralia.aol.api.orders.ApiOrderType;
import pl.quaralia.aol.api.orders.ApiPaymentMethod;
import pl.quaralia.aol.api.orders.ApiSpecialItem;
import pl.quaralia.aol.api.orders.ApiSpecialItemType;
import pl.quaralia.aol.api.orders.ApiUplineOrderData;
import pl.quaralia.aol.api.orders.ApiUplineOrderType;
import pl.quaralia.aol.api.orders.OrdersClientOrderToArchiveHandler;
import pl.quaralia.aol.api.orders.OrdersClientOrderTypesHandler;
import pl.quaralia.aol.api.orders.OrdersClientOrdersDetailsHandler;
import pl.quaralia.aol.api.orders.OrdersClientOrdersHandler;
import pl.quaralia.aol.api.orders.OrdersClientUplineOrderStatusesHandler;
import pl.quaralia.aol.api.orders.OrdersIncomingOrdersInOtherCountriesHandler;
import pl.quaralia.aol.api.orders.OrdersItemDispositionsHandler;
import pl.quaralia.aol.api.orders.OrdersOrderStatusesHandler;
import pl.quaralia.aol.api.orders.OrdersOrderTypesHandler;
import pl.quaralia.aol.api.orders.OrdersOrdersDetailsHandler;
import pl.quaralia.aol.api.orders.OrdersOrdersHandler;
import pl.quaralia.aol.api.orders.OrdersPaymentMethodsHandler;
import pl.quaralia.aol.api.orders.OrdersSpecialItemTypesHandler;
import pl.quaralia.aol.api.orders.OrdersSpecialItemsDetailsHandler;
import pl.quaralia.aol.api.orders.OrdersSpecialItemsHandler;
import pl.quaralia.aol.api.orders.OrdersUplineOrderToArchiveHandler;
import pl.quaralia.aol.api.orders.OrdersUplineOrderTypesHandler;
import pl.quaralia.aol.api.orders.OrdersUplineOrdersDetailsHandler;
import pl.quaralia.aol.api.orders.OrdersUplineOrdersHandler;
import pl.quaralia.aol.api.points.ApiPointsAndFinancialParameters;
import pl.quaralia.aol.api.points.MyPointsHandler;
import pl.quaralia.aol.api.recommended_product_sets.ApiRecommendedProductSetDetails;
import pl.quaralia.aol.api.recommended_product_sets.RecommendedProductSetsDetailsHandler;
import pl.quaralia.aol.api.recommended_product_sets.RecommendedProductSetsListHandler;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingList;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListDetails;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListIdAndCreationTimestamp;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListItem;
import pl.quaralia.aol.api.shopping_lists.ShoppingListsDeleteHandler;
import pl.quaralia.aol.api.shopping_lists.ShoppingListsDetailsHandler;
import pl.quaralia.aol.api.shopping_lists.ShoppingListsListHandler;
import pl.quaralia.aol.api.shopping_lists.ShoppingListsNewHandler;
import pl.quaralia.aol.api.shopping_lists.ShoppingListsSendAsUplineOrderHandler;
import pl.quaralia.aol.api.shopping_lists.ShoppingListsSendHandler;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegHistoryActionType;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegistrationStatus;
import pl.quaralia.aol.api.sponsoring.ApiSponsoringInvitationInfo;
import pl.quaralia.aol.api.sponsoring.ApiVerifiedSponsorInfo;
import pl.quaralia.aol.api.sponsoring.SponsoringInvitationHistoryActionTypesHandler;
import pl.quaralia.aol.api.sponsoring.SponsoringInvitationSendHandler;
import pl.quaralia.aol.api.sponsoring.SponsoringInvitationStatusesHandler;
import pl.quaralia.aol.api.sponsoring.SponsoringInvitationVerifySponsorHandler;
import pl.quaralia.aol.api.sponsoring.SponsoringInvitationsHandler;
import pl.quaralia.aol.api.user.ApiUserData;
import pl.quaralia.aol.api.user.UserDataHandler;
import pl.quaralia.aol.api.user.UserPermissionsHandler;

/**
 * Keeps no per-call state of its own: every method builds a fresh handler, so handlers are never
 * reused between calls and the only object shared across calls is the FunctionCaller.
 */
public class DefaultApiClient implements ApiClient {

    /**
     * Set once in the constructor and not reassigned anywhere, including in close, so a call made
     * after close still reaches the same, already closed caller.
     */
    private FunctionCaller functionCaller;

    /**
     * Neither argument is kept in a field; after construction every transport and configuration
     * detail is reached only through the DefaultFunctionCaller built here.
     */
    public DefaultApiClient(ApiHttpClient httpClient, ApiConfig config) {
        functionCaller = new DefaultFunctionCaller(httpClient, config);
    }


    /**
     * Single funnel for every operation; T is inferred from the handler, so for example passing a
     * SignInHandler where ApiData<String> is returned compiles only because that handler is a
     * FunctionHandler of ApiData<String>. Exceptions thrown by the caller are not caught here and
     * reach the client's user unchanged.
     */
    private <T> T callFunction(FunctionHandler<T> functionHandler) {
        return functionCaller.call(functionHandler);
    }

    @Override
    public ApiData<String> signIn(String login, String password, String clos) {
        // Login, password and clos are forwarded as given, with no trimming, validation or null
        // checks here, so whatever the handler does with empty or null values is the only check
        // applied.
        return callFunction(new SignInHandler(login, password, clos));
    }

    @Override
    public ApiData<Void> refreshToken() {
        // Takes no arguments; since this class stores no token, any token this call refreshes must
        // be held by the caller or the handler.
        return callFunction(new RefreshTokenHandler());
    }

    @Override
    public ApiData<Void> signOut() {
        // Like refreshToken, nothing here clears local state on sign-out, because this class holds
        // none beyond the caller.
        return callFunction(new SignOutHandler());
    }

    @Override
    public ApiData<String> getAccessToken() {
        // The String payload comes from the handler; this method adds no caching, so each call
        // goes through the caller again.
        return callFunction(new GetAccessTokenHandler());
    }

    @Override
    public ApiData<Map<String, Boolean>> directEntitlementVerifyProducts(List<String> adobeFolioIds) {
        // The id list goes to the handler unchanged; the result maps String keys to Boolean flags,
        // one entry per key the handler returns.
        return callFunction(new DirectEntitlementVerifyProductsHandler(adobeFolioIds));
    }

    @Override
    public ApiData<List<ApiDirectEntitlementProduct>> directEntitlementProducts() {
        // No filter argument, so nothing here narrows which products are requested.
        return callFunction(new DirectEntitlementProductsHandler());
    }

    @Override
    public ApiData<ApiUserData> userData() {
        return callFunction(new UserDataHandler());
    }

    @Override
    public Content personalPhoto() {
        // Uses the name-only BinaryFunctionHandler constructor, so unlike the image methods below
        // no parameter map is sent.
        return callFunction(new BinaryFunctionHandler("personalPhoto"));
    }

    @Override
    public ApiData<List<String>> userPermissions() {
        return callFunction(new UserPermissionsHandler());
    }

    @Override
    public ApiData<ApiPointsAndFinancialParameters> pointsAndFinancialParameters() {
        // The payload type is ApiPointsAndFinancialParameters, produced by MyPointsHandler.
        return callFunction(new MyPointsHandler());
    }

    @Override
    public ApiData<Void> cartAdd(Long agreementNumber, Integer beCustomerNumber, List<CartItem> items) {
        // With a Void payload, everything the caller learns about the outcome has to come from the
        // ApiData wrapper itself. The Long agreement number, Integer customer number and item list
        // are passed in that order.
        return callFunction(new CartAddHandler(agreementNumber, beCustomerNumber, items));
    }


    @Override
    public ApiData<List<ModificationTuple>> catalogCategories(Timestamp lastModificationTimestamp) {
        // Listing half of a pair: it yields ModificationTuple entries for a Timestamp, while
        // catalogCategoryData below takes Integer ids and returns full ApiProductCategory records.
        return callFunction(new CatalogCategoriesHandler(lastModificationTimestamp));
    }

    @Override
    public ApiData<List<ApiProductCategory>> catalogCategoryData(List<Integer> ids) {
        // Ids are forwarded as a List, so order and duplicates are left for the handler to deal
        // with.
        return callFunction(new CatalogCategoryDataHandler(ids));
    }

    @Override
    public ApiData<List<ModificationTuple>> catalogProducts(Timestamp lastModificationTimestamp) {
        // Same listing pattern as catalogCategories, paired with catalogProductData for the full
        // records.
        return callFunction(new CatalogProductsHandler(lastModificationTimestamp));
    }

    @Override
    public ApiData<List<ApiProductData>> catalogProductData(List<Integer> ids) {
        // Returns ApiProductData for the given ids; nothing here splits large id lists into
        // several requests.
        return callFunction(new CatalogProductDataHandler(ids));
    }

    @Override
    public ApiData<List<ApiProductProductCategory>> catalogCategoriesProducts() {
        // Takes no Timestamp, unlike catalogCategories, so nothing here limits the request to
        // changed links.
        return callFunction(new CatalogCategoriesProductsHandler());
    }

    @Override
    public ApiData<List<ApiProductVariation>> catalogProductVariations() {
        // Also unfiltered; each call requests the variations through a new handler.
        return callFunction(new CatalogProductVariationsHandler());
    }

    @Override
    public Content productListImage(Integer productImageId) {
        // A new map per call keeps parameters from leaking between requests that share this
        // client.
        Map<String, String> params = new HashMap<>();
        // Integer.toString gives the decimal text, for example 42 becomes "42"; a null id throws
        // NullPointerException here, before any handler is built or request is made.
        params.put("imageId", productImageId.toString());
        // Returns Content rather than ApiData, because BinaryFunctionHandler's result type is
        // Content.
        return callFunction(new BinaryFunctionHandler("productListImage", params));
    }

    @Override
    public Content productDetailsImages(List<Integer> productImageIds) {
        Map<String, String> params = new HashMap<>();
        // Guava's Joiner puts commas between the ids, so [12, 7, 40] becomes "12,7,40" under the
        // single key "imageId"; a null list or a null element makes Joiner throw
        // NullPointerException before any request.
        params.put("imageId", Joiner.on(",").join(productImageIds));
        // The function string is singular while the method name is plural; only the string is
        // passed to BinaryFunctionHandler.
        return callFunction(new BinaryFunctionHandler("productDetailsImage", params));
    }

    @Override
    public Content productMaxImage(Integer productImageId) {
        Map<String, String> params = new HashMap<>();
        // Same conversion as productListImage, including the NullPointerException on a null id.
        params.put("imageId", productImageId.toString());
        // Differs from productListImage only in the function name passed to BinaryFunctionHandler.
        return callFunction(new BinaryFunctionHandler("productMaxImage", params));
    }

    @Override
    public ApiData<List<ApiProductPromotion>> catalogPromotions() {
        // Unfiltered read; each call goes through a new handler.
        return callFunction(new CatalogPromotionsHandler());
    }

    @Override
    public ApiData<List<ApiProductIcon>> catalogIcons() {
        return callFunction(new CatalogIconsHandler());
    }

    @Override
    public ApiData<ApiPriceLabel> catalogPriceLabels() {
        // The payload is one ApiPriceLabel, not a list like the other catalog reads.
        return callFunction(new CatalogPriceLabesHandler());
    }

    @Override
    public Content productIconImage(Integer iconId) {
        Map<String, String> params = new HashMap<>();
        // The key is "iconId" rather than "imageId"; keys and function names go to
        // BinaryFunctionHandler exactly as written, so changing one changes what is requested.
        params.put("iconId", iconId.toString());
        return callFunction(new BinaryFunctionHandler("productIconImage", params));
    }

    @Override
    public Content variantImage(List<Integer> productIds) {
        Map<String, String> params = new HashMap<>();
        // Joins product ids under "productId" the same way productDetailsImages joins image ids,
        // for example [3, 5] becomes "3,5", with the same NullPointerException on null input.
        params.put("productId", Joiner.on(",").join(productIds));
        return callFunction(new BinaryFunctionHandler("variantImage", params));
    }

    @Override
    public ApiData<List<ApiBusinessMaterial>> businessMaterialsAll() {
        return callFunction(new BusinessMaterialsAllHandler());
    }

    @Override
    public Content fileContent(Integer id) {
        Map<String, String> params = new HashMap<>();
        // Uses the plain key "id" with the function name "file"; a null id throws
        // NullPointerException here.
        params.put("id", id.toString());
        return callFunction(new BinaryFunctionHandler("file", params));
    }

    @Override
    public ApiData<List<ApiNews>> newsHeads() {
        // Takes no Timestamp; paired with newsContent, which takes ids.
        return callFunction(new NewsHeadsHandler());
    }

    @Override
    public ApiData<Map<Integer, ApiNewsContent>> newsContent(Collection<Integer> newsIds) {
        // Takes any Collection of ids, not only a List, and returns a map keyed by Integer, so
        // lookups can go by news id.
        return callFunction(new NewsContentHandler(newsIds));
    }

    @Override
    public ApiData<List<ModificationTuple>> shoppingListsList(Timestamp modifiedSince) {
        // Listing half of the shopping-list pair, filtered by modifiedSince; shoppingListsDetails
        // takes a single id rather than a list.
        return callFunction(new ShoppingListsListHandler(modifiedSince));
    }

    @Override
    public ApiData<ApiShoppingListDetails> shoppingListsDetails(Integer shoppingListId) {
        // Fetches one list per call, unlike the catalog details methods, which take several ids at
        // once.
        return callFunction(new ShoppingListsDetailsHandler(shoppingListId));
    }

    @Override
    public ApiData<ApiShoppingListIdAndCreationTimestamp> shoppingListsNew(ApiShoppingList shoppingList) {
        // The result carries both the new id and its creation timestamp, taken from the handler
        // rather than computed here.
        return callFunction(new ShoppingListsNewHandler(shoppingList));
    }

    @Override
    public ApiData<Void> shoppingListsDelete(Integer shoppingListId) {
        // Void payload, so the outcome is known only through the ApiData wrapper.
        return callFunction(new ShoppingListsDeleteHandler(shoppingListId));
    }

    @Override
    public ApiData<java.sql.Timestamp> shoppingListsSend(ApiShoppingList shoppingList, List<ApiShoppingListItem> items) {
        // The list header and its items travel as separate arguments; the result payload is a
        // java.sql.Timestamp.
        return callFunction(new ShoppingListsSendHandler(shoppingList, items));
    }

    @Override
    public ApiData<Void> shoppingListsSendAsUplineOrder(String lastName, String agreementNumber, String phoneNumber, String notes, List<ApiShoppingListItem> items) {
        // The five arguments are forwarded in declaration order, and the agreement number is a
        // String here while cartAdd takes a Long.
        return callFunction(new ShoppingListsSendAsUplineOrderHandler(lastName, agreementNumber, phoneNumber, notes, items));
    }

    @Override
    public ApiData<List<ApiOnlineRegistrationStatus>> sponsoringInvitationStatuses() {
        // Reference data with no arguments.
        return callFunction(new SponsoringInvitationStatusesHandler());
    }

    @Override
    public ApiData<List<ApiSponsoringInvitationInfo>> sponsoringInvitations(Timestamp dateFrom) {
        // Filters invitations by dateFrom; a null Timestamp is passed to the handler unchanged.
        return callFunction(new SponsoringInvitationsHandler(dateFrom));
    }

    @Override
    public ApiData<List<ApiOnlineRegHistoryActionType>> sponsoringInvitationHistoryActionTypes() {
        return callFunction(new SponsoringInvitationHistoryActionTypesHandler());
    }

    @Override
    public ApiData<ApiVerifiedSponsorInfo> sponsoringVerifySponsor(String sponsorNumber, String sponsorLastName, String sponsorCountryCode) {
        // Verifying and sending both return ApiVerifiedSponsorInfo, and both start with the same
        // three sponsor fields.
        return callFunction(new SponsoringInvitationVerifySponsorHandler(sponsorNumber, sponsorLastName, sponsorCountryCode));
    }

    @Override
    public ApiData<ApiVerifiedSponsorInfo> sponsoringSendInvitation(String sponsorNumber, String sponsorLastName, String sponsorCountryCode, String applicantFirstName, String applicantMiddleName, String applicantLastName, String applicantEmail) {
        // Adds four applicant fields after the sponsor fields; the argument order must match the
        // handler's constructor, since all seven are Strings and the compiler cannot catch a swap.
        return callFunction(new SponsoringInvitationSendHandler(sponsorNumber, sponsorLastName, sponsorCountryCode, applicantFirstName, applicantMiddleName, applicantLastName, applicantEmail));
    }

    @Override
    public ApiData<List<ApiNotification>> notificationsAll(Timestamp since) {
        // Filters notifications by the since Timestamp.
        return callFunction(new NotificationsAllHandler(since));
    }

    @Override
    public ApiData<Void> notificationsRegister(String registrationId) {
        // The registration id is passed as given.
        return callFunction(new NotificationsRegisterHandler(registrationId));
    }

    @Override
    public ApiData<Void> notificationsUnregister() {
        // Takes no id, so which registration is removed is not chosen by this method.
        return callFunction(new NotificationsUnregisterHandler());
    }

    @Override
    public ApiData<List<ApiClientRegistrationStatus>> customersRegistrationStatuses() {
        return callFunction(new CustomersRegistrationStatusesHandler());
    }

    @Override
    public ApiData<List<ApiCustomerInfo>> customersList(Timestamp modifiedSince) {
        // Listing of ApiCustomerInfo filtered by modifiedSince; customersDetails takes a list of
        // ids.
        return callFunction(new CustomersListHandler(modifiedSince));
    }

    @Override
    public ApiData<List<ApiCustomerRegistrationInfo>> customersRegistrationList(Timestamp modifiedSince) {
        // Same pattern for registrations, paired with customersRegistrationsDetails.
        return callFunction(new CustomersRegistrationListHandler(modifiedSince));
    }

    @Override
    public ApiData<Map<Integer, ApiCustomerDetails>> customersDetails(List<Integer> customerIds) {
        // The result is a map keyed by Integer customer id.
        return callFunction(new CustomersDetailsHandler(customerIds));
    }

    @Override
    public ApiData<Map<Integer, ApiCustomerRegistrationDetails>> customersRegistrationsDetails(List<Integer> customerRegistrationIds) {
        // Also returns a map keyed by Integer id, here for registration details.
        return callFunction(new CustomersRegistrationDetailsHandler(customerRegistrationIds));
    }

    @Override
    public ApiData<Void> customersDeleteCustomer(int customerId) {
        // Takes a primitive int, so unlike the other id parameters here a null cannot be passed.
        return callFunction(new CustomersDeleteCustomerHandler(customerId));
    }

    @Override
    public ApiData<ApiCreateAccountSummary> customersCreateAccount(Integer customerId, String customerAccountLoginCandidate, String customerAccountPasswordCandidate) {
        // The login and password candidates are forwarded untouched; the outcome is an
        // ApiCreateAccountSummary.
        return callFunction(new CustomersCreateAccountHandler(customerId, customerAccountLoginCandidate, customerAccountPasswordCandidate));
    }

    @Override
    public ApiData<Void> customersDeleteAccount(Integer customerId) {
        return callFunction(new CustomersDeleteAccountHandler(customerId));
    }

    @Override
    public ApiData<Void> customersLockAccount(Integer customerId, Boolean lock) {
        // The Boolean lock flag is boxed, so null is possible and is forwarded as is.
        return callFunction(new CustomersLockAccountHandler(customerId, lock));
    }

    @Override
    public ApiData<Void> customersUpdateCustomer(ApiCustomer customer, Map<ApiClientAdditionalDetailType, ApiClientAdditionalDetailValue> customerAdditionalDetails) {
        // The customer record and its extra details map are passed together in one handler.
        return callFunction(new CustomersUpdateCustomerHandler(customer, customerAdditionalDetails));
    }

    @Override
    public ApiData<Void> customersUpdateCustomerNotes(Integer customerId, String notes) {
        // Only the id and the notes text are sent, not a whole customer record.
        return callFunction(new CustomersUpdateNotesHandler(customerId, notes));
    }

    @Override
    public ApiData<Void> customersNewCustomer(ApiClientRegistration customerRegistration, Map<ApiClientAdditionalDetailType, ApiClientRegAdditionalDetailValue> additionalDetails, Boolean createAccount, String password) {
        // The extra details map here holds ApiClientRegAdditionalDetailValue values, not the
        // ApiClientAdditionalDetailValue used by customersUpdateCustomer; createAccount and
        // password go along with it.
        return callFunction(new CustomersNewCustomerHandler(customerRegistration, additionalDetails, createAccount, password));
    }

    @Override
    public ApiData<List<ApiTaxOffice>> customersTaxOffices() {
        return callFunction(new CustomersTaxOfficesHandler());
    }

    @Override
    public ApiData<List<ApiUplineOrderType>> uplineOrderTypes() {
        return callFunction(new OrdersUplineOrderTypesHandler());
    }

    @Override
    public ApiData<List<ApiClientOrderType>> clientOrderTypes() {
        return callFunction(new OrdersClientOrderTypesHandler());
    }

    @Override
    public ApiData<List<ApiOrderType>> orderTypes() {
        return callFunction(new OrdersOrderTypesHandler());
    }

    @Override
    public ApiData<List<ModificationTuple>> orders(Timestamp lastModificationTimestamp) {
        // Listing half for orders; ordersDetails takes the Integer ids.
        return callFunction(new OrdersOrdersHandler(lastModificationTimestamp));
    }

    @Override
    public ApiData<List<ApiOrderData>> ordersDetails(List<Integer> ids) {
        return callFunction(new OrdersOrdersDetailsHandler(ids));
    }

    @Override
    public ApiData<List<ModificationTuple>> uplineOrders(Timestamp lastModificationTimestamp) {
        // Same pattern for upline orders, paired with uplineOrdersDetails.
        return callFunction(new OrdersUplineOrdersHandler(lastModificationTimestamp));
    }

    @Override
    public ApiData<List<ApiUplineOrderData>> uplineOrdersDetails(List<Integer> ids) {
        return callFunction(new OrdersUplineOrdersDetailsHandler(ids));
    }

    @Override
    public ApiData<List<ModificationTuple>> clientOrders(Timestamp lastModificationTimestamp) {
        // Same pattern for client orders, paired with clientOrdersDetails.
        return callFunction(new OrdersClientOrdersHandler(lastModificationTimestamp));
    }

    @Override
    public ApiData<List<ApiClientOrderData>> clientOrdersDetails(List<Integer> ids) {
        return callFunction(new OrdersClientOrdersDetailsHandler(ids));
    }

    @Override
    public ApiData<List<ApiSpecialItemType>> specialItemTypes() {
        return callFunction(new OrdersSpecialItemTypesHandler());
    }

    @Override
    public ApiData<List<ApiOrderStatus>> orderStatuses() {
        return callFunction(new OrdersOrderStatusesHandler());
    }

    @Override
    public ApiData<List<ApiClientUplineOrderStatus>> clientUplineOrderStatuses() {
        return callFunction(new OrdersClientUplineOrderStatusesHandler());
    }

    @Override
    public ApiData<List<ApiPaymentMethod>> paymentMethods() {
        return callFunction(new OrdersPaymentMethodsHandler());
    }

    @Override
    public ApiData<List<ApiOrderItemDisposition>> orderItemDispositions() {
        return callFunction(new OrdersItemDispositionsHandler());
    }

    @Override
    public ApiData<List<ModificationTuple>> specialItems(Timestamp lastModificationTimestamp) {
        // Listing half for special items; specialItemsDetails takes the ids and specialItemImage
        // below fetches an image for one item.
        return callFunction(new OrdersSpecialItemsHandler(lastModificationTimestamp));
    }

    @Override
    public ApiData<List<ApiSpecialItem>> specialItemsDetails(List<Integer> ids) {
        return callFunction(new OrdersSpecialItemsDetailsHandler(ids));
    }

    @Override
    public Content specialItemImage(Integer specialItemId) {
        Map<String, String> params = new HashMap<>();
        // Uses the key "itemId"; a null id throws NullPointerException here, before any request.
        params.put("itemId", specialItemId.toString());
        return callFunction(new BinaryFunctionHandler("specialItemImage", params));
    }

    @Override
    public ApiData<List<ApiIncomingOrdersInOtherCountries>> incomingOrdersInOtherCountries(List<String> countries) {
        // Country values go to the handler as given.
        return callFunction(new OrdersIncomingOrdersInOtherCountriesHandler(countries));
    }

    @Override
    public ApiData<ApiAbstractOrderToArchiveHandler.MoveToArchiveSummary> archiveUplineOrder(Integer orderId) {
        // Both archive methods return the MoveToArchiveSummary type nested in
        // ApiAbstractOrderToArchiveHandler and differ only in the handler class.
        return callFunction(new OrdersUplineOrderToArchiveHandler(orderId));
    }

    @Override
    public ApiData<ApiAbstractOrderToArchiveHandler.MoveToArchiveSummary> archiveClientOrder(Integer orderId) {
        // The client-order version of archiveUplineOrder.
        return callFunction(new OrdersClientOrderToArchiveHandler(orderId));
    }

    @Override
    public ApiData<List<ModificationTuple>> businessPartnersList(Timestamp modifiedSince) {
        // Listing half for business partners, filtered by modifiedSince.
        return callFunction(new BusinessPartnersListHandler(modifiedSince));
    }

    @Override
    public ApiData<Timestamp> businessPartnersDelete(Integer businessPartnerId) {
        // Delete and update both return a Timestamp payload from the handler.
        return callFunction(new BusinessPartnersDeleteHandler(businessPartnerId));
    }

    @Override
    public ApiData<Timestamp> businessPartnersUpdate(ApiBusinessPartner businessPartner, String lastName) {
        // lastName is passed apart from the partner object; create below takes the same two
        // arguments.
        return callFunction(new BusinessPartnersUpdateHandler(businessPartner, lastName));
    }

    @Override
    public ApiData<List<ApiBusinessPartner>> businessPartnersDetails(Collection<Integer> businessPartnerIds) {
        return callFunction(new BusinessPartnersDetailsHandler(businessPartnerIds));
    }

    @Override
    public ApiData<ApiBusinessPartnersCreationResult> businessPartnersCreate(ApiBusinessPartner businessPartner, String lastName) {
        // Returns ApiBusinessPartnersCreationResult instead of the Timestamp that update returns.
        return callFunction(new BusinessPartnersCreateHandler(businessPartner, lastName));

    }

    @Override
    public ApiData<List<ModificationTuple>> recommendedProductSetsList(Timestamp modifiedSince) {
        // Listing half for recommended product sets; the details method takes any Collection of
        // ids.
        return callFunction(new RecommendedProductSetsListHandler(modifiedSince));
    }

    @Override
    public ApiData<List<ApiRecommendedProductSetDetails>> recommendedProductSetsDetails(Collection<Integer> productSetIds) {
        return callFunction(new RecommendedProductSetsDetailsHandler(productSetIds));
    }

    @Override
    public ApiData<List<ModificationTuple>> businessCalendarList(Timestamp modifiedSince) {
        // Same listing pattern for calendar entries.
        return callFunction(new BusinessCalendarListHandler(modifiedSince));
    }

    @Override
    public ApiData<List<ApiBusinessCalendar>> businessCalendarDetails(Collection<Integer> calendarIds) {
        return callFunction(new BusinessCalendarDetailsHandler(calendarIds));
    }

    @Override
    public ApiData<List<ModificationTuple>> giftCouponsList(Timestamp modifiedSince) {
        // Listing half for gift coupons, paired with giftCouponsDetails.
        return callFunction(new GiftCouponsListHandler(modifiedSince));
    }

    @Override
    public ApiData<List<ApiGiftCoupon>> giftCouponsDetails(Collection<Integer> giftCouponIds) {
        return callFunction(new GiftCouponsDetailsHandler(giftCouponIds));
    }

    @Override
    public ApiData<List<ApiGiftCouponType>> giftCouponsTypes() {
        // Reference data with no arguments, like giftCouponsStatuses.
        return callFunction(new GiftCouponsTypesHandler());
    }

    @Override
    public ApiData<List<ApiGiftCouponStatus>> giftCouponsStatuses() {
        return callFunction(new GiftCouponsStatusesHandler());
    }

    @Override
    public ApiData<List<ApiLand>> addressLands() {
        // Unfiltered reference list; addressStates follows the same form.
        return callFunction(new AddressLandsHandler());
    }

    @Override
    public ApiData<List<ApiState>> addressStates() {
        return callFunction(new AddressStatesHandler());
    }

    @Override
    public ApiData<ApiDistributorInformationPage> distributorInformationPage(Long bravimexAgreementNumber, String lastName, String countryCode) {
        // The agreement number is a Long here, unlike the String form in
        // shoppingListsSendAsUplineOrder.
        return callFunction(new DistributorInformationPageHandler(bravimexAgreementNumber, lastName, countryCode));
    }

    /**
     * Delegates to the caller and lets its IOException propagate; there is no guard here against
     * closing twice.
     */
    @Override
    public void close() throws IOException {
        functionCaller.close();
    }
}
