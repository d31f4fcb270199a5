/*
 * Holds one row of the SYNCHRONIZATION table as a mutable bean: an Integer id and thirteen
 * nullable Timestamps, one general and one for each data area named by the remaining fields.
 * SynchronizationDAO's row handler builds an instance from a Cursor by reading columns by position
 * and calling the setters. Its row provider reads the getters back into ContentValues and stores
 * each Timestamp as epoch milliseconds. The string constants hold the bean property names, and the
 * DAO holds the matching column names. equals, hashCode and toString cover all fourteen fields.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized before the change will then fail to
 * deserialize.
 */
@SuppressWarnings("serial")
public class Synchronization implements Serializable {

	/**
	 * Property-name constants, one per field and spelled exactly as the field. The DAO interface
	 * holds the upper-case column name for each, so renaming a field means updating both lists and
	 * the getter and setter pair.
	 */
	public static final String ID = "id";
	public static final String LAST_SYNC_TS = "lastSyncTs";
	public static final String CATALOG_LAST_SYNC_TS = "catalogLastSyncTs";
	public static final String NEWS_LAST_SYNC_TS = "newsLastSyncTs";
	public static final String SHOPPING_LISTS_LAST_SYNC_TS = "shoppingListsLastSyncTs";
	public static final String NOTIFICATIONS_LAST_SYNC_TS = "notificationsLastSyncTs";
	public static final String SPONSORING_LAST_SYNC_TS = "sponsoringLastSyncTs";
	public static final String CUSTOMERS_LAST_SYNC_TS = "customersLastSyncTs";
	public static final String ORDERS_LAST_SYNC_TS = "ordersLastSyncTs";
	/**
	 * This key and BUSINESS_CALENDAR_SYNC_TS have no "Last" in their names, matching their fields
	 * and accessors. Keep the spelling aligned with those members rather than with the other keys.
	 */
	public static final String BUSINESS_PARTNERS_SYNC_TS = "businessPartnersSyncTs";
	public static final String CUSTOMER_REGISTRATIONS_LAST_SYNC_TS = "customerRegistrationsLastSyncTs";
	public static final String PRODUCT_SETS_LAST_SYNC_TS = "productSetsLastSyncTs";
	public static final String BUSINESS_CALENDAR_SYNC_TS = "businessCalendarSyncTs";
	public static final String GIFT_COUPONS_LAST_SYNC_TS = "giftCouponsLastSyncTs";

	/**
	 * Class literal of the DAO interface whose TABLE, COLUMNS, ROW_HANDLER and ROW_PROVIDER map
	 * this bean to the SYNCHRONIZATION table.
	 */
	public static final Class<SynchronizationDAO> DAO_INTERFACE_CLASS = SynchronizationDAO.class;

	/**
	 * Null when the ID column is SQL NULL; otherwise the row handler reads it with getInt from
	 * column 0.
	 */
	protected Integer id;
	/**
	 * Timestamps are mutable, and getters and setters pass the same reference through without
	 * copying. Changing a held Timestamp's time or nanos therefore changes this object's equals
	 * and hashCode result, for example while it sits in a HashSet.
	 */
	protected Timestamp lastSyncTs;
	/**
	 * Each Timestamp field follows the same null rule. The row handler sets null when its column
	 * is SQL NULL, and the row provider writes null back, so null means no stored time for that
	 * area.
	 */
	protected Timestamp catalogLastSyncTs;
	protected Timestamp newsLastSyncTs;
	protected Timestamp shoppingListsLastSyncTs;
	protected Timestamp notificationsLastSyncTs;
	protected Timestamp sponsoringLastSyncTs;
	protected Timestamp customersLastSyncTs;
	protected Timestamp ordersLastSyncTs;
	protected Timestamp businessPartnersSyncTs;
	protected Timestamp customerRegistrationsLastSyncTs;
	protected Timestamp productSetsLastSyncTs;
	protected Timestamp businessCalendarSyncTs;
	protected Timestamp giftCouponsLastSyncTs;

	/**
	 * Leaves every field null; the DAO row handler starts from this state and then sets each field
	 * from its column.
	 */
	public Synchronization() {
		super();
	}

