/*
 * Serializable bean for one business calendar, with an id, a name, a calendar uid and public URL,
 * an update time and a subscription flag. Every field is a reference type, so each one stays null
 * until its setter is called, and each getter returns exactly what was last set.
 */
package pl.quaralia.aol.api.business_calendar;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Business calendar bean filled by BusinessCalendarDetailsHandler.
 */
public class ApiBusinessCalendar implements Serializable {

    protected Integer id;
    protected String googleCalendarUid;
    protected String googleCalendarPublicUrl;
    protected String name;
    protected Timestamp updateTimestamp;
    /**
     * This is a Boolean rather than a boolean, so null can stand for a value that was never set.
     * Unboxing a null value in a condition throws NullPointerException.
     */
    protected Boolean isSubscribed;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGoogleCalendarUid() {
        return googleCalendarUid;
    }

    public void setGoogleCalendarUid(String googleCalendarUid) {
        this.googleCalendarUid = googleCalendarUid;
    }

    public String getGoogleCalendarPublicUrl() {
        return googleCalendarPublicUrl;
    }

    public void setGoogleCalendarPublicUrl(String googleCalendarPublicUrl) {
        this.googleCalendarPublicUrl = googleCalendarPublicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public Boolean getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}
