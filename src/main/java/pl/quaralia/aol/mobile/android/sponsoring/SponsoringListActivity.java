/*
 * Shows the sponsoring invitation list screen; its onCreate only sets the content view, so
 * everything on screen comes from the layout.
 */
package pl.quaralia.aol.mobile.android.sponsoring;

import android.os.Bundle;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;

public class SponsoringListActivity extends AolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsoring_list);
    }
}
