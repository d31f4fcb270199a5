/*
 * Implements PersonalInfoDAO by giving the generic BaseDAO the table name, the column list and the
 * shared row mappers. BaseDAO's query, insert, update, delete and blob methods do the database
 * work. The public methods here add null checks on their arguments and build the ID = ? clause for
 * primary-key operations. Everything else is forwarded unchanged.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class PersonalInfoDAOImpl extends BaseDAO<PersonalInfo> implements PersonalInfoDAO {

	public PersonalInfoDAOImpl(DbManager dbManager) {
		super(dbManager);
	}

	/**
	 * These four hooks supply BaseDAO with the table, columns and mappers declared in the
	 * interface.
	 */
	protected String getTable() {
		return TABLE;
	}

	protected String[] getColumns() {
		return COLUMNS;
	}

	protected RowHandler<PersonalInfo> getRowHandler() {
		return ROW_HANDLER;
	}

	protected RowProvider<PersonalInfo> getRowProvider() {
		return ROW_PROVIDER;
	}

	@Override
	public PersonalInfo getByPK(Integer id) {
		// The key goes in as a bound argument rather than being spliced into the SQL; a null id
		// throws NullPointerException from toString.
		return super.queryFirst(ID + " = ?", new String[] { id.toString() });
	}

	@Override
	public List<PersonalInfo> getPersonalInfoList() {
		return super.query();
	}

	@Override
	public List<PersonalInfo> getPersonalInfoList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<PersonalInfo> getPersonalInfoList(String selection, String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}

	@Override
	public Long insert(PersonalInfo personalInfo) {
		if (personalInfo == null) {
			throw new IllegalArgumentException("personalInfo is null");
		}
		return super.insert(personalInfo);
	}

	@Override
	public Integer insert(List<PersonalInfo> personalInfoList) {
		if (personalInfoList == null) {
			throw new IllegalArgumentException("personalInfoList is null");
		}
		return super.insert(personalInfoList);
	}

	@Override
	public Integer update(PersonalInfo personalInfo) {
		if (personalInfo == null) {
			throw new IllegalArgumentException("personalInfo is null");
		}
		// Only the row whose ID equals the record's id is targeted, so the record must carry a
		// non-null id or toString throws NullPointerException.
		return super.update(personalInfo, ID + " = ?", new String[] { personalInfo.getId().toString() });
	}

	@Override
	public Integer delete(PersonalInfo personalInfo) {
		if (personalInfo == null) {
			throw new IllegalArgumentException("personalInfo is null");
		}
		return super.delete(ID + " = ?", new String[] { personalInfo.getId().toString() });
	}

	@Override
	public Integer delete(List<PersonalInfo> personalInfoList) {
		if (personalInfoList == null) {
			throw new IllegalArgumentException("personalInfoList is null");
		}
		int numRowsDeleted = 0;
		// Deletes one record at a time through delete(PersonalInfo) and sums the counts. An empty
		// list returns 0. A null element throws after the earlier items have already been deleted.
		for (PersonalInfo personalInfo : personalInfoList) {
			numRowsDeleted += delete(personalInfo);
		}
		return numRowsDeleted;
	}

	@Override
	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}

	@Override
	public byte[] getPersonalPagePhoto(Integer id) {
		// The blob column is named here as a literal, not as a constant from the interface.
		return super.getBlob("PERSONAL_PAGE_PHOTO", ID + " = ?", new String[] { id.toString() });
	}

	@Override
	public void setPersonalPagePhoto(Integer id, byte[] personalPagePhoto) {
		super.setBlob("PERSONAL_PAGE_PHOTO", personalPagePhoto, ID + " = ?", new String[] { id.toString() });
	}

}
