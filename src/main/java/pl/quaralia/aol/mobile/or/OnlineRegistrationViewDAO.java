/*
 * Maps online registration view records between an Android SQLite table and OnlineRegistrationView
 * objects. It gives the table name and its twenty-one column names, and lists the lookup, list,
 * insert, update and delete operations an implementation must offer. It also supplies two shared
 * converters. ROW_HANDLER reads the current Cursor row into an object by column position.
 * ROW_PROVIDER turns an object into ContentValues keyed by upper-case column names. Both map null
 * to null field by field, keep timestamps as epoch milliseconds and treat flags as booleans, so
 * any column change must be made in COLUMNS and in both converters together.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * Constants declared here are implicitly public static final, and OnlineRegistrationViewDAOImpl
 * reaches them by implementing this interface.
 */
public interface OnlineRegistrationViewDAO {

    public static final String TABLE = "'ONLINE_REGISTRATION_VIEW'";
    /**
     * Column names here are lower-case while the row provider uses upper-case keys; SQLite matches
     * column names without regard to case, so both spellings name the same columns.
     */
    public static final String id = "id";
    public static final String status_name = "status_name";
    public static final String status_code = "status_code";
    public static final String status_as400_code = "status_as400_code";
    public static final String registration_date = "registration_date";
    public static final String request_number = "request_number";
    public static final String sponsor_number = "sponsor_number";
    public static final String sponsor_country_of_origin_code = "sponsor_country_of_origin_code";
    public static final String sponsor_first_name = "sponsor_first_name";
    public static final String sponsor_middle_name = "sponsor_middle_name";
    public static final String sponsor_last_name = "sponsor_last_name";
    public static final String sponsor_display_name = "sponsor_display_name";
    public static final String main_applicant_email_address = "main_applicant_email_address";
    public static final String main_applicant_first_name = "main_applicant_first_name";
    public static final String main_applicant_middle_name = "main_applicant_middle_name";
    public static final String main_applicant_last_name = "main_applicant_last_name";
    public static final String main_applicant_display_name = "main_applicant_display_name";
    public static final String registered_ibo_number = "registered_ibo_number";
    public static final String status_update_timestamp = "status_update_timestamp";
    public static final String is_archived = "is_archived";
    public static final String is_self_registration = "is_self_registration";
    public static final Class<OnlineRegistrationView>  POJO_CLASS = OnlineRegistrationView.class;
    /**
     * An entry's position in this array is the index the row handler reads: id is 0,
     * registration_date is 4, is_self_registration is 20. Inserting or reordering an entry shifts
     * every later index, so getObject has to change in the same step.
     */
    public static final String[] COLUMNS = new String[] {
                    id,
                    status_name,
                    status_code,
                    status_as400_code,
                    registration_date,
                    request_number,
                    sponsor_number,
                    sponsor_country_of_origin_code,
                    sponsor_first_name,
                    sponsor_middle_name,
                    sponsor_last_name,
                    sponsor_display_name,
                    main_applicant_email_address,
                    main_applicant_first_name,
                    main_applicant_middle_name,
                    main_applicant_last_name,
                    main_applicant_display_name,
                    registered_ibo_number,
                    status_update_timestamp,
                    is_archived,
                    is_self_registration
    };
    /**
     * Neither converter has fields, so one shared instance of each serves every caller.
     */
    public static final OnlineRegistrationViewRowHandler ROW_HANDLER = new OnlineRegistrationViewRowHandler();
    public static final OnlineRegistrationViewRowProvider ROW_PROVIDER = new OnlineRegistrationViewRowProvider();

    /**
     * id must not be null: the implementation calls toString on it to build the selection
     * argument.
     */
    OnlineRegistrationView getByPK(Integer id);

    List<OnlineRegistrationView> getOnlineRegistrationViewList();

    /**
     * where is a selection with ? placeholders, filled in order from whereArgs, as the
     * implementation does with "ID = ?".
     */
    List<OnlineRegistrationView> getOnlineRegistrationViewList(String where, String[] whereArgs);

    List<OnlineRegistrationView> getOnlineRegistrationViewList(String where, String[] whereArgs, String orderBy);

    Long insert(OnlineRegistrationView dto);

    Integer insert(List<OnlineRegistrationView> dtoList);

    Integer update(OnlineRegistrationView dto);

    Integer delete(OnlineRegistrationView dto);

    Integer delete(List<OnlineRegistrationView> dtoList);

