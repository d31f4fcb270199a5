/*
 * Implements ClientDAO on top of BaseDAO by supplying the table name, the column list and the
 * shared row converters. Each lookup becomes a where clause with ? placeholders bound to string
 * arguments. Single-object writes reject a null argument with IllegalArgumentException before
 * delegating, and update and delete locate the row by the client's ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ClientDAOImpl extends BaseDAO<Client> implements ClientDAO {

   public ClientDAOImpl(final DbManager dbManager) {
      super(dbManager);
   }

   @Override
   protected String getTable() {
      return TABLE;
   }

   @Override
   protected String[] getColumns() {
      return COLUMNS;
   }

   @Override
   protected RowHandler<Client> getRowHandler() {
      return ROW_HANDLER;
   }

   @Override
   protected RowProvider<Client> getRowProvider() {
      return ROW_PROVIDER;
   }

   @Override
   public Client getByPK(final Integer id) {
      // id.toString() runs before the query, so a null id raises NullPointerException. The value
      // is passed as a bound argument and is not spliced into the SQL.
      return queryFirst(ID + " = ?", new String[] { id.toString() });
   }

   @Override
   public Client getByBravimexAgreementNumberBeCustomerNumber(final Long bravimexAgreementNumber, final Integer beCustomerNumber) {
      // Both values are required. For example, (1234567890123, 7) binds as ["1234567890123", "7"]
      // against the two placeholders in order.
      return queryFirst(BRAVIMEX_AGREEMENT_NUMBER + " = ? and " + BE_CUSTOMER_NUMBER + " = ?", new String[] { bravimexAgreementNumber.toString(), beCustomerNumber.toString() });
   }

   @Override
   public List<Client> getClientList(final Land land) {
      return query(LAND_ID + " = ?", new String[] { land.getId().toString() });
   }

   @Override
   public List<Client> getClientList(final Land land, final String orderBy) {
      return query(LAND_ID + " = ?", new String[] { land.getId().toString() }, orderBy);
   }

   @Override
   public Client getClient(final ClientAdditionalDetailValue clientAdditionalDetailValue) {
      // Resolves the reference held by the detail value by matching its clientId against this
      // table's ID.
      return queryFirst(ID + " = ?", new String[] { clientAdditionalDetailValue.getClientId().toString() });
   }

   @Override
   public Client getClient(final ClientOrder clientOrder) {
      return queryFirst(ID + " = ?", new String[] { clientOrder.getClientId().toString() });
   }

   @Override
   public Client getClient(final ShoppingList shoppingList) {
      return queryFirst(ID + " = ?", new String[] { shoppingList.getClientId().toString() });
   }

   @Override
   public List<Client> getClientList() {
      return query();
   }

   @Override
   public List<Client> getClientList(final String where, final String[] whereArgs) {
      return query(where, whereArgs);
   }

   @Override
   public List<Client> getClientList(final String where, final String[] whereArgs, final String orderBy) {
      return query(where, whereArgs, orderBy);
   }

   @Override
   public Long insert(final Client client) {
      if (client == null) {
         throw new IllegalArgumentException("client is null");
      }
      return super.insert(client);
   }

   @Override
   public Integer insert(final List<Client> clientList) {
      if (clientList == null) {
         throw new IllegalArgumentException("clientList is null");
      }
      return super.insert(clientList);
   }

   @Override
   public Integer update(final Client client) {
      if (client == null) {
         throw new IllegalArgumentException("client is null");
      }
      // The row is found by the client's ID, so the client must carry a non-null ID or toString
      // throws NullPointerException.
      return super.update(client, ID + " = ?", new String[] { client.getId().toString() });
   }

   @Override
   public Integer delete(final Client client) {
      if (client == null) {
         throw new IllegalArgumentException("client is null");
      }
      return super.delete(ID + " = ?", new String[] { client.getId().toString() });
   }

   @Override
   public Integer delete(final List<Client> clientList) {
      if (clientList == null) {
         throw new IllegalArgumentException("clientList is null");
      }
      // Deletes one client at a time through delete(Client) and sums the counts. A null element
      // throws IllegalArgumentException after the earlier elements have already been deleted, and
      // an empty list returns 0.
      int rowsDeleted = 0;
      for (Client client : clientList) {
         rowsDeleted += this.delete(client);
      }
      return rowsDeleted;
   }

   @Override
   public Integer delete(final String where, final String[] whereArgs) {
      return super.delete(where, whereArgs);
   }

   @Override
   public Integer delete() {
      return super.delete();
   }

}
