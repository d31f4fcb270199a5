/*
 * Inflates a form for a tax office, tax id and profession into the host AdditionalDetailsWidget,
 * and moves those values between the form and maps keyed by ClientAdditionalDetailTypeDICT
 * entries. The constructor fixes the mode: edit mode shows the EditText and Spinner inputs, and
 * any other mode shows read-only TextViews. One of the two public setters has to run before the
 * form is useful, because it stores the incoming map in originalValues and loads the tax office
 * list into the spinner. In edit mode the getters build fresh maps from the inputs, otherwise they
 * return originalValues, while validate records the first failing input for
 * getFirstFieldWithError.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.MapUtil;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.android.widget.SimpleSpinnerAdapter;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailTypeDICT;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.TaxOffice;

/**
 * Provides Greece specific additional details template.
 */
public class GRAdditionalDetailsWidget implements CountrySpecificAdditionalDetailsWidget {

    /**
     * Gets its TaxOffice items only in the private setClientValues. Until then it has no adapter,
     * so getSelectedItem returns null.
     */
    private Spinner taxOffice;

    private EditText taxId;
    private EditText profession;
    private TextView taxIdView;
    private TextView taxOfficeView;
    private TextView professionView;
    /**
     * Maps each input to its label so that validate can put the label's text into error messages.
     */
    private Map<View, TextView> labels;

    private CustomersManager customerManager;
    private I18nManager i18nManager;

    protected AdditionalDetailsWidget me;
    private WidgetMode mode;

    /**
     * Set by validate to the first input that failed, checked in the order tax id then profession.
     * It is null after a passing edit-mode run.
     */
    View firstFieldWithError = null;
    
    /**
     * The map last passed to either public setter, kept so that the getters can return it
     * unchanged outside edit mode. It is null until a setter runs.
     */
    Object originalValues = null;

    @SuppressWarnings("deprecation")
    public GRAdditionalDetailsWidget(AdditionalDetailsWidget widget, WidgetMode mode) {
	this.me = widget;
	this.mode = mode;
	this.customerManager = AppController.getManager(CustomersManager.class);
	this.i18nManager = AppController.getManager(I18nManager.class);

	// Inflating with the host as root attaches the layout to it, so the lookups below search the
	// host's new children.
	final LayoutInflater inflater = (LayoutInflater) me.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	final View view = inflater.inflate(R.layout.additional_details_gr, me);

	this.taxId = (EditText) view.findViewById(R.id.tax_id);
	this.taxOffice = (Spinner) view.findViewById(R.id.tax_office);
	this.profession = (EditText) view.findViewById(R.id.profession);
	this.taxIdView = (TextView) view.findViewById(R.id.tax_id_view);
	this.taxOfficeView = (TextView) view.findViewById(R.id.tax_office_view);
	this.professionView = (TextView) view.findViewById(R.id.profession_view);

	labels = new HashMap<View, TextView>();
	labels.put(taxId, (TextView) view.findViewById(R.id.tax_id_label));
	labels.put(taxOffice, (TextView) view.findViewById(R.id.tax_office_label));
	labels.put(profession, (TextView) view.findViewById(R.id.profession_label));

	// Only one set of views stays visible: the inputs in edit mode, the read-only TextViews
	// otherwise.
	if (mode == WidgetMode.EDIT_MODE) {
	    taxIdView.setVisibility(View.GONE);
	    taxOfficeView.setVisibility(View.GONE);
	    professionView.setVisibility(View.GONE);
	} else {
	    taxId.setVisibility(View.GONE);
	    taxOffice.setVisibility(View.GONE);
	    profession.setVisibility(View.GONE);
	}

	final TextView header = (TextView) view.findViewById(R.id.header);
	// The host's content description serves as the section title. A null or empty description
	// hides the header.
	if (me.getContentDescription() != null && !me.getContentDescription().equals("")) {
	    header.setVisibility(View.VISIBLE);
	    header.setText(me.getContentDescription());
	} else {
	    header.setVisibility(View.GONE);
	}
    }

    /**
     * Leaves mode as given to the constructor, so the visibility chosen there holds for the
     * widget's lifetime.
     */
    @Override
    public void setMode(WidgetMode mode) {
    }

