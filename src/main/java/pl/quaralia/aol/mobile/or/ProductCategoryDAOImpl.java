package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Ties BaseDAO to the product category table. The four getters supply the table, the column list
 * and the row mappers. The public methods build ID and PARENT_ID lookups on top of BaseDAO's
 * generic query, insert, update and delete.
 */
public class ProductCategoryDAOImpl extends
		BaseDAO<ProductCategory> implements ProductCategoryDAO {

public ProductCategoryDAOImpl(DbManager dbManager) {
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
protected RowHandler<ProductCategory> getRowHandler() {
	return ROW_HANDLER;
}

@Override
protected RowProvider<ProductCategory> getRowProvider() {
	return ROW_PROVIDER;
}

/**
 * Returns ProductCategory by provided primary key; ID = ?.
 * @param id value of primary key.
 * @return instance of <code>ProductCategory</code> or null if not found.
 */
public ProductCategory getByPK(Integer id) {
	// id must not be null, or id.toString() throws NullPointerException. The key is bound through
	// the "?" placeholder as text, not concatenated into the SQL.
	return super.queryFirst(
		"ID = ?",
		new String[] {
		id.toString() }
	);
}

/**
 * Returns list of ProductCategorys linked with given ProductCategory; parentProductCategory.PK = childProductCategory.PARENT_ID.<br />
 * <b>Relationship:</b> childProductCategory.
 * @param parentProductCategory instance of <code>ProductCategory</code>.
 * @return List of <code>ProductCategory</code> objects or empty list if not found.
 */
public List<ProductCategory> getChildList(ProductCategory parentProductCategory) {
	// The parent must already carry its id. A category with a null id throws NullPointerException
	// here.
	return super.query(
		"PARENT_ID = ?",
		new String[] {
		parentProductCategory.getId().toString() }
	);
}

/**
 * Returns list of ProductCategorys linked with given ProductCategory; parentProductCategory.PK = childProductCategory.PARENT_ID.<br />
 * <b>Relationship:</b> childProductCategory.
 * @param parentProductCategory instance of <code>ProductCategory</code>.
 * @param orderBy example: "ORDER_COLUMN1 ASC,ORDER_COLUMN2 DESC".
 * @return List of <code>ProductCategory</code> objects or empty list if not found.
 */
public List<ProductCategory> getChildList(ProductCategory parentProductCategory, String orderBy) {
	return super.query(
		"PARENT_ID = ?",
		new String[] {
		parentProductCategory.getId().toString() },
		orderBy
	);
}

/**
 * Returns ProductCategory linked with given ProductCategory; ID = parentId.<br />
 * <b>Relationship:</b> parentProductCategory.
 * @param childProductCategory instance of <code>ProductCategory</code>.
 * @return instance of <code>ProductCategory</code> or null if not found.
 */
public ProductCategory getParent(ProductCategory childProductCategory) {
	// A root category with a null parentId cannot be passed here. toString() on the null id throws
	// NullPointerException before any query runs, so check getParentId() first.
	return super.queryFirst(
		"ID = ?",
		new String[] {
		childProductCategory.getParentId().toString() }
	);
}

/**
 * Returns ProductCategory linked with given ProductProductCategory; ID = productCategoryId.<br />
 * <b>Relationship:</b> productProductCategory.productCategory.
 * @param productProductCategory instance of <code>ProductProductCategory</code>.
 * @return instance of <code>ProductCategory</code> or null if not found.
 */
public ProductCategory getProductCategory(ProductProductCategory productProductCategory) {
	// productCategoryId must be set on the link object, or NullPointerException is thrown.
	return super.queryFirst(
		"ID = ?",
		new String[] {
		productProductCategory.getProductCategoryId().toString() }
	);
}

/**
 * Returns all records from table 'PRODUCT_CATEGORY'.
 * @return List of <code>ProductCategory</code> objects or empty list if not found.
 */
public List<ProductCategory> getProductCategoryList() {
	return super.query();
}

/**
 * Returns list of records from table 'PRODUCT_CATEGORY' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @return List of <code>ProductCategory</code> objects or empty list if not found.
 */
public List<ProductCategory> getProductCategoryList(String selection, String[] selectionArgs) {
	return super.query(selection,selectionArgs);
}

/**
 * Returns list of records from table 'PRODUCT_CATEGORY' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @param orderBy example: "ORDER_COLUMN1 ASC,ORDER_COLUMN2 DESC".
 * @return List of <code>ProductCategory</code> objects or empty list if not found.
 */
public List<ProductCategory> getProductCategoryList(String selection, String[] selectionArgs, String orderBy) {
	return super.query(selection,selectionArgs,orderBy);
}

/**
 * Inserts given object as a row in 'PRODUCT_CATEGORY' table.
 * @param productCategory object to insert do db
 * @return the row ID of the newly inserted row.
 */
public Long insert(ProductCategory productCategory){
	if(productCategory == null){ 
		throw new IllegalArgumentException("productCategory is null");
	}
	return super.insert(productCategory);
}

/**
 * Inserts given objects as a rows in 'PRODUCT_CATEGORY' table.
 * @param productCategoryList list of objects to insert do db
 * @return number of rows inserted.
 */
public Integer insert(List<ProductCategory> productCategoryList){
	if(productCategoryList == null){ 
		throw new IllegalArgumentException("productCategoryList is null");
	}
	return super.insert(productCategoryList);
}

/**
 * Updates record represented by given ProductCategory object.
 * @param productCategory record to update.
 * @return the number of rows affected
 */
public Integer update(ProductCategory productCategory){
	if(productCategory == null){ 
		throw new IllegalArgumentException("productCategory is null");
	}
	// The where-argument array is built before BaseDAO.update is called. A null id therefore
	// throws NullPointerException and nothing is written.
	return super.update(
		productCategory,
		"ID = ?",
		new String[] {
		productCategory.getId().toString() } 
	);
}

/**
 * Deletes record represented by given ProductCategory object.
 * @param productCategory object represents record to delete
 * @return the number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
 */
public Integer delete(ProductCategory productCategory) {
	if(productCategory == null){
		throw new IllegalArgumentException("productCategory is null");
	}
	return super.delete(
		"ID = ?",
		new String[] {
		productCategory.getId().toString() } 
	);
}

/**
 * Deletes records represented by given ProductCategories objects.
 * @param productCategoryList list of objects represent records to delete
 * @return the number of rows affected
 */
public Integer delete(List<ProductCategory> productCategoryList){
	if (productCategoryList == null) {
		throw new IllegalArgumentException("productCategoryList is null");
	}
	int rowsDeleted = 0;
	// Each element is deleted by its own call. A null element throws IllegalArgumentException
	// after the earlier elements are already gone, and this method does not restore them. An empty
	// list returns 0.
	for(ProductCategory productCategory : productCategoryList){
		rowsDeleted += delete(productCategory);
	}
	return rowsDeleted;
}

/**
 * Deletes records from table 'PRODUCT_CATEGORY' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @return the number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
 */
public Integer delete(String selection, String[] selectionArgs) {
	return super.delete(selection,selectionArgs);
}

/**
 * Deletes all records from table 'PRODUCT_CATEGORY'.
 * @return the number of rows affected
 */
public Integer delete() {
	return super.delete();
}

}
