/*
 * Serializable bean with nine account fields: a login, a profile id, an isWaiting flag and six
 * Timestamps. Each setter stores the given reference as is, so a Timestamp such as lockDate or
 * accountDeletionDate that is passed as null stays null.
 */
package pl.quaralia.aol.api.customers;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Account data returned by customers.createAccount.
 */
public class ApiCreateAccountSummary implements Serializable {

    protected Timestamp updateTimestamp;
    protected String login;
    protected Timestamp lastLoginDate;
    protected Timestamp expirationDate;
    protected Timestamp lockDate;
    /**
     * A Boolean, so it has three states, true, false and null, and must be null-checked before
     * unboxing.
     */
    protected Boolean isWaiting;
    protected Integer profileId;
    protected Timestamp accountCreationDate;
    protected Timestamp accountDeletionDate;

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setLastLoginDate(Timestamp lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setExpirationDate(Timestamp expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setLockDate(Timestamp lockDate) {
        this.lockDate = lockDate;
    }

    public void setIsWaiting(Boolean isWaiting) {
        this.isWaiting = isWaiting;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public void setAccountCreationDate(Timestamp accountCreationDate) {
        this.accountCreationDate = accountCreationDate;
    }

    public void setAccountDeletionDate(Timestamp accountDeletionDate) {
        this.accountDeletionDate = accountDeletionDate;
    }
}
