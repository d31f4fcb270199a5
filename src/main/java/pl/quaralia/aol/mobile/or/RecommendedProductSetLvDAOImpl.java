/*
 * Implements the per-language set description DAO on top of BaseDAO, taking the table, columns and
 * converters from the interface constants. Every single-row lookup, update and delete filters on
 * both RECOMMENDED_PRODUCT_SET_ID and LANGUAGE with bound arguments. The key pair read from the
 * parameters or the object therefore decides which row is touched. The parent-based queries list
 * all language rows of one set.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class RecommendedProductSetLvDAOImpl extends BaseDAO<RecommendedProductSetLv> implements RecommendedProductSetLvDAO {

	public RecommendedProductSetLvDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	
	protected String getTable() {
		return TABLE;
	}

	
	protected String[] getColumns() {
		return COLUMNS;
	}

	
	protected RowHandler<RecommendedProductSetLv> getRowHandler() {
		return ROW_HANDLER;
	}

	
	protected RowProvider<RecommendedProductSetLv> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	public RecommendedProductSetLv getByPK(Integer recommendedProductSetId, String language) {
		// Builds "RECOMMENDED_PRODUCT_SET_ID = ? and LANGUAGE = ?" with the arguments in
		// placeholder order, so set 5 in language "en" binds {"5", "en"}. A null for either key
		// throws NullPointerException from toString before the query.
		return super.queryFirst(RECOMMENDED_PRODUCT_SET_ID + " = ? and " + LANGUAGE + " = ?", new String[] { recommendedProductSetId.toString(), language.toString() });
	}
	
	public List<RecommendedProductSetLv> getRecommendedProductSetLvList(RecommendedProductSet recommendedProductSet) {
		// Returns every language row of the given set; for a set with id 7 the filter binds {"7"}.
		return super.query(RECOMMENDED_PRODUCT_SET_ID + " = ?", new String[] { recommendedProductSet.getId().toString() });
	}
	
	public List<RecommendedProductSetLv> getRecommendedProductSetLvList(RecommendedProductSet recommendedProductSet, String orderBy) {
		// orderBy is forwarded to the base class unchanged.
		return super.query(RECOMMENDED_PRODUCT_SET_ID + " = ?", new String[] { recommendedProductSet.getId().toString() }, orderBy);
	}
	
	public List<RecommendedProductSetLv> getRecommendedProductSetLvList() {
		return super.query();
	}
	
	public List<RecommendedProductSetLv> getRecommendedProductSetLvList(String where, String[] selectionArgs) {
		return super.query(where, selectionArgs);
	}
	
	public List<RecommendedProductSetLv> getRecommendedProductSetLvList(String where, String[] selectionArgs, String orderBy) {
		return super.query(where, selectionArgs, orderBy);
	}
	
	public Long insert(RecommendedProductSetLv recommendedProductSetLv) {
		if (recommendedProductSetLv == null) throw new IllegalArgumentException("recommendedProductSetLv is null");
		return super.insert(recommendedProductSetLv);
	}
	
	public Integer insert(List<RecommendedProductSetLv> recommendedProductSetLvList) {
		if (recommendedProductSetLvList == null) throw new IllegalArgumentException("recommendedProductSetLvList is null");
		return super.insert(recommendedProductSetLvList);
	}
	
	public Integer update(RecommendedProductSetLv recommendedProductSetLv) {
		if (recommendedProductSetLv == null) throw new IllegalArgumentException("recommendedProductSetLv is null");
		// The WHERE clause uses the key the object carries now. Changing its set id or language
		// before this call therefore targets the row with the new key, not the row it was read
		// from.
		return super.update(recommendedProductSetLv, RECOMMENDED_PRODUCT_SET_ID + " = ? and " + LANGUAGE + " = ?", new String[] { recommendedProductSetLv.getRecommendedProductSetId().toString(), recommendedProductSetLv.getLanguage().toString() });
	}
	
	public Integer delete(RecommendedProductSetLv recommendedProductSetLv) {
		if (recommendedProductSetLv == null) throw new IllegalArgumentException("recommendedProductSetLv is null");
		// Matches exactly one key pair. A null set id or language throws NullPointerException
		// rather than deleting anything.
		return super.delete(RECOMMENDED_PRODUCT_SET_ID + " = ? and " + LANGUAGE + " = ?", new String[] { recommendedProductSetLv.getRecommendedProductSetId().toString(), recommendedProductSetLv.getLanguage().toString() });
	}
	
	public Integer delete(List<RecommendedProductSetLv> recommendedProductSetLvList) {
		if (recommendedProductSetLvList == null) throw new IllegalArgumentException("recommendedProductSetLvList is null");
		int rowsDeleted = 0;
		// Deletes one row per element by its key pair and sums the counts. An empty list gives 0,
		// and a null element raises IllegalArgumentException from the single-row delete.
		for (RecommendedProductSetLv recommendedProductSetLv : recommendedProductSetLvList) rowsDeleted += delete(recommendedProductSetLv);
		return rowsDeleted;
	}
	
	public Integer delete(String where, String[] selectionArgs) {
		return super.delete(where, selectionArgs);
	}
	
	public Integer delete() {
		return super.delete();
	}
}
