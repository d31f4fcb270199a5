package pl.quaralia.aol.mobile.android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Array adapter that shows each item as the text given by {@link #toString(Object)} instead of the
 * item's own toString. The list passed to the constructor is the adapter's data: it is not copied,
 * so changes made to it show after notifyDataSetChanged.
 * 
 * @param <T>
 *            type of the items
 */
public abstract class ToStringArrayAdapter<T> extends ArrayAdapter<T> {

	private List<T> objects;

	/**
	 * @param context
	 *            context of the adapter
	 * @param textViewResourceId
	 *            layout of an item, a single TextView
	 * @param objects
	 *            items of the adapter
	 */
	public ToStringArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
	}

	/**
	 * Returns the list of items this adapter shows.
	 */
	public List<T> getObjects() {
		return objects;
	}

	/**
	 * Returns the text shown for the item.
	 */
	public abstract String toString(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(toString(getItem(position)));
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getDropDownView(position, convertView, parent);
		view.setText(toString(getItem(position)));
		return view;
	}

}