    /**
     * Deletes by a caller-supplied selection rather than by one record's id.
     */
    Integer delete(String where, String[] whereArgs);

    Integer delete();

    <V> V selectObject(String sqlQuery, String[] args, RowHandler<V> handler);

    /**
     * Builds a fresh OnlineRegistrationView from the cursor's current row only and never moves the
     * cursor.
     */
    static class OnlineRegistrationViewRowHandler implements RowHandler<OnlineRegistrationView> {

        @Override
        public OnlineRegistrationView getObject(Cursor cursor) {
            OnlineRegistrationView obj = new OnlineRegistrationView();
            {
                // Each column is checked with isNull first, so a SQL NULL becomes a null field
                // rather than whatever getInt returns for NULL.
                if (cursor.isNull(0)){
                    obj.setId(null);
                } else {
                    obj.setId(cursor.getInt(0));
                }
            }
            {
                if (cursor.isNull(1)){
                    obj.setStatusName(null);
                } else {
                    obj.setStatusName(cursor.getString(1));
                }
            }
            {
                if (cursor.isNull(2)){
                    obj.setStatusCode(null);
                } else {
                    obj.setStatusCode(cursor.getString(2));
                }
            }
            {
                if (cursor.isNull(3)){
                    obj.setStatusAs400Code(null);
                } else {
                    obj.setStatusAs400Code(cursor.getString(3));
                }
            }
            {
                if (cursor.isNull(4)){
                    obj.setRegistrationDate(null);
                } else {
                    // Dates are stored as epoch milliseconds: a stored 1000 becomes a Timestamp
                    // one second after the epoch. This is the inverse of the getTime() call in the
                    // row provider.
                    obj.setRegistrationDate(new Timestamp(cursor.getLong(4)));
                }
            }
            {
                if (cursor.isNull(5)){
                    obj.setRequestNumber(null);
                } else {
                    // Numeric columns are read with getInt even though the provider writes them as
                    // text, so a stored "42" comes back as 42.
                    obj.setRequestNumber(cursor.getInt(5));
                }
            }
            {
                if (cursor.isNull(6)){
                    obj.setSponsorNumber(null);
                } else {
                    obj.setSponsorNumber(cursor.getInt(6));
                }
            }
            {
                if (cursor.isNull(7)){
                    obj.setSponsorCountryOfOriginCode(null);
                } else {
                    obj.setSponsorCountryOfOriginCode(cursor.getString(7));
                }
            }
            {
                if (cursor.isNull(8)){
                    obj.setSponsorFirstName(null);
                } else {
                    obj.setSponsorFirstName(cursor.getString(8));
                }
            }
            {
                if (cursor.isNull(9)){
                    obj.setSponsorMiddleName(null);
                } else {
                    obj.setSponsorMiddleName(cursor.getString(9));
                }
            }
            {
                if (cursor.isNull(10)){
                    obj.setSponsorLastName(null);
                } else {
                    obj.setSponsorLastName(cursor.getString(10));
                }
            }
            {
                if (cursor.isNull(11)){
                    obj.setSponsorDisplayName(null);
                } else {
                    obj.setSponsorDisplayName(cursor.getString(11));
                }
            }
            {
                if (cursor.isNull(12)){
                    obj.setMainApplicantEmailAddress(null);
                } else {
                    obj.setMainApplicantEmailAddress(cursor.getString(12));
                }
            }
            {
                if (cursor.isNull(13)){
                    obj.setMainApplicantFirstName(null);
                } else {
                    obj.setMainApplicantFirstName(cursor.getString(13));
                }
            }
            {
                if (cursor.isNull(14)){
                    obj.setMainApplicantMiddleName(null);
                } else {
                    obj.setMainApplicantMiddleName(cursor.getString(14));
                }
            }
            {
                if (cursor.isNull(15)){
                    obj.setMainApplicantLastName(null);
                } else {
                    obj.setMainApplicantLastName(cursor.getString(15));
                }
            }
            {
                if (cursor.isNull(16)){
                    obj.setMainApplicantDisplayName(null);
                } else {
                    obj.setMainApplicantDisplayName(cursor.getString(16));
                }
            }
            {
                if (cursor.isNull(17)){
                    obj.setRegisteredIboNumber(null);
                } else {
                    obj.setRegisteredIboNumber(cursor.getInt(17));
                }
            }
            {
                if (cursor.isNull(18)){
                    obj.setStatusUpdateTimestamp(null);
                } else {
                    obj.setStatusUpdateTimestamp(new Timestamp(cursor.getLong(18)));
                }
            }
            {
                if (cursor.isNull(19)){
                    obj.setIsArchived(null);
                } else {
                    // Any non-zero integer counts as true: 1 and 2 both give TRUE, and only 0
                    // gives FALSE.
                    obj.setIsArchived( (cursor.getInt(19)==0)?Boolean.FALSE:Boolean.TRUE);
                }
            }
            {
                if (cursor.isNull(20)){
                    obj.setIsSelfRegistration(null);
                } else {
                    obj.setIsSelfRegistration( (cursor.getInt(20)==0)?Boolean.FALSE:Boolean.TRUE);
                }
            }
            // Every field has been set explicitly, to a value or null, so nothing keeps a
            // constructor default.
            return obj;
        }

    }

