/*
 * Shows a confirmation screen for deleting one customer, then carries out the deletion. onCreate
 * looks up the customer from the id in the fragment arguments. onCreateView fills in the login,
 * number and name, and wires two buttons. "Yes" runs a background task that deletes the customer
 * on the server and then re-syncs shopping lists, orders and customers. Afterwards the task leaves
 * the delete and details screens. "No" goes back to the customer details.
 */
package pl.quaralia.aol.mobile.android.customers;

import static pl.quaralia.aol.mobile.android.customers.CustomersConstants.LACK_OF_PARAMETER_MARKER;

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

public class CustomersDeleteFragment extends AolFragment {

	private Client customer;

	private CustomersManager customersManager;

	private LinearLayout mainLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id arrives under the same key that the phone branch of the "No" button writes.
		// LACK_OF_PARAMETER_MARKER is the default returned when the key is missing.
		int id = getArguments().getInt("my-customer-id-param", LACK_OF_PARAMETER_MARKER);
		if (id != LACK_OF_PARAMETER_MARKER) {
			customersManager = AppController.getManager(CustomersManager.class);
			customer = customersManager.getCustomer(id);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(
				R.layout.fragment_customers_delete, container, false);

		TextView login = (TextView) mainLayout
				.findViewById(R.id.my_customers_delete_login);
		// A customer without an account shows "-" in place of a login.
		if (customersManager.hasAccount(customer)) {
			login.setText(customer.getLogin());
		} else {
			login.setText("-");
		}

		TextView beCustomerNumber = (TextView) mainLayout
				.findViewById(R.id.my_customers_delete_number);
		beCustomerNumber.setText(String
				.valueOf(customer.getBeCustomerNumber()));

		TextView name = (TextView) mainLayout
				.findViewById(R.id.my_customers_delete_name);
		name.setText(customer.getName());

		Button yesButton = (Button) mainLayout
				.findViewById(R.id.my_customers_delete_customer_button_yes);
		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The id travels as a String because the task is typed on String, and doSync turns
				// it back into a number with Integer.valueOf.
				new DeleteCustomerTask((AolActivity) getActivity())
						.executeIfConnected(String.valueOf(customer.getId()));
			}
		});

		Button noButton = (Button) mainLayout
				.findViewById(R.id.my_customers_delete_customer_button_no);
		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tablets pop the navigator to return to details. Phones finish this activity and
				// start the details activity for the same customer id.
				if (AppController.isTablet()) {
					getNavigator().back();
				} else {
					getActivity().finish();
					Intent intent = new Intent(getActivity(),
							CustomersDetailsActivity.class);
					intent.putExtra("my-customer-id-param", customer.getId().intValue());
					startActivity(intent);
				}
			}
		});

		return mainLayout;
	}

	private class DeleteCustomerTask extends
			CustomersSynchronizeTask<String, Void> {

		private SyncManager syncManager;

		public DeleteCustomerTask(AolActivity activity) {
			super(activity);
			syncManager = AppController.getManager(SyncManager.class);
		}

		@Override
		protected Void doSync(String... params) {
			// The API function name is set only for the delete call and cleared before the
			// follow-up syncs.
			setApiFunction("customers.delete");
			syncManager.customersDeleteCustomer(Integer.valueOf(params[0]));
			setApiFunction(null);
			// After the delete, the shopping lists, orders and customers are re-synced in that
			// order.
			syncManager.syncShoppingLists();
			syncManager.syncOrders();
			syncManager.syncCustomers();
			return null;
		}

		@Override
		protected void onPostSync(Void result) {
			// Leave both the delete and the details screens on tablets
			if (AppController.isTablet()) {
				getNavigator().back();
				getNavigator().back();
			}
			else {
				// On phones the customer list is opened and this activity is finished.
				Intent intent = new Intent(getActivity(), CustomersListActivity.class);
				startActivity(intent);
				getActivity().finish();
			}

		}

	}

}
