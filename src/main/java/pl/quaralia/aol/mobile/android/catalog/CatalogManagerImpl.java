/*
 * Reads the product catalog from local DAOs (categories, products, variants, promotions, icons and
 * images) and returns either entity lists or Drawables decoded from stored image bytes. Every DAO
 * is fetched once from the DaoManager in the field initializers and then used by the methods
 * below. Many-to-many lookups follow one pattern: query a link table, map its rows to ID strings
 * with Guava's Collections2.transform, then fetch the target rows with a SelectionBuilder.in
 * clause, passing the same ID array as the bound arguments. Category trees are walked recursively,
 * downwards in getAllSubcategories and upwards in getParentCategories.
 */
package pl.quaralia.aol.mobile.android.catalog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.ObjectArrays;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.Timer;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.or.SelectionBuilder;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductCategory;
import pl.quaralia.aol.mobile.or.ProductCategoryDAO;
import pl.quaralia.aol.mobile.or.ProductDAO;
import pl.quaralia.aol.mobile.or.ProductIcon;
import pl.quaralia.aol.mobile.or.ProductIconDAO;
import pl.quaralia.aol.mobile.or.ProductIconProduct;
import pl.quaralia.aol.mobile.or.ProductIconProductDAO;
import pl.quaralia.aol.mobile.or.ProductImage;
import pl.quaralia.aol.mobile.or.ProductImageDAO;
import pl.quaralia.aol.mobile.or.ProductProductCategory;
import pl.quaralia.aol.mobile.or.ProductProductCategoryDAO;
import pl.quaralia.aol.mobile.or.ProductProductPromotion;
import pl.quaralia.aol.mobile.or.ProductProductPromotionDAO;
import pl.quaralia.aol.mobile.or.ProductPromotion;
import pl.quaralia.aol.mobile.or.ProductPromotionDAO;
import pl.quaralia.aol.mobile.or.ProductTypeDICT;
import pl.quaralia.aol.mobile.or.ProductVariation;
import pl.quaralia.aol.mobile.or.ProductVariationDAO;

public class CatalogManagerImpl implements CatalogManager {
	/**
	 * Field initializers run in declaration order, so daoManager must stay declared above the DAO
	 * fields whose initializers read it.
	 */
	private DaoManager daoManager = AppController.getManager(DaoManager.class);
	private ProductCategoryDAO productCategoryDAO = daoManager.getDao(ProductCategoryDAO.class);
	private ProductDAO productDAO = daoManager.getDao(ProductDAO.class);
	private ProductProductCategoryDAO productProductCategoryDAO = daoManager.getDao(ProductProductCategoryDAO.class);
	private ProductVariationDAO productVariationDAO = daoManager.getDao(ProductVariationDAO.class);
	private ProductImageDAO productImageDAO = daoManager.getDao(ProductImageDAO.class);
	private ProductPromotionDAO productPromotionDAO = daoManager.getDao(ProductPromotionDAO.class);
	private ProductProductPromotionDAO productProductPromotionDAO = daoManager.getDao(ProductProductPromotionDAO.class);
	private ProductIconDAO productIconDAO = daoManager.getDao(ProductIconDAO.class);
	private ProductIconProductDAO productIconProductDAO = daoManager.getDao(ProductIconProductDAO.class);

	public CatalogManagerImpl(Context context) {}

	@Override
	public List<ProductCategory> getCategories() {
		return productCategoryDAO.getProductCategoryList();
	}

	@Override
	public List<ProductCategory> getRootCategories() {
		// Root categories are the rows with no parent; the arguments are null because this clause
		// has no placeholder.
		String where = "PARENT_ID is null";
		return productCategoryDAO.getProductCategoryList(where, null);
	}

	@Override
	public List<ProductCategory> getFirstLevelSubcategories(Integer parentCategoryId) {
		String where = "PARENT_ID = ?";
		// The ID is bound as a string to the single placeholder, so parentCategoryId must be
		// non-null.
		return productCategoryDAO.getProductCategoryList(where, new String[]{parentCategoryId.toString()});
	}

