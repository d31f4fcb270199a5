package pl.quaralia.aol.mobile.android.sitecatalyst;

import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;

/**
 * Each method reports one analytics page view or event. Parameters appear only where the view
 * carries category or product data.
 */
public interface SiteCatalystManager
{

	/**
	 * Tag App Launcher page view
	 */
	public void tagAppLauncher();

	/**
	 * Tag Catalog page view
	 */
	public void tagCatalog();

	/**
	 * Tag Subcategory page view
	 */
	public void tagSubCategory(ProductCategory parentCategory, ProductCategory subcategory,
			List<Product> products);

	/**
	 * Tag Product page view
	 */
	public void tagProductPage(ProductCategory parentCategory, ProductCategory subcategory,
			Product product);

	/**
	 * Tag Home page view
	 */
	public void tagHome();

	/**
	 * Tag Shopping Lists page view
	 */
	public void tagShoppingLists();

	/**
	 * Tag Shopping List details page view
	 */
	public void tagShoppingListDetails();

	/**
	 * Tag Recommended Product Sets page view
	 */
	public void tagRecommendedProductSets();

	/**
	 * Tag News page view
	 */
	public void tagNews();

	/**
	 * Tag Current News details page view
	 */
	public void tagNewsDetails();

	/**
	 * Tag Current Recommended Product Sets details page view
	 */
	public void tagRecommendedProductSetsDetails();

	/**
	 * Tag My Points page view
	 */
	public void tagMyPoints();

	/**
	 * Tag Gift Coupons page view
	 */
	public void tagGiftCoupons();

	/**
	 * Tag Business Calendar page view
	 */
	public void tagBusinessCalendar();

	/**
	 * Tag My Customers page view
	 */
	public void tagMyCustomers();

	/**
	 * Tag My Business Partners page view
	 */
	public void tagMyBusinessPartners();

	/**
	 * Tag Quick Access page view
	 */
	public void tagQuickAccess();

	/**
	 * Tag Sponsoring Invitations page view
	 */
	public void tagSponsoringInvitations();

	/**
	 * Tag Login page view
	 */
	public void tagLogin();

	/**
	 * Tag Synchronizing page view
	 */
	public void tagSynchronizing();

	/**
	 * Tag Business Materials page view
	 */
	public void tagBusinessMaterials();

	/**
	 * Tag Orders page view
	 */
	public void tagOrders();

	/**
	 * Tag Orders History details page view
	 */
	public void tagOrderHistoryDetails();

	/**
	 * Tag Add new business partner page view
	 */
	public void tagAddNewBusinessPartner();

	/**
	 * Tag Invite applicant page view
	 */
	public void tagInviteApplicant();

	/**
	 * Tag Business Material download
	 */
	public void tagBusinessMaterialDownload();

	/**
	 * Tag Orders History page view
	 */
	public void tagOrdersHistory();

	/**
	 * Tag Incoming Orders page view
	 */
	public void tagIncomingOrders();

	/**
	 * Tag Incoming Order Details page view
	 */
	public void tagIncomingOrderDetails();

	/**
	 * Tag Settings page view
	 */
	public void tagSettings();

	/**
	 * Tag My Points More page view
	 */
	public void tagMyPointsMore();

	/**
	 * Tag My Customers List page view
	 */
	public void tagMyCustomersList();

	/**
	 * Tag My Customer Registrations page view
	 */
	public void tagMyCustomerRegistrations();

	/**
	 * Tag ABO Registration Process page view
	 */
	public void tagAboRegistrationStart();

	/**
	 * Tag Customer Registration Process page view
	 */
	public void tagCustomerRegistrationStart();

	/**
	 * Tag Shopping List Addition event
	 */
	public void tagShoppingListAddition(List<Product> products);

	/**
	 * Tag Cart Addition event
	 */
	public void tagCartAddition(List<Product> products);

	/**
	 * Tag Notifications page view
	 */
	public void tagNotifications();

	/**
	 * Tag New Sponsoring Invitation page view
	 */
	public void tagQuickAccessNewSponsoringInvitation();

	/**
	 * Tag New Business Partner page view
	 */
	public void tagQuickAccessNewBusinessPartner();

	/**
	 * Tag Open Online Cart page view
	 */
	public void tagQuickAccessOpenOnlineCart();

	/**
	 * Tag New Shopping List addition page view
	 */
	public void tagQuickAccessNewShoppingList();

	/**
	 * Tag Sponsoring Invitation Details page view
	 */
	public void tagSponsoringInvitationDetails();

	/**
	 * Get parameters for MDot transitions
	 * 
	 * @return Map <String, String>
	 */
	public Map<String, String> getMDotTransitionParameters();
}
