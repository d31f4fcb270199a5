/*
 * Serializable bean pairing an Integer id with a String label, each with a plain getter and setter
 * and no checks on either value.
 */
package pl.quaralia.aol.api.catalog;

import java.io.Serializable;

/**
 * Product promotion bean filled by CatalogPromotionsHandler.
 */
public class ApiProductPromotion implements Serializable {

    protected Integer id;
    protected String label;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
