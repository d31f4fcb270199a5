/*
 * Defines three fixed product types, with ids 0 to 2, codes and display names, plus a read-only
 * list holding all three for callers that need the whole set.
 */
package pl.quaralia.aol.mobile.or;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * ORM interface definition.
 *
 * <p>Defines predefined rows data of {@link pl.quaralia.aol.mobile.or.ProductType} dictionary.</p>
 *
 */
public interface ProductTypeDICT {


    ProductType SINGLE = new ProductType(0, "single", "Single product");

    ProductType VARIATION = new ProductType(1, "variation", "Variation product");

    ProductType GROUP = new ProductType(2, "group", "Group product");


    /**
     * The list rejects add and remove, but the ProductType objects inside still have setters, and
     * any change to them is seen by every user of these shared constants.
     */
    public static final List<ProductType> ALL_DICTIONARY_ROWS = Collections
            .unmodifiableList(Arrays.asList(SINGLE, VARIATION, GROUP));

}
