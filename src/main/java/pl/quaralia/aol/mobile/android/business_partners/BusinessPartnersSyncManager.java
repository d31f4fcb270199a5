package pl.quaralia.aol.mobile.android.business_partners;

import java.sql.Timestamp;
import java.util.Collection;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.business_partners.ApiBusinessPartnersCreationResult;
import pl.quaralia.aol.api.common.ApiDistributorInformationPage;
import pl.quaralia.aol.mobile.or.BusinessPartner;

/**
 * Server-side operations that also update the local store when they succeed.
 */
public interface BusinessPartnersSyncManager {
	void synchronizeBusinessPartners(ApiClient apiClient);

	/**
	 * Returns the server timestamp, or null on failure, in which case the local row is left
	 * unchanged.
	 */
	Timestamp updateBusinessPartner(ApiClient apiClient, BusinessPartner businessPartner, String lastName);

	/**
	 * Adds or overrides to local db and returns true on success. Returns false if business partners could not be
	 * retrieved from the server.
	 */
	boolean retrieveBusinessPartners(ApiClient apiClient, Collection<Integer> businessPartnersIds);

	/**
	 * Deletes business partner from server and returns the timestamp received on success or null if server does not
	 * respond.
	 */
	Timestamp deleteBusinessPartner(ApiClient apiClient, Integer id);

	/**
	 * Returns null on failure. On success the partner is stored locally with the id, creation date
	 * and timestamp the server assigned.
	 */
	ApiBusinessPartnersCreationResult createBusinessPartner(ApiClient apiClient, BusinessPartner businessPartner,
			String lastName);

	/**
	 * Returns the distributor information page from the server.
	 */
	ApiDistributorInformationPage getDistributorInformationPage(ApiClient apiClient, Long agreementNumber,
			String lastName, String countryCode);
}
