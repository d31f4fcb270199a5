/*
 * Sends Adobe Mobile analytics calls for app screens and user actions. Screen views go through
 * Analytics.trackState with a map from createContextData, which holds site, locale, region,
 * currency and a timestamp, and most of them also carry visitor fields from the current user's
 * personal info. Actions go through Analytics.trackAction with a smaller map: an event name, a
 * timestamp and sometimes products. Each call writes its name and full map to the debug log before
 * sending. The constructor must run before any tag call, because it gives the SDK its Context and
 * looks up the preferences, properties and user managers from AppController.
 */
package pl.quaralia.aol.mobile.android.sitecatalyst;

import android.content.Context;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.common.base.Strings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.or.PersonalInfo;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;

public class SiteCatalystManagerImpl implements SiteCatalystManager {

	/**
	 * Key looked up in PropertiesManager to decide site.isProduction.
	 */
	private static final String PROPERTY_IS_PRODUCTION = "is_production";

	private PreferencesManager preferencesManager;
	private PropertiesManager propertiesManager;
	private UserManager userManager;

	public SiteCatalystManagerImpl(Context c) {
		// Hands the Android context to the Adobe SDK before any Analytics call this class makes.
		Config.setContext(c);

		preferencesManager = AppController.getManager(PreferencesManager.class);
		propertiesManager = AppController.getManager(PropertiesManager.class);
		userManager = AppController.getManager(UserManager.class);
	}

	/**
	 * Builds a new map on every state call, so values reflect the country and language preferences
	 * at call time. site.isProduction is true only when the property exists and Boolean.valueOf
	 * reads it as "true", ignoring case. Any other text, or a missing property, gives false.
	 */
	private Map<String, Object> createContextData() {
		Map<String, Object> contextData = new HashMap<String, Object>();

		// Site
		Boolean isProduction = propertiesManager.getProperty(PROPERTY_IS_PRODUCTION) != null ? Boolean
				.valueOf(propertiesManager.getProperty(PROPERTY_IS_PRODUCTION)) : false;
		contextData.put("site.isProduction", isProduction);
		contextData.put("site.type", "app");

		String countryCode = preferencesManager.getCountryCode();
		contextData.put("site.country", countryCode);
		contextData.put("site.language", preferencesManager.getLanguageCode());

		// Sub group, sub region and currency all come from the same country code, while region is
		// fixed to "eia".
		contextData.put("site.subGroup", SiteCatalystContextDataConstants.getSubGroup(countryCode));
		contextData.put("site.subRegion", SiteCatalystContextDataConstants.getSubRegion(countryCode));
		contextData.put("site.region", "eia");
		contextData.put("site.currencyCode", SiteCatalystContextDataConstants.getCurrencySymbol(countryCode));

		fillWithTimeStamp(contextData);

		return contextData;
	}

	/**
	 * Writes page.timeStamp into the given map and replaces any earlier value. Action maps that
	 * skip createContextData get their timestamp only from here.
	 */
	public void fillWithTimeStamp(Map<String, Object> contextData) {
		// Page
		Calendar cal = Calendar.getInstance();
		// Day/month/four-digit year and 24-hour time to the minute, with no seconds, in the
		// default time zone. A new formatter is made per call, so no SimpleDateFormat instance is
		// shared.
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		String timestamp = format.format(cal.getTime());
		contextData.put("page.timeStamp", timestamp);
	}

	/**
	 * Combines the LMS country code and the agreement number into one number: country code ×
	 * 100000000000 + agreement. For example, code "5" and agreement 1234 give 500000001234. The
	 * two parts stay distinct only while the agreement number is below 100000000000.
	 * Integer.valueOf throws NumberFormatException for a non-numeric code, and a null agreement
	 * number fails on unboxing.
	 */
	protected Long getImcID() {
		PersonalInfo personalInfo = userManager.getPersonalInfo();
		Long bravimexAgreementNumber = personalInfo.getBravimexAgreementNumber();
		String countryCode = preferencesManager.getCountryCode();
		String as400LmsCountryCode = CountrySpecificConstants.getAsLmsCode(countryCode);
		// The first factor is a long literal, so the product is computed in long and cannot
		// overflow int.
		return 100000000000L * Integer.valueOf(as400LmsCountryCode) + bravimexAgreementNumber;
	}

