/*
 * Connects FinancialParameterDAO to the generic BaseDAO. Four hooks hand BaseDAO the table,
 * columns, row handler and row provider declared on the interface. Most public methods either pass
 * straight through to BaseDAO or build an ID = ? condition from a bean's key.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

@SuppressWarnings("unused")
public class FinancialParameterDAOImpl extends BaseDAO<FinancialParameter> implements FinancialParameterDAO {

	public FinancialParameterDAOImpl(DbManager dbManager) {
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
	protected RowHandler<FinancialParameter> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<FinancialParameter> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public FinancialParameter getByPK(Integer id) {
		// A null id throws NullPointerException from toString before any query runs.
		return super.queryFirst(ID + " = ?", new String[]{id.toString()});
	}

	@Override
	public List<FinancialParameter> getFinancialParameterList() {
		return super.query();
	}

	@Override
	public List<FinancialParameter> getFinancialParameterList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<FinancialParameter> getFinancialParameterList(String selection, String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}

	@Override
	public Long insert(FinancialParameter object) {
		// Null arguments are rejected with IllegalArgumentException before they reach BaseDAO.
		if (object == null) throw new IllegalArgumentException("financialParameter is null");

		return super.insert(object);
	}

	@Override
	public Integer insert(List<FinancialParameter> objects) {
		if (objects == null) throw new IllegalArgumentException("financialParameterList is null");

		return super.insert(objects);
	}

	@Override
	public Integer update(FinancialParameter object) {
		if (object == null) throw new IllegalArgumentException("financialParameter is null");

		// Matches the row on ID alone, so the bean's id must be non-null; a null id throws
		// NullPointerException.
		return super.update(object, ID + " = ?", new String[]{object.getId().toString()});
	}

	@Override
	public Integer delete(FinancialParameter object) {
		if (object == null) throw new IllegalArgumentException("financialParameter is null");

		return super.delete(ID + " = ?", new String[]{object.getId().toString()});
	}

	@Override
	public Integer delete(List<FinancialParameter> objects) {
		if (objects == null) throw new IllegalArgumentException("financialParameterList is null");

		// Deletes one element at a time and sums the counts. An empty list returns 0. A null
		// element throws IllegalArgumentException after the earlier elements have already been
		// deleted.
		int rowsDeleted = 0;

		for (FinancialParameter object : objects)
			rowsDeleted += delete(object);

		return rowsDeleted;
	}

	@Override
	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}

}
