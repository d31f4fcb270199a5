package pl.quaralia.aol.mobile.android.widget;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Spinner adapter with the standard spinner item and drop-down layouts, showing each item as the
 * text given by {@link #toString(Object)}.
 * 
 * @param <T>
 *            type of the items
 */
public abstract class SimpleSpinnerAdapter<T> extends ToStringArrayAdapter<T> {

	public SimpleSpinnerAdapter(Context context, List<T> objects) {
		super(context, android.R.layout.simple_spinner_item, objects);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	public SimpleSpinnerAdapter(Context context, T[] objects) {
		this(context, Arrays.asList(objects));
	}

}
