/*
 * Mutable, serializable holder for one product category with a parent id, an ordering number, a
 * colour string and an update time. Unlike most records here it overrides equals and hashCode over
 * all six fields, so two instances with equal values are equal and can stand in for each other as
 * hash set members or map keys.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Obiekt reprezentujący rekord z tabeli 'PRODUCT_CATEGORY'
 */
public class ProductCategory implements Serializable {

	protected Integer id;
	protected Integer parentId;
	protected String name;
	protected Integer seq;
	protected String rgbColor;
	protected Timestamp updateTimestamp;

	public ProductCategory() {
	}

	public ProductCategory(Integer id, Integer parentId, String name, Integer seq, String rgbColor, Timestamp updateTimestamp) {
		setId(id);
		setParentId(parentId);
		setName(name);
		setSeq(seq);
		setRgbColor(rgbColor);
		setUpdateTimestamp(updateTimestamp);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	/**
	 * Folds the six fields in declaration order as result = 31 * result + fieldHash, with null
	 * counting as 0. With every field null this gives 31^6 = 887503681; with id 1 and the rest
	 * null it gives 887503681 + 31^5 = 916132832. The fields are mutable, so changing one after
	 * the object is stored as a hash key changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((parentId == null) ? 0 : parentId.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((seq == null) ? 0 : seq.hashCode());
		result = prime * result + ((rgbColor == null) ? 0 : rgbColor.hashCode());
		result = prime * result + ((updateTimestamp == null) ? 0 : updateTimestamp.hashCode());
		return result;
	}

	/**
	 * Comparing getClass means a subclass instance never equals a ProductCategory, even with the
	 * same fields. Because updateTimestamp uses Timestamp.equals, a difference in nanoseconds
	 * alone makes two records unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProductCategory other = (ProductCategory) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (parentId == null) {
			if (other.parentId != null)
				return false;
		} else if (!parentId.equals(other.parentId))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (seq == null) {
			if (other.seq != null)
				return false;
		} else if (!seq.equals(other.seq))
			return false;
		if (rgbColor == null) {
			if (other.rgbColor != null)
				return false;
		} else if (!rgbColor.equals(other.rgbColor))
			return false;
		if (updateTimestamp == null) {
			if (other.updateTimestamp != null)
				return false;
		} else if (!updateTimestamp.equals(other.updateTimestamp))
			return false;
		return true;
	}

}
