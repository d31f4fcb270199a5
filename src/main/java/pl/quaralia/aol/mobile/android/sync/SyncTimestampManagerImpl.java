/*
 * Stores one last-synchronization timestamp per data area in a single Synchronization record that
 * is reached through SynchronizationDAO. Every getter and setter first calls getSynchronization,
 * which returns the first stored record, or creates and inserts one when none exists. Each setter
 * changes one field on that record and writes it back with update. Nothing is cached between
 * calls, so each call re-reads the record from the DAO.
 */
package pl.quaralia.aol.mobile.android.sync;

import android.content.Context;

import java.sql.Timestamp;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.Synchronization;
import pl.quaralia.aol.mobile.or.SynchronizationDAO;

/**
 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager
 */
public class SyncTimestampManagerImpl implements SyncTimestampManager {

	/**
	 * DAO shared by all methods; it is the only state this class holds, and it is fetched once in
	 * the constructor.
	 */
	private SynchronizationDAO synchronizationDAO;

	/**
	 * Creates timestamp manager.
	 */
	public SyncTimestampManagerImpl(Context ctx) {
		// Requires a DaoManager to be registered in AppController before this class is
		// constructed; otherwise the DAO lookup has nothing to work with.
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		synchronizationDAO = daoManager.getDao(SynchronizationDAO.class);
	}

	/**
	 * Returns the single record that holds all timestamps, creating it lazily so that callers
	 * never need to check whether a record exists.
	 */
	private Synchronization getSynchronization() {
		List<Synchronization> synchronizations = synchronizationDAO.getSynchronizationList();
		Synchronization synchronization;
		// When more than one row is returned, only the first is read or updated; the others are
		// ignored by every method here.
		if (synchronizations.size() > 0) {
			synchronization = synchronizations.get(0);
		} else {
			synchronization = new Synchronization();
			// new Timestamp(0) is the epoch (0 ms), so on an empty table the ten fields set below
			// read back as the epoch rather than null.
			Timestamp initialTimestamp = new Timestamp(0);
			synchronization.setLastSyncTs(initialTimestamp);
			synchronization.setCatalogLastSyncTs(initialTimestamp);
			synchronization.setNewsLastSyncTs(initialTimestamp);
			synchronization.setShoppingListsLastSyncTs(initialTimestamp);
			synchronization.setNotificationsLastSyncTs(initialTimestamp);
			synchronization.setSponsoringLastSyncTs(initialTimestamp);
			synchronization.setCustomersLastSyncTs(initialTimestamp);
			synchronization.setBusinessPartnersSyncTs(initialTimestamp);
			synchronization.setProductSetsLastSyncTs(initialTimestamp);
			synchronization.setGiftCouponsLastSyncTs(initialTimestamp);
			// The record is inserted right away. The next call then finds it at index 0 instead of
			// creating a second one, and the setters' update calls have a stored row to change.
			synchronizationDAO.insert(synchronization);
		}
		return synchronization;
	}

	/**
	 * {@inheritDoc} <br/>
	 * <br/>
	 * Implementation walkthrough:<br/>
	 * Stores the timestamp in the synchronization record.
	 * 
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#setLastSyncTimestamp(Timestamp)
	 */
	public void setLastSyncTimestamp(Timestamp timestamp) {
		// Read-modify-write: load or create the record, change one field, then persist it. Every
		// setter below repeats this sequence.
		Synchronization synchronization = getSynchronization();
		synchronization.setLastSyncTs(timestamp);
		// Without this update the new value would be lost, because the next call re-reads the
		// record from the DAO rather than reusing this object.
		synchronizationDAO.update(synchronization);
	}

