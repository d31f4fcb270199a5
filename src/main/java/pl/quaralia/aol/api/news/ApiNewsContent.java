/*
 * Serializable pair of strings with plain accessors. Both are null until set, and nothing checks
 * their length or format.
 */
package pl.quaralia.aol.api.news;

import java.io.Serializable;

/**
 * Content and summary of one news item, filled by NewsContentHandler.
 */
public class ApiNewsContent implements Serializable {

    protected String content;
    /**
     * Kept apart from content; neither field is derived from the other.
     */
    protected String summary;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
