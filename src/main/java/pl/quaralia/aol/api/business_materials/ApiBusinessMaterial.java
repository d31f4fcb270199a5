/*
 * Serializable value holder for one business material as read from the API, with plain getters and
 * setters over its fields. The display name, extension, timestamps and URL all come from the JSON
 * fields of materials.all.
 */
package pl.quaralia.aol.api.business_materials;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Business material data returned by the API.
 */
public class ApiBusinessMaterial implements Serializable {

    /**
     * Keeping this constant lets serialized instances still be read after compatible field
     * changes.
     */
    private static final long serialVersionUID = 5934162881286431168L;
    /**
     * Fields are package-private, so classes in this package can read or set them without the
     * accessors.
     */
    Integer id;
    /**
     * Null when the material has no thumbnail, because BusinessMaterialsAllHandler fills it with
     * an optional getter.
     */
    Integer thumbnailId;
    String displayName;
    Timestamp fileUpdateTimestamp;
    /**
     * Like thumbnailId, this can be null.
     */
    Timestamp thumbnailUpdateTimestamp;
    String extension;
    /**
     * Optional in the response, so it may be null.
     */
    String externalResourceUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getThumbnailId() {
        return thumbnailId;
    }

    public void setThumbnailId(Integer thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Timestamp getFileUpdateTimestamp() {
        // Returns the stored Timestamp itself, so changes made to it by a caller change this
        // object too.
        return fileUpdateTimestamp;
    }

    public void setFileUpdateTimestamp(Timestamp fileUpdateTimestamp) {
        this.fileUpdateTimestamp = fileUpdateTimestamp;
    }

    public Timestamp getThumbnailUpdateTimestamp() {
        return thumbnailUpdateTimestamp;
    }

    public void setThumbnailUpdateTimestamp(Timestamp thumbnailUpdateTimestamp) {
        this.thumbnailUpdateTimestamp = thumbnailUpdateTimestamp;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getExternalResourceUrl() {
        return externalResourceUrl;
    }

    public void setExternalResourceUrl(String externalResourceUrl) {
        this.externalResourceUrl = externalResourceUrl;
    }
}
