/*
 * Implements the detail-value DAO on BaseDAO, supplying the table, columns, row handler and row
 * provider through the overridden hooks. Each public method builds a selection for its call.
 * Single rows are addressed by the composite key "CLIENT_ADDITIONAL_DETAIL_TYPE_ID = ? and
 * CLIENT_ID = ?", with both values bound as strings in that order. The list lookups filter on one
 * side of the key, by type or by client, and can pass an ORDER BY clause straight through. Null
 * objects given to writes are rejected with IllegalArgumentException, while null key fields or
 * null lookup arguments fail with NullPointerException on toString.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class ClientAdditionalDetailValueDAOImpl extends BaseDAO<ClientAdditionalDetailValue>
		implements ClientAdditionalDetailValueDAO {

	// /////////////////////////////////////////////
	// CONSTRUCTORS ////
	// /////////////////////////////////////////////
	public ClientAdditionalDetailValueDAOImpl(DbManager dbManager) {
		// BaseDAO keeps the DbManager; this class holds no fields.
		super(dbManager);
	}

	// /////////////////////////////////////////////
	// OVERRIDE ////
	// /////////////////////////////////////////////
	@Override
	protected String getTable() {
		return TABLE;
	}

	@Override
	protected String[] getColumns() {
		return COLUMNS;
	}

	@Override
	protected RowHandler<ClientAdditionalDetailValue> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<ClientAdditionalDetailValue> getRowProvider() {
		return ROW_PROVIDER;
	}

	// /////////////////////////////////////////////
	// DAO METHODS ////
	// /////////////////////////////////////////////
	@Override
	public ClientAdditionalDetailValue getByPK(Integer clientAdditionalDetailTypeId, Integer clientId) {
		// For type id 1 and client id 42 the arguments are "1" and "42", matched to the two
		// placeholders in order. Swapping them would look up the wrong pair.
		return super.queryFirst(CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ? and " + CLIENT_ID + " = ?",
				new String[] { clientAdditionalDetailTypeId.toString(), clientId.toString() });
	}

	@Override
	public List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(ClientAdditionalDetailType clientAdditionalDetailType) {
		// Selects the values of one type across all clients; only the type's ID is taken from the
		// object passed.
		return super.query(CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ?", new String[] { clientAdditionalDetailType.getId()
				.toString() });
	}

	@Override
	public List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(ClientAdditionalDetailType clientAdditionalDetailType,
			String orderBy) {
		return super.query(CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ?", new String[] { clientAdditionalDetailType.getId()
				.toString() }, orderBy);
	}

	@Override
	public List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(Client client) {
		// Selects every detail value stored for one client, whatever the type. The client must
		// have a non-null id.
		return super.query(CLIENT_ID + " = ?", new String[] { client.getId().toString() });
	}

	@Override
	public List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(Client client, String orderBy) {
		return super.query(CLIENT_ID + " = ?", new String[] { client.getId().toString() }, orderBy);
	}

	@Override
	public List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList() {
		return super.query();
	}

	@Override
	public List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(String selection,
			String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}

	@Override
	public List<ClientAdditionalDetailValue> getClientAdditionalDetailValueList(String selection,
			String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}

	@Override
	public Long insert(ClientAdditionalDetailValue clientAdditionalDetailValue) {
		if (clientAdditionalDetailValue == null) {
			throw new IllegalArgumentException("clientAdditionalDetailValue is null");
		}
		return super.insert(clientAdditionalDetailValue);
	}

	@Override
	public Integer insert(List<ClientAdditionalDetailValue> clientAdditionalDetailValueList) {
		if (clientAdditionalDetailValueList == null) {
			throw new IllegalArgumentException("clientAdditionalDetailValueList is null");
		}
		return super.insert(clientAdditionalDetailValueList);
	}

	@Override
	public Integer update(ClientAdditionalDetailValue clientAdditionalDetailValue) {
		if (clientAdditionalDetailValue == null) {
			throw new IllegalArgumentException("clientAdditionalDetailValue is null");
		}
		// Both key parts come from the object itself, so the update touches only the row with that
		// exact pair. If either part is null, the call throws NullPointerException before anything
		// is written.
		return super.update(clientAdditionalDetailValue, CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ? and " + CLIENT_ID + " = ?", new String[] {
        clientAdditionalDetailValue.getClientAdditionalDetailTypeId().toString(), clientAdditionalDetailValue.getClientId().toString() });
	}

	@Override
	public Integer delete(ClientAdditionalDetailValue clientAdditionalDetailValue) {
		if (clientAdditionalDetailValue == null) {
			throw new IllegalArgumentException("clientAdditionalDetailValue is null");
		}
		// Uses the same composite-key match as update, so a row is removed only when both the type
		// id and the client id agree.
		return super.delete(CLIENT_ADDITIONAL_DETAIL_TYPE_ID + " = ? and " + CLIENT_ID + " = ?", new String[] {
        clientAdditionalDetailValue.getClientAdditionalDetailTypeId().toString(), clientAdditionalDetailValue.getClientId().toString() });
	}

	@Override
	public Integer delete(List<ClientAdditionalDetailValue> clientAdditionalDetailValueList) {
		if (clientAdditionalDetailValueList == null) {
			throw new IllegalArgumentException("clientAdditionalDetailValueList is null");
		}
		// Adds up the counts of the single deletes, so an empty list gives 0. A null element stops
		// the loop with IllegalArgumentException after the earlier elements are already gone.
		int rowsDeleted = 0;
		for (ClientAdditionalDetailValue clientAdditionalDetailValue : clientAdditionalDetailValueList) {
			rowsDeleted += delete(clientAdditionalDetailValue);
		}
		return rowsDeleted;
	}

	@Override
	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}

	@Override
	public Integer delete() {
		// Forwards without any selection, unlike the keyed and selection-based overloads.
		return super.delete();
	}

}
