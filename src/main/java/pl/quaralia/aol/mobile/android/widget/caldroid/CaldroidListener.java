/*
 * Callback base whose subclasses must handle date selection; month changes are ignored by default.
 */
package pl.quaralia.aol.mobile.android.widget.caldroid;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {
	
	abstract public void onSelectDate(Date date, View view);
	
	public void onChangeMonth(int month, int year) {
	}
}
