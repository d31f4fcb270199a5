package pl.quaralia.aol.mobile.android.catalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.or.Product;
import pl.quaralia.aol.mobile.or.ProductTypeDICT;

/**
 * A utility class helping to use {@link ProductItemData}.
 */
public class ProductItemDataUtil {

	private CatalogManager catalogManager;

	/**
	 * Creates instance of {@link ProductItemDataUtil}.
	 */
	public ProductItemDataUtil() {
		catalogManager = AppController.getManager(CatalogManager.class);
	}

	/**
	 * Converts list of {@link Product}s to list of {@link ProductItemData}.
	 * Single products are kept as they are; variations and group products are
	 * gathered under their group product, keyed by the group's id.
	 */
	public List<ProductItemData> consolidateProducts(List<Product> products) {
		List<ProductItemData> result = new ArrayList<>();

		Map<Integer, ProductItemData> id2group = new HashMap<>();
		// Single products come first, in input order. Group entries follow from a HashMap, so
		// their order is unspecified. Products of any other type are skipped.
		for (Product product : products) {
			if (product.getProductTypeId().equals(ProductTypeDICT.SINGLE.getId())) {
				result.add(new ProductItemData(product));
			} else if (product.getProductTypeId().equals(ProductTypeDICT.VARIATION.getId())) {
				Product groupProductFromDB = catalogManager.getGroupProduct(product.getId());
				// A variation whose group product is not found is dropped.
				if (groupProductFromDB != null) {
					if (id2group.containsKey(groupProductFromDB.getId())) {
						ProductItemData productItemData = id2group.get(groupProductFromDB.getId());
						productItemData.addVariant(product.getId());
					} else {
						ProductItemData productItemData = new ProductItemData(groupProductFromDB);
						productItemData.addVariant(product.getId());
						id2group.put(groupProductFromDB.getId(), productItemData);
					}
				}
			} else if (product.getProductTypeId().equals(ProductTypeDICT.GROUP.getId())) {
				ProductItemData productItemData = new ProductItemData(product);

				List<Product> variations = catalogManager.getVariants(product.getId());
				for (Product variation : variations) {
					productItemData.addVariant(variation.getId());
				}
				// If the group appears after some of its variations, this replaces the entry built
				// from them. Variations met later are appended to this entry, in addition to the
				// variants from getVariants.
				id2group.put(productItemData.getId(), productItemData);
			}
		}

		result.addAll(id2group.values());

		return result;
	}
}
