/*
 * Mutable, serializable holder for one special item: id, type id, sku, name, picture content type
 * and update time. It refers to its type only by id and defines no equals or hashCode, so
 * instances compare by identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'SPECIAL_ITEM'
 */
public class SpecialItem implements Serializable {

	protected Integer id;
	protected Integer specialItemTypeId;
	protected String sku;
	protected String name;
	protected String pictureContentType;
	protected Timestamp updateTimestamp;

	public SpecialItem() {
	}

	/**
	 * Assigns all six fields in declaration order through the setters. After the type id come
	 * three strings in a row, so sku, name and pictureContentType can be swapped without a compile
	 * error.
	 */
	public SpecialItem(Integer id, Integer specialItemTypeId, String sku, String name, String pictureContentType, Timestamp updateTimestamp) {
		setId(id);
		setSpecialItemTypeId(specialItemTypeId);
		setSku(sku);
		setName(name);
		setPictureContentType(pictureContentType);
		setUpdateTimestamp(updateTimestamp);
	}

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

	public void setPictureContentType(String pictureContentType) {
		this.pictureContentType = pictureContentType;
	}

	public Timestamp getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Timestamp updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

}
