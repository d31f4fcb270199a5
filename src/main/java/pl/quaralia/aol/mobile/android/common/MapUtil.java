package pl.quaralia.aol.mobile.android.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Map utilities of the API library, plus a form of asMap for values of any type. A call whose
 * keys and values are all strings resolves to the inherited asMap(String...).
 */
public class MapUtil extends pl.quaralia.aol.api.util.MapUtil {

	/**
	 * Builds a map from alternating keys and values, e.g. asMap("at", true, "be", false). The map is
	 * a mutable HashMap: values may be null, and a repeated key keeps its last value. The caller's
	 * map type is not checked against the values.
	 */
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> asMap(Object... keysAndValues) {
		Map<K, V> map = new HashMap<K, V>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
		}
		return map;
	}

}
