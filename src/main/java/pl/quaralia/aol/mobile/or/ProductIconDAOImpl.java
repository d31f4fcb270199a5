/*
 * Stores and loads ProductIcon rows through the generic BaseDAO. It supplies BaseDAO with the
 * table name, the column list and the two row mappers, then exposes typed lookups, inserts,
 * updates and deletes, plus byte access to the ICON_IMAGE column. Each operation on one icon
 * builds the same "ID = ?" filter, with the id's decimal text as its only argument.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ProductIconDAOImpl extends BaseDAO<ProductIcon> implements ProductIconDAO {

	public ProductIconDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	@Override
	protected String getTable() {
		// The single quotes are part of the returned string.
		return "'PRODUCT_ICON'";
	}

	@Override
	protected String[] getColumns() {
		return COLUMNS;
	}

	@Override
	protected RowHandler<ProductIcon> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<ProductIcon> getRowProvider() {
		return ROW_PROVIDER;
	}

	public ProductIcon getByPK(Integer id) {
		// A null id throws NullPointerException at toString before the base class is called.
		return super.queryFirst("ID = ?", new String[] { id.toString() });
	}

	public ProductIcon getProductIcon(ProductIconProduct productIconProduct) {
		// Follows the link's productIconId to the icon; a link with a null icon id fails with
		// NullPointerException.
		return super.queryFirst("ID = ?", new String[] { productIconProduct.getProductIconId().toString() });
	}

	public List<ProductIcon> getProductIconList() {
		return super.query();
	}

	public List<ProductIcon> getProductIconList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<ProductIcon> getProductIconList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(ProductIcon productIcon) {
		if (productIcon == null) {
			throw new IllegalArgumentException("productIcon is null");
		}
		return super.insert(productIcon);
	}

	public Integer insert(List<ProductIcon> productIconList) {
		if (productIconList == null) {
			throw new IllegalArgumentException("productIconList is null");
		}
		return super.insert(productIconList);
	}

	public Integer update(ProductIcon productIcon) {
		if (productIcon == null) {
			throw new IllegalArgumentException("productIcon is null");
		}
		// The object's own id selects the row, so update cannot change the id itself, and a null
		// id throws NullPointerException.
		return super.update(productIcon, "ID = ?", new String[] { productIcon.getId().toString() });
	}

	public Integer delete(ProductIcon productIcon) {
		if (productIcon == null) {
			throw new IllegalArgumentException("productIcon is null");
		}
		return super.delete("ID = ?", new String[] { productIcon.getId().toString() });
	}

	public Integer delete(List<ProductIcon> productIconList) {
		if (productIconList == null) {
			throw new IllegalArgumentException("productIconList is null");
		}
		// Sums the per-row counts, so an empty list gives 0; a null element stops the loop with
		// IllegalArgumentException after the earlier elements were already passed to delete.
		int rowsDeleted = 0;
		for (ProductIcon productIcon : productIconList) {
			rowsDeleted += delete(productIcon);
		}
		return rowsDeleted;
	}

	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	public Integer delete() {
		return super.delete();
	}

	public byte[] getIconImage(Integer id) {
		// Reads the image bytes by column name for one id, separately from the mapped row columns.
		return super.getBlob("ICON_IMAGE", "ID = ?", new String[] { id.toString() });
	}

	public void setIconImage(Integer id, byte[] bytes) {
		super.setBlob("ICON_IMAGE", bytes, "ID = ?", new String[] { id.toString() });
	}
}
