/*
 * Value object for the order-history filter: a date option, the order-number text, and the codes
 * of the selected order types. Equality and hashing cover all three fields, so two filters read
 * from identical control states compare equal and hash alike.
 */
package pl.quaralia.aol.mobile.android.orders;

import java.util.List;

public class OrdersHistoryFilter {

	private DateOption date;
	private String orderNumber;

	private List<String> orderTypes;

	public DateOption getDate() {
		return date;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public List<String> getOrderTypes() {
		return orderTypes;
	}

	public void setDate(final DateOption date) {
		this.date = date;
	}

	public void setOrderNumber(final String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderTypes(final List<String> orderTypes) {
		this.orderTypes = orderTypes;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field adds 0; with all three fields null the hash is 31*(31*(31*1+0)+0)+0 =
		// 29791.
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		result = prime * result + ((orderNumber == null) ? 0 : orderNumber.hashCode());
		result = prime * result + ((orderTypes == null) ? 0 : orderTypes.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrdersHistoryFilter other = (OrdersHistoryFilter) obj;
		// DateOption supplies values(), so it is an enum and reference comparison is its equality.
		if (date != other.date)
			return false;
		if (orderNumber == null) {
			if (other.orderNumber != null)
				return false;
		} else if (!orderNumber.equals(other.orderNumber))
			return false;
		if (orderTypes == null) {
			if (other.orderTypes != null)
				return false;
		} else if (!orderTypes.equals(other.orderTypes))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "OrdersHistoryFilter [date=" + date + ", orderNumber=" + orderNumber + ", orderTypes=" + orderTypes
				+ "]";
	}
}
