/*
 * Implements the points DAO by handing the table name, column list and shared converters to the
 * generic BaseDAO and forwarding queries, inserts and deletes to it. Key-based operations build
 * the selection "YEAR = ? and MONTH = ?" and pass the year and month as text arguments, so a null
 * year or month throws NullPointerException. Insert, update and delete of a single object or a
 * list reject a null argument with IllegalArgumentException before touching the database.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * DAO Implementation for pl.quaralia.aol.mobile.or.BravimexRepresentativePoints
 */
public class BravimexRepresentativePointsDAOImpl extends BaseDAO<BravimexRepresentativePoints> implements BravimexRepresentativePointsDAO {

	/**
	 * CONSTRUCTOR ACCEPTING A DB MANAGER
	 */
	public BravimexRepresentativePointsDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	/**
	 * These four methods give the base class the constants declared in the interface.
	 */
	protected String getTable() {
		return TABLE;
	}
	
	protected String[] getColumns() {
		return COLUMNS;
	}

	protected RowHandler<BravimexRepresentativePoints> getRowHandler() {
		return ROW_HANDLER;
	}

	protected RowProvider<BravimexRepresentativePoints> getRowProvider() {
		return ROW_PROVIDER;
	}

	public BravimexRepresentativePoints getByPK(Integer year, Integer month) {
		// The key values go in as bound arguments, not into the SQL text, and a null year or month
		// throws NullPointerException at toString.
		return super.queryFirst(YEAR + " = ? and " + MONTH + " = ?", new String[] {year.toString(), month.toString()} );
	}

	public List<BravimexRepresentativePoints> getBravimexRepresentativePointsList() {
		return super.query();
	}
	
	public List<BravimexRepresentativePoints> getBravimexRepresentativePointsList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}
	
	public List<BravimexRepresentativePoints> getBravimexRepresentativePointsList(String selection, String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}

	public Long insert(BravimexRepresentativePoints bravimexRepresentativePoints) {
		if (bravimexRepresentativePoints == null) {
			throw new IllegalArgumentException("bravimexRepresentativePoints is null");
		}
				
		return super.insert(bravimexRepresentativePoints);
	}
	
	public Integer insert(List<BravimexRepresentativePoints> bravimexRepresentativePointsList) {
		if (bravimexRepresentativePointsList == null) {
			throw new IllegalArgumentException("bravimexRepresentativePointsList is null");
		}
				
		return super.insert(bravimexRepresentativePointsList);
	}
		
	public Integer update(BravimexRepresentativePoints bravimexRepresentativePoints) {
		if (bravimexRepresentativePoints == null) {
			throw new IllegalArgumentException("bravimexRepresentativePoints is null");
		}
				
		// The WHERE clause uses the object's current year and month, so changing them on the
		// object targets a different row instead of moving this one.
		return super.update(bravimexRepresentativePoints, YEAR + " = ? and " + MONTH + " = ?", new String[] {bravimexRepresentativePoints.getYear().toString(),bravimexRepresentativePoints.getMonth().toString()} );
	}
	
	public Integer delete(BravimexRepresentativePoints bravimexRepresentativePoints) {
		if (bravimexRepresentativePoints == null) {
			throw new IllegalArgumentException("bravimexRepresentativePoints is null");
		}
		
		// Only year and month are matched; the object's other fields play no part.
		return super.delete(YEAR + " = ? and " + MONTH + " = ?", new String[] {bravimexRepresentativePoints.getYear().toString(),bravimexRepresentativePoints.getMonth().toString()} );
	}
	
	public Integer delete(List<BravimexRepresentativePoints> bravimexRepresentativePointsList) {
		if (bravimexRepresentativePointsList == null) {
			throw new IllegalArgumentException("bravimexRepresentativePointsList is null");
		}
		
		// An empty list deletes nothing and returns 0.
		int rowsDeleted = 0;
		for (BravimexRepresentativePoints bravimexRepresentativePoints : bravimexRepresentativePointsList) {
			// Each item is deleted in its own call, so a null item throws IllegalArgumentException
			// after earlier items are already deleted.
			rowsDeleted += this.delete(bravimexRepresentativePoints);
		}
		return rowsDeleted;
	}
	
	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}
	
	public Integer delete() {
		return super.delete();
	}
	
}
