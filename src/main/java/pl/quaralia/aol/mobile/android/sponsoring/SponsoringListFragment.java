/*
 * Shows the sponsoring invitations as a filterable, pull-to-refresh list. The four filter widgets
 * share one FilterListener, and every change rebuilds the list through
 * updateSponsoringInvitationList. That method reads the widgets into a SponsoringFilter, asks
 * SponsoringManager for matching rows sorted newest first, and appends marker rows. A pull starts
 * a sync task whose onPostSync rebuilds the list the same way, and a row click opens details as an
 * activity on phones or a fragment on tablets. The filter's expanded state is saved in the
 * instance bundle and restored in onCreate, which runs before onCreateView reads it.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import eu.bravimex.mobile.businessapp.R;

import java.util.Comparator;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.android.widget.SimpleSpinnerAdapter;
import pl.quaralia.aol.mobile.or.OnlineRegistration;
import pl.quaralia.aol.mobile.or.OnlineRegistrationStatus;
import pl.quaralia.aol.mobile.or.OnlineRegistrationView;

public class SponsoringListFragment extends AolFragment {
	/**
	 * Bundle key under which the filter's expanded state survives fragment recreation.
	 */
	private static final String IS_FILTER_EXPANDED = "IS_FILTER_EXPANDED";

	private RelativeLayout mainLayout;
	private PullToRefreshListView sponsoringList;
	private View filterView;
	private Spinner filterDateSelector;
	private Spinner filterStatusSelector;
	private ImageButton filterExpandButton;
	private ViewGroup filterDetails;
	private EditText filterRequestNumberTextField;
	private CheckBox filterArchivedRequestCheckbox;
	/**
	 * Set in onCreate, which runs before onCreateView reads it; kept in step by expandFilter and
	 * collapseFilter.
	 */
	private Boolean isFilterExpanded;

	private SponsoringManager sponsoringManager;
	private SiteCatalystManager siteCatalystManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sponsoringManager = AppController.getManager(SponsoringManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);

		// A first launch has no saved state, so the filter starts collapsed.
		if (savedInstanceState != null && savedInstanceState.containsKey(IS_FILTER_EXPANDED)) {
			isFilterExpanded = savedInstanceState.getBoolean(IS_FILTER_EXPANDED);
		} else {
			isFilterExpanded = false;
		}

		// Tagged in onCreate, so it happens once per fragment creation rather than on every
		// resume.
		siteCatalystManager.tagSponsoringInvitations();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_sponsoring_list, container, false);

		filterView = mainLayout.findViewById(R.id.sponsoring_filter);
		filterDateSelector = (Spinner) mainLayout.findViewById(R.id.sponsoring_dateSelector);
		filterStatusSelector = (Spinner) mainLayout.findViewById(R.id.sponsoring_statusSelector);
		filterExpandButton = (ImageButton) mainLayout.findViewById(R.id.sponsoring_expandButton);
		filterDetails = (ViewGroup) mainLayout.findViewById(R.id.sponsoring_filterDetailsBox);
		filterRequestNumberTextField = (EditText) mainLayout.findViewById(R.id.sponsoring_requestNumberTextField);
		filterArchivedRequestCheckbox = (CheckBox) mainLayout.findViewById(R.id.sponsoring_archivedRequsetsCheckbox);
		sponsoringList = (PullToRefreshListView) mainLayout.findViewById(R.id.sponsoring_list);

		// The date spinner offers every DateOption constant, each shown through its localized
		// string resource.
		filterDateSelector.setAdapter(new SimpleSpinnerAdapter<SponsoringFilter.DateOption>(getActivity(),
				SponsoringFilter.DateOption.values()) {
			@Override
			public String toString(SponsoringFilter.DateOption item) {
				return getContext().getString(item.getLocKeyId());
			}
		});
		// The manager receives the localized "any status" text as its label argument, and each
		// resulting option is shown by its name.
		filterStatusSelector.setAdapter(new SimpleSpinnerAdapter<OnlineRegistrationStatus>(getActivity(),
				sponsoringManager.getOnlineRegistrationStatusesWithNullLabel(
						getString(R.string.sponsoring_filter_any_status))) {
			@Override
			public String toString(OnlineRegistrationStatus item) {
				return item.getName();
			}
		});

		filterExpandButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The toggle decides from the details box's current visibility, not from
				// isFilterExpanded.
				if (filterDetails.getVisibility() == View.GONE) {
					expandFilter();
				} else {
					collapseFilter();
				}
			}
		});

		// A freshly inflated layout starts collapsed, so a restored expanded state has to be
		// reapplied here.
		if (isFilterExpanded) {
			expandFilter();
		}

		// The adapter must be attached before updateSponsoringInvitationList runs, because that
		// method fetches it back from the list to fill it.
		SponsoringListAdapter sponsoringListAdapter = new SponsoringListAdapter(getActivity());
		sponsoringList.setAdapter(sponsoringListAdapter);

		// Assign filter and item click listeners
		FilterListener filterListener = new FilterListener(this);

		// One shared listener means any spinner selection, checkbox toggle or text edit reruns the
		// full query.
		filterDateSelector.setOnItemSelectedListener(filterListener);
		filterStatusSelector.setOnItemSelectedListener(filterListener);
		filterRequestNumberTextField.addTextChangedListener(filterListener);
		filterArchivedRequestCheckbox.setOnCheckedChangeListener(filterListener);
		sponsoringList.setOnItemClickListener(new OnSponsoringInvitationClickListener());

		sponsoringList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Each pull creates a new sync task bound to the hosting activity.
				new SponsoringInvitationsSynchronizationTask((AolActivity) getActivity()).executeIfConnected();
			}
		});

		// Update view with data
		updateSponsoringInvitationList();
		return mainLayout;
	}

	@Override
	protected void onTabletInitialLoad() {
		// The first tablet load ignores the filter widgets and uses only non-archived
		// registrations, newest first. The details pane shows the newest one unless the fragment's
		// arguments already name a registration id, in which case those arguments are passed on
		// unchanged. With no registrations at all, the add-invitation form opens instead.
		SponsoringFilter sponsoringFilter = new SponsoringFilter();
		sponsoringFilter.setShowArchivedRequests(false);
		List<OnlineRegistrationView> registrations = sponsoringManager.getOnlineRegistrationsView(
				sponsoringFilter,
				SponsoringConstants.COMPARATOR_ONLINE_REGISTRATION_REGISTRY_DATE_DESC);

		if (!registrations.isEmpty()) {
			SponsoringDetailsFragment fragment = new SponsoringDetailsFragment();
			// Newest first means index 0; with the header offset below, the selection becomes 0 +
			// 1 = 1.
			OnlineRegistrationView onlineRegistration = registrations.get(0);
			Bundle arguments = getArguments();
			if (arguments == null || !arguments.containsKey("online-registration-id-param")) {
				arguments = new Bundle();
				arguments.putInt("online-registration-id-param",
						onlineRegistration.getId());
			}
			fragment.setArguments(arguments);
			getNavigator().navigate(fragment);
			sponsoringList.requestFocusFromTouch();
			// shift by one for the list header row
			sponsoringList.setSelection(registrations.indexOf(onlineRegistration) + 1);
		} else {
			SponsoringAddInvitationFragment fragment = new SponsoringAddInvitationFragment();
			getNavigator().navigate(fragment);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the list every time the fragment returns to the foreground, so changes made
		// while it was hidden are shown.
		updateSponsoringInvitationList();
	}

	/**
	 * The padding is zeroed after the background is set because a drawable background can bring
	 * its own padding; expandFilter uses a plain colour and leaves the padding alone.
	 */
	protected void collapseFilter() {
		filterExpandButton.setImageResource(R.drawable.arrow_down);
		filterDetails.setVisibility(View.GONE);
		filterView.setBackgroundResource(R.drawable.sponsoring_filter_bg3);
		filterView.setPadding(0, 0, 0, 0);
		isFilterExpanded = false;
	}

	protected void expandFilter() {
		filterExpandButton.setImageResource(R.drawable.arrow_up);
		filterDetails.setVisibility(View.VISIBLE);
		filterView.setBackgroundColor(0xfffbfbfb);
		isFilterExpanded = true;
	}

	/**
	 * Rebuilds the adapter's rows from the current widget state. An empty request-number field
	 * gives an empty string. The manager's result gets rows appended, so it must be a mutable
	 * list. For example, 0 matches give [SponsoringNoResults, SendNewInvitationRow] and 3 matches
	 * give the three rows followed by SendNewInvitationRow.
	 */
	void updateSponsoringInvitationList() {
		SponsoringFilter sponsoringFilter = new SponsoringFilter();

		sponsoringFilter.setDate((SponsoringFilter.DateOption) filterDateSelector.getSelectedItem());
		sponsoringFilter.setStatus((OnlineRegistrationStatus) filterStatusSelector.getSelectedItem());
		sponsoringFilter.setRequestNumber(filterRequestNumberTextField.getText().toString());
		sponsoringFilter.setShowArchivedRequests(filterArchivedRequestCheckbox.isChecked());

		List<OnlineRegistrationView> registrations = sponsoringManager.getOnlineRegistrationsView(
				sponsoringFilter,
				SponsoringConstants.COMPARATOR_ONLINE_REGISTRATION_REGISTRY_DATE_DESC);

		if (registrations.size() == 0) {
			registrations.add(new SponsoringNoResults());
		}

		// The list wraps the adapter set in onCreateView in a HeaderViewListAdapter, so the
		// original adapter is unwrapped before it receives the new rows.
		SponsoringListAdapter sponsoringListAdapter = (SponsoringListAdapter) (((HeaderViewListAdapter) sponsoringList
				.getAdapter()).getWrappedAdapter());

		// "send new invitation" onlineRegistration has always to be at the end
		// of list
		registrations.add(new SendNewInvitationRow());

		sponsoringListAdapter.setOnlineRegistration(registrations);
		sponsoringListAdapter.notifyDataSetChanged();
	}

	/**
	 * Marker row with no data of its own, told apart from real rows by its type.
	 */
	public class SendNewInvitationRow extends OnlineRegistrationView {
	};

	/**
	 * Marker row standing for "no matches"; the click listener ignores it.
	 */
	public class SponsoringNoResults extends OnlineRegistrationView {
	};

	/**
	 * Only onItemSelected, onNothingSelected, onCheckedChanged and onTextChanged requery; the
	 * other two text callbacks do nothing, so each keystroke in the request-number field triggers
	 * one rebuild.
	 */
	public static class FilterListener implements AdapterView.OnItemSelectedListener,
			CompoundButton.OnCheckedChangeListener, TextWatcher {
		private SponsoringListFragment sponsoringListActivity;

		public FilterListener(SponsoringListFragment sponsoringListActivity) {
			this.sponsoringListActivity = sponsoringListActivity;
		}

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
			sponsoringListActivity.updateSponsoringInvitationList();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			sponsoringListActivity.updateSponsoringInvitationList();
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
			sponsoringListActivity.updateSponsoringInvitationList();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			sponsoringListActivity.updateSponsoringInvitationList();
		}
	}

	// this class is used to sort OnlineRegistration by RegistrationDate
	public static class OnlineRegistrationDateComparator implements Comparator<OnlineRegistration> {
		/**
		 * Ascending order: earlier registration dates come first, using the date type's own
		 * compareTo.
		 */
		public int compare(OnlineRegistration object1, OnlineRegistration object2) {
			return object1.getRegistrationDate().compareTo(object2.getRegistrationDate());
		}
	}

	private class OnSponsoringInvitationClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position counts the header row, and asking the parent for the item resolves it
			// through the header wrapper.
			OnlineRegistrationView onlineRegistrationView = (OnlineRegistrationView) parent.getItemAtPosition(position);

			if (!(onlineRegistrationView instanceof SponsoringNoResults)) {
				// The intent is built even on tablets, because its extras become the details
				// fragment's arguments there.
				Intent intent = new Intent(getActivity(), SponsoringDetailsActivity.class);
				intent.putExtra("online-registration-id-param",
						onlineRegistrationView.getId().intValue());

				if (AppController.isTablet()) {
					SponsoringDetailsFragment fragment = new SponsoringDetailsFragment();
					fragment.setArguments(intent.getExtras());
					// A single-master layout replaces the whole screen; otherwise only the details
					// pane changes.
					if (isSingleMaster()) {
						getNavigator().navigate(fragment);
					} else {
						getNavigator().changeDetails(fragment);
					}
					sponsoringList.requestFocusFromTouch();
					// Highlights the clicked row so the tablet list shows which item the details
					// pane belongs to.
					sponsoringList.setSelection(position);
				} else {
					startActivity(intent);
				}
			}

		}
	}

	private class SponsoringInvitationsSynchronizationTask extends PullToSynchronizeTask<Void, Void> {
		private SyncManager syncManager;

		public SponsoringInvitationsSynchronizationTask(AolActivity aolActivity) {
			super(aolActivity, sponsoringList);
			syncManager = AppController.getManager(SyncManager.class);
		}

		@Override
		protected void onPostSync(Void result) {
			updateSponsoringInvitationList();
			// A fresh click listener is attached after every sync.
			sponsoringList.setOnItemClickListener(new OnSponsoringInvitationClickListener());
			// Ends the pull-to-refresh indicator once the rebuilt list is in place.
			sponsoringList.onRefreshComplete();
		}

		@Override
		protected Void doSync(Void... params) {
			// The three syncs run one after another, statuses and history action types before
			// invitations, and onPostSync rebuilds the list only after all of them return.
			syncManager.syncSponsoringInvitationStatuses();
			syncManager.syncSponsoringInvitationHistoryActionTypes();
			syncManager.syncSponsoringInvitations();
			return null;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate when the fragment is recreated.
		outState.putBoolean(IS_FILTER_EXPANDED, isFilterExpanded);
	}
	
	
}
