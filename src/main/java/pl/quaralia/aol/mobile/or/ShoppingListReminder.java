/*
 * Holds one reminder as a serializable pair of shopping list id and reminder event code, with
 * equality and hashing over both fields so two instances with the same values compare equal.
 */
package pl.quaralia.aol.mobile.or;

import java.io.Serializable;

public class ShoppingListReminder implements Serializable {

	/**
	 * Links the value class to its DAO interface, mirroring POJO_CLASS on the DAO side.
	 */
	public static final Class<ShoppingListReminderDAO> DAO_INTERFACE_CLASS =
        ShoppingListReminderDAO.class;

    /**
     * Property names in camel case, distinct from the upper-case column names in
     * ShoppingListReminderDAO.
     */
    public static final String SHOPPING_LIST_ID = "shoppingListId";
    public static final String REMINDER_EVENT_CODE = "reminderEventCode";
    
    protected Integer shoppingListId;
    protected String reminderEventCode;

    public ShoppingListReminder() {
    }

    /**
     * Goes through the setters, so both fields may be null.
     */
    public ShoppingListReminder(Integer shoppingListId, String reminderEventCode) {
        setShoppingListId(shoppingListId);
        setReminderEventCode(reminderEventCode);
    }

    public Integer getShoppingListId() {
        return this.shoppingListId;
    }

	public void setShoppingListId(Integer shoppingListId) {
		this.shoppingListId = shoppingListId;
	}

    public String getReminderEventCode() {
        return this.reminderEventCode;
    }

    public void setReminderEventCode(String reminderEventCode) {
        this.reminderEventCode = reminderEventCode;
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("ShoppingListReminder [")
            .append(String.format("shoppingListId=%s, ", this.shoppingListId))
            .append(String.format("reminderEventCode=%s", this.reminderEventCode))
            .append("]")
            .toString();
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash where a null field adds 0, e.g. both fields null gives 31 *
        // (31 * 1 + 0) + 0 = 961.
        final int prime = 31;
        int result = 1;
        result = result * prime + ((this.shoppingListId == null)? 0 : this.shoppingListId.hashCode());
        result = result * prime + ((this.reminderEventCode == null)? 0 : this.reminderEventCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }
        ShoppingListReminder other = (ShoppingListReminder)obj;
        // Null-safe per field: two null ids count as equal, one null and one non-null do not.
        if (this.shoppingListId == null) {
            if (other.shoppingListId != null) {
                return false;
            }
        } else if (!this.shoppingListId.equals(other.shoppingListId)) {
            return false;
        }
        if (this.reminderEventCode == null) {
            if (other.reminderEventCode != null) {
                return false;
            }
        } else if (!this.reminderEventCode.equals(other.reminderEventCode)) {
            return false;
        }
        return true;
    }

}
