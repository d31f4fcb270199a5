/*
 * Gives typed access to the client registration status table on top of the generic BaseDAO. The
 * four protected getters supply the table name, column list, row handler and row provider that
 * BaseDAO works with; the last three come from the implemented interface. Each public method
 * builds a where clause with "?" placeholders and a string argument array, then delegates to
 * BaseDAO. Lookup by primary key, update and single delete all match on ID, so an object's id must
 * be set before those calls.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ClientRegistrationStatusDAOImpl extends BaseDAO<ClientRegistrationStatus> implements ClientRegistrationStatusDAO {
  public ClientRegistrationStatusDAOImpl(DbManager dbManager) { super(dbManager); }
  protected String getTable() { return "'CLIENT_REGISTRATION_STATUS'"; }
  protected String[] getColumns() { return COLUMNS; }
  protected RowHandler<ClientRegistrationStatus> getRowHandler() { return ROW_HANDLER; }
  protected RowProvider<ClientRegistrationStatus> getRowProvider() { return ROW_PROVIDER; }

  /**
   * The id is bound as text, so 5 becomes "5". A null id throws NullPointerException before any
   * query runs.
   */
  public ClientRegistrationStatus getByPK(Integer iD) {
    return super.queryFirst(
        "ID = ?",
        new String[] {iD.toString()});    
  }

  public ClientRegistrationStatus getByCode(String code) {
    return super.queryFirst(
        "CODE = ?",
        new String[] {code.toString()});    
  }

  public ClientRegistrationStatus getByAs400Code(String as400Code) {
    return super.queryFirst(
        "AS400_CODE = ?",
        new String[] {as400Code.toString()});    
  }

  /**
   * Follows the registration's status foreign key to its row. A null status id throws
   * NullPointerException instead of yielding null.
   */
  public ClientRegistrationStatus getClientRegistrationStatus(ClientRegistration clientRegistration) {
    return super.queryFirst(
        "ID = ?",
        new String[] {clientRegistration.getClientRegistrationStatusId().toString()});    
  }

  public List<ClientRegistrationStatus> getClientRegistrationStatusList() {
    return super.query();
  }

  public List<ClientRegistrationStatus> getClientRegistrationStatusList(String where, String[] whereArgs) {
    return super.query(where, whereArgs);
  }

  public List<ClientRegistrationStatus> getClientRegistrationStatusList(String where, String[] whereArgs, String orderBy) {
    return super.query(where, whereArgs, orderBy);
  }

  public Long insert(ClientRegistrationStatus clientRegistrationStatus) {
    // Null is rejected here with IllegalArgumentException, so the error names the argument instead
    // of surfacing inside BaseDAO.
    if (clientRegistrationStatus == null) { throw new IllegalArgumentException("clientRegistrationStatus is null"); }
    return super.insert(clientRegistrationStatus);
  }

  public Integer insert(List<ClientRegistrationStatus> clientRegistrationStatusList) {
    if (clientRegistrationStatusList == null) { throw new IllegalArgumentException("clientRegistrationStatusList is null"); }
    return super.insert(clientRegistrationStatusList);
  }

  public Integer update(ClientRegistrationStatus clientRegistrationStatus) {
    if (clientRegistrationStatus == null) { throw new IllegalArgumentException("clientRegistrationStatus is null"); }

    return super.update(clientRegistrationStatus,
        "ID = ?",
        new String[] {clientRegistrationStatus.getId().toString()});    
  }

  public Integer delete(ClientRegistrationStatus clientRegistrationStatus) {
    if (clientRegistrationStatus == null) { throw new IllegalArgumentException("clientRegistrationStatus is null"); }

    return super.delete(    		
          "ID = ?",
          new String[] {clientRegistrationStatus.getId().toString()});    
  }

  public Integer delete(List<ClientRegistrationStatus> clientRegistrationStatusList) {
    if (clientRegistrationStatusList == null) { throw new IllegalArgumentException("clientRegistrationStatusList is null"); }
    // Deletes element by element and sums the counts, so an empty list returns 0. A null element
    // makes delete throw IllegalArgumentException, which discards the total after earlier deletes
    // have already run.
    int rowsDeleted = 0;
    
    for (ClientRegistrationStatus clientRegistrationStatus : clientRegistrationStatusList) {
      rowsDeleted += delete(clientRegistrationStatus);
    }
    
    return rowsDeleted;
  }

  public Integer delete(String where, String[] whereArgs) {
    return super.delete(where, whereArgs);
  }

  /**
   * No where clause or arguments are given here, unlike every other delete in this class.
   */
  public Integer delete() {
    return super.delete();
  }
  
}