	@Override
	public List<ProductCategory> getAllSubcategories(Integer parentCategoryId) {
		// Depth-first: direct children come first, then each child's whole subtree is appended;
		// e.g. root 1 with children 2 and 3, where 2 has child 4, gives [2, 3, 4].
		List<ProductCategory> categories = getFirstLevelSubcategories(parentCategoryId);
		List<ProductCategory> result = new ArrayList<ProductCategory>(categories);
		for (ProductCategory category : categories) {
			List<ProductCategory> subcategories = getAllSubcategories(category.getId());
			for (ProductCategory c : subcategories) {
				// Duplicates are skipped by result.contains, which relies on ProductCategory
				// equality.
				if (!result.contains(c))
					result.add(c);
			}
		}
		return result;
	}

	@Override
	public ProductCategory getCategory(Integer categoryId) {
		return productCategoryDAO.getByPK(categoryId);
	}

	@Override
	public List<Product> getSingleAndGroupProducts(Integer categoryId) {
		List<ProductCategory> categories = getAllSubcategories(categoryId);
		// getAllSubcategories always returns a new ArrayList, so adding the category itself is
		// allowed and brings its own products in with those of its descendants.
		categories.add(getCategory(categoryId));
		
		// transform gives a view over the list; toArray below copies the IDs into the String[]
		// that the query needs.
		Collection<String> categoryIds = Collections2.transform(categories, new Function<ProductCategory, String>() {
			@Override
			public String apply(ProductCategory category) {
				return category.getId().toString();
			}
		});
		
		String[] categoryIdsParam = categoryIds.toArray(new String[0]);
		// The same array builds the IN clause and supplies its arguments, so the clause and its
		// values stay in step.
		List<ProductProductCategory> productCategoryMappings =
				productProductCategoryDAO.getProductProductCategoryList(SelectionBuilder.in("PRODUCT_CATEGORY_ID", categoryIdsParam), categoryIdsParam);

		Collection<String> productIds = Collections2.transform(productCategoryMappings, new Function<ProductProductCategory, String>() {
			@Override
			public String apply(ProductProductCategory productCategoryMapping) {
				return productCategoryMapping.getProductId().toString();
			}
		});

		String[] productIdsParam = productIds.toArray(new String[0]);
		// Only single and group products are kept, so variation rows linked to these categories
		// are left out.
		String[] typeIdsParam = new String[] {String.valueOf(ProductTypeDICT.SINGLE.getId()),String.valueOf(ProductTypeDICT.GROUP.getId())};
		String selection = SelectionBuilder.in("ID", productIdsParam) + " AND " +
				SelectionBuilder.in("PRODUCT_TYPE_ID", typeIdsParam);
		// Arguments are concatenated in the same order as the clauses: product IDs first, then the
		// two type IDs. For example, products 5 and 7 give ["5", "7", single id, group id].
		String[] params = ObjectArrays.concat(productIdsParam, typeIdsParam, String.class);
		return productDAO.getProductList(selection, params);
	}

	@Override
	public Product getProduct(Integer productId) {
		return productDAO.getByPK(productId);
	}

	@Override
	public List<Product> getProducts() {
		return productDAO.getProductList();
	}

	@SuppressLint("UseSparseArrays")
	@Override
	public List<Product> searchProducts(String searchPhrase) {
		// Wrapping the phrase in % matches it anywhere; e.g. "abc" becomes "%abc%".
		String[] queryParams = new String[] { "%" + searchPhrase + "%" };
		// coalesce turns a missing SKU into '', because concatenating NULL in SQL yields NULL and
		// that row could never match; the phrase is matched against "SKU NAME".
		String where = "coalesce(SKU, '') || ' ' || NAME like ?";

		// The timer brackets only the query, so the logged time covers the database call and the
		// row count comes from the returned list.
		Timer timer = new Timer();
		List<Product> products = productDAO.getProductList(where, queryParams);
		timer.stop();
		AppLog.d(this, "Search time: %s. Products found: %d.", timer.prettyElapsed(), products.size());

		return products;
	}

	@Override
	public Product getGroupProduct(Integer productVariationId) {
		// Looks up the variation row by its own primary key, not by VARIATION_ID as
		// getGroupProductForVariationId does; it returns null when no such row exists.
		ProductVariation productVariation = productVariationDAO.getByPK(productVariationId);
		return productVariation == null ? null : productDAO.getByPK(productVariation.getGroupProductId());
	}

