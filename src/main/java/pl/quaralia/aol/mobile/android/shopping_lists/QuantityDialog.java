/*
 * Shows a small dialog for editing one product's quantity, using minus and plus buttons or typed
 * text, and reports the chosen value to the listener together with the product id. The text field
 * is the source of truth: getQuantity re-reads it into the quantity field before every step and
 * keeps the previous value when the text is not a non-negative integer. OK checks the typed text.
 * Empty, unreadable or negative text shows an alert. Zero asks to confirm deletion and reports 0.
 * A positive value is reported and closes the dialog. Cancel closes it without calling the
 * listener.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import eu.bravimex.mobile.businessapp.R;

public class QuantityDialog extends Dialog {

	/**
	 * Last accepted quantity; it must be non-null when the dialog is created because onCreate
	 * calls toString on it.
	 */
	Integer quantity;
	Integer productId;
	QuantityChangedListener listener;
	EditText quantityText;

	@SuppressWarnings("javadoc")
	public QuantityDialog(Context context, QuantityChangedListener listener, Integer quantity, Integer productId) {
		super(context);
		this.quantity = quantity;
		this.productId = productId;
		this.listener = listener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shopping_lists_edit_quantity_dialog);
		setCancelable(true);

		quantityText = (EditText) findViewById(R.id.shoppingLists_quantity);
		quantityText.setText(quantity.toString());

		Button minusButton = (Button) findViewById(R.id.shoppingLists_quantityMinus);
		minusButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getQuantity first syncs with the typed text. For example, text "abc" with
				// quantity 3 gives 3 - 1 = 2, and the result never goes below 0.
				quantity = getQuantity() - 1;
				if (quantity < 0) {
					quantity = 0;
				}
				quantityText.setText(quantity.toString());
			}
		});

		Button plusButton = (Button) findViewById(R.id.shoppingLists_quantityPlus);
		plusButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				quantity = getQuantity() + 1;
				quantityText.setText(quantity.toString());
			}
		});

		Button okButton = (Button) findViewById(R.id.shoppingLists_quantityOk);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String value = quantityText.getText().toString();
				if ((value != null) && !value.equals("")) {
					Integer x = null;
					// A parse failure leaves x null, which selects the not-a-number alert below.
					try {
						x = Integer.valueOf(value);
					} catch (NumberFormatException e) {
					}
					if (x == null) {
						showAlertDialog(R.string.shopping_lists_quantity_not_number);
					} else if (x < 0) {
						showAlertDialog(R.string.shopping_lists_quantity_negative_value);
					} else if (x == 0) {
						showDeleteDialog();
					} else {
						if (listener != null) {
							// Here getQuantity returns the same positive value just parsed into x,
							// so the listener gets what the user typed.
							listener.quantityChanged(productId, getQuantity());
						}
						dismiss();
					}
				} else {
					showAlertDialog(R.string.shopping_lists_quantity_empty);
				}
			}
		});

		Button cancelButton = (Button) findViewById(R.id.shoppingLists_quantityCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Returns the typed value if it parses to zero or more and stores it. Otherwise it returns the
	 * stored value. For example, with 3 stored, "7" yields 7, while "-2" or "" yields 3.
	 */
	private Integer getQuantity() {
		String value = quantityText.getText().toString();
		try {
			int x = Integer.valueOf(value);
			if (x >= 0) {
				quantity = x;
			}
		} catch (NumberFormatException e) {
			// an empty or unreadable field keeps the last quantity, as a negative one does
		}
		return quantity;
	}

	/**
	 * The alert's button only closes the alert, so the quantity dialog stays open for the user to
	 * correct the value.
	 */
	private void showAlertDialog(Integer textId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage(textId);
		builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Cancel leaves the quantity dialog open unchanged. Delete reports quantity 0 for the product
	 * and then closes the quantity dialog as well.
	 */
	private void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage(R.string.shopping_lists_quantity_delete);
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.setPositiveButton(R.string.shopping_lists_menu_delete, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.quantityChanged(productId, 0);
				}
				dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

}
