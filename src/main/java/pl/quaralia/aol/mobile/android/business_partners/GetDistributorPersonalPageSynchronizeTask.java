/*
 * Fetches a distributor's information page in the background through SyncManager from an agreement
 * number, last name and country code, then lets a subclass handle the result and shows a
 * confirmation toast. Server refusals for an unknown distributor or a mismatched last name get
 * their own error dialogs.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.api.common.ApiDistributorInformationPage;
import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public abstract class GetDistributorPersonalPageSynchronizeTask extends
		SynchronizeTask<String, ApiDistributorInformationPage> {

	private SyncManager syncManager;

	protected Long agreementNumber;
	protected String lastName;
	protected String countryCode;

	public GetDistributorPersonalPageSynchronizeTask(AolActivity activity) {
		super(activity);
		syncManager = AppController.getManager(SyncManager.class);
	}

	@Override
	protected ApiDistributorInformationPage doSync(String... params) {

		// Expects params in the order agreement number as a decimal string, last name, country
		// code; Long.valueOf throws NumberFormatException on a non-numeric first value. The values
		// are kept in fields so postSync can read them.
		agreementNumber = Long.valueOf(params[0]);
		lastName = params[1];
		countryCode = params[2];

		return syncManager.businessPartnersGetDistributorInformationPage(agreementNumber, lastName, countryCode);
	}

	protected abstract void postSync(ApiDistributorInformationPage apiDistributorInformationPage);

	@Override
	protected void onPostSync(ApiDistributorInformationPage apiDistributorInformationPage) {
		// The subclass handles the page before the OK toast appears.
		postSync(apiDistributorInformationPage);
		Toast.makeText(activity, R.string.ok, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void showError() {
		if (apiException instanceof NotOkJsonStatusException) {
			NotOkJsonStatusException notOkJsonStatusException = (NotOkJsonStatusException) apiException;
			if (NotOkJsonStatusException.Status.NOT_FOUND.equals(notOkJsonStatusException.getStatus())) {
				super.showErrorDialog(R.string.error, R.string.business_partners_not_found, false, null);
			} else if (NotOkJsonStatusException.Status.LAST_NAME_DOES_NOT_MATCH.equals(notOkJsonStatusException.getStatus())) {
				super.showErrorDialog(R.string.error, R.string.business_partners_last_name_does_not_match, false, null);
			} else {
				super.showError();
			}
		} else {
			super.showError();
		}
	}
}
