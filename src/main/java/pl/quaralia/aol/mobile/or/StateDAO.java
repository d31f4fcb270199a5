/*
 * Describes the STATE table and the contract of its DAO: column names and their order, plus shared
 * converters between Cursor rows and State objects. The converters use the same positional scheme
 * as the other table descriptions. Rows can be found by ID or by CODE.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface StateDAO {
	static final Class<State> POJO_CLASS = State.class;
	 
	static final String TABLE = "'STATE'";
	static final String ID = "ID";
	static final String CODE = "CODE";
	static final String NAME = "NAME";

	/**
	 * The row handler reads indices 0, 1 and 2 as ID, CODE and NAME, so it fixes this order.
	 */
	static final String[] COLUMNS = {
		ID,
		CODE,
		NAME
	};

	StateRowHandler ROW_HANDLER = new StateRowHandler(); 
	StateRowProvider ROW_PROVIDER = new StateRowProvider(); 

	static class StateRowHandler implements RowHandler<State> {
		public State getObject(Cursor cursor) {
			State state = new State();
			// Checked before getInt, whose primitive result cannot carry NULL, so a missing id
			// stays null.
			if (cursor.isNull(0)) {
				state.setId(null);
			} else {
				state.setId(cursor.getInt(0));
			}
		    if (cursor.isNull(1)) {
				state.setCode(null);
			} else {
				state.setCode(cursor.getString(1));
			}
		    if (cursor.isNull(2)) {
				state.setName(null);
			} else {
				state.setName(cursor.getString(2));
			}
			return state; 
		}
	}

	static class StateRowProvider implements RowProvider<State> {
		public ContentValues getRow(State state) {
			final ContentValues cv = new ContentValues();
			Integer id = state.getId();
			// Values go in as strings, with nulls put explicitly so every column key is present.
			cv.put(ID, (id==null)?null:id.toString());
			String code = state.getCode();
			cv.put(CODE, (code==null)?null:code.toString());
			String name = state.getName();
			cv.put(NAME, (name==null)?null:name.toString());
			return cv;
		}
	}

	 public State getByPK(Integer id);

	 /**
	  * Looks a row up by the CODE column instead of the key.
	  */
	 public State getByCode(String code);

	 public List<State> getStateList();

	 public List<State> getStateList(String where, String[] whereArgs);

	 public List<State> getStateList(String where, String[] whereArgs, String orderBy);

	 public Long insert(State state);

	 public Integer insert(List<State> stateList);

	 public Integer update(State state);

	 public Integer delete(State state);

	 public Integer delete(List<State> stateList);

	 public Integer delete(String where, String[] whereArgs);

	 public Integer delete(); 

	 public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rowHandler);
}
