/*
 * Shows the locally stored business partners as a pull-to-refresh list that ends in an extra "add
 * new" row, and opens a partner's details or the add screen on tap: in the tablet detail pane
 * through the navigator, or as a new activity on a phone. The businessPartners list is shared with
 * the adapter, so each reload refills it in place and then notifies the adapter. onCreate fetches
 * the managers that onCreateView reads. onCreateView builds the adapter that onResume and every
 * refresh then reuse.
 */
package pl.quaralia.aol.mobile.android.business_partners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.EmptyFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.BusinessPartner;

public class BusinessPartnersListFragment extends AolFragment {

	private BusinessPartnersManager businessPartnersManager;
	private SyncManager syncManager;
	private SiteCatalystManager siteCatalystManager;

	private RelativeLayout mainView;

	private PullToRefreshListView listView;

	/**
	 * The same list instance handed to the adapter; after each load its last element is the
	 * add-new marker, so real partners sit at indices 0 to size minus 2.
	 */
	private List<BusinessPartner> businessPartners;
	private BusinessPartnersListAdapter listAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		businessPartnersManager = AppController.getManager(BusinessPartnersManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

		siteCatalystManager.tagMyBusinessPartners();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume so partners added, edited or removed on another screen appear
		// when the user returns.
		updateBusinessPartnersList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = (RelativeLayout) inflater.inflate(R.layout.fragment_business_partners_list, container, false);
		listView = (PullToRefreshListView) mainView.findViewById(R.id.business_partners_list);

		businessPartners = businessPartnersManager.getBusinessPartners();

		// Appended after the real partners, so the add row always shows last.
		AddNewBusinessPartnerListItem addBusinessPartner = new AddNewBusinessPartnerListItem();
		businessPartners.add(addBusinessPartner);

		listAdapter = new BusinessPartnersListAdapter(getActivity(), businessPartners);
		listView.setAdapter(listAdapter);

		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			public void onRefresh() {
				new PullToSynchronizeTask<Void, Void>((AolActivity) getActivity(), listView) {

					protected Void doSync(Void... params) {
						syncManager.syncBusinessPartners();

						return null;
					}

					// Closes the refresh header first, then rebuilds the list from the local store
					// the sync has just written.
					protected void onPostSync(Void result) {
						listView.onRefreshComplete();
						updateBusinessPartnersList();
					}
				}.executeIfConnected();
			}

		});

		return mainView;
	}

	@Override
	protected void onTabletInitialLoad() {

		// The marker is always present, so a size above one means at least one real partner; for
		// example [A, marker] has size 2 and opens A's details.
		if (businessPartners.size() > 1) {
			BusinessPartner bp = businessPartners.get(0);

			BusinessPartnersDetailsFragment fragment = new BusinessPartnersDetailsFragment();
			Bundle arguments = new Bundle();
			arguments.putString("id", bp.getId().toString());
			fragment.setArguments(arguments);

			getNavigator().navigate(fragment);
			listView.requestFocusFromTouch();
			// Position 1 is the row of partner index 0, the one just opened.
			listView.setSelection(1);
		} else {
			// Only the marker is in the list, so the detail pane gets an empty placeholder.
			EmptyFragment fragment = new EmptyFragment();
			getNavigator().navigate(fragment);
		}
	}

	public void updateBusinessPartnersList() {
		// Refilled in place instead of replaced because the adapter holds this exact list; the
		// marker is re-added at the end each time.
		businessPartners.clear();
		businessPartners.addAll(businessPartnersManager.getBusinessPartners());
		businessPartners.add(new AddNewBusinessPartnerListItem());
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * Carries no data; getView tells it apart from real partners only by instanceof.
	 */
	private class AddNewBusinessPartnerListItem extends BusinessPartner {
	}

	class BusinessPartnersListAdapter extends ArrayAdapter<BusinessPartner> {
		public BusinessPartnersListAdapter(Context context, List<BusinessPartner> businessPartners) {
			super(context, R.layout.business_partners_list_row, businessPartners);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final BusinessPartner businessPartner = getItem(position);

			// A new row is inflated on every call and convertView is not reused, so the two row
			// kinds never get each other's layout.
			RelativeLayout rowView = new RelativeLayout(getContext());

			LayoutInflater li = BusinessPartnersListFragment.this.getActivity().getLayoutInflater();
			if (businessPartner instanceof AddNewBusinessPartnerListItem) {
				li.inflate(R.layout.business_partners_add_new_business_partner_list_item, rowView, true);
				rowView.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						if (AppController.isTablet()) {
							BusinessPartnersAddFragment fragment = new BusinessPartnersAddFragment();
							getNavigator().changeDetails(fragment);
						} else {
							Intent intent = new Intent(getActivity(), BusinessPartnersAddActivity.class);
							startActivity(intent);
						}
					}
				});
			} else {
				li.inflate(R.layout.business_partners_list_row, rowView, true);

				TextView name = (TextView) rowView.findViewById(R.id.businessPartners_listItemName);
				name.setText(businessPartner.getName());

				TextView agreementNumber = (TextView) rowView.findViewById(R.id.businessPartners_listItemAgreementNumber);
				// The agreement number is dereferenced directly, so every real partner shown must
				// have one.
				agreementNumber.setText(businessPartner.getBravimexAgreementNumber().toString());

				rowView.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Built on both paths: on a tablet its extras, holding the id under "id",
						// become the detail fragment's arguments, matching what
						// onTabletInitialLoad passes.
						Intent intent = new Intent(getActivity(), BusinessPartnersDetailsActivity.class);
						intent.putExtra("id", businessPartner.getId().toString());
						if (AppController.isTablet()) {
							BusinessPartnersDetailsFragment fragment = new BusinessPartnersDetailsFragment();
							fragment.setArguments(intent.getExtras());
							getNavigator().changeDetails(fragment);
							listView.requestFocusFromTouch();
							// the pull-to-refresh header occupies the first list position
							listView.setSelection(position + 1);
						} else {
							startActivity(intent);
						}
					}
				});
			}
			return rowView;
		}
	}
}
