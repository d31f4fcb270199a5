/*
 * Implements the client upline order status contract by extending BaseDAO. The protected getters
 * hand BaseDAO the interface's table name, columns, row handler and row provider. Lookups build a
 * "?"-placeholder where clause with string arguments and call BaseDAO.queryFirst. The list,
 * insert, update and delete methods pass straight through, throwing IllegalArgumentException on a
 * null entity or list. Update and single delete key on the entity's ID, and the list delete
 * repeats the single delete for each element.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ClientUplineOrderStatusDAOImpl extends BaseDAO<ClientUplineOrderStatus> implements ClientUplineOrderStatusDAO {
/**
 * Implementation of DAO interface which operates on CLIENT_UPLINE_ORDER_STATUS table
 */
  public ClientUplineOrderStatusDAOImpl(DbManager dbManager) { super(dbManager); }
  protected String getTable() { return TABLE; }
  protected String[] getColumns() { return COLUMNS; }
  protected RowHandler<ClientUplineOrderStatus> getRowHandler() { return ROW_HANDLER; }
  protected RowProvider<ClientUplineOrderStatus> getRowProvider() { return ROW_PROVIDER; }
  /**
   * A null id or code throws NullPointerException from toString before BaseDAO is called.
   */
  public ClientUplineOrderStatus getByPK(Integer iD) {
    return super.queryFirst("ID = ?",
        new String[] {iD.toString()});    
  }
  public ClientUplineOrderStatus getByCode(String code) {
    return super.queryFirst("CODE = ?",
        new String[] {code.toString()});    
  }
  /**
   * Both order overloads look the status up by the order's status foreign key. A null key throws
   * NullPointerException at toString.
   */
  public ClientUplineOrderStatus getClientUplineOrderStatus(ClientOrder clientOrder) {
	    return super.queryFirst("ID = ?",
	        new String[] {clientOrder.getClientUplineOrderStatusId().toString()});    
	  }
  public ClientUplineOrderStatus getClientUplineOrderStatus(UplineOrder uplineOrder) {
	    return super.queryFirst("ID = ?",
	        new String[] {uplineOrder.getClientUplineOrderStatusId().toString()});    
	  }
	    public List<ClientUplineOrderStatus> getClientUplineOrderStatusList() {
	    return super.query();
  }
  public List<ClientUplineOrderStatus> getClientUplineOrderStatusList(String wherePart, String[] whereArgs) {
    return super.query(wherePart, whereArgs);
  }
  public List<ClientUplineOrderStatus> getClientUplineOrderStatusList(String wherePart, String[] whereArgs, String orderBy) {
    return super.query(wherePart, whereArgs, orderBy);
  }
		  public Long insert(ClientUplineOrderStatus clientUplineOrderStatus) {
	    if (clientUplineOrderStatus == null) { throw new IllegalArgumentException("clientUplineOrderStatus is null"); }
    return super.insert(clientUplineOrderStatus);
  }
  public Integer insert(List<ClientUplineOrderStatus> clientUplineOrderStatusList) {
	    if (clientUplineOrderStatusList == null) { throw new IllegalArgumentException("clientUplineOrderStatusList is null"); }
    return super.insert(clientUplineOrderStatusList);
  }
  public Integer update(ClientUplineOrderStatus clientUplineOrderStatus) {
	    if (clientUplineOrderStatus == null) { throw new IllegalArgumentException("clientUplineOrderStatus is null"); }

    // The where clause reuses the entity's own id, so an entity with id 2 targets rows whose ID is
    // "2".
    return super.update(clientUplineOrderStatus,
        "ID = ?",
        new String[] {clientUplineOrderStatus.getId().toString()});    
  }
  public Integer delete(ClientUplineOrderStatus clientUplineOrderStatus) {
	    if (clientUplineOrderStatus == null) { throw new IllegalArgumentException("clientUplineOrderStatus is null"); }

    return super.delete(
          "ID = ?",
          new String[] {clientUplineOrderStatus.getId().toString()});
  }
  public Integer delete(List<ClientUplineOrderStatus> clientUplineOrderStatusList) {
	    if (clientUplineOrderStatusList == null) { throw new IllegalArgumentException("clientUplineOrderStatusList is null"); }
    // Keeps a running total of per-element deletes, so an empty list returns 0. A null element
    // stops the loop with IllegalArgumentException after earlier deletes have run.
    int rowsDeleted = 0;

    for (ClientUplineOrderStatus clientUplineOrderStatus : clientUplineOrderStatusList) {
    	rowsDeleted += delete(clientUplineOrderStatus);
    }

    return rowsDeleted;
  }
  /**
   * The caller's where text and arguments go to BaseDAO unchanged, so each "?" needs a matching
   * array entry.
   */
  public Integer delete(String wherePart, String[] whereArgs) {
    return super.delete(wherePart, whereArgs);
  }
  public Integer delete() {
    return super.delete();
  }
}
