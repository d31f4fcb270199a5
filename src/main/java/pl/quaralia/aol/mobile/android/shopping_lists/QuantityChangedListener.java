/*
 * Callback reporting a product's new quantity, keyed by the product id.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

public interface QuantityChangedListener {
	public void quantityChanged(Integer productId, Integer newQuantity);
}
