package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Column names, the column list and both row mappers are interface fields, which Java makes
 * public, static and final. ProductDAOImpl uses them unqualified.
 */
public interface ProductDAO {

/**
 * The single quotes are part of the string value itself, not Java syntax.
 */
String TABLE = "'PRODUCT'";
String ID = "ID";
String PRODUCT_TYPE_ID = "PRODUCT_TYPE_ID";
String SKU = "SKU";
String NAME = "NAME";
String SHORT_NAME = "SHORT_NAME";
String VARIATION_LABEL_IMAGE_CT = "VARIATION_LABEL_IMAGE_CT";
String VARIATION_LABELS_AS_TEXT = "VARIATION_LABELS_AS_TEXT";
String IS_TNA = "IS_TNA";
String SIZE = "SIZE";
String UNIT = "UNIT";
String SHORT_DESCRIPTION = "SHORT_DESCRIPTION";
String OVERVIEW = "OVERVIEW";
String FEATURES = "FEATURES";
String BENEFITS = "BENEFITS";
String INGREDIENTS = "INGREDIENTS";
String SUGGESTED_USAGE = "SUGGESTED_USAGE";
String DETAILS_PRICE_1 = "DETAILS_PRICE_1";
String DETAILS_PRICE_2 = "DETAILS_PRICE_2";
String DETAILS_PRICE_3 = "DETAILS_PRICE_3";
String DETAILS_PRICE_4 = "DETAILS_PRICE_4";
String MAIN_PRICE = "MAIN_PRICE";
String PV = "PV";
String BV = "BV";
String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
String LABELLING = "LABELLING";
String BRAVIMEX_ACADEMY = "BRAVIMEX_ACADEMY";
String DETAILS = "DETAILS";
String FAQ = "FAQ";

static final Class<Product> POJO_CLASS = Product.class;

/**
 * Order matters here. ProductRowHandler reads cursor columns by index, so ID must stay at 0,
 * UPDATE_TIMESTAMP at 23 and FAQ at 27. Adding, removing or moving an entry needs the same change
 * to the index numbers in getObject. VARIATION_LABEL_IMAGE is not in this list, so queries built
 * from it never load the image bytes; those go through getVariationLabelImage and
 * setVariationLabelImage.
 */
static final String[] COLUMNS = {
	ID,
	PRODUCT_TYPE_ID,
	SKU,
	NAME,
	SHORT_NAME,
	VARIATION_LABEL_IMAGE_CT,
	VARIATION_LABELS_AS_TEXT,
	IS_TNA,
	SIZE,
	UNIT,
	SHORT_DESCRIPTION,
	OVERVIEW,
	FEATURES,
	BENEFITS,
	INGREDIENTS,
	SUGGESTED_USAGE,
	DETAILS_PRICE_1,
	DETAILS_PRICE_2,
	DETAILS_PRICE_3,
	DETAILS_PRICE_4,
	MAIN_PRICE,
	PV,
	BV,
	UPDATE_TIMESTAMP,
	LABELLING,
	BRAVIMEX_ACADEMY,
	DETAILS,
	FAQ,
};

/**
 * Interface fields are implicitly static, so one handler and one provider are shared by every
 * ProductDAO user. Neither class keeps state between calls, so a single instance can serve all
 * rows.
 */
final ProductRowHandler ROW_HANDLER = new ProductRowHandler();
final ProductRowProvider ROW_PROVIDER = new ProductRowProvider();



/**
 * Returns Product linked with given ProductVariation; ID = groupProductId.<br />
 * <b>Relationship:</b> productVariation.groupProduct.
 * @param productVariation instance of <code>ProductVariation</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getGroupProduct(ProductVariation productVariation);

/**
 * Returns Product linked with given ProductVariation; ID = variationId.<br />
 * <b>Relationship:</b> productVariation.variation.
 * @param productVariation instance of <code>ProductVariation</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getVariation(ProductVariation productVariation);

/**
 * Returns Product linked with given ProductIconProduct; ID = productId.<br />
 * <b>Relationship:</b> productIconProduct.product.
 * @param productIconProduct instance of <code>ProductIconProduct</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ProductIconProduct productIconProduct);

/**
 * Returns Product linked with given ProductProductPromotion; ID = productId.<br />
 * <b>Relationship:</b> productProductPromotion.product.
 * @param productProductPromotion instance of <code>ProductProductPromotion</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ProductProductPromotion productProductPromotion);

/**
 * Returns Product linked with given ShoppingListItem; ID = productId.<br />
 * <b>Relationship:</b> shoppingListItem.product.
 * @param shoppingListItem instance of <code>ShoppingListItem</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ShoppingListItem shoppingListItem);

/**
 * Returns Product linked with given ProductProductCategory; ID = productId.<br />
 * <b>Relationship:</b> productProductCategory.product.
 * @param productProductCategory instance of <code>ProductProductCategory</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ProductProductCategory productProductCategory);

/**
 * Returns Product linked with given RecommendedProduct; ID = productId.<br />
 * <b>Relationship:</b> recommendedProduct.product.
 * @param recommendedProduct instance of <code>RecommendedProduct</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(RecommendedProduct recommendedProduct);

/**
 * Returns Product linked with given ProductImage; ID = productId.<br />
 * <b>Relationship:</b> productImage.product.
 * @param productImage instance of <code>ProductImage</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProduct(ProductImage productImage);

/**
 * Returns Product linked with given RelatedProduct; ID = productId.<br />
 * <b>Relationship:</b> relatedProduct.productSuggestedBy.
 * @param relatedProduct instance of <code>RelatedProduct</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProductSuggestedBy(RelatedProduct relatedProduct);

/**
 * Returns Product linked with given RelatedProduct; ID = relatedProductId.<br />
 * <b>Relationship:</b> relatedProduct.productSuggestion.
 * @param relatedProduct instance of <code>RelatedProduct</code>.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getProductSuggestion(RelatedProduct relatedProduct);

/**
 * Returns Product by provided primary key; ID = ?.
 * @param id value of primary key.
 * @return instance of <code>Product</code> or null if not found.
 */
public Product getByPK(Integer id);

/**
 * Reads the VARIATION_LABEL_IMAGE blob of the product with given id.
 */
public byte[] getVariationLabelImage(Integer id);

/**
 * Returns list of Products linked with given ProductType; PK = productTypeId.<br />
 * <b>Relationship:</b> product.
 * @param productType instance of <code>ProductType</code>.
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList(ProductType productType);

/**
 * Returns list of Products linked with given ProductType; PK = productTypeId.<br />
 * <b>Relationship:</b> product.
 * @param productType instance of <code>ProductType</code>.
 * @param orderBy example: "ORDER_COLUMN1 ASC,ORDER_COLUMN2 DESC".
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList(ProductType productType, String orderBy);

/**
 * Returns all records from table 'PRODUCT'.
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList();

/**
 * Returns list of records from table 'PRODUCT' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList(String selection, String[] selectionArgs);

/**
 * Returns list of records from table 'PRODUCT' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @param orderBy example: "ORDER_COLUMN1 ASC,ORDER_COLUMN2 DESC".
 * @return List of <code>Product</code> objects or empty list if not found.
 */
public List<Product> getProductList(String selection, String[] selectionArgs, String orderBy);

/**
 * The caller passes its own RowHandler, so the result type V is whatever that handler builds from
 * a row, not necessarily a Product.
 */
public <V>V selectObject(String selection,String[] selectionArgs, RowHandler<V> rowHandler);

/**
 * Writes the VARIATION_LABEL_IMAGE blob of the product with given id.
 */
public void setVariationLabelImage(Integer id, byte[] content);

/**
 * Inserts given object as a row in 'PRODUCT' table.
 * @param product object to insert do db
 * @return the row ID of the newly inserted row.
 */
public Long insert(Product product);

/**
 * Inserts given objects as a rows in 'PRODUCT' table.
 * @param productList list of objects to insert do db
 * @return number of rows inserted.
 */
public Integer insert(List<Product> productList);

/**
 * Updates record represented by given Product object.
 * @param product record to update.
 * @return the number of rows affected
 */
public Integer update(Product product);

/**
 * Deletes record represented by given Product object.
 * @param product object represents record to delete
 * @return the number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
 */
public Integer delete(Product product);

/**
 * Deletes records represented by given Products objects.
 * @param productList list of objects represent records to delete
 * @return the number of rows affected
 */
public Integer delete(List<Product> productList);

/**
 * Deletes records from table 'PRODUCT' matching given criteria.
 * @param selection SQL WHERE clause without the "WHERE" keyword (in the form "col1=? AND col2=?")
 * @param selectionArgs values for the placeholders (question marks) in the SQL WHERE clause
 * @return the number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
 */
public Integer delete(String selection, String[] selectionArgs);

/**
 * Deletes all records from table 'PRODUCT'.
 * @return the number of rows affected
 */
public Integer delete();

/**
 * Maps the current cursor row to a Product by column position. Each column is tested with isNull
 * first, so a NULL in the database stays null on the object instead of turning into 0, false or a
 * parsed value.
 */
static class ProductRowHandler implements RowHandler<Product> {
  @Override
  public Product getObject(Cursor rows) {
    Product productObject = new Product();
    if (rows.isNull(0)) {
    	productObject.setId(null);
	} else {
    	productObject.setId(rows.getInt(0));
	}
    if (rows.isNull(1)) {
    	productObject.setProductTypeId(null);
	} else {
    	productObject.setProductTypeId(rows.getInt(1));
	}
    if (rows.isNull(2)) {
    	productObject.setSku(null);
	} else {
    	productObject.setSku(rows.getString(2));
	}
    if (rows.isNull(3)) {
    	productObject.setName(null);
	} else {
    	productObject.setName(rows.getString(3));
	}
    if (rows.isNull(4)) {
    	productObject.setShortName(null);
	} else {
    	productObject.setShortName(rows.getString(4));
	}
    if (rows.isNull(5)) {
    	productObject.setVariationLabelImageCt(null);
	} else {
    	productObject.setVariationLabelImageCt(rows.getString(5));
	}
    if (rows.isNull(6)) {
    	productObject.setVariationLabelsAsText(null);
	} else {
    	// This is an integer flag. 0 reads as FALSE and any other value, for example 2, reads as
    	// TRUE. NULL leaves the Boolean null, so the field has three states: true, false and
    	// unset.
    	productObject.setVariationLabelsAsText(rows.getInt(6) == 0 ? Boolean.FALSE : Boolean.TRUE);
	}
    if (rows.isNull(7)) {
    	productObject.setIsTna(null);
	} else {
    	productObject.setIsTna(rows.getInt(7) == 0 ? Boolean.FALSE : Boolean.TRUE);
	}
    if (rows.isNull(8)) {
    	productObject.setSize(null);
	} else {
    	productObject.setSize(rows.getString(8));
	}
    if (rows.isNull(9)) {
    	productObject.setUnit(null);
	} else {
    	productObject.setUnit(rows.getString(9));
	}
    if (rows.isNull(10)) {
    	productObject.setShortDescription(null);
	} else {
    	productObject.setShortDescription(rows.getString(10));
	}
    if (rows.isNull(11)) {
    	productObject.setOverview(null);
	} else {
    	productObject.setOverview(rows.getString(11));
	}
    if (rows.isNull(12)) {
    	productObject.setFeatures(null);
	} else {
    	productObject.setFeatures(rows.getString(12));
	}
    if (rows.isNull(13)) {
    	productObject.setBenefits(null);
	} else {
    	productObject.setBenefits(rows.getString(13));
	}
    if (rows.isNull(14)) {
    	productObject.setIngredients(null);
	} else {
    	productObject.setIngredients(rows.getString(14));
	}
    if (rows.isNull(15)) {
    	productObject.setSuggestedUsage(null);
	} else {
    	productObject.setSuggestedUsage(rows.getString(15));
	}
    if (rows.isNull(16)) {
    	productObject.setDetailsPrice1(null);
	} else {
    	// Prices, PV and BV are read as text and parsed, so the stored scale survives: "12.50"
    	// comes back as 12.50, not 12.5. Text that is not a number makes new BigDecimal throw
    	// NumberFormatException and aborts the whole row.
    	productObject.setDetailsPrice1(new BigDecimal(rows.getString(16)));
	}
    if (rows.isNull(17)) {
    	productObject.setDetailsPrice2(null);
	} else {
    	productObject.setDetailsPrice2(new BigDecimal(rows.getString(17)));
	}
    if (rows.isNull(18)) {
    	productObject.setDetailsPrice3(null);
	} else {
    	productObject.setDetailsPrice3(new BigDecimal(rows.getString(18)));
	}
    if (rows.isNull(19)) {
    	productObject.setDetailsPrice4(null);
	} else {
    	productObject.setDetailsPrice4(new BigDecimal(rows.getString(19)));
	}
    if (rows.isNull(20)) {
    	productObject.setMainPrice(null);
	} else {
    	productObject.setMainPrice(new BigDecimal(rows.getString(20)));
	}
    if (rows.isNull(21)) {
    	productObject.setPv(null);
	} else {
    	productObject.setPv(new BigDecimal(rows.getString(21)));
	}
    if (rows.isNull(22)) {
    	productObject.setBv(null);
	} else {
    	productObject.setBv(new BigDecimal(rows.getString(22)));
	}
    if (rows.isNull(23)) {
    	productObject.setUpdateTimestamp(null);
	} else {
    	// The column holds epoch milliseconds, matching getTime() in ProductRowProvider. For
    	// example, 1000 becomes a Timestamp one second after the epoch.
    	productObject.setUpdateTimestamp(new Timestamp(rows.getLong(23)));
	}
    if (rows.isNull(24)) {
    	productObject.setLabelling(null);
	} else {
    	productObject.setLabelling(rows.getString(24));
	}
    if (rows.isNull(25)) {
    	productObject.setBravimexAcademy(null);
	} else {
    	productObject.setBravimexAcademy(rows.getString(25));
	}
    if (rows.isNull(26)) {
    	productObject.setDetails(null);
	} else {
    	productObject.setDetails(rows.getString(26));
	}
    if (rows.isNull(27)) {
    	productObject.setFaq(null);
	} else {
    	productObject.setFaq(rows.getString(27));
	}
    return productObject;
  }
}

/**
 * Turns a Product into ContentValues. Every name in COLUMNS is put, even when the field is null,
 * so the result always carries all 28 keys. A null field becomes an explicit null value, not a
 * missing key.
 */
static class ProductRowProvider implements RowProvider<Product>{

