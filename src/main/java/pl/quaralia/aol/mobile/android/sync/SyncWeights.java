package pl.quaralia.aol.mobile.android.sync;

/**
 * Weights of downloaded data parts for synchronization indicator.
 */
public enum SyncWeights {
	
	/**
	 * Each entry holds a fixed weight for one downloaded data part. The groups follow the sync
	 * areas: user, news, shopping lists, sponsoring, catalog, customers, orders and the rest.
	 */
	User(194),
	Permissions(494),
	
	News(1449),
	
	ShoppingLists(541),
	
	SponsoringInvitationsStatuses(188),
	SponsoringInvitationsHistoryActionTypes(162),
	SponsoringInvitations(1427),

	PriceLabels(56),
	ProductIcons(229),
	Promotions(68),
	CategoriesModificationTuples(1078),
	CategoriesTree(1425),
	ProductsModificationTuples(1228),
	ProductsData(6128),
	/**
	 * ProductImages has the largest weight, 33660, about 5.5 times ProductsData at 6128.
	 */
	ProductImages(33660),
	VariationImages(2569),
	ProductToCategoriesMappings(2506),
	Variations(1358),
	CatalogDbTransaction(9267),
	
	CustomersTaxOffices(100),
	Customers(1427),
	CustomerRegistrations(1027),
	CustomersRegistrationStatuses(162),
	AddressLands(162),
	AddressStates(162),
	
	OrdersUplineOrderTypes(100),
	OrdersClientOrderTypes(100),
	OrdersOrderTypes(100),
	OrdersOrderStatuses(100),
	GiftCouponType(100),
	OrdersClientUplineOrderStatuses(100),
	OrdersSpecialItemTypes(100),
	OrdersModificationTuples(1228),
	OrdersOrderDetails(6128),
	OrdersUplineOrderDetails(6128),
	OrdersClientOrderDetails(6128),
	OrdersPaymentMethods(100),
	OrdersItemDispositions(100),
	OrdersSpecialItemsDetails(6128),
	OrdersIncomingOrdersInOtherCountries(100),
	OrdersDbTransaction(9267),
	
	BusinessPartners(200),
	RecommendedProductSets(250),
	BusinessCalendar(150),
	GiftCoupons(200);

	/**
	 * Weight of the enumerated data.
	 */
	int weight;

	/**
	 * Creates enum entry with specified weight.
	 * 
	 * @param weight
	 *            weight to set
	 */
	private SyncWeights(int weight) {
		this.weight = weight;
	}

	/**
	 * Gets weight set for this enum entry.
	 * 
	 * @return weight of this enum entry
	 */
	public int getWeight() {
		return weight;
	}
	
}
