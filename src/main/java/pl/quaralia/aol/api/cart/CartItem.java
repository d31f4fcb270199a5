package pl.quaralia.aol.api.cart;

import java.io.Serializable;

/**
 * One product and its quantity to put into an online cart.
 */
public class CartItem implements Serializable {

    protected String sku;
    protected Integer quantity;

    public CartItem(String sku, Integer quantity) {
        super();
        this.sku = sku;
        this.quantity = quantity;
    }

    public String getSku() {
        return sku;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
