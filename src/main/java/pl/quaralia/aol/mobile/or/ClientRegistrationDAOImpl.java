/*
 * Implements the client registration DAO on top of the generic BaseDAO. It hands the base class
 * the table name, the column list and the shared converters from the interface. Each typed lookup
 * becomes a selection with a single ? placeholder and one string argument. Updates and deletes of
 * one object target the row whose ID equals the object's id. Deleting a list runs the single
 * delete once per element and adds up the counts.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ClientRegistrationDAOImpl extends BaseDAO<ClientRegistration> implements ClientRegistrationDAO{

     /**
      * The DbManager goes to BaseDAO, which runs the statements built by the methods below.
      */
     public ClientRegistrationDAOImpl(DbManager db) {
        super(db);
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
    protected RowHandler<ClientRegistration> getRowHandler() {
        return ROW_HANDLER;
    }

    @Override
    protected RowProvider<ClientRegistration> getRowProvider() {
        return ROW_PROVIDER;
    }

    @Override
    public ClientRegistration getByPK(Integer id) {
        // The id must not be null: id.toString() throws a NullPointerException before any query
        // runs. queryFirst supplies the first matching row.
        return super.queryFirst(ID + " = ?", new String[] {id.toString()});
    }

    @Override
    public ClientRegistration getByRequestNumber(Integer requestNumber) {
        return super.queryFirst(REQUEST_NUMBER + " = ?", new String[] {requestNumber.toString()});
    }

    @Override
    public List<ClientRegistration> getClientRegistrationList(Land land) {
        // For a land with id 7, this runs the selection "ADDRESS_LAND_ID = ?" with the arguments
        // {"7"}. A null land, or a land with a null id, throws a NullPointerException while the
        // arguments are being built.
        return super.query(ADDRESS_LAND_ID + " = ?", new String[] {land.getId().toString()});
    }

    @Override
    public List<ClientRegistration> getClientRegistrationList(Land land, String sortOrder) {
        return super.query(ADDRESS_LAND_ID + " = ?", new String[] {land.getId().toString()}, sortOrder);
    }

    @Override
    public List<ClientRegistration> getClientRegistrationList(ClientRegistrationStatus clientRegistrationStatus) {
        // This works like the land lookup, matching CLIENT_REGISTRATION_STATUS_ID against the
        // status id, which must not be null.
        return super.query(CLIENT_REGISTRATION_STATUS_ID + " = ?", new String[] {clientRegistrationStatus.getId().toString()});
    }

    @Override
    public List<ClientRegistration> getClientRegistrationList(ClientRegistrationStatus clientRegistrationStatus, String sortOrder) {
        return super.query(CLIENT_REGISTRATION_STATUS_ID + " = ?", new String[] {clientRegistrationStatus.getId().toString()}, sortOrder);
    }

    @Override
    public ClientRegistration getClientRegistration(ClientRegAdditionalDetailValue clientRegAdditionalDetailValue) {
        // Follows the detail value's registration id to the primary key. For the same id, this
        // gives the same result as getByPK.
        return super.queryFirst(ID + " = ?", new String[] {clientRegAdditionalDetailValue.getClientRegistrationId().toString()});
    }

    @Override
    public List<ClientRegistration> getClientRegistrationList() {
        return super.query();
    }

    @Override
    public List<ClientRegistration> getClientRegistrationList(String selection, String[] selectionArgs) {
        return super.query(selection, selectionArgs);
    }

    @Override
    public List<ClientRegistration> getClientRegistrationList(String selection, String[] selectionArgs, String sortOrder) {
        return super.query(selection, selectionArgs, sortOrder);
    }

    @Override
    public Long insert(ClientRegistration clientRegistration) {
        // Rejecting null here raises a clear IllegalArgumentException before anything reaches the
        // base insert.
        if (clientRegistration == null) {
            throw new IllegalArgumentException("clientRegistration is null");
        }
        
        return super.insert(clientRegistration);
    }

    @Override
    public Integer insert(List<ClientRegistration> clientRegistrationList) {
        if (clientRegistrationList == null) {
            throw new IllegalArgumentException("clientRegistrationList is null");
        }
        
        return super.insert(clientRegistrationList);
    }

    @Override
    public Integer update(ClientRegistration clientRegistration) {
        if (clientRegistration == null) {
            throw new IllegalArgumentException("clientRegistration is null");
        }
        
        // The object's id selects the row. An object whose id is null passes the null check but
        // throws a NullPointerException here. Every column from the row provider is written, ID
        // included.
        return super.update(clientRegistration, ID + " = ?", new String[] {clientRegistration.getId().toString()});
    }

    @Override
    public Integer delete(ClientRegistration clientRegistration) {
        if (clientRegistration == null) {
            throw new IllegalArgumentException("clientRegistration is null");
        }
        
        return super.delete(ID + " = ?", new String[] {clientRegistration.getId().toString()});
    }

    @Override
    public Integer delete(List<ClientRegistration> clientRegistrationList) {
        if (clientRegistrationList == null) {
            throw new IllegalArgumentException("clientRegistrationList is null");
        }
        
        // With three elements that each match one row, the result is 3. An element whose id
        // matches no row adds 0, and an empty list returns 0.
        int count = 0;
        for(ClientRegistration clientRegistration : clientRegistrationList) {
            // This goes through the single-object delete. A null element throws an
            // IllegalArgumentException and stops the loop, and this loop does not undo rows
            // already deleted for earlier elements.
            count += delete(clientRegistration);
        }
        
        return count;
    }

    @Override
    public Integer delete(String selection, String[] selectionArgs) {
        return super.delete(selection, selectionArgs);
    }

    @Override
    public Integer delete() {
        // With no selection, this targets the whole table.
        return super.delete();
    }

}