	/**
	 * Assigns through the public setters rather than the fields directly. If a subclass overrides
	 * a setter, that override runs here, before the subclass constructor body has initialised its
	 * own fields.
	 */
	public Synchronization(Integer id, Timestamp lastSyncTs, Timestamp catalogLastSyncTs, Timestamp newsLastSyncTs,
			Timestamp shoppingListsLastSyncTs, Timestamp notificationsLastSyncTs, Timestamp sponsoringLastSyncTs,
			Timestamp customersLastSyncTs, Timestamp ordersLastSyncTs, Timestamp businessPartnersSyncTs,
			Timestamp customerRegistrationsLastSyncTs, Timestamp productSetsLastSyncTs,
			Timestamp businessCalendarSyncTs, Timestamp giftCouponsLastSyncTs) {
		this();
		this.setId(id);
		this.setLastSyncTs(lastSyncTs);
		this.setCatalogLastSyncTs(catalogLastSyncTs);
		this.setNewsLastSyncTs(newsLastSyncTs);
		this.setShoppingListsLastSyncTs(shoppingListsLastSyncTs);
		this.setNotificationsLastSyncTs(notificationsLastSyncTs);
		this.setSponsoringLastSyncTs(sponsoringLastSyncTs);
		this.setCustomersLastSyncTs(customersLastSyncTs);
		this.setOrdersLastSyncTs(ordersLastSyncTs);
		this.setBusinessPartnersSyncTs(businessPartnersSyncTs);
		this.setCustomerRegistrationsLastSyncTs(customerRegistrationsLastSyncTs);
		this.setProductSetsLastSyncTs(productSetsLastSyncTs);
		this.setBusinessCalendarSyncTs(businessCalendarSyncTs);
		this.setGiftCouponsLastSyncTs(giftCouponsLastSyncTs);
	}

	/**
	 * Get the 'id' attribute.
	 * 
	 * @return Integer id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Set the 'id' attribute.
	 * 
	 * @param id
	 *            id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Get the 'lastSyncTs' attribute.
	 * 
	 * @return Timestamp lastSyncTs
	 */
	public Timestamp getLastSyncTs() {
		// Returns the held reference, so a caller that calls setTime on it edits this bean in
		// place.
		return lastSyncTs;
	}

	/**
	 * Set the 'lastSyncTs' attribute.
	 * 
	 * @param lastSyncTs
	 *            lastSyncTs to set
	 */
	public void setLastSyncTs(Timestamp lastSyncTs) {
		// Stores the given reference as is, and null is accepted. A later change to the caller's
		// Timestamp object also shows up through this field.
		this.lastSyncTs = lastSyncTs;
	}

	/**
	 * Get the 'catalogLastSyncTs' attribute.
	 * 
	 * @return Timestamp catalogLastSyncTs
	 */
	public Timestamp getCatalogLastSyncTs() {
		return catalogLastSyncTs;
	}

	/**
	 * Set the 'catalogLastSyncTs' attribute.
	 * 
	 * @param catalogLastSyncTs
	 *            catalogLastSyncTs to set
	 */
	public void setCatalogLastSyncTs(Timestamp catalogLastSyncTs) {
		this.catalogLastSyncTs = catalogLastSyncTs;
	}

	/**
	 * Get the 'newsLastSyncTs' attribute.
	 * 
	 * @return Timestamp newsLastSyncTs
	 */
	public Timestamp getNewsLastSyncTs() {
		return newsLastSyncTs;
	}

	/**
	 * Set the 'newsLastSyncTs' attribute.
	 * 
	 * @param newsLastSyncTs
	 *            newsLastSyncTs to set
	 */
	public void setNewsLastSyncTs(Timestamp newsLastSyncTs) {
		this.newsLastSyncTs = newsLastSyncTs;
	}

	/**
	 * Get the 'shoppingListsLastSyncTs' attribute.
	 * 
	 * @return Timestamp shoppingListsLastSyncTs
	 */
	public Timestamp getShoppingListsLastSyncTs() {
		return shoppingListsLastSyncTs;
	}

	/**
	 * Set the 'shoppingListsLastSyncTs' attribute.
	 * 
	 * @param shoppingListsLastSyncTs
	 *            shoppingListsLastSyncTs to set
	 */
	public void setShoppingListsLastSyncTs(Timestamp shoppingListsLastSyncTs) {
		this.shoppingListsLastSyncTs = shoppingListsLastSyncTs;
	}

