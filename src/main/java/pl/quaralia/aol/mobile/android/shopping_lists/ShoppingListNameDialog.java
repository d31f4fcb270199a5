/*
 * Builds the shared part of a dialog for naming a shopping list and, optionally, linking it to one
 * of the user's customers or to a business partner. onCreate inflates the layout and loads both
 * candidate lists from the managers. It puts a placeholder entry with id -1 at the head of each
 * list, and shows the link checkbox only when the user holds the matching permission and at least
 * one real entry exists. Listeners on the checkbox, the two radio buttons and the two spinners
 * keep selectedClient and selectedBusinessPartner in step with the spinners. They enable the save
 * button only when linking is off or a real entry is chosen; onCreate attaches no click handler to
 * the save button itself.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.business_partners.BusinessPartnersManager;
import pl.quaralia.aol.mobile.android.customers.CustomersFilter;
import pl.quaralia.aol.mobile.android.customers.CustomersManager;
import pl.quaralia.aol.mobile.android.user.UserManager;
import pl.quaralia.aol.mobile.android.widget.ClearErrorTextWatcher;
import pl.quaralia.aol.mobile.android.widget.ToStringArrayAdapter;
import pl.quaralia.aol.mobile.or.BusinessPartner;
import pl.quaralia.aol.mobile.or.Client;
import pl.quaralia.aol.mobile.or.UserPermissionDICT;

/**
 * Abstract base whose views and selections are protected, so subclasses can read the name, the
 * link state and the chosen customer or partner after onCreate has run.
 */
public abstract class ShoppingListNameDialog extends Dialog {

  /**
   * The three managers are fetched from AppController when the dialog object is constructed,
   * before onCreate uses them.
   */
  protected CustomersManager customersManager = AppController.getManager(CustomersManager.class);
  protected BusinessPartnersManager businessPartnerManager = AppController.getManager(BusinessPartnersManager.class);
  protected UserManager userManager = AppController.getManager(UserManager.class);

  protected EditText listNameEditText;
  protected CheckBox linkedWithCheckbox;
  protected RadioButton linkWithCustomerRadioButton;
  protected RadioButton linkWithBusinessPartnerRadioButton;
  protected Spinner linkWithCustomerSpinner;
  protected Spinner linkWithBusinessPartnerSpinner;
  protected Button saveButton;
  /**
   * Holds a real customer only; choosing the placeholder entry resets it to null, and the save
   * button logic treats null as "nothing chosen".
   */
  protected Client selectedClient;
  protected BusinessPartner selectedBusinessPartner;

  public ShoppingListNameDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to come before setContentView, because Android rejects window
    // features requested after content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.shopping_lists_name_edit_dialog);
    
    // Lets the back key close the dialog, in addition to the cancel button wired below.
    setCancelable(true);
    
    // Selections are cleared on every onCreate, so a recreated dialog starts with nothing chosen
    // and the save logic starts from a known state.
    selectedClient = null;
    selectedBusinessPartner = null;

    listNameEditText = (EditText) findViewById(R.id.shoppingLists_newListNameEditText);
    listNameEditText.addTextChangedListener(new ClearErrorTextWatcher(listNameEditText));
    
    linkedWithCheckbox = (CheckBox) findViewById(R.id.shoppingLists_linkWith);
    linkWithCustomerRadioButton = (RadioButton) findViewById(R.id.shoppingLists_linkWithCustomer);
    linkWithBusinessPartnerRadioButton = (RadioButton) findViewById(R.id.shoppingLists_linkWithBusinessPartner);
    linkWithCustomerSpinner = (Spinner) findViewById(R.id.shoppingLists_linkWithCustomerSpinner);
    linkWithBusinessPartnerSpinner = (Spinner) findViewById(R.id.shoppingLists_linkWithBusinessPartnerSpinner);
    saveButton = (Button) findViewById(R.id.shoppingLists_nameSaveButton);
    
    
    // Entries with id -1 act as the spinner hint items
    final List<Client> myCustomers = customersManager.getClients(new CustomersFilter(), null);
    // The placeholder goes in at index 0, and the adapters style position 0 as the hint; the list
    // returned by getClients must accept add(0, ...) or this line throws.
    final Client clientPrompt = new Client();
    clientPrompt.setId(-1);
    myCustomers.add(0, clientPrompt);
    
    final List<BusinessPartner> businessPartners = businessPartnerManager.getBusinessPartners();
    final BusinessPartner bpPrompt = new BusinessPartner();
    bpPrompt.setId(-1);
    businessPartners.add(0, bpPrompt);
    
    boolean sendToCartBusinessPartnerEnabled = false, sendToCartCustomerEnabled = false;
    
