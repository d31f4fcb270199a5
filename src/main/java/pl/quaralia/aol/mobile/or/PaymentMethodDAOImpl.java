/*
 * Implements PaymentMethodDAO on top of BaseDAO. The four protected getters supply the table, the
 * columns and the converters, and each lookup becomes a "column = ?" selection with one bound
 * string argument. Key lookups go through queryFirst and list lookups go through query. Write
 * methods first reject a null object or list with IllegalArgumentException. Single-row update and
 * delete find the row by the object's ID.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class PaymentMethodDAOImpl extends BaseDAO<PaymentMethod> implements PaymentMethodDAO {

	public PaymentMethodDAOImpl(DbManager dbManager) {
		super(dbManager);
	}
	
	/**
	 * These overrides hand BaseDAO the interface constants, so the table name, column order and
	 * converters stay defined in one place.
	 */
	@Override
	protected String getTable() {
		return TABLE;
	}
	
	@Override
	protected String[] getColumns() {
		return COLUMNS;
	}
	
	@Override
	protected RowHandler<PaymentMethod> getRowHandler() {
		return ROW_HANDLER;
	}
	
	@Override
	protected RowProvider<PaymentMethod> getRowProvider() {
		return ROW_PROVIDER;
	}
	
	
	@Override
	public PaymentMethod getByPK(Integer id) {
		// The id is bound as text, so id 5 gives selection "ID = ?" with argument "5". A null id
		// throws NullPointerException from toString before any query runs.
		return super.queryFirst(ID + " = ?", new String[] { id.toString() });
	}	
	
	@Override
	public PaymentMethod getByAs400Code(String as400Code) {
		return super.queryFirst(AS400_CODE + " = ?", new String[] { as400Code.toString() });
	}	
	
	@Override
	public PaymentMethod getBySeq(Integer seq) {
		return super.queryFirst(SEQ + " = ?", new String[] { seq.toString() });
	}	
	
	@Override
	public List<PaymentMethod> getPaymentMethodList(PaymentMethodType _paymentMethodType) {
		// Selects by the type's id. For type 2 this gives selection "PAYMENT_METHOD_TYPE_ID = ?"
		// with argument "2". A null type, or a type whose id is null, fails with
		// NullPointerException.
		return super.query(PAYMENT_METHOD_TYPE_ID + " = ?", new String[] { _paymentMethodType.getId().toString() });
	}	
	
	@Override
	public List<PaymentMethod> getPaymentMethodList(PaymentMethodType _paymentMethodType, String secondarySort) {
		return super.query(PAYMENT_METHOD_TYPE_ID + " = ?", new String[] { _paymentMethodType.getId().toString()	 }, secondarySort);
	}	
	
	@Override
	public PaymentMethod getPaymentMethod(OrderPayment _orderPayment) {
		// Follows the order payment's payment method id to this table's primary key, which makes
		// it the same lookup as getByPK(_orderPayment.getPaymentMethodId()).
		return super.queryFirst(ID + " = ?", new String[] { _orderPayment.getPaymentMethodId().toString() });
	}	
	
	@Override
	public List<PaymentMethod> getPaymentMethodList() {
		return super.query();
	}	
	
	@Override
	public List<PaymentMethod> getPaymentMethodList(String selection, String[] selectionArgs) {
		return super.query(selection, selectionArgs);
	}	
	
	@Override
	public List<PaymentMethod> getPaymentMethodList(String selection, String[] selectionArgs, String orderBy) {
		return super.query(selection, selectionArgs, orderBy);
	}	
	
	@Override
	public Long insert(PaymentMethod paymentMethod) {
		if (paymentMethod == null) throw new IllegalArgumentException("paymentMethod is null");
		return super.insert(paymentMethod);
	}
	
	@Override
	public Integer insert(List<PaymentMethod> paymentMethodList) {
		if (paymentMethodList == null) throw new IllegalArgumentException("paymentMethodList is null");
		return super.insert(paymentMethodList);
	}
	
	@Override
	public Integer update(PaymentMethod paymentMethod) {
		if (paymentMethod == null) throw new IllegalArgumentException("paymentMethod is null");
		// Matches on ID, so the object must already carry its id. A null id throws
		// NullPointerException before anything is written.
		return super.update(paymentMethod, ID + " = ?", new String[] { paymentMethod.getId().toString() });
	}
	
	@Override
	public Integer delete(PaymentMethod paymentMethod) {
		if (paymentMethod == null) throw new IllegalArgumentException("paymentMethod is null");
		return super.delete(ID + " = ?", new String[] { paymentMethod.getId().toString() });
	}
	
	@Override
	public Integer delete(List<PaymentMethod> paymentMethodList) {
		if (paymentMethodList == null) throw new IllegalArgumentException("paymentMethodList is null");
		int rowsDeleted = 0;
		// Deletes one element at a time through delete(PaymentMethod) and sums the counts, so an
		// empty list gives 0. A null element stops the loop with IllegalArgumentException, and the
		// rows deleted before it stay deleted.
		for (PaymentMethod _p : paymentMethodList) rowsDeleted += delete(_p).intValue();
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