	/**
	 * Get the 'notificationsLastSyncTs' attribute.
	 * 
	 * @return Timestamp notificationsLastSyncTs
	 */
	public Timestamp getNotificationsLastSyncTs() {
		return notificationsLastSyncTs;
	}

	/**
	 * Set the 'notificationsLastSyncTs' attribute.
	 * 
	 * @param notificationsLastSyncTs
	 *            notificationsLastSyncTs to set
	 */
	public void setNotificationsLastSyncTs(Timestamp notificationsLastSyncTs) {
		this.notificationsLastSyncTs = notificationsLastSyncTs;
	}

	/**
	 * Get the 'sponsoringLastSyncTs' attribute.
	 * 
	 * @return Timestamp sponsoringLastSyncTs
	 */
	public Timestamp getSponsoringLastSyncTs() {
		return sponsoringLastSyncTs;
	}

	/**
	 * Set the 'sponsoringLastSyncTs' attribute.
	 * 
	 * @param sponsoringLastSyncTs
	 *            sponsoringLastSyncTs to set
	 */
	public void setSponsoringLastSyncTs(Timestamp sponsoringLastSyncTs) {
		this.sponsoringLastSyncTs = sponsoringLastSyncTs;
	}

	/**
	 * Get the 'customersLastSyncTs' attribute.
	 * 
	 * @return Timestamp customersLastSyncTs
	 */
	public Timestamp getCustomersLastSyncTs() {
		return customersLastSyncTs;
	}

	/**
	 * Set the 'customersLastSyncTs' attribute.
	 * 
	 * @param customersLastSyncTs
	 *            customersLastSyncTs to set
	 */
	public void setCustomersLastSyncTs(Timestamp customersLastSyncTs) {
		this.customersLastSyncTs = customersLastSyncTs;
	}

	/**
	 * Get the 'ordersLastSyncTs' attribute.
	 * 
	 * @return Timestamp ordersLastSyncTs
	 */
	public Timestamp getOrdersLastSyncTs() {
		return ordersLastSyncTs;
	}

	/**
	 * Set the 'ordersLastSyncTs' attribute.
	 * 
	 * @param ordersLastSyncTs
	 *            ordersLastSyncTs to set
	 */
	public void setOrdersLastSyncTs(Timestamp ordersLastSyncTs) {
		this.ordersLastSyncTs = ordersLastSyncTs;
	}

	/**
	 * Get the 'businessPartnersSyncTs' attribute.
	 * 
	 * @return Timestamp businessPartnersSyncTs
	 */
	public Timestamp getBusinessPartnersSyncTs() {
		return businessPartnersSyncTs;
	}

	/**
	 * Set the 'businessPartnersSyncTs' attribute.
	 * 
	 * @param businessPartnersSyncTs
	 *            businessPartnersSyncTs to set
	 */
	public void setBusinessPartnersSyncTs(Timestamp businessPartnersSyncTs) {
		this.businessPartnersSyncTs = businessPartnersSyncTs;
	}

	/**
	 * Get the 'customerRegistrationsLastSyncTs' attribute.
	 * 
	 * @return Timestamp customerRegistrationsLastSyncTs
	 */
	public Timestamp getCustomerRegistrationsLastSyncTs() {
		return customerRegistrationsLastSyncTs;
	}

	/**
	 * Set the 'customerRegistrationsLastSyncTs' attribute.
	 * 
	 * @param customerRegistrationsLastSyncTs
	 *            customerRegistrationsLastSyncTs to set
	 */
	public void setCustomerRegistrationsLastSyncTs(Timestamp customerRegistrationsLastSyncTs) {
		this.customerRegistrationsLastSyncTs = customerRegistrationsLastSyncTs;
	}

	/**
	 * Get the 'productSetsLastSyncTs' attribute.
	 * 
	 * @return Timestamp productSetsLastSyncTs
	 */
	public Timestamp getProductSetsLastSyncTs() {
		return productSetsLastSyncTs;
	}

	/**
	 * Set the 'productSetsLastSyncTs' attribute.
	 * 
	 * @param productSetsLastSyncTs
	 *            productSetsLastSyncTs to set
	 */
	public void setProductSetsLastSyncTs(Timestamp productSetsLastSyncTs) {
		this.productSetsLastSyncTs = productSetsLastSyncTs;
	}

