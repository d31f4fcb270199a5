/*
 * Adapts a list of Client objects into rows of the customer list. The list given to the
 * constructor is both the adapter's backing list and the customers field, so setCustomers swaps
 * the contents in place. getView draws a special row for the CustomersNoResults placeholder and
 * otherwise fills a customer row with a type icon, name, number and lock status.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.ArrayList;
import java.util.List;

import pl.quaralia.aol.mobile.or.Client;

public class CustomersListAdapter extends ArrayAdapter<Client> {
	
	private List<Client> customers;

	public CustomersListAdapter(Context context) {
		// Starts with a new empty list that setCustomers fills later.
		this(context, new ArrayList<Client>());
	}
	
	public CustomersListAdapter(Context context, List<Client> customerList) {
		super(context, R.layout.my_customers_customer_list_row, customerList);
		// The same list instance is kept so that changes made in setCustomers reach the
		// ArrayAdapter's data.
		customers = customerList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Client customer = getItem(position);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View rowView = null;
		
		// The placeholder item always gets a freshly inflated no-results view and never reuses
		// convertView.
		if(customer instanceof CustomersConstants.CustomersNoResults){
			rowView = inflater.inflate(R.layout.my_customers_no_results, parent, false);
		} else {
		
			// A recycled view is reused only when it is a customer row, because a recycled
			// no-results view has a different layout.
			if(convertView != null && convertView.getId() == R.id.my_customers_list_row){
				rowView = convertView;
			} else {
				rowView = inflater.inflate(R.layout.my_customers_customer_list_row, parent, false);
			}
			ImageView customerType = (ImageView)rowView.findViewById(R.id.my_customers_list_type);
			
			Drawable typeDrawable = getContext().getResources().getDrawable(R.drawable.my_customers_offline);
					
			// The online icon means the customer has an account that was created and not deleted;
			// otherwise the offline icon stays.
			if(customer.getAccountCreationDate() != null && customer.getAccountDeletionDate() == null){
				typeDrawable = getContext().getResources().getDrawable(R.drawable.my_customers_online);
			}
			
			customerType.setImageDrawable(typeDrawable);
			
			TextView customerName = (TextView)rowView.findViewById(R.id.my_customers_list_name);
			customerName.setText(customer.getName());

			TextView customerNo = (TextView)rowView.findViewById(R.id.my_customers_list_id);
			customerNo.setText(String.valueOf(customer.getBeCustomerNumber()));
			
			TextView customerAccountStatus = (TextView)rowView.findViewById(R.id.my_customers_list_status);
			if(customer.getLockDate() != null){
				customerAccountStatus.setText(getContext().getResources().getString(R.string.my_customers_account_locked));
			} else {
				// The status is cleared explicitly so that a reused row does not keep the locked
				// text from another customer.
				customerAccountStatus.setText("");
			}
		}
		
		return rowView;
	}
	
	public void setCustomers(List<Client> customerList){
		// The list is changed in place without calling notifyDataSetChanged, so the caller must do
		// that for the rows to redraw.
		customers.clear();
		customers.addAll(customerList);
	}

}
