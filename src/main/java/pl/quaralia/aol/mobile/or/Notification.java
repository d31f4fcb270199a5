/*
 * Holds a notification's values and is filled through setters, since only the empty constructor
 * exists. The values are an id, a numeric notificationTypeId, a message, an eventCount, an
 * eventTimestamp, a targetIdentifier string and an isSeen flag.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'NOTIFICATION'
 */
public class Notification implements Serializable {

	protected Integer id;
	/**
	 * Stored as an integer rather than a NotificationType object, so the type's code and name need
	 * a separate lookup.
	 */
	protected Integer notificationTypeId;
	protected String message;
	protected Integer eventCount;
	protected Timestamp eventTimestamp;
	protected String targetIdentifier;
	/**
	 * isSeen may be null, and unboxing it in a condition then throws. Test it with
	 * Boolean.TRUE.equals(isSeen).
	 */
	protected Boolean isSeen;

	public Notification() {
	}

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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Integer getEventCount() {
		return eventCount;
	}

	public void setEventCount(Integer eventCount) {
		this.eventCount = eventCount;
	}

	public Timestamp getEventTimestamp() {
		return eventTimestamp;
	}

	public void setEventTimestamp(Timestamp eventTimestamp) {
		this.eventTimestamp = eventTimestamp;
	}

	public String getTargetIdentifier() {
		return targetIdentifier;
	}

	public void setTargetIdentifier(String targetIdentifier) {
		this.targetIdentifier = targetIdentifier;
	}

	public Boolean getIsSeen() {
		return isSeen;
	}

	public void setIsSeen(Boolean isSeen) {
		this.isSeen = isSeen;
	}

}
