package pl.quaralia.aol.mobile.android.orders;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Properties shared by the order list entries: the order's dictionary values resolved to names and
 * codes, its sums, and the order entity it was built from.
 */
public abstract class OrderWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer orderId;
	private Timestamp orderDate;
	private Integer orderTypeId;
	private String orderTypeName;
	private String orderTypeCode;
	private Integer orderStatusId;
	private String orderStatusName;
	private String orderStatusCode;
	private BigDecimal sum;
	private BigDecimal sumPV;

	/**
	 * The order entity; its class tells the kind of order apart, so readers check it with
	 * instanceof or cast it.
	 */
	private Serializable originalOrder;

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Timestamp getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Timestamp orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderTypeId(Integer orderTypeId) {
		this.orderTypeId = orderTypeId;
	}

	public String getOrderTypeName() {
		return orderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}

	public String getOrderTypeCode() {
		return orderTypeCode;
	}

	public void setOrderTypeCode(String orderTypeCode) {
		this.orderTypeCode = orderTypeCode;
	}

	public void setOrderStatusId(Integer orderStatusId) {
		this.orderStatusId = orderStatusId;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public String getOrderStatusCode() {
		return orderStatusCode;
	}

	public void setOrderStatusCode(String orderStatusCode) {
		this.orderStatusCode = orderStatusCode;
	}

	public BigDecimal getSum() {
		return sum;
	}

	public void setSum(BigDecimal sum) {
		this.sum = sum;
	}

	public BigDecimal getSumPV() {
		return sumPV;
	}

	public void setSumPV(BigDecimal sumPV) {
		this.sumPV = sumPV;
	}

	public Serializable getOriginalOrder() {
		return originalOrder;
	}

	public void setOriginalOrder(Serializable originalOrder) {
		this.originalOrder = originalOrder;
	}
}
