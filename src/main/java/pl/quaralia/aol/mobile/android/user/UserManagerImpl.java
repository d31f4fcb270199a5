/*
 * Reads and refreshes the user's locally stored profile, photo, monthly points, financial
 * parameters and permissions through DAOs obtained from the app's DaoManager. The getters read
 * only local tables, while syncUser and syncPermissions pull data from the API client and
 * overwrite those tables. Profile and financial parameters are each kept as a single row, updated
 * in place when present and inserted otherwise. Points and permissions are deleted and fully
 * reinserted.
 */
package pl.quaralia.aol.mobile.android.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.points.ApiFinancialParameters;
import pl.quaralia.aol.api.points.ApiPointsAndFinancialParameters;
import pl.quaralia.aol.api.points.ApiRepresentativePoints;
import pl.quaralia.aol.api.user.ApiUserData;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.io.IOUtils;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.BravimexRepresentativePoints;
import pl.quaralia.aol.mobile.or.BravimexRepresentativePointsDAO;
import pl.quaralia.aol.mobile.or.FinancialParameter;
import pl.quaralia.aol.mobile.or.FinancialParameterDAO;
import pl.quaralia.aol.mobile.or.PersonalInfo;
import pl.quaralia.aol.mobile.or.PersonalInfoDAO;
import pl.quaralia.aol.mobile.or.UserPermission;
import pl.quaralia.aol.mobile.or.UserPermissionDAO;

public class UserManagerImpl implements UserManager {

	/**
	 * The DAOs are resolved once, when the instance is created, so AppController must already
	 * supply a DaoManager at that point.
	 */
	private DaoManager daoManager = AppController.getManager(DaoManager.class);
	private BravimexRepresentativePointsDAO bravimexRepresentativePointsDAO= daoManager.getDao(BravimexRepresentativePointsDAO.class);
	private FinancialParameterDAO financialParameterDAO = daoManager.getDao(FinancialParameterDAO.class);
	private PersonalInfoDAO personalInfoDAO = daoManager.getDao(PersonalInfoDAO.class);
	private UserPermissionDAO userPermissionDAO = daoManager.getDao(UserPermissionDAO.class);

	public UserManagerImpl(Context context) {

	}

	@Override
	public BravimexRepresentativePoints getMyPoints(Integer year, Integer month) {
		return bravimexRepresentativePointsDAO.getByPK(year, month);
	}

	@Override
	public PersonalInfo getPersonalInfo() {
		PersonalInfo result;
		List<PersonalInfo> personalInfos = personalInfoDAO.getPersonalInfoList();
		// Exactly one row is expected. Zero or several rows are logged as an error and give null,
		// which syncUser treats as a reason to insert a new row.
		if (personalInfos.size() == 1) {
			result = personalInfos.get(0);
		} else {
			AppLog.e(this, "Personal info has not 1 record but " + personalInfos.size());
			result = null;
		}
		return result;
	}

	@Override
	public Drawable getPersonalImage(Integer personalInfoId) {
		Drawable result = null;
		byte[] image = personalInfoDAO.getPersonalPagePhoto(personalInfoId);
		// Returns null when no photo bytes are stored for the id.
		if (image != null) {
			InputStream is = new ByteArrayInputStream(image);

			TypedValue value = new TypedValue();
			// Density 0 equals TypedValue.DENSITY_DEFAULT; the last argument is only the source
			// name passed to the drawable.
			value.density = 0;
			result = Drawable.createFromResourceStream(null, value, is, "personal_photo");
		}
		return result;
	}

	@Override
	public FinancialParameter getFinancialParameter() {
		FinancialParameter result;
		List<FinancialParameter> financialParameters = financialParameterDAO.getFinancialParameterList();
		if (financialParameters.size() == 1) {
			result = financialParameters.get(0);
		} else {
			AppLog.e(this, "Financial parameter has not 1 record but " + financialParameters.size());
			result = null;
		}
		return result;
	}