	@Override
	public List<Product> getTNAProducts() {
		return productDAO.getProductList("IS_TNA = 1", null);
	}

	@Override
	public List<Product> getPromotionProducts() {
		List<Product> list;
		List<ProductProductPromotion> promotions = productProductPromotionDAO.getProductProductPromotionList();

		// With no promotion links there are no IDs for an IN clause, so the query is skipped and
		// an empty ArrayList is returned.
		if (promotions.size() == 0) {
			list = new ArrayList<Product>();
		} else {
			// A product in several promotions yields repeated IDs, but IN still returns each
			// product row once.
			Collection<String> productIds = Collections2.transform(promotions, new Function<ProductProductPromotion, String>() {
				@Override
				public String apply(ProductProductPromotion p) {
					return p.getProductId().toString();
				}
			});
			String[] parameters = productIds.toArray(new String[0]);
			String selectProductsWithPromotion = SelectionBuilder.in("ID", parameters);
			list = productDAO.getProductList(selectProductsWithPromotion, parameters);
		}

		return list;
	}

	@Override
	public List<Product> getVariants(Integer groupProductId) {
		List<Product> list;
		String selectionByGroupProductId = "GROUP_PRODUCT_ID = ?";
		// Each matching row links the group to one variant, whose product ID is VARIATION_ID.
		List<ProductVariation> productVariations = productVariationDAO.getProductVariationList(selectionByGroupProductId,
				new String[] {groupProductId.toString()});

		if (productVariations.size() == 0) {
			list = new ArrayList<Product>();
		} else {
			Collection<String> productIds = Collections2.transform(productVariations, new Function<ProductVariation, String>() {
				@Override
				public String apply(ProductVariation v) {
					return v.getVariationId().toString();
				}
			});
			String[] parameters = productIds.toArray(new String[0]);
			String selectionProductsByIds = SelectionBuilder.in("ID", parameters);
			list = productDAO.getProductList(selectionProductsByIds, parameters);
		}

		return list;
	}

	@Override
	public Product getGroupProductForVariationId(Integer variantId) {
		String selectionByVariantId = "VARIATION_ID = ?";
		List<ProductVariation> productVariations = productVariationDAO.getProductVariationList(selectionByVariantId,
				new String[] {variantId.toString()});
		// When several rows share this VARIATION_ID, only the first one returned decides the group
		// product; null when there is none.
		return productVariations.size() == 0 ? null : productDAO.getByPK(productVariations.get(0).getGroupProductId());
	}

	@Override
	public List<ProductIcon> getIcons(Integer productId) {
		List<ProductIcon> list;
		List<ProductIconProduct> iconsToProducts = productIconProductDAO.getProductIconProductList(
				"PRODUCT_ID = ?", new String[]{productId.toString()});

		// Each link row is reduced to its icon ID; the emptiness check below reads this view of
		// iconsToProducts.
		Collection<String> parameters = Collections2.transform(iconsToProducts, new Function<ProductIconProduct, String>() {
			@Override
			public String apply(ProductIconProduct iconToProduct) {
				return iconToProduct.getProductIconId().toString();
			}
		});

		// No linked icons means no IN clause to build, so an empty list is returned without
		// querying icons.
		if (parameters.isEmpty()) {
			list = new ArrayList<ProductIcon>();
		} else {
			String[] params = parameters.toArray(new String[0]);
			String selection = SelectionBuilder.in("ID", params);
			list = productIconDAO.getProductIconList(selection, params);
		}

		return list;
	}

	@Override
	public List<ProductPromotion> getProductPromotions(Integer productId) {
		List<ProductPromotion> list;
		List<ProductProductPromotion> promotionToProducts = productProductPromotionDAO.getProductProductPromotionList(
				"PRODUCT_ID = ?", new String[]{productId.toString()});

		// Same link-then-IN pattern as getIcons, with promotion link rows mapped to promotion IDs.
		Collection<String> parameters = Collections2.transform(promotionToProducts, new Function<ProductProductPromotion, String>() {
			@Override
			public String apply(ProductProductPromotion productProductPromotion) {
				return productProductPromotion.getProductPromotionId().toString();
			}
		});

		if (parameters.isEmpty()) {
			list = new ArrayList<ProductPromotion>();
		} else {
			String[] params = parameters.toArray(new String[0]);
			String selection = SelectionBuilder.in("ID", params);
			list = productPromotionDAO.getProductPromotionList(selection, params);
		}

		return list;
	}

