/*
 * Implements the detail-type DAO on top of BaseDAO, which takes the table name, column list, row
 * handler and row provider from the four overridden hooks. Each public method turns its argument
 * into a selection such as "ID = ?", binds the value as a string and forwards it to the matching
 * BaseDAO call. Single-object writes reject a null argument with IllegalArgumentException. A null
 * key inside an object, or a null argument to a lookup, fails with NullPointerException when
 * toString is called.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ClientAdditionalDetailTypeDAOImpl extends BaseDAO<ClientAdditionalDetailType>
    implements ClientAdditionalDetailTypeDAO {

  ///////////////////////////////////////////////
  /// CONSTRUCTORS ////
  ///////////////////////////////////////////////
  public ClientAdditionalDetailTypeDAOImpl(DbManager dbManager) {
    // The DbManager is passed to BaseDAO only; this class keeps no fields of its own.
    super(dbManager);
  }

  ///////////////////////////////////////////////
  /// OVERRIDE ////
  ///////////////////////////////////////////////
  @Override
  protected String getTable() {
    return TABLE;
  }

  @Override
  protected String[] getColumns() {
    return COLUMNS;
  }

  @Override
  protected RowHandler<ClientAdditionalDetailType> getRowHandler() {
    return ROW_HANDLER;
  }

  @Override
  protected RowProvider<ClientAdditionalDetailType> getRowProvider() {
    return ROW_PROVIDER;
  }

  ///////////////////////////////////////////////
  /// DAO METHODS ////
  ///////////////////////////////////////////////
  @Override
  public ClientAdditionalDetailType getByPK(Integer id) {
    // The id is bound as text, so id 5 gives the selection "ID = ?" with the argument "5".
    return super.queryFirst(ID + " = ?", new String[] { id.toString() });
  }

  @Override
  public ClientAdditionalDetailType getByName(String name) {
    return super.queryFirst(NAME + " = ?", new String[] { name.toString() });
  }

  @Override
  public ClientAdditionalDetailType getByCode(String code) {
    return super.queryFirst(CODE + " = ?", new String[] { code.toString() });
  }

  @Override
  public ClientAdditionalDetailType getClientAdditionalDetailType(ClientAdditionalDetailValue clientAdditionalDetailValue) {
    // Finds the type a stored value refers to by using that value's type id as the ID key. Both
    // the value and its type id must be non-null.
    return super.queryFirst(ID + " = ?",
        new String[] { clientAdditionalDetailValue.getClientAdditionalDetailTypeId().toString() });
  }

  @Override
  public ClientAdditionalDetailType getClientAdditionalDetailType(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue) {
    // Same lookup as above for a registration value, reading the same type id getter.
    return super.queryFirst(ID + " = ?",
        new String[] { clientRegAdditionalDetailValue.getClientAdditionalDetailTypeId().toString() });
  }

  @Override
  public List<ClientAdditionalDetailType> getClientAdditionalDetailTypeList() {
    return super.query();
  }

  @Override
  public List<ClientAdditionalDetailType> getClientAdditionalDetailTypeList(String selection, String[] selectionArgs) {
    return super.query(selection, selectionArgs);
  }

  @Override
  public List<ClientAdditionalDetailType> getClientAdditionalDetailTypeList(String selection, String[] selectionArgs,
      String orderBy) {
    return super.query(selection, selectionArgs, orderBy);
  }

  @Override
  public Long insert(ClientAdditionalDetailType clientAdditionalDetailType) {
    if (clientAdditionalDetailType == null) {
      throw new IllegalArgumentException("clientAdditionalDetailType is null");
    }
    return super.insert(clientAdditionalDetailType);
  }

  @Override
  public Integer insert(List<ClientAdditionalDetailType> clientAdditionalDetailTypeList) {
    if (clientAdditionalDetailTypeList == null) {
      throw new IllegalArgumentException("clientAdditionalDetailTypeList is null");
    }
    return super.insert(clientAdditionalDetailTypeList);
  }

  @Override
  public Integer update(ClientAdditionalDetailType clientAdditionalDetailType) {
    if (clientAdditionalDetailType == null) {
      throw new IllegalArgumentException("clientAdditionalDetailType is null");
    }
    // The row is matched only on ID, taken from the object itself, so the object must carry the
    // key of an existing row. A null id throws NullPointerException here, after the null check on
    // the object passes.
    return super.update(clientAdditionalDetailType, ID + " = ?",
        new String[] { clientAdditionalDetailType.getId().toString() });
  }

  @Override
  public Integer delete(ClientAdditionalDetailType clientAdditionalDetailType) {
    if (clientAdditionalDetailType == null) {
      throw new IllegalArgumentException("clientAdditionalDetailType is null");
    }
    return super.delete(ID + " = ?", new String[] { clientAdditionalDetailType.getId().toString() });
  }

  @Override
  public Integer delete(List<ClientAdditionalDetailType> clientAdditionalDetailTypeList) {
    if (clientAdditionalDetailTypeList == null) {
      throw new IllegalArgumentException("clientAdditionalDetailTypeList is null");
    }
    // Sums the counts from the single-object delete for each element, so an empty list returns 0.
    // A null element throws IllegalArgumentException, and the elements before it have already been
    // deleted by then.
    int rowsDeleted = 0;
    for (ClientAdditionalDetailType clientAdditionalDetailType : clientAdditionalDetailTypeList) {
      rowsDeleted += delete(clientAdditionalDetailType);
    }
    return rowsDeleted;
  }

  @Override
  public Integer delete(String selection, String[] selectionArgs) {
    return super.delete(selection, selectionArgs);
  }

  @Override
  public Integer delete() {
    // Forwards with no selection at all, unlike the other delete overloads.
    return super.delete();
  }

}
