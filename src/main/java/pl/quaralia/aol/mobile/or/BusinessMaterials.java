/*
 * Carries the data of one business material as a serializable value object: id, name and
 * extension, content type, size, a content-updated flag, two update timestamps, thumbnailPictureCt
 * and an external resource URL. Every field is reachable through a getter and setter pair, and the
 * full constructor sets all ten through those setters. toString, hashCode and equals each cover
 * all ten fields in the same declared order. Two instances are therefore equal only when every
 * field matches, with null treated as equal to null. The string constants hold the field names,
 * and DAO_INTERFACE_CLASS points at the DAO interface for this type.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

public class BusinessMaterials implements Serializable {

	/**
	 * Each constant's value is exactly the name of the matching field, e.g. FILE_UPDATE_TIMESTAMP
	 * holds "fileUpdateTimestamp"; renaming a field without its constant breaks that match.
	 */
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String EXTENSION = "extension";
	public static final String CONTENT_TYPE = "contentType";
	public static final String SIZE = "size";
	public static final String CONTENT_UPDATED = "contentUpdated";
	public static final String FILE_UPDATE_TIMESTAMP = "fileUpdateTimestamp";
	public static final String THUMBNAIL_UPDATE_TIMESTAMP = "thumbnailUpdateTimestamp";
	public static final String THUMBNAIL_PICTURE_CT = "thumbnailPictureCt";
	public static final String EXTERNAL_RESOURCE_URL = "externalResourceUrl";
	public static final Class<BusinessMaterialsDAO> DAO_INTERFACE_CLASS = BusinessMaterialsDAO.class;

	/**
	 * Boxed types let each field be null, which the hash and equality code below handles
	 * explicitly.
	 */
	protected Integer id;
	protected String name;
	protected String extension;
	protected String contentType;
	protected Integer size;
	protected Boolean contentUpdated;
	protected Timestamp fileUpdateTimestamp;
	protected Timestamp thumbnailUpdateTimestamp;
	protected String thumbnailPictureCt;
	protected String externalResourceUrl;

	/**
	 * Leaves every field null.
	 */
	public BusinessMaterials() {
	}

	/**
	 * Arguments are assigned through the setters, so any logic added to a setter also applies
	 * here.
	 */
	public BusinessMaterials(Integer id, String name, String extension, String contentType, Integer size, Boolean contentUpdated, Timestamp fileUpdateTimestamp, Timestamp thumbnailUpdateTimestamp, String thumbnailPictureCt, String externalResourceUrl) {
		setId(id);
		setName(name);
		setExtension(extension);
		setContentType(contentType);
		setSize(size);
		setContentUpdated(contentUpdated);
		setFileUpdateTimestamp(fileUpdateTimestamp);
		setThumbnailUpdateTimestamp(thumbnailUpdateTimestamp);
		setThumbnailPictureCt(thumbnailPictureCt);
		setExternalResourceUrl(externalResourceUrl);
	}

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

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public Boolean getContentUpdated() {
		return contentUpdated;
	}

	public void setContentUpdated(Boolean contentUpdated) {
		this.contentUpdated = contentUpdated;
	}

	public Timestamp getFileUpdateTimestamp() {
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

	public String getThumbnailPictureCt() {
		return thumbnailPictureCt;
	}

	public void setThumbnailPictureCt(String thumbnailPictureCt) {
		this.thumbnailPictureCt = thumbnailPictureCt;
	}

	public String getExternalResourceUrl() {
		return externalResourceUrl;
	}

	public void setExternalResourceUrl(String externalResourceUrl) {
		this.externalResourceUrl = externalResourceUrl;
	}

	@Override
	public String toString() {
		// Every field is printed with %s, so null shows as null, e.g. "BusinessMaterials [id=3,
		// name=null, ...]", with no comma after the last field.
		StringBuilder sb = new StringBuilder();
		sb.append("BusinessMaterials [");
		sb.append(String.format("id=%s, ", id));
		sb.append(String.format("name=%s, ", name));
		sb.append(String.format("extension=%s, ", extension));
		sb.append(String.format("contentType=%s, ", contentType));
		sb.append(String.format("size=%s, ", size));
		sb.append(String.format("contentUpdated=%s, ", contentUpdated));
		sb.append(String.format("fileUpdateTimestamp=%s, ", fileUpdateTimestamp));
		sb.append(String.format("thumbnailUpdateTimestamp=%s, ", thumbnailUpdateTimestamp));
		sb.append(String.format("thumbnailPictureCt=%s, ", thumbnailPictureCt));
		sb.append(String.format("externalResourceUrl=%s", externalResourceUrl));
		sb.append("]");
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each step multiplies the running value by 31 and adds the field's hash, or 0 for null;
		// with all ten fields null the result is 31 to the tenth power wrapped to 32 bits by int
		// overflow. Field order matters, so equal values held in different fields give different
		// hashes.
		result = prime * result + (id == null ? 0 : id.hashCode());
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + (extension == null ? 0 : extension.hashCode());
		result = prime * result + (contentType == null ? 0 : contentType.hashCode());
		result = prime * result + (size == null ? 0 : size.hashCode());
		result = prime * result + (contentUpdated == null ? 0 : contentUpdated.hashCode());
		result = prime * result + (fileUpdateTimestamp == null ? 0 : fileUpdateTimestamp.hashCode());
		result = prime * result + (thumbnailUpdateTimestamp == null ? 0 : thumbnailUpdateTimestamp.hashCode());
		result = prime * result + (thumbnailPictureCt == null ? 0 : thumbnailPictureCt.hashCode());
		result = prime * result + (externalResourceUrl == null ? 0 : externalResourceUrl.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance of a subclass never equals a
		// BusinessMaterials, keeping equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		BusinessMaterials other = (BusinessMaterials)obj;
		// Each field passes when both are null or both are equal; the first mismatch returns false
		// without checking the rest.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (extension == null) {
			if (other.extension != null)
				return false;
		} else if (!extension.equals(other.extension))
			return false;
		if (contentType == null) {
			if (other.contentType != null)
				return false;
		} else if (!contentType.equals(other.contentType))
			return false;
		if (size == null) {
			if (other.size != null)
				return false;
		} else if (!size.equals(other.size))
			return false;
		if (contentUpdated == null) {
			if (other.contentUpdated != null)
				return false;
		} else if (!contentUpdated.equals(other.contentUpdated))
			return false;
		// This calls Timestamp.equals(Timestamp), which also compares nanoseconds.
		if (fileUpdateTimestamp == null) {
			if (other.fileUpdateTimestamp != null)
				return false;
		} else if (!fileUpdateTimestamp.equals(other.fileUpdateTimestamp))
			return false;
		if (thumbnailUpdateTimestamp == null) {
			if (other.thumbnailUpdateTimestamp != null)
				return false;
		} else if (!thumbnailUpdateTimestamp.equals(other.thumbnailUpdateTimestamp))
			return false;
		if (thumbnailPictureCt == null) {
			if (other.thumbnailPictureCt != null)
				return false;
		} else if (!thumbnailPictureCt.equals(other.thumbnailPictureCt))
			return false;
		if (externalResourceUrl == null) {
			if (other.externalResourceUrl != null)
				return false;
		} else if (!externalResourceUrl.equals(other.externalResourceUrl))
			return false;
		return true;
	}

}
