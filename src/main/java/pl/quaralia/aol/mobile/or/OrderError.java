/*
 * Holds one error tied to an order: its own id, the orderId, an as400Code, a short info string and
 * a description. The order is referenced only by integer id, so several errors can share one
 * orderId and nothing here groups them.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'ORDER_ERROR'
 */
public class OrderError implements Serializable {

	protected Integer id;
	protected Integer orderId;
	protected String as400Code;
	protected String info;
	protected String description;

	public OrderError() {
	}

	/**
	 * as400Code, info and description are three Strings in a row, so their order must be checked
	 * at each call.
	 */
	public OrderError(Integer id, Integer orderId, String as400Code, String info, String description) {
		setId(id);
		setOrderId(orderId);
		setAs400Code(as400Code);
		setInfo(info);
		setDescription(description);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getAs400Code() {
		return as400Code;
	}

	public void setAs400Code(String as400Code) {
		this.as400Code = as400Code;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
