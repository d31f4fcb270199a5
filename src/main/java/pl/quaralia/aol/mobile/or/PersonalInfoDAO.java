/*
 * Declares the persistence contract for PersonalInfo records and the mapping between a record and
 * the PERSONAL_INFO table. COLUMNS lists the mapped column names. PersonalInfoRowHandler turns a
 * cursor row into a new PersonalInfo by reading columns by position. PersonalInfoRowProvider turns
 * a record back into ContentValues keyed by column name. The photo bytes bypass that mapping and
 * go through getPersonalPagePhoto and setPersonalPagePhoto instead.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Date;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface PersonalInfoDAO {

	/**
	 * The single quotes are part of the string, so the name reaches SQL already quoted.
	 */
	String TABLE = "'PERSONAL_INFO'";
	Class<PersonalInfo> POJO_CLASS = PersonalInfo.class;
	final String ID = "ID";
	final String BRAVIMEX_AGREEMENT_NUMBER = "BRAVIMEX_AGREEMENT_NUMBER";
	final String DISPLAY_NAME = "DISPLAY_NAME";
	final String EMAIL_ADDRESS = "EMAIL_ADDRESS";
	final String PERSONAL_PAGE_PHOTO_CT = "PERSONAL_PAGE_PHOTO_CT";
	final String COUNTRY_OF_ORIGIN_CODE = "COUNTRY_OF_ORIGIN_CODE";
	final String EXPIRY_DATE = "EXPIRY_DATE";
	final String PROFILE_CODE = "PROFILE_CODE";
	final String PROFILE_INTERNAL_NAME = "PROFILE_INTERNAL_NAME";
	final String PIN_LEVEL = "PIN_LEVEL";
	/**
	 * Order matters: the row handler reads cursor index 0 as ID through index 9 as PIN_LEVEL, so
	 * the cursor's columns must arrive in this order. Reordering or inserting an entry here means
	 * changing the handler's indexes too.
	 */
	final String[] COLUMNS = new String[] {
			ID,
			BRAVIMEX_AGREEMENT_NUMBER,
			DISPLAY_NAME,
			EMAIL_ADDRESS,
			PERSONAL_PAGE_PHOTO_CT,
			COUNTRY_OF_ORIGIN_CODE,
			EXPIRY_DATE,
			PROFILE_CODE,
			PROFILE_INTERNAL_NAME,
			PIN_LEVEL
	};
	
	/**
	 * Neither mapper class has fields, so one shared instance of each carries no per-call state.
	 */
	public static final PersonalInfoRowHandler ROW_HANDLER = new PersonalInfoRowHandler();
	public static final PersonalInfoRowProvider ROW_PROVIDER = new PersonalInfoRowProvider();

	public PersonalInfo getByPK(Integer id);

	public List<PersonalInfo> getPersonalInfoList();
	
	public List<PersonalInfo> getPersonalInfoList(String selection, String[] selectionArgs);
	
	public List<PersonalInfo> getPersonalInfoList(String selection, String[] selectionArgs, String orderBy);
	
	public Long insert(PersonalInfo personalInfo);
	
	public Integer insert(List<PersonalInfo> personalInfoList);
	
	public Integer update(PersonalInfo personalInfo);
	
	public Integer delete(PersonalInfo personalInfo);
	
	public Integer delete(List<PersonalInfo> personalInfoList);
	
	public Integer delete(String selection, String[] selectionArgs);
	
	public Integer delete();
	
	/**
	 * The photo column is not in COLUMNS, so records loaded through the row handler never carry
	 * the bytes; only this pair of methods reads and writes it.
	 */
	public byte[] getPersonalPagePhoto(Integer id);
	
	public void setPersonalPagePhoto(Integer id, byte[] personalPagePhoto);
	
	/**
	 * Maps a raw SQL result through any RowHandler the caller supplies, not only the PersonalInfo
	 * one.
	 */
	public <V> V selectObject(String sql, String[] selectionArgs, RowHandler<V> rowHandler);

	static final class PersonalInfoRowHandler implements RowHandler<PersonalInfo> {

		@Override
		public PersonalInfo getObject(Cursor cursor) {
			final PersonalInfo obj = new PersonalInfo();
			
			// Each column is checked with isNull first because getInt and getLong return
			// primitives, which cannot carry NULL; a NULL column becomes a null field instead of
			// 0.
			if (cursor.isNull(0)) {
				obj.setId(null);
			} else {
				obj.setId(cursor.getInt(0));
			}
			if (cursor.isNull(1)) {
				obj.setBravimexAgreementNumber(null);
			} else {
				obj.setBravimexAgreementNumber(cursor.getLong(1));
			}
			if (cursor.isNull(2)) {
				obj.setDisplayName(null);
			} else {
				obj.setDisplayName(cursor.getString(2));
			}
			if (cursor.isNull(3)) {
				obj.setEmailAddress(null);
			} else {
				obj.setEmailAddress(cursor.getString(3));
			}
			if (cursor.isNull(4)) {
				obj.setPersonalPagePhotoCt(null);
			} else {
				obj.setPersonalPagePhotoCt(cursor.getString(4));
			}
			if (cursor.isNull(5)) {
				obj.setCountryOfOriginCode(null);
			} else {
				obj.setCountryOfOriginCode(cursor.getString(5));
			}
			if (cursor.isNull(6)) {
				obj.setExpiryDate(null);
			} else {
				// The stored value is epoch milliseconds, so 86400000 becomes the java.sql.Date
				// one day after the epoch; this mirrors getTime in the row provider.
				obj.setExpiryDate(new Date(cursor.getLong(6)));
			}
			if (cursor.isNull(7)) {
				obj.setProfileCode(null);
			} else {
				obj.setProfileCode(cursor.getString(7));
			}
			if (cursor.isNull(8)) {
				obj.setProfileInternalName(null);
			} else {
				obj.setProfileInternalName(cursor.getString(8));
			}
			if (cursor.isNull(9)) {
				obj.setPinLevel(null);
			} else {
				obj.setPinLevel(cursor.getString(9));
			}

			return obj;
		}
	}

	static final class PersonalInfoRowProvider implements RowProvider<PersonalInfo> {
		@Override
		public ContentValues getRow(PersonalInfo personalInfo) {
			// Every column key is put even when its field is null, so the values always hold all
			// ten keys, with null for the missing fields.
			final ContentValues values = new ContentValues();
			
			Integer id = personalInfo.getId();
			// Numbers go in as decimal text through toString, so id 42 becomes "42"; for the
			// String fields, toString returns the same string.
			values.put(ID, id == null ? null : id.toString());
			Long bravimexAgreementNumber = personalInfo.getBravimexAgreementNumber();
			values.put(BRAVIMEX_AGREEMENT_NUMBER, bravimexAgreementNumber == null ? null : bravimexAgreementNumber.toString());
			String displayName = personalInfo.getDisplayName();
			values.put(DISPLAY_NAME, displayName == null ? null : displayName.toString());
			String emailAddress = personalInfo.getEmailAddress();
			values.put(EMAIL_ADDRESS, emailAddress == null ? null : emailAddress.toString());
			String personalPagePhotoCt = personalInfo.getPersonalPagePhotoCt();
			values.put(PERSONAL_PAGE_PHOTO_CT, personalPagePhotoCt == null ? null : personalPagePhotoCt.toString());
			String countryOfOriginCode = personalInfo.getCountryOfOriginCode();
			values.put(COUNTRY_OF_ORIGIN_CODE, countryOfOriginCode == null ? null : countryOfOriginCode.toString());
			Date expiryDate = personalInfo.getExpiryDate();
			// Only the date goes in as a number: getTime yields epoch milliseconds as a Long, the
			// form the row handler reads back with getLong.
			values.put(EXPIRY_DATE, expiryDate == null ? null : expiryDate.getTime());
			String profileCode = personalInfo.getProfileCode();
			values.put(PROFILE_CODE, profileCode == null ? null : profileCode.toString());
			String profileInternalName = personalInfo.getProfileInternalName();
			values.put(PROFILE_INTERNAL_NAME, profileInternalName == null ? null : profileInternalName.toString());
			String pinLevel = personalInfo.getPinLevel();
			values.put(PIN_LEVEL, pinLevel == null ? null : pinLevel.toString());

			return values;
		}
	}
}
