package pl.quaralia.aol.mobile.android.or;

/**
 * DaoManager.
 * 
 */
public interface DaoManager {

	/**
	 * Get data access object.
	 * @param dao dao class
	 * @return dao object
	 */
	<T> T getDao(Class<T> dao);
}
