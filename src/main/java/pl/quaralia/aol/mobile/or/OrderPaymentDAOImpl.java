/*
 * Reads and writes rows of the order-payment table, keyed by the pair of payment method id and
 * order id. It does this by passing SQL filter strings with "?" placeholders, plus matching string
 * arguments, to the inherited BaseDAO operations. Lookups filter by the composite key, by an order
 * or by a payment method. Each write first rejects a null argument with IllegalArgumentException,
 * then hands the object to BaseDAO, which gets the table, columns, row handler and row provider
 * through this class's protected getters. Single-row update and delete locate the row by the two
 * key values the object holds.
 */
package pl.quaralia.aol.mobile.or;

import java.util.List;

import pl.quaralia.or.BaseDAO;
import pl.quaralia.or.DbManager;
import pl.quaralia.or.RowHandler;
import pl.quaralia.or.RowProvider;

public class OrderPaymentDAOImpl extends BaseDAO<OrderPayment> implements OrderPaymentDAO {

	public OrderPaymentDAOImpl(final DbManager dbManager) {
		super(dbManager);
	}

	protected String getTable() {
		return "'ORDER_PAYMENT'";
	}

	protected String[] getColumns() {
		return COLUMNS;
	}

	protected RowHandler<OrderPayment> getRowHandler() {
		return ROW_HANDLER;
	}

	protected RowProvider<OrderPayment> getRowProvider() {
		return ROW_PROVIDER;
	}

	/**
	 * Argument order must follow placeholder order: payment method id first, then order id. A null
	 * id throws NullPointerException from toString before any query runs.
	 */
	public OrderPayment getByPK(final java.lang.Integer paymentMethodId, final java.lang.Integer orderId) {
		return super.queryFirst("PAYMENT_METHOD_ID = ? and ORDER_ID = ?", new String[] {
				paymentMethodId.toString(), orderId.toString() });
	}

	/**
	 * Filters on the order's id, so an order whose id is null throws NullPointerException from
	 * toString.
	 */
	public List<OrderPayment> getOrderPaymentList(Order order) {
		return super.query("ORDER_ID = ?", new String[] { order.getId().toString() });
	}

	public List<OrderPayment> getOrderPaymentList(Order order, String orderBy) {
		return super.query("ORDER_ID = ?", new String[] { order.getId().toString() }, orderBy);
	}

	public List<OrderPayment> getOrderPaymentList(PaymentMethod paymentMethod) {
		return super.query("PAYMENT_METHOD_ID = ?", new String[] { paymentMethod.getId().toString() });
	}

	public List<OrderPayment> getOrderPaymentList(PaymentMethod paymentMethod, String orderBy) {
		return super.query("PAYMENT_METHOD_ID = ?", new String[] { paymentMethod.getId().toString() }, orderBy);
	}

	public List<OrderPayment> getOrderPaymentList() {
		return super.query();
	}

	/**
	 * The filter and arguments pass through unchanged; each "?" in where takes the whereArgs entry
	 * at the same position.
	 */
	public List<OrderPayment> getOrderPaymentList(final String where, final String[] whereArgs) {
		return super.query(where, whereArgs);
	}

	public List<OrderPayment> getOrderPaymentList(final String where, final String[] whereArgs, final String orderBy) {
		return super.query(where, whereArgs, orderBy);
	}

	public Long insert(final OrderPayment orderPayment) {
		if (orderPayment == null)
			throw new IllegalArgumentException("orderPayment is null");

		return super.insert(orderPayment);
	}

	public Integer insert(final List<OrderPayment> orderPaymentList) {
		if (orderPaymentList == null)
			throw new IllegalArgumentException("orderPaymentList is null");

		return super.insert(orderPaymentList);
	}

	public Integer update(final OrderPayment orderPayment) {
		if (orderPayment == null)
			throw new IllegalArgumentException("orderPayment is null");

		// The row is chosen by the key pair currently in the object, so both ids must be non-null
		// or toString throws.
		return super.update(orderPayment, "PAYMENT_METHOD_ID = ? and ORDER_ID = ?", new String[] {
				orderPayment.getPaymentMethodId().toString(), orderPayment.getOrderId().toString() });
	}

	public Integer delete(final OrderPayment orderPayment) {
		if (orderPayment == null)
			throw new IllegalArgumentException("orderPayment is null");

		return super.delete("PAYMENT_METHOD_ID = ? and ORDER_ID = ?", new String[] {
				orderPayment.getPaymentMethodId().toString(), orderPayment.getOrderId().toString() });
	}

	public Integer delete(final List<OrderPayment> orderPaymentList) {
		if (orderPaymentList == null)
			throw new IllegalArgumentException("orderPaymentList is null");

		// Sums the counts returned by the single-row delete. An empty list gives 0, and three
		// payments that each match one row give 3. A null element throws IllegalArgumentException
		// from that delete.
		int rowsDeleted = 0;
		for (OrderPayment orderPayment : orderPaymentList) {
			rowsDeleted += delete(orderPayment).intValue();
		}
		return rowsDeleted;
	}

	public Integer delete(String where, String[] whereArgs) {
		return super.delete(where, whereArgs);
	}

	public Integer delete() {
		return super.delete();
	}
}
