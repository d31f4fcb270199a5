/*
 * Spinner option for an order type that also exposes the wrapped order-type object and its code.
 */
package pl.quaralia.aol.mobile.android.orders;

public interface OrderTypeWrapper extends ViewHelper.SpinnerOption {
	Object getOriginalOrderType();

	String getCode();
}
