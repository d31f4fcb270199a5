/*
 * Passes each business partner storage call straight to a BusinessPartnerDAO obtained from the
 * DaoManager, adding no logic of its own.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.content.Context;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.BusinessPartnerDAO;

public class BusinessPartnersManagerImpl implements BusinessPartnersManager {

	private BusinessPartnerDAO businessPartnerDAO;

	/**
	 * The DAO is looked up once here, so the DaoManager must already be registered with
	 * AppController when this manager is built.
	 */
	public BusinessPartnersManagerImpl(Context context) {
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		businessPartnerDAO = daoManager.getDao(BusinessPartnerDAO.class);
	}

	public List<BusinessPartner> getBusinessPartners() {
		return businessPartnerDAO.getBusinessPartnerList(null, null, "NAME");
	}

	public Long insertBusinessPartner(BusinessPartner businessPartner) {
		return businessPartnerDAO.insert(businessPartner);
	}

	public void updateBusinessPartner(BusinessPartner businessPartner) {
		businessPartnerDAO.update(businessPartner);
	}

	public BusinessPartner getBusinessPartner(Integer businessPartnerId) {
		// Looks up by the Integer id as given; the sync treats a null result as the partner not
		// being stored locally.
		return businessPartnerDAO.getByPK(businessPartnerId);
	}

	public void deleteBusinessPartner(BusinessPartner businessPartner) {
		businessPartnerDAO.delete(businessPartner);
	}

}
