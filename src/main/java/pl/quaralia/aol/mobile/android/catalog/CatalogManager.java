package pl.quaralia.aol.mobile.android.catalog;

import android.graphics.drawable.Drawable;

import java.util.List;

import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;
import pl.quaralia.aol.mobile.or.ProductIcon;
import pl.quaralia.aol.mobile.or.ProductPromotion;

/**
 * Catalog data access, obtained through AppController.getManager. The product list row relies on
 * these rules. It uses getProduct without a null check, so the ids it passes must exist. It treats
 * a null from getProductListImage as no image. It takes the first element of getVariants as the
 * default variant and handles an empty list, so the order of variants decides which image a group
 * product borrows. getGroupProductForVariationId takes a variation id, while getGroupProduct takes
 * the group product's own id. The max, details and list image getters each take a product id; the
 * list image is the one shown in list rows.
 */
public interface CatalogManager {

	/**
	 * Gets the categories.
	 * 
	 * @return the categories
	 */
	public List<ProductCategory> getCategories();

	/**
	 * Gets the category.
	 * 
	 * @param categoryId
	 *            the category id
	 * @return the category
	 */
	public ProductCategory getCategory(Integer categoryId);

	/**
	 * Gets the parent categories.
	 * 
	 * @param categoryId
	 *            the category id
	 * @return the parent categories
	 */
	public List<ProductCategory> getParentCategories(Integer categoryId);

	/**
	 * Gets the subcategories (non-root catalog hierarchy level).
	 * 
	 * @param categoryId
	 *            the category id
	 * @return the subcategories
	 */
	public List<ProductCategory> getAllSubcategories(Integer categoryId);

	/**
	 * Gets the the subcategories of the first level for the given category.
	 * 
	 * @param categoryId
	 *            the category id
	 * @return a list of subcategories, empty list if there are no subcategories
	 */
	public List<ProductCategory> getFirstLevelSubcategories(Integer categoryId);

	/**
	 * Gets the root categories.
	 * 
	 * @return the root categories
	 */
	public List<ProductCategory> getRootCategories();

	/**
	 * Gets the products within a given category for group and single product
	 * types.
	 * 
	 * @param categoryId
	 *            the category id
	 * @return the products
	 */
	public List<Product> getSingleAndGroupProducts(Integer categoryId);

	/**
	 * Gets the default category.
	 * 
	 * @param categoryId
	 *            category of deleted product
	 * @return the default category, null if not available
	 */
	public ProductCategory getDefaultCategory(Integer categoryId);

	/**
	 * Get product variants.
	 * 
	 * @param productId
	 *            the product id
	 * @return the request product list
	 */
	public List<Product> getVariants(Integer productId);

	/**
	 * Gets the products.
	 * 
	 * @return the products
	 */
	public List<Product> getProducts();

	/**
	 * Gets the product.
	 * 
	 * @param productId
	 *            the product id
	 * @return the product
	 */
	public Product getProduct(Integer productId);

	/**
	 * Gets the product icons.
	 * 
	 * @param productId
	 *            the product id
	 * @return the product icons
	 */
	public List<ProductIcon> getIcons(Integer productId);

	/**
	 * Gets the promotion products.
	 * 
	 * @return the promotion products
	 */
	public List<Product> getPromotionProducts();

	/**
	 * Gets the product promotions.
	 * 
	 * @param productId
	 *            the product id
	 * @return the product promotions
	 */
	public List<ProductPromotion> getProductPromotions(Integer productId);

	/**
	 * Gets the icon.
	 * 
	 * @param iconId
	 *            the icon id
	 * @return the icon
	 */
	public Drawable getIcon(Integer iconId);

	/**
	 * Search products.
	 * 
	 * @param searchTerm
	 *            the search term
	 * @return the list
	 */
	public List<Product> searchProducts(String searchTerm);

	/**
	 * Gets the product max image.
	 * 
	 * @param productId
	 *            the productId
	 * @return the requested image
	 */
	public Drawable getProductMaxImage(Integer productId);

	/**
	 * Gets the product details image.
	 * 
	 * @param productId
	 *            the product Id
	 * @return the product details image
	 */
	public Drawable getProductDetailsImage(Integer productId);

	/**
	 * Gets the product list image.
	 * 
	 * @param productId
	 *            the productId
	 * @return the requested image
	 */
	public Drawable getProductListImage(Integer productId);

	/**
	 * Gets the variation label image.
	 * 
	 * @param variationId
	 *            the product variation id
	 * @return the variation label image
	 */
	public Drawable getVariationLabelImage(Integer variationId);

	/**
	 * Gets the TNA products.
	 * 
	 * @return the TNA products
	 */
	public List<Product> getTNAProducts();

	/**
	 * Gets the group product for given variation id.
	 * 
	 * @param variationId
	 *            the variation id
	 * @return the requested product
	 */
	public Product getGroupProductForVariationId(Integer variationId);

	/**
	 * Gets the group product for given group product id.
	 * 
	 * @param producId
	 *            the group product id
	 * @return the requested product
	 */
	public Product getGroupProduct(Integer producId);
}
