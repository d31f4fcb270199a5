/*
 * Serializable bean with three values: an Integer id and two Timestamps. Each has the same name
 * and type as a field of ApiBusinessPartner, so they can be assigned onto a partner one by one
 * without conversion.
 */
package pl.quaralia.aol.api.business_partners;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Id and timestamps the server assigns to a newly created business partner.
 */
public class ApiBusinessPartnersCreationResult implements Serializable {

    protected Integer id;
    protected Timestamp creationDate;
    protected Timestamp updateTimestamp;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Timestamp getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Timestamp creationDate) {
        this.creationDate = creationDate;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
