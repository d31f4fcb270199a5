package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Column names and row mapping for the product_category table, plus its query and update
 * operations. TABLE includes its own quote characters, so it is meant to be placed into SQL as is,
 * without further quoting.
 */
public interface ProductCategoryDAO {

	/**
	 * Table name (sql syntax).
	 * 
	 */
	public static final String TABLE = "'PRODUCT_CATEGORY'";


	/**
	 * Column name of id column in database (sql syntax).
	 * 
	 * <p>Column is primary key of product_category table.
	 * 
	 */
	public static final String ID = "ID";

	/**
	 * Column name of parent_id column in database (sql syntax).
	 * 
	 */
	public static final String PARENT_ID = "PARENT_ID";

	/**
	 * Column name of name column in database (sql syntax).
	 * 
	 */
	public static final String NAME = "NAME";

	/**
	 * Column name of seq column in database (sql syntax).
	 * 
	 */
	public static final String SEQ = "SEQ";

	/**
	 * Column name of rgb_color column in database (sql syntax).
	 * 
	 */
	public static final String RGB_COLOR = "RGB_COLOR";

	/**
	 * Column name of update_timestamp column in database (sql syntax).
	 * 
	 */
	public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";

	/**
	 * Class of POJO.
	 * 
	 */
	public static final Class<ProductCategory> POJO_CLASS = ProductCategory.class;

	/**
	 * Columns names (sql syntax).
	 * 
	 */
	public static final String[] COLUMNS = {
		ID,
		PARENT_ID,
		NAME,
		SEQ,
		RGB_COLOR,
		UPDATE_TIMESTAMP,
	};

	/**
	 * Shared instances. Neither class keeps any state between calls, so one instance can serve
	 * every query.
	 */
	public static final ProductCategoryRowHandler ROW_HANDLER = new ProductCategoryRowHandler();
	public static final ProductCategoryRowProvider ROW_PROVIDER = new ProductCategoryRowProvider();

	/**
	 * Row set handler - get 'ProductCategory' object.
	 */
	public static class ProductCategoryRowHandler implements RowHandler<ProductCategory> {

		/**
		 * Reads columns by position, not by name. The cursor must project the columns in COLUMNS
		 * order: 0 ID, 1 PARENT_ID, 2 NAME, 3 SEQ, 4 RGB_COLOR, 5 UPDATE_TIMESTAMP. Reordering
		 * COLUMNS without changing the indices here puts values into the wrong properties.
		 */
		@Override
		public ProductCategory getObject( Cursor cursor ) {

			ProductCategory object = new ProductCategory();

			// Each column is tested for NULL first, so a NULL column stays null instead of taking
			// whatever getInt or getString returns for NULL.
			if ( cursor.isNull( 0 ) ) {
				object.setId( null );
			} else {
				object.setId( cursor.getInt( 0 ) );
			}

			if ( cursor.isNull( 1 ) ) {
				object.setParentId( null );
			} else {
				object.setParentId( cursor.getInt( 1 ) );
			}

			if ( cursor.isNull( 2 ) ) {
				object.setName( null );
			} else {
				object.setName( cursor.getString( 2 ) );
			}

			if ( cursor.isNull( 3 ) ) {
				object.setSeq( null );
			} else {
				object.setSeq( cursor.getInt( 3 ) );
			}

			if ( cursor.isNull( 4 ) ) {
				object.setRgbColor( null );
			} else {
				object.setRgbColor( cursor.getString( 4 ) );
			}

			if ( cursor.isNull( 5 ) ) {
				object.setUpdateTimestamp( null );
			} else {
				// The column holds epoch milliseconds, the same value the row provider writes with
				// getTime(). For example, 1000 in the column becomes a Timestamp one second after
				// the epoch.
				object.setUpdateTimestamp( new Timestamp( cursor.getLong( 5 ) ) );
			}

			return object;
		}
	}

	/**
	 * Object values provider - set 'ProductCategory' object.
	 */
	public static class ProductCategoryRowProvider implements RowProvider<ProductCategory> {