	@Override
	public boolean syncUser(ApiClient apiClient) {
		boolean result;
		// Read before the download so the existing row's id can be reused for an update instead of
		// inserting a second row.
		PersonalInfo personalInfo = getPersonalInfo();

		ApiUserData apiUserData = apiClient.userData().getData();
		// If the user-data fetch fails, nothing local changes.
		if (apiUserData == null) {
			result = false;
		} else {
			PersonalInfo pi = new PersonalInfo();
			pi.setBravimexAgreementNumber(apiUserData.getBravimexAgreementNumber());
			pi.setCountryOfOriginCode(apiUserData.getCountryOfOriginCode());
			pi.setDisplayName(apiUserData.getDisplayName());
			pi.setEmailAddress(apiUserData.getEmailAddress());
			pi.setExpiryDate(apiUserData.getExpiryDate());
			pi.setPinLevel(apiUserData.getPinLevel());
			pi.setProfileInternalName(apiUserData.getProfileName());
			pi.setProfileCode(apiUserData.getProfileCode());

			Content content = apiClient.personalPhoto();
			if (content != null) {
				pi.setPersonalPagePhotoCt(content.getType());
			}

			// store personal info
			if (personalInfo == null) {
				personalInfoDAO.insert(pi);
			} else {
				pi.setId(personalInfo.getId());
				personalInfoDAO.update(pi);
			}
			if (content != null) {
				// The id is read back from the table, which also covers the insert case where pi
				// was given no id here.
				personalInfoDAO.setPersonalPagePhoto(getPersonalInfo().getId(), IOUtils.toByteArray(content.getStream()));
			}

			// store points
			ApiPointsAndFinancialParameters apiPointsAndFinancialParameters = apiClient.pointsAndFinancialParameters().getData();
			// A failed points fetch returns false, but the personal info and photo written above
			// stay stored.
			if (apiPointsAndFinancialParameters == null) {
				result = false;
			} else {
				List<ApiRepresentativePoints> apiPlist = apiPointsAndFinancialParameters.getPointsList();
				List<BravimexRepresentativePoints> modelRepresentativePoints = new ArrayList<>();
				for(ApiRepresentativePoints pointsREST : apiPlist) {
					BravimexRepresentativePoints p = new BravimexRepresentativePoints(
							pointsREST.getYear(),
							pointsREST.getMonth(),
							pointsREST.getPersonalPv(),
							pointsREST.getGroupPv(),
							pointsREST.getTotalStars(),
							pointsREST.getJokerMonth(),
							pointsREST.getBonusLevel(),
							pointsREST.getPersonalBv(),
							pointsREST.getGroupBv(),
							pointsREST.getAwardPv(),
							pointsREST.getMonthStars(),
							pointsREST.getPerformanceBonus(),
							pointsREST.getGroupAwardBv(),
							pointsREST.getQualifiedLegs(),
							pointsREST.getUpdateTimestamp());
					modelRepresentativePoints.add(p);
				}
				// All stored months are replaced, so an empty points list leaves the table empty.
				bravimexRepresentativePointsDAO.delete();
				bravimexRepresentativePointsDAO.insert(modelRepresentativePoints);


				FinancialParameter modelFinancialParameters = getFinancialParameter();

				ApiFinancialParameters apiFP = apiPointsAndFinancialParameters.getFinancialParameters();
				FinancialParameter p = new FinancialParameter();
				p.setArValue(apiFP.getArValue());
				p.setDeferredPaymentCredit(apiFP.getDeferredPaymentCredit());
				p.setMemberPlusDiscount(apiFP.getMemberPlusDiscount());
				p.setMemberTurnoverAutoRenew(apiFP.getMemberTurnoverAutoRenew());
				p.setTarValue(apiFP.getTarValue());
				p.setUpdateTimestamp(apiFP.getUpdateTimestamp());
				// Follows the same single-row rule as personal info: insert when no valid row
				// exists, otherwise overwrite the row under the existing id.
				if (modelFinancialParameters == null) {
					financialParameterDAO.insert(p);
				} else {
					p.setId(modelFinancialParameters.getId());
					financialParameterDAO.update(p);
				}
				result = true;
			}
		}
		return result;
	}

	@Override
	public void syncPermissions(ApiClient apiClient) {
		List<String> permissions = apiClient.userPermissions().getData();
		// Permissions are wiped before reinsertion, so the stored set matches exactly the codes
		// from the latest call.
		userPermissionDAO.delete();
		for(String permissionCode : permissions) {
			UserPermission p = new UserPermission(null, permissionCode, permissionCode);
			userPermissionDAO.insert(p);
		}
	}

	@Override
	public boolean hasPermission(UserPermission permission) {
		// Only the code is compared; the permission counts as granted when any stored row has that
		// code.
		return userPermissionDAO.getByCode(permission.getCode()) != null;
	}
}
