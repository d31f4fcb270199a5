/*
 * Sponsoring header whose action button shows the add-invitation icon and opens
 * SponsoringAddInvitationActivity from the menu's context. Back and dropdown behaviour come
 * unchanged from the base setup.
 */
package pl.quaralia.aol.mobile.android.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.sponsoring.SponsoringAddInvitationActivity;

public class SponsoringMenu extends BaseAolMenu {

	public SponsoringMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initMenu() {
		super.initMenu();

		getActionButton().setImageResource(
				R.drawable.menu_sponsoring_add_invitation);

		setActionButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getContext(),
						SponsoringAddInvitationActivity.class);
				getContext().startActivity(intent);
			}

		});
	}

}
