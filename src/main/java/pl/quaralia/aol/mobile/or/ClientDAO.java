/*
 * Declares the CLIENT table's column names, the data-access operations for Client records, and the
 * two converters between database rows and Client objects. ClientRowHandler builds a Client from a
 * Cursor row by reading columns by position, so it relies on the cursor's columns arriving in
 * COLUMNS order. ClientRowProvider goes the other way, filling ContentValues keyed by the same
 * column names. Neither converter keeps any fields, so the single instances in ROW_HANDLER and
 * ROW_PROVIDER serve every call. Flags are read back as integers, with zero meaning false, and
 * every date is stored as epoch milliseconds.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Callers depend on this contract, and its constants let them build where and orderBy strings
 * against the real column names instead of repeating literals.
 */
public interface ClientDAO {
   /**
    * Table name used by the implementation for every query; the single quotes are part of the
    * value.
    */
   public static final String TABLE = "'CLIENT'";
   public static final String ID = "ID";
   public static final String LAND_ID = "LAND_ID";
   public static final String NAME = "NAME";
   public static final String BRAVIMEX_AGREEMENT_NUMBER = "BRAVIMEX_AGREEMENT_NUMBER";
   public static final String BE_CUSTOMER_NUMBER = "BE_CUSTOMER_NUMBER";
   public static final String PRIVACY_POLICY_ACCEPTED = "PRIVACY_POLICY_ACCEPTED";
   public static final String TERMS_OF_USE_ACCEPTED = "TERMS_OF_USE_ACCEPTED";
   public static final String REGISTERED_BY_CUSTOMER = "REGISTERED_BY_CUSTOMER";
   public static final String SHOW_INFO_ABOUT_DELETING = "SHOW_INFO_ABOUT_DELETING";
   public static final String VISITS_TOTAL = "VISITS_TOTAL";
   public static final String REGISTRATION_DATE = "REGISTRATION_DATE";
   public static final String UPDATE_TIMESTAMP = "UPDATE_TIMESTAMP";
   public static final String IS_WAITING = "IS_WAITING";
   public static final String ACCOUNT_CREATION_DATE = "ACCOUNT_CREATION_DATE";
   public static final String ACCOUNT_DELETION_DATE = "ACCOUNT_DELETION_DATE";
   public static final String LAST_LOGIN_DATE = "LAST_LOGIN_DATE";
   public static final String LAST_ORDER_DATE = "LAST_ORDER_DATE";
   public static final String LOCK_DATE = "LOCK_DATE";
   public static final String LOGIN = "LOGIN";
   public static final String EMAIL_VERIFICATION_PENDING = "EMAIL_VERIFICATION_PENDING";
   public static final String EMAIL_ADDRESS = "EMAIL_ADDRESS";
   public static final String BIRTH_DATE = "BIRTH_DATE";
   public static final String CLIENT_NOTES = "CLIENT_NOTES";
   public static final String ADDRESS_LINE_1 = "ADDRESS_LINE_1";
   public static final String ADDRESS_LINE_2 = "ADDRESS_LINE_2";
   public static final String ADDRESS_CITY = "ADDRESS_CITY";
   public static final String ADDRESS_POSTAL_CODE = "ADDRESS_POSTAL_CODE";
   public static final String ADDRESS_STATE_CODE = "ADDRESS_STATE_CODE";
   public static final String ADDRESS_STATE = "ADDRESS_STATE";
   public static final String ADDRESS_REGION = "ADDRESS_REGION";
   public static final String PHONE_NUMBER_COUNTRY_CODE = "PHONE_NUMBER_COUNTRY_CODE";
   public static final String PHONE_NUMBER_AREA_CODE = "PHONE_NUMBER_AREA_CODE";
   public static final String PHONE_NUMBER_NUMBER = "PHONE_NUMBER_NUMBER";
   public static final Class<Client> POJO_CLASS = Client.class;
   /**
    * This order is the positional contract for ClientRowHandler: index 0 is ID and index 32 is
    * PHONE_NUMBER_NUMBER. Adding or moving a column here means renumbering every isNull and get
    * call in getObject to match.
    */
   public static final String[] COLUMNS = {ID, LAND_ID, NAME, BRAVIMEX_AGREEMENT_NUMBER, BE_CUSTOMER_NUMBER, PRIVACY_POLICY_ACCEPTED, TERMS_OF_USE_ACCEPTED, REGISTERED_BY_CUSTOMER, SHOW_INFO_ABOUT_DELETING, VISITS_TOTAL, REGISTRATION_DATE, UPDATE_TIMESTAMP, IS_WAITING, ACCOUNT_CREATION_DATE, ACCOUNT_DELETION_DATE, LAST_LOGIN_DATE, LAST_ORDER_DATE, LOCK_DATE, LOGIN, EMAIL_VERIFICATION_PENDING, EMAIL_ADDRESS, BIRTH_DATE, CLIENT_NOTES, ADDRESS_LINE_1, ADDRESS_LINE_2, ADDRESS_CITY, ADDRESS_POSTAL_CODE, ADDRESS_STATE_CODE, ADDRESS_STATE, ADDRESS_REGION, PHONE_NUMBER_COUNTRY_CODE, PHONE_NUMBER_AREA_CODE, PHONE_NUMBER_NUMBER};
   /**
    * Holds no state, so one shared instance is enough for all reads.
    */
   public static final ClientRowHandler ROW_HANDLER = new ClientRowHandler();
   /**
    * Holds no state either; every write reuses this one instance.
    */
   public static final ClientRowProvider ROW_PROVIDER = new ClientRowProvider();

