/*
 * Shows one business partner and offers its edit, delete and add-to-contacts actions. onCreate
 * reads the partner from the local store once, and onCreateView and the delete task both rely on
 * that field, so onCreate must run first. Edit opens the form in the tablet navigator, or replaces
 * this activity on a phone. Delete asks for confirmation, then runs a sync task that removes the
 * partner on the server and locally. After the delete, the tablet list is refreshed and the
 * details pane cleared, while on a phone the activity finishes.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.conf.PreferencesManager;
import pl.quaralia.aol.mobile.android.login.LoginManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.EmptyFragment;
import pl.quaralia.aol.mobile.android.widget.DialogOnClickCancelListener;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.Country;

/**
 * Shows one business partner, with buttons to edit it, delete it and add it to the address book.
 * The partner id arrives as the String argument "id".
 */
public class BusinessPartnersDetailsFragment extends AolFragment {
	private BusinessPartnersManager businessPartnersManager;
	private PreferencesManager preferencesManager;
	private SyncManager syncManager;
	private Integer businessPartnerId;
	private BusinessPartner businessPartner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		businessPartnersManager = AppController.getManager(BusinessPartnersManager.class);
		preferencesManager = AppController.getManager(PreferencesManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		// The id arrives as a string, as for the edit screen.
		businessPartnerId = Integer.valueOf(getArguments().getString("id"));
		// Loaded once and never reloaded here, so the fields show the partner as it was when this
		// fragment was created.
		businessPartner = businessPartnersManager.getBusinessPartner(businessPartnerId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ScrollView mainScrollView = (ScrollView) inflater.inflate(R.layout.fragment_business_partners_details,
				container, false);

		((TextView) mainScrollView.findViewById(R.id.businessPartners_detailsName)).setText(businessPartner.getName());
		((TextView) mainScrollView.findViewById(R.id.businessPartners_detailsAgreementNumber)).setText(businessPartner
				.getBravimexAgreementNumber().toString());
		((TextView) mainScrollView.findViewById(R.id.businessPartners_detailsEmail)).setText(businessPartner.getEmail());
		((TextView) mainScrollView.findViewById(R.id.businessPartners_detailsNotes)).setText(businessPartner.getNotes());

		// The country matters only where partners may come from several countries (CLOS), as in
		// the add and edit forms.
		if (CountrySpecificConstants.isCountryInAnyCLOS(preferencesManager.getCountryCode())) {
			// When the lookup returns null for the partner's code, the raw code is shown instead:
			// an unknown code "XX" appears as "XX".
			Country country = AppController.getManager(LoginManager.class).getCountryByCode(
					businessPartner.getCountryCode());
			((TextView) mainScrollView.findViewById(R.id.businessPartners_detailsCountry)).setText(country != null ? country
					.getName() : businessPartner.getCountryCode());
		} else {
			mainScrollView.findViewById(R.id.businessPartners_detailsCountryLayout).setVisibility(View.GONE);
		}

		((TextView) mainScrollView.findViewById(R.id.businessPartners_detailsPhoneNumber)).setText(businessPartner
				.getPhoneNumber());

		mainScrollView.findViewById(R.id.businessPartners_detailsEdit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppController.isTablet()) {
					// Navigating keeps this screen below the form, so the form's back() returns
					// to it.
					BusinessPartnersEditFragment fragment = new BusinessPartnersEditFragment();
					// The same argument Bundle is passed on, so the form parses the same String
					// "id" as this fragment.
					fragment.setArguments(getArguments());
					getNavigator().navigate(fragment);
				} else {
					// The edit screen opens a new details screen when it is left, so this one is
					// finished.
					Intent intent = new Intent(getActivity(), BusinessPartnersEditActivity.class);
					// Put back as a String, because the receiving fragment reads it with getString
					// and parses it.
					intent.putExtra("id", businessPartnerId.toString());
					getActivity().finish();
					startActivity(intent);
				}
			}
		});

		mainScrollView.findViewById(R.id.businessPartners_detailsDelete).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(R.string.business_partners_delete_confirm);
				builder.setNegativeButton(getResources().getString(R.string.no), new DialogOnClickCancelListener());
				builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The task's constructor takes an AolActivity, so the hosting activity
						// must be one for this cast to succeed.
						new DeleteBusinessPartnerTask((AolActivity) getActivity()).executeIfConnected();
					}
				});
				builder.create().show();
			}
		});

		mainScrollView.findViewById(R.id.businessPartners_detailsAddToAddressBook).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// INSERT_OR_EDIT with the contact item type lets the user pick an existing
						// contact or create a new one. The "name", "phone", "email" and "notes"
						// keys are the contact insert extras that prefill it.
						Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
						intent.putExtra("name", businessPartner.getName());
						intent.putExtra("phone", businessPartner.getPhoneNumber());
						intent.putExtra("email", businessPartner.getEmail());
						intent.putExtra("notes", businessPartner.getNotes());
						intent.setType("vnd.android.cursor.item/contact");
						startActivity(intent);
					}
				});

		return mainScrollView;
	}

	/**
	 * Deletes the partner on the server and then from the local store, which the server call does
	 * not touch.
	 */
	private class DeleteBusinessPartnerTask extends SynchronizeTask<Void, Void> {

		public DeleteBusinessPartnerTask(AolActivity activity) {
			super(activity);
		}

		@Override
		protected Void doSync(Void... params) {
			// The server call goes first. If it throws, the local record is not deleted, so the
			// store does not lose a partner the server still holds.
			syncManager.businessPartnersDelete(businessPartnerId);
			businessPartnersManager.deleteBusinessPartner(businessPartner);
			return null;
		}

		@Override
		protected void onPostSync(Void result) {
			// On a tablet the master pane is cast to BusinessPartnersListFragment, so this
			// fragment must be shown beside that list. The list is reloaded without the deleted
			// partner, and the details pane gets a placeholder, since this one now shows a partner
			// that no longer exists.
			if (AppController.isTablet()) {
				((BusinessPartnersListFragment) getNavigator().getMaster()).updateBusinessPartnersList();
				getNavigator().changeDetails(new EmptyFragment());
			} else {
				// On a phone, finishing returns to the screen below, usually the partner list.
				getActivity().finish();
			}
		}
	}
}
