/*
 * Implements BusinessMaterialsDAO on BaseDAO. It hands BaseDAO the table, columns, row handler and
 * row provider from the interface, then passes each operation on to a BaseDAO call. Lookups,
 * updates and deletes of a single row build the selection "ID = ?" with the id as its only
 * argument. Null objects or lists are rejected with IllegalArgumentException before BaseDAO is
 * reached.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class BusinessMaterialsDAOImpl extends BaseDAO<BusinessMaterials> implements BusinessMaterialsDAO {

	public BusinessMaterialsDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	@Override
	protected String getTable() {
		return TABLE;
	}

	@Override
	protected String[] getColumns() {
		return COLUMNS;
	}

	@Override
	protected RowHandler<BusinessMaterials> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<BusinessMaterials> getRowProvider() {
		return ROW_PROVIDER;
	}

	public BusinessMaterials getByPK(Integer param) {
		// A null param throws NullPointerException from toString instead of returning a result.
		return super.queryFirst(ID + " = ?", new String[]{param.toString()});
	}

	public List<BusinessMaterials> getBusinessMaterialsList() {
		return super.query();
	}

	public List<BusinessMaterials> getBusinessMaterialsList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}

	public List<BusinessMaterials> getBusinessMaterialsList(String selection, String[] selectionArgs, String sortOrder) {
		return super.query(selection, selectionArgs, sortOrder);
	}

	public Long insert(BusinessMaterials param) {
		if (param == null) {
			throw new IllegalArgumentException("businessMaterials is null");
		}
		return super.insert(param);
	}

	public Integer insert(List<BusinessMaterials> param) {
		if (param == null) {
			throw new IllegalArgumentException("businessMaterialsList is null");
		}
		return super.insert(param);
	}

	/**
	 * The row is matched by getId(), so the object must carry a non-null id or toString throws.
	 * Every column, ID included, is written from ROW_PROVIDER.
	 */
	public Integer update(BusinessMaterials param) {
		if (param == null) {
			throw new IllegalArgumentException("businessMaterials is null");
		}
		return super.update(param, ID + " = ?", new String[]{param.getId().toString()});
	}

	public Integer delete(BusinessMaterials param) {
		if (param == null) {
			throw new IllegalArgumentException("businessMaterials is null");
		}
		return super.delete(ID + " = ?", new String[]{param.getId().toString()});
	}

	/**
	 * Deletes the rows one at a time through the single-object delete and adds up the counts it
	 * returns. An empty list gives 0. A null element throws IllegalArgumentException after the
	 * earlier elements are already deleted.
	 */
	public Integer delete(List<BusinessMaterials> param) {
		if (param == null) {
			throw new IllegalArgumentException("businessMaterialsList is null");
		}
		Integer result = 0;
		for (BusinessMaterials id : param) {
			result += this.delete(id);
		}
		return result;
	}

	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}

	public Integer delete() {
		return super.delete();
	}

	/**
	 * Reads THUMBNAIL_PICTURE by name because that column is not in COLUMNS. A null id throws
	 * NullPointerException.
	 */
	public byte[] getThumbnailPicture(Integer id) {
		return super.getBlob("THUMBNAIL_PICTURE", ID + " = ?", new String[]{id.toString()});
	}

	/**
	 * Writes the blob into the existing row that has this id.
	 */
	public void setThumbnailPicture(Integer id, byte[] data) {
		super.setBlob("THUMBNAIL_PICTURE", data, ID + " = ?", new String[]{id.toString()});
	}

}
