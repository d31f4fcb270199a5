/*
 * Turns OnlineRegistrationView items into list rows. Two marker types from SponsoringListFragment
 * get special rows: one shows "no results" and the other opens the add-invitation screen when
 * tapped. Every other item shows the applicant's name and status with a status dot. The list given
 * to ArrayAdapter is also kept in onlineRegistrations, so setOnlineRegistration replaces the
 * displayed items by changing that shared list in place.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.tablet.MainTabletActivity;
import pl.quaralia.aol.mobile.or.OnlineRegistrationView;

public class SponsoringListAdapter extends ArrayAdapter<OnlineRegistrationView> {
    /**
     * Starting capacity of the builder used to compose label text.
     */
    private static final int INITIAL_SB_SIZE = 50;

    /**
     * Needed for tablet navigation from the send-invitation row; only the one-argument constructor
     * sets it.
     */
    private Activity activity;
    private List<OnlineRegistrationView> onlineRegistrations;

    public SponsoringListAdapter(Activity activity) {
        this(activity, new ArrayList<OnlineRegistrationView>());
        // Assigned after delegating, because the delegated constructor does not take an Activity.
        this.activity = activity;
    }

    public SponsoringListAdapter(Context context, List<OnlineRegistrationView> onlineRegistrationsList) {
        super(context, R.layout.sponsoring_list_row, onlineRegistrationsList);
        // The same list object is passed to ArrayAdapter and kept here, so changes through this
        // field are what getItem and getCount see.
        this.onlineRegistrations = onlineRegistrationsList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OnlineRegistrationView onlineRegistrationView = getItem(position);
        View rowView;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Marker rows are inflated fresh on each call; convertView is reused only for ordinary
        // registration rows.
        if (onlineRegistrationView instanceof SponsoringListFragment.SponsoringNoResults) {
            rowView = inflater.inflate(R.layout.sponsoring_invitation_no_results, parent, false);
        } else if(onlineRegistrationView instanceof SponsoringListFragment.SendNewInvitationRow) {
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.sponsoring_send_invitation_row, parent, false);
            rowView = layout;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a tablet, the detail pane is swapped through the navigator, which needs
                    // activity to be a MainTabletActivity. On a phone, a separate activity is
                    // started instead.
                    if(AppController.isTablet()) {
                        SponsoringAddInvitationFragment fragment = new SponsoringAddInvitationFragment();
                        MainTabletActivity mainActivity = (MainTabletActivity) activity;
                        mainActivity.getNavigator().changeDetails(fragment);
                    } else {
                        Intent intent = new Intent(getContext(), SponsoringAddInvitationActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            });
        } else {
            // The recycled view is reused only when its id equals R.layout.sponsoring_list_row;
            // otherwise a new row is inflated.
            if(convertView != null && convertView.getId() == R.layout.sponsoring_list_row) {
                rowView = convertView;
            } else {
                LinearLayout layout = new LinearLayout(getContext());
                rowView = inflater.inflate(R.layout.sponsoring_list_row, parent, false);
            }
            // One builder serves both labels and is emptied between them.
            StringBuilder toDraw = new StringBuilder(INITIAL_SB_SIZE);

            TextView personLabel = (TextView) rowView.findViewById(R.id.sponsoring_invitationPersonLabel);
            TextView descriptionLabel = (TextView) rowView.findViewById(R.id.sponsoring_invitationDescriptionLabel);

            // Shows the last name, then a space, then the first name; StringBuilder writes the
            // text "null" for a missing name.
            toDraw.append(onlineRegistrationView.getMainApplicantLastName()).append(" ").append(onlineRegistrationView.getMainApplicantFirstName());

            personLabel.setText(toDraw);

            // The status code selects the dot drawable from invitationStatusCode2dotMap, placed on
            // the left of the description label.
            if(descriptionLabel.getCompoundDrawables().length > 0) {
                descriptionLabel.setCompoundDrawablesWithIntrinsicBounds(
                        getContext().getResources().getDrawable(SponsoringManager.invitationStatusCode2dotMap.get(onlineRegistrationView.getStatusCode())), null, null, null);
            }

            // Clears the name text before the status name is written into the same builder.
            toDraw.delete(0, toDraw.length());
            toDraw.append(onlineRegistrationView.getStatusName());
            descriptionLabel.setText(toDraw);
        }

        return rowView;
    }

    /**
     * Sets the list of sponsoring invitations, erases what was here before.
     *
     * @param onlineRegistrationsList collection of online registrations to be displayed
     */
    public void setOnlineRegistration(List<OnlineRegistrationView> onlineRegistrationsList) {
        // Clears and refills the shared list without calling notifyDataSetChanged, so the caller
        // must refresh the adapter for the list view to update.
        onlineRegistrations.clear();
        onlineRegistrations.addAll(onlineRegistrationsList);
    }
}