    // The size check counts the placeholder, so it needs at least one real entry: one partner
    // gives size 2 and enables linking, while an empty result gives size 1 and leaves it off.
    if (userManager.hasPermission(UserPermissionDICT.CART_ORDERING_FOR_OTHER_DISTRIBUTORS) && businessPartners.size() > 1) {
        sendToCartBusinessPartnerEnabled = true;
    }
    
    if (userManager.hasPermission(UserPermissionDICT.CART_ORDERING_FOR_OWN_CUSTOMERS) && myCustomers.size() > 1) {
        sendToCartCustomerEnabled = true;
    }
    
    // The checkbox is hidden by default and shown only if at least one kind of link is allowed.
    linkedWithCheckbox.setVisibility(View.GONE);
    
    if (sendToCartBusinessPartnerEnabled || sendToCartCustomerEnabled) {
        linkedWithCheckbox.setVisibility(View.VISIBLE);
    }
    
    // Copied into final locals so the anonymous checkbox listener below can capture them.
    final boolean linkWithBusinessPartnerEnabled = sendToCartBusinessPartnerEnabled, linkWithCustomerEnabled = sendToCartCustomerEnabled;
    
    linkedWithCheckbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
      
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // The container of the radio buttons and spinners is looked up on each change and shown or
      // hidden as a whole.
      LinearLayout linkedWithLayout = (LinearLayout)ShoppingListNameDialog.this.findViewById(R.id.shoppingLists_linkWithLayout);
 