    @Override
    public Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> getValuesForClient() {
	Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> result;
	// Edit mode reads the current inputs. Other modes return the stored map without reading any
	// view.
	if (mode == WidgetMode.EDIT_MODE) {
            result = new HashMap<ClientAdditionalDetailType, ClientAdditionalDetailValue>();
            final TaxOffice selectedTaxOffice = (TaxOffice) taxOffice.getSelectedItem();
            final String taxIdNumberString = taxId.getText().toString().trim();
            final String professionString = profession.getText().toString().trim();
            // The tax entry needs both parts, so with no office selected or a blank tax id it is
            // left out entirely. For office number 42 and id 123456789, the entry holds value1 42
            // and value2 123456789.
            if (selectedTaxOffice != null && !taxIdNumberString.equals("")) {
                ClientAdditionalDetailValue adv = new ClientAdditionalDetailValue();
                adv.setClientAdditionalDetailTypeId(ClientAdditionalDetailTypeDICT.TAX_ID_AND_OFFICE.getId());
                adv.setValue1(selectedTaxOffice.getTaxOfficeNumber());
                adv.setValue2(taxIdNumberString);
                result.put(ClientAdditionalDetailTypeDICT.TAX_ID_AND_OFFICE, adv);
            }
            // Profession is stored only when it is non-blank after trimming. An empty result map
            // therefore means neither entry was filled.
            if (!professionString.equals("")) {
                ClientAdditionalDetailValue adv = new ClientAdditionalDetailValue();
                adv.setClientAdditionalDetailTypeId(ClientAdditionalDetailTypeDICT.PROFFESION.getId());
                adv.setValue1(professionString);
                result.put(ClientAdditionalDetailTypeDICT.PROFFESION, adv);
            }
        } else {
            result = (Map<ClientAdditionalDetailType, ClientAdditionalDetailValue>)originalValues;
        }
	return result;
    }

    @Override
    public Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> getValuesForClientRegistration() {
        // Same assembly as getValuesForClient but producing ClientRegAdditionalDetailValue
        // objects, so both must be kept in step when fields change.
        Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> result;
        if (mode == WidgetMode.EDIT_MODE) {
            result = new HashMap<ClientAdditionalDetailType, ClientRegAdditionalDetailValue>();
            final TaxOffice selectedTaxOffice = (TaxOffice) taxOffice.getSelectedItem();
            final String taxIdNumberString = taxId.getText().toString().trim();
            final String professionString = profession.getText().toString().trim();
            if (selectedTaxOffice != null && !taxIdNumberString.equals("")) {
                ClientRegAdditionalDetailValue adv = new ClientRegAdditionalDetailValue();
                adv.setClientAdditionalDetailTypeId(ClientAdditionalDetailTypeDICT.TAX_ID_AND_OFFICE.getId());
                adv.setValue1(selectedTaxOffice.getTaxOfficeNumber());
                adv.setValue2(taxIdNumberString);
                result.put(ClientAdditionalDetailTypeDICT.TAX_ID_AND_OFFICE, adv);
            }
            if (!professionString.equals("")) {
                ClientRegAdditionalDetailValue adv = new ClientRegAdditionalDetailValue();
                adv.setClientAdditionalDetailTypeId(ClientAdditionalDetailTypeDICT.PROFFESION.getId());
                adv.setValue1(professionString);
                result.put(ClientAdditionalDetailTypeDICT.PROFFESION, adv);
            }
        } else {
            result = (Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue>)originalValues;
        }
        return result;
    }

    @Override
    public void setClientValues(Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> values) {
	originalValues = values;
	// A null map or a missing entry becomes null parts, and the private overload leaves the
	// matching field unchanged for each null.
	ClientAdditionalDetailValue vTax = values == null ? null : values.get(ClientAdditionalDetailTypeDICT.TAX_ID_AND_OFFICE);
	ClientAdditionalDetailValue vProfession = values == null ? null : values.get(ClientAdditionalDetailTypeDICT.PROFFESION);
	setClientValues(vTax == null ? null : vTax.getValue1(), vTax == null ? null : vTax.getValue2(), vProfession == null ? null : vProfession.getValue1());
    }

