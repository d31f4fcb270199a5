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
    protected Boolean isWaiting;
    protected Integer profileId;
    protected Timestamp accountCreationDate;
    protected Timestamp accountDeletionDate;

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Timestamp getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(Timestamp lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public Timestamp getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Timestamp expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Timestamp getLockDate() {
        return lockDate;
    }

    public void setLockDate(Timestamp lockDate) {
        this.lockDate = lockDate;
    }

    public Boolean getIsWaiting() {
        return isWaiting;
    }

    public void setIsWaiting(Boolean isWaiting) {
        this.isWaiting = isWaiting;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public Timestamp getAccountCreationDate() {
        return accountCreationDate;
    }

    public void setAccountCreationDate(Timestamp accountCreationDate) {
        this.accountCreationDate = accountCreationDate;
    }

    public Timestamp getAccountDeletionDate() {
        return accountDeletionDate;
    }

    public void setAccountDeletionDate(Timestamp accountDeletionDate) {
        this.accountDeletionDate = accountDeletionDate;
    }
}