   /**
    * Matches the ID column; the implementation calls toString on id before querying, so id must
    * not be null.
    */
   Client getByPK(Integer id);

   /**
    * @param bravimexAgreementNumber
    *           not null
    * @param beCustomerNumber
    *           not null
    */
   Client getByBravimexAgreementNumberBeCustomerNumber(final Long bravimexAgreementNumber, final Integer beCustomerNumber);

   /**
    * Filters on LAND_ID using the land's own id, so both the land and its id must be non-null.
    */
   List<Client> getClientList(final Land land);

   /**
    * Use class constants
    */
   List<Client> getClientList(final Land land, final String orderBy);

   /**
    * Follows the object's clientId to the CLIENT row with that ID; the three getClient overloads
    * differ only in which object supplies the clientId.
    */
   Client getClient(final ClientAdditionalDetailValue clientAdditionalDetailValue);

   Client getClient(final ClientOrder clientOrder);

   Client getClient(final ShoppingList shoppingList);

   /**
    * No filter and no ordering.
    */
   List<Client> getClientList();

   /**
    * Use columns from {@link #COLUMNS}
    */
   List<Client> getClientList(final String where, final String[] whereArgs);

   /**
    * Use class constants {@link #POJO_CLASS}, {@link #COLUMNS} for querying the database.
    */
   List<Client> getClientList(final String where, final String[] whereArgs, final String orderBy);

   /**
    * @return Primary key of the inserted row. If client is null - throws IllegalArgumentException.
    */
   Long insert(final Client client);

   /**
    * @param clientList
    *           not null
    * @return Number of inserted rows
    */
   Integer insert(final List<Client> clientList);

   /**
    * @return Number of updated rows. If client is null - throws IllegalArgumentException.
    */
   Integer update(final Client client);

   /**
    * @return Number of deleted rows. If client is null - throws IllegalArgumentException.
    */
   Integer delete(final Client client);

   /**
    * @param clientList
    *           not null
    * @return Number of deleted rows
    */
   Integer delete(final List<Client> clientList);

   /**
    * Use columns from {@link #COLUMNS}
    */
   Integer delete(final String where, final String[] whereArgs);

   /**
    * Takes no condition, unlike the where-based overload above.
    */
   Integer delete();

   <V> V selectObject(final String where, final String[] whereArgs, RowHandler<V> rowHandler);

