/*
 * Builds DAO objects by reflection: each getDao call loads the class named after the requested
 * type plus "Impl" and creates a new instance around the shared DbManager.
 */
package pl.quaralia.aol.mobile.android.or;

import android.content.Context;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.or.DbManager;

/**
 * DaoManager implementation.
 * 
 */
public class DaoManagerImpl implements DaoManager {
	
	/** db manager */
	private DbManager dbManager;
	
	/**
	 * Creates data manager object.
	 * @param applicationContext app context
	 */
	public DaoManagerImpl(Context applicationContext) {
		
		dbManager = AppController.getManager(DbManager.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getDao(Class<T> dao) {
		
		try {
			// For NotificationDAO this loads NotificationDAOImpl, which must have a constructor
			// taking DbManager.
			Class<T> daoImpl = (Class<T>)Class.forName(dao.getName() + "Impl");
			return daoImpl.getDeclaredConstructor(DbManager.class).newInstance(dbManager);
		} catch (Exception e) {
			
			// Any lookup or construction failure is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
