/*
 * Describes the ONLINE_REGISTRATION_STATUS table for an Android database DAO layer: its column
 * names and their order, and two converters between OnlineRegistrationStatus objects and rows.
 * RowProvider turns an object into ContentValues keyed by column name for writes. RowHandler
 * rebuilds an object from a Cursor by column position, so reads depend on the cursor's columns
 * following COLUMNS order. Both converters are held as shared static instances. The declared
 * operations cover lookup by each column, lookup through a linked registration or history record,
 * filtered listing, insert, update and delete.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OnlineRegistrationStatusDAO {
    /**
     * The single quotes are part of the string, so any SQL built from it carries the table name
     * already quoted.
     */
    public static String TABLE = "'ONLINE_REGISTRATION_STATUS'";

    public static Class<OnlineRegistrationStatus> POJO_CLASS = OnlineRegistrationStatus.class;

    public static String ID = "ID";
    public static String NAME = "NAME";
    public static String CODE = "CODE";
    public static String AS400_CODE = "AS400_CODE";

    /**
     * Order matters: RowHandler reads index 0 as ID, 1 as NAME, 2 as CODE and 3 as AS400_CODE, so
     * a query feeding it must select the columns in this order.
     */
    public static String[] COLUMNS = { ID, NAME, CODE, AS400_CODE };

    /**
     * Shared instances; neither converter keeps any fields, so one object can serve every caller.
     */
    public static OnlineRegistrationStatusRowHandler ROW_HANDLER = new OnlineRegistrationStatusRowHandler();
    public static OnlineRegistrationStatusRowProvider ROW_PROVIDER = new OnlineRegistrationStatusRowProvider();

    public class OnlineRegistrationStatusRowProvider implements RowProvider<OnlineRegistrationStatus> {
        @Override
        public ContentValues getRow(OnlineRegistrationStatus onlineRegistrationStatus) {
            ContentValues values = new ContentValues();

            // Every value is stored as text, including ID, which goes in as its decimal string (7
            // becomes "7"). A null getter result is put as an explicit null rather than left out,
            // so that column is written as NULL.
            Integer ID = onlineRegistrationStatus.getId();
            values.put(OnlineRegistrationStatusDAO.ID, (ID == null) ? null : ID.toString());
            String NAME = onlineRegistrationStatus.getName();
            values.put(OnlineRegistrationStatusDAO.NAME, (NAME == null) ? null : NAME.toString());
            String CODE = onlineRegistrationStatus.getCode();
            values.put(OnlineRegistrationStatusDAO.CODE, (CODE == null) ? null : CODE.toString());
            String AS400_CODE = onlineRegistrationStatus.getAs400Code();
            values.put(OnlineRegistrationStatusDAO.AS400_CODE, (AS400_CODE == null) ? null : AS400_CODE.toString());

            return values;
        }
    }

    public class OnlineRegistrationStatusRowHandler implements RowHandler<OnlineRegistrationStatus> {
        @Override
        public OnlineRegistrationStatus getObject(Cursor cursor) {
            OnlineRegistrationStatus object = new OnlineRegistrationStatus();

            // Each column is tested with isNull first because getInt and getString do not promise
            // a null result for a NULL column; the check keeps a missing value as null instead of
            // a number or empty text.
            if (cursor.isNull(0)) {
                object.setId(null);
            } else {
                object.setId(cursor.getInt(0));
            }

            if (cursor.isNull(1)) {
                object.setName(null);
            } else {
                object.setName(cursor.getString(1));
            }

            if (cursor.isNull(2)) {
                object.setCode(null);
            } else {
                object.setCode(cursor.getString(2));
            }

            if (cursor.isNull(3)) {
                object.setAs400Code(null);
            } else {
                object.setAs400Code(cursor.getString(3));
            }

            return object;
        }
    }

    public OnlineRegistrationStatus getByPK(Integer ID);

    public OnlineRegistrationStatus getByName(String NAME);

    public OnlineRegistrationStatus getByCode(String CODE);

    public OnlineRegistrationStatus getByAs400Code(String AS400_CODE);

    /**
     * Finds the status that the given record points to through its status ID.
     */
    public OnlineRegistrationStatus getOnlineRegistrationStatus(OnlineRegistrationHistory onlineRegistrationHistory);

    public OnlineRegistrationStatus getOnlineRegistrationStatus(OnlineRegistration onlineRegistration);

    public List<OnlineRegistrationStatus> getOnlineRegistrationStatusList();

    public List<OnlineRegistrationStatus> getOnlineRegistrationStatusList(String where, String[] whereArgs);

    public List<OnlineRegistrationStatus> getOnlineRegistrationStatusList(String where, String[] whereArgs, String orderBy);

    public Long insert(OnlineRegistrationStatus onlineRegistrationStatus);

    public Integer insert(List<OnlineRegistrationStatus> onlineRegistrationStatusList);

    public Integer update(OnlineRegistrationStatus onlineRegistrationStatus);

    public Integer delete(OnlineRegistrationStatus onlineRegistrationStatus);

    public Integer delete(List<OnlineRegistrationStatus> onlineRegistrationStatusList);

    public Integer delete(String where, String[] whereArgs);

    public Integer delete();

    /**
     * Takes the caller's own handler, so the row can be mapped to a type other than
     * OnlineRegistrationStatus.
     */
    public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> handler);
}
