/*
 * Lists recommended product sets in a pull-to-refresh list. onCreateView loads the sets from the
 * manager into one list object that the adapter also uses. A pull runs the set sync in a
 * PullToSynchronizeTask, then refills that same list in place and notifies the adapter. Tapping a
 * row opens the set's details, passing the id as a String under "id". On tablets the details
 * appear as a fragment through the navigator; on phones a details activity is started. The first
 * tablet load shows the first set, or an empty fragment when there are none.
 */
package pl.quaralia.aol.mobile.android.recommended_product_sets;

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
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.sitecatalyst.SiteCatalystManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.android.tablet.EmptyFragment;
import pl.quaralia.aol.mobile.android.widget.PullToRefreshListView;
import pl.quaralia.aol.mobile.android.widget.PullToSynchronizeTask;
import pl.quaralia.aol.mobile.or.RecommendedProductSet;

public class RecommendedProductSetsListFragment extends AolFragment {
	private RecommendedProductSetsManager recommendedProductSetsManager;
	private SyncManager syncManager;

	private RelativeLayout mainView;
	private PullToRefreshListView listView;
	/**
	 * The same list object backs the adapter, so it is changed in place instead of being replaced.
	 */
	private List<RecommendedProductSet> recommendedProductSets;
	private RecommendedProductSetsListAdapter listAdapter;
	private SiteCatalystManager siteCatalystManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		recommendedProductSetsManager = AppController
				.getManager(RecommendedProductSetsManager.class);
		syncManager = AppController.getManager(SyncManager.class);
		siteCatalystManager = AppController.getManager(SiteCatalystManager.class);
		siteCatalystManager.tagRecommendedProductSets();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mainView = (RelativeLayout) inflater.inflate(
				R.layout.fragment_recommended_product_sets_list, container, false);
		listView = (PullToRefreshListView) mainView
				.findViewById(R.id.recommmended_product_sets_list);

		// onTabletInitialLoad reads this field, so it relies on the view having been created
		// first.
		recommendedProductSets = recommendedProductSetsManager.getRecommendedProductSets();
		listAdapter = new RecommendedProductSetsListAdapter(getActivity(), recommendedProductSets);
		listView.setAdapter(listAdapter);

		// Set pull-to-refresh listener
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// doSync performs the sync itself; onPostSync ends the refresh indicator and then
				// reloads the list from the manager.
				new PullToSynchronizeTask<Void, Void>(
						(AolActivity) getActivity(),
						listView) {
					@Override
					protected Void doSync(Void... arg) {
						// Do the actual sync
						syncManager.syncRecommendedProductSets();
						return null;
					}

					@Override
					protected void onPostSync(Void result) {
						listView.onRefreshComplete();
						// Update the contents of the list when the sync
						// finishes
						updateRecommendedProductSetsList();
					}
				}.executeIfConnected();
			}
		});

		return mainView;
	}

	@Override
	protected void onTabletInitialLoad() {
		// With at least one set, the first set's details open using the same "id" String argument
		// that RecommendedProductSetsDetailsFragment parses in onCreate.
		if (!recommendedProductSets.isEmpty()) {
			RecommendedProductSet set = recommendedProductSets.get(0);

			RecommendedProductSetsDetailsFragment fragment = new RecommendedProductSetsDetailsFragment();
			Bundle arguments = new Bundle();
			arguments.putString("id", set.getId().toString());
			fragment.setArguments(arguments);
			getNavigator().navigate(fragment);
			listView.requestFocusFromTouch();
			// The selection index is the data position plus one, as on row taps: data position 0
			// becomes 1 here.
			listView.setSelection(1);
		} else {
			// No product sets, display the empty fragment
			EmptyFragment fragment = new EmptyFragment();
			getNavigator().navigate(fragment);
		}

	}

	/**
	 * Clears and refills the list the adapter holds before notifying it, so the rows redraw from
	 * the fresh data.
	 */
	private void updateRecommendedProductSetsList() {
		recommendedProductSets.clear();
		recommendedProductSets.addAll(recommendedProductSetsManager.getRecommendedProductSets());
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * List adapter class
	 */

	class RecommendedProductSetsListAdapter extends ArrayAdapter<RecommendedProductSet> {

		/**
		 * Adapter constructor
		 * 
		 * @param context
		 *            Current Android context.
		 * @param recommendedProductSets
		 *            List of recommended product sets.
		 */
		public RecommendedProductSetsListAdapter(Context context,
				List<RecommendedProductSet> recommendedProductSets) {
			// The row layout id goes to the superclass, but getView builds its own rows and does
			// not use the default text binding.
			super(context, R.layout.recommended_product_sets_list_row, recommendedProductSets);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final RecommendedProductSet recommendedProductSet = getItem(position);

			// On each call a new RelativeLayout is created and the row layout is inflated into it;
			// convertView is not reused.
			RelativeLayout rowView = new RelativeLayout(getContext());
			getActivity().getLayoutInflater().inflate(R.layout.recommended_product_sets_list_row,
					rowView, true);

			TextView name = (TextView) rowView.findViewById(R.id.recommendedProductSets_listItemName);
			name.setText(recommendedProductSet.getName());

			TextView date = (TextView) rowView.findViewById(R.id.recommendedProductSets_listItemDate);
			TimeManager timeManager = AppController.getManager(TimeManager.class);
			date.setText(timeManager.formatDateWithTime(recommendedProductSet.getCreatedAt()));

			rowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The intent is built on both paths. On tablets only its extras become the
					// fragment arguments, so both paths pass the same "id" String.
					Intent intent = new Intent(getActivity(),
							RecommendedProductSetsDetailsActivity.class);
					intent.putExtra("id", recommendedProductSet.getId().toString());

					if (AppController.isTablet()) {
						RecommendedProductSetsDetailsFragment fragment = new RecommendedProductSetsDetailsFragment();
						fragment.setArguments(intent.getExtras());
						getNavigator().changeDetails(fragment);
						listView.requestFocusFromTouch();
						// Selection is the position plus one, e.g. tapping the third row (position
						// 2) selects index 3.
						listView.setSelection(position + 1);
					} else {
						startActivity(intent);
					}
				}
			});

			return rowView;
		}
	}

}
