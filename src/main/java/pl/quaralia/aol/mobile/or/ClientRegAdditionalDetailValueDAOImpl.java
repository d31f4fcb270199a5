package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * DAO for CLIENT_REG_ADDITIONAL_DETAIL_VALUE. The table, column order and row mapping all come
 * from the constants in ClientRegAdditionalDetailValueDAO.
 */
public class ClientRegAdditionalDetailValueDAOImpl extends BaseDAO<ClientRegAdditionalDetailValue> implements ClientRegAdditionalDetailValueDAO {

  /**
   * Constructor
   *
   * @param dbManager
   */
  public ClientRegAdditionalDetailValueDAOImpl(DbManager dbManager) {
    super(dbManager);
  }

  @Override
  protected String getTable() {
    return ClientRegAdditionalDetailValueDAO.TABLE;
  }

  @Override
  protected String[] getColumns() {
    return ClientRegAdditionalDetailValueDAO.COLUMNS;
  }

  @Override
  protected RowHandler<ClientRegAdditionalDetailValue> getRowHandler() {
    return ClientRegAdditionalDetailValueDAO.ROW_HANDLER;
  }

  @Override
  protected RowProvider<ClientRegAdditionalDetailValue> getRowProvider() {
    return ClientRegAdditionalDetailValueDAO.ROW_PROVIDER;
  }

