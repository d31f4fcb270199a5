/*
 * Small dialog offering to change or remove a shopping list reminder. Its title is the list name
 * followed by a localized suffix, for example "Weekly" plus a space and that text. Each button
 * first calls its matching listener method, then dismisses the dialog. The listener is fixed at
 * construction and is what decides what editing or deleting actually does.
 */
package pl.quaralia.aol.mobile.android.shopping_lists;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import eu.bravimex.mobile.businessapp.R;

import pl.quaralia.aol.mobile.android.app.AppLog;

public class EditShoppingListReminderDialog extends Dialog {

	/**
	 * Implemented by the caller; the dialog only reports which button was pressed.
	 */
	public interface OnEditDeleteReminderListener {
		public void onEditReminderEvent();
		public void onDeleteReminderEvent();
	}
	
	private final OnEditDeleteReminderListener listener;
	private final String shoppingListName;

	public EditShoppingListReminderDialog(Context context, OnEditDeleteReminderListener listener, String shoppingListName) {
		super(context);
		this.listener = listener;
		this.shoppingListName = shoppingListName;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle(shoppingListName + " " + getContext().getResources().getString(R.string.shopping_lists_edit_reminder_dialog_title));

		setContentView(R.layout.shopping_lists_edit_reminder_dialog);
		setCancelable(true);
		Button setButton = (Button) findViewById(R.id.shoppingLists_setReminder);
		setButton.setOnClickListener(new View.OnClickListener() {
			// The listener runs before dismiss, so its work starts while the dialog is still
			// showing.
			public void onClick(View v) {
				listener.onEditReminderEvent();
				dismiss();
			}
		});
		Button deleteButton = (Button) findViewById(R.id.shoppingLists_deleteReminder);
		deleteButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				AppLog.i(this, "On Click delete");
				listener.onDeleteReminderEvent();
				dismiss();
			}
		});
	}
}
