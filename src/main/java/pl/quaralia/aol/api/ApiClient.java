/*
 * Declares every remote operation the app can run against the API. Most operations return an
 * ApiData, which pairs a Timestamp with a typed payload. Image and file operations return a raw
 * Content instead, which carries a status code, a content type, a length and a body stream. Many
 * areas share a two-step sync shape: a list call takes a Timestamp and returns ModificationTuple
 * entries, each an id plus a modified flag, and a separate details call takes a collection of ids
 * and fetches the full records. Because the interface extends Closeable, callers are expected to
 * close an implementation when they finish with it.
 */
package pl.quaralia.aol.api;

import java.io.Closeable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.business_calendar.ApiBusinessCalendar;
import pl.quaralia.aol.api.business_materials.ApiBusinessMaterial;
import pl.quaralia.aol.api.business_partners.ApiBusinessPartner;
import pl.quaralia.aol.api.business_partners.ApiBusinessPartnersCreationResult;
import pl.quaralia.aol.api.cart.CartItem;
import pl.quaralia.aol.api.catalog.ApiPriceLabel;
import pl.quaralia.aol.api.catalog.ApiProductCategory;
import pl.quaralia.aol.api.catalog.ApiProductData;
import pl.quaralia.aol.api.catalog.ApiProductIcon;
import pl.quaralia.aol.api.catalog.ApiProductProductCategory;
import pl.quaralia.aol.api.catalog.ApiProductPromotion;
import pl.quaralia.aol.api.catalog.ApiProductVariation;
import pl.quaralia.aol.api.common.ApiDistributorInformationPage;
import pl.quaralia.aol.api.common.ApiLand;
import pl.quaralia.aol.api.common.ApiState;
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
import pl.quaralia.aol.api.direct_entitlement.ApiDirectEntitlementProduct;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCoupon;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCouponStatus;
import pl.quaralia.aol.api.gift_coupons.ApiGiftCouponType;
import pl.quaralia.aol.api.news.ApiNews;
import pl.quaralia.aol.api.news.ApiNewsContent;
import pl.quaralia.aol.api.notifications.ApiNotification;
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
import pl.quaralia.aol.api.points.ApiPointsAndFinancialParameters;
import pl.quaralia.aol.api.recommended_product_sets.ApiRecommendedProductSetDetails;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingList;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListDetails;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListIdAndCreationTimestamp;
import pl.quaralia.aol.api.shopping_lists.ApiShoppingListItem;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegHistoryActionType;
import pl.quaralia.aol.api.sponsoring.ApiOnlineRegistrationStatus;
import pl.quaralia.aol.api.sponsoring.ApiSponsoringInvitationInfo;
import pl.quaralia.aol.api.sponsoring.ApiVerifiedSponsorInfo;
import pl.quaralia.aol.api.user.ApiUserData;

public interface ApiClient extends Closeable {
	public ApiData<String> getAccessToken();

	public ApiData<Void> signOut();

	public ApiData<Void> refreshToken();

	/**
	 * Takes the customer number, the password and an application uid, and returns its result as a
	 * String payload.
	 */
	public ApiData<String> signIn(String customerNumber, String password,
								  String applicationUid);

	/**
	 * First half of the customer sync. Full records come from customersDetails, which returns a
	 * map keyed by Integer client id.
	 */
	public ApiData<List<ApiCustomerInfo>> customersList(Timestamp modifiedSince);

	/**
	 * The result is a map, so each returned record is looked up by the requested id rather than by
	 * its position in the list.
	 */
	public ApiData<Map<Integer, ApiCustomerDetails>> customersDetails(
			List<Integer> clientIds);

	public ApiData<List<String>> userPermissions();

	public ApiData<ApiUserData> userData();

	/**
	 * Returns Content rather than ApiData. The caller must check getStatusCode and read the bytes
	 * from getStream itself.
	 */
	public Content productMaxImage(Integer fileId);

	public ApiData<List<ApiClientRegistrationStatus>> customersRegistrationStatuses();

	/**
	 * Pairs with customersRegistrationList, and keys its result by registration id the same way
	 * customersDetails does.
	 */
	public ApiData<Map<Integer, ApiCustomerRegistrationDetails>> customersRegistrationsDetails(
			List<Integer> ids);

    public ApiData<List<ApiCustomerRegistrationInfo>> customersRegistrationList(Timestamp modifiedSince);

	public Content productListImage(Integer fileId);

    public ApiData<List<ApiProductVariation>> catalogProductVariations();

    public Content personalPhoto();

    public Content specialItemImage(Integer specialItemId);

    public ApiData<ApiPointsAndFinancialParameters> pointsAndFinancialParameters();

    public Content fileContent(Integer fileId);

    public ApiData<List<ApiDirectEntitlementProduct>> directEntitlementProducts();

    /**
     * Answers with one Boolean per product id string, keyed by that id.
     */
    public ApiData<Map<String, Boolean>> directEntitlementVerifyProducts(List<String> productIds);

