/*
 * Implements PaymentMethodTypeDAO on BaseDAO. The four protected getters supply the interface
 * constants, and each lookup becomes a one-argument "column = ?" selection. Write methods reject
 * null input with IllegalArgumentException before delegating. Single-row update and delete address
 * a row by its ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class PaymentMethodTypeDAOImpl extends BaseDAO<PaymentMethodType> implements PaymentMethodTypeDAO {

	public PaymentMethodTypeDAOImpl(DbManager dbManager) {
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
	protected RowHandler<PaymentMethodType> getRowHandler() {
		return ROW_HANDLER;
	}
	
	@Override
	protected RowProvider<PaymentMethodType> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	
	@Override
	public PaymentMethodType getByPK(Integer id) {
		return super.queryFirst(ID + " = ?", new String[] { id.toString() });
	}	
	
	@Override
	public PaymentMethodType getByCode(String code) {
		// Code and name lookups match the column exactly and go through queryFirst. A null
		// argument throws NullPointerException from toString.
		return super.queryFirst(CODE + " = ?", new String[] { code.toString() });
	}	
	
	@Override
	public PaymentMethodType getByName(String name) {
		return super.queryFirst(NAME + " = ?", new String[] { name.toString() });
	}	
	
	@Override
	public PaymentMethodType getPaymentMethodType(PaymentMethod _paymentMethod) {
		// Resolves a payment method's type by binding the method's PAYMENT_METHOD_TYPE_ID to this
		// table's ID. A method with no type id throws NullPointerException.
		return super.queryFirst(ID + " = ?", new String[] { _paymentMethod.getPaymentMethodTypeId().toString() });
	}	
	
	@Override
	public List<PaymentMethodType> getPaymentMethodTypeList() {
		return super.query();
	}	
	
	@Override
	public List<PaymentMethodType> getPaymentMethodTypeList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}	
	
	@Override
	public List<PaymentMethodType> getPaymentMethodTypeList(String selection, String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}	
	
	@Override
	public Long insert(PaymentMethodType paymentMethodType) {
		if (paymentMethodType == null) throw new IllegalArgumentException("paymentMethodType is null");
		return super.insert(paymentMethodType);
	}
	
	@Override
	public Integer insert(List<PaymentMethodType> paymentMethodTypeList) {
		if (paymentMethodTypeList == null) throw new IllegalArgumentException("paymentMethodTypeList is null");
		return super.insert(paymentMethodTypeList);
	}
	
	@Override
	public Integer update(PaymentMethodType paymentMethodType) {
		if (paymentMethodType == null) throw new IllegalArgumentException("paymentMethodType is null");
		// The row is found through getId(), so a type must have its id set before update or
		// delete. A null id throws NullPointerException.
		return super.update(paymentMethodType, ID + " = ?", new String[] { paymentMethodType.getId().toString() });
	}
	
	@Override
	public Integer delete(PaymentMethodType paymentMethodType) {
		if (paymentMethodType == null) throw new IllegalArgumentException("paymentMethodType is null");
		return super.delete(ID + " = ?", new String[] { paymentMethodType.getId().toString() });
	}
	
	@Override
	public Integer delete(List<PaymentMethodType> paymentMethodTypeList) {
		if (paymentMethodTypeList == null) throw new IllegalArgumentException("paymentMethodTypeList is null");
		int rowsDeleted = 0;
		// Deletes element by element and sums the counts, so an empty list gives 0. A null element
		// throws IllegalArgumentException partway through, and the deletions already done remain.
		for (PaymentMethodType _p : paymentMethodTypeList) rowsDeleted += delete(_p).intValue();
		return rowsDeleted;
	}

	@Override
	public Integer delete(String selection, String[] selectionArgs) {
		return super.delete(selection, selectionArgs);
	}

	@Override
	public Integer delete() {
		return super.delete();
	}


}
