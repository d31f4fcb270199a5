/*
 * Plain implementation of OrderTypeWrapper. The wrapped order type, the display name returned as
 * the spinner option name, and the code are all fixed in the constructor.
 */
package pl.quaralia.aol.mobile.android.orders;

public class OrderTypeWrapperImpl implements OrderTypeWrapper {
	
	private Object orderType;
	private String name;
	private String code;

	public OrderTypeWrapperImpl(final Object orderType, final String name, final String code) {
		this.orderType = orderType;
		this.name = name;
		this.code = code;
	}

	@Override
	public Object getOriginalOrderType() {
		return orderType;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getCode() {
		return code;
	}
}
