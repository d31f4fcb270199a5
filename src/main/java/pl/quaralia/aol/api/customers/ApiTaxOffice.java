/*
 * Serializable holder for a tax office's id, name and office number, with no logic beyond plain
 * getters and setters.
 */
package pl.quaralia.aol.api.customers;

import java.io.Serializable;

public class ApiTaxOffice implements Serializable {
    /**
     * String names of the three fields below, exposed as public constants.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String TAX_OFFICE_NUMBER = "taxOfficeNumber";

    protected Integer id;
    protected String name;
    protected String taxOfficeNumber;

    public ApiTaxOffice() {
        super();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTaxOfficeNumber() {
        return taxOfficeNumber;
    }

    public void setTaxOfficeNumber(String taxOfficeNumber) {
        this.taxOfficeNumber = taxOfficeNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
