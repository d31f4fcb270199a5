/*
 * Shared base for the app's main screens, offering a one-time abroad dialog and a simple warning
 * dialog. showAbroadMessage compares the SIM country with the network country. When they differ
 * and CountrySpecificConstants accepts the network country, it builds a message from localized
 * strings and office details in a raw properties resource. onCreate restores the
 * abroadMessageShown flag and onSaveInstanceState writes it, so the dialog is offered at most once
 * across recreations of the activity, such as a rotation.
 */
package pl.quaralia.aol.mobile.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import pl.quaralia.aol.mobile.android.app.ActivityWithExitConfirm;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.app.AppLog;
import pl.quaralia.aol.mobile.android.common.CountrySpecificConstants;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;

/**
 * Single Responsibility:
 * - base main activity with dialogs etc
 */
public abstract class BaseMainActivity extends ActivityWithExitConfirm {

  /**
   * Guards showAbroadMessage and is saved in the instance bundle under the key abroadMessageShown.
   */
  private Boolean abroadMessageShown = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      Boolean savedAbroadMessage = savedInstanceState.getBoolean("abroadMessageShown");
      abroadMessageShown = savedAbroadMessage != null ? savedAbroadMessage : false;
    } else {
      abroadMessageShown = false;
    }
  }

  protected void showAbroadMessage() {
    if (!abroadMessageShown) {
      // The flag is set before any check, so a matching country, a rejected code or a failed
      // resource load still counts as shown, and the check is not retried.
      abroadMessageShown = true;
      I18nManager i18n = AppController.getManager(I18nManager.class);
      TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
      String simCountry = tm.getSimCountryIso();
      // Both codes are lowercased before comparison, so a SIM reporting pl and a network reporting
      // PL count as the same country.
      String networkCountry = tm.getNetworkCountryIso();
      //if location from sim and network are different SHOW abroad msg
      if (simCountry != null && networkCountry != null &&
          !simCountry.toLowerCase().equals(networkCountry.toLowerCase())
          && CountrySpecificConstants.isValidCountryCode(networkCountry.toLowerCase())
          ) {
        //load bravimex office properties
        Properties bravimexOfficeProperties = new Properties();
        InputStream officesStream = getResources().openRawResource(R.raw.bravimex_offices);
        // If reading fails, the method logs and returns without a dialog. The finally block still
        // closes the stream, and a failure while closing is ignored.
        try {
          bravimexOfficeProperties.load(officesStream);
        } catch (IOException e) {
          AppLog.e(this, e, "Cannot show abroad message!");
          return;
        } finally {
          try {
            officesStream.close();
          } catch (IOException ignored) {
          }
        }
        // The country name placeholder receives the uppercased ISO code, for example DE, not a
        // spelled-out name.
        Map<String, String> countryParam = MapUtil.asMap("country name", networkCountry.toUpperCase());
        // Property keys end in the lowercased network code, so for de the address is read from
        // bravimex_office_address_de. A key absent from the file makes getProperty return null,
        // which StringBuffer appends as the text null.
        String countryCode = networkCountry.toLowerCase();
        StringBuffer abroadMessage = new StringBuffer()
            .append(i18n.s(R.string.abroad_message_welcome, countryParam)).append("\n\n")
            .append(i18n.s(R.string.abroad_message_body)).append("\n\n")
            .append(bravimexOfficeProperties.getProperty("bravimex_office_address_" + countryCode)).append("\n")
            .append(bravimexOfficeProperties.getProperty("bravimex_office_telephone_" + countryCode)).append("\n")
            .append(bravimexOfficeProperties.getProperty("bravimex_office_web_address_" + countryCode)).append("\n\n")
            .append(i18n.s(R.string.abroad_message_footer));

        AbroadMessageDialog dialog = new AbroadMessageDialog(this, abroadMessage.toString());
        dialog.show();
      }
    }
  }

  protected void showAlertDialog(String text) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(text);
    // The neutral button's listener does nothing; AlertDialog dismisses itself when a button is
    // pressed, so that is enough to close it.
    builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    builder.setTitle(R.string.warning);

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("abroadMessageShown", abroadMessageShown);
  }

  private class AbroadMessageDialog extends Dialog{

    private String abroadMessageText;

    public AbroadMessageDialog(Context context, String abroadMessageText) {
      super(context);
      this.abroadMessageText = abroadMessageText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requestWindowFeature has to come before setContentView, since Android rejects feature
      // requests once content has been added.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.abroad_message_dialog);
      setCancelable(true);

      TextView message = (TextView) findViewById(R.id.abroadMessage_message);
      message.setText(abroadMessageText);

      Button okButton = (Button) findViewById(R.id.abroadMessage_okButton);
      okButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
    }
  }


}
