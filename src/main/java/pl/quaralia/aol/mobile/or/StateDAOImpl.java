/*
 * Implements StateDAO over BaseDAO by returning the interface's table, columns and converters from
 * the four hooks, then building where clauses for the public methods. Single-row update and delete
 * match on ID, and getByCode matches on CODE. selectObject comes from BaseDAO, since this class
 * declares none.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class StateDAOImpl extends BaseDAO<State> implements StateDAO {
	public StateDAOImpl(DbManager dbManager) {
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
	protected RowHandler<State> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<State> getRowProvider() {
		return ROW_PROVIDER;
	}

	public State getByPK(Integer id) {
		return super.queryFirst(ID+" = ?", new String[] {id.toString()});
	}

	public State getByCode(String code) {
		// toString on a String returns the same string, so its only effect here is a
		// NullPointerException for a null code.
		return super.queryFirst(CODE+" = ?", new String[] {code.toString()});
	}

	public List<State> getStateList() {
		return super.query();
	}

	public List<State> getStateList(String where, String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<State> getStateList(String where, String[] whereArgs, String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(State state) {
		if (state == null) {
			throw new IllegalArgumentException("state is null");
		}
		return super.insert(state);
	}

	public Integer insert(List<State> stateList) {
		if (stateList == null) {
			throw new IllegalArgumentException("stateList is null");
		}
		return super.insert(stateList);
	}

	public Integer update(State state) { 
		if (state == null) {
			throw new IllegalArgumentException("state is null");
		}
		// The state's ID picks the row, so a state without an id throws NullPointerException
		// before any update.
		return super.update(state, ID+" = ?", new String[] {state.getId().toString()});
	}

	public Integer delete(State state) {
		if (state == null) {
			throw new IllegalArgumentException("state is null");
		}
		return super.delete(ID+" = ?", new String[] {state.getId().toString()});
	}

	public Integer delete(List<State> stateList) {
		if (stateList == null) {
			throw new IllegalArgumentException("stateList is null");
		}
		// Sums the per-state delete counts. An empty list returns 0, and a null element stops the
		// loop with IllegalArgumentException after the earlier deletes have run.
		int rowsDeleted = 0;
		for (State state : stateList) {
			rowsDeleted += this.delete(state);
		}
		return rowsDeleted;
	}

	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	public Integer delete() {
		return super.delete();
	}
}