  /**
   * Get object by primary key
   *
   * @param clientAdditionalDetailTypeId
   * @param clientRegistrationId
   * @return
   */
  @Override
  public ClientRegAdditionalDetailValue getByPK(Integer clientAdditionalDetailTypeId, Integer clientRegistrationId) {
    // Both ids must be non-null, or toString throws NullPointerException. The arguments bind in
    // order, so ids 3 and 7 give {"3", "7"} and select type 3 for registration 7.
    return super.queryFirst(CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ? and " + CLIENT_REGISTRATION_ID + " = ?", new String[]{clientAdditionalDetailTypeId.toString(), clientRegistrationId.toString()});
  }

  /**
   * Get all rows with relation object
   *
   * @param clientAdditionalDetailType
   * @return
   */
  @Override
  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(ClientAdditionalDetailType clientAdditionalDetailType) {
    // Returns the values of this detail type across all registrations. The type's id must be
    // non-null.
    return super.query(CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ?", new String[]{clientAdditionalDetailType.getId().toString()});
  }

  /**
   * Get all rows with relation object ordered
   *
   * @param clientAdditionalDetailType
   * @param orderBy
   * @return
   */
  @Override
  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(ClientAdditionalDetailType clientAdditionalDetailType, String orderBy) {
    return super.query(CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ?", new String[]{clientAdditionalDetailType.getId().toString()}, orderBy);
  }

  /**
   * Get all rows with relation object
   *
   * @param clientRegistration
   * @return
   */
  @Override
  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(ClientRegistration clientRegistration) {
    // Returns every detail value of one registration. The registration's id must be non-null.
    return super.query(CLIENT_REGISTRATION_ID + " = ?", new String[]{clientRegistration.getId().toString()});
  }

  /**
   * Get all rows with relation object ordered
   *
   * @param clientRegistration
   * @param orderBy
   * @return
   */
  @Override
  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(ClientRegistration clientRegistration, String orderBy) {
    return super.query(CLIENT_REGISTRATION_ID + " = ?", new String[]{clientRegistration.getId().toString()}, orderBy);
  }

  /**
   * Get all rows
   *
   * @return
   */
  @Override
  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList() {
    return super.query();
  }

  /**
   * Get filtered ROWs data from TABLE
   *
   * @param where
   * @param whereArgs
   * @return
   */
  @Override
  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(String where, String[] whereArgs) {
    // The "?" placeholders in where bind to whereArgs in order.
    return super.query(where, whereArgs);
  }

  /**
   * Get filtered ROWs data from TABLE ordered
   *
   * @param where
   * @param whereArgs
   * @param orderBy
   * @return
   */
  @Override
  public List<ClientRegAdditionalDetailValue> getClientRegAdditionalDetailValueList(String where, String[] whereArgs, String orderBy) {
    return super.query(where, whereArgs, orderBy);
  }

  /**
   * Insert row to TABLE
   *
   * @param clientRegAdditionalDetailValue
   *
   * @return
   */
  @Override
  public Long insert(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue) {
    // A null argument fails here with IllegalArgumentException instead of inside BaseDAO.
    if (clientRegAdditionalDetailValue == null) throw new IllegalArgumentException("clientRegAdditionalDetailValue is null");
    return super.insert(clientRegAdditionalDetailValue);
  }

  /**
   * Insert rows to TABLE
   *
   * @param clientRegAdditionalDetailValueList
   * @return rows inserted
   */
  @Override
  public Integer insert(List<ClientRegAdditionalDetailValue> clientRegAdditionalDetailValueList) {
    if (clientRegAdditionalDetailValueList == null) throw new IllegalArgumentException("clientRegAdditionalDetailValueList is null");
    // Only the list itself is checked for null here. Its elements are not checked.
    return super.insert(clientRegAdditionalDetailValueList);
  }

  /**
   * Update row from TABLE
   *
   * @param clientRegAdditionalDetailValue
   *
   * @return rows updated
   */
  @Override
  public Integer update(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue) {
    if (clientRegAdditionalDetailValue == null) throw new IllegalArgumentException("clientRegAdditionalDetailValue is null");
    // The row is found by both key parts taken from the object itself, so update never changes the
    // key. Changing either id makes the update target a different row. Both ids must be non-null.
    return super.update(clientRegAdditionalDetailValue, CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ? and " + CLIENT_REGISTRATION_ID + " = ?", new String[]{clientRegAdditionalDetailValue.getClientAdditionalDetailTypeId().toString(), clientRegAdditionalDetailValue.getClientRegistrationId().toString()});
  }

  /**
   * Delete single row from TABLE
   *
   * @param clientRegAdditionalDetailValue
   *
   * @return rows deleted
   */
  @Override
  public Integer delete(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue) {
    if (clientRegAdditionalDetailValue == null) throw new IllegalArgumentException("clientRegAdditionalDetailValue is null");
    // The same composite key as in update is used. A null id throws NullPointerException.
    return super.delete(CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ? and " + CLIENT_REGISTRATION_ID + " = ?", new String[]{clientRegAdditionalDetailValue.getClientAdditionalDetailTypeId().toString(), clientRegAdditionalDetailValue.getClientRegistrationId().toString()});
  }

  /**
   * Delete each listed row from TABLE
   *
   * @param clientRegAdditionalDetailValueList
   *
   * @return rows deleted
   */
  @Override
  public Integer delete(List<ClientRegAdditionalDetailValue> clientRegAdditionalDetailValueList) {
    if (clientRegAdditionalDetailValueList == null) throw new IllegalArgumentException("clientRegAdditionalDetailValueList is null");
    int rowsDeleted = 0;
    // Each element is deleted by its own call. A null element throws IllegalArgumentException
    // after the earlier elements are already deleted. An empty list returns 0.
    for (ClientRegAdditionalDetailValue clientRegAdditionalDetailValue : clientRegAdditionalDetailValueList)
      rowsDeleted += delete(clientRegAdditionalDetailValue);
    return rowsDeleted;
  }

  /**
   * Delete rows by statement from TABLE
   *
   * @param where
   * @param whereArgs
   * @return rows deleted
   */
  @Override
  public Integer delete(String where, String[] whereArgs) {
    return super.delete(where, whereArgs);
  }

  /**
   * Clear TABLE
   *
   * @return rows deleted
   */
  @Override
  public Integer delete() {
    // With no where clause, every row in the table is removed.
    return super.delete();
  }

}
