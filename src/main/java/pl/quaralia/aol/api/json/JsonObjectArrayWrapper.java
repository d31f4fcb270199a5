/*
 * Iterates a JSON array whose elements are objects, handing each one out wrapped in a new
 * JsonObjectWrapper.
 */
package pl.quaralia.aol.api.json;

import java.util.Iterator;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class JsonObjectArrayWrapper implements Iterable<JsonObjectWrapper> {
	private JSONArray jsonArray;

	public JsonObjectArrayWrapper(JSONArray jsonArray) {
		this.jsonArray = jsonArray;
	}

	@Override
	public Iterator<JsonObjectWrapper> iterator() {
		final Iterator<Object> arrayIterator = jsonArray.iterator();
		return new Iterator<JsonObjectWrapper>() {

			@Override
			public boolean hasNext() {
				return arrayIterator.hasNext();
			}

			@Override
			public JsonObjectWrapper next() {
				// A new wrapper is made for each call, and an element that is not a JSON object
				// fails here with a ClassCastException.
				return new JsonObjectWrapper((JSONObject) arrayIterator.next());
			}

			@Override
			public void remove() {
				// Removes the element from the wrapped array itself.
				arrayIterator.remove();
			}
		};
	}

}
