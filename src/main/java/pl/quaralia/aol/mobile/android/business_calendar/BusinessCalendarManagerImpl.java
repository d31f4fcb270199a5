/*
 * Implements BusinessCalendarManager by passing each call straight to a BusinessCalendarDAO
 * obtained once from DaoManager at construction. No caching or validation is added, so behaviour
 * on null ids or missing records is whatever the DAO does.
 */
package pl.quaralia.aol.mobile.android.business_calendar;

import android.content.Context;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.BusinessCalendar;
import pl.quaralia.aol.mobile.or.BusinessCalendarDAO;

public class BusinessCalendarManagerImpl implements BusinessCalendarManager {

	private BusinessCalendarDAO businessCalendarDAO;
		
	/**
	 * The context argument is unused. The DAO is looked up once through AppController's DaoManager
	 * and kept for the object's lifetime.
	 */
	public BusinessCalendarManagerImpl(Context context) {
		
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		businessCalendarDAO = daoManager.getDao(BusinessCalendarDAO.class);
	}

	@Override
	public BusinessCalendar getBusinessCalendar(Integer id) {

		return businessCalendarDAO.getByPK(id);
	}
	
	@Override
	public List<BusinessCalendar> getBusinessCalendars() {

		return businessCalendarDAO.getBusinessCalendarList();
	}	
		
	@Override
	public void deleteBusinessCalendar(BusinessCalendar businessCalendar) {

		businessCalendarDAO.delete(businessCalendar);
	}

	@Override
	public void insertBusinessCalendar(BusinessCalendar businessCalendar) {

		businessCalendarDAO.insert(businessCalendar);
	}	

}
