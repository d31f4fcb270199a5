/*
 * Serializable holder for one notification whose fields are stored exactly as set and stay null
 * until then. The class reads none of its own fields, so interpreting the type id and the numbered
 * string parameters is left to callers.
 */
package pl.quaralia.aol.api.notifications;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Notification bean filled by NotificationsAllHandler.
 */
public class ApiNotification implements Serializable {

    protected Integer id;
    /**
     * Plain Integer id rather than a type object; nothing here resolves it.
     */
    protected Integer notificationTypeId;
    /**
     * Mutable Timestamp, shared with callers through the getter and setter rather than copied.
     */
    protected Timestamp eventTimestamp;
    protected String param1;
    protected String param2;
    protected String param3;
    protected String param4;
    /**
     * Kept as a String, so identifiers are compared with equals and keep any leading zeros.
     */
    protected String targetIdentifier;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNotificationTypeId() {
        return notificationTypeId;
    }

    public void setNotificationTypeId(Integer notificationTypeId) {
        this.notificationTypeId = notificationTypeId;
    }

    public Timestamp getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(Timestamp eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getTargetIdentifier() {
        return targetIdentifier;
    }

    public void setTargetIdentifier(String targetIdentifier) {
        this.targetIdentifier = targetIdentifier;
    }
}
