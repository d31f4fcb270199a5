/*
 * Declares the data-access contract for the client upline order status table, plus the shared
 * pieces its implementation passes to BaseDAO: the quoted table name, the ID, CODE and NAME column
 * list, and one stateless row provider and row handler. The provider turns an object into
 * ContentValues for writes. The handler turns the current cursor row back into an object, so the
 * two must agree on the same three columns.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ClientUplineOrderStatusDAO {

  String TABLE = "'CLIENT_UPLINE_ORDER_STATUS'";
  Class<ClientUplineOrderStatus> POJO_CLASS = ClientUplineOrderStatus.class;
  String ID = "ID";
  String CODE = "CODE";
  String NAME = "NAME";

  /**
   * This order fixes cursor positions: the row handler reads ID at 0, CODE at 1 and NAME at 2,
   * assuming the cursor follows this list.
   */
  String[] COLUMNS = {
          ID,
          CODE,
          NAME
  };

  ClientUplineOrderStatusRowHandler ROW_HANDLER = new ClientUplineOrderStatusRowHandler();
  ClientUplineOrderStatusRowProvider ROW_PROVIDER = new ClientUplineOrderStatusRowProvider();

  public static class ClientUplineOrderStatusRowProvider implements RowProvider<ClientUplineOrderStatus> {

    public ContentValues getRow(ClientUplineOrderStatus clientUplineOrderStatus) {
      ContentValues values = new ContentValues();

      Integer id = clientUplineOrderStatus.getId();
      // Every value is stored as a string or null, so id 7 goes in as "7". A null field is put
      // explicitly as null.
      values.put("ID", id == null ? null : id.toString());
      String code = clientUplineOrderStatus.getCode();
      values.put("CODE", code == null ? null : code.toString());
      String name = clientUplineOrderStatus.getName();
      values.put("NAME", name != null ? name.toString() : null);

      return values;
    }
  }

  public static class ClientUplineOrderStatusRowHandler implements RowHandler<ClientUplineOrderStatus> {

    public ClientUplineOrderStatus getObject(Cursor cursor) {
      ClientUplineOrderStatus obj = new ClientUplineOrderStatus();

      // Checking isNull first keeps a NULL column as a null field, rather than whatever getInt
      // returns for NULL.
      if (cursor.isNull(0)) {
        obj.setId(null);
      } else {
        obj.setId(cursor.getInt(0));
      }

      if (cursor.isNull(1)) {
        obj.setCode(null);
      } else {
        obj.setCode(cursor.getString(1));
      }

      if (cursor.isNull(2)) {
        obj.setName(null);
      } else {
        obj.setName(cursor.getString(2));
      }

      return obj;
    }
  }


    public ClientUplineOrderStatus getByPK(Integer id);
    
    public ClientUplineOrderStatus getByCode(String code);

  /**
   * These overloads pick the status referenced by a client order or by an upline order.
   */
  public ClientUplineOrderStatus getClientUplineOrderStatus(ClientOrder clientOrder);

  public ClientUplineOrderStatus getClientUplineOrderStatus(UplineOrder uplineOrder);

  public List<ClientUplineOrderStatus> getClientUplineOrderStatusList();
    
    public List<ClientUplineOrderStatus> getClientUplineOrderStatusList(String wherePart, String[] whereArgs);
    
    public List<ClientUplineOrderStatus> getClientUplineOrderStatusList(String wherePart, String[] whereArgs, String orderBy);

    /**
     * Takes a caller-supplied RowHandler, so the result type V is set by that handler rather than
     * fixed to this entity.
     */
    public <V> V selectObject(String wherePart, String[] whereArgs, RowHandler<V> rowHandler);

    public Long insert(ClientUplineOrderStatus clientUplineOrderStatus);

    public Integer insert(List<ClientUplineOrderStatus> clientUplineOrderStatusList);
    
    public Integer update(ClientUplineOrderStatus clientUplineOrderStatus);
    
    public Integer delete(ClientUplineOrderStatus clientUplineOrderStatus);
    
    public Integer delete(List<ClientUplineOrderStatus> clientUplineOrderStatusList);
    
    public Integer delete(String wherePart, String[] whereArgs);
    
    public Integer delete();
    
}
