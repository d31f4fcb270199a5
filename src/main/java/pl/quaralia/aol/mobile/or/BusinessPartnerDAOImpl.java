/*
 * Implements BusinessPartnerDAO on BaseDAO by supplying the interface's table, columns, row
 * handler and row provider, then passing each operation on to BaseDAO. Single-row lookups, updates
 * and deletes select with "ID = ?". The partner lookup by agreement number and country code joins
 * two placeholders with "and". Null objects and lists are rejected with IllegalArgumentException
 * before any database call.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class BusinessPartnerDAOImpl extends BaseDAO<BusinessPartner> implements BusinessPartnerDAO {

	public BusinessPartnerDAOImpl(DbManager dbManager) {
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
	protected RowHandler<BusinessPartner> getRowHandler() {
		return ROW_HANDLER;
	}

	@Override
	protected RowProvider<BusinessPartner> getRowProvider() {
		return ROW_PROVIDER;
	}

	public BusinessPartner getByPK(Integer param) {
		return super.queryFirst(ID + " = ?", new String[]{param.toString()});
	}

	public BusinessPartner getByBravimexAgreementNumberCountryCode(Long bravimexAgreementNumber, String countryCode) {
		// Both arguments must be non-null, since each is turned into a string for the selection.
		// Only the first matching row comes back.
		return super.queryFirst(BRAVIMEX_AGREEMENT_NUMBER + " = ? and " + COUNTRY_CODE + " = ?", new String[]{bravimexAgreementNumber.toString(), countryCode.toString()});
	}

	public BusinessPartner getBusinessPartner(ShoppingList param) {
		// Uses the id that the shopping list stores for its partner. A list with a null business
		// partner id throws NullPointerException.
		return super.queryFirst(ID + " = ?", new String[]{param.getBusinessPartnerId().toString()});
	}

	public List<BusinessPartner> getBusinessPartnerList() {
		return super.query();
	}

	public List<BusinessPartner> getBusinessPartnerList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}

	public List<BusinessPartner> getBusinessPartnerList(String selection, String[] selectionArgs, String sortOrder) {
		return super.query(selection, selectionArgs, sortOrder);
	}

	public Long insert(BusinessPartner param) {
		if (param == null) {
			throw new IllegalArgumentException("businessPartner is null");
		}
		return super.insert(param);
	}

	public Integer insert(List<BusinessPartner> param) {
		if (param == null) {
			throw new IllegalArgumentException("businessPartnerList is null");
		}
		return super.insert(param);
	}

	/**
	 * The row is matched by getId(), so an object without an id throws NullPointerException. All
	 * mapped columns are rewritten from ROW_PROVIDER.
	 */
	public Integer update(BusinessPartner param) {
		if (param == null) {
			throw new IllegalArgumentException("businessPartner is null");
		}
		return super.update(param, ID + " = ?", new String[]{param.getId().toString()});
	}

	public Integer delete(BusinessPartner param) {
		if (param == null) {
			throw new IllegalArgumentException("businessPartner is null");
		}
		return super.delete(ID + " = ?", new String[]{param.getId().toString()});
	}

	/**
	 * Each element is deleted by id through the single-object delete, and the counts are summed.
	 * An empty list returns 0. A null element throws IllegalArgumentException partway through,
	 * after the earlier rows are already gone.
	 */
	public Integer delete(List<BusinessPartner> param) {
		if (param == null) {
			throw new IllegalArgumentException("businessPartnerList is null");
		}
		Integer result = 0;
		for (BusinessPartner id : param) {
			result += this.delete(id);
		}
		return result;
	}

	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}

	/**
	 * Passes no selection, so it goes to BaseDAO's whole-table delete.
	 */
	public Integer delete() {
		return super.delete();
	}

}