   /**
    * Builds a Client from the row the cursor currently points at. getObject never moves the
    * cursor, so the caller must position it before each call.
    */
   public static class ClientRowHandler implements RowHandler<Client> {
      @Override
      public Client getObject(final Cursor row) {
         // Each column is checked with isNull first because getInt, getLong and the other
         // primitive getters cannot return null, and a missing value would otherwise come back as
         // a real number such as 0.
         final Client obj = new Client();

         if (row.isNull(0)) obj.setId(null);
         else obj.setId(row.getInt(0));

         if (row.isNull(1)) obj.setLandId(null);
         else obj.setLandId(row.getInt(1));

         if (row.isNull(2)) obj.setName(null);
         else obj.setName(row.getString(2));

         // Read with getLong rather than getInt because the field is a Long and its values may
         // exceed the int range.
         if (row.isNull(3)) obj.setBravimexAgreementNumber(null);
         else obj.setBravimexAgreementNumber(row.getLong(3));

         if (row.isNull(4)) obj.setBeCustomerNumber(null);
         else obj.setBeCustomerNumber(row.getInt(4));

         // Any non-zero integer maps to true: a stored 1 reads as true, 0 as false, and a stray 2
         // would also read as true.
         if (row.isNull(5)) obj.setPrivacyPolicyAccepted(null);
         else obj.setPrivacyPolicyAccepted(row.getInt(5) == 0 ? false : true);

         if (row.isNull(6)) obj.setTermsOfUseAccepted(null);
         else obj.setTermsOfUseAccepted(row.getInt(6) == 0 ? false : true);

         if (row.isNull(7)) obj.setRegisteredByCustomer(null);
         else obj.setRegisteredByCustomer(row.getInt(7) == 0 ? false : true);

         if (row.isNull(8)) obj.setShowInfoAboutDeleting(null);
         else obj.setShowInfoAboutDeleting(row.getInt(8) == 0 ? false : true);

         if (row.isNull(9)) obj.setVisitsTotal(null);
         else obj.setVisitsTotal(row.getInt(9));

         // Read as epoch milliseconds, the same form ClientRowProvider writes with getTime(); for
         // example, 1000 becomes a Timestamp one second past the epoch. Precision finer than a
         // millisecond does not survive the round trip.
         if (row.isNull(10)) obj.setRegistrationDate(null);
         else obj.setRegistrationDate(new Timestamp(row.getLong(10)));

         if (row.isNull(11)) obj.setUpdateTimestamp(null);
         else obj.setUpdateTimestamp(new Timestamp(row.getLong(11)));

         if (row.isNull(12)) obj.setIsWaiting(null);
         else obj.setIsWaiting(row.getInt(12) == 0 ? false : true);

         if (row.isNull(13)) obj.setAccountCreationDate(null);
         else obj.setAccountCreationDate(new Timestamp(row.getLong(13)));

         if (row.isNull(14)) obj.setAccountDeletionDate(null);
         else obj.setAccountDeletionDate(new Timestamp(row.getLong(14)));

         if (row.isNull(15)) obj.setLastLoginDate(null);
         else obj.setLastLoginDate(new Timestamp(row.getLong(15)));

         if (row.isNull(16)) obj.setLastOrderDate(null);
         else obj.setLastOrderDate(new Timestamp(row.getLong(16)));

         if (row.isNull(17)) obj.setLockDate(null);
         else obj.setLockDate(new Timestamp(row.getLong(17)));

         if (row.isNull(18)) obj.setLogin(null);
         else obj.setLogin(row.getString(18));

         if (row.isNull(19)) obj.setEmailVerificationPending(null);
         else obj.setEmailVerificationPending(row.getInt(19) == 0 ? false : true);

         if (row.isNull(20)) obj.setEmailAddress(null);
         else obj.setEmailAddress(row.getString(20));

         // Birth date is built as java.sql.Date rather than Timestamp, from the same millisecond
         // count, so it keeps whatever time of day the written Date carried.
         if (row.isNull(21)) obj.setBirthDate(null);
         else obj.setBirthDate(new Date(row.getLong(21)));

         if (row.isNull(22)) obj.setClientNotes(null);
         else obj.setClientNotes(row.getString(22));

         if (row.isNull(23)) obj.setAddressLine1(null);
         else obj.setAddressLine1(row.getString(23));

         if (row.isNull(24)) obj.setAddressLine2(null);
         else obj.setAddressLine2(row.getString(24));

         if (row.isNull(25)) obj.setAddressCity(null);
         else obj.setAddressCity(row.getString(25));

         if (row.isNull(26)) obj.setAddressPostalCode(null);
         else obj.setAddressPostalCode(row.getString(26));

         if (row.isNull(27)) obj.setAddressStateCode(null);
         else obj.setAddressStateCode(row.getString(27));

         if (row.isNull(28)) obj.setAddressState(null);
         else obj.setAddressState(row.getString(28));

         if (row.isNull(29)) obj.setAddressRegion(null);
         else obj.setAddressRegion(row.getString(29));

         if (row.isNull(30)) obj.setPhoneNumberCountryCode(null);
         else obj.setPhoneNumberCountryCode(row.getString(30));

         if (row.isNull(31)) obj.setPhoneNumberAreaCode(null);
         else obj.setPhoneNumberAreaCode(row.getString(31));

         if (row.isNull(32)) obj.setPhoneNumberNumber(null);
         else obj.setPhoneNumberNumber(row.getString(32));

         return obj;
      }
   }