	@Override
	public Drawable getIcon(Integer iconId) {
		// The stored bytes are decoded directly into a Drawable, and "src" is only the source name
		// passed to createFromStream; the result is null when the DAO returns no bytes.
		byte[] iconImage = productIconDAO.getIconImage(iconId);
		return iconImage != null ? Drawable.createFromStream(new ByteArrayInputStream(iconImage), "src") : null;
	}

	@Override
	public Drawable getVariationLabelImage(Integer variationProductId) {
		// Same decoding as getIcon, but the bytes come from the product row of the variation.
		byte[] imageArray = productDAO.getVariationLabelImage(variationProductId);
		return imageArray != null ? Drawable.createFromStream(new ByteArrayInputStream(imageArray), "src") : null;
	}

	private ProductImage getDefaultProductImage(Integer productId) {
		// IS_DEFAULT is bound as the string "1"; if several images are marked default, the first
		// one returned wins.
		List<ProductImage> images = productImageDAO.getProductImageList(
				"PRODUCT_ID = ? AND IS_DEFAULT = ?",
				new String[]{ productId.toString(), "1" });
		return images.isEmpty() ? null : images.get(0);
	}

	@Override
	public Drawable getProductListImage(Integer productId) {
		Drawable drawable = null;
		ProductImage image = this.getDefaultProductImage(productId);

		if (image != null) {
			// Image bytes are looked up by the image row's ID, not the product ID, so the default
			// image row has to be found first.
			byte[] imageArray = productImageDAO.getListImage(image.getId());
			if (imageArray != null) {
				drawable = Drawable.createFromStream(
						new ByteArrayInputStream(imageArray), "product_list_image");
			}
		}
		return drawable;
	}

	@Override
	public Drawable getProductDetailsImage(Integer productId) {
		Drawable drawable = null;
		ProductImage image = this.getDefaultProductImage(productId);

		if (image != null) {
			// Same flow as getProductListImage, reading the details-size bytes of the default
			// image.
			byte[] imageArray = productImageDAO.getDetailsImage(image.getId());
			if (imageArray != null) {
				drawable = Drawable.createFromStream(
						new ByteArrayInputStream(imageArray), "product_details_image");
			}
		}
		return drawable;
	}

	@Override
	public Drawable getProductMaxImage(Integer productId) {
		Drawable drawable = null;
		ProductImage image = this.getDefaultProductImage(productId);

		if (image != null) {
			// Same flow again, reading the largest stored size of the default image.
			byte[] imageArray = productImageDAO.getMaxImage(image.getId());
			if (imageArray != null) {
				drawable = Drawable.createFromStream(
						new ByteArrayInputStream(imageArray), "product_max_image");
			}
		}
		return drawable;
	}

	@Override
	public ProductCategory getDefaultCategory(Integer productId) {
		// The first link marked default picks the category; the result is null if the product has
		// no default link.
		List<ProductProductCategory> ppc = productProductCategoryDAO.getProductProductCategoryList(
				"PRODUCT_ID = ? AND IS_DEFAULT = 1",
				new String[]{productId.toString()});
		return ppc.size() > 0 ? this.getCategory(ppc.get(0).getProductCategoryId()) : null;
	}

	@Override
	public List<ProductCategory> getParentCategories(Integer categoryId) {
		List<ProductCategory> categories;
		// A null ID ends the recursion at the root, whose PARENT_ID is null.
		if (categoryId == null) {
			categories = new ArrayList<ProductCategory>();
		} else {
			ProductCategory category = this.getCategory(categoryId);
			categories = new ArrayList<ProductCategory>();
			// Ancestors are added before the category itself, giving the path from the root down;
			// e.g. 4 under 2 under root 1 gives [1, 2, 4].
			categories.addAll(getParentCategories(category.getParentId()));
			categories.add(category);
		}
		return categories;
	}
}