		/**
		 * Builds insert or update values keyed by column name. Every column is always put, so a
		 * null property is written as SQL NULL rather than left out.
		 */
		@Override
		public ContentValues getRow( ProductCategory object ) {

			ContentValues values = new ContentValues();

			Integer id = object.getId();
			// Integer values are passed as their decimal string, for example 42 as "42". A null
			// goes in as a null String, which ContentValues stores as NULL.
			values.put( ID, id==null?null:id.toString() );

			Integer parentId = object.getParentId();
			values.put( PARENT_ID, parentId==null?null:parentId.toString() );

			String name = object.getName();
			values.put( NAME, name==null?null:name.toString() );

			Integer seq = object.getSeq();
			values.put( SEQ, seq==null?null:seq.toString() );

			String rgbColor = object.getRgbColor();
			values.put( RGB_COLOR, rgbColor==null?null:rgbColor.toString() );

			Timestamp updateTimestamp = object.getUpdateTimestamp();
			// The conditional expression has type Long, so a null timestamp is put as NULL without
			// unboxing. Only milliseconds are kept, so any sub-millisecond nanos are lost on the
			// round trip.
			values.put( UPDATE_TIMESTAMP, updateTimestamp==null?null:updateTimestamp.getTime() );

			return values;
		}
	}
    
	/**
	 * Select product_category objects by selection.
	 */
	public <V> V selectObject( String selection, String[] selectionArgs, RowHandler<V> rowHandler );

	/**
	 * Select all product_category objects from database.
	 */
	public List<ProductCategory> getProductCategoryList();

	/**
	 * Select product_category objects from database.
	 * 
	 * @param selection String sql expression.
	 * @param selectionArgs String[] arguments for yours selection string expression. It`s replace '?' pattern marks.
	 * @return List of ProductCategory objects.
	 */
	public List<ProductCategory> getProductCategoryList( String selection, String[] selectionArgs );

	/**
	 * Select product_category objects from database.
	 * 
	 * @param selection String sql expression.
	 * @param selectionArgs String[] arguments for yours selection string expression. It`s replace '?' pattern marks.
	 * @param orderBy String sql expression.
	 * @return List of ProductCategory objects.
	 */
	public List<ProductCategory> getProductCategoryList( String selection, String[] selectionArgs, String orderBy );

	/**
	 * Get child list - association objects of the given category.
	 * 
	 * @return 	List of ProductCategory objects.
	 */
	public List<ProductCategory> getChildList( ProductCategory parent );

 	/**
	 * Get child list - association objects of the given category.
	 * 
	 * @param orderBy String sql expression.
	 * @return 	List of ProductCategory objects.
	 */
	public List<ProductCategory> getChildList( ProductCategory parent, String orderBy );
	
	/**
	 * Get parent - association object of the given category.
	 */
	public ProductCategory getParent( ProductCategory parent );

	/**
	 * Get product_category object by primary key.
	 */
	public ProductCategory getByPK(
		Integer iD 
	);

	/**
	 * Get product_category object associated with the given product_product_category.
	 */
	public ProductCategory getProductCategory( ProductProductCategory productProductCategory );

	/**
	 * Insert a product_category object to database. 
	 */
	public Long insert( ProductCategory object );

	/**
	 * Insert a product_category objects collection to database. 
	 */
	public Integer insert( List<ProductCategory> collection );

	/**
	 * Delete a product_category object from database by yours object. 
	 */
	public Integer delete( ProductCategory object );

	/**
	 * Delete product_category objects from database. 
	 */
	public Integer delete();

	/**
	 * Delete a product_category objects collection from database. 
	 */
	public Integer delete( List<ProductCategory> collection );

	/**
	 * Delete product_category objects from database by yours whereClause. 
	 * 
     * @param whereClause SQL where expression (WHERE keyword is omitted).
     * @param whereArgs parameters for where clause expression.
	 */
	public Integer delete( String whereClause, String[] whereArgs );

	/**
	 * Update a product_category object in database. 
	 */
	public Integer update( ProductCategory object );
}
