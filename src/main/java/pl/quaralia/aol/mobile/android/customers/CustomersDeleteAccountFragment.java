/*
 * Asks the user to confirm removing a customer's login. onCreate loads the customer by the id in
 * the arguments. onCreateView shows the login, number and name and wires the yes and no buttons,
 * but only when the customer has an account. Yes runs DeleteCustomerUserAccountTask, which deletes
 * the account and resyncs customers. Both the task's end and the no button return to the
 * customer's details, by restarting the details activity on a phone or by going back on a tablet.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.sync.SyncManager;
import pl.quaralia.aol.mobile.android.tablet.AolFragment;
import pl.quaralia.aol.mobile.or.Client;

public class CustomersDeleteAccountFragment extends AolFragment {

  private LinearLayout mainLayout;
  private CustomersManager customersManager;
  Client customer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The id must be present; otherwise customersManager stays null, and onCreateView calls it
    // directly.
    int customerId = getArguments().getInt(MY_CUSTOMER_ID_PARAM, LACK_OF_PARAMETER_MARKER);
    if (customerId != LACK_OF_PARAMETER_MARKER) {
      customersManager = AppController.getManager(CustomersManager.class);
      customer = customersManager.getCustomer(customerId);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mainLayout = (LinearLayout) inflater.inflate(R.layout.fragment_customers_delete_account, container, false);
    // Without an account the layout is returned unfilled, with no button listeners.
    if (customersManager.hasAccount(customer) == true) {
      TextView loginView = (TextView) mainLayout.findViewById(R.id.my_customers_delete_login);
      loginView.setText(customer.getLogin());
      TextView numberView = (TextView) mainLayout.findViewById(R.id.my_customers_delete_number);
      numberView.setText(String.valueOf(customer.getBeCustomerNumber()));
      TextView nameView = (TextView) mainLayout.findViewById(R.id.my_customers_delete_name);
      nameView.setText(customer.getName());

      Button yesButton = (Button) mainLayout.findViewById(R.id.my_customers_delete_account_button_yes);
      yesButton.setOnClickListener(new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The id goes as a string, and doSync parses it back with Integer.valueOf.
          new DeleteCustomerUserAccountTask((AolActivity) getActivity()).executeIfConnected(String.valueOf(customer
              .getId()));
        }
      });

      Button noButton = (Button) mainLayout.findViewById(R.id.my_customers_delete_account_button_no);
      noButton.setOnClickListener(new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
          // On a phone this screen closes and a fresh details activity starts for the same
          // customer; on a tablet the navigator goes back.
          if (AppController.isTablet() == false) {
            getActivity().finish();

            Intent intent = new Intent(getActivity(), CustomersDetailsActivity.class);
            intent.putExtra(MY_CUSTOMER_ID_PARAM, customer.getId().intValue());
            startActivity(intent);
          } else {
            getNavigator().back();
          }
        }
      });
    }
    return mainLayout;
  }

  /**
   * Void result: the delete call returns nothing the screen needs, so onPostSync only navigates.
   */
  private class DeleteCustomerUserAccountTask extends CustomersSynchronizeTask<String, Void> {

    private SyncManager syncManager = AppController.getManager(SyncManager.class);

    public DeleteCustomerUserAccountTask(AolActivity activity) {
      super(activity);
    }

    @Override
    protected void onPostSync(Void result) {
      if (AppController.isTablet() == false) {
        // Same navigation as the no button, now run after the account has been deleted.
        activity.finish();

        Intent intent = new Intent(getActivity(), CustomersDetailsActivity.class);
        intent.putExtra(MY_CUSTOMER_ID_PARAM, customer.getId().intValue());
        startActivity(intent);
      } else {
        getNavigator().back();
      }
    }

    @Override
    protected Void doSync(String... params) {
      // Names the API function for this task before the call is made.
      this.setApiFunction("customers.deleteAccount");
      syncManager.customersDeleteUserAccount(Integer.valueOf(params[0]));
      // The resync runs before onPostSync navigates to the details screen.
      syncManager.syncCustomers();
      return null;
    }

  }

}