    /**
     * Takes the sponsor's first name, last name and account id. sponsoringSendInvitation returns
     * the same ApiVerifiedSponsorInfo type but adds contact data, a locale and a message.
     */
    public ApiData<ApiVerifiedSponsorInfo> sponsoringVerifySponsor(String firstName, String lastName, String accountId);

    public ApiData<ApiVerifiedSponsorInfo> sponsoringSendInvitation(String firstName, String lastName, String accountId,
                                                                    String phoneNumber, String emailAddress,
                                                                    String localeCode, String message);

	public Content productIconImage(Integer fileId);

	/**
	 * Incremental product list. The ids from the returned tuples feed catalogProductData, whose
	 * parameter is named for modified product ids.
	 */
	public ApiData<List<ModificationTuple>> catalogProducts(Timestamp modifiedSince);

	public ApiData<List<ApiOrderStatus>> orderStatuses();

	public ApiData<List<ApiOrderType>> orderTypes();

	public ApiData<List<ApiClientUplineOrderStatus>> clientUplineOrderStatuses();

	public ApiData<List<ApiPaymentMethod>> paymentMethods();

	public ApiData<List<ApiClientOrderType>> clientOrderTypes();

	public ApiData<List<ApiOrderItemDisposition>> orderItemDispositions();

	/**
	 * Takes a list of file ids but yields a single Content, so all requested images arrive in one
	 * response body.
	 */
	public Content variantImage(List<Integer> fileId);

	/**
	 * Works like catalogProducts: the category ids from the returned tuples are then passed to
	 * catalogCategoryData.
	 */
	public ApiData<List<ModificationTuple>> catalogCategories(Timestamp modifiedSince);

    public ApiData<List<ApiProductIcon>> catalogIcons();

    public ApiData<ApiPriceLabel> catalogPriceLabels();

    public ApiData<List<ApiProductCategory>> catalogCategoryData(List<Integer> modifiedCategoriesIds);

    public ApiData<List<ApiProductData>> catalogProductData(List<Integer> modifiedProductsIds);

	/**
	 * Incremental list of upline orders. Full records for the returned ids come from
	 * uplineOrdersDetails.
	 */
	public ApiData<List<ModificationTuple>> uplineOrders(Timestamp modifiedSince);

	public ApiData<List<ApiUplineOrderData>> uplineOrdersDetails(List<Integer> ids);

	/**
	 * Incremental list of client orders, paired with clientOrdersDetails in the same way.
	 */
	public ApiData<List<ModificationTuple>> clientOrders(Timestamp modifiedSince);

	public ApiData<List<ApiClientOrderData>> clientOrdersDetails(List<Integer> ids);

	/**
	 * Incremental list of business partners. businessPartnersDetails takes any Collection of ids,
	 * so a Set of changed ids can be passed directly.
	 */
	public ApiData<List<ModificationTuple>> businessPartnersList(Timestamp modifiedSince);

	public ApiData<List<ApiBusinessPartner>> businessPartnersDetails(Collection<Integer> ids);

	/**
	 * Create returns a dedicated result type. Update and delete return only a Timestamp payload.
	 */
	public ApiData<ApiBusinessPartnersCreationResult> businessPartnersCreate(ApiBusinessPartner partner, String customerNote);

	public ApiData<Timestamp> businessPartnersUpdate(ApiBusinessPartner partner, String customerNote);

	public ApiData<Timestamp> businessPartnersDelete(Integer id);

	public ApiData<List<ApiLand>> addressLands();

	public ApiData<List<ApiState>> addressStates();

	public ApiData<List<ApiTaxOffice>> customersTaxOffices();

    /**
     * Like variantImage, a list of product ids produces one combined Content.
     */
    public Content productDetailsImages(List<Integer> productIds);

    public ApiData<List<ApiUplineOrderType>> uplineOrderTypes();

    /**
     * Incremental order list, paired with ordersDetails.
     */
    public ApiData<List<ModificationTuple>> orders(Timestamp modifiedSince);

    public ApiData<List<ApiOrderData>> ordersDetails(List<Integer> orderIds);

	/**
	 * Incremental shopping-list list. Unlike the other details calls, shoppingListsDetails fetches
	 * one list per call by its id.
	 */
	public ApiData<List<ModificationTuple>> shoppingListsList(Timestamp modifiedSince);

	public ApiData<ApiShoppingListDetails> shoppingListsDetails(Integer shoppingListId);

	public ApiData<Void> shoppingListsDelete(Integer shoppingListId);

	/**
	 * Sends the list header and its items together, and returns a Timestamp payload.
	 */
	public ApiData<Timestamp> shoppingListsSend(ApiShoppingList shoppingList, List<ApiShoppingListItem> products);

	/**
	 * Returns both the new list's id and its creation timestamp, so the caller can record both
	 * without a second request.
	 */
	public ApiData<ApiShoppingListIdAndCreationTimestamp> shoppingListsNew(ApiShoppingList shoppingList);

	/**
	 * Order type, payment term, customer number and order number are all passed as Strings.
	 */
	public ApiData<Void> shoppingListsSendAsUplineOrder(String orderTypeCode, String paymentTermCode, String customerNumber, String orderNumber, List<ApiShoppingListItem> items);

