/*
 * Snapshot of address fields copied from a Client or a ClientRegistration at construction time.
 * Later changes to the source do not reach it. Because it is Cloneable and Serializable, it can be
 * duplicated with clone and passed around in serialized form.
 */
package pl.quaralia.aol.mobile.android.addresses;

import java.io.Serializable;

import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.ClientRegistration;

/**
 * Shipping address of a customer or of a customer registration, as shown and edited by the address
 * widgets. Copying the address back to the customer or registration is left to the caller.
 */
public class AddressData implements Serializable, Cloneable {

	/**
	 * Fixed value, so deserialization keeps accepting earlier streams even after the fields
	 * change. A field that has been removed is then silently dropped, and a new one reads as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so a source without a land id leaves it null.
	 */
	private Integer landId;
	private String addressLine1;
	private String addressLine2;
	private String city;
	private String postalCode;
	private String state;
	private String stateCode;
	private String region;

	/**
	 * Throws NullPointerException for a null client. It copies references, which is enough because
	 * the values are Integer and String.
	 */
	public AddressData(Client client) {
		landId = client.getLandId();
		addressLine1 = client.getAddressLine1();
		addressLine2 = client.getAddressLine2();
		city = client.getAddressCity();
		postalCode = client.getAddressPostalCode();
		state = client.getAddressState();
		stateCode = client.getAddressStateCode();
		region = client.getAddressRegion();
	}

	/**
	 * Reads the land id through getAddressLandId, while the Client constructor uses getLandId. The
	 * other seven getters have the same names in both sources.
	 */
	public AddressData(ClientRegistration clientRegistration) {
		landId = clientRegistration.getAddressLandId();
		addressLine1 = clientRegistration.getAddressLine1();
		addressLine2 = clientRegistration.getAddressLine2();
		city = clientRegistration.getAddressCity();
		postalCode = clientRegistration.getAddressPostalCode();
		state = clientRegistration.getAddressState();
		stateCode = clientRegistration.getAddressStateCode();
		region = clientRegistration.getAddressRegion();
	}

	public Integer getLandId() {
		return landId;
	}

	public void setLandId(Integer landId) {
		this.landId = landId;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Returns a copy; all fields are immutable values, so a shallow copy is enough.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
