/*
 * Maps manager interfaces to implementation classes and creates each implementation lazily, one
 * instance per interface, on first request. The constructor fills the interface-to-class table.
 * getManager then looks for a cached instance; otherwise it finds the registered class, calls that
 * class's public constructor taking a Context with the stored context, caches the result and
 * returns it. Both maps live as long as the container, so every caller asking for the same
 * interface shares one object. Nothing is built at registration, so the registration order does
 * not decide the creation order.
 */
package pl.quaralia.aol.mobile.android.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.mobile.android.addresses.AddressesManager;
import pl.quaralia.aol.mobile.android.addresses.AddressesManagerImpl;
import pl.quaralia.aol.mobile.android.business_calendar.BusinessCalendarManager;
import pl.quaralia.aol.mobile.android.business_calendar.BusinessCalendarManagerImpl;
import pl.quaralia.aol.mobile.android.business_calendar.BusinessCalendarSyncManager;
import pl.quaralia.aol.mobile.android.business_calendar.BusinessCalendarSyncManagerImpl;
import pl.quaralia.aol.mobile.android.business_materials.BusinessMaterialsManager;
import pl.quaralia.aol.mobile.android.business_materials.BusinessMaterialsManagerImpl;
import pl.quaralia.aol.mobile.android.business_materials.BusinessMaterialsSyncManager;
import pl.quaralia.aol.mobile.android.business_materials.BusinessMaterialsSyncManagerImpl;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersManager;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersManagerImpl;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersSyncManager;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersSyncManagerImpl;
import pl.quaralia.aol.mobile.android.catalog.CatalogManager;
import pl.quaralia.aol.mobile.android.catalog.CatalogManagerImpl;
import pl.quaralia.aol.mobile.android.catalog.CatalogSyncManager;
import pl.quaralia.aol.mobile.android.catalog.CatalogSyncManagerImpl;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.common.TimeManagerImpl;
import pl.quaralia.aol.mobile.android.common.UrlManager;
import pl.quaralia.aol.mobile.android.common.UrlManagerImpl;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.conf.PreferencesManagerImpl;
import pl.quaralia.aol.mobile.android.conf.PropertiesManager;
import pl.quaralia.aol.mobile.android.conf.PropertiesManagerImpl;
import pl.quaralia.aol.mobile.android.customers.CustomersManager;
import pl.quaralia.aol.mobile.android.customers.CustomersManagerImpl;
import pl.quaralia.aol.mobile.android.db.DbManagerImpl;
import pl.quaralia.aol.mobile.android.file_manager.FileManager;
import pl.quaralia.aol.mobile.android.file_manager.FileManagerImpl;
import pl.quaralia.aol.mobile.android.gcm.GcmManager;
import pl.quaralia.aol.mobile.android.gcm.GcmManagerImpl;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsManager;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsManagerImpl;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsSyncManager;
import pl.quaralia.aol.mobile.android.gift_coupons.GiftCouponsSyncManagerImpl;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.i18n.I18nManagerImpl;
import pl.quaralia.aol.mobile.android.login.LoginManager;
import pl.quaralia.aol.mobile.android.login.LoginManagerImpl;
import pl.quaralia.aol.mobile.android.network.NetworkManager;
import pl.quaralia.aol.mobile.android.network.NetworkManagerImpl;
import pl.quaralia.aol.mobile.android.news.NewsManager;
import pl.quaralia.aol.mobile.android.news.NewsManagerImpl;
import pl.quaralia.aol.mobile.android.news.NewsSyncManager;
import pl.quaralia.aol.mobile.android.news.NewsSyncManagerImpl;
import pl.quaralia.aol.mobile.android.notifications.NotificationsManager;
import pl.quaralia.aol.mobile.android.notifications.NotificationsManagerImpl;
import pl.quaralia.aol.mobile.android.notifications.NotificationsSyncManager;
import pl.quaralia.aol.mobile.android.notifications.NotificationsSyncManagerImpl;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.or.DaoManagerImpl;
import pl.quaralia.aol.mobile.android.orders.OrdersManager;
import pl.quaralia.aol.mobile.android.orders.OrdersManagerImpl;
import pl.quaralia.aol.mobile.android.orders.OrdersSyncManager;
import pl.quaralia.aol.mobile.android.orders.OrdersSyncManagerImpl;
import pl.quaralia.aol.mobile.android.price.PriceManager;
import pl.quaralia.aol.mobile.android.price.PriceManagerImpl;
import pl.quaralia.aol.mobile.android.recommended_product_sets.RecommendedProductSetsManager;
import pl.quaralia.aol.mobile.android.recommended_product_sets.RecommendedProductSetsManagerImpl;
import pl.quaralia.aol.mobile.android.recommended_product_sets.RecommendedProductSetsSyncManager;
import pl.quaralia.aol.mobile.android.recommended_product_sets.RecommendedProductSetsSyncManagerImpl;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsManager;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsManagerImpl;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsSyncManager;
import pl.quaralia.aol.mobile.android.shopping_lists.ShoppingListsSyncManagerImpl;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManagerImpl;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringManager;
import pl.quaralia.aol.mobile.android.sponsoring.SponsoringManagerImpl;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SyncManagerImpl;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManagerImpl;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.android.user.UserManagerImpl;
import pl.quaralia.or.DbManager;

public class ManagerContainer {

	/**
	 * Context handed to every implementation constructor; AppController passes the application
	 * context here.
	 */
	private Context ctx;

	/**
	 * Interface to implementation class; filled only from the constructor and only read
	 * afterwards.
	 */
	private Map<Class<?>, Class<?>> managerImplementations = new HashMap<Class<?>, Class<?>>();

