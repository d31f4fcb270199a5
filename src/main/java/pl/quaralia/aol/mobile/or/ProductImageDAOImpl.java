/*
 * Reads and writes product image rows by handing fixed SQL fragments to the BaseDAO superclass,
 * which works from the table, columns, row handler and row provider that this class returns
 * through its four protected getters. getByPK, update, the single-object delete and the three
 * image-blob accessors all match on "ID = ?" and pass the id as a string in the argument array.
 * List queries filter on PRODUCT_ID or take a caller's own where and order clauses. Single-object
 * writes reject a null object up front, while a null id or product id fails with a
 * NullPointerException at toString.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ProductImageDAOImpl extends BaseDAO<ProductImage> implements ProductImageDAO {

    public ProductImageDAOImpl(DbManager dbManager) {
        super(dbManager);
    }

    @Override
    protected String getTable() {
        // The single quotes are part of the returned string, so the table name reaches the
        // superclass quoted exactly as written here.
        return "'PRODUCT_IMAGE'";
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected RowHandler<ProductImage> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ProductImage> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ProductImage getByPK(Integer id) {
        // Returns what queryFirst gives for the single placeholder; for id 7 the argument array is
        // {"7"}.
        return super.queryFirst("ID = ?", new String[]{id.toString()});
    }

    @Override
    public List<ProductImage> getProductImageList(Product product) {
        // Filters by the product's own id, so the product must already carry one; the ordered
        // variant below differs only in the orderBy it passes through.
        return super.query("PRODUCT_ID = ?", new String[]{product.getId().toString()});
    }

    @Override
    public List<ProductImage> getProductImageList(Product product, String orderBy) {
        return super.query("PRODUCT_ID = ?", new String[]{product.getId().toString()}, orderBy);
    }

    @Override
    public List<ProductImage> getProductImageList() {
        return super.query();
    }

    @Override
    public List<ProductImage> getProductImageList(String where, String[] whereArgs) {
        return super.query(where, whereArgs);
    }

    @Override
    public List<ProductImage> getProductImageList(String where, String[] whereArgs, String orderBy) {
        return super.query(where, whereArgs, orderBy);
    }

    @Override
    public Long insert(ProductImage productImage) {
        if (productImage == null) {
            throw new IllegalArgumentException("productImage is null");
        }
        return super.insert(productImage);
    }

    @Override
    public Integer insert(List<ProductImage> productImageList) {
        if (productImageList == null) {
            throw new IllegalArgumentException("productImageList is null");
        }
        return super.insert(productImageList);
    }

    @Override
    public Integer update(ProductImage productImage) {
        if (productImage == null) {
            throw new IllegalArgumentException("productImage is null");
        }
        // The where clause uses the object's own id, so the call rewrites the row that already
        // holds that id, and the Integer returned is the superclass's count for that match.
        return super.update(productImage, "ID = ?", new String[]{productImage.getId().toString()});
    }

    @Override
    public Integer delete(ProductImage productImage) {
        if (productImage == null) {
            throw new IllegalArgumentException("productImage is null");
        }
        return super.delete("ID = ?", new String[]{productImage.getId().toString()});
    }

    @Override
    public Integer delete(List<ProductImage> productImageList) {
        if (productImageList == null) {
            throw new IllegalArgumentException("productImageList is null");
        }
        int rowsDeleted = 0;
        // Each element goes through the single-row delete, so a null element throws
        // IllegalArgumentException after earlier elements have already been deleted; an empty list
        // returns 0, and three images matching one row each return 3.
        for (ProductImage productImage : productImageList) {
            rowsDeleted += delete(productImage);
        }
        return rowsDeleted;
    }

    @Override
    public Integer delete(String where, String[] whereArgs) {
        return super.delete(where, whereArgs);
    }

    @Override
    public Integer delete() {
        return super.delete();
    }

    @Override
    public byte[] getListImage(Integer id) {
        // Each of the three image columns is fetched or stored on its own by column name through
        // getBlob and setBlob, for the row whose ID matches.
        return super.getBlob("LIST_IMAGE", "ID = ?", new String[]{id.toString()});
    }

    @Override
    public void setListImage(Integer id, byte[] image) {
        super.setBlob("LIST_IMAGE", image, "ID = ?", new String[]{id.toString()});
    }

    @Override
    public byte[] getDetailsImage(Integer id) {
        return super.getBlob("DETAILS_IMAGE", "ID = ?", new String[]{id.toString()});
    }

    @Override
    public void setDetailsImage(Integer id, byte[] image) {
        super.setBlob("DETAILS_IMAGE", image, "ID = ?", new String[]{id.toString()});
    }

    @Override
    public byte[] getMaxImage(Integer id) {
        return super.getBlob("MAX_IMAGE", "ID = ?", new String[]{id.toString()});
    }

    @Override
    public void setMaxImage(Integer id, byte[] image) {
        super.setBlob("MAX_IMAGE", image, "ID = ?", new String[]{id.toString()});
    }
}
