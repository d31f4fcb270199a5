package pl.quaralia.aol.api.util;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {

	/**
	 * Builds a map from alternating keys and values, e.g. asMap("a", "1", "b", "2"). The map is a
	 * mutable HashMap, so callers may add entries to it; a repeated key keeps its last value.
	 */
	public static Map<String, String> asMap(String... keysAndValues) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

}
