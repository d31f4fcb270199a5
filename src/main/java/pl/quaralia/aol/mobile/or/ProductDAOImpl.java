package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Ties BaseDAO to the product table. Table, columns and mappers are the ProductDAO interface
 * fields.
 */
public class ProductDAOImpl extends
		BaseDAO<Product> implements ProductDAO {

public ProductDAOImpl(DbManager dbManager) {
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
protected RowHandler<Product> getRowHandler() {
	return ROW_HANDLER;
}

@Override
protected RowProvider<Product> getRowProvider() {
	return ROW_PROVIDER;
}

/**
 * Returns Product by provided primary key; ID = ?.
 * @param id value of primary key.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getByPK(Integer id) {
	// id must not be null, or id.toString() throws NullPointerException.
	return super.queryFirst(
		"ID = ?",
		new String[] {
		id.toString() }
	);
}

/**
 * Reads the VARIATION_LABEL_IMAGE blob of the product with given id.
 */
public byte[] getVariationLabelImage(Integer id) {
	// The blob column is named only here and in setVariationLabelImage, never in COLUMNS. As a
	// result, getProductList and getByPK never fetch image bytes. id must not be null.
	return super.getBlob("VARIATION_LABEL_IMAGE", "ID = ?", new String[] {
			id.toString() });
}

/**
 * Writes the VARIATION_LABEL_IMAGE blob of the product with given id.
 */
public void setVariationLabelImage(Integer id, byte[] content) {
	// Only the VARIATION_LABEL_IMAGE column, the content and the id are passed. update(Product)
	// has no parameter for this blob, so the image is written only here.
	super.setBlob("VARIATION_LABEL_IMAGE", content, "ID = ?", new String[] {
			id.toString() });
}

/**
 * Returns list of Products linked with given ProductType; PK = productTypeId.<br />
 * <b>Relationship:</b> product.
 * @param groupProductType instance of <code>ProductType</code>.
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList(ProductType groupProductType) {
	// groupProductType must carry a non-null id, or NullPointerException is thrown before any
	// query runs.
	return super.query(
		"PRODUCT_TYPE_ID = ?",
		new String[] {
		groupProductType.getId().toString() }
	);
}

/**
 * Returns list of Products linked with given ProductType; PK = productTypeId.<br />
 * <b>Relationship:</b> product.
 * @param groupProductType instance of <code>ProductType</code>.
 * @param orderBy example: "ORDER_COLUMN1 ASC,ORDER_COLUMN2 DESC".
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList(ProductType groupProductType, String orderBy) {
	return super.query(
		"PRODUCT_TYPE_ID = ?",
		new String[] {
		groupProductType.getId().toString() },
		orderBy
	);
}

/**
 * Returns Product linked with given RelatedProduct; ID = productId.<br />
 * <b>Relationship:</b> relatedProduct.productSuggestedBy.
 * @param relatedProduct instance of <code>RelatedProduct</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProductSuggestedBy(RelatedProduct relatedProduct) {
	// getProductSuggestedBy reads productId and getProductSuggestion reads relatedProductId. These
	// are the two ends of one RelatedProduct row, and swapping the getters returns the other
	// product.
	return super.queryFirst(
		"ID = ?",
		new String[] {
		relatedProduct.getProductId().toString() }
	);
}

/**
 * Returns Product linked with given RelatedProduct; ID = relatedProductId.<br />
 * <b>Relationship:</b> relatedProduct.productSuggestion.
 * @param relatedProduct instance of <code>RelatedProduct</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProductSuggestion(RelatedProduct relatedProduct) {
	return super.queryFirst(
		"ID = ?",
		new String[] {
		relatedProduct.getRelatedProductId().toString() }
	);
}

/**
 * Returns Product linked with given ProductImage; ID = productId.<br />
 * <b>Relationship:</b> productImage.product.
 * @param productImage instance of <code>ProductImage</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ProductImage productImage) {
	return super.queryFirst(
		"ID = ?",
		new String[] {
		productImage.getProductId().toString() }
	);
}

/**
 * Returns Product linked with given ProductVariation; ID = groupProductId.<br />
 * <b>Relationship:</b> productVariation.groupProduct.
 * @param productVariation instance of <code>ProductVariation</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getGroupProduct(ProductVariation productVariation) {
	// groupProductId and variationId, used below, are separate columns of one ProductVariation.
	// This method returns the group end.
	return super.queryFirst(
		"ID = ?",
		new String[] {
		productVariation.getGroupProductId().toString() }
	);
}

/**
 * Returns Product linked with given ProductVariation; ID = variationId.<br />
 * <b>Relationship:</b> productVariation.variation.
 * @param productVariation instance of <code>ProductVariation</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getVariation(ProductVariation productVariation) {
	return super.queryFirst(
		"ID = ?",
		new String[] {
		productVariation.getVariationId().toString() }
	);
}

/**
 * Returns Product linked with given ProductIconProduct; ID = productId.<br />
 * <b>Relationship:</b> productIconProduct.product.
 * @param productIconProduct instance of <code>ProductIconProduct</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ProductIconProduct productIconProduct) {
	return super.queryFirst(
		"ID = ?",
		new String[] {
		productIconProduct.getProductId().toString() }
	);
}

/**
 * Returns Product linked with given ProductProductPromotion; ID = productId.<br />
 * <b>Relationship:</b> productProductPromotion.product.
 * @param productProductPromotion instance of <code>ProductProductPromotion</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ProductProductPromotion productProductPromotion) {
	return super.queryFirst(
		"ID = ?",
		new String[] {
		productProductPromotion.getProductId().toString() }
	);
}

/**
 * Returns Product linked with given ShoppingListItem; ID = productId.<br />
 * <b>Relationship:</b> shoppingListItem.product.
 * @param shoppingListItem instance of <code>ShoppingListItem</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ShoppingListItem shoppingListItem) {
	return super.queryFirst(
		"ID = ?",
		new String[] {
		shoppingListItem.getProductId().toString() }
	);
}

/**
 * Returns Product linked with given ProductProductCategory; ID = productId.<br />
 * <b>Relationship:</b> productProductCategory.product.
 * @param productProductCategory instance of <code>ProductProductCategory</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ProductProductCategory productProductCategory) {
	return super.queryFirst(
		"ID = ?",
		new String[] {
		productProductCategory.getProductId().toString() }
	);
}

/**
 * Returns Product linked with given RecommendedProduct; ID = productId.<br />
 * <b>Relationship:</b> recommendedProduct.product.
 * @param recommendedProduct instance of <code>RecommendedProduct</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(RecommendedProduct recommendedProduct) {
	return super.queryFirst(
		"ID = ?",
		new String[] {
		recommendedProduct.getProductId().toString() }
	);
}

/**
 * Returns all records from table 'PRODUCT'.
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList() {
	return super.query();
}

/**
 * Returns list of records from table 'PRODUCT' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList(String selection, String[] selectionArgs) {
	return super.query(selection,selectionArgs);
}

/**
 * Returns list of records from table 'PRODUCT' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @param orderBy example: "ORDER_COLUMN1 ASC,ORDER_COLUMN2 DESC".
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList(String selection, String[] selectionArgs, String orderBy) {
	return super.query(selection,selectionArgs,orderBy);
}

/**
 * Inserts given object as a row in 'PRODUCT' table.
 * @param product object to insert do db
 * @return the row ID of the newly inserted row.
 */
public Long insert(Product product){
	if(product == null){ 
		throw new IllegalArgumentException("product is null");
	}
	return super.insert(product);
}

/**
 * Inserts given objects as a rows in 'PRODUCT' table.
 * @param productList list of objects to insert do db
 * @return number of rows inserted.
 */
public Integer insert(List<Product> productList){
	if(productList == null){ 
		throw new IllegalArgumentException("productList is null");
	}
	return super.insert(productList);
}

/**
 * Updates record represented by given Product object.
 * @param product record to update.
 * @return the number of rows affected
 */
public Integer update(Product product){
	if(product == null){ 
		throw new IllegalArgumentException("product is null");
	}
	// The where-argument array is built before BaseDAO.update is called. A null id throws
	// NullPointerException and nothing is written.
	return super.update(
		product,
		"ID = ?",
		new String[] {
		product.getId().toString() } 
	);
}

/**
 * Deletes record represented by given Product object.
 * @param product object represents record to delete
 * @return the number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
 */
public Integer delete(Product product) {
	if(product == null){
		throw new IllegalArgumentException("product is null");
	}
	return super.delete(
		"ID = ?",
		new String[] {
		product.getId().toString() } 
	);
}

/**
 * Deletes records represented by given Products objects.
 * @param productList list of objects represent records to delete
 * @return the number of rows affected
 */
public Integer delete(List<Product> productList){
	if (productList == null) {
		throw new IllegalArgumentException("productList is null");
	}
	int rowsDeleted = 0;
	// Rows are deleted one call at a time. A null element throws IllegalArgumentException after
	// earlier rows are already deleted, and this method does not undo them. An empty list returns
	// 0.
	for(Product product : productList){
		rowsDeleted += delete(product);
	}
	return rowsDeleted;
}

/**
 * Deletes records from table 'PRODUCT' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @return the number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
 */
public Integer delete(String selection, String[] selectionArgs) {
	return super.delete(selection,selectionArgs);
}

/**
 * Deletes all records from table 'PRODUCT'.
 * @return the number of rows affected
 */
public Integer delete() {
	return super.delete();
}

}
