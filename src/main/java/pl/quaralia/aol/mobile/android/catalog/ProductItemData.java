package pl.quaralia.aol.mobile.android.catalog;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.or.Product;

/**
 * Stores information about product displayed on {@link CategoryProductListFragment}.
 */

public class ProductItemData {
	/**
	 * Variant ids are kept in insertion order; the first one is the default.
	 */
	private List<Integer> variantIds;
	private Product product;

	public ProductItemData(Product product) {
		variantIds = new ArrayList<>();
		this.product = product;
	}

	public void addVariant(Integer id) {
		variantIds.add(id);
	}

	public Integer getDefaultVariant() {
		// Returns null when no variant has been added.
		return Iterables.getFirst(variantIds, null);
	}

	/**
	 * Returns {@link Product#getId()} for main (parent) product.
	 */
	public Integer getId() {
		return product.getId();
	}

	/**
	 * Returns {@link Product#getProductTypeId()} for main (parent) product.
	 */
	public Integer getProductTypeId() {
		return product.getProductTypeId();
	}

	public Product getProduct() {
		return product;
	}
}
