/*
 * Pairs a shopping list header with its items, the shape that the details handler builds from one
 * details response.
 */
package pl.quaralia.aol.api.shopping_lists;

import java.io.Serializable;
import java.util.List;

public class ApiShoppingListDetails implements Serializable {

        private ApiShoppingList shoppingList;
        /**
         * Items in the order the response's items array lists them.
         */
        private List<ApiShoppingListItem> products;
        public ApiShoppingList getShoppingList() {
                return shoppingList;
        }
        public void setShoppingList(ApiShoppingList shoppingList) {
                this.shoppingList = shoppingList;
        }
        public List<ApiShoppingListItem> getProducts() {
                return products;
        }
        public void setProducts(List<ApiShoppingListItem> products) {
                this.products = products;
        }
}