   /**
    * Produces the column-to-value map used for writes. Every column in COLUMNS gets a key, ID
    * included, so a null field becomes an explicit NULL entry rather than an absent key.
    */
   public static class ClientRowProvider implements RowProvider<Client> {
      @Override
      public ContentValues getRow(final Client obj) {
         final ContentValues row = new ContentValues();
         final Integer id = obj.getId();
         // Numbers are written as decimal strings (ID 42 becomes "42"), and ClientRowHandler reads
         // them back with getInt or getLong. The null check keeps a missing value as NULL instead
         // of throwing on toString.
         row.put(ID, id == null ? null : id.toString());
         final Integer landId = obj.getLandId();
         row.put(LAND_ID, landId == null ? null : landId.toString());
         final String name = obj.getName();
         // toString on a String returns the same string; only the null check changes anything
         // here.
         row.put(NAME, name == null ? null : name.toString());
         final Long bravimexAgreementNumber = obj.getBravimexAgreementNumber();
         row.put(BRAVIMEX_AGREEMENT_NUMBER, bravimexAgreementNumber == null ? null : bravimexAgreementNumber.toString());
         final Integer beCustomerNumber = obj.getBeCustomerNumber();
         row.put(BE_CUSTOMER_NUMBER, beCustomerNumber == null ? null : beCustomerNumber.toString());
         final Boolean privacyPolicyAccepted = obj.getPrivacyPolicyAccepted();
         // The Boolean goes in without conversion, so a null flag is stored as NULL.
         // ClientRowHandler then returns it as null, which stays distinct from false.
         row.put(PRIVACY_POLICY_ACCEPTED, privacyPolicyAccepted);
         final Boolean termsOfUseAccepted = obj.getTermsOfUseAccepted();
         row.put(TERMS_OF_USE_ACCEPTED, termsOfUseAccepted);
         final Boolean registeredByCustomer = obj.getRegisteredByCustomer();
         row.put(REGISTERED_BY_CUSTOMER, registeredByCustomer);
         final Boolean showInfoAboutDeleting = obj.getShowInfoAboutDeleting();
         row.put(SHOW_INFO_ABOUT_DELETING, showInfoAboutDeleting);
         final Integer visitsTotal = obj.getVisitsTotal();
         row.put(VISITS_TOTAL, visitsTotal == null ? null : visitsTotal.toString());
         final Timestamp registrationDate = obj.getRegistrationDate();
         // Stored as epoch milliseconds; a Timestamp one second past the epoch is written as 1000,
         // which matches the read in ClientRowHandler.
         row.put(REGISTRATION_DATE, registrationDate == null ? null : registrationDate.getTime());
         final Timestamp updateTimestamp = obj.getUpdateTimestamp();
         row.put(UPDATE_TIMESTAMP, updateTimestamp == null ? null : updateTimestamp.getTime());
         final Boolean isWaiting = obj.getIsWaiting();
         row.put(IS_WAITING, isWaiting);
         final Timestamp accountCreationDate = obj.getAccountCreationDate();
         row.put(ACCOUNT_CREATION_DATE, accountCreationDate == null ? null : accountCreationDate.getTime());
         final Timestamp accountDeletionDate = obj.getAccountDeletionDate();
         row.put(ACCOUNT_DELETION_DATE, accountDeletionDate == null ? null : accountDeletionDate.getTime());
         final Timestamp lastLoginDate = obj.getLastLoginDate();
         row.put(LAST_LOGIN_DATE, lastLoginDate == null ? null : lastLoginDate.getTime());
         final Timestamp lastOrderDate = obj.getLastOrderDate();
         row.put(LAST_ORDER_DATE, lastOrderDate == null ? null : lastOrderDate.getTime());
         final Timestamp lockDate = obj.getLockDate();
         row.put(LOCK_DATE, lockDate == null ? null : lockDate.getTime());
         final String login = obj.getLogin();
         row.put(LOGIN, login == null ? null : login.toString());
         final Boolean emailVerificationPending = obj.getEmailVerificationPending();
         row.put(EMAIL_VERIFICATION_PENDING, emailVerificationPending);
         final String emailAddress = obj.getEmailAddress();
         row.put(EMAIL_ADDRESS, emailAddress == null ? null : emailAddress.toString());
         final Date birthDate = obj.getBirthDate();
         // Uses the same millisecond form as the Timestamp columns, so BIRTH_DATE and the other
         // date columns share one storage convention.
         row.put(BIRTH_DATE, birthDate == null ? null : birthDate.getTime());
         final String clientNotes = obj.getClientNotes();
         row.put(CLIENT_NOTES, clientNotes == null ? null : clientNotes.toString());
         final String addressLine1 = obj.getAddressLine1();
         row.put(ADDRESS_LINE_1, addressLine1 == null ? null : addressLine1.toString());
         final String addressLine2 = obj.getAddressLine2();
         row.put(ADDRESS_LINE_2, addressLine2 == null ? null : addressLine2.toString());
         final String addressCity = obj.getAddressCity();
         row.put(ADDRESS_CITY, addressCity == null ? null : addressCity.toString());
         final String addressPostalCode = obj.getAddressPostalCode();
         row.put(ADDRESS_POSTAL_CODE, addressPostalCode == null ? null : addressPostalCode.toString());
         final String addressStateCode = obj.getAddressStateCode();
         row.put(ADDRESS_STATE_CODE, addressStateCode == null ? null : addressStateCode.toString());
         final String addressState = obj.getAddressState();
         row.put(ADDRESS_STATE, addressState == null ? null : addressState.toString());
         final String addressRegion = obj.getAddressRegion();
         row.put(ADDRESS_REGION, addressRegion == null ? null : addressRegion.toString());
         final String phoneNumberCountryCode = obj.getPhoneNumberCountryCode();
         row.put(PHONE_NUMBER_COUNTRY_CODE, phoneNumberCountryCode == null ? null : phoneNumberCountryCode.toString());
         final String phoneNumberAreaCode = obj.getPhoneNumberAreaCode();
         row.put(PHONE_NUMBER_AREA_CODE, phoneNumberAreaCode == null ? null : phoneNumberAreaCode.toString());
         final String phoneNumberNumber = obj.getPhoneNumberNumber();
         row.put(PHONE_NUMBER_NUMBER, phoneNumberNumber == null ? null : phoneNumberNumber.toString());

         return row;
      }
   }

}
