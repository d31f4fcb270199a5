/*
 * Fills Android views with formatted values and wires spinners to a selection callback. Each
 * public method finds its view either under a parent View or in an Activity, then hands off to a
 * shared internal method, so both lookup styles behave the same. The internal text and image
 * methods throw IllegalArgumentException when the id finds no view. Amounts and timestamps are
 * formatted by the PriceManager and TimeManager fetched from AppController on every call.
 */
package pl.quaralia.aol.mobile.android.orders;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import eu.bravimex.mobile.businessapp.R;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.common.TimeManager;
import pl.quaralia.aol.mobile.android.price.PriceManager;
import pl.quaralia.aol.mobile.android.widget.SimpleSpinnerAdapter;

public final class ViewHelper {

	public static interface SpinnerOption {
		String getName();
	}

	public static interface SpinnerSelectionFunction {
		void selected(SpinnerOption option);
	}

	/**
	 * Without a currency, a BigDecimal goes through formatBigDecimal and shows no currency suffix.
	 */
	public static <T> void fillTextViewValue(View parentView, int textViewResId, T value) {
		fillTextViewValue(parentView, textViewResId, value, null);
	}

	@SuppressWarnings("unchecked")
	public static <T> void fillTextViewValue(View parentView, int textViewResId, T value, String optionalCurrency) {
		final TextView textField = (TextView) parentView.findViewById(textViewResId);
		fillTextViewValueInternal(textField, textViewResId, value, optionalCurrency);
	}

	public static <T> void fillTextViewValue(Activity activity, int textViewResId, T value) {
		fillTextViewValue(activity, textViewResId, value, null);
	}

	@SuppressWarnings("unchecked")
	public static <T> void fillTextViewValue(Activity activity, int textViewResId, T value, String optionalCurrency) {
		final TextView textField = (TextView) activity.findViewById(textViewResId);
		fillTextViewValueInternal(textField, textViewResId, value, optionalCurrency);
	}

	@SuppressWarnings("unchecked")
	private static <T> void fillTextViewValueInternal(final TextView textField, int textViewResId, T value, String optionalCurrency) {
		// A wrong id or layout fails here at once, before any text is set.
		if (textField == null) {
			throw new IllegalArgumentException();
		}
		// The branch is chosen by runtime type. With a currency, PriceManagerImpl.formatPrice
		// turns 12.5 and "EUR" into "12.50 EUR". Null, or a type with no branch, leaves the old
		// text in place.
		if (value instanceof String) {
			textField.setText((String) value);
		} else if (value instanceof BigDecimal && optionalCurrency == null) {
			final PriceManager priceManager = AppController.getManager(PriceManager.class);
			textField.setText(priceManager.formatBigDecimal((BigDecimal) value));
		} else if (value instanceof BigDecimal && optionalCurrency != null) {
			final PriceManager priceManager = AppController.getManager(PriceManager.class);
			textField.setText(priceManager.formatPrice((BigDecimal) value, optionalCurrency));
		} else if (value instanceof Timestamp) {
			final TimeManager timeManager = AppController.getManager(TimeManager.class);
			textField.setText(timeManager.formatDateWithTime((Timestamp) value));
		} else if (value instanceof Integer) {
			// Only Integer is handled, so a Long or another Number falls through and the text
			// stays unchanged.
			textField.setText(value.toString());
		}
	}

	/**
	 * The id must point to an ImageView, even though the parameter is named for a text view.
	 */
	public static void fillImageViewValue(View parentView, int textViewResId, Drawable value) {
		final ImageView im = (ImageView) parentView.findViewById(textViewResId);
		if (im == null) {
			throw new IllegalArgumentException();
		}
		if (value != null) {
			im.setImageDrawable(value);
		} else {
			// A null drawable shows the no_image_max placeholder rather than leaving the previous
			// image.
			im.setImageResource(R.drawable.no_image_max);
		}
	}

	public static void hideView(Activity activity, int resourceId) {
		View v = activity.findViewById(resourceId);
		// There is no null check, so an id missing from the layout ends in a NullPointerException.
		// GONE also frees the view's layout space.
		v.setVisibility(View.GONE);
	}

	public static String formatSku(String sku) {
		// "A1" gives "#A1", and a null sku gives "#null" through string concatenation.
		return "#" + sku;
	}

	public static String formatPV(BigDecimal pv) {
		final PriceManager priceManager = AppController.getManager(PriceManager.class);
		String pvValue = priceManager.formatBigDecimal(pv);
		// A pv of 3 gives "3.00 PV", or "3,00 PV" in a locale whose decimal separator is a comma.
		return pvValue + " PV";
	}

	public static String formatOrderProprietorDisplayName(String firstName, Long bravimexAgreementNumber) {
		// A first name and 123 give "name (#123)".
		return firstName + " (#" + bravimexAgreementNumber + ")";
	}

	public static Spinner fillSpinnerValues(View parentView, int spinnerId, SpinnerSelectionFunction fn, SpinnerOption... options) {
		final Spinner spinner = (Spinner) parentView.findViewById(spinnerId);
		// Arrays.asList wraps the varargs array in a fixed-size list, so the adapter cannot add or
		// remove options.
		fillSpinnerValuesInternal(spinner, spinnerId, fn, Arrays.asList(options));
		return spinner;
	}

	public static Spinner fillSpinnerValues(Activity activity, int spinnerId, SpinnerSelectionFunction fn, SpinnerOption... options) {
		final Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		fillSpinnerValuesInternal(spinner, spinnerId, fn, Arrays.asList(options));
		return spinner;
	}

	public static void fillSpinnerValuesInternal(final Spinner spinner, int spinnerId, final SpinnerSelectionFunction fn, List<SpinnerOption> options) {
		// The adapter labels each option by its getName().
		SimpleSpinnerAdapter<SpinnerOption> adapter = new SimpleSpinnerAdapter<SpinnerOption>(spinner.getContext(), options) {
			@Override
			public String toString(SpinnerOption value) {
				return value.getName();
			}
		};
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
				// The option is read from the spinner, not taken from position. The cast relies on
				// the adapter set above holding only SpinnerOption values.
				fn.selected((SpinnerOption) spinner.getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});

	}

}