	public void fillWithVisitorData(Map<String, Object> contextData) {
		// Visitor
		PersonalInfo personalInfo = userManager.getPersonalInfo();
		// The key is present with a null value, which HashMap allows; the log prints it as null.
		contextData.put("visitor.customerID", null);
		contextData.put("visitor.imcID", getImcID());
		contextData.put("visitor.pinNumber", personalInfo.getPinLevel());
		contextData.put("visitor.userProfile", format(personalInfo.getProfileInternalName()));
	}

	/**
	 * Null becomes an empty string, spaces become hyphens, and the text is lowercased in the
	 * default locale. For example, "Gold Member" becomes "gold-member".
	 */
	private String format(String value) {
		return Strings.nullToEmpty(value).replace(" ", "-").toLowerCase();
	};

	@Override
	public Map<String, String> getMDotTransitionParameters() {
		Map<String, String> parameters = new HashMap<String, String>();
		// The SDK's tracking identifier, so a hand-off to the mobile site can be linked to this
		// app visitor.
		parameters.put("app_vid", Analytics.getTrackingIdentifier());
		parameters.put("app_type", "eai-app-and");
		return parameters;
	}

	@Override
	public void tagLogin() {
		// Unlike reportSimpleTag, login adds no visitor data, so userManager is not read here.
		Map<String, Object> contextData = createContextData();
		contextData.put("page.section", "login");
		log("login", contextData);
		Analytics.trackState("login", contextData);
	}

	@Override
	public void tagSynchronizing() {
		reportSimpleTag("synchronising", "synchronising");
	}

	@Override
	public void tagHome() {
		reportSimpleTag("home", "home");
	}

	@Override
	public void tagQuickAccess() {
		reportSimpleTag("quick-access", "quick-access");
	}

	@Override
	public void tagCatalog() {
		reportSimpleTag("catalogue", "catalogue");
	}

	@Override
	public void tagSubCategory(ProductCategory category, ProductCategory subCategory, List<Product> products) {
		Map<String, Object> contextData = createContextData();
		contextData.put("page.section", "catalogue");
		contextData.put("event.name", "product_list_view");
		// Category and subcategory keys are left out when the argument is null, not stored as
		// null.
		if (category != null) {
			contextData.put("page.category", format(category.getName()));
		}
		if (subCategory != null) {
			contextData.put("page.subCategory", format(subCategory.getName()));
		}
		fillWithVisitorData(contextData);

		// Products are added after visitor data and overwrite any earlier &&products value.
		fillWithProducts(products, contextData);

		log("catalogue-subcategory", contextData);
		Analytics.trackState("catalogue-subcategory", contextData);
	}

	/**
	 * Joins every non-empty SKU as ";sku", separated by commas. For example, SKUs "A", null, "B"
	 * give ";A,;B", and an empty list gives "". The comma is added only once the buffer is
	 * non-empty, so skipped SKUs leave no stray separators. A null list throws on iterator().
	 */
	public void fillWithProducts(List<Product> products, Map<String, Object> contextData) {
		StringBuffer productsBuffer = new StringBuffer();
		Iterator<Product> iterator = products.iterator();
		while (iterator.hasNext()) {
			Product p = iterator.next();

			if (!Strings.isNullOrEmpty(p.getSku())) {
				if (productsBuffer.length() > 0) {
					productsBuffer.append(",");
				}
				productsBuffer.append(";").append(p.getSku());
			}
		}
		contextData.put("&&products", productsBuffer.toString());
	}

	@Override
	public void tagProductPage(ProductCategory category, ProductCategory subCategory, Product product) {
		Map<String, Object> contextData = createContextData();
		contextData.put("page.section", "catalogue");
		if (category != null) {
			contextData.put("page.category", format(category.getName()));
		}
		if (subCategory != null) {
			contextData.put("page.subCategory", format(subCategory.getName()));
		}
		if (product != null) {
			contextData.put("page.detail", format(product.getName()));
			// Same ";sku" form that fillWithProducts gives for a single product. It is built by
			// concatenation, so a null SKU becomes the text "null".
			contextData.put("&&products", ";" + product.getSku());
		}
		fillWithVisitorData(contextData);

		// An out-of-stock product is sent as an action rather than a state, but it keeps all the
		// site, page and visitor keys already collected. The product null check must come first so
		// getIsTna is never called on null.
		if (product != null && product.getIsTna()) {
			contextData.put("event.name", "out_of_stock");

			// Refreshes the timestamp that createContextData already set.
			fillWithTimeStamp(contextData);

			log("out_of_stock", contextData);
			Analytics.trackAction("out_of_stock", contextData);
		} else {
			contextData.put("event.name", "product_view");
			log("catalogue-product", contextData);
			Analytics.trackState("catalogue-product", contextData);
		}

	}

