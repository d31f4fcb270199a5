/*
 * Renders customer registrations as list rows, plus two placeholder row kinds recognized by their
 * CustomersConstants types: a no-results row and an add-customer button row. Real rows show the
 * name, the registration date with time, and the status name resolved through CustomersManager.
 * The list handed to the constructor backs the adapter, and setCustomerRegistration replaces its
 * contents in place.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.or.ClientRegistration;

public class CustomersRegistrationListAdapter extends ArrayAdapter<ClientRegistration>{

    private TimeManager timeManager;
    private CustomersManager manager;
    /**
     * This is the same list object given to ArrayAdapter, so editing it changes what the adapter
     * shows.
     */
    private List<ClientRegistration> customerRegistrations;

    public CustomersRegistrationListAdapter(Context context, TimeManager timeManager, CustomersManager manager) {
        this(context, timeManager, manager, new ArrayList<ClientRegistration>());
    }

    public CustomersRegistrationListAdapter(Context context, TimeManager timeManager, CustomersManager manager, List<ClientRegistration> customerRegistrationList) {
        // Resource id 0 is passed because getView inflates its own layouts and never uses
        // ArrayAdapter's default view.
        super(context, 0, customerRegistrationList);
        this.timeManager = timeManager;
        this.manager = manager;
        customerRegistrations = customerRegistrationList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClientRegistration customerRegistration = getItem(position);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView;

        // Placeholder rows are inflated fresh on each call and never reuse convertView.
        if(customerRegistration instanceof CustomersConstants.CustomerRegistrationsNoResults){
            rowView = inflater.inflate(R.layout.my_customers_no_results, parent, false);
        } else if (customerRegistration instanceof CustomersConstants.CustomerRegistrationsAddCustomer) {
            rowView = inflater.inflate(R.layout.my_customers_register_button, parent, false);
        } else {
            // A recycled view is reused only when its id is the registration row id, so a recycled
            // placeholder view is never filled with registration data.
            if(convertView != null && convertView.getId() == R.id.my_customers_registrations_list_row){
                rowView = convertView;
            } else {
                rowView = inflater.inflate(R.layout.my_customers_registrations_list_row, parent, false);
            }

            TextView customerName = (TextView) rowView.findViewById(R.id.my_customers_registration_name);
            customerName.setText(customerRegistration.getName());

            TextView customerRegistrationDate = (TextView) rowView.findViewById(R.id.my_customers_registration_date);
            customerRegistrationDate.setText(timeManager.formatDateWithTime(customerRegistration.getRegistrationDate()));

            TextView customerRegistrationStatus = (TextView) rowView.findViewById(R.id.my_customers_registration_status);
            customerRegistrationStatus.setText(manager.getClientRegistrationStatus(customerRegistration.getClientRegistrationStatusId()).getName());
        }

        return rowView;
    }

    /**
     * Replaces the backing list's contents without notifying observers; callers must call
     * notifyDataSetChanged afterwards, as the list fragment does.
     */
    public void setCustomerRegistration (List<ClientRegistration> customerRegistrationsList) {
        this.customerRegistrations.clear();
        this.customerRegistrations.addAll(customerRegistrationsList);
    }
}
