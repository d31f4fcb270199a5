/*
 * Shows a customer's name, number and email and lets the user create a login for that customer.
 * onCreate loads the customer by the id in the arguments. onCreateView fills the fields and wires
 * the button, whose handler validates the login, the password and its retype before starting
 * CreateCustomerUserAccountTask. The task creates the account and resyncs customers. It then opens
 * the customer's details, as a new activity on a phone or in the details pane on a tablet.
 */
package pl.quaralia.aol.mobile.android.customers;

import static pl.quaralia.aol.mobile.android.customers.CustomersConstants.LACK_OF_PARAMETER_MARKER;
import static pl.quaralia.aol.mobile.android.customers.CustomersConstants.MY_CUSTOMER_ID_PARAM;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.quaralia.aol.api.customers.ApiCreateAccountSummary;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.common.StringUtil;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.Client;

public class CustomersCreateAccountFragment extends AolFragment {

  private ScrollView mainScroll;
  private CustomersManager customersManager;
  private I18nManager i18nManager;
  Client customer;

  public CustomersCreateAccountFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The id must be present; without it customer and both managers stay null, and onCreateView
    // reads customer directly.
    int customerId = getArguments().getInt(MY_CUSTOMER_ID_PARAM, LACK_OF_PARAMETER_MARKER);
    if (customerId != LACK_OF_PARAMETER_MARKER) {
      customersManager = AppController.getManager(CustomersManager.class);
      i18nManager = AppController.getManager(I18nManager.class);
      customer = customersManager.getCustomer(customerId);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mainScroll = (ScrollView) inflater.inflate(R.layout.fragment_customers_create_account, container, false);

    TextView nameView = (TextView) mainScroll.findViewById(R.id.my_customers_create_account_name);
    nameView.setText(customer.getName());

    TextView customerNumberView = (TextView) mainScroll.findViewById(R.id.my_customers_create_account_customer_number);
    customerNumberView.setText(String.valueOf(customer.getBeCustomerNumber()));

    TextView emailView = (TextView) mainScroll.findViewById(R.id.my_customers_create_account_email);
    emailView.setText(StringUtil.stringOrDash(customer.getEmailAddress()));

    TextView emailVerificationPendingView = (TextView) mainScroll
        .findViewById(R.id.my_customers_create_account_email_verification_pending);
    // The pending notice and its more-info line are shown or hidden together, by the verification
    // flag.
    if (customer.getEmailVerificationPending() == true) {
      emailVerificationPendingView.setVisibility(View.VISIBLE);
      (mainScroll.findViewById(R.id.my_customers_create_account_email_verification_pending_more_info)).setVisibility(View.VISIBLE);
    } else {
      emailVerificationPendingView.setVisibility(View.GONE);
      (mainScroll.findViewById(R.id.my_customers_create_account_email_verification_pending_more_info)).setVisibility(View.GONE);
    }

    Button createAccountButton = (Button) mainScroll.findViewById(R.id.my_customers_create_account_button);
    createAccountButton.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        EditText login = (EditText) mainScroll.findViewById(R.id.my_customers_create_account_login);
        EditText password = (EditText) mainScroll.findViewById(R.id.my_customers_create_account_password);
        EditText retypedPassword = (EditText) mainScroll.findViewById(R.id.my_customers_create_account_retyped_password);

        // Each field is checked in turn and every failing field gets its own error, not only the
        // first one; the task runs only if all checks pass.
        boolean validationOk = true;

        String loginString = login.getText().toString().trim();
        if (login.getText().toString().trim().length() == 0) {
          Map<String, String> params = MapUtil.asMap("field", login.getHint());
          login.setError(i18nManager.s(R.string.field_cannot_be_empty, params));
          validationOk = false;
        } else if (loginString.length() < 6 || loginString.length() > 25) {
          login.setError(i18nManager.s(R.string.my_customers_invalid_login_Length));
          validationOk = false;
        } else {
          // Clearing the error removes a message left by an earlier failed attempt.
          login.setError(null);
        }

        String passwordString = password.getText().toString().trim();
        // Matches only strings with no whitespace; the value is already trimmed, so only inner
        // spaces can fail it.
        Pattern pattern = Pattern.compile("^[\\S]*$");
        Matcher matcher = pattern.matcher(passwordString);
        if (password.getText().toString().trim().length() == 0) {
          Map<String, String> params = MapUtil.asMap("field", password.getHint());
          password.setError(i18nManager.s(R.string.field_cannot_be_empty, params));
          validationOk = false;
        } else if (passwordString.length() < 6 || passwordString.length() > 16) {
          password.setError(i18nManager.s(R.string.my_customers_invalid_password_Length));
          validationOk = false;
        } else if (!matcher.matches()) {
          password.setError(i18nManager.s(R.string.my_customers_invalid_password_WhitespaceCharacters));
          validationOk = false;
        } else {
          password.setError(null);
        }

        // The retyped value is trimmed the same way, so it is compared with the trimmed password.
        if (!retypedPassword.getText().toString().trim().equals(passwordString)) {
          // When both password fields are empty they are equal, so only the password field shows
          // an error.
          retypedPassword.setError(i18nManager.s(R.string.my_customers_invalid_retyped_password_Different));
          validationOk = false;
        } else {
          retypedPassword.setError(null);
        }

        if (validationOk) {
          // Arguments go as strings in this order: customer id, login, password; doSync reads them
          // back by position.
          new CreateCustomerUserAccountTask((AolActivity) getActivity()).executeIfConnected(
              String.valueOf(customer.getId()), loginString, passwordString);
        }
      }
    });

    return mainScroll;
  }

  /**
   * Background task that creates the account through SyncManager and then resyncs customers.
   */
  private class CreateCustomerUserAccountTask extends CustomersSynchronizeTask<String, ApiCreateAccountSummary> {

    private SyncManager syncManager = AppController.getManager(SyncManager.class);

    public CreateCustomerUserAccountTask(AolActivity activity) {
      super(activity);
    }

    @Override
    protected void onPostSync(ApiCreateAccountSummary result) {
      // The details screen receives the same customer id extra, as an int.
      Intent intent = new Intent(getActivity(), CustomersDetailsActivity.class);
      intent.putExtra(MY_CUSTOMER_ID_PARAM, customer.getId().intValue());
      // On a phone this activity closes and a details activity starts; on a tablet the details
      // pane is swapped for a new details fragment.
      if (AppController.isTablet() == false) {
        activity.finish();
        startActivity(intent);
      } else {
        CustomersDetailsFragment fragment = new CustomersDetailsFragment();
        fragment.setArguments(intent.getExtras());
        getNavigator().changeDetails(fragment);
      }
    }

    @Override
    protected ApiCreateAccountSummary doSync(String... params) {
      // Names the API function for this task before the call is made.
      this.setApiFunction("customers.createAccount");
      // params[0] is the customer id as text, parsed back to an Integer.
      ApiCreateAccountSummary result = syncManager.customersCreateUserAccount(Integer.valueOf(params[0]), params[1],
          params[2]);
      // Runs after the account is created, so the sync finishes before onPostSync opens the
      // details screen.
      syncManager.syncCustomers();
      return result;
    }

  }

}
