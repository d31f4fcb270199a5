/*
 * Holds a per-country count as an id, a country string and an Integer count. It has only the empty
 * constructor, so it is filled through setters.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

/**
 * Obiekt reprezentujący rekord z tabeli 'INCOMING_ORDERS_IN_OTHER_COUNTRIES'
 */
public class IncomingOrdersInOtherCountries implements Serializable {

	protected Integer id;
	protected String country;
	/**
	 * count is a boxed Integer, so adding it into a primitive total throws NullPointerException
	 * when it was never set.
	 */
	protected Integer count;

	public IncomingOrdersInOtherCountries() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

}