	public ApiData<List<ApiProductPromotion>> catalogPromotions();

    public ApiData<List<ApiIncomingOrdersInOtherCountries>> incomingOrdersInOtherCountries(List<String> productIds);

    public ApiData<List<ApiProductProductCategory>> catalogCategoriesProducts();

	/**
	 * Incremental special-item list, paired with specialItemsDetails. Images for the items come
	 * from specialItemImage.
	 */
	public ApiData<List<ModificationTuple>> specialItems(Timestamp modifiedSince);

	public ApiData<List<ApiSpecialItemType>> specialItemTypes();

	public ApiData<List<ApiSpecialItem>> specialItemsDetails(List<Integer> ids);

	public ApiData<List<ApiNews>> newsHeads();

	/**
	 * Takes the ids of headlines from newsHeads and returns the bodies in a map keyed by news id.
	 */
	public ApiData<Map<Integer, ApiNewsContent>> newsContent(Collection<Integer> newsIds);

	public ApiData<List<ApiNotification>> notificationsAll(final Timestamp timestamp);

	/**
	 * Registers the given registration id. notificationsUnregister takes no id.
	 */
	public ApiData<Void> notificationsRegister(String registrationId);

	public ApiData<Void> notificationsUnregister();

	public ApiData<List<ApiBusinessMaterial>> businessMaterialsAll();

    /**
     * Incremental calendar list, paired with businessCalendarDetails.
     */
    public ApiData<List<ModificationTuple>> businessCalendarList(Timestamp timestamp);

    public ApiData<List<ApiBusinessCalendar>> businessCalendarDetails(Collection<Integer> ids);

	/**
	 * The date bounds are plain Strings; their format is left to the implementation.
	 */
	public ApiData<ApiDistributorInformationPage> distributorInformationPage(Long customerId, String importDateBegin, String dateTo);

	/**
	 * Takes a primitive int, so a null id cannot be passed here, unlike the Integer parameters of
	 * the neighbouring methods.
	 */
	public ApiData<Void> customersDeleteCustomer(int clientId);

	public ApiData<ApiCreateAccountSummary> customersCreateAccount(
			Integer clientId, String emailAddress,
			String mobilePhone);

	public ApiData<Void> customersDeleteAccount(Integer clientId);

	/**
	 * The additional details map is keyed by detail type. The Boolean flag chooses whether an
	 * account is created, and the email address goes with that account.
	 */
	public ApiData<Void> customersNewCustomer(final ApiClientRegistration sponsorData,
												 final Map<ApiClientAdditionalDetailType, ApiClientRegAdditionalDetailValue> additionalDetails,
			final Boolean createOneClickShopAccount, final String emailAddress);

	/**
	 * Uses ApiClientAdditionalDetailValue values, whereas customersNewCustomer uses the
	 * registration variant ApiClientRegAdditionalDetailValue.
	 */
	public ApiData<Void> customersUpdateCustomer(final ApiCustomer customerData,
            final Map<ApiClientAdditionalDetailType, ApiClientAdditionalDetailValue> additionalDetails);

	public ApiData<Void> customersLockAccount(final Integer customerId,
            final Boolean isLocked);

	public ApiData<Void> customersUpdateCustomerNotes(final Integer customerId,
            final String notes);

    public ApiData<List<ApiOnlineRegistrationStatus>> sponsoringInvitationStatuses();

    public ApiData<List<ApiOnlineRegHistoryActionType>> sponsoringInvitationHistoryActionTypes();

    /**
     * Takes a creation timestamp rather than a modifiedSince timestamp, and returns full
     * invitation info instead of ModificationTuple entries.
     */
    public ApiData<List<ApiSponsoringInvitationInfo>> sponsoringInvitations(Timestamp creationTimestamp);

    public ApiData<List<ApiGiftCouponType>> giftCouponsTypes();

    public ApiData<List<ApiGiftCouponStatus>> giftCouponsStatuses();

    /**
     * Incremental gift-coupon list, paired with giftCouponsDetails.
     */
    public ApiData<List<ModificationTuple>> giftCouponsList(Timestamp timestamp);

    public ApiData<List<ApiGiftCoupon>> giftCouponsDetails(Collection<Integer> ids);

    public ApiData<List<ApiRecommendedProductSetDetails>> recommendedProductSetsDetails(Collection<Integer> ids);

    /**
     * Incremental list of recommended product sets, paired with recommendedProductSetsDetails.
     */
    public ApiData<List<ModificationTuple>> recommendedProductSetsList(Timestamp timestamp);

    /**
     * Takes a Long client id, while most other customer operations use Integer.
     */
    public ApiData<Void> cartAdd(Long clientId, Integer orderTypeCode, List<CartItem> items);

    /**
     * Both archive operations return the summary type nested in ApiAbstractOrderToArchiveHandler.
     */
    public ApiData<ApiAbstractOrderToArchiveHandler.MoveToArchiveSummary> archiveClientOrder(Integer orderNumber);

    public ApiData<ApiAbstractOrderToArchiveHandler.MoveToArchiveSummary> archiveUplineOrder(Integer orderNumber);
}
