package pl.quaralia.aol.mobile.android.user;

import android.graphics.drawable.Drawable;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.mobile.or.BravimexRepresentativePoints;
import pl.quaralia.aol.mobile.or.FinancialParameter;
import pl.quaralia.aol.mobile.or.PersonalInfo;
import pl.quaralia.aol.mobile.or.UserPermission;

/**
 * Read access to the user's locally stored profile, points, financial parameters and permissions.
 * The sync methods refresh that local store from the API client. Getters can return null when
 * nothing, or no single record, is stored. Callers should therefore handle null before the first
 * successful sync.
 */
public interface UserManager {

	/**
	 * Gets financial parameters
	 * @return FinancialParameters relevant for user
	 */
	FinancialParameter getFinancialParameter();

	/**
	 * Gets the person's points for given year and month
	 * @param year year to get the points for
	 * @param month month to get the points for
	 * @return Points of the user in given month/year
	 */
	BravimexRepresentativePoints getMyPoints(Integer year, Integer month);

	/**
	 * Gets the person's personal info
	 *
	 * @return PersonalInfo containing this person's data
	 */
	PersonalInfo getPersonalInfo();

	/**
	 * Gets the person's personal image
	 * @param personalInfoId ID of personal info for which the image should be loaded
	 *
	 * @return Personal image for this person
	 */
	Drawable getPersonalImage(Integer personalInfoId);

	/**
	 * Synchronizes user data, points and financial parameters.
	 * @param apiClient client used to perform API requests
	 * @return false when synchronization failed
	 */
	boolean syncUser(ApiClient apiClient);

	/**
	 * Synchronizes user permissions.
	 * @param apiClient client used to perform API requests
	 */
	void syncPermissions(ApiClient apiClient);

	/**
	 * Checks whether a user has a permission
	 * @param permission permission to check
	 * @return true when the user has the permission
	 */
	boolean hasPermission(UserPermission permission);

}
