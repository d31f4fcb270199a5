/*
 * Shows the privacy policy bundled in the app's assets. onCreate reads PRIVACY_POLICY.txt line by
 * line into a StringBuilder and puts the result into a TextView.
 */
package pl.quaralia.aol.mobile.android.system_settings;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import eu.bravimex.mobile.businessapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppLog;

public class SystemSettingsActivity extends AolActivity {

    /**
     * Each line read is followed by '\n', so line breaks are kept, including one after the last
     * line.
     */
    private StringBuilder text = new StringBuilder();
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_settings);

        BufferedReader br = null;
        try {

            String sCurrentLine;

            br = new BufferedReader(new InputStreamReader(getAssets().open("PRIVACY_POLICY.txt")));
            // Reading file line by line
            while ((sCurrentLine = br.readLine()) != null) {
                // Adding the contents of the file to the text buffer
                text.append(sCurrentLine).append('\n');
            }

        } catch (IOException e) {
            // On a read error a toast is shown, and whatever text was read before the failure is
            // still displayed by the finally block.
            Toast.makeText(getApplicationContext(), "Error reading file!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        finally {
            try {
                // An IOException from close is logged and rethrown as RuntimeException, which
                // skips the setText that follows.
                if (br != null)br.close();
            } catch (IOException e) {
                String msg = e.getMessage();
                AppLog.e(this, msg);
                throw new RuntimeException(e);
            }

            // Set the content to the text view.
            TextView tv = (TextView) findViewById(R.id.system_settings_privacy_policy_text);
            // Being in finally, this runs after both a full read and a failed read.
            tv.setText(text);
        }
    }

}
