/*
 * Mutable, serializable holder for one payment method type: id, code, name and an online-payment
 * flag, each nullable and unchecked. Instances compare by identity.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'PAYMENT_METHOD_TYPE'
 */
public class PaymentMethodType implements Serializable {

	protected Integer id;
	protected String code;
	protected String name;
	/**
	 * An Integer, not a boolean, so it can be null and hold any number; code that tests it must
	 * handle null before unboxing.
	 */
	protected Integer isOnlinePayment;

	public PaymentMethodType() {
	}

	public PaymentMethodType(Integer id, String code, String name, Integer isOnlinePayment) {
		setId(id);
		setCode(code);
		setName(name);
		setIsOnlinePayment(isOnlinePayment);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getIsOnlinePayment() {
		return isOnlinePayment;
	}

	public void setIsOnlinePayment(Integer isOnlinePayment) {
		this.isOnlinePayment = isOnlinePayment;
	}

}
