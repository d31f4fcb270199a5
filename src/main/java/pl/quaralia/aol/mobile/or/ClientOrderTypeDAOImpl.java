package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

/**
 * DAO for CLIENT_ORDER_TYPE rows. BaseDAO builds its SQL from the table, column list, row handler
 * and row provider returned by the overrides below.
 */
public class ClientOrderTypeDAOImpl extends BaseDAO<ClientOrderType> implements ClientOrderTypeDAO {

  /**
   * Constructor
   *
   * @param dbManager
   */
  public ClientOrderTypeDAOImpl(DbManager dbManager) {
    super(dbManager);
  }

  @Override
  protected String getTable() {
    // The table name includes its single quotes, in the same form as the TABLE constant in
    // ClientRegAdditionalDetailValueDAO.
    return "'CLIENT_ORDER_TYPE'";
  }

  @Override
  protected String[] getColumns() {
    return ClientOrderTypeDAO.COLUMNS;
  }

  @Override
  protected RowHandler<ClientOrderType> getRowHandler() {
    return ClientOrderTypeDAO.ROW_HANDLER;
  }

  @Override
  protected RowProvider<ClientOrderType> getRowProvider() {
    return ClientOrderTypeDAO.ROW_PROVIDER;
  }

  /**
   * Get object by primary key
   *
   * @param id
   * @return
   */
  @Override
  public ClientOrderType getByPK(Integer id) {
    // A null id throws NullPointerException here, before any query runs. Only the first matching
    // row is returned.
    return super.queryFirst("ID = ?", new String[]{id.toString()});
  }

  /**
   * Get object by code
   *
   * @param code
   * @return
   */
  @Override
  public ClientOrderType getByCode(String code) {
    // A null code throws NullPointerException.
    return super.queryFirst("CODE = ?", new String[]{code.toString()});
  }

  /**
   * Get object by relation object
   *
   * @param clientOrder
   * @return
   */
  @Override
  public ClientOrderType getClientOrderType(ClientOrder clientOrder) {
    // Both clientOrder and its order type id must be non-null. The lookup uses the order's foreign
    // key against ID.
    return super.queryFirst("ID = ?", new String[]{clientOrder.getClientOrderTypeId().toString()});
  }

  /**
   * Get all rows
   *
   * @return
   */
  @Override
  public List<ClientOrderType> getClientOrderTypeList() {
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
  public List<ClientOrderType> getClientOrderTypeList(String where, String[] whereArgs) {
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
  public List<ClientOrderType> getClientOrderTypeList(String where, String[] whereArgs, String orderBy) {
    return super.query(where, whereArgs, orderBy);
  }

  /**
   * Insert row to TABLE
   *
   * @param clientOrderType
   *
   * @return
   */
  @Override
  public Long insert(ClientOrderType clientOrderType) {
    if (clientOrderType == null) throw new IllegalArgumentException("clientOrderType is null");
    return super.insert(clientOrderType);
  }

  /**
   * Insert rows to TABLE
   *
   * @param clientOrderTypeList
   * @return rows inserted
   */
  @Override
  public Integer insert(List<ClientOrderType> clientOrderTypeList) {
    if (clientOrderTypeList == null) throw new IllegalArgumentException("clientOrderTypeList is null");
    return super.insert(clientOrderTypeList);
  }

  /**
   * Update row from TABLE
   *
   * @param clientOrderType
   *
   * @return rows updated
   */
  @Override
  public Integer update(ClientOrderType clientOrderType) {
    if (clientOrderType == null) throw new IllegalArgumentException("clientOrderType is null");
    // The row is found by the object's own ID, so the ID cannot be changed through update. A null
    // ID throws NullPointerException.
    return super.update(clientOrderType, "ID = ?", new String[]{clientOrderType.getId().toString()});
  }

  /**
   * Delete single row from TABLE
   *
   * @param clientOrderType
   *
   * @return rows deleted
   */
  @Override
  public Integer delete(ClientOrderType clientOrderType) {
    if (clientOrderType == null) throw new IllegalArgumentException("clientOrderType is null");
    return super.delete("ID = ?", new String[]{clientOrderType.getId().toString()});
  }

  /**
   * Delete each listed row from TABLE
   *
   * @param clientOrderTypeList
   *
   * @return rows deleted
   */
  @Override
  public Integer delete(List<ClientOrderType> clientOrderTypeList) {
    if (clientOrderTypeList == null) throw new IllegalArgumentException("clientOrderTypeList is null");
    int rowsDeleted = 0;
    // Each element is deleted by its own call. A null element throws IllegalArgumentException
    // after the earlier elements are already deleted. An empty list returns 0.
    for (ClientOrderType clientOrderType : clientOrderTypeList)
      rowsDeleted += delete(clientOrderType);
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
