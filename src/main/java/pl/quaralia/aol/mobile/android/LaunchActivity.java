/*
 * Entry screen that opens LoginActivity and finishes itself at once, so pressing back from login
 * does not return here.
 */
package pl.quaralia.aol.mobile.android;

import android.content.Intent;
import android.os.Bundle;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.login.LoginActivity;

public class LaunchActivity extends AolActivity {

  @Override
  protected boolean allowedWithoutSigningIn() {
    // Returns true because this screen has to open before sign-in: it is what leads to login.
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent loginIntent = new Intent(getBaseContext(), LoginActivity.class);
    startActivity(loginIntent);
    finish();
  }
}
