/*
 * Converts rows of the BUSINESS_MATERIALS table into BusinessMaterials objects and back, and
 * declares the data-access operations on them. The column constants and COLUMNS set the order in
 * which the row handler reads cursor positions 0 to 9, so a cursor given to it must select COLUMNS
 * in that order. ROW_HANDLER builds an object from the current cursor row, and ROW_PROVIDER builds
 * ContentValues from an object for writing. A NULL column becomes a null field, and a null field
 * becomes a NULL value.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface BusinessMaterialsDAO {

	/**
	 * The single quotes are part of the string, so the name keeps them wherever it is joined into
	 * SQL.
	 */
	static final String TABLE = "'BUSINESS_MATERIALS'";

	static final Class<BusinessMaterials> POJO_CLASS = BusinessMaterials.class;

	static final String ID = "ID";

	static final String NAME = "NAME";

	static final String EXTENSION = "EXTENSION";

	static final String CONTENT_TYPE = "CONTENT_TYPE";

	static final String SIZE = "SIZE";

	static final String CONTENT_UPDATED = "CONTENT_UPDATED";

	static final String FILE_UPDATE_TIMESTAMP = "FILE_UPDATE_TIMESTAMP";

	static final String THUMBNAIL_UPDATE_TIMESTAMP = "THUMBNAIL_UPDATE_TIMESTAMP";

	static final String THUMBNAIL_PICTURE_CT = "THUMBNAIL_PICTURE_CT";

	static final String EXTERNAL_RESOURCE_URL = "EXTERNAL_RESOURCE_URL";

	/**
	 * Each position here must match the index that getObject reads: ID is 0 and
	 * EXTERNAL_RESOURCE_URL is 9. A new column has to be appended here and read at index 10. The
	 * THUMBNAIL_PICTURE blob is not listed; getThumbnailPicture and setThumbnailPicture read and
	 * write it by name.
	 */
	static final String[] COLUMNS = new String[]{"ID", "NAME", "EXTENSION", "CONTENT_TYPE", "SIZE", "CONTENT_UPDATED", "FILE_UPDATE_TIMESTAMP", "THUMBNAIL_UPDATE_TIMESTAMP", "THUMBNAIL_PICTURE_CT", "EXTERNAL_RESOURCE_URL"};

	/**
	 * Both helpers keep no fields, so one shared instance of each serves every DAO call.
	 */
	static final BusinessMaterialsRowHandler ROW_HANDLER = new BusinessMaterialsRowHandler();

	static final BusinessMaterialsRowProvider ROW_PROVIDER = new BusinessMaterialsRowProvider();

	static class BusinessMaterialsRowHandler implements RowHandler<BusinessMaterials> {

	    /**
	     * Reads the cursor's current row by position and does not move the cursor. Each column is
	     * tested with isNull first because getInt or getLong would give 0 for NULL and lose the
	     * difference.
	     */
	    public BusinessMaterials getObject(Cursor cursor) {
	        BusinessMaterials result = new BusinessMaterials();
	        if (cursor.isNull(0)) {
	            result.setId(null);
	        } else {
	            result.setId(cursor.getInt(0));
	        }
	        if (cursor.isNull(1)) {
	            result.setName(null);
	        } else {
	            result.setName(cursor.getString(1));
	        }
	        if (cursor.isNull(2)) {
	            result.setExtension(null);
	        } else {
	            result.setExtension(cursor.getString(2));
	        }
	        if (cursor.isNull(3)) {
	            result.setContentType(null);
	        } else {
	            result.setContentType(cursor.getString(3));
	        }
	        if (cursor.isNull(4)) {
	            result.setSize(null);
	        } else {
	            result.setSize(cursor.getInt(4));
	        }
	        if (cursor.isNull(5)) {
	            result.setContentUpdated(null);
	        } else {
	            // Any non-zero integer means true, so stored values 1 and 2 both read back as true
	            // and only 0 reads as false.
	            result.setContentUpdated(cursor.getInt(5) == 0 ? false : true );
	        }
	        if (cursor.isNull(6)) {
	            result.setFileUpdateTimestamp(null);
	        } else {
	            // The column holds milliseconds since the epoch, the value that getRow writes from
	            // Timestamp.getTime.
	            result.setFileUpdateTimestamp(new Timestamp(cursor.getLong(6)));
	        }
	        if (cursor.isNull(7)) {
	            result.setThumbnailUpdateTimestamp(null);
	        } else {
	            result.setThumbnailUpdateTimestamp(new Timestamp(cursor.getLong(7)));
	        }
	        if (cursor.isNull(8)) {
	            result.setThumbnailPictureCt(null);
	        } else {
	            result.setThumbnailPictureCt(cursor.getString(8));
	        }
	        if (cursor.isNull(9)) {
	            result.setExternalResourceUrl(null);
	        } else {
	            result.setExternalResourceUrl(cursor.getString(9));
	        }
	        return result;
	    }

	}

	static class BusinessMaterialsRowProvider implements RowProvider<BusinessMaterials> {

	    /**
	     * Param must not be null because its getters are called directly. Every column, ID
	     * included, is always put, so a null field is written as an explicit NULL and not left
	     * out.
	     */
	    public ContentValues getRow(BusinessMaterials param) {
	        ContentValues row = new ContentValues();
	        Integer id = param.getId();
	        // Integer values are put as their decimal string, so an id of 42 is written as "42".
	        row.put("ID", id == null ? null : id.toString());
	        String name = param.getName();
	        row.put("NAME", name == null ? null : name.toString());
	        String extension = param.getExtension();
	        row.put("EXTENSION", extension == null ? null : extension.toString());
	        String contentType = param.getContentType();
	        row.put("CONTENT_TYPE", contentType == null ? null : contentType.toString());
	        Integer size = param.getSize();
	        row.put("SIZE", size == null ? null : size.toString());
	        Boolean contentUpdated = param.getContentUpdated();
	        // The Boolean is put as it is rather than as a string, and getObject reads it back as
	        // an integer where 0 means false.
	        row.put("CONTENT_UPDATED", contentUpdated);
	        Timestamp fileUpdateTimestamp = param.getFileUpdateTimestamp();
	        row.put("FILE_UPDATE_TIMESTAMP", fileUpdateTimestamp == null ? null : fileUpdateTimestamp.getTime());
	        Timestamp thumbnailUpdateTimestamp = param.getThumbnailUpdateTimestamp();
	        row.put("THUMBNAIL_UPDATE_TIMESTAMP", thumbnailUpdateTimestamp == null ? null : thumbnailUpdateTimestamp.getTime());
	        String thumbnailPictureCt = param.getThumbnailPictureCt();
	        row.put("THUMBNAIL_PICTURE_CT", thumbnailPictureCt == null ? null : thumbnailPictureCt.toString());
	        String externalResourceUrl = param.getExternalResourceUrl();
	        row.put("EXTERNAL_RESOURCE_URL", externalResourceUrl == null ? null : externalResourceUrl.toString());
	        return row;
	    }

	}

	public BusinessMaterials getByPK(Integer param);

	public List<BusinessMaterials> getBusinessMaterialsList();

	public List<BusinessMaterials> getBusinessMaterialsList(String selection, String[] selectionArgs);

	public List<BusinessMaterials> getBusinessMaterialsList(String selection, String[] selectionArgs, String sortOrder);

	public Long insert(BusinessMaterials param);

	public Integer insert(List<BusinessMaterials> param);

	public Integer update(BusinessMaterials param);

	public Integer delete(BusinessMaterials param);

	public Integer delete(List<BusinessMaterials> param);

	public Integer delete(String selection, String[] selectionArgs);

	public Integer delete();

	/**
	 * Fetches the thumbnail blob of the row with this id, outside the mapped columns.
	 */
	public byte[] getThumbnailPicture(Integer id);

	public void setThumbnailPicture(Integer id, byte[] data);

	/**
	 * Maps a matching row with a handler supplied by the caller instead of ROW_HANDLER.
	 */
	public <V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> handler);

}
