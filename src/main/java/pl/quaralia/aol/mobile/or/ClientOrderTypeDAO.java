/*
 * Declares the data-access contract for client order types and maps ClientOrderType to the
 * CLIENT_ORDER_TYPE table, in the same layout as the item DAO. COLUMNS sets the order ID, CODE,
 * NAME, and the row handler reads cursor positions 0 to 2 in that order. The row provider writes
 * each field as a String under its column name. Lookups by code, by key and by owning order are
 * only declared here.
 */
package pl.quaralia.aol.mobile.or;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public interface ClientOrderTypeDAO {

	public static final String TABLE = "'CLIENT_ORDER_TYPE'";

	public static final Class<ClientOrderType> POJO_CLASS = ClientOrderType.class;

	public static final String ID = "ID";
	public static final String CODE = "CODE";
	public static final String NAME = "NAME";

	/**
	 * Positions here must match the indexes 0, 1 and 2 used in ClientOrderTypeRowHandler.
	 */
	public static final String[] COLUMNS = new String[]{
		ID,
		CODE,
		NAME,
	};

	public static final ClientOrderTypeRowHandler ROW_HANDLER = new ClientOrderTypeRowHandler();
	public static final ClientOrderTypeRowProvider ROW_PROVIDER = new ClientOrderTypeRowProvider();

	public static class ClientOrderTypeRowHandler implements RowHandler<ClientOrderType> {

		@Override
		public ClientOrderType getObject(Cursor cursor) {
			ClientOrderType obj = new ClientOrderType();
			// Each column is checked for NULL first, so a NULL stays null in the bean.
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

	public static class ClientOrderTypeRowProvider implements RowProvider<ClientOrderType> {

		@Override
		public ContentValues getRow(ClientOrderType pojo) {
			ContentValues row = new ContentValues();
			Integer id = pojo.getId();
			// Null fields are put as explicit nulls, so the row always carries all three keys.
			row.put(ID, id == null ? null : id.toString());
			String code = pojo.getCode();
			row.put(CODE, code == null ? null : code.toString());
			String name = pojo.getName();
			row.put(NAME, name == null ? null : name.toString());
			return row;
		}
	}

	public List<ClientOrderType> getClientOrderTypeList();

	public ClientOrderType getByCode(String code);

	public ClientOrderType getByPK(Integer id);

	public ClientOrderType getClientOrderType(ClientOrder clientOrder);

	public List<ClientOrderType> getClientOrderTypeList(String where, String[] values);

	public List<ClientOrderType> getClientOrderTypeList(String where, String[] values, String orderBy);

	public Long insert(ClientOrderType clientOrderType);

	public Integer insert(List<ClientOrderType> pojo);

	/**
	 * Accepts any RowHandler, letting a caller map the matched row to a type other than
	 * ClientOrderType.
	 */
	public <V> V selectObject(String where, String[] whereValues, RowHandler<V> rowHandler);

	public Integer update(ClientOrderType clientOrderType);

	public Integer delete(ClientOrderType clientOrderType);

	public Integer delete(List<ClientOrderType> clientOrderTypeList);

	public Integer delete(String where, String[] values);

	public Integer delete();
}
