/*
 * Declares the contract for reading and writing ONLINE_REGISTRATION_HISTORY rows, along with the
 * table name, the ordered column names and one shared row mapper in each direction.
 * OnlineRegistrationHistoryRowProvider turns a bean into ContentValues for writes.
 * OnlineRegistrationHistoryRowHandler turns the current cursor row back into a bean by column
 * position, so COLUMNS order and the handler's indices must stay in step. The finder methods take
 * a related record and filter on its foreign key, while the where/whereArgs forms pass raw clauses
 * through.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface OnlineRegistrationHistoryDAO {

    /** Table name in DB */
    public static final String TABLE = "'ONLINE_REGISTRATION_HISTORY'";

    /** 0: id Integer PK */
    public static final String ID = "ID";
    
    /** 1: onlineRegistrationId Integer FK1 */
    public static final String ONLINE_REGISTRATION_ID = "ONLINE_REGISTRATION_ID";

    /** 2: onlineRegHistoryActionTypeId Integer FK2 */
    public static final String ONLINE_REG_HISTORY_ACTION_TYPE_ID = "ONLINE_REG_HISTORY_ACTION_TYPE_ID";

    /** 3: onlineRegistrationStatusId Integer FK3 */
    public static final String ONLINE_REGISTRATION_STATUS_ID = "ONLINE_REGISTRATION_STATUS_ID";

    /** 4: description String  */
    public static final String DESCRIPTION = "DESCRIPTION";

    /** 5: actionTimestamp Timestamp  */
    public static final String ACTION_TIMESTAMP = "ACTION_TIMESTAMP";

    /** POJO class for this DAO */
    public static final Class<OnlineRegistrationHistory> POJO_CLASS = OnlineRegistrationHistory.class;

    /** Columns in table - in order */
    public static final String[] COLUMNS = {
        ID,
        ONLINE_REGISTRATION_ID,
        ONLINE_REG_HISTORY_ACTION_TYPE_ID, 
        ONLINE_REGISTRATION_STATUS_ID, 
        DESCRIPTION,
        ACTION_TIMESTAMP 
        };

    /**
     * One shared instance per direction; neither mapper class has fields, so the shared instances
     * carry no state between calls.
     */
    public static final OnlineRegistrationHistoryRowHandler ROW_HANDLER = new OnlineRegistrationHistoryRowHandler();
    
    public static final OnlineRegistrationHistoryRowProvider ROW_PROVIDER = new OnlineRegistrationHistoryRowProvider();
    
    public static class OnlineRegistrationHistoryRowProvider implements RowProvider<OnlineRegistrationHistory> {
        
        @Override
        public ContentValues getRow(OnlineRegistrationHistory onlineRegistrationHistory) {
            // A row built here carries all six columns, with a null value wherever the bean field
            // is null.
            ContentValues values = new ContentValues();
            Integer id = onlineRegistrationHistory.getId();
            // Integer ids are stored as their decimal text, e.g. 7 becomes "7"; the ternary keeps
            // a null id as a null value rather than calling toString on null.
            values.put(ID, id == null ? null : id.toString());
            Integer onlineRegistrationId = onlineRegistrationHistory.getOnlineRegistrationId();
            values.put(ONLINE_REGISTRATION_ID, onlineRegistrationId == null ? null : onlineRegistrationId.toString());
            Integer onlineRegHistoryActionTypeId = onlineRegistrationHistory.getOnlineRegHistoryActionTypeId();
            values.put(ONLINE_REG_HISTORY_ACTION_TYPE_ID, onlineRegHistoryActionTypeId == null ? null : onlineRegHistoryActionTypeId.toString());
            Integer onlineRegistrationStatusId = onlineRegistrationHistory.getOnlineRegistrationStatusId();
            values.put(ONLINE_REGISTRATION_STATUS_ID, onlineRegistrationStatusId == null ? null : onlineRegistrationStatusId.toString());
            String description = onlineRegistrationHistory.getDescription();
            values.put(DESCRIPTION, description == null ? null: description.toString());
            Timestamp actionTimestamp= onlineRegistrationHistory.getActionTimestamp();
            // The timestamp is stored as milliseconds since the epoch from getTime, so
            // sub-millisecond nanoseconds are dropped; the ternary's type is Long, so a null
            // timestamp is put as a null Long.
            values.put(ACTION_TIMESTAMP, actionTimestamp == null? null: actionTimestamp.getTime());
            return values;
        }
    }
    
    public static class OnlineRegistrationHistoryRowHandler implements RowHandler<OnlineRegistrationHistory> {
        
        @Override
        public OnlineRegistrationHistory getObject(Cursor cursor) {
            OnlineRegistrationHistory obj = new OnlineRegistrationHistory();
            // columnId walks from 0 up by one per field, matching the COLUMNS order.
            int columnId = 0;
            // isNull is checked first because getInt cannot return null, so a NULL column would
            // otherwise become a number instead of a null id.
            if(cursor.isNull(columnId)) {obj.setId(null);} else {obj.setId(cursor.getInt(columnId));}
            columnId++;
            //columnId == 1
            if(cursor.isNull(columnId)) {obj.setOnlineRegistrationId(null);} else {obj.setOnlineRegistrationId(cursor.getInt(columnId));}
            columnId++;
            //columnId == 2
            if(cursor.isNull(columnId)) {obj.setOnlineRegHistoryActionTypeId(null);} else {obj.setOnlineRegHistoryActionTypeId(cursor.getInt(columnId));}
            columnId++;
            //columnId == 3
            if(cursor.isNull(columnId)) {obj.setOnlineRegistrationStatusId(null);} else {obj.setOnlineRegistrationStatusId(cursor.getInt(columnId));}
            columnId++;
            //columnId == 4
            if(cursor.isNull(columnId)) {obj.setDescription(null);} else {obj.setDescription(cursor.getString(columnId));}
            columnId++;
            //columnId == 5
            if(cursor.isNull(columnId)) {obj.setActionTimestamp(null);} else {obj.setActionTimestamp(new Timestamp(cursor.getLong(columnId)));}
            return obj;
        }
    }

    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList();
    
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(String where, String[] whereArgs);
    
    public List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(String where, String[] whereArgs, String orderBy);
    
    OnlineRegistrationHistory getByPK(Integer id);
    
    /**
     * Each related-record overload filters on that record's id in the matching foreign-key column,
     * optionally sorted by orderBy.
     */
    List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(OnlineRegistration onlineRegistration);
    List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(OnlineRegistration onlineRegistration, String orderBy);
    List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(OnlineRegistrationStatus onlineRegistrationStatus);
    List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(OnlineRegistrationStatus onlineRegistrationStatus, String orderBy);
    List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(OnlineRegHistoryActionType onlineRegHistoryActionType);
    List<OnlineRegistrationHistory> getOnlineRegistrationHistoryList(OnlineRegHistoryActionType onlineRegHistoryActionType, String orderBy);

    public Long insert(OnlineRegistrationHistory onlineRegistrationHistory);

    public Integer insert(List<OnlineRegistrationHistory> onlineRegistrationHistoryList);

    public Integer update(OnlineRegistrationHistory onlineRegistrationHistory);
    
    Integer delete(OnlineRegistrationHistory onlineRegistrationHistory);

    Integer delete(List<OnlineRegistrationHistory> onlineRegistrationHistoryList);

    Integer delete(String where, String[] whereArgs);
    
    Integer delete();
    
    /**
     * Uses a caller-supplied RowHandler instead of ROW_HANDLER, so the result type V is whatever
     * that handler builds; OnlineRegistrationHistoryDAOImpl does not declare this method and takes
     * its body from BaseDAO.
     */
    public <V> V selectObject(String where, String[] whereArgs, RowHandler<V> rh);
}
