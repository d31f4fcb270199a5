/*
 * Fills the app's database with a small catalogue before each test, then checks CatalogManager's
 * search, its category tree, and the texts of the product row layout. Search results pass through
 * ProductItemDataUtil.consolidateProducts before their ids are compared. Prices and points are
 * read from a newly built CatalogProductListItemLayout after the country is set in preferences,
 * and both countries tested show comma decimals.
 */
package pl.quaralia.aol.mobile.android.catalog;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.bravimex.mobile.businessapp.R;
import pl.quaralia.aol.mobile.android.AppRun;
import pl.quaralia.aol.mobile.android.AppTestRunner;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.price.PriceCountrySpecificConstants;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;
import pl.quaralia.aol.mobile.or.ProductCategoryDAO;
import pl.quaralia.aol.mobile.or.ProductDAO;
import pl.quaralia.aol.mobile.or.ProductProductCategory;
import pl.quaralia.aol.mobile.or.ProductProductCategoryDAO;
import pl.quaralia.aol.mobile.or.ProductType;
import pl.quaralia.aol.mobile.or.ProductTypeDICT;
import pl.quaralia.aol.mobile.or.ProductVariation;
import pl.quaralia.aol.mobile.or.ProductVariationDAO;

/**
 * The rules the catalogue screens rest on, over a small catalogue in the app's database: search
 * matching, the category tree, and prices and points for a country.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "pl")
public class CatalogRulesTest {

	/**
	 * Set by fillCatalog before each test.
	 */
	private CatalogManager catalogManager;

	/**
	 * Food (1) > Vitamins (2) > Vitamin C (3) > Chewable (4), and Beauty (5). Vitamin C tablets (10)
	 * and chewables (11) are single products, the cream (12) is a group of two variations (13, 14)
	 * with no SKU of its own, the soap (15) is in Beauty.
	 */
	@Before
	public void fillCatalog() {
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		// The parentId values form the tree, and seq equals the id, so ordering by seq is the same
		// as ordering by id.
		daoManager.getDao(ProductCategoryDAO.class).insert(Arrays.asList(category(1, null, "Food"), category(2, 1, "Vitamins"),
				category(3, 2, "Vitamin C"), category(4, 3, "Chewable"), category(5, null, "Beauty")));
		// The group has no SKU of its own, and product 11 has a null BV, which the row layout
		// later leaves out.
		daoManager.getDao(ProductDAO.class).insert(Arrays.asList(
				product(10, ProductTypeDICT.SINGLE, "C0010", "Vitamin C Tablets", "12.5", "3", "7.25"),
				product(11, ProductTypeDICT.SINGLE, "C0011", "Chewable C", "20", "4", null),
				product(12, ProductTypeDICT.GROUP, null, "Day Cream", "30", "5", "6"),
				product(13, ProductTypeDICT.VARIATION, "D0013", "Day Cream Light", "30", "5", "6"),
				product(14, ProductTypeDICT.VARIATION, "D0014", "Day Cream Rich", "35", "6", "7"),
				product(15, ProductTypeDICT.SINGLE, "S0015", "Olive Soap", "9.99", "1", "2")));
		// Only 10, 11, 12 and 15 are linked to categories; the variations 13 and 14 belong to a
		// category only through their group, linked in the next statement.
		daoManager.getDao(ProductProductCategoryDAO.class).insert(Arrays.asList(link(10, 3), link(11, 4), link(12, 2), link(15, 5)));
		daoManager.getDao(ProductVariationDAO.class).insert(Arrays.asList(variation(13, 12), variation(14, 12)));
		catalogManager = AppController.getManager(CatalogManager.class);
	}

	@Test
	public void searchMatchesPartOfTheNameOrSkuInAnyCaseAndListsVariationsUnderTheirGroup() {
		// Matching ignores case, so "VITAMIN" finds 10, while "Chewable C" does not contain it.
		// "c00" hits the SKUs of 10 and 11, and a phrase mixing a SKU and part of a name still
		// finds 10. "cream" and variation SKU "D0014" both come back as group 12 after
		// consolidation.
		assertEquals(Arrays.asList(10), found("VITAMIN"));
		assertEquals(Arrays.asList(10, 11), found("c00"));
		assertEquals(Arrays.asList(10), found("C0010 Vit"));
		assertEquals(Arrays.asList(12), found("cream"));
		assertEquals(Arrays.asList(12), found("D0014"));
		assertEquals(new ArrayList<Integer>(), found("shampoo"));
	}

	@Test
	public void categoryTreeGivesRootsTheirChildrenAndEveryProductBelowACategory() {
		// Roots have no parent. Subcategories of 2 include the grandchild Chewable, and Food's
		// products are 10 from 3, 11 from 4 and 12 from 2, with no variations. The parents of 3
		// run from the root down and include 3 itself.
		assertEquals(Arrays.asList("Food", "Beauty"), names(catalogManager.getRootCategories()));
		assertEquals(Arrays.asList("Vitamins"), names(catalogManager.getFirstLevelSubcategories(1)));
		assertEquals(Arrays.asList("Vitamin C", "Chewable"), names(catalogManager.getAllSubcategories(2)));
		assertEquals(Arrays.asList(10, 11, 12), ids(catalogManager.getSingleAndGroupProducts(1)));
		assertEquals(Arrays.asList(10, 11), ids(catalogManager.getSingleAndGroupProducts(3)));
		assertEquals(Arrays.asList(15), ids(catalogManager.getSingleAndGroupProducts(5)));
		assertEquals(Arrays.asList("Food", "Vitamins", "Vitamin C"), names(catalogManager.getParentCategories(3)));
	}

	@Test
	public void productRowShowsPriceInTheCountrysCurrencyAndPointsWithTwoDecimals() {
		PreferencesManager preferences = AppController.getManager(PreferencesManager.class);
		// For pl the price carries PLN, and both the price and the points show two decimals: 12.5
		// becomes "12,50" and pv 3 becomes "3,00 PV". Product 11 has no BV line, and the group
		// shows its name and the multiple-variants text with no SKU or price.
		preferences.setCountryCode("pl");
		assertEquals("C0010\nVitamin C Tablets\n12,50 PLN\n3,00 PV\n7,25 BV\n", row(10));
		assertEquals("C0011\nChewable C\n20,00 PLN\n4,00 PV\n", row(11));
		assertEquals("Day Cream\n" + RuntimeEnvironment.getApplication().getString(R.string.catalog_product_multiple_variants) + "\n", row(12));

		preferences.setCountryCode("de");
		assertEquals("S0015\nOlive Soap\n9,99 EUR\n1,00 PV\n2,00 BV\n", row(15));
		// getCurrencySymbol takes a country code and a time: ch gives CHF and lt gives EUR.
		assertEquals("CHF", PriceCountrySpecificConstants.getCurrencySymbol("ch", Timestamp.valueOf("2024-05-01 10:00:00")));
		assertEquals("EUR", PriceCountrySpecificConstants.getCurrencySymbol("lt", Timestamp.valueOf("2024-05-01 10:00:00")));
	}

	private String row(int productId) {
		// The row is built directly on the application context, and setProductId loads the product
		// and fills the texts that are read back.
		CatalogProductListItemLayout row = new CatalogProductListItemLayout(RuntimeEnvironment.getApplication());
		row.setProductId(productId);
		return AppRun.texts(row);
	}

	private List<Integer> found(String phrase) {
		List<Integer> ids = new ArrayList<>();
		// Consolidation replaces variation hits with their group, which is why D0014 comes back as
		// 12.
		for (ProductItemData item : new ProductItemDataUtil().consolidateProducts(catalogManager.searchProducts(phrase))) {
			ids.add(item.getId());
		}
		return ids;
	}

	private static List<Integer> ids(List<Product> products) {
		List<Integer> ids = new ArrayList<>();
		for (Product product : products) {
			ids.add(product.getId());
		}
		return ids;
	}

	private static List<String> names(List<ProductCategory> categories) {
		List<String> names = new ArrayList<>();
		for (ProductCategory category : categories) {
			names.add(category.getName());
		}
		return names;
	}

	private static ProductCategory category(int id, Integer parentId, String name) {
		ProductCategory category = new ProductCategory();
		category.setId(id);
		category.setParentId(parentId);
		category.setName(name);
		category.setSeq(id);
		category.setRgbColor("3A7D44");
		return category;
	}

	private static Product product(int id, ProductType type, String sku, String name, String price, String pv, String bv) {
		Product product = new Product();
		product.setId(id);
		product.setProductTypeId(type.getId());
		product.setSku(sku);
		product.setName(name);
		product.setShortName(name);
		product.setIsTna(false);
		product.setMainPrice(new BigDecimal(price));
		product.setPv(new BigDecimal(pv));
		// A null BV stays null instead of becoming zero, which is what makes product 11's row have
		// no BV line.
		product.setBv(bv == null ? null : new BigDecimal(bv));
		return product;
	}

	private static ProductProductCategory link(int productId, int categoryId) {
		ProductProductCategory link = new ProductProductCategory();
		link.setProductId(productId);
		link.setProductCategoryId(categoryId);
		link.setIsDefault(true);
		return link;
	}

	private static ProductVariation variation(int variationId, int groupId) {
		ProductVariation variation = new ProductVariation();
		variation.setVariationId(variationId);
		variation.setGroupProductId(groupId);
		// Variations are ordered by seq, which equals the variation id, so Light (13) comes before
		// Rich (14).
		variation.setSeq(variationId);
		variation.setIsDefaultVariation(false);
		return variation;
	}
}
