/*
 * Holds the criteria for filtering the customer list: two date ranges picked from DateOption, a
 * name, a customer number and an accounts-only flag. Each DateOption carries the string resource
 * id of its label. The object is a plain mutable holder with a no-argument and an all-fields
 * constructor, and toString prints every field.
 */
package pl.quaralia.aol.mobile.android.customers;

import eu.bravimex.mobile.businessapp.R;

public class CustomersFilter {
	
	/**
	 * Date options
	 */
	public static enum DateOption{
		/**
		 * Each constant stores the string resource used to show it in the filter UI; ANY is the
		 * widest range.
		 */
		ANY(R.string.my_customers_filter_any_date),
		LAST_24_HOURS(R.string.my_customers_filter_last_24h),
		LAST_7_DAYS(R.string.my_customers_filter_last_7_days),
		LAST_30_DAYS(R.string.my_customers_filter_last_30_days);
		
		private int locKeyId;
		
		private DateOption(int locKeyId) {
			this.locKeyId = locKeyId;
		}

		public int getLocKeyId(){
			return locKeyId;
		}
	}
	
	/**
	 * Both date fields start as null, which differs from choosing ANY.
	 */
	private DateOption lastOrderDate = null;
	
	private DateOption lastLoginDate = null;
	
	private String customerName = null;
	
	private String customerNumber = null;

	/**
	 * This is a boxed Boolean that starts as false, but the setter and the constructor may store
	 * null.
	 */
	private Boolean showOnlyCustomersWithAccount = false;
	
	public CustomersFilter(){
		
	}
	
	public CustomersFilter(DateOption lastOrderDate, DateOption lastLoginDate,
			String customerName, String customerNumber, Boolean showCustomersWithAccount) {
		super();
		this.lastOrderDate = lastOrderDate;
		this.lastLoginDate = lastLoginDate;
		this.customerName = customerName;
		this.customerNumber = customerNumber;
		this.showOnlyCustomersWithAccount = showCustomersWithAccount;
	}

	public DateOption getLastOrderDate() {
		return lastOrderDate;
	}


	public void setLastOrderDate(DateOption lastOrderDate) {
		this.lastOrderDate = lastOrderDate;
	}


	public DateOption getLastLoginDate() {
		return lastLoginDate;
	}


	public void setLastLoginDate(DateOption lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}


	public String getCustomerName() {
		return customerName;
	}


	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}


	public String getCustomerNumber() {
		return customerNumber;
	}


	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}


	public Boolean getShowOnlyCustomersWithAccount() {
		return showOnlyCustomersWithAccount;
	}


	public void setShowOnlyCustomersWithAccount(Boolean showCustomersWithAccount) {
		this.showOnlyCustomersWithAccount = showCustomersWithAccount;
	}

	
	@Override
	public String toString() {
		// The output uses the label showCustomersWithAccount for the showOnlyCustomersWithAccount
		// field.
		StringBuffer sb = new StringBuffer();
		sb.append("lastOrderDate = "); sb.append(this.lastOrderDate);
		sb.append(", lastLoginDate = "); sb.append(this.lastLoginDate);
		sb.append(", customerName = "); sb.append(this.customerName);
		sb.append(", customerNumber = "); sb.append(this.customerNumber);
		sb.append(", showCustomersWithAccount = "); sb.append(this.showOnlyCustomersWithAccount);
		return sb.toString();
	}

}
