package pl.quaralia.aol.api.orders;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * All fields may be null, and nothing here validates them. The picture itself is not held, only
 * its content type.
 */
public class ApiSpecialItem implements Serializable {

    public final static String ID = "id";
    public final static String NAME = "name";
    public final static String PICTURE_CONTENT_TYPE = "pictureContentType";
    public final static String SKU = "sku";
    public final static String SPECIAL_ITEM_TYPE_ID = "specialItemTypeId";
    public final static String UPDATE_TIMESTAMP = "updateTimestamp";
    /**
     * ID of a special item in the application database
     */
    protected Integer id;
    /**
     * ID of a special item type it belongs to
     */
    protected Integer specialItemTypeId;
    /**
     * An SKU of the special item assigned to the order
     */
    protected String sku;
    /**
     * A name of the item
     */
    protected String name;
    /**
     * A content-type of the uploaded picture (e.g. image/jpg)
     */
    protected String pictureContentType;
    /**
     * Timestamp of the last item update in the application database
     */
    protected Timestamp updateTimestamp;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSpecialItemTypeId() {
        return specialItemTypeId;
    }

    public void setSpecialItemTypeId(Integer specialItemTypeId) {
        this.specialItemTypeId = specialItemTypeId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureContentType() {
        return pictureContentType;
    }

    /**
     * The content type is stored as any string; nothing checks it against a format such as
     * image/jpg.
     */
    public void setPictureContentType(String pictureContentType) {
        this.pictureContentType = pictureContentType;
    }

    /**
     * The setter keeps the given Timestamp, not a copy, so changes made through the caller's
     * reference show up here too.
     */
    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
