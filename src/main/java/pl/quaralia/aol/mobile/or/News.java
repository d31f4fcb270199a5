/*
 * Holds one news item: a title, a date-only publication date, a summary, the full content and an
 * update timestamp. It has only the empty constructor.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'NEWS'
 */
public class News implements Serializable {

	protected Integer id;
	protected String title;
	/**
	 * publicationDate carries no time of day, while updateTimestamp does. The two are independent,
	 * and nothing keeps the update after the publication.
	 */
	protected Date publicationDate;
	protected String summary;
	/**
	 * content and summary are separate strings; nothing derives one from the other.
	 */
	protected String content;
	protected Timestamp updateTimestamp;

	public News() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getPublicationDate() {
		return publicationDate;
	}

	public void setPublicationDate(Date publicationDate) {
		this.publicationDate = publicationDate;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

}
