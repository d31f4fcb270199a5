/*
 * Serializable holder for one product line of a shopping list. It can be built empty for setters
 * to fill, or filled all at once through the four-argument constructor.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One product of a shopping list with its quantity.
 */
public class ApiShoppingListItem implements Serializable {

    protected Integer shoppingListId;
    protected Integer productId;
    /**
     * Boxed, so a missing quantity is null; nothing rejects zero or negative values.
     */
    protected Integer quantity;
    protected Timestamp addedAt;

    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public ApiShoppingListItem() {
        super();
    }

    /**
     * Stores each argument as given, the Timestamp included, without copying or checking it.
     */
    public ApiShoppingListItem(Integer shoppingListId, Integer productId, Integer quantity, Timestamp addedAt) {
        super();
        this.shoppingListId = shoppingListId;
        this.productId = productId;
        this.quantity = quantity;
        this.addedAt = addedAt;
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

    public Timestamp getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(Timestamp addedAt) {
        this.addedAt = addedAt;
    }
}
