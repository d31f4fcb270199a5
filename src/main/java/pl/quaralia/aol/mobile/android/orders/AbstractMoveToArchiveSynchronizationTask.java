/*
 * Base for tasks whose sync step is supplied by subclasses through the inherited task contract,
 * using the protected syncManager. Each task is created with progress hidden and errors shown.
 * Afterwards onPostSync leaves the details view: on tablets it goes back through the fragment's
 * navigator, and on phones it finishes the activity. In both cases it shows a centred toast
 * confirming the move to the archive.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.view.Gravity;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;

public abstract class AbstractMoveToArchiveSynchronizationTask extends SynchronizeTask<Integer, Void> 
{
	
	//------------------------------------------------------------------------
	// MEMBERS
	//------------------------------------------------------------------------
	
	//Services.
	protected final SyncManager syncManager;
	
	/**
	 * Supplies the navigator and the activity that are used to leave the screen after the sync.
	 */
	protected AolFragment fragment;
	
	private I18nManager i18nManager;
	
	//------------------------------------------------------------------------
	// CONSTRUCTORS
	//------------------------------------------------------------------------
	
	/**
	 * Creates task object.
	 */
	public AbstractMoveToArchiveSynchronizationTask(AolFragment fragment) 
	{
		// The fragment must already be attached to an AolActivity, or the cast and later
		// getActivity calls fail.
		super((AolActivity)fragment.getActivity(), false, true);
		
		this.fragment = fragment;
		syncManager = AppController.getManager(SyncManager.class);
		i18nManager = AppController.getManager(I18nManager.class);
	}
	
	//------------------------------------------------------------------------
	// OVERRIDDEN METHODS
	//------------------------------------------------------------------------

	@Override
	protected void onPostSync(Void v) 
	{
		if (AppController.isTablet()) 
		{
			// A master fragment needs an extra back step, so it goes back twice; otherwise it goes
			// back once.
			if (fragment.isMaster()) 
			{
				fragment.getNavigator().back();
			}
			fragment.getNavigator().back();
		}

		Toast toast = Toast.makeText(fragment.getActivity(), i18nManager.s(R.string.orders_order_details_move_to_archive_info), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
		
		// On phones the navigator is not used; the whole activity is finished instead.
		if (!AppController.isTablet()) 
		{
			fragment.getActivity().finish();
		}

	}
	
	
}
