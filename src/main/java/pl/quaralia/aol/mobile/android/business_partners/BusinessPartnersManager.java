/*
 * Declares the local store operations for business partners: list all, insert returning the new
 * key, update, fetch by id and delete.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import java.util.List;

import pl.quaralia.aol.mobile.or.BusinessPartner;

public interface BusinessPartnersManager {
	List<BusinessPartner> getBusinessPartners();

	Long insertBusinessPartner(BusinessPartner businessPartner);

	void updateBusinessPartner(BusinessPartner businessPartner);

	BusinessPartner getBusinessPartner(Integer businessPartnerId);

	void deleteBusinessPartner(BusinessPartner businessPartner);
}