	/**
	 * {@inheritDoc} <br/>
	 * <br/>
	 * Implementation walkthrough:<br/>
	 * Reads the timestamp from the synchronization record.
	 * 
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#getLastSyncTimestamp()
	 */
	public Timestamp getLastSyncTimestamp() {
		// Even a getter can write to the database: on an empty table, getSynchronization inserts
		// the initial record before the value is returned.
		return getSynchronization().getLastSyncTs();
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#setSponsoringLastSyncTimestamp(java.sql.Timestamp)
	 */
	public void setSponsoringLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		synchronization.setSponsoringLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#getSponsoringLastSyncTimestamp()
	 */
	public Timestamp getSponsoringLastSyncTimestamp() {
		return getSynchronization().getSponsoringLastSyncTs();
	}
	
	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#setShoppingListsLastSyncTimestamp(java.sql.Timestamp)
	 */
	public void setShoppingListsLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		synchronization.setShoppingListsLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#getShoppingListsLastSyncTimestamp()
	 */
	public Timestamp getShoppingListsLastSyncTimestamp() {
		// On a fresh record this returns the epoch value set in getSynchronization.
		return getSynchronization().getShoppingListsLastSyncTs();
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#setNewsLastSyncTimestamp(java.sql.Timestamp)
	 */
	public void setNewsLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		synchronization.setNewsLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#getNewsLastSyncTimestmap()
	 */
	public Timestamp getNewsLastSyncTimestmap() {
		return getSynchronization().getNewsLastSyncTs();
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#setNotificationsLastSynchronizationDate(java.sql.Timestamp)
	 */
	public void setNotificationsLastSynchronizationDate(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		synchronization.setNotificationsLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#getNotificationsLastSynchronizationDate()
	 */
	public Timestamp getNotificationsLastSynchronizationDate() {
		// Backed by the notifications timestamp field, which is also initialised to the epoch when
		// the record is created.
		return getSynchronization().getNotificationsLastSyncTs();
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#setMyCustomersLastSyncTimestamp(java.sql.Timestamp)
	 */
	public void setMyCustomersLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		synchronization.setCustomersLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#getMyCustomersLastSyncTimestamp()
	 */
	public Timestamp getMyCustomersLastSyncTimestamp() {
		return getSynchronization().getCustomersLastSyncTs();
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#setMyCustomerRegistrationsLastSync(java.sql.Timestamp)
	 */
	public void setMyCustomerRegistrationsLastSync(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		// The customer registrations field is not among those initialised in getSynchronization,
		// so before the first call to this setter the getter returns whatever a new
		// Synchronization holds by default.
		synchronization.setCustomerRegistrationsLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	/**
	 * @see pl.quaralia.aol.mobile.android.sync.SyncTimestampManager#getMyCustomerRegistrationsLastSync()
	 */
	public Timestamp getMyCustomerRegistrationsLastSync() {
		return getSynchronization().getCustomerRegistrationsLastSyncTs();
	}

	@Override
	public void setBusinessPartnersLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		// The business partners field has a setter name without "LastSync", but it follows the
		// same read-modify-write pattern as the other setters.
		synchronization.setBusinessPartnersSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	@Override
	public Timestamp getBusinessPartnersLastSyncTimestamp() {
		return getSynchronization().getBusinessPartnersSyncTs();
	}
	
	@Override
	public Timestamp getRecommendedProductSetsLastSyncTimestamp() {
		// Reads the product sets field, which is initialised to the epoch along with the others.
		return getSynchronization().getProductSetsLastSyncTs();
	}
	
	@Override
	public void setRecommendedProductSetsLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		synchronization.setProductSetsLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	@Override
	public void setBusinessCalendarLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		// Like the customer registrations field, the business calendar field gets no initial value
		// in getSynchronization.
		synchronization.setBusinessCalendarSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	@Override
	public Timestamp getBusinessCalendarLastSyncTimestamp() {
		return getSynchronization().getBusinessCalendarSyncTs();
	}
	
	@Override
	public void setGiftCouponsLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		// The gift coupons field is initialised to the epoch when the record is created and is
		// overwritten here.
		synchronization.setGiftCouponsLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}

	@Override
	public Timestamp getGiftCouponsLastSyncTimestamp() {
		return getSynchronization().getGiftCouponsLastSyncTs();
	}

	public Timestamp getCatalogLastSyncTimestamp() {
		// The catalog field is one of the ten set to the epoch when the record is first created.
		return getSynchronization().getCatalogLastSyncTs();
	}

	public void setCatalogLastSyncTimestamp(Timestamp timestamp) {
		Synchronization synchronization = getSynchronization();
		// This setter follows the same read-modify-write sequence, so it also creates the record
		// if none exists yet.
		synchronization.setCatalogLastSyncTs(timestamp);
		synchronizationDAO.update(synchronization);
	}
}
