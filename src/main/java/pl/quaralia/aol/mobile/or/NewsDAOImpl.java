/*
 * Implements NewsDAO on top of BaseDAO by supplying the table, the column list and the two shared
 * converters, then mapping each named operation onto a BaseDAO query, insert, update or delete
 * call. Single-row update and delete target the row by its ID, so the News passed in must carry a
 * non-null id, or getId().toString() throws NullPointerException. Null arguments to the insert,
 * update and delete methods are refused with IllegalArgumentException before BaseDAO is reached.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class NewsDAOImpl extends BaseDAO<News> implements NewsDAO {
	public NewsDAOImpl(DbManager dbManager) {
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
	protected RowHandler<News> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<News> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	@Override
	public News getByPK(Integer ID) {
		// Here ID is the parameter, which shadows the column constant, so the column name is
		// written as a literal; a null ID throws NullPointerException from toString.
		return super.queryFirst("ID = ?", new String[] {ID.toString()});
	}

	@Override
	public List<News> getNewsList() {
		return super.query();
	}

	@Override
	public List<News> getNewsList(String whereClause, String[] whereClauseVariables) {
		return super.query(whereClause, whereClauseVariables);
	}
	
	@Override
	public List<News> getNewsList(String whereClause, String[] whereClauseVariables, String orderBy) {
		return super.query(whereClause, whereClauseVariables, orderBy);
	}

	@Override
	public Long insert(News pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("news is null");
		}
		return super.insert(pojo);
	}

	@Override
	public Integer insert(List<News> pojoList) {
		if (pojoList == null) {
			throw new IllegalArgumentException("newsList is null");
		}
		return super.insert(pojoList);
	}
	
	@Override
	public Integer update(News pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("news is null");
		}
		return super.update(pojo, "ID = ?", new String[] {pojo.getId().toString()});
	}

	@Override
	public Integer delete(News pojo) {
		if (pojo == null) {
			throw new IllegalArgumentException("news is null");
		}
		return super.delete("ID = ?", new String[] {pojo.getId().toString()});
	}

	@Override
	public Integer delete(List<News> pojoList) {
		if (pojoList == null) {
			throw new IllegalArgumentException("newsList is null");
		}
		int rowsDeleted = 0;
		for (News news : pojoList) {
			// Each element is deleted with its own statement and the counts are summed; an empty
			// list returns 0, and a null element stops the loop with IllegalArgumentException
			// after the earlier rows are already deleted.
			rowsDeleted += delete(news).intValue();
		}
		return rowsDeleted;
	}
	
	@Override
	public Integer delete(String whereClause, String[] whereClauseVariables) {
		return super.delete(whereClause, whereClauseVariables);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}
}
