/*
 * Serializable bean for a product icon: an Integer id and three strings, code, name and
 * iconImageCt. It has no logic beyond its access methods.
 */
package pl.quaralia.aol.api.catalog;

import java.io.Serializable;

/**
 * Product icon bean filled by CatalogIconsHandler.
 */
public class ApiProductIcon implements Serializable {

    protected Integer id;
    /**
     * The code and name are independent strings; nothing here ties one to the other or checks
     * either for uniqueness.
     */
    protected String code;
    protected String name;
    protected String iconImageCt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconImageCt() {
        return iconImageCt;
    }
}