	/**
	 * Interface to its one created instance; entries are added only in getManager and never
	 * removed, so a manager lives as long as the container.
	 */
	private Map<Class<?>, Object> managerInstances = new HashMap<Class<?>, Object>();

	public ManagerContainer(Context ctx) {
		this.ctx = ctx;
		// Registration finishes here in the constructor, so the table is complete before any
		// caller can reach getManager.
		registerManagers();
	}

	private void registerManagers() {

		// Each line pairs an interface with its implementation; registering the same interface
		// again would replace the earlier entry in the map. Because creation happens on demand, a
		// manager whose constructor calls getManager for another manager causes that one to be
		// created inside the same synchronized call, which works because Java monitors are
		// reentrant.
		registerManager(DaoManager.class, DaoManagerImpl.class);
		registerManager(I18nManager.class, I18nManagerImpl.class);
		registerManager(PriceManager.class, PriceManagerImpl.class);

		registerManager(PropertiesManager.class, PropertiesManagerImpl.class);
		registerManager(PreferencesManager.class, PreferencesManagerImpl.class);
		registerManager(SyncManager.class, SyncManagerImpl.class);
		registerManager(LoginManager.class, LoginManagerImpl.class);
		registerManager(CatalogManager.class, CatalogManagerImpl.class);
		registerManager(CatalogSyncManager.class, CatalogSyncManagerImpl.class);
		registerManager(ShoppingListsManager.class, ShoppingListsManagerImpl.class);
		registerManager(ShoppingListsSyncManager.class, ShoppingListsSyncManagerImpl.class);
		registerManager(UserManager.class, UserManagerImpl.class);
		registerManager(FileManager.class, FileManagerImpl.class);
		registerManager(BusinessMaterialsManager.class, BusinessMaterialsManagerImpl.class);
		registerManager(BusinessMaterialsSyncManager.class, BusinessMaterialsSyncManagerImpl.class);
		registerManager(SponsoringManager.class, SponsoringManagerImpl.class);
		registerManager(UrlManager.class, UrlManagerImpl.class);
		registerManager(NewsManager.class, NewsManagerImpl.class);
		registerManager(NewsSyncManager.class, NewsSyncManagerImpl.class);
		registerManager(NotificationsManager.class, NotificationsManagerImpl.class);
		registerManager(NetworkManager.class, NetworkManagerImpl.class);
		registerManager(NotificationsSyncManager.class, NotificationsSyncManagerImpl.class);
		registerManager(SyncTimestampManager.class, SyncTimestampManagerImpl.class);
		registerManager(DbManager.class, DbManagerImpl.class);
		registerManager(GcmManager.class, GcmManagerImpl.class);
		registerManager(CustomersManager.class, CustomersManagerImpl.class);
		registerManager(AddressesManager.class, AddressesManagerImpl.class);
		registerManager(OrdersManager.class, OrdersManagerImpl.class);
		registerManager(OrdersSyncManager.class, OrdersSyncManagerImpl.class);
		registerManager(BusinessPartnersManager.class, BusinessPartnersManagerImpl.class);
		registerManager(BusinessPartnersSyncManager.class, BusinessPartnersSyncManagerImpl.class);
		registerManager(RecommendedProductSetsManager.class, RecommendedProductSetsManagerImpl.class);
		registerManager(RecommendedProductSetsSyncManager.class, RecommendedProductSetsSyncManagerImpl.class);
		registerManager(BusinessCalendarManager.class, BusinessCalendarManagerImpl.class);
		registerManager(BusinessCalendarSyncManager.class, BusinessCalendarSyncManagerImpl.class);
		registerManager(GiftCouponsManager.class, GiftCouponsManagerImpl.class);
		registerManager(GiftCouponsSyncManager.class, GiftCouponsSyncManagerImpl.class);
		registerManager(SiteCatalystManager.class, SiteCatalystManagerImpl.class);
		registerManager(TimeManager.class, TimeManagerImpl.class);
	}

	/**
	 * The bound Class<? extends T> makes the compiler reject an implementation that does not
	 * implement the interface, and this is what makes the unchecked casts in getManager hold.
	 */
	private <T> void registerManager(Class<T> managerClass, Class<? extends T> managerImplementation) {
		managerImplementations.put(managerClass, managerImplementation);
	}

	/**
	 * Synchronized on the container itself, so two threads asking for the same missing manager
	 * cannot both construct it.
	 */
	@SuppressWarnings("unchecked")
	public synchronized <T> T getManager(Class<T> managerClass) {
		T managerInstance = (T) managerInstances.get(managerClass);
		// A missing entry means the manager was never created; a cached instance skips this block
		// and is returned directly.
		if (managerInstance == null) {
			// Logged only outside production, because AppLog.d checks AppController.isProduction;
			// during AppController.onCreate that static flag is still false when the first
			// managers are created, so these lines appear even in production builds at startup.
			AppLog.d(this, "Creating new instance of manager: %s.", managerClass);
			Class<T> managerImplementation = (Class<T>) managerImplementations.get(managerClass);
			// Asking for a class that was never registered fails here with an unchecked exception,
			// and that includes asking for an implementation class instead of its interface.
			if (managerImplementation == null) {
				throw new RuntimeException("No implementation defined for interface " + managerClass);
			}
			try {
				// Every implementation needs a public constructor taking exactly a Context,
				// because getConstructor finds only public ones. A missing constructor, or one
				// that throws, is wrapped in a RuntimeException, and nothing is cached, so the
				// next call tries again.
				managerInstance = managerImplementation.getConstructor(Context.class).newInstance(ctx);
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
			// Cached under the interface key, not the implementation class, so later requests for
			// the interface skip creation.
			managerInstances.put(managerClass, managerInstance);
		}
		return managerInstance;
	}

}