    @Override
    public void setClientRegistrationValues(Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> values) {
        // Shares originalValues with setClientValues, so whichever setter ran last decides what
        // the getters return outside edit mode.
        originalValues = values;
        ClientRegAdditionalDetailValue vTax = values == null ? null : values.get(ClientAdditionalDetailTypeDICT.TAX_ID_AND_OFFICE);
        ClientRegAdditionalDetailValue vProfession = values == null ? null : values.get(ClientAdditionalDetailTypeDICT.PROFFESION);
        setClientValues(vTax == null ? null : vTax.getValue1(), vTax == null ? null : vTax.getValue2(), vProfession == null ? null : vProfession.getValue1());
    }
    
    private void setClientValues(String taxValue1, String taxValue2, String professionValue1) {
	// A new adapter is installed on every call. With a non-empty list the spinner then sits on its
	// first item before any stored office is selected.
	List<TaxOffice> taxOffices = customerManager.getTaxOffices();

	taxOffice.setAdapter(new TaxOfficesSpinerAdapter(me.getContext(), taxOffices));

	TaxOffice selectedTaxOffice = null;
	if (taxValue1 != null) {
	    // value1 holds the office number, which is resolved through CustomersManager rather than
	    // by scanning the list.
	    selectedTaxOffice = customerManager.getTaxOfficeByNumber(taxValue1);
	}
	if (mode == WidgetMode.EDIT_MODE) {
	    // Selection uses the office's position in the list just loaded. With no stored office the
	    // spinner stays on its first item, so a typed tax id alone is enough for
	    // getValuesForClient to emit the tax entry.
	    if (selectedTaxOffice != null) {
		taxOffice.setSelection(taxOffices.indexOf(selectedTaxOffice));
	    }
	    if (taxValue2 != null) {
		taxId.setText(taxValue2);
	    }
	    if (professionValue1 != null) {
		profession.setText(professionValue1);
	    }
	} else {
	    // Read-only mode shows the office name. An unknown number leaves the TextView as it was.
	    if (selectedTaxOffice != null) {
		taxOfficeView.setText(selectedTaxOffice.getName());
	    }
	    if (taxValue2 != null) {
		taxIdView.setText(taxValue2);
	    }
	    if (professionValue1 != null) {
		professionView.setText(professionValue1);
	    }
	}
    }

    @Override
    public boolean validate() {
	boolean result = true;
	// Outside edit mode nothing is checked and the result is true.
	if (mode == WidgetMode.EDIT_MODE) {
	    // Cleared first so that an error from an earlier run cannot fail this one.
	    firstFieldWithError = null;

	    final String taxIdString = taxId.getText().toString().trim();
	    // Length counts characters after trimming, so nine letters pass just as nine digits do.
	    // Eight or ten characters fail, with a message naming the field's label and 9.
	    if (taxIdString.length() != 9) {
		final Map<String, String> params = MapUtil.asMap("field", labels.get(taxId).getText(), "value", "9");
		taxId.setError(i18nManager.s(R.string.field_must_be_that_long, params));
		setFirstError(taxId);
	    } else {
		// setFirstError keeps the earliest non-null view, so passing null here never changes the
		// recorded error.
		setFirstError(null);
	    }
	    final String professionString = profession.getText().toString().trim();
	    // Profession may be blank; it fails only with more than 35 trimmed characters.
	    if (professionString.length() > 35) {
	        final Map<String, String> params = MapUtil.asMap("field", labels.get(profession).getText(), "value", "35");
                profession.setError(i18nManager.s(R.string.field_is_too_long, params));
                setFirstError(profession);
	    } else {
	        setFirstError(null);
	    }
	    // The form is valid exactly when no check recorded a failing view.
	    result = getFirstFieldWithError() == null;
	}
	return result;
    }

    /**
     * The first call with a non-null view wins. Later failures still show their own error text but
     * are not recorded here.
     */
    private void setFirstError(View viewWithError) {
	if (firstFieldWithError == null) {
	    firstFieldWithError = viewWithError;
	}
    }

    @Override
    public View getFirstFieldWithError() {
	return firstFieldWithError;
    }

    /**
     * Shows each TaxOffice in the spinner by its name.
     */
    private class TaxOfficesSpinerAdapter extends SimpleSpinnerAdapter<TaxOffice> {

	public TaxOfficesSpinerAdapter(Context context, List<TaxOffice> list) {
	    super(context, list);
	}

	@Override
	public String toString(TaxOffice item) {
	    return item.getName();
	}
    }
}
