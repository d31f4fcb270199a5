/*
 * Activity that, after the base setup, only sets its content view to the activity_notifications
 * layout.
 */
package pl.quaralia.aol.mobile.android.notifications;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class NotificationsActivity extends AolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);
    }

}
