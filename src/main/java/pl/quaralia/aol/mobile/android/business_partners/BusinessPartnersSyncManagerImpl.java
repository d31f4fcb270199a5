/*
 * Keeps local business partners in step with the server and sends local creations, updates and
 * deletions to it through ApiClient. synchronizeBusinessPartners asks for partners changed since
 * the stored sync timestamp, downloads new or modified ones in one batch, asks the server to
 * delete unmodified ids not held locally, and removes local partners the server did not list. The
 * server's response timestamp is saved only when every step succeeded, so a partial run repeats
 * the same window next time. Updates and creations touch the local store only after the server
 * returns data.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.content.Context;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.ModificationTuple;
import pl.quaralia.aol.api.business_partners.ApiBusinessPartner;
import pl.quaralia.aol.api.business_partners.ApiBusinessPartnersCreationResult;
import pl.quaralia.aol.api.common.ApiDistributorInformationPage;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.BusinessPartner;

public class BusinessPartnersSyncManagerImpl implements BusinessPartnersSyncManager {

	private SyncTimestampManager syncTimestampManager;
	private BusinessPartnersManager businessPartnersManager;

	public BusinessPartnersSyncManagerImpl(Context c) {
		syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
		businessPartnersManager = AppController.getManager(BusinessPartnersManager.class);
	}

	public void synchronizeBusinessPartners(ApiClient apiClient) {

		Timestamp modifiedSince = syncTimestampManager.getBusinessPartnersLastSyncTimestamp();
		ApiData<List<ModificationTuple>> apiData = apiClient.businessPartnersList(modifiedSince);
		List<ModificationTuple> webList = apiData.getData();

		// A null list means no answer arrived; nothing local changes and the stored timestamp
		// stays, so the next run retries from it.
		if (null == webList) { // error while obtaining answer from the server
			AppLog.w(this, "Business partners list synchronization failed, answer not received.");

		} else {
			boolean syncCompleted = true;
			// foundOnTheWeb holds every id the server listed and decides which local partners
			// survive; newAndModifiedOnTheWeb holds the ids to download.
			Set<Integer> foundOnTheWeb = new HashSet<Integer>();
			Set<Integer> newAndModifiedOnTheWeb = new HashSet<Integer>();

			for (ModificationTuple modification : webList) {
				foundOnTheWeb.add(modification.getId());
				BusinessPartner businessPartner = businessPartnersManager.getBusinessPartner(modification.getId());

				if (businessPartner == null) {

					if (modification.isModified()) {

						newAndModifiedOnTheWeb.add(modification.getId());

					} else {
						// Listed as unmodified yet absent locally, so the server is asked to
						// delete it; a null timestamp means the request failed and keeps the sync
						// timestamp from advancing.
						Timestamp deletionTimestamp = deleteBusinessPartner(apiClient, modification.getId());
						if (deletionTimestamp == null) {
							AppLog.w(this, "Business partners synchronization braked at deleteBusinessPartner %s.",
									modification.getId());
							syncCompleted = false;
						}
					}

				} else {

					if (modification.isModified()) {

						newAndModifiedOnTheWeb.add(modification.getId());

					}
				}

			} // end of for

			// Worked case: the server lists 5 (modified) and 7 (unmodified) while 5 and 9 are
			// stored; 5 is downloaded here, 7 is deleted on the server above, and 9 is removed
			// locally below.
			if (!newAndModifiedOnTheWeb.isEmpty()) {
				boolean result = retrieveBusinessPartners(apiClient, newAndModifiedOnTheWeb);
				if (!result) {
					AppLog.w(this, "Business partner synchronization braked at retrieveBusinessPartner");
					syncCompleted = false;
				}
			}

			// Runs even when an earlier step failed, removing any stored partner whose id the
			// server did not list.
			for (BusinessPartner businessPartner : businessPartnersManager.getBusinessPartners()) {
				if (!foundOnTheWeb.contains(businessPartner.getId())) {
					// delete in local db, since we know we have it on the
					// mobile and not on the web:
					businessPartnersManager.deleteBusinessPartner(businessPartner);
				}
			}

			if (syncCompleted) {
				// The timestamp comes from the server's response, not the device clock.
				syncTimestampManager.setBusinessPartnersLastSyncTimestamp(apiData.getTimestamp());
				AppLog.d(this, "Synchronization of business partners successfully completed.");
			} else {
				AppLog.d(this, "Synchronization of business partners not completed.");
			}
		}

	}

	public Timestamp updateBusinessPartner(ApiClient apiClient, BusinessPartner businessPartner, String lastName) {
		AppLog.d(this, "Update business partner: %s", businessPartner.getId());
		ApiBusinessPartner apiBusinessPartner = toApiBusinessPartner(businessPartner);

		// A null timestamp means the update was not accepted; the local row is then left untouched
		// and null is returned.
		Timestamp updateTimestamp = apiClient.businessPartnersUpdate(apiBusinessPartner, lastName).getData();
		if (updateTimestamp == null) {
			AppLog.w(this, "Business partners synchronization braked at updateBusinessPartner %s.", businessPartner);

		} else {
			businessPartner.setUpdateTimestamp(updateTimestamp);
			businessPartnersManager.updateBusinessPartner(businessPartner);
		}

		return updateTimestamp;
	}

	/**
	 * Copies field by field, so a field added to BusinessPartner reaches the server only if it is
	 * also set here.
	 */
	private ApiBusinessPartner toApiBusinessPartner(BusinessPartner businessPartner) {
		ApiBusinessPartner apiBusinessPartner = new ApiBusinessPartner();
		apiBusinessPartner.setId(businessPartner.getId());
		apiBusinessPartner.setBravimexAgreementNumber(businessPartner.getBravimexAgreementNumber());
		apiBusinessPartner.setCountryCode(businessPartner.getCountryCode());
		apiBusinessPartner.setCreationDate(businessPartner.getCreationDate());
		apiBusinessPartner.setEmail(businessPartner.getEmail());
		apiBusinessPartner.setName(businessPartner.getName());
		apiBusinessPartner.setNotes(businessPartner.getNotes());
		apiBusinessPartner.setPhoneNumber(businessPartner.getPhoneNumber());
		apiBusinessPartner.setUpdateTimestamp(businessPartner.getUpdateTimestamp());
		return apiBusinessPartner;
	}

	public boolean retrieveBusinessPartners(ApiClient apiClient, Collection<Integer> businessPartnersIds) {
		// True whenever the server answers, even with an empty list; false only when no data
		// arrived, in which case nothing is stored.
		boolean retrieved = false;

		List<ApiBusinessPartner> apiBusinessPartners = apiClient.businessPartnersDetails(businessPartnersIds).getData();

		if (apiBusinessPartners == null) { // request failed, some issue occured on the server side or in the
			// transmission
			AppLog.w(this, "Retrieving business partners failed.");

		} else {
			for (ApiBusinessPartner apiBusinessPartner : apiBusinessPartners) {
				BusinessPartner businessPartner = new BusinessPartner(apiBusinessPartner.getId(),
						apiBusinessPartner.getBravimexAgreementNumber(), apiBusinessPartner.getCountryCode(),
						apiBusinessPartner.getName(), apiBusinessPartner.getPhoneNumber(),
						apiBusinessPartner.getEmail(), apiBusinessPartner.getNotes(),
						apiBusinessPartner.getCreationDate(), apiBusinessPartner.getUpdateTimestamp());

				storeOverride(businessPartner);
			}
			retrieved = true;
		}

		return retrieved;
	}

	private void storeOverride(BusinessPartner businessPartner) {
		AppLog.d(this, "Save business partner: %s", businessPartner.getId());
		// Deleting first means a partner already stored is replaced by the server's copy rather
		// than inserted a second time.
		businessPartnersManager.deleteBusinessPartner(businessPartner);
		businessPartnersManager.insertBusinessPartner(businessPartner);
	}

	public Timestamp deleteBusinessPartner(ApiClient apiClient, Integer id) {
		AppLog.d(this, "Delete business partner: %s", id);
		// Only contacts the server; the local store is not changed here.
		return apiClient.businessPartnersDelete(id).getData();
	}

	public ApiBusinessPartnersCreationResult createBusinessPartner(ApiClient apiClient,
			BusinessPartner businessPartner, String lastName) {
		AppLog.d(this, "Create business partner: %s", businessPartner.getId());
		ApiBusinessPartner apiBusinessPartner = toApiBusinessPartner(businessPartner);

		ApiBusinessPartnersCreationResult result = apiClient.businessPartnersCreate(apiBusinessPartner, lastName)
				.getData();

		if (result == null) {
			AppLog.w(this, "Business partners synchronization braked at createBusinessPartner %s.", businessPartner);

		} else {
			// The server assigns the id, creation date and update timestamp, which are copied onto
			// the partner before the local insert, so a failed creation stores nothing.
			businessPartner.setId(result.getId());
			businessPartner.setCreationDate(result.getCreationDate());
			businessPartner.setUpdateTimestamp(result.getUpdateTimestamp());
			businessPartnersManager.insertBusinessPartner(businessPartner);
		}

		return result;
	}

	public ApiDistributorInformationPage getDistributorInformationPage(ApiClient apiClient, Long agreementNumber,
			String lastName, String countryCode) {
		return apiClient.distributorInformationPage(agreementNumber, lastName, countryCode).getData();
	}

}
