/*
 * Declares the data-access contract for client registration records kept in an Android SQLite
 * table, along with the table and column names and two converters between a table row and a
 * ClientRegistration object. The row handler turns a Cursor positioned on one row into an object
 * by reading the columns by index. The row provider turns an object into ContentValues keyed by
 * column name for writes. Both converters keep no state and are shared through interface
 * constants, so an implementation can pass them to generic query and write code. The declared
 * methods read, write and filter records in this row shape.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ClientRegistrationDAO {

     /**
      * Shared converter from a cursor row to a ClientRegistration; it has no fields, so one
      * instance can serve every query and every thread.
      */
     ClientRegistrationRowHandler ROW_HANDLER = new ClientRegistrationRowHandler();

     /**
      * Shared converter from a ClientRegistration to ContentValues for inserts and updates; like
      * the row handler, it keeps no state.
      */
     ClientRegistrationRowProvider ROW_PROVIDER = new ClientRegistrationRowProvider();

     /**
      * The single quotes are part of the string, so every statement built from this constant names
      * the table in quoted form.
      */
     String TABLE = "'CLIENT_REGISTRATION'";

     Class<ClientRegistration> POJO_CLASS = ClientRegistration.class;

     /**
      * These names serve as the ContentValues keys in the row provider and as the left side of
      * selections such as ID + " = ?".
      */
     String ID = "ID";
     String ADDRESS_LAND_ID = "ADDRESS_LAND_ID";
     String CLIENT_REGISTRATION_STATUS_ID = "CLIENT_REGISTRATION_STATUS_ID";
     String NAME = "NAME";
     String REQUEST_NUMBER = "REQUEST_NUMBER";
     String PRIVACY_POLICY_ACCEPTED = "PRIVACY_POLICY_ACCEPTED";
     String TERMS_OF_USE_ACCEPTED = "TERMS_OF_USE_ACCEPTED";
     String SENT_BY_CUSTOMER = "SENT_BY_CUSTOMER";
     String REGISTRATION_DATE = "REGISTRATION_DATE";
     String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
     String LOGIN = "LOGIN";
     String EMAIL_VERIFICATION_PENDING = "EMAIL_VERIFICATION_PENDING";
     String EMAIL_ADDRESS = "EMAIL_ADDRESS";
     String BIRTH_DATE = "BIRTH_DATE";
     String BE_CUSTOMER_NUMBER = "BE_CUSTOMER_NUMBER";
     String BE_ERROR_AS400_CODE = "BE_ERROR_AS400_CODE";
     String ADDRESS_LINE_1 = "ADDRESS_LINE_1";
     String ADDRESS_LINE_2 = "ADDRESS_LINE_2";
     String ADDRESS_CITY = "ADDRESS_CITY";
     String ADDRESS_POSTAL_CODE = "ADDRESS_POSTAL_CODE";
     String ADDRESS_STATE_CODE = "ADDRESS_STATE_CODE";
     String ADDRESS_STATE = "ADDRESS_STATE";
     String ADDRESS_REGION = "ADDRESS_REGION";
     String PHONE_NUMBER_COUNTRY_CODE = "PHONE_NUMBER_COUNTRY_CODE";
     String PHONE_NUMBER_AREA_CODE = "PHONE_NUMBER_AREA_CODE";
     String PHONE_NUMBER_NUMBER = "PHONE_NUMBER_NUMBER";

     /**
      * The order matters because getObject reads by position: index 0 is ID and index 25 is
      * PHONE_NUMBER_NUMBER. Adding or moving a name here needs the same change to the indices in
      * getObject.
      */
     String[] COLUMNS = new String[]{ID, ADDRESS_LAND_ID, CLIENT_REGISTRATION_STATUS_ID, NAME, REQUEST_NUMBER, PRIVACY_POLICY_ACCEPTED, TERMS_OF_USE_ACCEPTED, SENT_BY_CUSTOMER, REGISTRATION_DATE, UPDATE_TIMESTAMP, LOGIN, EMAIL_VERIFICATION_PENDING, EMAIL_ADDRESS, BIRTH_DATE, BE_CUSTOMER_NUMBER, BE_ERROR_AS400_CODE, ADDRESS_LINE_1, ADDRESS_LINE_2, ADDRESS_CITY, ADDRESS_POSTAL_CODE, ADDRESS_STATE_CODE, ADDRESS_STATE, ADDRESS_REGION, PHONE_NUMBER_COUNTRY_CODE, PHONE_NUMBER_AREA_CODE, PHONE_NUMBER_NUMBER};

    /**
     * Maps exactly one row. The cursor must already be positioned on a row, and its columns must
     * be in COLUMNS order, or values land in the wrong fields.
     */
    class ClientRegistrationRowHandler implements RowHandler<ClientRegistration> {

        /**
         * Each column is checked with isNull before it is read, so an SQL NULL becomes a null
         * wrapper field rather than a number read from a NULL cell.
         */
        @Override
        public ClientRegistration getObject(Cursor cursor) {
            ClientRegistration obj = new ClientRegistration();
            if (cursor.isNull(0)) {
                obj.setId(null);
            } else {
                // Integer columns are read with getInt, so the stored value must fit in 32 bits to
                // come back unchanged.
                obj.setId(cursor.getInt(0));
            }
            if (cursor.isNull(1)) {
                obj.setAddressLandId(null);
            } else {
                obj.setAddressLandId(cursor.getInt(1));
            }
            if (cursor.isNull(2)) {
                obj.setClientRegistrationStatusId(null);
            } else {
                obj.setClientRegistrationStatusId(cursor.getInt(2));
            }
            if (cursor.isNull(3)) {
                obj.setName(null);
            } else {
                obj.setName(cursor.getString(3));
            }
            if (cursor.isNull(4)) {
                obj.setRequestNumber(null);
            } else {
                obj.setRequestNumber(cursor.getInt(4));
            }
            if (cursor.isNull(5)) {
                obj.setPrivacyPolicyAccepted(null);
            } else {
                // Any nonzero integer counts as true: a stored 1, 2 or -1 all read as true, and
                // only 0 reads as false. The same rule applies to the other Boolean columns.
                obj.setPrivacyPolicyAccepted(cursor.getInt(5) == 0 ? false : true);
            }
            if (cursor.isNull(6)) {
                obj.setTermsOfUseAccepted(null);
            } else {
                obj.setTermsOfUseAccepted(cursor.getInt(6) == 0 ? false : true);
            }
            if (cursor.isNull(7)) {
                obj.setSentByCustomer(null);
            } else {
                obj.setSentByCustomer(cursor.getInt(7) == 0 ? false : true);
            }
            if (cursor.isNull(8)) {
                obj.setRegistrationDate(null);
            } else {
                // The column holds milliseconds since the epoch, the unit the row provider writes.
                // For example, a stored 1500 becomes new Timestamp(1500).
                obj.setRegistrationDate(new Timestamp(cursor.getLong(8)));
            }
            if (cursor.isNull(9)) {
                obj.setUpdateTimestamp(null);
            } else {
                obj.setUpdateTimestamp(new Timestamp(cursor.getLong(9)));
            }
            if (cursor.isNull(10)) {
                obj.setLogin(null);
            } else {
                obj.setLogin(cursor.getString(10));
            }
            if (cursor.isNull(11)) {
                obj.setEmailVerificationPending(null);
            } else {
                obj.setEmailVerificationPending(cursor.getInt(11) == 0 ? false : true);
            }
            if (cursor.isNull(12)) {
                obj.setEmailAddress(null);
            } else {
                obj.setEmailAddress(cursor.getString(12));
            }
            if (cursor.isNull(13)) {
                obj.setBirthDate(null);
            } else {
                // The birth date is built as a java.sql.Date from the same millisecond number. Any
                // time-of-day part in the stored value is kept as read.
                obj.setBirthDate(new Date(cursor.getLong(13)));
            }
            if (cursor.isNull(14)) {
                obj.setBeCustomerNumber(null);
            } else {
                obj.setBeCustomerNumber(cursor.getInt(14));
            }
            if (cursor.isNull(15)) {
                obj.setBeErrorAs400Code(null);
            } else {
                obj.setBeErrorAs400Code(cursor.getString(15));
            }
            if (cursor.isNull(16)) {
                obj.setAddressLine1(null);
            } else {
                obj.setAddressLine1(cursor.getString(16));
            }
            if (cursor.isNull(17)) {
                obj.setAddressLine2(null);
            } else {
                obj.setAddressLine2(cursor.getString(17));
            }
            if (cursor.isNull(18)) {
                obj.setAddressCity(null);
            } else {
                obj.setAddressCity(cursor.getString(18));
            }
            if (cursor.isNull(19)) {
                obj.setAddressPostalCode(null);
            } else {
                obj.setAddressPostalCode(cursor.getString(19));
            }
            if (cursor.isNull(20)) {
                obj.setAddressStateCode(null);
            } else {
                obj.setAddressStateCode(cursor.getString(20));
            }
            if (cursor.isNull(21)) {
                obj.setAddressState(null);
            } else {
                obj.setAddressState(cursor.getString(21));
            }
            if (cursor.isNull(22)) {
                obj.setAddressRegion(null);
            } else {
                obj.setAddressRegion(cursor.getString(22));
            }
            if (cursor.isNull(23)) {
                obj.setPhoneNumberCountryCode(null);
            } else {
                obj.setPhoneNumberCountryCode(cursor.getString(23));
            }
            if (cursor.isNull(24)) {
                obj.setPhoneNumberAreaCode(null);
            } else {
                obj.setPhoneNumberAreaCode(cursor.getString(24));
            }
            if (cursor.isNull(25)) {
                obj.setPhoneNumberNumber(null);
            } else {
                obj.setPhoneNumberNumber(cursor.getString(25));
            }

            return obj;
        }
    }

    class ClientRegistrationRowProvider implements RowProvider<ClientRegistration> {

        /**
         * Puts an entry for every column, ID included. A null field is put as an explicit null, so
         * an update written from these values sets that column to NULL rather than leaving it as
         * it was.
         */
        @Override
        public ContentValues getRow(ClientRegistration obj) {
            ContentValues values = new ContentValues();
            Integer id = obj.getId();
            // Integer fields are put as decimal strings; for example, id 42 is put as "42".
            values.put(ID, id == null ? null : id.toString());
            Integer addressLandId = obj.getAddressLandId();
            values.put(ADDRESS_LAND_ID, addressLandId == null ? null : addressLandId.toString());
            Integer clientRegistrationStatusId = obj.getClientRegistrationStatusId();
            values.put(CLIENT_REGISTRATION_STATUS_ID, clientRegistrationStatusId == null ? null : clientRegistrationStatusId.toString());
            String name = obj.getName();
            values.put(NAME, name == null ? null : name);
            Integer requestNumber = obj.getRequestNumber();
            values.put(REQUEST_NUMBER, requestNumber == null ? null : requestNumber.toString());
            Boolean privacyPolicyAccepted = obj.getPrivacyPolicyAccepted();
            // The Boolean is put as is, and the platform binds it as 1 or 0. That matches the
            // nonzero test getObject uses when reading it back.
            values.put(PRIVACY_POLICY_ACCEPTED, privacyPolicyAccepted == null ? null : privacyPolicyAccepted);
            Boolean termsOfUseAccepted = obj.getTermsOfUseAccepted();
            values.put(TERMS_OF_USE_ACCEPTED, termsOfUseAccepted == null ? null : termsOfUseAccepted);
            Boolean sentByCustomer = obj.getSentByCustomer();
            values.put(SENT_BY_CUSTOMER, sentByCustomer == null ? null : sentByCustomer);
            Timestamp registrationDate = obj.getRegistrationDate();
            // getTime gives milliseconds since the epoch, the unit getObject reads back. Any
            // sub-millisecond part of a Timestamp's nanos is not kept.
            values.put(REGISTRATION_DATE, registrationDate == null ? null : registrationDate.getTime());
            Timestamp updateTimestamp = obj.getUpdateTimestamp();
            values.put(UPDATE_TIMESTAMP, updateTimestamp == null ? null : updateTimestamp.getTime());
            String login = obj.getLogin();
            values.put(LOGIN, login == null ? null : login);
            Boolean emailVerificationPending = obj.getEmailVerificationPending();
            values.put(EMAIL_VERIFICATION_PENDING, emailVerificationPending == null ? null : emailVerificationPending);
            String emailAddress = obj.getEmailAddress();
            values.put(EMAIL_ADDRESS, emailAddress == null ? null : emailAddress);
            Date birthDate = obj.getBirthDate();
            // The birth date is stored as its millisecond value, the same way as the timestamps,
            // and read back with getLong.
            values.put(BIRTH_DATE, birthDate == null ? null : birthDate.getTime());
            Integer beCustomerNumber = obj.getBeCustomerNumber();
            values.put(BE_CUSTOMER_NUMBER, beCustomerNumber == null ? null : beCustomerNumber.toString());
            String beErrorAs400Code = obj.getBeErrorAs400Code();
            values.put(BE_ERROR_AS400_CODE, beErrorAs400Code == null ? null : beErrorAs400Code);
            String addressLine1 = obj.getAddressLine1();
            values.put(ADDRESS_LINE_1, addressLine1 == null ? null : addressLine1);
            String addressLine2 = obj.getAddressLine2();
            values.put(ADDRESS_LINE_2, addressLine2 == null ? null : addressLine2);
            String addressCity = obj.getAddressCity();
            values.put(ADDRESS_CITY, addressCity == null ? null : addressCity);
            String addressPostalCode = obj.getAddressPostalCode();
            values.put(ADDRESS_POSTAL_CODE, addressPostalCode == null ? null : addressPostalCode);
            String addressStateCode = obj.getAddressStateCode();
            values.put(ADDRESS_STATE_CODE, addressStateCode == null ? null : addressStateCode);
            String addressState = obj.getAddressState();
            values.put(ADDRESS_STATE, addressState == null ? null : addressState);
            String addressRegion = obj.getAddressRegion();
            values.put(ADDRESS_REGION, addressRegion == null ? null : addressRegion);
            String phoneNumberCountryCode = obj.getPhoneNumberCountryCode();
            values.put(PHONE_NUMBER_COUNTRY_CODE, phoneNumberCountryCode == null ? null : phoneNumberCountryCode);
            String phoneNumberAreaCode = obj.getPhoneNumberAreaCode();
            values.put(PHONE_NUMBER_AREA_CODE, phoneNumberAreaCode == null ? null : phoneNumberAreaCode);
            String phoneNumberNumber = obj.getPhoneNumberNumber();
            values.put(PHONE_NUMBER_NUMBER, phoneNumberNumber == null ? null : phoneNumberNumber);

            return values;
        }
    }

    /**
     * Returns every row of the table, with each row mapped by the row handler.
     */
    List<ClientRegistration> getClientRegistrationList();

    /**
     * The selection is a WHERE clause without the keyword, and each ? in it is filled in order
     * from selectionArgs.
     */
    List<ClientRegistration> getClientRegistrationList(String selection, String[] selectionArgs);

    /**
     * Same as the two-argument form, with sortOrder giving the ordering clause.
     */
    List<ClientRegistration> getClientRegistrationList(String selection, String[] selectionArgs, String sortOrder);

    /**
     * Looks up one registration by the ID column.
     */
    ClientRegistration getByPK(Integer id);

    <V> V selectObject(String selection, String[] selectionArgs, RowHandler<V> rowHandler);

    /**
     * Without a selection, this targets every row in the table.
     */
    Integer delete();

    Integer delete(String selection, String[] selectionArgs);

    Long insert(ClientRegistration clientRegistration);

    Integer insert(List<ClientRegistration> clientRegistrationList);

    /**
     * Writes the object back to the row that matches its ID.
     */
    Integer update(ClientRegistration clientRegistration);

    Integer delete(ClientRegistration clientRegistration);

    Integer delete(List<ClientRegistration> clientRegistrationList);

    /**
     * Looks up one registration by the REQUEST_NUMBER column.
     */
    ClientRegistration getByRequestNumber(Integer requestNumber);

    /**
     * Returns the registrations whose ADDRESS_LAND_ID equals the id of the given land.
     */
    List<ClientRegistration> getClientRegistrationList(Land land);

    List<ClientRegistration> getClientRegistrationList(Land land, String sortOrder);

    /**
     * Returns the registrations whose CLIENT_REGISTRATION_STATUS_ID equals the id of the given
     * status.
     */
    List<ClientRegistration> getClientRegistrationList(ClientRegistrationStatus clientRegistrationStatus);

    List<ClientRegistration> getClientRegistrationList(ClientRegistrationStatus clientRegistrationStatus, String sortOrder);

    /**
     * Returns the registration that the given detail value refers to through its client
     * registration id.
     */
    ClientRegistration getClientRegistration(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue);
}
