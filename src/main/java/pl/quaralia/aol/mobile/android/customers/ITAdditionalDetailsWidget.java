/*
 * Inflates a form for a tax id and a fiscal code into the host AdditionalDetailsWidget, and moves
 * both values between the form and a single TAX_ID_AND_FISCAL_CODE map entry, with the tax id in
 * value1 and the fiscal code in value2. init shows either the EditTexts in edit mode or read-only
 * TextViews, and setMode can switch between them later. The public setters store the incoming map
 * in originalValues, which the getters return outside edit mode, and fill the views of the current
 * mode. validate checks both inputs and requires at least one of them, and the nested
 * TaxIdItValidator runs the tax id checksum.
 */
package pl.quaralia.aol.mobile.android.customers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.i18n.I18nManager;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailType;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailTypeDICT;
import pl.quaralia.aol.mobile.or.ClientAdditionalDetailValue;
import pl.quaralia.aol.mobile.or.ClientRegAdditionalDetailValue;

/**
 * Provides Italy specific additional details template.
 */
public class ITAdditionalDetailsWidget implements CountrySpecificAdditionalDetailsWidget {

	/**
	 * Sixteen characters: six letters, two digits, a letter, two digits, a letter, three digits
	 * and a letter. Only uppercase A-Z match, since no case flag is used.
	 */
	private static String FISCAL_CODE_FORMAT = "^([A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]\\d{3}[A-Z])$";
	
	private EditText taxId;
	private EditText fiscalCode;
	private TextView taxIdView;
	private TextView fiscalCodeView;
	private Map<View, TextView> labels;

	private I18nManager i18nManager;

	protected AdditionalDetailsWidget me;
	private WidgetMode mode;

	/**
	 * First failing input of the last edit-mode validate, checked in the order fiscal code, tax
	 * id, then the both-empty rule.
	 */
	View firstFieldWithError = null;
	
	/**
	 * The map last given to either public setter, returned as it is by the getters outside edit
	 * mode. It is null until a setter runs.
	 */
	Object originalValues = null;

	@SuppressWarnings("deprecation")
	public ITAdditionalDetailsWidget(AdditionalDetailsWidget widget, WidgetMode mode) {
		this.me = widget;
		this.mode = mode;
		this.i18nManager = AppController.getManager(I18nManager.class);

		final LayoutInflater inflater = (LayoutInflater) me.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.additional_details_it, me);

		this.taxId = (EditText) view.findViewById(R.id.tax_id);
		this.fiscalCode = (EditText) view.findViewById(R.id.fiscal_code);
		this.taxIdView = (TextView) view.findViewById(R.id.tax_id_view);
		this.fiscalCodeView = (TextView) view.findViewById(R.id.fiscal_code_view);

		labels = new HashMap<View, TextView>();
		labels.put(taxId, (TextView) view.findViewById(R.id.tax_id_label));
		labels.put(fiscalCode, (TextView) view.findViewById(R.id.fiscal_code_label));
		
		// Must run after the view lookups above, since it changes their visibility.
		init();
		