	/**
	 * Get the 'businessCalendarSyncTs' attribute.
	 * 
	 * @return Timestamp businessCalendarSyncTs
	 */
	public Timestamp getBusinessCalendarSyncTs() {
		return businessCalendarSyncTs;
	}

	/**
	 * Set the 'businessCalendarSyncTs' attribute.
	 * 
	 * @param businessCalendarSyncTs
	 *            businessCalendarSyncTs to set
	 */
	public void setBusinessCalendarSyncTs(Timestamp businessCalendarSyncTs) {
		this.businessCalendarSyncTs = businessCalendarSyncTs;
	}

	/**
	 * Get the 'giftCouponsLastSyncTs' attribute.
	 * 
	 * @return Timestamp giftCouponsLastSyncTs
	 */
	public Timestamp getGiftCouponsLastSyncTs() {
		return giftCouponsLastSyncTs;
	}

	/**
	 * Set the 'giftCouponsLastSyncTs' attribute.
	 * 
	 * @param giftCouponsLastSyncTs
	 *            giftCouponsLastSyncTs to set
	 */
	public void setGiftCouponsLastSyncTs(Timestamp giftCouponsLastSyncTs) {
		this.giftCouponsLastSyncTs = giftCouponsLastSyncTs;
	}

	@Override
	public String toString() {
		// %s prints a null field as the text null and a Timestamp in the form yyyy-mm-dd
		// hh:mm:ss.fffffffff. Every entry but the last ends with a comma and a space, so a field
		// added here must keep that pattern.
		return "Synchronization [" + String.format("id=%s, ", id) + String.format("lastSyncTs=%s, ", lastSyncTs)
				+ String.format("catalogLastSyncTs=%s, ", catalogLastSyncTs)
				+ String.format("newsLastSyncTs=%s, ", newsLastSyncTs)
				+ String.format("shoppingListsLastSyncTs=%s, ", shoppingListsLastSyncTs)
				+ String.format("notificationsLastSyncTs=%s, ", notificationsLastSyncTs)
				+ String.format("sponsoringLastSyncTs=%s, ", sponsoringLastSyncTs)
				+ String.format("customersLastSyncTs=%s, ", customersLastSyncTs)
				+ String.format("ordersLastSyncTs=%s, ", ordersLastSyncTs)
				+ String.format("businessPartnersSyncTs=%s, ", businessPartnersSyncTs)
				+ String.format("customerRegistrationsLastSyncTs=%s, ", customerRegistrationsLastSyncTs)
				+ String.format("productSetsLastSyncTs=%s, ", productSetsLastSyncTs)
				+ String.format("businessCalendarSyncTs=%s, ", businessCalendarSyncTs)
				+ String.format("giftCouponsLastSyncTs=%s", giftCouponsLastSyncTs) + "]";
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier fold: before each field's hash is added, the running value is
		// multiplied by 31, and a null field adds 0. int overflow wraps silently. With id = 5 and
		// every other field null, the first step gives 31*1+5 = 36, and each later step only
		// multiplies by 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		// Timestamp.hashCode depends only on getTime, the millisecond value. Two timestamps that
		// differ only below a millisecond therefore share a hash while comparing unequal, which
		// the hashCode contract allows.
		result = prime * result + ((lastSyncTs == null) ? 0 : lastSyncTs.hashCode());
		result = prime * result + ((catalogLastSyncTs == null) ? 0 : catalogLastSyncTs.hashCode());
		result = prime * result + ((newsLastSyncTs == null) ? 0 : newsLastSyncTs.hashCode());
		result = prime * result + ((shoppingListsLastSyncTs == null) ? 0 : shoppingListsLastSyncTs.hashCode());
		result = prime * result + ((notificationsLastSyncTs == null) ? 0 : notificationsLastSyncTs.hashCode());
		result = prime * result + ((sponsoringLastSyncTs == null) ? 0 : sponsoringLastSyncTs.hashCode());
		result = prime * result + ((customersLastSyncTs == null) ? 0 : customersLastSyncTs.hashCode());
		result = prime * result + ((ordersLastSyncTs == null) ? 0 : ordersLastSyncTs.hashCode());
		result = prime * result + ((businessPartnersSyncTs == null) ? 0 : businessPartnersSyncTs.hashCode());
		result = prime * result
				+ ((customerRegistrationsLastSyncTs == null) ? 0 : customerRegistrationsLastSyncTs.hashCode());
		result = prime * result + ((productSetsLastSyncTs == null) ? 0 : productSetsLastSyncTs.hashCode());
		result = prime * result + ((businessCalendarSyncTs == null) ? 0 : businessCalendarSyncTs.hashCode());
		result = prime * result + ((giftCouponsLastSyncTs == null) ? 0 : giftCouponsLastSyncTs.hashCode());
		return result;
	}

