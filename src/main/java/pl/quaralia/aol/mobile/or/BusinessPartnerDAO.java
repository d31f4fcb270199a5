/*
 * Converts rows of the BUSINESS_PARTNER table into BusinessPartner objects and back, and declares
 * the data-access operations on them. The column constants and COLUMNS set the cursor positions 0
 * to 8 that the row handler reads, so a query must select COLUMNS in that order. ROW_HANDLER fills
 * an object from the current cursor row, and ROW_PROVIDER produces ContentValues for inserts and
 * updates. NULL columns and null fields map to each other in both directions. Both date columns
 * are stored as epoch milliseconds.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface BusinessPartnerDAO {

	/**
	 * The single quotes are kept inside the string, so the name goes into SQL with them.
	 */
	static final String TABLE = "'BUSINESS_PARTNER'";

	static final Class<BusinessPartner> POJO_CLASS = BusinessPartner.class;

	static final String ID = "ID";

	static final String BRAVIMEX_AGREEMENT_NUMBER = "BRAVIMEX_AGREEMENT_NUMBER";

	static final String COUNTRY_CODE = "COUNTRY_CODE";

	static final String NAME = "NAME";

	static final String PHONE_NUMBER = "PHONE_NUMBER";

	static final String EMAIL = "EMAIL";

	static final String NOTES = "NOTES";

	static final String CREATION_DATE = "CREATION_DATE";

	static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";

	/**
	 * The order here is the index order used by getObject: ID at 0, the agreement number at 1, up
	 * to UPDATE_TIMESTAMP at 8. A new column must be appended here and read at the next index.
	 */
	static final String[] COLUMNS = new String[]{"ID", "BRAVIMEX_AGREEMENT_NUMBER", "COUNTRY_CODE", "NAME", "PHONE_NUMBER", "EMAIL", "NOTES", "CREATION_DATE", "UPDATE_TIMESTAMP"};

	static final BusinessPartnerRowHandler ROW_HANDLER = new BusinessPartnerRowHandler();

	static final BusinessPartnerRowProvider ROW_PROVIDER = new BusinessPartnerRowProvider();

	static class BusinessPartnerRowHandler implements RowHandler<BusinessPartner> {

	    /**
	     * Reads by position from the cursor's current row and does not advance the cursor. The
	     * isNull checks come first because the getters would return 0 for NULL.
	     */
	    public BusinessPartner getObject(Cursor cursor) {
	        BusinessPartner result = new BusinessPartner();
	        if (cursor.isNull(0)) {
	            result.setId(null);
	        } else {
	            result.setId(cursor.getInt(0));
	        }
	        if (cursor.isNull(1)) {
	            result.setBravimexAgreementNumber(null);
	        } else {
	            // The agreement number is read with getLong, so values beyond the int range
	            // survive the round trip.
	            result.setBravimexAgreementNumber(cursor.getLong(1));
	        }
	        if (cursor.isNull(2)) {
	            result.setCountryCode(null);
	        } else {
	            result.setCountryCode(cursor.getString(2));
	        }
	        if (cursor.isNull(3)) {
	            result.setName(null);
	        } else {
	            result.setName(cursor.getString(3));
	        }
	        if (cursor.isNull(4)) {
	            result.setPhoneNumber(null);
	        } else {
	            result.setPhoneNumber(cursor.getString(4));
	        }
	        if (cursor.isNull(5)) {
	            result.setEmail(null);
	        } else {
	            result.setEmail(cursor.getString(5));
	        }
	        if (cursor.isNull(6)) {
	            result.setNotes(null);
	        } else {
	            result.setNotes(cursor.getString(6));
	        }
	        if (cursor.isNull(7)) {
	            result.setCreationDate(null);
	        } else {
	            // CREATION_DATE holds epoch milliseconds, just as UPDATE_TIMESTAMP does, and both
	            // become Timestamp objects.
	            result.setCreationDate(new Timestamp(cursor.getLong(7)));
	        }
	        if (cursor.isNull(8)) {
	            result.setUpdateTimestamp(null);
	        } else {
	            result.setUpdateTimestamp(new Timestamp(cursor.getLong(8)));
	        }
	        return result;
	    }

	}

	static class BusinessPartnerRowProvider implements RowProvider<BusinessPartner> {

	    /**
	     * Param must not be null because its getters are called directly. A null field is put as
	     * an explicit NULL, so an update also clears columns whose field is null.
	     */
	    public ContentValues getRow(BusinessPartner param) {
	        ContentValues row = new ContentValues();
	        Integer id = param.getId();
	        row.put("ID", id == null ? null : id.toString());
	        Long bravimexAgreementNumber = param.getBravimexAgreementNumber();
	        // The Long is written as its decimal string, so 1234567890123 becomes "1234567890123".
	        row.put("BRAVIMEX_AGREEMENT_NUMBER", bravimexAgreementNumber == null ? null : bravimexAgreementNumber.toString());
	        String countryCode = param.getCountryCode();
	        row.put("COUNTRY_CODE", countryCode == null ? null : countryCode.toString());
	        String name = param.getName();
	        row.put("NAME", name == null ? null : name.toString());
	        String phoneNumber = param.getPhoneNumber();
	        row.put("PHONE_NUMBER", phoneNumber == null ? null : phoneNumber.toString());
	        String email = param.getEmail();
	        row.put("EMAIL", email == null ? null : email.toString());
	        String notes = param.getNotes();
	        row.put("NOTES", notes == null ? null : notes.toString());
	        Timestamp creationDate = param.getCreationDate();
	        // Timestamps are written as getTime() milliseconds, the form that getObject reads back
	        // with getLong.
	        row.put("CREATION_DATE", creationDate == null ? null : creationDate.getTime());
	        Timestamp updateTimestamp = param.getUpdateTimestamp();
	        row.put("UPDATE_TIMESTAMP", updateTimestamp == null ? null : updateTimestamp.getTime());
	        return row;
	    }

	}

	public BusinessPartner getByPK(Integer param);

	/**
	 * Looks up the partner that matches both the agreement number and the country code.
	 */
	public BusinessPartner getByBravimexAgreementNumberCountryCode(Long bravimexAgreementNumber, String countryCode);

	/**
	 * Resolves the partner that the shopping list refers to by its business partner id.
	 */
	public BusinessPartner getBusinessPartner(ShoppingList param);

	public List<BusinessPartner> getBusinessPartnerList();

	public List<BusinessPartner> getBusinessPartnerList(String selection, String[] selectionArgs);

	public List<BusinessPartner> getBusinessPartnerList(String selection, String[] selectionArgs, String sortOrder);

	public Long insert(BusinessPartner param);

	public Integer insert(List<BusinessPartner> param);

	public Integer update(BusinessPartner param);

	public Integer delete(BusinessPartner param);

	public Integer delete(List<BusinessPartner> param);

	public Integer delete(String selection, String[] selectionArgs);

	public Integer delete();

	/**
	 * Maps a matching row with a handler supplied by the caller rather than ROW_HANDLER.
	 */
	public <V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> handler);

}