	@Override
	public void tagShoppingListAddition(List<Product> products) {
		// Cart and list additions start from an empty map, so they carry no site or visitor keys,
		// only the event, timestamp and products.
		Map<String, Object> contextData = new HashMap<String, Object>();
		contextData.put("event.name", "list_addition");

		fillWithTimeStamp(contextData);

		fillWithProducts(products, contextData);

		log("list_addition", contextData);
		Analytics.trackAction("list_addition", contextData);
	}

	@Override
	public void tagShoppingLists() {
		reportSimpleTag("shopping-lists", "shopping-lists");
	}

	@Override
	public void tagShoppingListDetails() {
		reportSimpleTagWithDetails("shopping-list-details", "shopping-lists", "details");
	}

	@Override
	public void tagCartAddition(List<Product> products) {
		Map<String, Object> contextData = new HashMap<String, Object>();
		contextData.put("event.name", "cart_addition");

		fillWithTimeStamp(contextData);

		fillWithProducts(products, contextData);

		log("cart_addition", contextData);
		Analytics.trackAction("cart_addition", contextData);
	}

	@Override
	public void tagNotifications() {
		reportSimpleTagWithDetails("notifications", "home", "notifications");
	}

	@Override
	public void tagSettings() {
		reportSimpleTagWithDetails("settings", "home", "settings");
	}

	@Override
	public void tagQuickAccessNewShoppingList() {
		// All four quick-access actions share the state name "quick-access" and differ only in
		// page.detail.
		reportSimpleTagWithDetails("quick-access", "quick-access", "new-shopping-list");
	}

	@Override
	public void tagQuickAccessNewSponsoringInvitation() {
		reportSimpleTagWithDetails("quick-access", "quick-access", "new-sponsoring-invitation");
	}

	@Override
	public void tagQuickAccessNewBusinessPartner() {
		reportSimpleTagWithDetails("quick-access", "quick-access", "new-business-partner");
	}

	@Override
	public void tagQuickAccessOpenOnlineCart() {
		reportSimpleTagWithDetails("quick-access", "quick-access", "open-online-cart");
	}

	@Override
	public void tagMyPoints() {
		reportSimpleTag("my-points", "my-points");
	}

	@Override
	public void tagMyPointsMore() {
		reportSimpleTagWithDetails("my-points", "my-points", "more");
	}

	@Override
	public void tagBusinessMaterials() {
		reportSimpleTag("business-materials", "business-materials");
	}

	@Override
	public void tagNews() {
		reportSimpleTag("news", "news");
	}

	@Override
	public void tagNewsDetails() {
		reportSimpleTagWithDetails("news", "news", "details");
	}

	@Override
	public void tagAppLauncher() {
		reportSimpleTag("app-launcher", "app-launcher");
	}

	@Override
	public void tagSponsoringInvitations() {
		reportSimpleTag("sponsoring-invitations", "sponsoring-invitations");
	}

	@Override
	public void tagInviteApplicant() {
		reportSimpleTagWithDetails("sponsoring-invitations", "sponsoring-invitations", "invite-applicant");
	}

	@Override
	public void tagSponsoringInvitationDetails() {
		reportSimpleTagWithDetails("sponsoring-invitations", "sponsoring-invitations", "invitation-details");
	}

	@Override
	public void tagMyCustomers() {
		reportSimpleTag("my-customers", "my-customers");
	}

	@Override
	public void tagMyCustomerRegistrations() {
		reportSimpleTagWithDetails("my-customers", "my-customers", "registrations");
	}

	@Override
	public void tagMyCustomersList() {
		reportSimpleTagWithDetails("my-customers", "my-customers", "list");
	}

	@Override
	public void tagOrders() {
		reportSimpleTag("my-orders", "my-orders");
	}

	@Override
	public void tagOrdersHistory() {
		reportSimpleTagWithDetails("my-orders", "my-orders", "my-orders-history");
	}