    /**
     * Produces the column-to-value map used to write an object, covering the same twenty-one
     * columns the handler reads.
     */
    static class OnlineRegistrationViewRowProvider implements RowProvider<OnlineRegistrationView> {

        @Override
        public ContentValues getRow(OnlineRegistrationView obj) {
            ContentValues o = new ContentValues();
            // Numbers and strings are put as their toString() text, so an id of 42 goes in as
            // "42". A null field is put as an explicit null, so the key is still present with a
            // null value rather than left out.
            o.put("ID", (obj.getId()==null)?null:obj.getId().toString());
            o.put("STATUS_NAME", (obj.getStatusName()==null)?null:obj.getStatusName().toString());
            o.put("STATUS_CODE", (obj.getStatusCode()==null)?null:obj.getStatusCode().toString());
            o.put("STATUS_AS400_CODE", (obj.getStatusAs400Code()==null)?null:obj.getStatusAs400Code().toString());
            // Timestamps go in as a Long of epoch milliseconds, matching the getLong read in the
            // row handler.
            o.put("REGISTRATION_DATE", (obj.getRegistrationDate()==null)?null:obj.getRegistrationDate().getTime());
            o.put("REQUEST_NUMBER", (obj.getRequestNumber()==null)?null:obj.getRequestNumber().toString());
            o.put("SPONSOR_NUMBER", (obj.getSponsorNumber()==null)?null:obj.getSponsorNumber().toString());
            o.put("SPONSOR_COUNTRY_OF_ORIGIN_CODE", (obj.getSponsorCountryOfOriginCode()==null)?null:obj.getSponsorCountryOfOriginCode().toString());
            o.put("SPONSOR_FIRST_NAME", (obj.getSponsorFirstName()==null)?null:obj.getSponsorFirstName().toString());
            o.put("SPONSOR_MIDDLE_NAME", (obj.getSponsorMiddleName()==null)?null:obj.getSponsorMiddleName().toString());
            o.put("SPONSOR_LAST_NAME", (obj.getSponsorLastName()==null)?null:obj.getSponsorLastName().toString());
            o.put("SPONSOR_DISPLAY_NAME", (obj.getSponsorDisplayName()==null)?null:obj.getSponsorDisplayName().toString());
            o.put("MAIN_APPLICANT_EMAIL_ADDRESS", (obj.getMainApplicantEmailAddress()==null)?null:obj.getMainApplicantEmailAddress().toString());
            o.put("MAIN_APPLICANT_FIRST_NAME", (obj.getMainApplicantFirstName()==null)?null:obj.getMainApplicantFirstName().toString());
            o.put("MAIN_APPLICANT_MIDDLE_NAME", (obj.getMainApplicantMiddleName()==null)?null:obj.getMainApplicantMiddleName().toString());
            o.put("MAIN_APPLICANT_LAST_NAME", (obj.getMainApplicantLastName()==null)?null:obj.getMainApplicantLastName().toString());
            o.put("MAIN_APPLICANT_DISPLAY_NAME", (obj.getMainApplicantDisplayName()==null)?null:obj.getMainApplicantDisplayName().toString());
            o.put("REGISTERED_IBO_NUMBER", (obj.getRegisteredIboNumber()==null)?null:obj.getRegisteredIboNumber().toString());
            o.put("STATUS_UPDATE_TIMESTAMP", (obj.getStatusUpdateTimestamp()==null)?null:obj.getStatusUpdateTimestamp().getTime());
            // Flags are put as Boolean objects, with null kept as null; the row handler reads them
            // back with getInt.
            o.put("IS_ARCHIVED", obj.getIsArchived());
            o.put("IS_SELF_REGISTRATION", obj.getIsSelfRegistration());
            return o;
        }

    }

}
