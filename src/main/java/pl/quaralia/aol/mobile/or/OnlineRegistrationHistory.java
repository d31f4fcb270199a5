/*
 * Holds one row of the online registration history as a plain serializable bean with six nullable
 * fields, filled one at a time or through the all-fields constructor, which calls each setter in
 * turn. The string constants name the bean properties in camelCase, separate from the upper-case
 * column names kept in OnlineRegistrationHistoryDAO. DAO_INTERFACE_CLASS points from the bean to
 * that DAO. equals and hashCode both use all six fields, id included, so two beans that differ
 * only in id are unequal. toString prints the fields in the DAO's column order.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

public class OnlineRegistrationHistory implements Serializable {

    
    /**
     * These are property names, not column names; the matching column constants live in
     * OnlineRegistrationHistoryDAO with upper-case values.
     */
    public static final String ID = "id";
    public static final String ONLINE_REGISTRATION_ID = "onlineRegistrationId";
    public static final String ONLINE_REG_HISTORY_ACTION_TYPE_ID = "onlineRegHistoryActionTypeId";
    public static final String ONLINE_REGISTRATION_STATUS_ID = "onlineRegistrationStatusId";
    public static final String  DESCRIPTION = "description";
    public static final String ACTION_TIMESTAMP = "actionTimestamp";
    
    /**
     * Lets code that holds only the bean type find the DAO interface that loads and stores it.
     */
    public static final Class<OnlineRegistrationHistoryDAO> 
        DAO_INTERFACE_CLASS = OnlineRegistrationHistoryDAO.class;
    

    /** (from column ACTION_TIMESTAMP) */
    protected Timestamp actionTimestamp;
    /** (from column DESCRIPTION) */
    protected String description;
    /** (from column ID) */
    protected Integer id;
    /** (from column ONLINE_REG_HISTORY_ACTION_TYPE_ID) */
    protected Integer onlineRegHistoryActionTypeId;
    /** (from column ONLINE_REGISTRATION_ID) */
    protected Integer onlineRegistrationId;
    /** (from column ONLINE_REGISTRATION_STATUS_ID) */
    protected Integer onlineRegistrationStatusId;

    /**
     * Default constructor.
     */
    public OnlineRegistrationHistory() {
    }

    /**
     * All-fields constructor.
     */
    public OnlineRegistrationHistory(Integer id, Integer onlineRegistrationId, Integer onlineRegHistoryActionTypeId,
            Integer onlineRegistrationStatusId, String description, Timestamp actionTimestamp) {
        // The constructor goes through the setters rather than the fields, so any setter override
        // in a subclass also applies during construction.
        setId(id);
        setOnlineRegistrationId(onlineRegistrationId);
        setOnlineRegHistoryActionTypeId(onlineRegHistoryActionTypeId);
        setOnlineRegistrationStatusId(onlineRegistrationStatusId);
        setDescription(description);
        setActionTimestamp(actionTimestamp);
    }

    
    public Integer getId() {
        return id;
    }

    
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOnlineRegistrationId() {
        return onlineRegistrationId;
    }

    
    public void setOnlineRegistrationId(Integer onlineRegistrationId) {
        this.onlineRegistrationId = onlineRegistrationId;
    }

    
    public Integer getOnlineRegHistoryActionTypeId() {
        return onlineRegHistoryActionTypeId;
    }

    
    public void setOnlineRegHistoryActionTypeId(Integer onlineRegHistoryActionTypeId) {
        this.onlineRegHistoryActionTypeId = onlineRegHistoryActionTypeId;
    }

    
    public Integer getOnlineRegistrationStatusId() {
        return onlineRegistrationStatusId;
    }

    
    public void setOnlineRegistrationStatusId(Integer onlineRegistrationStatusId) {
        this.onlineRegistrationStatusId = onlineRegistrationStatusId;
    }

    
    public String getDescription() {
        return description;
    }

    
    public void setDescription(String description) {
        this.description = description;
    }

    
    public Timestamp getActionTimestamp() {
        return actionTimestamp;
    }

    
    public void setActionTimestamp(Timestamp actionTimestamp) {
        this.actionTimestamp = actionTimestamp;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // A null field prints as "null" because %s formats null that way, e.g. a fresh bean shows
        // "id=null, onlineRegistrationId=null, ...".
        return "OnlineRegistrationHistory [" + String.format("id=%s, ", this.id)
               + String.format("onlineRegistrationId=%s, ", this.onlineRegistrationId)
               + String.format("onlineRegHistoryActionTypeId=%s, ", this.onlineRegHistoryActionTypeId)
               + String.format("onlineRegistrationStatusId=%s, ", this.onlineRegistrationStatusId)
               + String.format("description=%s, ", this.description)
               + String.format("actionTimestamp=%s", this.actionTimestamp) + "]";
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each null field adds 0; with all six fields null the result is 31^6 = 887503681, which
        // still fits in an int.
        result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
        result = prime * result + ((this.onlineRegistrationId == null) ? 0 : this.onlineRegistrationId.hashCode());
        result =
                prime * result
                        + ((this.onlineRegHistoryActionTypeId == null) ? 0 : this.onlineRegHistoryActionTypeId
                                .hashCode());
        result =
                prime * result
                        + ((this.onlineRegistrationStatusId == null) ? 0 : this.onlineRegistrationStatusId.hashCode());
        result = prime * result + ((this.description == null) ? 0 : this.description.hashCode());
        // Same null-to-zero rule as the other fields, with the test written the other way round.
        result = prime * result + ((this.actionTimestamp != null) ? this.actionTimestamp.hashCode() : 0);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a plain OnlineRegistrationHistory, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;

        OnlineRegistrationHistory other = (OnlineRegistrationHistory) obj;

        // Each field pair counts as equal when both are null or when equals holds; a mismatch on
        // any field returns false at once.
        if (this.id == null) {
            if (other.id != null)
                return false;
        } else if (!this.id.equals(other.id))
            return false;

        if (this.onlineRegistrationId == null) {
            if (other.onlineRegistrationId != null)
                return false;
        } else if (!this.onlineRegistrationId.equals(other.onlineRegistrationId))
            return false;

        if (this.onlineRegHistoryActionTypeId == null) {
            if (other.onlineRegHistoryActionTypeId != null)
                return false;
        } else if (!this.onlineRegHistoryActionTypeId.equals(other.onlineRegHistoryActionTypeId))
            return false;

        if (this.onlineRegistrationStatusId == null) {
            if (other.onlineRegistrationStatusId != null)
                return false;
        } else if (!this.onlineRegistrationStatusId.equals(other.onlineRegistrationStatusId))
            return false;

        if (this.description == null) {
            if (other.description != null)
                return false;
        } else if (!this.description.equals(other.description))
            return false;

        // Timestamp equality includes nanoseconds, while the row provider stores only
        // milliseconds, so a value with sub-millisecond nanoseconds does not equal its copy
        // reloaded through the DAO.
        if (this.actionTimestamp == null) {
            if (other.actionTimestamp != null)
                return false;
        } else if (!this.actionTimestamp.equals(other.actionTimestamp))
            return false;

        return true;
    }
}
