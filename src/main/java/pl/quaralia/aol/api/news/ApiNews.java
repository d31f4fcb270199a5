/*
 * Serializable holder for the heading of one news item, with each field null until set. It keeps
 * no ApiNewsContent reference, so joining a heading with its content is up to the caller.
 */
package pl.quaralia.aol.api.news;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * News heading bean filled by NewsHeadsHandler; the content comes separately as ApiNewsContent.
 */
public class ApiNews implements Serializable {

    protected Integer id;
    /**
     * Being a java.sql.Date, only the date part is meant to matter; the Timestamp below keeps the
     * full time.
     */
    protected java.sql.Date publicationDate;
    protected String title;
    /**
     * Returned as the same mutable object, so changes made through the getter reach this bean.
     */
    protected Timestamp updateTimestamp;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public java.sql.Date getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(java.sql.Date publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