	@Override
	public void tagOrderHistoryDetails() {
		reportSimpleTagWithDetails("my-orders", "my-orders", "my-orders-history-order-details");
	}

	@Override
	public void tagIncomingOrders() {
		reportSimpleTagWithDetails("my-orders", "my-orders", "incoming-orders");
	}

	@Override
	public void tagIncomingOrderDetails() {
		reportSimpleTagWithDetails("my-orders", "my-orders", "incoming-orders-order-details");
	}

	@Override
	public void tagMyBusinessPartners() {
		reportSimpleTag("my-business-partners", "my-business-partners");
	}

	@Override
	public void tagAddNewBusinessPartner() {
		reportSimpleTagWithDetails("my-business-partners", "my-business-partners", "add-new-business-partner");
	}

	@Override
	public void tagRecommendedProductSets() {
		reportSimpleTag("recommended-product-sets", "recommended-product-sets");
	}

	@Override
	public void tagRecommendedProductSetsDetails() {
		reportSimpleTagWithDetails("recommended-product-sets", "recommended-product-sets", "detail");
	}

	@Override
	public void tagBusinessCalendar() {
		reportSimpleTag("business-calendar", "business-calendar");
	}

	@Override
	public void tagGiftCoupons() {
		reportSimpleTag("gift-coupons", "gift-coupons");
	}

	@Override
	public void tagCustomerRegistrationStart() {
		Map<String, Object> contextData = new HashMap<String, Object>();
		contextData.put("event.name", "customer_registration_start");
		// Type and subtype joined by a pipe.
		contextData.put("registration.type", "customer|non-self");
		fillWithTimeStamp(contextData);

		log("customer_registration", contextData);
		Analytics.trackAction("customer_registration", contextData);
	}

	@Override
	public void tagAboRegistrationStart() {
		Map<String, Object> contextData = new HashMap<String, Object>();
		contextData.put("event.name", "abo_registration_start");
		contextData.put("registration.type", "abo|invited");
		fillWithTimeStamp(contextData);

		log("abo_registration", contextData);
		Analytics.trackAction("abo_registration", contextData);
	}

	@Override
	public void tagBusinessMaterialDownload() {
		reportSimpleAction("business_materials", "business_materials_download");
	}

	/**
	 * The action name sent to the SDK and the event.name value are given separately, because they
	 * differ, as in business_materials versus business_materials_download.
	 */
	private void reportSimpleAction(String action, String eventName) {
		Map<String, Object> contextData = new HashMap<String, Object>();
		contextData.put("event.name", eventName);
		fillWithTimeStamp(contextData);
		log(action, contextData);
		Analytics.trackAction(action, contextData);
	}

	/**
	 * Standard screen view: full site data, page section and visitor data, with no page.detail.
	 */
	private void reportSimpleTag(String state, String pageSection) {
		Map<String, Object> contextData = createContextData();
		contextData.put("page.section", pageSection);
		fillWithVisitorData(contextData);
		log(state, contextData);
		Analytics.trackState(state, contextData);
	}

	/**
	 * Like reportSimpleTag but adds page.detail. The state name and section may differ, as with
	 * notifications under section home.
	 */
	private void reportSimpleTagWithDetails(String state, String pageSection, String pageDetails) {
		Map<String, Object> contextData = createContextData();
		contextData.put("page.section", pageSection);
		contextData.put("page.detail", pageDetails);
		fillWithVisitorData(contextData);
		log(state, contextData);
		Analytics.trackState(state, contextData);
	}

	/**
	 * Produces text such as: Tracking state/action: home, contextData: {site.type:"app"
	 * page.section:"home" }. The key order follows HashMap iteration, which is not fixed.
	 */
	private void log(String name, Map<String, Object> contextData) {
		StringBuffer log = new StringBuffer().append("Tracking state/action: ").append(name)
				.append(", contextData: {");

		Iterator<Entry<String, Object>> iterator = contextData.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, Object> item = iterator.next();
			log.append(item.getKey()).append(":\"").append(item.getValue()).append("\" ");
		}
		log.append("}");

		// Each % is doubled, for example "50%" becomes "50%%", which is the escaped form
		// Formatter-style formatting turns back into a single %.
		AppLog.d(this, log.toString().replace("%", "%%"));
	}
}