	/**
	 * Value equality over all fourteen fields, using the same fields as hashCode so that equal
	 * objects always hash alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// Synchronization and equals stays symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Synchronization other = (Synchronization) obj;
		// Each field is compared null-safely: two nulls match, null against non-null fails, and
		// otherwise the value's own equals decides.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		// Timestamp.equals also compares nanoseconds. The DAO stores only getTime milliseconds, so
		// a Timestamp with sub-millisecond nanos will not equal its copy read back through the row
		// handler.
		if (lastSyncTs == null) {
			if (other.lastSyncTs != null) {
				return false;
			}
		} else if (!lastSyncTs.equals(other.lastSyncTs)) {
			return false;
		}
		if (catalogLastSyncTs == null) {
			if (other.catalogLastSyncTs != null) {
				return false;
			}
		} else if (!catalogLastSyncTs.equals(other.catalogLastSyncTs)) {
			return false;
		}
		if (newsLastSyncTs == null) {
			if (other.newsLastSyncTs != null) {
				return false;
			}
		} else if (!newsLastSyncTs.equals(other.newsLastSyncTs)) {
			return false;
		}
		if (shoppingListsLastSyncTs == null) {
			if (other.shoppingListsLastSyncTs != null) {
				return false;
			}
		} else if (!shoppingListsLastSyncTs.equals(other.shoppingListsLastSyncTs)) {
			return false;
		}
		if (notificationsLastSyncTs == null) {
			if (other.notificationsLastSyncTs != null) {
				return false;
			}
		} else if (!notificationsLastSyncTs.equals(other.notificationsLastSyncTs)) {
			return false;
		}
		if (sponsoringLastSyncTs == null) {
			if (other.sponsoringLastSyncTs != null) {
				return false;
			}
		} else if (!sponsoringLastSyncTs.equals(other.sponsoringLastSyncTs)) {
			return false;
		}
		if (customersLastSyncTs == null) {
			if (other.customersLastSyncTs != null) {
				return false;
			}
		} else if (!customersLastSyncTs.equals(other.customersLastSyncTs)) {
			return false;
		}
		if (ordersLastSyncTs == null) {
			if (other.ordersLastSyncTs != null) {
				return false;
			}
		} else if (!ordersLastSyncTs.equals(other.ordersLastSyncTs)) {
			return false;
		}
		if (businessPartnersSyncTs == null) {
			if (other.businessPartnersSyncTs != null) {
				return false;
			}
		} else if (!businessPartnersSyncTs.equals(other.businessPartnersSyncTs)) {
			return false;
		}
		if (customerRegistrationsLastSyncTs == null) {
			if (other.customerRegistrationsLastSyncTs != null) {
				return false;
			}
		} else if (!customerRegistrationsLastSyncTs.equals(other.customerRegistrationsLastSyncTs)) {
			return false;
		}
		if (productSetsLastSyncTs == null) {
			if (other.productSetsLastSyncTs != null) {
				return false;
			}
		} else if (!productSetsLastSyncTs.equals(other.productSetsLastSyncTs)) {
			return false;
		}
		if (businessCalendarSyncTs == null) {
			if (other.businessCalendarSyncTs != null) {
				return false;
			}
		} else if (!businessCalendarSyncTs.equals(other.businessCalendarSyncTs)) {
			return false;
		}
		if (giftCouponsLastSyncTs == null) {
			if (other.giftCouponsLastSyncTs != null) {
				return false;
			}
		} else if (!giftCouponsLastSyncTs.equals(other.giftCouponsLastSyncTs)) {
			return false;
		}
		// Reached only when every field matched; the first differing field returns false at once,
		// in declaration order.
		return true;
	}
}
