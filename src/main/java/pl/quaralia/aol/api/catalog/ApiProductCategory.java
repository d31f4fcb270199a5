/*
 * Serializable bean for one product category with six fields. Each has a plain getter and setter
 * and no validation, so values such as rgbColor or seq are kept exactly as the caller gives them.
 */
package pl.quaralia.aol.api.catalog;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Product category bean filled by CatalogCategoryDataHandler.
 */
public class ApiProductCategory implements Serializable {

    protected Integer id;
    protected String name;
    /**
     * An Integer rather than an int, so it can be null. Code that unboxes it, for instance to
     * compare it with another category's id, must check for null first.
     */
    protected Integer parentId;
    protected Integer seq;
    protected String rgbColor;
    protected Timestamp updateTimestamp;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getRgbColor() {
        return rgbColor;
    }

    public void setRgbColor(String rgbColor) {
        this.rgbColor = rgbColor;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
