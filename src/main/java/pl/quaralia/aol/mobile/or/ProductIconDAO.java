package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Field constants and nested classes in an interface are implicitly public and static.
 * Implementations refer to TABLE, COLUMNS and the mappers without qualification.
 */
public interface ProductIconDAO {

String TABLE = "'PRODUCT_ICON'";
String ID = "ID";
String CODE = "CODE";
String NAME = "NAME";
String ICON_IMAGE_CT = "ICON_IMAGE_CT";

static final Class<ProductIcon> POJO_CLASS = ProductIcon.class;

/**
 * The order must match the indexes in ProductIconRowHandler: 0 ID, 1 CODE, 2 NAME, 3
 * ICON_IMAGE_CT. The icon image blob is not listed, so list queries return no image bytes;
 * getIconImage reads them separately by id.
 */
static final String[] COLUMNS = {
	ID,
	CODE,
	NAME,
	ICON_IMAGE_CT,
};

/**
 * Interface fields are implicitly static, so these two instances are shared by every
 * ProductIconDAO user. Neither keeps state between calls.
 */
final ProductIconRowHandler ROW_HANDLER = new ProductIconRowHandler();
final ProductIconRowProvider ROW_PROVIDER = new ProductIconRowProvider();



/**
 * Returns ProductIcon linked with given ProductIconProduct; ID = productIconId.<br />
 * <b>Relationship:</b> productIconProduct.productIcon.
 * @param productIconProduct instance of <code>ProductIconProduct</code>.
 * @return instance of <code>ProductIcon</code> or null if not found.
 */
public ProductIcon getProductIcon(ProductIconProduct productIconProduct);

/**
 * Returns ProductIcon by provided primary key; ID = ?.
 * @param id value of primary key.
 * @return instance of <code>ProductIcon</code> or null if not found.
 */
public ProductIcon getByPK(Integer id);

/**
 * Reads the icon image blob of the icon with given id.
 */
public byte[] getIconImage(Integer id);

/**
 * Returns all records from table 'PRODUCT_ICON'.
 * @return List of <code>ProductIcon</code> objects or empty list if not found.
 */
public List<ProductIcon> getProductIconList();

/**
 * Returns list of records from table 'PRODUCT_ICON' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @return List of <code>ProductIcon</code> objects or empty list if not found.
 */
public List<ProductIcon> getProductIconList(String selection, String[] selectionArgs);

/**
 * Returns list of records from table 'PRODUCT_ICON' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @param orderBy example: "ORDER_COLUMN1 ASC,ORDER_COLUMN2 DESC".
 * @return List of <code>ProductIcon</code> objects or empty list if not found.
 */
public List<ProductIcon> getProductIconList(String selection, String[] selectionArgs, String orderBy);

/**
 * The caller's RowHandler decides the result type V, so rows can be mapped to something other than
 * ProductIcon.
 */
public <V>V selectObject(String selection,String[] selectionArgs, RowHandler<V> rowHandler);

/**
 * Writes the icon image blob of the icon with given id.
 */
public void setIconImage(Integer id, byte[] content);

/**
 * Inserts given object as a row in 'PRODUCT_ICON' table.
 * @param productIcon object to insert do db
 * @return the row ID of the newly inserted row.
 */
public Long insert(ProductIcon productIcon);

/**
 * Inserts given objects as a rows in 'PRODUCT_ICON' table.
 * @param productIconList list of objects to insert do db
 * @return number of rows inserted.
 */
public Integer insert(List<ProductIcon> productIconList);

/**
 * Updates record represented by given ProductIcon object.
 * @param productIcon record to update.
 * @return the number of rows affected
 */
public Integer update(ProductIcon productIcon);

/**
 * Deletes record represented by given ProductIcon object.
 * @param productIcon object represents record to delete
 * @return the number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
 */
public Integer delete(ProductIcon productIcon);

/**
 * Deletes records represented by given ProductIcons objects.
 * @param productIconList list of objects represent records to delete
 * @return the number of rows affected
 */
public Integer delete(List<ProductIcon> productIconList);

/**
 * Deletes records from table 'PRODUCT_ICON' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @return the number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
 */
public Integer delete(String selection, String[] selectionArgs);

/**
 * Deletes all records from table 'PRODUCT_ICON'.
 * @return the number of rows affected
 */
public Integer delete();

/**
 * Maps the current cursor row to a ProductIcon by column position. isNull is tested first so a
 * NULL stays null on the object instead of becoming 0 or a string.
 */
static class ProductIconRowHandler implements RowHandler<ProductIcon> {
  @Override
  public ProductIcon getObject(Cursor rows) {
    ProductIcon productIconObject = new ProductIcon();
    if (rows.isNull(0)) {
    	productIconObject.setId(null);
	} else {
    	productIconObject.setId(rows.getInt(0));
	}
    if (rows.isNull(1)) {
    	productIconObject.setCode(null);
	} else {
    	productIconObject.setCode(rows.getString(1));
	}
    if (rows.isNull(2)) {
    	productIconObject.setName(null);
	} else {
    	productIconObject.setName(rows.getString(2));
	}
    if (rows.isNull(3)) {
    	productIconObject.setIconImageCt(null);
	} else {
    	productIconObject.setIconImageCt(rows.getString(3));
	}
    return productIconObject;
  }
}

/**
 * All four keys are always put. A null field becomes an explicit null value rather than a missing
 * key. The id is stored as its decimal text, for example 7 becomes "7".
 */
static class ProductIconRowProvider implements RowProvider<ProductIcon>{

  @Override
  public ContentValues getRow(ProductIcon productIconObject) {
    ContentValues values = new ContentValues();
    values.put(ID, productIconObject.getId() == null ? null : productIconObject.getId().toString());
    values.put(CODE, productIconObject.getCode() == null ? null : productIconObject.getCode().toString());
    values.put(NAME, productIconObject.getName() == null ? null : productIconObject.getName().toString());
    values.put(ICON_IMAGE_CT, productIconObject.getIconImageCt() == null ? null : productIconObject.getIconImageCt().toString());
    return values;
  }

}
}
