/*
 * Mutable, serializable entry of a shopping list: list id, product id, quantity and the time it
 * was added. Only the no-argument constructor exists, so every field starts null.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'SHOPPING_LIST_ITEM'
 */
public class ShoppingListItem implements Serializable {

	protected Integer shoppingListId;
	protected Integer productId;
	protected Integer quantity;
	protected Timestamp addedAt;

	public ShoppingListItem() {
	}

	public Integer getShoppingListId() {
		return shoppingListId;
	}

	public void setShoppingListId(Integer shoppingListId) {
		this.shoppingListId = shoppingListId;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	/**
	 * Returns the stored Timestamp itself, so a caller that changes it changes this item too.
	 */
	public Timestamp getAddedAt() {
		return addedAt;
	}

	public void setAddedAt(Timestamp addedAt) {
		this.addedAt = addedAt;
	}

}
