/*
 * Turns each ExternalApp in a list into one row of the app launcher list: an icon, a label, and
 * the app's own click listener attached to the whole row. The label comes from the app's literal
 * name when it has one, and otherwise from its string resource id.
 */
package pl.quaralia.aol.mobile.android.app_launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

public class AppLauncherListAdapter extends ArrayAdapter<ExternalApp> {

    public AppLauncherListAdapter(Context context, List<ExternalApp> apps) {
        super(context, R.layout.app_launcher_item, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExternalApp app = getItem(position);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.app_launcher_item, null, false);

        ImageView itemIcon = (ImageView)item.findViewById(R.id.app_launcher_item_icon);
        TextView itemLabel = (TextView)item.findViewById(R.id.app_launcher_item_label);

        itemIcon.setImageResource(app.getIconId());

        String appName = app.getName();
        if (appName != null) {
            itemLabel.setText(appName);
        } else {
            // Entries built with a null name, such as los_map, supply a string resource id here.
            // It is unboxed to the int resource overload of setText.
            itemLabel.setText(app.getNameId());
        }

        item.setOnClickListener(app.getOnClickListener());

        return item;
    }



}
