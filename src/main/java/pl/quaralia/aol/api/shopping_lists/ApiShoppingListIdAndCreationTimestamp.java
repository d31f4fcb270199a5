package pl.quaralia.aol.api.shopping_lists;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Id and creation timestamp the server assigns to a new shopping list.
 */
public class ApiShoppingListIdAndCreationTimestamp implements Serializable {

    protected Integer id;
    protected Timestamp creationTimestamp;

    public ApiShoppingListIdAndCreationTimestamp(Integer id, Timestamp creationTimestamp) {
        super();
        this.id = id;
        this.creationTimestamp = creationTimestamp;
    }

    public Integer getId() {
        return id;
    }

    public Timestamp getCreationTimestamp() {
        return creationTimestamp;
    }
}