		final TextView header = (TextView) view.findViewById(R.id.header);
		if (me.getContentDescription() != null && !me.getContentDescription().equals("")) {
			header.setVisibility(View.VISIBLE);
			header.setText(me.getContentDescription());
		} else {
			header.setVisibility(View.GONE);
		}
	}
	
	private void init() {
		// Sets visibility in both directions so that a later setMode can switch the form either
		// way.
		if(mode == WidgetMode.EDIT_MODE) {
			taxIdView.setVisibility(View.GONE);
			fiscalCodeView.setVisibility(View.GONE);
			taxId.setVisibility(View.VISIBLE);
			fiscalCode.setVisibility(View.VISIBLE);
		} else {
			taxId.setVisibility(View.GONE);
			fiscalCode.setVisibility(View.GONE);
			taxIdView.setVisibility(View.VISIBLE);
			fiscalCodeView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setMode(WidgetMode mode) {
		// Only visibility changes. Text that setClientValues placed in the other mode's views
		// earlier stays as it was.
		this.mode = mode;
		init();
	}

	@Override
	public Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> getValuesForClient() {
		Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> result;
		if (mode == WidgetMode.EDIT_MODE) {
			result = new HashMap<ClientAdditionalDetailType, ClientAdditionalDetailValue>();
			final String taxIdNumberString = taxId.getText().toString().trim();
			final String fiscalCodeString = fiscalCode.getText().toString().trim();
			// In edit mode the entry is always added, even with both inputs blank. A blank input
			// just leaves its value unset.
			ClientAdditionalDetailValue adv = new ClientAdditionalDetailValue();
			adv.setClientAdditionalDetailTypeId(ClientAdditionalDetailTypeDICT.TAX_ID_AND_FISCAL_CODE.getId());
			if (!fiscalCodeString.equals("")) {
				adv.setValue2(fiscalCodeString);
			}
			if (!taxIdNumberString.equals("")) {
				adv.setValue1(taxIdNumberString);
			}
			result.put(ClientAdditionalDetailTypeDICT.TAX_ID_AND_FISCAL_CODE, adv);
		} else {
			result = (Map<ClientAdditionalDetailType, ClientAdditionalDetailValue>)originalValues;
		}
		return result;
	}

	@Override
	public Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> getValuesForClientRegistration() {
		Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> result;
		if (mode == WidgetMode.EDIT_MODE) {
			result = new HashMap<ClientAdditionalDetailType, ClientRegAdditionalDetailValue>();
			final String taxIdNumberString = taxId.getText().toString().trim();
			final String fiscalCodeString = fiscalCode.getText().toString().trim();
			ClientRegAdditionalDetailValue adv = new ClientRegAdditionalDetailValue();
			adv.setClientAdditionalDetailTypeId(ClientAdditionalDetailTypeDICT.TAX_ID_AND_FISCAL_CODE.getId());
			if (!fiscalCodeString.equals("")) {
				adv.setValue2(fiscalCodeString);
			}
			if (!taxIdNumberString.equals("")) {
				adv.setValue1(taxIdNumberString);
			}
			result.put(ClientAdditionalDetailTypeDICT.TAX_ID_AND_FISCAL_CODE, adv);
		} else {
		    result = (Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue>)originalValues;
		}
		return result;
	}
	
	@Override
	public void setClientValues(Map<ClientAdditionalDetailType, ClientAdditionalDetailValue> values) {
		originalValues = values;
		// A null map or a missing entry yields nulls, and the overload leaves the field untouched
		// for each null.
		ClientAdditionalDetailValue vTaxAndFiscalCode = values != null ? values.get(ClientAdditionalDetailTypeDICT.TAX_ID_AND_FISCAL_CODE) : null;
		setClientValues(vTaxAndFiscalCode != null ? vTaxAndFiscalCode.getValue1() : null, vTaxAndFiscalCode != null ? vTaxAndFiscalCode.getValue2() : null);
	}

	@Override
    public void setClientRegistrationValues(Map<ClientAdditionalDetailType, ClientRegAdditionalDetailValue> values) {
	    originalValues = values;
        ClientRegAdditionalDetailValue vTaxAndFiscalCode = values != null ? values.get(ClientAdditionalDetailTypeDICT.TAX_ID_AND_FISCAL_CODE) : null;
        setClientValues(vTaxAndFiscalCode != null ? vTaxAndFiscalCode.getValue1() : null, vTaxAndFiscalCode != null ? vTaxAndFiscalCode.getValue2() : null);
    }

    /**
     * Writes only to the views of the current mode.
     */
    private void setClientValues(String value1, String value2) {
		if (mode == WidgetMode.EDIT_MODE) {
			if (value1 != null) {
				taxId.setText(value1);
			}
			if (value2 != null) {
				fiscalCode.setText(value2);
			}
		} else {
			if (value1 != null) {
				taxIdView.setText(value1);
			}
			if (value2 != null) {
				fiscalCodeView.setText(value2);
			}
		}
    }
	
	@Override
	public boolean validate() {
		boolean result = true;
		if (mode == WidgetMode.EDIT_MODE) {
			final String fiscalCodeString = fiscalCode.getText().toString().trim();
			final String taxIdNumberString = taxId.getText().toString().trim();
			// The matcher is built up front but consulted only when the length is exactly 16.
			Pattern p = Pattern.compile(FISCAL_CODE_FORMAT);
			Matcher m = p.matcher(fiscalCodeString);
			
			firstFieldWithError = null;

			// A blank fiscal code is allowed here and clears any old error. The case where both
			// are blank is handled at the end.
			if (fiscalCodeString.length() > 0) {
				// A wrong length gets the format message. A 16-character code that breaks the
				// pattern, such as one with lowercase letters, gets the not-valid message instead.
				if (fiscalCodeString.length() != 16) {
					fiscalCode.setError(i18nManager.s(R.string.my_customers_fiscal_code_IT_format));
					setFirstError(fiscalCode);
				} else {
					if(!m.matches()) {
						fiscalCode.setError(i18nManager.s(R.string.my_customers_fiscal_code_is_not_valid));
						setFirstError(fiscalCode);
					} else {
						fiscalCode.setError(null);
					}
				}
			} else {
				fiscalCode.setError(null);
			}
			if (taxIdNumberString.length() > 0) {
				TaxIdItValidator taxIdValidator = new TaxIdItValidator();
				// The tax id is split the same way: any length other than 11 is a format error,
				// and 11 characters go on to the checksum.
				if (taxIdNumberString.length() != 11) {
					taxId.setError(i18nManager.s(R.string.my_customers_tax_id_IT_format));
					setFirstError(taxId);
				} else {
					if(!taxIdValidator.validate(taxIdNumberString)) {
						taxId.setError(i18nManager.s(R.string.my_customers_tax_id_is_not_valid));
						setFirstError(taxId);
					} else {
						taxId.setError(null);
					}
				}
			} else {
				taxId.setError(null);
			}
			// At least one of the two must be given. Both fields show the message and the fiscal
			// code becomes the recorded field, since no earlier check can fail when both are
			// blank.
			if (taxIdNumberString.length() == 0 && fiscalCodeString.length() == 0) {
				taxId.setError(i18nManager.s(R.string.my_customers_tax_id_or_fiscal_code_entered));
				fiscalCode.setError(i18nManager.s(R.string.my_customers_tax_id_or_fiscal_code_entered));
				setFirstError(fiscalCode);
			}
			result = getFirstFieldWithError() == null;
		}
		return result;
	}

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
	 * Checksum test for an 11-digit tax id. Digits at even positions are summed as they are,
	 * digits at odd positions are doubled, and each odd-position digit above 4 adds one more.
	 * Doubling a digit of 5 or more and adding the digits of the result gives 2d-9, which equals
	 * 2d+1 modulo 10, so the extra count stands in for that reduction.
	 */
	public class TaxIdItValidator {

		public boolean validate(String taxIdString) {
			boolean result = true;
			String numbers = taxIdString;
			if (numbers == null || numbers.length() != 11) {
				result = false;
			} else {
				try {
					int x = sumEveryOther(numbers, 0);
					int y = sumEveryOther(numbers, 1) * 2;
					int z = sumGreaterThen(numbers, 1, 4);

					int t = x + y + z;
					// The total must be positive and divisible by 10. For 12345678903, the even
					// positions give 1+3+5+7+9+3=28 and the odd positions give (2+4+6+8+0)*2=40.
					// The odd digits above 4 are 6 and 8, adding 2, so the total is 70, which
					// passes.
					if(t <= 0 || t / 10 * 10 != t) {
						result = false;
					}
				} catch (NumberFormatException e) {
					result = false;
				}
			}
			return result;
		}

		private int sumEveryOther(String numbers, int startIndex) {
			int result = 0;
			for (int i = startIndex; i < numbers.length(); i += 2) {
				result += Integer.valueOf(numbers.substring(i, i + 1));
			}
			return result;
		}

		/**
		 * Counts, rather than sums, the digits that exceed greaterThen, starting at startIndex and
		 * stepping by two.
		 */
		private int sumGreaterThen(String numbers, int startIndex, int greaterThen) {
			int result = 0;
			for (int i = startIndex; i < numbers.length(); i += 2) {
				int value = Integer.valueOf(numbers.substring(i, i + 1));
				if (value > greaterThen) {
					result++;
				}
			}
			return result;
		}
	}
}
