/*
 * Drives the tablet screen's fragment navigation by keeping every shown fragment in an ordered
 * list whose last entry is the details pane and whose second-to-last entry is the master pane.
 * navigate pushes a fragment, back pops one and restores the pair below, changeDetails swaps only
 * the top entry, and clearFragmentHeap empties the list. Whenever a fragment has to reappear in a
 * frame, it goes through recreateFragment.
 */
package pl.quaralia.aol.mobile.android.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Navigator {

	private MainTabletActivity mainTabletActivity;
	/**
	 * Ordered navigation stack. The list wrapper is synchronized, and navigate and back also lock
	 * the Navigator. Example: [A, B, C] shows B as master and C as details.
	 */
	private List<AolFragment> fragmentHeap;
	/**
	 * Starts as HOME. navigate sets MASTER_DETAIL, navigateSingle sets SINGLE, and
	 * clearFragmentHeap resets it to HOME.
	 */
	private ViewType viewType;

	public static enum ViewType {
		MASTER_DETAIL,
		SINGLE,
		HOME
	}

	public Navigator(MainTabletActivity mainTabletActivity) {
		this.mainTabletActivity = mainTabletActivity;
		this.fragmentHeap = Collections.synchronizedList(new ArrayList<AolFragment>());
		this.viewType = ViewType.HOME;
	}

	public synchronized void navigate(AolFragment fragment) {
		FragmentManager fragmentManager = mainTabletActivity.getSupportFragmentManager();
		viewType = ViewType.MASTER_DETAIL;
		if (fragmentHeap.isEmpty()) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// no master? set the tab as master
			fragmentHeap.add(fragment);
			ft.replace(R.id.mainScreenTablet_masterFrame, fragment);
			ft.commit();
		} else if (fragmentHeap.size() == 1) {
			// no details? set new details
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.replace(R.id.mainScreenTablet_detailsFrame, fragment);
			ft.commit();
			fragmentHeap.add(fragment);
		} else if (fragmentHeap.size() > 1) {
			// With two or more entries, the current details becomes the new master. It is taken
			// off the list and re-added below the new fragment, so the stack grows by one.
			AolFragment master = fragmentHeap.get(fragmentHeap.size() - 1);
			fragmentHeap.remove(master);
			FragmentTransaction ft = fragmentManager.beginTransaction();
			master.clean(ft);
			ft.remove(master);
			// The old details instance is still attached to the details container, so a new
			// instance built from its saved state goes into the master frame.
			master = (AolFragment) recreateFragment(master);
			ft.replace(R.id.mainScreenTablet_masterFrame, master);
			ft.replace(R.id.mainScreenTablet_detailsFrame, fragment);
			ft.commit();
			// set new details and old master back to fragment heap
			fragmentHeap.add(master);
			fragmentHeap.add(fragment);
		}
		// Back is offered only with more than two entries, meaning at least one earlier pair sits
		// below the visible one.
		if (shouldShowBackButton()) {
			mainTabletActivity.showBackButton();
		} else {
			mainTabletActivity.hideBackButton();
		}
		mainTabletActivity.showMasterDetailView();
	}

	public synchronized AolFragment back() {
		AolFragment fragment = null;
		// execute transactions in order to remove details from screen
		FragmentManager fragmentManager = mainTabletActivity.getSupportFragmentManager();
		// recreateFragment saves state only for fragments that are already added, so queued
		// commits must be applied first.
		fragmentManager.executePendingTransactions();

		// With two or fewer entries nothing changes and null is returned. Example: [A, B, C]
		// becomes [A, B] with new instances of A and B, and C is returned.
		if (fragmentHeap.size() > 2) {
			fragment = fragmentHeap.get(fragmentHeap.size() -1);
			// details - replace again with a recreated instance
			fragmentHeap.remove(fragment);
			AolFragment details = fragmentHeap.get(fragmentHeap.size() - 1);
			fragmentHeap.remove(details);
			FragmentTransaction ft = fragmentManager.beginTransaction();
			details.clean(ft);
			ft.remove(details);
			details = (AolFragment) recreateFragment(details);
			ft.replace(R.id.mainScreenTablet_detailsFrame, details);
			// master - replace again with a recreated instance
			AolFragment master = fragmentHeap.get(fragmentHeap.size() - 1);
			fragmentHeap.remove(master);
			master.clean(ft);
			ft.remove(master);
			master = (AolFragment) recreateFragment(master);
			ft.replace(R.id.mainScreenTablet_masterFrame, master);
			ft.commit();
			// fragments heap
			fragmentHeap.add(master);
			fragmentHeap.add(details);
			if (shouldShowBackButton()) {
				mainTabletActivity.showBackButton();
			} else {
				mainTabletActivity.hideBackButton();
			}
		}
		return fragment;
	}

	public void changeDetails(AolFragment fragment) {
		// Expects a non-empty stack. With one entry the fragment becomes the first details through
		// navigate; otherwise the top entry is swapped in place, so the stack size stays the same.
		if (fragmentHeap.size() == 1) {
			// no previous details
			navigate(fragment);
		} else {
			AolFragment oldDetails = fragmentHeap.get(fragmentHeap.size() - 1);
			fragmentHeap.remove(oldDetails);
			FragmentTransaction ft = mainTabletActivity.getSupportFragmentManager().beginTransaction();
			oldDetails.clean(ft);
			ft.remove(oldDetails);
			ft.replace(R.id.mainScreenTablet_detailsFrame, fragment);
			ft.commit();
			fragmentHeap.add(fragment);
			mainTabletActivity.showMasterDetailView();
		}
	}

	public void clearFragmentHeap() {
		FragmentManager fragmentManager = mainTabletActivity.getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		for(AolFragment fragment : fragmentHeap) {
			fragment.clean(ft);
			ft.remove(fragment);
		}
		ft.commit();
		// Runs the removals immediately, so the frames are empty before the list is cleared.
		fragmentManager.executePendingTransactions();
		mainTabletActivity.hideBackButton();
		fragmentHeap.clear();
		this.viewType = ViewType.HOME;
	}

	public void navigateSingle(AolFragment fragment) {
		this.viewType = ViewType.SINGLE;
		fragmentHeap.add(fragment);
		FragmentTransaction ft = mainTabletActivity.getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.mainScreenTablet_topFrame, fragment);
		ft.commit();
		mainTabletActivity.showSingleView();
	}

	public boolean hasDetails() {
		return fragmentHeap.size() > 1;
	}

	/**
	 * Fragments that are not added are returned unchanged. An added fragment is replaced by a new
	 * instance of its class, made through its public no-argument constructor and carrying the old
	 * saved state and arguments bundle. Any failure becomes a RuntimeException.
	 */
	public Fragment recreateFragment(Fragment f) {
		Fragment.SavedState savedState;
		FragmentManager fragmentManager = mainTabletActivity.getSupportFragmentManager();
		if (f.isAdded()) {
			try {
				savedState = fragmentManager.saveFragmentInstanceState(f);
				Bundle state = f.getArguments();
				f = f.getClass().newInstance();
				f.setInitialSavedState(savedState);
				f.setArguments(state);
			} catch (Exception e) {
				throw new RuntimeException("Cannot reinstantiate fragment " + f.getClass().getName(), e);
			}
		}
		return f;
	}

	public boolean isMaster(AolFragment screen) {
		AolFragment master = getMaster();
		return master != null && master.equals(screen);
	}

	/**
	 * Returns the only entry when there is one, otherwise the second-to-last entry, and null on an
	 * empty stack.
	 */
	public AolFragment getMaster() {
		AolFragment master;
		if (fragmentHeap.isEmpty()) {
			master = null;
		} else if (fragmentHeap.size() == 1) {
			master = fragmentHeap.get(0);
		} else {
			master = fragmentHeap.get(fragmentHeap.size() - 2);
		}
		return master;
	}

	public boolean isSingleMaster(AolFragment screen) {
		return isMaster(screen) && fragmentHeap.size() == 1;
	}

	public boolean shouldShowBackButton() {
		return fragmentHeap.size() > 2;
	}

	public ViewType getViewType() {
		return viewType;
	}

	public void setViewType(ViewType viewType) {
		this.viewType = viewType;
	}

	public void executePendingTransactions() {
		FragmentManager fragmentManager = mainTabletActivity.getSupportFragmentManager();
		fragmentManager.executePendingTransactions();
	}
}
