package pl.quaralia.aol.mobile.android.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Starts a fixed activity from the context of the clicked view. It keeps only the class, so one
 * instance can be shared by static menu definitions.
 */
public class StartActivityOnClickListener implements View.OnClickListener {

    private Class<? extends Activity> activityClass;

    public StartActivityOnClickListener(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), activityClass);
        v.getContext().startActivity(intent);
    }
}