  @Override
  public ContentValues getRow(Product productObject) {
    ContentValues values = new ContentValues();
    // ID is included as well. For update(Product) it carries the same value that is bound in the
    // ID = ? clause.
    values.put(ID, productObject.getId() == null ? null : productObject.getId().toString());
    values.put(PRODUCT_TYPE_ID, productObject.getProductTypeId() == null ? null : productObject.getProductTypeId().toString());
    values.put(SKU, productObject.getSku() == null ? null : productObject.getSku().toString());
    values.put(NAME, productObject.getName() == null ? null : productObject.getName().toString());
    values.put(SHORT_NAME, productObject.getShortName() == null ? null : productObject.getShortName().toString());
    values.put(VARIATION_LABEL_IMAGE_CT, productObject.getVariationLabelImageCt() == null ? null : productObject.getVariationLabelImageCt().toString());
    // The two flags are put as Boolean, unlike the text-converted fields around them. The handler
    // reads them back with getInt and treats any non-zero value as true.
    values.put(VARIATION_LABELS_AS_TEXT, productObject.getVariationLabelsAsText());
    values.put(IS_TNA, productObject.getIsTna());
    values.put(SIZE, productObject.getSize() == null ? null : productObject.getSize().toString());
    values.put(UNIT, productObject.getUnit() == null ? null : productObject.getUnit().toString());
    values.put(SHORT_DESCRIPTION, productObject.getShortDescription() == null ? null : productObject.getShortDescription().toString());
    values.put(OVERVIEW, productObject.getOverview() == null ? null : productObject.getOverview().toString());
    values.put(FEATURES, productObject.getFeatures() == null ? null : productObject.getFeatures().toString());
    values.put(BENEFITS, productObject.getBenefits() == null ? null : productObject.getBenefits().toString());
    values.put(INGREDIENTS, productObject.getIngredients() == null ? null : productObject.getIngredients().toString());
    values.put(SUGGESTED_USAGE, productObject.getSuggestedUsage() == null ? null : productObject.getSuggestedUsage().toString());
    // A BigDecimal is stored as its toString() text, for example 12.50 becomes "12.50". The
    // handler parses it back with the same scale.
    values.put(DETAILS_PRICE_1, productObject.getDetailsPrice1() == null ? null : productObject.getDetailsPrice1().toString());
    values.put(DETAILS_PRICE_2, productObject.getDetailsPrice2() == null ? null : productObject.getDetailsPrice2().toString());
    values.put(DETAILS_PRICE_3, productObject.getDetailsPrice3() == null ? null : productObject.getDetailsPrice3().toString());
    values.put(DETAILS_PRICE_4, productObject.getDetailsPrice4() == null ? null : productObject.getDetailsPrice4().toString());
    values.put(MAIN_PRICE, productObject.getMainPrice() == null ? null : productObject.getMainPrice().toString());
    values.put(PV, productObject.getPv() == null ? null : productObject.getPv().toString());
    values.put(BV, productObject.getBv() == null ? null : productObject.getBv().toString());
    // This stores a long of epoch milliseconds. getTime() yields whole milliseconds, so any
    // sub-millisecond nanos in the Timestamp are lost on the round trip.
    values.put(UPDATE_TIMESTAMP, productObject.getUpdateTimestamp() == null ? null : productObject.getUpdateTimestamp().getTime());
    values.put(LABELLING, productObject.getLabelling() == null ? null : productObject.getLabelling().toString());
    values.put(BRAVIMEX_ACADEMY, productObject.getBravimexAcademy() == null ? null : productObject.getBravimexAcademy().toString());
    values.put(DETAILS, productObject.getDetails() == null ? null : productObject.getDetails().toString());
    values.put(FAQ, productObject.getFaq() == null ? null : productObject.getFaq().toString());
    return values;
  }

}
}
