/*
 * Holds one calendar row as plain serializable fields: a Google calendar uid and public URL, a
 * display name, a subscription flag and an update timestamp. The full constructor routes each
 * value through its setter, so using it gives the same object as the no-argument constructor
 * followed by the setters.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'BUSINESS_CALENDAR'
 *
 * Equality and hash use only id, so a row whose other columns changed on the server still
 * matches its stored copy.
 */
public class BusinessCalendar implements Serializable {

	protected Integer id;
	protected String googleCalendarUid;
	protected String googleCalendarPublicUrl;
	protected String name;
	/**
	 * Boxed, so it may be null; unboxing a null into boolean throws NullPointerException.
	 */
	protected Boolean isSubscribed;
	protected Timestamp updateTimestamp;

	public BusinessCalendar() {
	}

	public BusinessCalendar(Integer id, String googleCalendarUid, String googleCalendarPublicUrl, String name, Boolean isSubscribed, Timestamp updateTimestamp) {
		setId(id);
		setGoogleCalendarUid(googleCalendarUid);
		setGoogleCalendarPublicUrl(googleCalendarPublicUrl);
		setName(name);
		setIsSubscribed(isSubscribed);
		setUpdateTimestamp(updateTimestamp);
	}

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

	public Boolean getIsSubscribed() {
		return isSubscribed;
	}

	public void setIsSubscribed(Boolean isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For id 5 this gives 31 * 1 + 5 = 36; a null id gives 31, so all rows without an id share
		// one hash value.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison: a subclass instance never equals a BusinessCalendar, even with
		// the same id.
		if (getClass() != obj.getClass())
			return false;
		BusinessCalendar other = (BusinessCalendar) obj;
		// Two calendars whose ids are both null count as equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

}
