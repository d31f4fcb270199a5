/*
 * Base class for the tablet screens. On each resume on a tablet it runs onTabletInitialLoad once
 * when flagged, then unblocks the left modules menu if the navigator treats this fragment as
 * master. The Navigator is reached by casting the host activity, so these fragments must run
 * inside MainTabletActivity.
 */
package pl.quaralia.aol.mobile.android.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppController;

public abstract class AolFragment extends Fragment {
	
	private boolean isInitialLoad = false;
	
	@Override
	public void onResume() {
		super.onResume();
		if(AppController.isTablet()) {
			// The flag is cleared after the hook runs, so one setIsInitialLoad(true) fires the
			// hook on one resume only.
			if(isInitialLoad) {
				onTabletInitialLoad();
				isInitialLoad= false;
			}
			if(isMaster()) {
				getLeftMenu().unblock();
			}
		}
	}
	
	public Navigator getNavigator() {
		return ((MainTabletActivity) getActivity()).getNavigator();
	}
	
	public boolean isMaster() {
		return getNavigator().isMaster(this);
	}
	
	public boolean isSingleMaster() {
		return getNavigator().isSingleMaster(this);
	}

	protected void onTabletInitialLoad() {
		
	}
	
	public void setIsInitialLoad(Boolean isInitialLoad) {
		this.isInitialLoad = isInitialLoad;
	}

	protected void includeDynamicFragment(int layoutId, Fragment fragment, Bundle savedInstanceState) {
		// With saved state, the fragment manager restores the fragment, so adding it again would
		// stack a duplicate.
		if (savedInstanceState == null) {
			// During initial setup, plug in the given fragment.
			FragmentManager fragmentManager= this.getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(layoutId, fragment);
			fragment.setRetainInstance(true);
			fragmentTransaction.commit();
		}		
	}

	public ModulesMenuTabletFragment getLeftMenu() {
		ModulesMenuTabletFragment leftMenu = (ModulesMenuTabletFragment) this.getFragmentManager().findFragmentById(R.id.modules_menu_tablet_fragment);
		return leftMenu;
	}
	
	public void clean(FragmentTransaction ft) {
		
	}
	
}
