/*
 * Lets a raw JSON array be used in a for-each loop with a chosen element type, delegating every
 * iterator call to the array's own iterator.
 */
package pl.quaralia.aol.api.json;

import java.util.Iterator;

import net.minidev.json.JSONArray;

public class JsonArrayWrapper<T> implements Iterable<T> {
	private JSONArray jsonArray;

	public JsonArrayWrapper(JSONArray jsonArray) {
		this.jsonArray = jsonArray;
	}

	@Override
	public Iterator<T> iterator() {
		final Iterator<Object> arrayIterator = jsonArray.iterator();
		return new Iterator<T>() {

			@Override
			public boolean hasNext() {
				return arrayIterator.hasNext();
			}

			@SuppressWarnings("unchecked")
			@Override
			public T next() {
				// Because of erasure this cast is not checked here; a wrong element type fails
				// later, where the caller uses the element.
				return (T) arrayIterator.next();
			}

			@Override
			public void remove() {
				// Removes the element from the wrapped array itself.
				arrayIterator.remove();
			}
		};
	}
}