        // Both link kinds are first reset and hidden, then re-shown only for the enabled kinds.
        // When both are enabled, checking the partner radio fires its listener, and checking the
        // customer radio afterwards fires its listener, which unchecks the partner radio. The
        // customer link therefore ends up active and the partner spinner ends up disabled.
        if (isChecked) {
      
            linkWithBusinessPartnerRadioButton.setChecked(false);
            linkWithBusinessPartnerSpinner.setEnabled(false);
            
            linkWithCustomerRadioButton.setChecked(false);
            linkWithCustomerSpinner.setEnabled(false);                
                
            linkWithBusinessPartnerRadioButton.setVisibility(View.GONE);
            linkWithBusinessPartnerSpinner.setVisibility(View.GONE);
            
            linkWithCustomerRadioButton.setVisibility(View.GONE);
            linkWithCustomerSpinner.setVisibility(View.GONE);
            
            if (linkWithBusinessPartnerEnabled) {
              linkedWithCheckbox.setVisibility(View.VISIBLE);
              linkWithBusinessPartnerSpinner.setVisibility(View.VISIBLE);
              linkWithBusinessPartnerRadioButton.setChecked(true);
              linkWithBusinessPartnerSpinner.setEnabled(true);
              linkWithBusinessPartnerRadioButton.setVisibility(View.VISIBLE);
            }
            if (linkWithCustomerEnabled) {
              linkedWithCheckbox.setVisibility(View.VISIBLE);
              linkWithCustomerSpinner.setVisibility(View.VISIBLE);
              linkWithCustomerRadioButton.setChecked(true);
              linkWithCustomerSpinner.setEnabled(true);
              linkWithCustomerRadioButton.setVisibility(View.VISIBLE);
            }
            linkedWithLayout.setVisibility(View.VISIBLE);
            // Selections survive unchecking the box, so re-checking it keeps save enabled if a
            // customer or partner was chosen earlier.
            if (selectedClient == null && selectedBusinessPartner == null) {
              saveButton.setEnabled(false);
            } else {
              saveButton.setEnabled(true);
            }      
        } else {
          // With linking off, no customer or partner is required, so save is always allowed; the
          // earlier selections are not cleared.
          saveButton.setEnabled(true);
          linkedWithLayout.setVisibility(View.GONE);
        }
      }    
    });
    
    // Each radio unchecks the other when it becomes checked, so at most one link kind is active;
    // the unchecked event itself is ignored.
    linkWithCustomerRadioButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
      
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          linkWithBusinessPartnerRadioButton.setChecked(false);
          linkWithBusinessPartnerSpinner.setEnabled(false);
          linkWithCustomerSpinner.setEnabled(true);
          // Save depends only on the customer selection here, even if a business partner was
          // chosen before.
          if (selectedClient != null) {
            saveButton.setEnabled(true);
          } else {
            saveButton.setEnabled(false);
          }
        }
      }
    });
    
    linkWithBusinessPartnerRadioButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
      
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          linkWithCustomerRadioButton.setChecked(false);
          linkWithCustomerSpinner.setEnabled(false);
          linkWithBusinessPartnerSpinner.setEnabled(true);
          if (selectedBusinessPartner != null) {
            saveButton.setEnabled(true);
          } else {
            saveButton.setEnabled(false);
          }
        }
      }
    });
    
    // Adapter over the customer list: the placeholder renders as the hint string from resources,
    // and a real entry renders as its name followed by its customer number in parentheses.
    ArrayAdapter<Client> customerSpinnerAdapter = new ToStringArrayAdapter<Client>(getContext(), android.R.layout.simple_spinner_item, myCustomers) {
      @Override
      public String toString(Client item) {
		if (item.getId() == -1) {
			return getContext().getResources().getString(R.string.shopping_lists_link_list_with_customer_hint);
		}
        return item.getName() + " (" + item.getBeCustomerNumber() + ")";
      }
      @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // android.R.layout.simple_spinner_item is a single TextView, so the cast holds; the text is
      // set from toString(Client) rather than from the item's own toString.
      TextView view = (TextView)super.getView(position, convertView, parent);
      view.setText(toString(getItem(position)));
      // Position 0 is always the placeholder, so it gets the special hint style and every other
      // row gets the normal style.
      if( position == 0 ) {
    	  view.setTextAppearance(getContext(), R.style.spinner_special_item);
      } else {
    	  view.setTextAppearance(getContext(), R.style.spinner_normal_item);
      }
      return view;
    }
      
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // The open drop-down list applies the same label and styling as the closed spinner view.
      TextView view = (TextView)super.getDropDownView(position, convertView, parent);
      view.setText(toString(getItem(position)));
      if( position == 0 ) {
    	  view.setTextAppearance(getContext(), R.style.spinner_special_item);
      } else {
    	  view.setTextAppearance(getContext(), R.style.spinner_normal_item);
      }
      return view;
    }      
    };
    
    customerSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    linkWithCustomerSpinner.setAdapter(customerSpinnerAdapter);
    linkWithCustomerSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

      // Selecting the placeholder clears selectedClient; save is then disabled only if no business
      // partner is chosen either.
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Client client = (Client)parent.getSelectedItem();
        if (client.getId() != -1) {
          selectedClient = client;
          saveButton.setEnabled(true);
        } else {
          selectedClient = null;
          if (selectedBusinessPartner == null) {
            saveButton.setEnabled(false);
          } 
        }
      }

      public void onNothingSelected(AdapterView<?> parent) {        
      }
    });
    
    // Same pattern for business partners: the placeholder shows the partner hint string, and a
    // real entry shows its name followed by its agreement number in parentheses.
    ArrayAdapter<BusinessPartner> businessPartnerSpinnerAdapter = new ToStringArrayAdapter<BusinessPartner>(getContext(), android.R.layout.simple_spinner_item, businessPartners) {
      @Override
      public String toString(BusinessPartner item) {
		if (item.getId() == -1) {
			return getContext().getResources().getString(R.string.shopping_lists_link_list_with_business_partner_hint);
		}
        return item.getName() + " (" + item.getBravimexAgreementNumber() + ")";
      }
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)super.getView(position, convertView, parent);
        view.setText(toString(getItem(position)));
        if( position == 0 ) {
      	  view.setTextAppearance(getContext(), R.style.spinner_special_item);
        } else {
      	  view.setTextAppearance(getContext(), R.style.spinner_normal_item);
        }
        return view;
      }
      @Override
      public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)super.getDropDownView(position, convertView, parent);
        view.setText(toString(getItem(position)));
        if( position == 0 ) {
      	  view.setTextAppearance(getContext(), R.style.spinner_special_item);
        } else {
      	  view.setTextAppearance(getContext(), R.style.spinner_normal_item);
        }
        return view;
      }        
    };
    businessPartnerSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    linkWithBusinessPartnerSpinner.setAdapter(businessPartnerSpinnerAdapter);
    linkWithBusinessPartnerSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

      // Mirrors the customer spinner: a real partner enables save, while the placeholder clears
      // the selection and disables save only if no customer is chosen.
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BusinessPartner bp = (BusinessPartner)parent.getSelectedItem();
        if (bp.getId() != -1) {
          selectedBusinessPartner = bp;
          saveButton.setEnabled(true);
        } else {
          selectedBusinessPartner = null;
          if (selectedClient == null) {
            saveButton.setEnabled(false);
          } 
        }
      }
    
      public void onNothingSelected(AdapterView<?> parent) {        
      }
    });    

    // Cancel simply dismisses the dialog without saving anything.
    Button cancelButton = (Button) findViewById(R.id.shoppingLists_newListCancelButton);

    cancelButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        dismiss();
      }
    });   
  
  }
}
